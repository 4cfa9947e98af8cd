// Stand-in for the vendor UI library (com.obvomex.baselibrary): a web page with pull-to-refresh that can open
// in the customer's WordPress session (auth cookies set before loading).
package com.obvomex.baselibrary.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obvomex.baselibrary.model.AMSWebViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class AMSWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val swipe = SwipeRefreshLayout(context)
    private val webView = WebView(context)
    private var wordPress = false
    private var cookieName = ""
    private var cookieValue = ""
    private var cookieValue2 = ""
    private var expDate = 0L

    init {
        swipe.addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(swipe, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        swipe.setOnRefreshListener { webView.reload() }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) = stopRefreshing(swipe)
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) { url?.let { listener?.onRedirectUrl(it) } }
        }
    }

    private var listener: AMSBrowserListener? = null
    /** Told the address of each page the web view goes to. */
    fun setListener(l: AMSBrowserListener) { listener = l }

    fun setConfig(m: AMSWebViewModel) { swipe.isEnabled = m.isSwipeRefresh }

    /** Room above the page for the status bar, in px. */
    fun setStatusHeight(px: Float) { setPadding(paddingLeft, px.toInt(), paddingRight, paddingBottom) }

    fun setWordPress(b: Boolean) { wordPress = b }
    /** The site's cookie hash (the suffix of WordPress' cookie names). */
    fun setCookieName(s: String) { cookieName = s }
    /** Value of the wordpress_logged_in_<hash> cookie. */
    fun setCookieValue(s: String) { cookieValue = s }
    /** Value of the wordpress_<hash> cookie. */
    fun setCookieValue2(s: String) { cookieValue2 = s }
    /** Cookie expiry, Unix seconds. */
    fun setExpDate(seconds: Long) { expDate = seconds }

    @SuppressLint("SetJavaScriptEnabled")
    fun loadWebUrl(url: String) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        if (wordPress && cookieName.isNotEmpty()) {
            val cookies = CookieManager.getInstance()
            cookies.setAcceptCookie(true)
            val expires = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
                .apply { timeZone = TimeZone.getTimeZone("GMT") }.format(Date(expDate * 1000))
            val site = Uri.parse(url).let { "${it.scheme}://${it.host}" }
            cookies.setCookie(site, "wordpress_logged_in_$cookieName=$cookieValue; path=/; expires=$expires")
            cookies.setCookie(site, "wordpress_$cookieName=$cookieValue2; path=/; expires=$expires")
            cookies.flush()
        }
        webView.loadUrl(url)
    }

    fun setWebViewVisibility(visibility: Int, animate: Boolean) {
        swipe.visibility = visibility
        if (animate && visibility == VISIBLE) {
            swipe.alpha = 0f
            swipe.animate().alpha(1f).setDuration(200).start()
        }
    }

    companion object {
        @JvmStatic
        fun stopRefreshing(s: SwipeRefreshLayout) { s.isRefreshing = false }
    }
}
