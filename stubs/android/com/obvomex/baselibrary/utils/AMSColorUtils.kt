// Stand-in for the vendor UI library (com.obvomex.baselibrary): the colours, fonts and flags the app hands the
// library's views, and the light/dark colour mode.
package com.obvomex.baselibrary.utils

import androidx.annotation.FontRes
import com.obvomex.baselibrary.model.AMSColorModel

object AMSColorUtils {
    /** Colour mode; [statusString] is what the app stores in its "api_theme" preference. */
    enum class ColorMode(val statusString: String) { LIGHT("light"), DARK("dark"), DEFAULT("default") }

    var colorMode = ColorMode.LIGHT
        private set

    fun updateColorMode(mode: ColorMode) { colorMode = mode }

    var headerIconColor: AMSColorModel? = null
    var secondaryColor: AMSColorModel? = null
    var primaryColor: AMSColorModel? = null
    var titleBackColorValue: AMSColorModel? = null
    var bottomBackgroundColor: AMSColorModel? = null
    var buttonCustomBackgroundColor: AMSColorModel? = null
    @JvmField var buttonCustomTextColor: AMSColorModel? = null
    @JvmField var offlineModeEnabled: Boolean = false
    var isRTL: Boolean = false
    var clientFreePlan: Boolean = false
    var shimmerEffect: Boolean = false
    var buttonTextSize: Float = 16f
    var titleFontName: String = ""
    @FontRes var buttonTextFont: Int = 0

    fun getButtonBackgroundColor(): AMSColorModel? = buttonCustomBackgroundColor
    fun getButtonCustomTextColor(): AMSColorModel? = buttonCustomTextColor
    fun isOfflineModeEnabled(): Boolean = offlineModeEnabled
}
