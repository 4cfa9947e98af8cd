/*
 * Holds one metadata pair; key and value are both required, non-null strings.
 */
package app.obrilix.android.network.models.checkoutFields

data class MetaDataField(
    val key: String,
    val value: String
)
