// Stand-in for the vendor UI library (com.obvomex.baselibrary): the bridge a web page calls as
// `<name>.postMessage(text)`; messages arrive on a WebView thread and are handed to the owner on the main thread.
package com.obvomex.baselibrary.webview

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import java.util.concurrent.ConcurrentLinkedQueue

class JavaScriptInterface(private val onMessage: (String) -> Unit) {
    private val pending = ConcurrentLinkedQueue<String>()

    @JavascriptInterface
    fun postMessage(message: String) {
        pending.add(message)
        Handler(Looper.getMainLooper()).post { handlePostedCall(this) }
    }

    companion object {
        /** On the main thread: hands the queued messages to the owner. */
        @JvmStatic
        fun handlePostedCall(j: JavaScriptInterface) {
            while (true) j.onMessage(j.pending.poll() ?: break)
        }
    }
}
