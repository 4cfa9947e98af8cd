/*
 * Sends every link navigation in a WebView to the listener instead of loading it.
 */
package com.obvomex.baselibrary.utils

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.obvomex.baselibrary.product.ProductDetailsListener

class CustomWebViewClient(val listener: ProductDetailsListener?) : WebViewClient() {

    override fun shouldOverrideUrlLoading(
        webview: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        request?.url?.let {
            listener?.openWebview(it.toString())
        }
        // Returning true cancels the load even when the listener or request is null, so with a
        // null listener the navigation simply does nothing.
        return true
    }
}
