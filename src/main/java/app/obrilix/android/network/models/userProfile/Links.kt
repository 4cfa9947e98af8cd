package app.obrilix.android.network.models.userProfile

/**
 * The _links relations of the customer.
 */
data class Links(
    val collection: List<Any>? = null,
    val self: List<Any>? = null
)
