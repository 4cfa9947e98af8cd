// Stand-in for the vendor UI library (com.obvomex.baselibrary): the change-password screen. Checks the
// three fields in the order the texts of AMSChangePasswordValue name, then hands them to the listener.
package com.obvomex.baselibrary.changePassword

import android.content.Context
import android.util.AttributeSet
import com.obvomex.baselibrary.standin.StandInColumn
import com.obvomex.baselibrary.titlebar.AMSTitleBar

class AMSChangePasswordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandInColumn(context, attrs) {
    private var value: AMSChangePasswordValue? = null
    private var offline = false

    fun createChangePasswordScreen(v: AMSChangePasswordValue) {
        value = v
        draw(arrayOf("", "", ""), null)
    }

    /** false shows an offline note over the form. */
    fun observeInternetConnectivity(connected: Boolean) {
        offline = !connected
        value?.let { draw(arrayOf("", "", ""), null) }
    }

    private fun draw(typed: Array<String>, error: String?) {
        val v = value ?: return
        removeAllViews()
        button("←") { v.listener?.onTitleBarLeftButtonClick(AMSTitleBar.LeftButtonType.BACK) }
        text(v.titleBarHeading)
        note("No internet connection", offline)
        val current = field(v.oldPasswordLabel, true, typed[0])
        val new = field(v.newPasswordLabel, true, typed[1])
        val again = field(v.reenterNewPasswordLabel, true, typed[2])
        note(error, error != null)
        button(v.continueBtnText) {
            val c = current.text.toString()
            val n = new.text.toString()
            val r = again.text.toString()
            val problem = when {
                c.isEmpty() -> v.oldPasswordError
                n.isEmpty() -> v.newPasswordEmptyError
                n.length < 8 || (v.passwordCharacterLimit >= 0 && n.length > v.passwordCharacterLimit) -> v.invalidPasswordLength
                n == c -> v.sameCurrentNewPasswordError
                r.isEmpty() -> v.reenterNewPasswordEmptyError
                r != n -> v.passwordNotMatchingError
                else -> null
            }
            if (problem != null) draw(arrayOf(c, n, r), problem) else v.listener?.performChangePassword(c, n, r)
        }
    }
}
