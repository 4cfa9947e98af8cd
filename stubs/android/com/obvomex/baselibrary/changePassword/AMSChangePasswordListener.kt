// Stand-in for the vendor UI library (com.obvomex.baselibrary): what the change-password view reports back.
package com.obvomex.baselibrary.changePassword

import com.obvomex.baselibrary.titlebar.AMSTitleBar

interface AMSChangePasswordListener {
    fun onTitleBarLeftButtonClick(buttonType: AMSTitleBar.LeftButtonType)
    fun performChangePassword(currentPassword: String, newPassword: String, reenterNewPassword: String)
}
