// Stand-in for the vendor UI library (com.obvomex.baselibrary): what the product-category list reports back (name as the app spells it).
package com.obvomex.baselibrary.custompages

import android.widget.ImageView
import com.obvomex.baselibrary.titlebar.AMSTitleBar

interface AMSCustomCategotyListener {
    fun onItemClick(positionItem: AMSPageListValue)
    fun onArrowClick(positionItem: AMSPageListValue)
    fun onGalleyItemClick(imageList: List<String>, position: Int, imageView: ImageView)
    fun onBookmarkClicked(id: String, isBookmarked: Boolean, isSuccess: (Boolean) -> Unit)
    fun onLoginClicked()
    fun onRefreshButtonClick()
    fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType)
    fun onRightButtonClick(rightButton: AMSTitleBar.RightButtonType)
}
