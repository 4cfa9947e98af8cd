/*
 * Draws the write-new review heading in the fragment's secondaryColor at medium weight. It uses
 * the current paragraph font, or the review screen font when that is null.
 */
package app.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.obrilix.android.R
import com.obvomex.baselibrary.utils.AMSFontUtils

@Composable
fun ReviewTitleContent2(fragment: NewReviewFragmentNew)
{
    Text(
        text = fragment.getString(R.string.write_new), color = fragment.secondaryColor,
        fontWeight = FontWeight.Medium,
        fontFamily = AMSFontUtils.currentParagraphFont ?: AMSFontUtils.reviewScreenFont
    )
}
