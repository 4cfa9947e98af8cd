/*
 * Holds a discount value and a count of redeemed points; both stay null until set.
 */
package app.obrilix.android.network.models.rewards

data class RewardDiscountModel(
    var effective_discount_value: Double? = null,
    var points_redeemed: Double? = null
)
