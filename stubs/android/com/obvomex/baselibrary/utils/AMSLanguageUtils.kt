// Stand-in for the vendor UI library (com.obvomex.baselibrary): label translation. No on-device translation
// model can be had here, so a label is translated only through the app's `custom_translations`
// (map language -> (text -> translation)) for the chosen language; any other text is handed back unchanged.
package com.obvomex.baselibrary.utils

import android.content.Context

object AMSLanguageUtils {
    /** The app's `custom_translations`: language code -> (source text -> translated text). */
    var customTranslationMap: Map<String, Map<String, String>>? = null
    /** Keys of the static labels last loaded by a screen. */
    var languageKeyList: String? = null

    private var downloadedLanguage = ""
    private var sourceLanguage = "en"
    private var languageEnabled = false
    private var autoTranslateEnabled = false

    /** Nothing to prepare: there is no translation model, labels come from [customTranslationMap]. */
    fun init(context: Context) {}

    /** The language chosen for the app's labels. */
    fun setDownloadedLanguage(code: String) { downloadedLanguage = code }
    fun setSourceLanguage(code: String) { sourceLanguage = code }
    fun setLanguageEnabled(enabled: Boolean) { languageEnabled = enabled }
    fun setAutoTranslateEnabled(enabled: Boolean) { autoTranslateEnabled = enabled }
    /** Forgets the translations held (the app sets them again with its next default data). */
    fun clearLanguageTable() { customTranslationMap = null }

    /** [text] in the chosen language (the source language until one is chosen), else [text] itself. */
    private fun translate(text: String): String =
        customTranslationMap?.get(downloadedLanguage.ifEmpty { sourceLanguage })?.get(text) ?: text

    /** A label from the app's resources. */
    fun downloadLanguageStaticModel(staticText: String, callback: (String) -> Unit) = callback(translate(staticText))

    /** For callbacks typed as functions returning a value (ignored). */
    @JvmName("downloadLanguageStaticModelAny")
    fun downloadLanguageStaticModel(staticText: String, callback: (String) -> Any?) { callback(translate(staticText)) }

    /** Answer of the event-style lookup: eventStatus "success" with the text in data.translatedContent.text. */
    class TranslationEvent(val eventStatus: String, val data: Data?) {
        class Data(val translatedContent: Content?)
        class Content(val text: String?)
    }

    /**
     * A label from the app's resources, answered as a [TranslationEvent]. Called with named arguments only;
     * the callback comes first so that positional calls `(text) { }` never pick this form.
     */
    @JvmName("downloadLanguageStaticModelEvent")
    fun downloadLanguageStaticModel(dynamicString: (TranslationEvent) -> Unit, languageKey: String) =
        dynamicString(TranslationEvent("success", TranslationEvent.Data(TranslationEvent.Content(translate(languageKey)))))

    /** A label that came from the store. */
    fun downloadLanguageModel(modelName: String, callback: (String) -> Unit) = callback(translate(modelName))

    fun downloadLanguageModelWithSourceString(text: String?, sourceLanguage: String, callback: (String) -> Unit) =
        callback(translate(text ?: ""))

    fun downloadLanguageModelIfNeeded(text: String, callback: (String) -> Any?) {
        if (autoTranslateEnabled) callback(translate(text)) else callback(text)
    }

    /**
     * Answers (needs translation, source language). Without a language identifier the text is taken
     * to be in the source language; it needs translation when auto-translate is on and another
     * language is chosen.
     */
    fun identifyLanguage(text: String?, callback: (Pair<Boolean, String?>) -> Any?) {
        val needs = languageEnabled && autoTranslateEnabled && !text.isNullOrEmpty() &&
            downloadedLanguage.isNotEmpty() && downloadedLanguage != sourceLanguage
        callback(Pair(needs, sourceLanguage))
    }

    /** Runs [callback] once the language [code] is ready; labels come from the app's table, so it is ready at once. */
    fun isLanguageAlreadyDownloaded(code: String?, callback: () -> Unit) {
        callback()
    }
}
