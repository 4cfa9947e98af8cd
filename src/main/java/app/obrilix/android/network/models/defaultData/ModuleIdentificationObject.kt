/*
 * Data holder of four nullable strings, each defaulting to empty when omitted.
 */
package app.obrilix.android.network.models.defaultData

data class ModuleIdentificationObject(
    val slug: String?=  "",
    val rest_base: String?= "",
    val post_type: String?= "",
    val item_type: String?= ""
)
