// Stand-in for the vendor UI library (com.obvomex.baselibrary): the consent screen (background,
// heading, description, accept/close and an optional dismiss button).
package com.obvomex.baselibrary.consentview

import android.content.Context
import android.util.AttributeSet
import com.obvomex.baselibrary.standin.StandInColumn
import com.obvomex.baselibrary.standin.colorOf

class AMSConsentComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandInColumn(context, attrs) {
    private var listener: AMSConsentViewListener? = null

    fun setConsentListener(l: AMSConsentViewListener) { listener = l }

    fun openConsentScreen(v: AMSConsentViewValue) {
        removeAllViews()
        if (v.isShowDismissButton) button("✕") { listener?.onDismissBtnClick() }
        image(v.background)
        text(v.consentHeading, colorOf(v.primaryTextColor, v.primaryTextColorAlpha))
        text(v.consentDescription, colorOf(v.secondaryTextColor, v.secondaryTextColorAlpha))
        val back = colorOf(v.buttonBackgroundColor, v.buttonBackgroundColorAlpha)
        val fore = colorOf(v.buttonTextColor, v.buttonTextColorAlpha)
        button(v.acceptButtonText, back, fore) { listener?.onAcceptBtnClick() }
        button(v.closeButtonText) { listener?.onCloseBtnClick() }
    }
}
