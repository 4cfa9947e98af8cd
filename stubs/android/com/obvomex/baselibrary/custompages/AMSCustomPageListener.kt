// Stand-in for the vendor UI library (com.obvomex.baselibrary): what a page/post detail view reports back.
package com.obvomex.baselibrary.custompages

import android.widget.ImageView
import com.obvomex.baselibrary.custompost.AMSPostListValue
import com.obvomex.baselibrary.titlebar.AMSTitleBar

interface AMSCustomPageListener {
    fun onItemPostClick(positionItem: AMSPostListValue)
    fun onItemClick(positionItem: AMSPageListValue)
    fun onGalleyItemClick(imageList: List<String>, position: Int, imageView: ImageView)
    fun onImageButtonClick(url: String)
    fun onCatTagItemClick(itemId: String, name: String, fromCategory: Boolean) {}
    fun onWebviewRedirection(url: String)
    fun onBookmarkClicked(id: String, isAdded: Boolean, isSuccess: (Boolean) -> Unit)
    fun onLoginClicked()
    fun onRefreshButtonClick()
    fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {}
    fun onRightButtonClick(rightButton: AMSTitleBar.RightButtonType) {}
}
