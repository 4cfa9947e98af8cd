// Stand-in for the vendor UI library (com.obvomex.baselibrary): the language picker. The app hands
// no list, so the stand-in lists the languages the platform knows (English name, own name, code) and
// marks the one the value names as selected; a tap asks the listener, which confirms or dismisses.
package com.obvomex.baselibrary.language

import android.content.Context
import android.util.AttributeSet
import com.obvomex.baselibrary.standin.RowList
import com.obvomex.baselibrary.standin.StandInColumn
import java.util.Locale

class AMSLanguageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandInColumn(context, attrs) {
    private class Language(val name: String, val title: String, val code: String)

    fun createLanguageView(v: AMSLanguageValue) {
        removeAllViews()
        button("←") { v.languageListener?.onLeftButtonClicked(v.titleBarLeftButton) }
        text(v.titleHeading)
        val languages = Locale.getAvailableLocales().map { it.language }.filter { it.isNotEmpty() }.distinct()
            .map { Locale(it) }
            .map { Language(it.getDisplayLanguage(Locale.ENGLISH), it.getDisplayLanguage(it), it.language) }
            .sortedBy { it.name }
        val list = RowList<Language>(context, { (if (it.name == v.selectedLanguage) "✓ " else "") + "${it.name} (${it.title})" }) { lang, _ ->
            v.languageListener?.onLanguageSelected(lang.name, lang.code, lang.title, {}) {
                v.selectedLanguage = lang.name
                createLanguageView(v)
            }
        }
        list.show(languages)
        addView(list)
    }
}
