package app.obrilix.android.network.models.rewards

/** Outcome of a rewards request, as the shipping-method screen reads it. */
data class WorkspaceRewards(val success: Boolean? = null)

/** Outcome of a reward-history request; message tells why it failed. */
data class WorkspaceRewardHistory(val success: Boolean? = null, val message: String? = null)

/** One entry of the reward point list: what the points are worth in money. */
data class GetRewardPointList(val monetary_value: Double? = null)
