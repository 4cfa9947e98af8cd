/*
 * Tracks applied points, a rewarded price and a total balance, all zero by default.
 */
package app.obrilix.android.network.models.rewards

data class RewardPointsDetails(
    var appliedPoints: Int = 0,
    var rewardedPrice: Double = 0.0,
    var totalBalance: Int = 0
)
