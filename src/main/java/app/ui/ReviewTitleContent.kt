/*
 * Shows the write_your_review string as a medium-weight heading in the fragment's secondary color.
 * It uses the paragraph font or, when that is null, the review screen font.
 */
package app.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.obrilix.android.R
import com.obvomex.baselibrary.utils.AMSFontUtils

@Composable
fun ReviewTitleContent(
    fragment: NewReviewFragmentNew
) {
    Text(
        text = fragment.getString(R.string.write_your_review),
        color = fragment.secondaryColor,
        fontWeight = FontWeight.Medium,
        fontFamily = AMSFontUtils.getCurrentParagraphFont()
            ?: AMSFontUtils.getReviewScreenFont()
    )
}
