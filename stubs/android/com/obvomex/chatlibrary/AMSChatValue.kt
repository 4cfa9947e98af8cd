// Stand-in for the vendor chat library (com.obvomex.chatlibrary): the chat provider and its account data,
// built as `AMSChatValue.Builder.setChatType(..)...build()`.
package com.obvomex.chatlibrary

class AMSChatValue(
    val chatType: AMSChatUtils.ChatType,
    val chatAppId: String?,
    val chatApiKey: String?,
    val chatLicenceId: String?,
    val chatAccountKey: String?,
    val chatUrl: String?,
    val chatScript: String?,
    val chatEmail: String?
) {
    companion object Builder {
        fun setChatType(type: AMSChatUtils.ChatType) = Chain().setChatType(type)
    }

    class Chain {
        private var type = AMSChatUtils.ChatType.WEBVIEW
        private var appId: String? = null
        private var apiKey: String? = null
        private var licenceId: String? = null
        private var accountKey: String? = null
        private var url: String? = null
        private var script: String? = null
        private var email: String? = null
        fun setChatType(v: AMSChatUtils.ChatType) = apply { type = v }
        fun setChatAppId(v: String?) = apply { appId = v }
        fun setChatApiKey(v: String?) = apply { apiKey = v }
        fun setChatLicenceId(v: String?) = apply { licenceId = v }
        fun setChatAccountKey(v: String?) = apply { accountKey = v }
        fun setChatUrl(v: String?) = apply { url = v }
        fun setChatScript(v: String?) = apply { script = v }
        fun setChatEmail(v: String?) = apply { email = v }
        fun build() = AMSChatValue(type, appId, apiKey, licenceId, accountKey, url, script, email)
    }
}
