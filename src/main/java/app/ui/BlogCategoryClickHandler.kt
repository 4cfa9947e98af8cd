/*
 * Turns a blog category tap into a dynamic options fetch for that category, passing an action that
 * opens the category screen. Kind only changes the mode (0 or 1) given to that action.
 */
package app.ui

class BlogCategoryClickHandler(own: HomeFragment, kind: Int) : (Any?, Any?) -> Unit {
    private val t = own
    private val k = kind
    override fun invoke(p1: Any?, p2: Any?) { when (k) {
        0 -> { val blogId = p1 as String; val blogTitle = p2 as String
            // A non-numeric id gives a null category id instead of throwing.
            val catId = blogId.toLongOrNull()
            t.fetchDynamicOptions("category", "categories", "posts", "taxonomy", catId, app.ui.OpenCategoryFragmentAction(t, blogId, blogTitle, 0))
        }
        else -> { val blogId = p1 as String; val blogTitle = p2 as String
            val catId = blogId.toLongOrNull()
            t.fetchDynamicOptions("category", "categories", "posts", "taxonomy", catId, app.ui.OpenCategoryFragmentAction(t, blogId, blogTitle, 1))
        }
    } }
}
