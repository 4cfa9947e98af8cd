// Stand-in for the vendor UI library (com.obvomex.baselibrary): what a post list reports back.
package com.obvomex.baselibrary.custompost

interface AMSPostListListener {
    fun onItemClickedPageDetail(item: AMSPostListValue)
    fun onItemClickedPageDetail(item: AMSPostListValue, backState: Boolean, index: Int) {}
    fun onBookmarkClicked(id: String, isBookmarked: Boolean, isSuccess: (Boolean) -> Unit)
    fun onFilterClicked()
    fun onSortingClicked()
    fun onLoginClicked()
    fun onRefreshButtonClick()
    fun getAdapterType(isEnabled: Boolean)
    fun getPostResponse()
    fun loadNextPage()
}
