// Stand-in for the vendor UI library (com.obvomex.baselibrary): a title bar with a back button over a web page.
package com.obvomex.baselibrary.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener

class AMSSimpleWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val titleBar = AMSTitleBar(context)
    private val webView = WebView(context)
    private var listener: AMSSimpleWebViewListener? = null

    var titleHeading: String = ""
        set(value) { field = value; titleBar.setTitleBarHeading(value) }

    init {
        orientation = VERTICAL
        titleBar.setLeftButton(AMSTitleBar.LeftButtonType.BACK)
        titleBar.setTitleBarListener(object : AMSTitleBarListener {
            override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) { listener?.onBackPressClicked() }
        })
        addView(titleBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
    }

    fun setListener(l: AMSSimpleWebViewListener) { listener = l }

    @SuppressLint("SetJavaScriptEnabled")
    fun loadWebUrl(url: String) {
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.loadUrl(url)
    }
}
