// Stand-in for the vendor UI library (com.obvomex.baselibrary): the forgot-password screen (the view
// FragmentForgotPasswordComposeBinding.amsForgotPassword holds; the library's own class name is not
// known). An email field checked for empty/invalid input, continue and cancel.
package com.obvomex.baselibrary.forgotPassword

import android.content.Context
import android.util.AttributeSet
import android.util.Patterns
import com.obvomex.baselibrary.standin.StandInColumn
import com.obvomex.baselibrary.standin.colorOf

class AMSForgotPasswordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandInColumn(context, attrs) {
    private var listener: AMSForgotListener? = null

    fun setListener(l: AMSForgotListener) { listener = l }

    fun createForgotPassword(v: AMSForgotValue) = draw(v, v.emailText, null)

    private fun draw(v: AMSForgotValue, email: String?, error: String?) {
        removeAllViews()
        button("✕", colorOf(v.crossBackGroundColorObject)) { listener?.onCancelClick() }
        image(v.backgroundImage)
        text(v.labelText, colorOf(v.primaryTextColorObject))
        text(v.messageText, colorOf(v.secondaryTextColorObject))
        val field = field(v.emailHint, text = email)
        note(error, error != null)
        val label = if (v.isContinueBtnTextCaps) v.continueBtnText?.uppercase() else v.continueBtnText
        button(label, colorOf(v.buttonColorObject), colorOf(v.buttonTextColorObject)) {
            val typed = field.text.toString().trim()
            when {
                typed.isEmpty() -> draw(v, typed, v.emptyEmailErrorString)
                !Patterns.EMAIL_ADDRESS.matcher(typed).matches() -> draw(v, typed, v.invalidEmailErrorString)
                else -> listener?.onContinueButtonClick(typed)
            }
        }
    }
}
