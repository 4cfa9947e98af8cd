// Stand-in for the vendor UI library (com.obvomex.baselibrary): the consent view's buttons.
package com.obvomex.baselibrary.consentview

interface AMSConsentViewListener {
    fun onAcceptBtnClick()
    fun onCloseBtnClick()
    fun onDismissBtnClick()
}
