/*
 * Handles results for the category list screen, dispatching on id: ids 0 and 1 set the page list
 * heading from a string, id 2 turns a custom pages resource into page list entries, and any other
 * id turns a blog categories resource into entries. Both resource paths replace the fragment's
 * items with the new list before drawing it, show a timeout on failure, ignore a null resource and
 * throw for any other resource state.
 */
package app.ui

import app.common.UnexpectedResourceException
import app.obrilix.android.databinding.FragmentCategoryBinding
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.blogCategories.BlogCategories
import app.obrilix.android.network.models.customApi.pages.CustomPageList
import app.obrilix.android.network.models.customApi.pages.CustomPageListItem
import com.obvomex.baselibrary.custompages.AMSPageListValue

/**
 * Callbacks of the category list screen: titles (0, 1), custom pages (2) and blog categories (others).
 */
class CategoryListCallback(
    val fragment: CategoryListFragment,
    val id: Int
) : (Any?) -> Unit {
    /**
     * p1 is cast without checks, so its runtime type must match the id: a String for 0 and 1, a
     * nullable Resource otherwise. A mismatch throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        if (id == 0) {
            val title = p1 as String
            (fragment.getBinding() as FragmentCategoryBinding).amsPageListView.setTitleHeading(title)
        } else if (id == 1) {
            val title = p1 as String
            (fragment.getBinding() as FragmentCategoryBinding).amsPageListView.setTitleHeading(title)
        } else if (id != 2) {
            // Blog categories result
            val categoriesResource = p1 as Resource<*>?
            if (categoriesResource != null) {
                if (categoriesResource is Resource.Success<*>) {
                    // The success value must be BlogCategories; buildCategoryItems converts it to
                    // the entries shown by the page list.
                    val blogCategories = categoriesResource.value as BlogCategories
                    val items = CategoryListFragment.buildCategoryItems(blogCategories)
                    // The old list object is emptied before the field is pointed at the new one,
                    // so any other holder of that old list sees it empty too.
                    fragment.items.clear()
                    fragment.items = items
                    (fragment.getBinding() as FragmentCategoryBinding).amsPageListView.createPageList(items, true)
                } else {
                    // Only Success and Failure are expected here; any other Resource subtype
                    // throws UnexpectedResourceException instead of updating the view.
                    if (categoriesResource !is Resource.Failure) {
                        throw UnexpectedResourceException(0)
                    }
                    (fragment.getBinding() as FragmentCategoryBinding).amsPageListView.showTimeOut()
                }
            }
        } else {
            // Custom pages result
            val pagesResource = p1 as Resource<*>?
            if (pagesResource != null) {
                if (pagesResource is Resource.Success<*>) {
                    val pageList = pagesResource.value as CustomPageList
                    val items = ArrayList<AMSPageListValue>()
                    // Each custom page yields exactly one entry, in the order the list returns
                    // them.
                    for (iter in pageList) {
                        val pageItem = iter as CustomPageListItem
                        val item = AMSPageListValue()
                        item.itemTitle = pageItem.name
                        // The numeric id and parent are kept in their string form on the entry.
                        item.itemId = pageItem.id.toString()
                        item.parentId = pageItem.parent.toString()
                        item.link = pageItem.link
                        items.add(item)
                    }
                    fragment.items.clear()
                    fragment.items = items
                    (fragment.getBinding() as FragmentCategoryBinding).amsPageListView.createPageList(items, true)
                } else {
                    if (pagesResource !is Resource.Failure) {
                        throw UnexpectedResourceException(0)
                    }
                    (fragment.getBinding() as FragmentCategoryBinding).amsPageListView.showTimeOut()
                }
            }
        }
    }
}
