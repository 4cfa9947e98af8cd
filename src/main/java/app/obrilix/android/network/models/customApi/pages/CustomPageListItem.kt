/*
 * One page entry; fields with defaults may be omitted, but count, id, name, parent, slug and
 * taxonomy must be given.
 */
package app.obrilix.android.network.models.customApi.pages

data class CustomPageListItem(
    val _links: Links? = null,
    val acf: Any? = null,
    val count: Int,
    val description: String? = "",
    val id: Int,
    val term_id: Long? = null,
    val link: String = "",
    val meta: Any? = null,
    val name: String,
    val parent: Int,
    val slug: String,
    val taxonomy: String
)
