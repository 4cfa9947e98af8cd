/*
 * Turns a loaded page resource into rows for the host's page list view, choosing the mapping by
 * kind. A null resource is ignored, and any other resource first hides the progress bar. A success
 * builds one AMSPageListValue per entry and hands the list to createPageList, while a failure
 * flagged as a network error shows the timeout state. Other resource states only hide the progress
 * bar. Kind 0 appends to host.pagesItems across calls, whereas other kinds replace host.items each
 * time.
 */
package app.ui

import android.view.View
import app.obrilix.android.databinding.FragmentCustomPageListBinding
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.customApi.pages.CustomPageList
import app.obrilix.android.network.models.pagesData.PagesData
import com.obvomex.baselibrary.custompages.AMSPageListValue

/**
 * Observes a page list resource and fills the host's page list view.
 *
 * Kind 0 maps pages data, any other kind maps a custom page list.
 */
class ResourceObserver(
    private val host: PageListFragment,
    private val kind: Int,
) : (Resource<*>?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(resource: Resource<*>?) {
        when (kind) {
            // pages data, sorted when it has more than one entry
            0 -> {
                if (resource != null) {
                    host.binding.progressBar.setVisibility(View.GONE)
                    when (resource) {
                        is Resource.Success<*> -> {
                            // The cast throws ClassCastException if a kind-0 observer receives a
                            // value of another type.
                            val postsData = resource.value as PagesData
                            // Sorting is skipped for zero or one entry, where the order cannot
                            // change.
                            if (postsData.size > 1) {
                                postsData.sortWith(ItemComparator(0))
                            }
                            // Entries are added without clearing first, so repeated successes
                            // accumulate in pagesItems.
                            host.pagesItems.addAll(postsData)
                            val pagesList = ArrayList<AMSPageListValue>()
                            for (pagesValue in postsData) {
                                val custom = AMSPageListValue()
                                custom.setItemTitle(pagesValue.title?.rendered)
                                // Numeric id and parent become strings, so id 42 and parent 0 give
                                // "42" and "0".
                                custom.setItemId(pagesValue.id.toString())
                                custom.setParentId(pagesValue.parent.toString())
                                pagesList.add(custom)
                            }
                            host.binding.amsPageListView.createPageList(pagesList)
                        }
                        is Resource.Failure -> if (resource.isNetworkError) {
                            host.binding.amsPageListView.showTimeOut(true)
                        }
                    }
                }
            }
            // custom page list, replacing the host's items
            else -> {
                if (resource != null) {
                    host.binding.progressBar.setVisibility(View.GONE)
                    when (resource) {
                        is Resource.Success<*> -> {
                            val postsData = resource.value as CustomPageList
                            val itemsNew = ArrayList<AMSPageListValue>()
                            for (match in postsData) {
                                val custom = AMSPageListValue()
                                custom.setItemTitle(match.name)
                                // term_id wins when present: an entry with term_id 7 and id 3 gets
                                // "7", and one with term_id null and id 3 gets "3".
                                custom.setItemId(if (match.term_id == null) match.id.toString() else match.term_id.toString())
                                custom.setParentId(match.parent.toString())
                                custom.setLink(match.link)
                                itemsNew.add(custom)
                            }
                            // The previous list is emptied before host.items points at a fresh
                            // copy of itemsNew, so the view and host.items hold separate lists.
                            host.items.clear()
                            host.items = ArrayList<Any>(itemsNew)
                            host.binding.amsPageListView.createPageList(itemsNew)
                        }
                        is Resource.Failure -> if (resource.isNetworkError) {
                            // Unlike kind 0, the timeout is shown through the no-argument
                            // overload.
                            host.binding.amsPageListView.showTimeOut()
                        }
                    }
                }
            }
        }
    }
}
