package app.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.obrilix.android.R
import com.obvomex.baselibrary.utils.AMSFontUtils

/**
 * Review screen heading in the paragraph font, or the review screen font when none is set.
 */
@Composable
fun ReviewTitleComposable(fragment: NewReviewFragmentNew) {
    Text(
        text = fragment.getString(R.string.all_reviews),
        color = fragment.secondaryColor,
        fontFamily = AMSFontUtils.getCurrentParagraphFont() ?: AMSFontUtils.getReviewScreenFont(),
        fontWeight = FontWeight.Medium
    )
}
