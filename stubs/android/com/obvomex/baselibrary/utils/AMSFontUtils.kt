// Stand-in for the vendor UI library (com.obvomex.baselibrary): the heading/paragraph fonts the app downloads
// (as Typeface and Compose FontFamily), with the app's bundled Outfit font as the fallback of the screen fonts.
package com.obvomex.baselibrary.utils

import android.graphics.Typeface
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import app.obrilix.android.R

object AMSFontUtils {
    @JvmField var currentParagraphTypeface: Typeface? = null
    @JvmField var currentHeadingTypeface: Typeface? = null
    /** True once the store's own fonts have been applied. */
    @JvmField var hasDynamicFonts: Boolean = false
    @JvmField var currentParagraphFont: FontFamily? = null
    private var currentHeadingFont: FontFamily? = null
    private val bundledFont by lazy { FontFamily(Font(R.font.outfit_regular)) }

    fun getCurrentParagraphTypeface(): Typeface? = currentParagraphTypeface
    fun getCurrentHeadingTypeface(): Typeface? = currentHeadingTypeface
    fun getHasDynamicFonts(): Boolean = hasDynamicFonts
    fun getCurrentParagraphFont(): FontFamily? = currentParagraphFont
    fun getCurrentHeadingFont(): FontFamily? = currentHeadingFont

    /** Font of the review screens: the store's paragraph font, else the bundled one. */
    val reviewScreenFont: FontFamily
        @JvmName("reviewScreenFontValue") get() = currentParagraphFont ?: bundledFont
    fun getReviewScreenFont(): FontFamily = reviewScreenFont

    /** Font of the profile screens: the store's paragraph font, else the bundled one. */
    fun getProfileScreenFont(): FontFamily = currentParagraphFont ?: bundledFont

    fun updateFontsWithBothFormats(
        paragraphTypeface: Typeface?,
        headingTypeface: Typeface?,
        paragraphFontFamily: FontFamily?,
        headingFontFamily: FontFamily?,
        paragraphFontUrl: String?,
        headingFontUrl: String?
    ) {
        currentParagraphTypeface = paragraphTypeface
        currentHeadingTypeface = headingTypeface
        currentParagraphFont = paragraphFontFamily ?: paragraphTypeface?.let { FontFamily(it) }
        currentHeadingFont = headingFontFamily ?: headingTypeface?.let { FontFamily(it) }
        hasDynamicFonts = true
    }

    /** Older path: only the paragraph face is known. */
    fun updateCurrentFontWithTypeface(paragraphTypeface: Typeface?) {
        currentParagraphTypeface = paragraphTypeface
        currentParagraphFont = paragraphTypeface?.let { FontFamily(it) }
        hasDynamicFonts = paragraphTypeface != null
    }
}
