/*
 * Mutable pair of two required strings, key and value, with no defaults.
 */
package app.obrilix.android.network.models.rewards

data class RewardLines(
    var key: String,
    var value: String
)
