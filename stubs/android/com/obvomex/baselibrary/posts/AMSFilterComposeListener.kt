// Stand-in for the vendor UI library (com.obvomex.baselibrary): what the filter view reports back.
package com.obvomex.baselibrary.posts

interface AMSFilterComposeListener {
    fun onApplyClick(filterModels: List<AMSFilterModel>)
    fun onClearClick()
    fun onItemListClick(itemList: AMSFilterModel, openActivity: Boolean)
}
