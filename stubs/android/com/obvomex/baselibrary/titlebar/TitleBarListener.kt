// Stand-in for the vendor UI library (com.obvomex.baselibrary): tap on the title bar's left icon, with the icon.
package com.obvomex.baselibrary.titlebar

import android.widget.ImageView

interface TitleBarListener {
    fun onLeftMenuClick(imgView: ImageView) {}
}
