package app.obrilix.android.network.models.userProfile

/**
 * value is typed Any, so callers must check its runtime type before using it.
 */
data class MetaData(
    val id: Int? = null,
    val key: String? = null,
    val value: Any? = null
)
