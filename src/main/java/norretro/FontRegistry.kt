package norretro

import android.content.Context
import android.graphics.Typeface
import java.io.File

/**
 * The downloaded fonts as the rest of the app reads them: listeners told when new fonts are in,
 * and the heading or paragraph typeface the manager has loaded.
 */
object FontRegistry {
    val fontUpdateListeners = mutableListOf<() -> Unit>()

    fun getTypeface(context: Context, isHeading: Boolean): Typeface {
        val manager = NorreTroManager.d(context)
        return if (isHeading) manager.getHeadingFont() else manager.getParagraphFont()
    }
}

/**
 * Loads the recorded font files into the manager's typefaces; a key whose file is missing or
 * unreadable is left out, so the getters fall back to the default typeface.
 */
internal fun loadFontsOnIo(manager: NorreTroManager) {
    val paths = mapOf("heading_font" to manager.getHeadingFontPath(), "paragraph_font" to manager.getParagraphFontPath())
    for ((key, path) in paths) {
        if (path == null || !File(path).exists()) continue
        try {
            manager.typefaces[key] = Typeface.createFromFile(path)
        } catch (e: RuntimeException) {
            manager.typefaces.remove(key)
        }
    }
}
