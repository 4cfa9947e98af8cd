/*
 * Declares the callbacks a browser screen implements to receive WebView events: page start and
 * finish, progress, redirects, render-process loss, file-chooser launches, fullscreen custom
 * views, connectivity loss and swipe control.
 */
package com.obvomex.baselibrary.webview

import android.content.Intent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView

interface AMSBrowserListener {

    fun onPageStarted(isHistoryTraversal: Boolean = false)
    fun onRedirectUrl(url: String)
    fun hideProgressBar()
    fun onPageFinished(view: WebView?, isHistoryTraversal:Boolean=false)
    fun onRenderProcessGoneReload(url: String?)
    fun onProgressChanged(view: WebView?, newProgress: Int)
    fun onStartFilePickerActivity(intent: Intent?, requestCode: Int)
    fun onShowCustomView(
        view: View
    )

    fun onHideCustomView()
    fun noInternetTriggered()
    fun onClose();
    fun setWasAtTopBeforePicker(wasAtTop: Boolean);

    /**
     * Returns Unit, so the implementer cannot tell the caller whether the load was handled.
     */
    fun shouldBrowserOverrideUrlLoading(
        webview: WebView?,
        request: WebResourceRequest?,
    )

    fun disableSwipe(isDisable: Boolean)
}
