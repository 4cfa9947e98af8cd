// Stand-in for the vendor UI library (com.obvomex.baselibrary): title, selection and listener of the language screen.
package com.obvomex.baselibrary.language

import com.obvomex.baselibrary.titlebar.AMSTitleBar

class AMSLanguageValue {
    var languageListener: AMSLanguageListener? = null
    var titleBarLeftButton = AMSTitleBar.LeftButtonType.BACK
    var titleHeading = ""
    var selectedLanguage: String? = null
}
