// Stand-in for the vendor UI library (com.obvomex.baselibrary): what the login view reports back to its screen.
package com.obvomex.baselibrary.login

interface AMSLoginListener {
    fun onEmailEntered(email: String)
    fun loginExistingUser(email: String, password: String)
    fun registerNewUser(email: String, password: String)
    fun verifyOTP(email: String, otp: String)
    fun resendOTP(email: String)
    fun performGoogleLogin()
    fun closeLoginScreen()
    fun openForgotPasswordScreen(email: String)
    fun openPrivacyPolicy()
    fun openTnc()
}
