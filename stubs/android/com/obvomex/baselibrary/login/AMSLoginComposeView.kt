// Stand-in for the vendor UI library (com.obvomex.baselibrary): the login screen. Steps: email ->
// (the app answers with onEmailVerified) password for login or new password for registration, or an
// OTP step; texts, colours and images come from AMSLoginValue, input goes to AMSLoginListener.
package com.obvomex.baselibrary.login

import android.content.Context
import android.util.AttributeSet
import android.util.Patterns
import com.obvomex.baselibrary.standin.StandInColumn
import com.obvomex.baselibrary.standin.colorOf

class AMSLoginComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandInColumn(context, attrs) {
    private var listener: AMSLoginListener? = null
    private var value = AMSLoginValue()
    private var email = ""
    private var error: String? = null

    fun setListener(l: AMSLoginListener) { listener = l }

    fun openLoginScreen(v: AMSLoginValue) {
        value = v
        showEmailStep()
    }

    private fun header() {
        removeAllViews()
        value.backgroundBitmap?.let { bmp -> background = android.graphics.drawable.BitmapDrawable(resources, bmp) }
        image(value.appLogoImage)
        text(value.welcomeText, colorOf(value.textColorObject))
    }

    private fun errorLine() = note(error, error != null).also { error = null }

    private fun showEmailStep() {
        header()
        if (value.isShowEmailGroup) {
            val field = field(value.emailHint, text = email)
            errorLine()
            button(value.continueButtonText, colorOf(value.buttonColorObject), colorOf(value.buttonTextColorObject)) {
                val typed = field.text.toString().trim()
                when {
                    typed.isEmpty() -> fail(value.emptyEmailErrorString, ::showEmailStep)
                    !Patterns.EMAIL_ADDRESS.matcher(typed).matches() -> fail(value.invalidEmailErrorString, ::showEmailStep)
                    else -> { email = typed; listener?.onEmailEntered(typed) }
                }
            }
        }
        if (value.isShowOrGroup) text(value.andText)
        if (value.isShowSocialIcon && value.isGoogleLoginEnabled) button("Google") { listener?.performGoogleLogin() }
        if (value.isTncEnabled) {
            text(value.tncFullText)
            button(value.termsAndConditionsText) { listener?.openTnc() }
            button(value.privacyPolicyText) { listener?.openPrivacyPolicy() }
        }
        if (value.isShowCancelButton) button("✕") { listener?.closeLoginScreen() }
    }

    private fun fail(message: String?, redraw: () -> Unit) {
        error = message
        redraw()
    }

    /** true: the email is new, ask a password to register; false: ask the password to log in (with OTP on: the code sent). */
    fun onEmailVerified(isNewEmailSuccess: Boolean) {
        if (value.isOTPEnabled) return otpStep()
        header()
        text(email)
        val field = field(if (isNewEmailSuccess) value.newPasswordHint else value.passwordHint, password = true)
        errorLine()
        button(value.continueButtonText, colorOf(value.buttonColorObject), colorOf(value.buttonTextColorObject)) {
            val password = field.text.toString()
            when {
                password.isEmpty() -> fail(value.emptyPasswordErrorString) { onEmailVerified(isNewEmailSuccess) }
                isNewEmailSuccess -> listener?.registerNewUser(email, password)
                else -> listener?.loginExistingUser(email, password)
            }
        }
        if (!isNewEmailSuccess) button(value.forgotPasswordString) { listener?.openForgotPasswordScreen(email) }
        button("←") { showEmailStep() }
    }

    fun showOTPScreen(otp: String?) = otpStep()

    fun showVerifyOtpViews(token: String?) = otpStep()

    private fun otpStep() {
        header()
        text(email)
        val field = field("OTP")
        errorLine()
        button(value.continueButtonText, colorOf(value.buttonColorObject), colorOf(value.buttonTextColorObject)) {
            listener?.verifyOTP(email, field.text.toString().trim())
        }
        button("↻") { listener?.resendOTP(email) }
    }

    /** The email is unknown and registration is closed: back to the email step. */
    fun onErrorDisplay() = fail(value.invalidEmailErrorString, ::showEmailStep)

    fun displayInlineError(msg: String) = fail(msg, ::showEmailStep)

    fun displayInvalidOTPError(msg: String) = fail(msg, ::otpStep)
}
