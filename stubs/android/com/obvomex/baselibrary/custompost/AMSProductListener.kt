// Stand-in for the vendor UI library (com.obvomex.baselibrary): what a product list reports back.
package com.obvomex.baselibrary.custompost

interface AMSProductListener {
    fun openProductDetails(item: AMSPostListValue)
    fun addToCart(item: AMSPostListValue, position: Int)
    fun wishlistClicked(id: String, add: Boolean, isSuccess: (Boolean) -> Unit)
    fun isIAP(id: String, isIAP: (Boolean) -> Unit)
    fun onRefreshButtonClick()
    fun onFilterClicked()
    fun onSortingClicked()
    fun toggleProductsUi(grid: Boolean)
}
