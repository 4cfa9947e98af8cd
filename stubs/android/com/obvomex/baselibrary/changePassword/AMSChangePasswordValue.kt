// Stand-in for the vendor UI library (com.obvomex.baselibrary): texts and listener of the change-password screen.
package com.obvomex.baselibrary.changePassword

class AMSChangePasswordValue {
    var listener: AMSChangePasswordListener? = null
    var titleBarHeading = ""
    var oldPasswordLabel = ""
    var oldPasswordError = ""
    var newPasswordLabel = ""
    var newPasswordEmptyError = ""
    var invalidPasswordLength = ""
    var sameCurrentNewPasswordError = ""
    var reenterNewPasswordLabel = ""
    var reenterNewPasswordEmptyError = ""
    var passwordNotMatchingError = ""
    var continueBtnText = ""
    /** Longest password allowed; -1 = no limit. */
    var passwordCharacterLimit = -1
}
