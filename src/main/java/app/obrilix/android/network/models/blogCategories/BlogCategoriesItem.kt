/*
 * Describes one category node whose children list nests the same type, forming a tree.
 */
package app.obrilix.android.network.models.blogCategories

/**
 * Defaults apply only when an argument is omitted; an explicitly passed null stays null.
 */
data class BlogCategoriesItem(
    val children: List<BlogCategoriesItem>,
    val count: Int,
    val depth: Int? = 0,
    val description: String? = "",
    val filter: String? = "",
    val name: String,
    val parent: Int,
    val slug: String,
    val taxonomy: String,
    val term_group: Int? = 0,
    val term_id: Int,
    val term_taxonomy_id: Int? = 0
)
