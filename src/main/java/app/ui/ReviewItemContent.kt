/*
 * Draws one review card for a lazy list item: the review at the given index appears as a rounded,
 * bordered column with three rows (reviewer and verified label, rating and date, and the first
 * line of the review text). Each visible string sits in remembered state that starts as the
 * untranslated text, and a language utility gets a remembered setter so it can replace that text.
 * Colours, the fallback font, the verification flag and the date format all come from the fragment
 * passed as styles.
 */
package app.ui

import android.text.Html

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.obrilix.android.network.models.reviews.ReviewDataItem

import app.theme.ComposeViewUtils
import app.theme.ShopUtils

import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils

class ReviewItemContent(
    private val reviews: List<ReviewDataItem>,
    private val styles: ReviewsFragmentNew,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from the lazy list and must be within reviews, or the list lookup
        // throws.
        val reviewItem = reviews[index]
        val contentModifier = Modifier.padding(start = 9.dp, top = 0.dp, end = 9.dp, bottom = 9.dp)
        // Padding comes before clip and border, so the 9dp gap lies outside the rounded outline,
        // and the later background is clipped to the same rounded shape.
        val itemModifier = contentModifier.clip(RoundedCornerShape(10.dp)).border(
            1.dp,
            AMSThemeColorUtils.getProductDetailReviewBorderColor(),
            RoundedCornerShape(10.dp)
        )
        Column(modifier = itemModifier.background(styles.productItemBackColor)) {
            Row(modifier = Modifier.padding(start = 14.dp, top = 14.dp, end = 14.dp, bottom = 0.dp)) {
                // Each text starts untranslated; the language model callback replaces it once ready.
                val name = remember { mutableStateOf(reviewItem.reviewer ?: "") }
                AMSLanguageUtils.downloadLanguageModel(
                    reviewItem.reviewer ?: "",
                    remember { { value: String -> name.value = value } }
                )
                // The current paragraph font wins when present, and the fragment's font family is
                // the fallback; each text below repeats this lookup.
                val fontFamily =
                    AMSFontUtils.getCurrentParagraphFont()
                        ?: styles.fontFamily
                Text(
                    text = name.value,
                    color = styles.productDetailPrimaryColor,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = fontFamily
                )
                val verified = remember { mutableStateOf("Verified") }
                AMSLanguageUtils.downloadLanguageStaticModel(
                    "Verified",
                    remember { { value: String -> verified.value = value } }
                )
                // The label shows only when the fragment enables it and the review is verified;
                // otherwise an empty string is drawn, which still keeps its 6dp horizontal
                // padding.
                val text =
                    if (styles.verificationLabelEnabled && reviewItem.verified) verified.value else ""
                val verifiedFontFamily =
                    AMSFontUtils.getCurrentParagraphFont()
                        ?: styles.fontFamily
                Text(
                    text = text,
                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 0.dp),
                    color = styles.productDetailSecondaryColor,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = verifiedFontFamily
                )
            }
            Row(modifier = Modifier.padding(start = 14.dp, top = 11.3.dp, end = 14.dp, bottom = 0.dp)) {
                // The bar draws the rating as a double, and the text next to it shows the same
                // rating as a string.
                ComposeViewUtils.UnResponsiveRatingBar(
                    0,
                    reviewItem.rating.toDouble(),
                    1.dp
                )
                val rating = remember { mutableStateOf(reviewItem.rating.toString()) }
                AMSLanguageUtils.downloadLanguageModel(
                    reviewItem.rating.toString(),
                    remember { { value: String -> rating.value = value } }
                )
                val ratingFontFamily =
                    AMSFontUtils.getCurrentParagraphFont()
                        ?: styles.fontFamily
                Text(
                    text = rating.value,
                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 0.dp),
                    color = styles.productDetailSecondary2Color,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = ratingFontFamily
                )
                // The weighted spacer takes the leftover width, which pushes the date to the end
                // edge of the row.
                Spacer(modifier = Modifier.weight(1f))
                // The fragment's date_format goes through convertPhpDateFormat before date_created
                // is formatted with it; the result is the starting value of the date state.
                val formattedDate =
                    ShopUtils.formatDate(
                        reviewItem.date_created,
                        ShopUtils.convertPhpDateFormat(
                            styles.defaultData.date_format
                        )
                    )
                val date = remember { mutableStateOf(formattedDate) }
                AMSLanguageUtils.downloadLanguageModel(
                    formattedDate,
                    remember { { value: String -> date.value = value } }
                )
                val dateFontFamily =
                    AMSFontUtils.getCurrentParagraphFont()
                        ?: styles.fontFamily
                Text(
                    text = date.value,
                    color = styles.productDetailSecondaryColor,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = dateFontFamily
                )
            }
            Row(modifier = Modifier.padding(start = 14.dp, top = 11.3.dp, end = 14.dp, bottom = 20.dp)) {
                // A null review becomes empty, and paragraph tags are removed first: for example,
                // "<p>Great fit\nThanks</p>" becomes "Great fit\nThanks", and the cut below leaves
                // "Great fit".
                var reviewText =
                    (reviewItem.review ?: "").replace("<p>", "")
                        .replace("</p>", "")
                // Only the first line of the review is shown.
                if (reviewText.contains("\n")) {
                    reviewText = reviewText.substring(
                        0,
                        reviewText.indexOf("\n")
                    )
                }
                val review = remember {
                    // Any remaining HTML markup and entities are turned into plain text by
                    // Html.fromHtml before display.
                    mutableStateOf(Html.fromHtml(reviewText, 63).toString())
                }
                // The plain text is worked out again on each composition and passed to the
                // language utility as the source string.
                AMSLanguageUtils.downloadLanguageModel(
                    Html.fromHtml(reviewText, 63).toString(),
                    remember { { value: String -> review.value = value } }
                )
                Text(
                    text = review.value,
                    color = styles.productDetailPrimaryColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AMSFontUtils.getCurrentParagraphFont()
                        ?: styles.fontFamily
                )
            }
        }
    }
}
