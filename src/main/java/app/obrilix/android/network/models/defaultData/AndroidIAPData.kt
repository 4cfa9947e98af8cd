/*
 * Pairs an untyped data payload with an Int status, defaulting to null and 0.
 */
package app.obrilix.android.network.models.defaultData

data class AndroidIAPData(
    val data: Any? = null,
    val status: Int? = 0
)
