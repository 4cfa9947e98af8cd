// Stand-in for the vendor UI library (com.obvomex.baselibrary): the settings screen. One row per
// enabled entry of AMSSettingsValue (switches for notifications and offline mode); taps go to the
// value's AMSSettingsListener. Calling createSettingsUi again redraws it.
package com.obvomex.baselibrary.settings

import android.content.Context
import android.util.AttributeSet
import android.widget.Switch
import com.obvomex.baselibrary.standin.StandInColumn
import com.obvomex.baselibrary.titlebar.AMSTitleBar

class AMSSettingViewCompose @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandInColumn(context, attrs) {

    fun createSettingsUi(v: AMSSettingsValue) {
        removeAllViews()
        val l = v.settingsListener
        val left = v.titleBarLeftButton
        if (left != AMSTitleBar.LeftButtonType.NONE) button(if (left == AMSTitleBar.LeftButtonType.MENU) "☰" else "←") { l?.onLeftButtonClicked(left) }
        text(v.titleHeading)
        fun row(show: Boolean, label: String?, onClick: () -> Unit) { if (show) button(label) { onClick() } }
        fun toggle(show: Boolean, label: String?, checked: Boolean, onChange: (Boolean) -> Unit) {
            if (!show) return
            addView(Switch(context).apply {
                text = label
                isChecked = checked
                setOnCheckedChangeListener { _, on -> onChange(on) }
            })
        }
        toggle(v.isNotificationsEnabled, v.pushNotificationsLabel, v.isNotificationsToggleChecked) { l?.onPushNotificationClicked() }
        row(v.isLanguageEnabled, "${v.languageLabel ?: ""}  ${v.languageText ?: ""}") { l?.onLanguageClicked() }
        row(v.isShowCurrency, "${v.currencyLabel ?: ""}  ${v.currencyValue ?: ""}") {}
        row(v.isMultisiteEnabled, "${v.mergeAppLabel ?: ""}  ${v.mergeAppName ?: ""}") { l?.onMultiSiteClicked() }
        row(v.isChatEnabled, v.chatLabel) { l?.onChatClicked() }
        toggle(v.isOfflineModeEnabled, v.offlineModeLabel, v.isOfflineModeToggleChecked) { l?.onOfflineModeClicked(it) }
        row(v.isAppearanceEnabled, "Appearance") { l?.onAppearanceClicked() }
        row(v.isMyOrdersEnabled, v.myOrdersLabel) { l?.onMyOrdersClicked() }
        row(v.isRestorePurchaseEnabled, "Restore purchase") { l?.onRestorePurchaseClicked() }
        row(v.isTncEnabled, v.tncLabel) { l?.onTermsConditionsClicked() }
        text(v.version)
    }
}
