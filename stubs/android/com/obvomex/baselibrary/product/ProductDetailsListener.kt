// Stand-in for the vendor UI library (com.obvomex.baselibrary): opens a link from a product's description in the app's web view.
package com.obvomex.baselibrary.product

interface ProductDetailsListener {
    fun openWebview(url: String)
}
