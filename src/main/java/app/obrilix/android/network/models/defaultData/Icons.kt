/*
 * Holds icon directory strings; default starts as a fixed assets path, others empty.
 */
package app.obrilix.android.network.models.defaultData

data class Icons(
    val light: String? = "",
    val regular: String? = "",
    val bold: String? = "",
    val flaticon: String? = "",
    val default: String? = "/assets/icons/default/128x128"
)
