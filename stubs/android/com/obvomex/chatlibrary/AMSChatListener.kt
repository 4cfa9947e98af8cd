// Stand-in for the vendor chat library (com.obvomex.chatlibrary): events of an AMSChatViewImpl.
package com.obvomex.chatlibrary

import android.content.Intent

interface AMSChatListener {
    /** Loading started (the chat view shows its own spinner as well). */
    fun showProgressBar() {}
    fun hideProgressBar() {}
    /** The chat has opened (first page loaded), or an Intercom/Zendesk messenger was closed by the user. */
    fun onSuccess()
    fun onErrorReceived(message: String?)
    fun onKeyboardShow()
    fun onKeyboarddHide()
    /** The page wants a file: start [fileChooserIntent] and hand the result to AMSChatViewImpl.onActivityResult. */
    fun onStartFilePickerActivity(fileChooserIntent: Intent?, requestCode: Int)
}
