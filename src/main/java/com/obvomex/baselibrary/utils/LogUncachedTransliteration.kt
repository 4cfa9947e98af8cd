/*
 * Logs a transliteration result at debug level, then hands the transliterated text to the
 * callback.
 */
package com.obvomex.baselibrary.utils

import android.util.Log

suspend fun logUncachedTransliteration(name: String, transliterated: String, callback: (String) -> Unit) {
    Log.d("Transliteration", "✅ Result (uncached): '$name' -> '$transliterated'")
    callback(transliterated)
}
