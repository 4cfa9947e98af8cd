package norretro

import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads one font file with the manager's client and records it under fontKey in
 * "font_cache_prefs" (the path under fontKey, the source URL under "<fontKey>_url"), which is what
 * isFontDownloaded and the font path getters read back. Run it off the main thread.
 */
internal class DownloadTask(
    private val url: String,
    private val manager: NorreTroManager,
    private val targetFile: File,
    private val fontKey: String
) : Runnable {
    override fun run() {
        val request = Request.Builder().url(url).build()
        manager.httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            val body = response.body ?: throw IOException("Empty body for $url")
            targetFile.outputStream().use { out -> body.byteStream().copyTo(out) }
        }
        manager.context.getSharedPreferences("font_cache_prefs", android.content.Context.MODE_PRIVATE)
            .edit()
            .putString(fontKey, targetFile.absolutePath)
            .putString("${fontKey}_url", url)
            .apply()
    }
}
