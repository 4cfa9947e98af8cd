/*
 * Turns font files downloaded through NorreTroManager into Jetpack Compose FontFamily values for
 * headings and paragraphs, with bundled font resources as the fallback. The public convert methods
 * ask the private path helpers for a file. The helpers read a path from the object that
 * NorreTroManager.d(context) returns and accept it only if the file exists. A null path, a missing
 * file or any exception leads to the bundled fallback. Heading families are built with
 * FontWeight.Bold and paragraph families with FontWeight.Normal. Every method catches Exception
 * and logs through CommonUtils.showLogs, so none of them throws to the caller.
 */
package com.obvomex.custom.base.utils

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.obvomex.baselibrary.utils.CommonUtils
import com.obvomex.custom.base.R
import norretro.NorreTroManager
import java.io.File

/**
 * Converter utility to bridge between NorreTroManager (Android Typeface) and Jetpack Compose FontFamily.
 */
object NorreTroConverter {

    /**
     * Reads the font file backing a Typeface through reflection on its "mFont" field.
     * @param typeface The typeface to inspect
     * @return The font file if it could be extracted and exists, null otherwise
     */
    private fun getFontFileFromTypeface(typeface: Typeface): File? {
        return try {
            // getDeclaredField looks only at the typeface's own runtime class, not its
            // superclasses. When the field is absent it throws, and the catch returns null.
            val fontField = typeface.javaClass.getDeclaredField("mFont")
            fontField.isAccessible = true
            // The safe cast gives null instead of throwing when the field holds something other
            // than a File.
            val fontFile = fontField.get(typeface) as? File

            if (fontFile != null && fontFile.exists()) {
                CommonUtils.showLogs("[NorreTroManager] 📁 Found font file: ${fontFile.absolutePath}")
                fontFile
            } else {
                CommonUtils.showLogs("[NorreTroManager] ⚠️ Could not extract font file from Typeface")
                null
            }
        } catch (e: Exception) {
            CommonUtils.showLogs("[NorreTroManager] ⚠️ Reflection failed, trying alternative method: ${e.message}")
            try {
                CommonUtils.showLogs("[NorreTroManager] ⚠️ Alternative method not implemented yet")
            } catch (e1: Exception) {
                CommonUtils.showLogs("[NorreTroManager] ⚠️ Alternative method also failed: ${e1.message}")
            }
            null
        }
    }

    /**
     * Gets the actual font file from NorreTroManager for heading.
     * @param context The context to use
     * @return The font file if available, null otherwise
     */
    private fun getHeadingFontFile(context: Context): File? {
        return try {
            // A null path and a path to a file that is not on disk both give null; a thrown
            // exception is logged and also gives null.
            val headingFontPath = NorreTroManager.d(context).getHeadingFontPath()
            
            if (headingFontPath != null) {
                val fontFile = File(headingFontPath)
                
                if (fontFile.exists()) {
                    CommonUtils.showLogs("[NorreTroManager] 📁 Found heading font file: ${fontFile.absolutePath}")
                    fontFile
                } else {
                    CommonUtils.showLogs("[NorreTroManager] ⚠️ Heading font file doesn't exist: $headingFontPath")
                    null
                }
            } else {
                CommonUtils.showLogs("[NorreTroManager] ⚠️ No heading font path found")
                null
            }
        } catch (e: Exception) {
            CommonUtils.showLogs("[NorreTroManager] ❌ Error getting heading font file: ${e.message}")
            null
        }
    }

    /**
     * Gets the actual font file from NorreTroManager for paragraph.
     * @param context The context to use
     * @return The font file if available, null otherwise
     */
    private fun getParagraphFontFile(context: Context): File? {
        // Applies the same checks as getHeadingFontFile, to the paragraph path.
        return try {
            // Get the actual downloaded font file path directly
            val paragraphFontPath = NorreTroManager.d(context).getParagraphFontPath()
            
            if (paragraphFontPath != null) {
                val fontFile = File(paragraphFontPath)
                
                if (fontFile.exists()) {
                    CommonUtils.showLogs("[NorreTroManager] 📁 Found paragraph font file: ${fontFile.absolutePath}")
                    fontFile
                } else {
                    CommonUtils.showLogs("[NorreTroManager] ⚠️ Paragraph font file doesn't exist: $paragraphFontPath")
                    null
                }
            } else {
                CommonUtils.showLogs("[NorreTroManager] ⚠️ No paragraph font path found")
                null
            }
        } catch (e: Exception) {
            CommonUtils.showLogs("[NorreTroManager] ❌ Error getting paragraph font file: ${e.message}")
            null
        }
    }


    /**
     * Creates a fallback FontFamily when dynamic font is not available for heading.
     * Uses a bundled heading font resource as fallback.
     */
    private fun createFallbackHeadingFontFamily(): FontFamily {
        // The single bundled font is registered as Bold, the same weight the downloaded heading
        // font gets, so heading text looks the same weight either way.
        return FontFamily(Font(R.font.nunito_heading_font_regular, FontWeight.Bold, FontStyle.Normal))
    }

