/*
 * Gives a mutable list of category items its own named type.
 */
package app.obrilix.android.network.models.blogCategories

class BlogCategories : ArrayList<BlogCategoriesItem>()
