// Stand-in for the vendor UI library (com.obvomex.baselibrary): what the sorting sheet reports back.
package com.obvomex.baselibrary.posts

interface AMSSortingListener {
    fun onItemClick(position: Int, name: String, value: Boolean)
    fun onCloseClick()
}
