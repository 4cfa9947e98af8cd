package com.obvomex.baselibrary.webview

import android.webkit.WebSettings
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.obvomex.baselibrary.utils.CommonUtils

object AMSWebViewCompat {

    /**
     * Enables Back/Forward Cache (BFCache) on the given WebView settings.
     * When the feature is not supported, it is logged and skipped.
     */
    fun enableBackForwardCache(settings: WebSettings) {
        // Checking support first avoids calling an API that this WebView version lacks.
        if (!WebViewFeature.isFeatureSupported(WebViewFeature.BACK_FORWARD_CACHE)) {
            CommonUtils.showLogs("AMSWebViewCompat - BackForwardCache not supported on this WebView version")
            return
        }
        // Failures are logged and swallowed, so the cache stays off without the caller ever being
        // told.
        try {
            WebSettingsCompat.setBackForwardCacheEnabled(settings, true)
            CommonUtils.showLogs("AMSWebViewCompat - BackForwardCache enabled")
        } catch (e: Exception) {
            CommonUtils.showException(e)
        }
    }
}
