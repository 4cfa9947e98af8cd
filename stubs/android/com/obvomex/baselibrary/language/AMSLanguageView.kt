// Stand-in for the vendor UI library (com.obvomex.baselibrary): the language picker. The app hands
// no list, so the stand-in lists the languages the app can apply (ShopUtils.buildLanguageList: name,
// own name, code) and marks the one the value names as selected; a tap asks the listener, which
// confirms or dismisses.
package com.obvomex.baselibrary.language

import android.content.Context
import android.util.AttributeSet
import app.theme.ShopUtils
import com.obvomex.baselibrary.standin.RowList
import com.obvomex.baselibrary.standin.StandInColumn

class AMSLanguageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandInColumn(context, attrs) {
    private class Language(val name: String, val title: String, val code: String)

    fun createLanguageView(v: AMSLanguageValue) {
        removeAllViews()
        button("←") { v.languageListener?.onLeftButtonClicked(v.titleBarLeftButton) }
        text(v.titleHeading)
        val languages = ShopUtils.buildLanguageList().map { Language(it.name, it.title, it.code) }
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
