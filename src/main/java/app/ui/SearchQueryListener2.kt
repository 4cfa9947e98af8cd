/*
 * Stores each received query on the search fragment, then asks that fragment to save the search
 * and open it.
 */
package app.ui

import com.obvomex.baselibrary.utils.CommonUtils

class SearchQueryListener2(
    private val type: Int,
    private val viewModel: SearchFragment
) : (String) -> Unit {
    override fun invoke(searchQuery: String) {
        CommonUtils.showLogs("Inside on search click")
        viewModel.searchQuery = searchQuery
        viewModel.saveSearchAndOpen()
    }
}
