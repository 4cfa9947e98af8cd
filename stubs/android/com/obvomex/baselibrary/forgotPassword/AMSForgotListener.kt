// Stand-in for the vendor UI library (com.obvomex.baselibrary): what the forgot-password view reports back to its screen.
package com.obvomex.baselibrary.forgotPassword

interface AMSForgotListener {
    fun onCancelClick()
    fun onContinueButtonClick(email: String)
}
