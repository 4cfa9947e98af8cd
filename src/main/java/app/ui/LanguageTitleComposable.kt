/*
 * Shows the Language heading on the edit-profile screen. The title state starts as the local
 * string, and a remembered StateSetter writes the translation into that state when
 * downloadLanguageStaticModel delivers it, so the Text recomposes with the new value.
 */
package app.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight
import app.obrilix.android.R
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils

internal class LanguageTitleComposable(
    private val fragment: EditProfileFragmentCompose
) {
    @Composable
    operator fun invoke() {

        val translatedTitle = remember { mutableStateOf(fragment.getString(R.string.ams_language)) }
        AMSLanguageUtils.downloadLanguageStaticModel(fragment.getString(R.string.ams_language), remember {
            @Suppress("UNCHECKED_CAST")
            StateSetter(translatedTitle as MutableState<Any?>, 29)
        })
        // The font falls back to the review-screen font when no paragraph font is set.
        Text(
            text = translatedTitle.value,
            color = fragment.secondaryColor,
            fontFamily = AMSFontUtils.getCurrentParagraphFont() ?: AMSFontUtils.reviewScreenFont,
            fontWeight = FontWeight.Medium
        )
    }

}
