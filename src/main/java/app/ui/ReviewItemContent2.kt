/*
 * Draws one card of a paged review list: for a given index it shows the reviewer name with an
 * optional verified label, then a rating bar with the numeric rating and the formatted creation
 * date, and finally the first line of the review text. Each visible string starts as the raw value
 * held in remembered Compose state. That state is handed to AMSLanguageUtils through a numbered
 * StateSetterAction, and each Text reads it on recomposition. Colours, the fallback font, the date
 * format and the verification switch all come from the ReviewsFragmentNew instance held in the
 * theme field.
 */
package app.ui

import android.text.Html
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import app.obrilix.android.network.models.reviews.ReviewDataItem
import app.theme.ComposeViewUtils
import app.theme.ShopUtils
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils

/**
 * The theme field supplies the colours, the fallback font, the date format and the verification
 * switch. The reviews field is the paged source that is read by position.
 */
internal class ReviewItemContent2(
    private val theme: ReviewsFragmentNew,
    private val reviews: LazyPagingItems<ReviewDataItem>
): @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ){
       // The bordered, rounded Column is emitted even when no item is loaded, so a placeholder
       // slot still takes up card padding and border.
       Column(
            modifier = Modifier
                .padding(start = 9.dp, top = 0.dp, end = 9.dp, bottom = 9.dp)
                .clip(RoundedCornerShape(10.dp))
                .border(
                    1.dp,
                    AMSThemeColorUtils.getProductDetailReviewBorderColor(),
                    shape = RoundedCornerShape(10.dp)
                )
                .background(theme.productItemBackColor),
            verticalArrangement = Arrangement.Top
        ) {
            // Indexing LazyPagingItems records the access, which lets paging load further pages. A
            // null result means the placeholder is not loaded yet, and the card stays empty.
            reviews[index]?.let { item ->


                Row(
                    modifier = Modifier
                        .padding(
                            start = 14.dp, top = 14.dp, end = 14.dp, bottom = 0.dp
                        ), horizontalArrangement = Arrangement.Start
                ) {
                    // The remembered value starts as the reviewer name, or an empty string when
                    // the name is null.
                    val name = remember { mutableStateOf(item.reviewer ?: "") }
                    // This call is made on every recomposition of the row, not only the first one.
                    AMSLanguageUtils.downloadLanguageModel(
                        item.reviewer ?: "",
                        StateSetterAction(name, 23)
                    )

                    Text(
                        name.value,
                        color = theme.productDetailPrimaryColor,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AMSFontUtils.getCurrentParagraphFont()?: theme.fontFamily
                    )

                    // The remembered value starts with the fixed "Verified" label. It is passed to
                    // the static-model variant, not to downloadLanguageModel.
                    val verifiedMsg = remember{ mutableStateOf("Verified") }

                    AMSLanguageUtils.downloadLanguageStaticModel(
                        "Verified",
                        StateSetterAction(verifiedMsg,24)
                    )

                    // The label shows only when the theme enables it and the review is verified.
                    // Otherwise an empty, padded Text keeps the row layout unchanged.
                    Text(
                        if(theme.verificationLabelEnabled && item.verified)verifiedMsg.value else "",
                        modifier = Modifier
                            .padding(
                                horizontal = 6.dp, vertical = 0.dp
                            ),
                        color = theme.productDetailSecondary2Color,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily =AMSFontUtils.getCurrentParagraphFont()?: theme.fontFamily
                    )
                }
                Row(
                    modifier = Modifier
                        .padding(
                            start = 14.dp, top = 11.3.dp, end = 14.dp, bottom = 0.dp
                        ), horizontalArrangement = Arrangement.Start
                ) {
                    // The rating is converted to Double for the bar. The same value is also shown
                    // as text beside it.
                    ComposeViewUtils.UnResponsiveRatingBar(0, item.rating.toDouble(), 1.dp)
                    // The rating becomes a string without formatting, for example 4 becomes "4".
                    val rating = remember { mutableStateOf("${item.rating}") }
                    AMSLanguageUtils.downloadLanguageModel(
                        "${item.rating}",
                        StateSetterAction(rating, 25)
                    )
                    Text(
                        rating.value, modifier = Modifier
                            .padding(
                                horizontal = 6.dp, vertical = 0.dp
                            ),
                        color = theme.productDetailSecondaryColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AMSFontUtils.getCurrentParagraphFont()?: theme.fontFamily
                    )
                    // The weighted spacer takes up the leftover width, which pushes the date to
                    // the end of the row.
                    Spacer(modifier = Modifier.weight(1f))


                    // The date format in the store defaults is converted by convertPhpDateFormat
                    // before formatting. The result is recomputed on each recomposition, outside
                    // remember.
                    val formattedDate = ShopUtils.formatDate(
                        item.date_created,
                        ShopUtils.convertPhpDateFormat(theme.defaultData.date_format)
                    )

                    // Only the first formatted date seeds this state, because remember has no
                    // keys.
                    val createdDate = remember {
                        mutableStateOf(formattedDate)
                    }

                    AMSLanguageUtils.downloadLanguageModel(
                        formattedDate, StateSetterAction(createdDate, 26)
                    )

                    Text(
                        createdDate.value,
                        color = theme.productDetailSecondary2Color,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AMSFontUtils.getCurrentParagraphFont()?: theme.fontFamily
                    )
                }
                Row(
                    modifier = Modifier
                        .padding(
                            start = 14.dp, top = 11.3.dp, end = 14.dp, bottom = 20.dp
                        ), horizontalArrangement = Arrangement.Start
                ) {

                    // A null review becomes an empty string, so the steps below never see null.
                    var reviewText = item.review ?: ""

                    // Strip paragraph tags and keep only the first line
                    reviewText = reviewText.replace("<p>", "").replace("</p>", "")

                    // Only the text before the first newline is kept. For example, "<p>Great
                    // fit</p>\n<p>Too long</p>" becomes "Great fit\nToo long" after stripping and
                    // then "Great fit" here.
                    if (reviewText.contains("\n")) {
                        reviewText = reviewText.substring(0, reviewText.indexOf("\n"))
                    }

                    // Html.fromHtml in compact mode turns the remaining tags and entities into
                    // plain text, for example "&amp;" into "&". toString drops any styling spans.
                    val reviewMsg = remember {
                        mutableStateOf(
                            Html.fromHtml(
                                reviewText, Html.FROM_HTML_MODE_COMPACT
                            ).toString()
                        )
                    }
                    // The same HTML conversion is repeated, so the text sent for language handling
                    // matches the initial state.
                    AMSLanguageUtils.downloadLanguageModel(
                        Html.fromHtml(
                            reviewText, Html.FROM_HTML_MODE_COMPACT
                        ).toString(), StateSetterAction(reviewMsg, 27)
                    )
                    // The displayed text comes from the state, not from reviewText.
                    Text(
                        reviewMsg.value,
                        color = theme.productDetailPrimaryColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AMSFontUtils.getCurrentParagraphFont()?: theme.fontFamily
                    )
                }
            }
        }
    }
}
