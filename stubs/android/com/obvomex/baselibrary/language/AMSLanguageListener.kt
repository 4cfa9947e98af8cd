// Stand-in for the vendor UI library (com.obvomex.baselibrary): what the language view reports back.
package com.obvomex.baselibrary.language

import com.obvomex.baselibrary.titlebar.AMSTitleBar

interface AMSLanguageListener {
    fun onLeftButtonClicked(leftButton: AMSTitleBar.LeftButtonType)
    fun onLanguageSelected(
        languageName: String, languageCode: String, languageTitle: String,
        onBottomSheetDismiss: () -> Unit, onLanguageChangeConfirm: () -> Unit
    )
}
