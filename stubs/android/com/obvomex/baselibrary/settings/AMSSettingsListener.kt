// Stand-in for the vendor UI library (com.obvomex.baselibrary): the settings rows the user tapped.
package com.obvomex.baselibrary.settings

import com.obvomex.baselibrary.titlebar.AMSTitleBar

interface AMSSettingsListener {
    fun onLeftButtonClicked(leftButton: AMSTitleBar.LeftButtonType)
    fun onPushNotificationClicked()
    fun onOfflineModeClicked(enabled: Boolean)
    fun onMultiSiteClicked()
    fun onMyOrdersClicked()
    fun onLanguageClicked()
    fun onChatClicked()
    fun onTermsConditionsClicked()
    fun onDeleteAccountClicked()
    fun onRestorePurchaseClicked()
    fun onAppearanceClicked()
}
