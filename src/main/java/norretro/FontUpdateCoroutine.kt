/*
 * Runs one font refresh: it first makes sure the font files are on disk, then loads them on the IO
 * dispatcher and logs which of the two font keys ended up in the manager's typeface map. It then
 * pushes the result into the base library. When a paragraph font family can be built, it passes
 * typefaces, families and URLs; otherwise it passes the paragraph typeface alone. Registered
 * listeners are called next, and onFontsUpdated runs last on every path that returns normally,
 * even when no dynamic fonts are found.
 */
package norretro

import android.graphics.Typeface
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.CommonUtils
import com.obvomex.custom.base.utils.NorreTroConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A new instance is built for each refresh; it holds only the manager to read from and the
 * callback to fire when done.
 */
internal class FontUpdateCoroutine(
    private val manager: NorreTroManager,
    private val onFontsUpdated: () -> Unit
) {
    /**
     * The steps are strictly sequential: downloading finishes before loading starts, and
     * everything after withContext runs back on the calling coroutine's dispatcher.
     */
    suspend fun run() {
        // downloadFile catches exceptions from each download, so a failed download does not abort
        // this run; loading and notification still proceed.
        manager.downloadFontsIfNeeded()

        withContext(Dispatchers.IO) {
            loadFontsOnIo(manager)
        }

        CommonUtils.showLogs("[NorreTroManager] 📊 === Final Font Status ===")
        // These keys must match the ones the manager uses for its preferences entries and in
        // getHeadingFont and getParagraphFont.
        val hasHeading = manager.typefaces.containsKey("heading_font")
        val hasParagraph = manager.typefaces.containsKey("paragraph_font")
        if (hasHeading) {
            CommonUtils.showLogs("[NorreTroManager] ✅ Heading font available: ${manager.typefaces["heading_font"]}")
        } else {
            CommonUtils.showLogs("[NorreTroManager] ℹ️ Heading font not available - using default")
        }
        if (hasParagraph) {
            CommonUtils.showLogs("[NorreTroManager] ✅ Paragraph font available: ${manager.typefaces["paragraph_font"]}")
        } else {
            CommonUtils.showLogs("[NorreTroManager] ℹ️ Paragraph font not available - using default")
        }
        if (!hasHeading && !hasParagraph) {
            CommonUtils.showLogs("[NorreTroManager] ℹ️ No dynamic fonts available - using default fonts")
        } else {
            CommonUtils.showLogs("[NorreTroManager] 🎉 Dynamic fonts are available and ready to use!")
        }

        val fontUpdateListeners = FontRegistry.fontUpdateListeners
        val context = manager.context
        CommonUtils.showLogs("[NorreTroManager] 🔄 === updateBaseLibraryFonts called ===")

        // Get the shared manager instance
        val fontLoader = NorreTroManager.instanceProvider.d(context)
        val headingFont = fontLoader.getHeadingFont()

        // Check if dynamic fonts are available (not default fonts)
        val hasDynamicFonts = headingFont != Typeface.DEFAULT || fontLoader.getParagraphFont() != Typeface.DEFAULT
        CommonUtils.showLogs(
            "[NorreTroManager] 🔍 Checking dynamic fonts availability: ${
                if (hasDynamicFonts) "✅ Available" else "ℹ️ Not available"
            }"
        )

        if (hasDynamicFonts) {
            CommonUtils.showLogs("[NorreTroManager] 🔄 Updating base library fonts with dynamic fonts")

            // Get dynamic fonts from FontRegistry
            val paragraphTypeface = FontRegistry.getTypeface(context, isHeading = false)
            val headingTypeface = FontRegistry.getTypeface(context, isHeading = true)

            // Convert to FontFamily format using NorreTroConverter
            val paragraphFontFamily = NorreTroConverter.convertParagraphTypefaceToFontFamily(context)
            val headingFontFamily = NorreTroConverter.convertHeadingTypefaceToFontFamily(context)

            CommonUtils.showLogs("[NorreTroManager] 📝 paragraphTypeface: $paragraphTypeface")
            CommonUtils.showLogs("[NorreTroManager] 📝 headingTypeface: $headingTypeface")
            CommonUtils.showLogs("[NorreTroManager] 📝 paragraphFontFamily: $paragraphFontFamily")
            CommonUtils.showLogs("[NorreTroManager] 📝 headingFontFamily: $headingFontFamily")

            // Update AMSFontUtils with both formats when we have FontFamily
            if (paragraphFontFamily != null) {
                CommonUtils.showLogs("[NorreTroManager] ✅ Successfully got both Typeface and FontFamily formats")

                // Get font URLs from NorreTroManager
                val fontLoader = NorreTroManager.instanceProvider.d(context)
                val paragraphFontUrl = fontLoader.paragraphUrl
                val headingFontUrl = fontLoader.headingUrl

                CommonUtils.showLogs("[NorreTroManager] 📝 paragraphFontUrl: ${paragraphFontUrl ?: "null"}")
                CommonUtils.showLogs("[NorreTroManager] 📝 headingFontUrl: ${headingFontUrl ?: "null"}")

                AMSFontUtils.updateFontsWithBothFormats(
                    paragraphTypeface = paragraphTypeface,
                    headingTypeface = headingTypeface,
                    paragraphFontFamily = paragraphFontFamily,
                    headingFontFamily = headingFontFamily,
                    paragraphFontUrl = paragraphFontUrl,
                    headingFontUrl = headingFontUrl
                )
                CommonUtils.showLogs("[NorreTroManager] ✅ Base library fonts updated with both formats and URLs")
            } else {
                // Fallback to legacy method
                CommonUtils.showLogs("[NorreTroManager] ⚠️ Font conversion failed - using legacy method")
                // This path hands over only the paragraph typeface, so the heading font and the
                // URLs are not passed to the base library here.
                AMSFontUtils.updateCurrentFontWithTypeface(paragraphTypeface)
            }


            // Log dynamic font status
            try {
                val fontLoader = NorreTroManager.instanceProvider.d(context)
                val hasCachedFonts = fontLoader.hasCachedFonts()
                val dynamicHeadingFont = fontLoader.getHeadingFont()
                val dynamicParagraphFont = fontLoader.getParagraphFont()

                CommonUtils.showLogs("[NorreTroManager] 🔍 === Dynamic Font Status ===")
                CommonUtils.showLogs("[NorreTroManager]    Downloaded: $hasCachedFonts")
                CommonUtils.showLogs("[NorreTroManager]    Heading font: $dynamicHeadingFont")
                CommonUtils.showLogs("[NorreTroManager]    Paragraph font: $dynamicParagraphFont")
                CommonUtils.showLogs("[NorreTroManager]    =========================")
            } catch (e: Exception) {
                CommonUtils.showLogs("[NorreTroManager] ❌ Error checking dynamic font status: ${e.message}")
            }

            // Notify any registered listeners (if any)
            CommonUtils.showLogs("[NorreTroManager] 🔔 Notifying ${fontUpdateListeners.size} font update listeners")
            // Each listener runs in its own try, so one throwing listener does not stop the rest;
            // listeners are only called when dynamic fonts were found.
            fontUpdateListeners.forEach { listener: () -> Unit ->
                try {
                    listener()
                } catch (e: Exception) {
                    CommonUtils.showLogs("[NorreTroManager] ❌ Error in font update listener: ${e.message}")
                }
            }
        } else {
            CommonUtils.showLogs("[NorreTroManager] ℹ️ No dynamic fonts available - keeping default fonts")
        }

        // Reached in both branches, so callers get the callback whether or not dynamic fonts were
        // applied.
        onFontsUpdated.invoke()
    }
}
