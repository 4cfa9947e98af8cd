// Stand-in for the vendor UI library (com.obvomex.baselibrary): title and current mode of the appearance screen.
package com.obvomex.baselibrary.appearance

import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.utils.AMSColorUtils

class AMSAppearanceValue {
    var titleBarLeftButton = AMSTitleBar.LeftButtonType.BACK
    var titleHeading = ""
    var selectedAppearance = AMSColorUtils.ColorMode.LIGHT
    var version = ""
}
