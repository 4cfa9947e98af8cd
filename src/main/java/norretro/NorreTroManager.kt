/*
 * Keeps a shared manager for two downloadable fonts, heading and paragraph, keyed "heading_font"
 * and "paragraph_font". setFontUrls stores the new URLs and, when either one changed, launches a
 * FontUpdateCoroutine on the manager's own IO scope. That coroutine calls back into
 * downloadFontsIfNeeded, which downloads a file only when the "font_cache_prefs" preferences do
 * not already show the same URL with an existing file. Loaded typefaces sit in the typefaces map,
 * and the getters fall back to Typeface.DEFAULT. hasCachedFonts and the path getters read the same
 * preferences file.
 */
package norretro

import android.content.Context
import android.graphics.Typeface
import com.obvomex.baselibrary.utils.CommonUtils
import okhttp3.OkHttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The constructor is public, so instances other than the shared one can exist; only d() stores to
 * INSTANCE and uses the application context.
 */
class NorreTroManager(val context: Context) {

    companion object {
        /**
         * Volatile makes a write to INSTANCE from one thread visible to the unlocked read in d()
         * on other threads.
         */
        @Volatile
        @JvmField
        var INSTANCE: NorreTroManager? = null

        // Provides the shared instance via d(context)
        @JvmField
        val instanceProvider: Companion = this

        /**
         * Double-checked locking: the unlocked read is the fast path, and the second check inside
         * synchronized keeps two threads from each creating an instance. Once INSTANCE is set, the
         * context passed to later calls is ignored. instanceProvider points at this companion so
         * d() can be reached through it.
         */
        fun d(context: Context): NorreTroManager =
            INSTANCE ?: synchronized(this) { INSTANCE ?: NorreTroManager(context.applicationContext).also { INSTANCE = it } }
    }

    // Current font URLs
    var headingUrl: String? = null
    /**
     * Both URLs are public vars that downloadFontsIfNeeded reads when it runs, so a change made
     * after a refresh is launched is what that refresh sees.
     */
    var paragraphUrl: String? = null
    
    // Loaded typefaces by font key
    val typefaces = mutableMapOf<String, Typeface?>()

    /**
     * SupervisorJob keeps one failed refresh from cancelling the scope, so later launches still
     * run.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    val httpClient = OkHttpClient()

    /**
     * Set font URLs and trigger download when they change.
     * @param headingUrl Heading font URL (can be null)
     * @param paragraphUrl Paragraph font URL (can be null)
     * @param onUpdated Callback triggered when fonts have been downloaded and loaded
     */
    fun setFontUrls(
        headingUrl: String?,
        paragraphUrl: String?,
        onUpdated: () -> Unit
    ) {
        CommonUtils.showLogs("[NorreTroManager] 🔗 === Setting Font URLs ===")
        CommonUtils.showLogs("[NorreTroManager]    Previous heading URL: ${this.headingUrl ?: "null"}")
        CommonUtils.showLogs("[NorreTroManager]    New heading URL: ${headingUrl ?: "null"}")
        CommonUtils.showLogs("[NorreTroManager]    Previous paragraph URL: ${this.paragraphUrl ?: "null"}")
        CommonUtils.showLogs("[NorreTroManager]    New paragraph URL: ${paragraphUrl ?: "null"}")

        // The old values are compared before they are overwritten. For example, (A, null) then (A,
        // B) counts as changed, while (null, null) twice does not.
        val urlsChanged = this.headingUrl != headingUrl || this.paragraphUrl != paragraphUrl
        this.headingUrl = headingUrl
        this.paragraphUrl = paragraphUrl

        if (urlsChanged) {
            CommonUtils.showLogs("[NorreTroManager] 🔄 Font URLs changed - triggering download")
            // launch returns at once, so setFontUrls does not wait; onUpdated fires later from the
            // coroutine.
            scope.launch {
                FontUpdateCoroutine(this@NorreTroManager, onUpdated).run()
            }
        } else {
            CommonUtils.showLogs("[NorreTroManager] ℹ️ Font URLs unchanged - no download needed")
            // Still trigger callback
            onUpdated()
        }
    }