    /**
     * Creates a fallback FontFamily when dynamic font is not available.
     * Uses a bundled paragraph font resource as fallback.
     */
    private fun createFallbackFontFamily(): FontFamily {
        // Registered as Normal, matching the weight used for the downloaded paragraph font.
        return FontFamily(Font(R.font.nunito_paragraph_font_regular, FontWeight.Normal, FontStyle.Normal))
    }

    /**
     * Gets the paragraph typeface from NorreTroManager.
     * @param context The context to use
     * @return The paragraph typeface if available, null otherwise
     */
    fun getParagraphTypeface(context: Context): Typeface? {
        // Returns null both when no fonts are cached and on an error, so callers cannot tell the
        // two apart. When fonts are cached, whatever getParagraphFont returns is passed through
        // unchanged.
        return try {
            val fontManager = NorreTroManager.d(context)
            
            // Only the cache check gates the lookup; the paragraph file itself is not checked
            // here.
            if (fontManager.hasCachedFonts()) {
                val paragraphTypeface = fontManager.getParagraphFont()
                CommonUtils.showLogs("[NorreTroManager] 📝 Paragraph typeface: $paragraphTypeface")
                paragraphTypeface
            } else {
                CommonUtils.showLogs("[NorreTroManager] ℹ️ No dynamic fonts downloaded")
                null
            }
        } catch (e: Exception) {
            CommonUtils.showLogs("[NorreTroManager] ❌ Error getting paragraph typeface: ${e.message}")
            null
        }
    }

    /**
     * Builds a Jetpack Compose FontFamily from the downloaded heading font file.
     * @param context The context to use for file operations
     * @return A FontFamily using the downloaded heading font file, or the fallback if not available
     */
    fun convertHeadingTypefaceToFontFamily(context: Context): FontFamily? {
        // Despite the nullable return type, every path returns a FontFamily: the downloaded file,
        // or the bundled heading font on a missing file or any exception.
        return try {
            // Get the actual font file for creating FontFamily
            val fontFile = getHeadingFontFile(context)
            
            // A non-null file from the helper has already passed an exists check. It becomes a
            // one-font family at Bold weight, and null leads to the fallback.
            if (fontFile != null && fontFile.exists()) {
                // Create FontFamily from the actual downloaded heading font file
                val fontFamily = FontFamily(Font(fontFile, FontWeight.Bold, FontStyle.Normal))
                CommonUtils.showLogs("[NorreTroManager] ✅ Created heading FontFamily from actual dynamic font file")
                CommonUtils.showLogs("[NorreTroManager] 📝 Font file: ${fontFile.absolutePath}")
                CommonUtils.showLogs("[NorreTroManager] 🎨 FontFamily: $fontFamily")
                fontFamily
            } else {
                CommonUtils.showLogs("[NorreTroManager] ⚠️ Heading font file not found - using fallback")
                createFallbackHeadingFontFamily()
            }
        } catch (e: Exception) {
            CommonUtils.showLogs("[NorreTroManager] ❌ Error converting heading Typeface to FontFamily: ${e.message}")
            createFallbackHeadingFontFamily()
        }
    }

    /**
     * Builds a Jetpack Compose FontFamily from the downloaded paragraph font file.
     * @param context The context to use for file operations
     * @return A FontFamily using the downloaded paragraph font file, or the fallback if not available
     */
    fun convertParagraphTypefaceToFontFamily(context: Context): FontFamily? {
        // Despite the nullable return type, every path returns a FontFamily: the downloaded
        // paragraph file at Normal weight, or the bundled paragraph font.
        return try {
            // Get the actual font file for creating FontFamily
            val fontFile = getParagraphFontFile(context)
            
            if (fontFile != null && fontFile.exists()) {
                // Create FontFamily from the actual downloaded font file
                val fontFamily = FontFamily(Font(fontFile, FontWeight.Normal, FontStyle.Normal))
                CommonUtils.showLogs("[NorreTroManager] ✅ Created FontFamily from actual dynamic font file")
                CommonUtils.showLogs("[NorreTroManager] 📝 Font file: ${fontFile.absolutePath}")
                CommonUtils.showLogs("[NorreTroManager] 🎨 FontFamily: $fontFamily")
                fontFamily
            } else {
                CommonUtils.showLogs("[NorreTroManager] ⚠️ Font file not found - using fallback")
                createFallbackFontFamily()
            }
        } catch (e: Exception) {
            CommonUtils.showLogs("[NorreTroManager] ❌ Error converting Typeface to FontFamily: ${e.message}")
            createFallbackFontFamily()
        }
    }

    /**
     * Checks if dynamic fonts are available and ready to use.
     * @param context The context to use for NorreTroManager access
     * @return true if dynamic fonts are available, false otherwise
     */
    fun areDynamicFontsAvailable(context: Context): Boolean {
        // Reports only the cache flag, not whether the font files exist, so the convert methods
        // can still fall back while this returns true; any exception counts as false.
        return try {
            val hasFonts = NorreTroManager.d(context).hasCachedFonts()
            CommonUtils.showLogs("[NorreTroManager] 🔍 Dynamic fonts available: $hasFonts")
            hasFonts
        } catch (e: Exception) {
            CommonUtils.showLogs("[NorreTroManager] ❌ Error checking dynamic fonts: ${e.message}")
            false
        }
    }

   
}
