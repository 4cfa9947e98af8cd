// Stand-in for the vendor chat library (com.obvomex.chatlibrary): chat provider kinds and error logging.
package com.obvomex.chatlibrary

import android.util.Log

object AMSChatUtils {
    /** WEBVIEW: a chat page URL (Tawk.to, custom URL); CUSTOM_SCRIPT: the provider's embed script; others by account id. */
    enum class ChatType { WEBVIEW, CUSTOM_SCRIPT, LIVE_CHAT, ZENDESK_CHAT, INTERCOM_CHAT }

    fun showException(e: Exception) { Log.e("AMSChat", e.message ?: e.toString(), e) }
}