    internal suspend fun downloadFontsIfNeeded() {
        CommonUtils.showLogs("[NorreTroManager] 📥 === Checking Font Download Status ===")
        // The directory lives in internal storage; mkdirs returning false because the directory
        // already exists is harmless.
        val fontsDir = File(context.filesDir, "dynamic_fonts")
        fontsDir.mkdirs()
        CommonUtils.showLogs("[NorreTroManager] 📁 Fonts directory: ${fontsDir.absolutePath}")

        // Download heading font if URL is provided
        headingUrl?.let { url ->
            CommonUtils.showLogs("[NorreTroManager] 🔍 Checking heading font: $url")
            if (!isFontDownloaded("heading_font", url)) {
                CommonUtils.showLogs("[NorreTroManager] ⬇️ Heading font not downloaded - starting download")
                // The file name is fixed per key, so a new URL for the same key downloads to the
                // same path.
                val headingFile = File(fontsDir, "heading_font.ttf")
                downloadFile(url, headingFile, "heading_font")
            } else {
                CommonUtils.showLogs("[NorreTroManager] ✅ Heading font already downloaded")
            }
        } ?: run {
            CommonUtils.showLogs("[NorreTroManager] ℹ️ No heading font URL provided")
        }

        // Download paragraph font if URL is provided
        paragraphUrl?.let { url ->
            CommonUtils.showLogs("[NorreTroManager] 🔍 Checking paragraph font: $url")
            if (!isFontDownloaded("paragraph_font", url)) {
                CommonUtils.showLogs("[NorreTroManager] ⬇️ Paragraph font not downloaded - starting download")
                val paragraphFile = File(fontsDir, "paragraph_font.ttf")
                downloadFile(url, paragraphFile, "paragraph_font")
            } else {
                CommonUtils.showLogs("[NorreTroManager] ✅ Paragraph font already downloaded")
            }
        } ?: run {
            CommonUtils.showLogs("[NorreTroManager] ℹ️ No paragraph font URL provided")
        }
    }

    /**
     * The result is true only when the stored URL equals url, a path is stored and that file still
     * exists. A changed URL or a deleted file therefore triggers a new download.
     */
    fun isFontDownloaded(fontKey: String, url: String): Boolean {
        val prefs = context.getSharedPreferences("font_cache_prefs", Context.MODE_PRIVATE)
        val cachedUrl = prefs.getString("${fontKey}_url", null)
        val filePath = prefs.getString(fontKey, null)
        return cachedUrl == url && filePath != null && File(filePath).exists()
    }

    /**
     * Exceptions from the download are logged and swallowed, so the other font and the rest of the
     * refresh still run.
     */
    private suspend fun downloadFile(url: String, targetFile: File, fontKey: String) {
        CommonUtils.showLogs("[NorreTroManager] ⬇️ === Downloading Font: $fontKey ===")
        CommonUtils.showLogs("[NorreTroManager]    URL: $url")
        CommonUtils.showLogs("[NorreTroManager]    Target file: ${targetFile.absolutePath}")
        try {
            withContext(Dispatchers.IO) {
                DownloadTask(url, this@NorreTroManager, targetFile, fontKey).run()
            }
        } catch (e: Exception) {
            CommonUtils.showLogs("[NorreTroManager] ❌ Error downloading font: $fontKey: ${e.message}")
        }
    }

    /**
     * Both files must exist for a true result; the stored URLs are not compared, so files for
     * older URLs still count.
     */
    fun hasCachedFonts(): Boolean {
        val prefs = context.getSharedPreferences("font_cache_prefs", Context.MODE_PRIVATE)
        val heading = prefs.getString("heading_font", null)
        val paragraph = prefs.getString("paragraph_font", null)
        return heading != null && File(heading).exists() &&
                paragraph != null && File(paragraph).exists()
    }

    /**
     * A missing key and a key mapped to null both yield Typeface.DEFAULT, which
     * FontUpdateCoroutine relies on to detect dynamic fonts.
     */
    fun getHeadingFont(): Typeface {
        val font = typefaces["heading_font"] ?: Typeface.DEFAULT
        CommonUtils.showLogs("[NorreTroManager] 🔤 Getting heading font: $font")
        return font
    }

    fun getParagraphFont(): Typeface {
        val font = typefaces["paragraph_font"] ?: Typeface.DEFAULT
        CommonUtils.showLogs("[NorreTroManager] 🔤 Getting paragraph font: $font")
        return font
    }

    /**
     * The stored URL is not compared with headingUrl. A missing file or any exception reading
     * preferences gives null.
     */
    fun getHeadingFontPath(): String? {
        return try {
            val prefs = context.getSharedPreferences("font_cache_prefs", Context.MODE_PRIVATE)
            val path = prefs.getString("heading_font", null)
            if (path != null && File(path).exists()) {
                CommonUtils.showLogs("[NorreTroManager] 📁 Heading font file found: $path")
                path
            } else {
                CommonUtils.showLogs("[NorreTroManager] ⚠️ Heading font file not found")
                null
            }
        } catch (e: Exception) {
            CommonUtils.showLogs("[NorreTroManager] ❌ Error getting heading font file path: ${e.message}")
            null
        }
    }

    /**
     * This behaves like getHeadingFontPath, using the "paragraph_font" preferences entry.
     */
    fun getParagraphFontPath(): String? {
        return try {
            val prefs = context.getSharedPreferences("font_cache_prefs", Context.MODE_PRIVATE)
            val path = prefs.getString("paragraph_font", null)
            if (path != null && File(path).exists()) {
                CommonUtils.showLogs("[NorreTroManager] 📁 Paragraph font file found: $path")
                path
            } else {
                CommonUtils.showLogs("[NorreTroManager] ⚠️ Paragraph font file not found")
                null
            }
        } catch (e: Exception) {
            CommonUtils.showLogs("[NorreTroManager] ❌ Error getting paragraph font file path: ${e.message}")
            null
        }
    }
}
