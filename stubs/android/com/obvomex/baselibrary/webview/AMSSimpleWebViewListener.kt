// Stand-in for the vendor UI library (com.obvomex.baselibrary): back tap of an AMSSimpleWebView.
package com.obvomex.baselibrary.webview

interface AMSSimpleWebViewListener {
    fun onBackPressClicked()
}
