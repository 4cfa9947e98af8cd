// Stand-in for the vendor chat library (com.obvomex.chatlibrary): shows the chat of the provider set with
// setChatConfig in a WebView (a chat page URL, the provider's embed script, or the LiveChat/Zendesk/Intercom
// web chat for the account), and reports loading, errors, the keyboard, file picking and the closing of an
// Intercom/Zendesk messenger to the AMSChatListener.
package com.obvomex.chatlibrary

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import com.obvomex.baselibrary.webview.JavaScriptInterface
import org.json.JSONObject

class AMSChatViewImpl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var config: AMSChatValue? = null
    private var listener: AMSChatListener? = null
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var opened = false
    private var keyboardShown = false
    private val spinner = ProgressBar(context).apply { visibility = GONE }

    init {
        viewTreeObserver.addOnGlobalLayoutListener {
            val shown = ViewCompat.getRootWindowInsets(this)?.isVisible(WindowInsetsCompat.Type.ime()) == true
            if (shown != keyboardShown) {
                keyboardShown = shown
                if (shown) listener?.onKeyboardShow() else listener?.onKeyboarddHide()
            }
        }
    }

    fun setChatConfig(v: AMSChatValue) { config = v }
    fun setChatEventsListener(l: AMSChatListener) { listener = l }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun initChat(context: Context, activity: FragmentActivity) {
        val chat = config
        if (chat == null) {
            listener?.onErrorReceived(null)
            return
        }
        removeAllViews()
        addView(spinner, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        opened = false
        val web = WebView(context)
        addView(web, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.addJavascriptInterface(JavaScriptInterface { message ->
            if (message == "close") listener?.onSuccess()
        }, "AMSChat")
        web.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                spinner.visibility = VISIBLE
                listener?.showProgressBar()
            }
            override fun onPageFinished(view: WebView?, url: String?) {
                spinner.visibility = GONE
                listener?.hideProgressBar()
                // Intercom and Zendesk report success when their messenger is closed (see "close" above)
                if (!opened && chat.chatType != AMSChatUtils.ChatType.INTERCOM_CHAT &&
                    chat.chatType != AMSChatUtils.ChatType.ZENDESK_CHAT) listener?.onSuccess()
                opened = true
            }
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                if (request?.isForMainFrame != false) {
                    spinner.visibility = GONE
                    listener?.hideProgressBar()
                    listener?.onErrorReceived(error?.description?.toString())
                }
            }
        }
        web.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(view: WebView?, callback: ValueCallback<Array<Uri>>?, params: FileChooserParams?): Boolean {
                filePathCallback?.onReceiveValue(null)
                filePathCallback = callback
                listener?.onStartFilePickerActivity(params?.createIntent(), FILE_CHOOSER_REQUEST)
                return true
            }
        }

        fun given(s: String?) = s?.takeIf { it.isNotBlank() && it != "null" }
        val email = JSONObject.quote(chat.chatEmail ?: "")
        when (chat.chatType) {
            AMSChatUtils.ChatType.WEBVIEW -> given(chat.chatUrl)?.let { web.loadUrl(it) }
            AMSChatUtils.ChatType.CUSTOM_SCRIPT -> given(chat.chatScript)?.let { page(web, it) }
            AMSChatUtils.ChatType.LIVE_CHAT -> given(chat.chatLicenceId)?.let {
                web.loadUrl("https://direct.lc.chat/${Uri.encode(it)}/" +
                    (chat.chatEmail?.let { e -> "?email=" + Uri.encode(e) } ?: ""))
            }
            AMSChatUtils.ChatType.ZENDESK_CHAT -> given(chat.chatAccountKey)?.let {
                page(web, "<script id=\"ze-snippet\" src=\"https://static.zdassets.com/ekr/snippet.js?key=${Uri.encode(it)}\"></script>" +
                    "<script>zE('webWidget','prefill',{email:{value:$email}});" +
                    "zE('webWidget:on','close',function(){AMSChat.postMessage('close')});zE('webWidget','open');</script>")
            }
            AMSChatUtils.ChatType.INTERCOM_CHAT -> given(chat.chatAppId)?.let {
                val id = JSONObject.quote(it)
                page(web, "<script>window.intercomSettings={app_id:$id,email:$email};</script>" +
                    "<script src=\"https://widget.intercom.io/widget/${Uri.encode(it)}\"></script>" +
                    "<script>Intercom('onHide',function(){AMSChat.postMessage('close')});Intercom('show');</script>")
            }
        } ?: listener?.onErrorReceived(null)
    }

    private fun page(web: WebView, body: String) = web.loadDataWithBaseURL(null,
        "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head><body>$body</body></html>",
        "text/html", "utf-8", null)

    /** The result of the file picker started through onStartFilePickerActivity (the host forwards it). */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != FILE_CHOOSER_REQUEST) return
        filePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
        filePathCallback = null
    }

    private companion object {
        const val FILE_CHOOSER_REQUEST = 4101
    }
}
