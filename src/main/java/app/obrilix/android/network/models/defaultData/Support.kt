/*
 * Wraps one nullable support string, empty by default.
 */
package app.obrilix.android.network.models.defaultData

data class Support(
    val support: String? = ""
)
