/*
 * Binds one row of a product-details list to its view. Kind 0 fills a review card from a
 * ReviewDataItem, and any other kind fills an attribute row from an Attribute. Colours come from
 * the fragment's theme fields, the verified label from its settingsData and the date pattern from
 * its defaultData, so these must be set before rows are bound. After the text is written, each
 * string is also passed to AMSLanguageUtils.downloadLanguageModel with a TextSetter2 for its view.
 * position and items are not read.
 */
package app.ui

import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import app.obrilix.android.R
import app.obrilix.android.network.models.asyncDashboard.Attribute
import app.obrilix.android.network.models.reviews.ReviewDataItem
import app.theme.ShopUtils
import app.theme.hide
import app.theme.isNonEmpty
import app.theme.parseFormattedDouble
import app.theme.setVisible
import app.theme.stripHtml
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.google.android.material.card.MaterialCardView

/**
 * kind is fixed per instance and picks the row type; data is cast to ReviewDataItem for 0 and to
 * Attribute otherwise, so a mismatched item throws ClassCastException.
 */
class ReviewClickListener(val fragment: ProductDetailsFragment, val kind: Int) : Function4<@ParameterName("position") Int, @ParameterName("data") Any, @ParameterName("items") List<Any>, @ParameterName("view") View, Unit> {
    override fun invoke(position: Int, data: Any, items: List<Any>, view: View) {
        when (kind) {
            0 -> {
        val reviewMaterialCardView = view.findViewById<MaterialCardView>(R.id.productReviewMaterialCardView)
        val reviewerTextView = view.findViewById<TextView>(R.id.productReviewerTextView)
        val reviewVerifiedTextView = view.findViewById<TextView>(R.id.reviewVerifiedTextView)
        val reviewRatingBar = view.findViewById<RatingBar>(R.id.productReviewRatingBar)
        val productReviewDateTextView = view.findViewById<TextView>(R.id.productReviewDateTextView)
        val productReviewTextView = view.findViewById<TextView>(R.id.productReviewTextView)
        val productReviewRatingTextView = view.findViewById<TextView>(R.id.productReviewRatingTextView)
        // The fragment's Compose Color fields are converted to ARGB ints for the View widgets.
        reviewerTextView.setTextColor(fragment.titleColor.toArgb())
        reviewVerifiedTextView.setTextColor(fragment.iconColor.toArgb())
        productReviewDateTextView.setTextColor(fragment.iconColor.toArgb())
        productReviewTextView.setTextColor(fragment.titleColor.toArgb())
        productReviewRatingTextView.setTextColor(fragment.accentColor.toArgb())
        reviewMaterialCardView.setBackgroundColor(fragment.backColor.toArgb())
        reviewMaterialCardView.setStrokeColor(AMSThemeColorUtils.getProductDetailReviewBorderColor().toArgb())
        val reviewer = (data as ReviewDataItem).reviewer
        reviewerTextView.text = reviewer
        // The label shows only when this setting's value is the String "yes" and the review is
        // verified; it is hidden when no such setting is found.
        var verifiedData = fragment.settingsData?.filter { data1 ->
            data1.id == "woocommerce_review_rating_verification_label"
        }
        if (verifiedData.isNonEmpty()) {
            val value = verifiedData!!.first().value
            reviewVerifiedTextView.setVisible(value is String && value == "yes" && (data as ReviewDataItem).verified)
        } else {
            reviewVerifiedTextView.hide()
        }
        // After this cast data is smart-cast, so the reads below need no further cast.
        reviewRatingBar.rating = (data as ReviewDataItem).rating
        val date = data.date_created
        // The store's PHP-style date_format is converted first and then used to format
        // date_created.
        val formattedDate = ShopUtils.formatDate(date, ShopUtils.convertPhpDateFormat(fragment.defaultData.date_format))
        productReviewDateTextView.text = formattedDate
        val review = data.review
        productReviewRatingTextView.text = data.rating.toString().parseFormattedDouble("%.1f").toString()
        // A null review becomes empty. Only the text before the first newline is shown:
        // "<p>Great\nbuy</p>" becomes "Great\nbuy", and "Great" goes to stripHtml.
        var content = (review ?: "").replace("<p>", "").replace("</p>", "")
        if (content.contains("\n")) {
            val indexOf = content.indexOf("\n")
            productReviewTextView.text = content.substring(0, indexOf).stripHtml()
        } else {
            productReviewTextView.text = content.stripHtml()
        }
        val amsFontUtils = AMSFontUtils
        // Typefaces change only when dynamic fonts are on and a paragraph typeface exists;
        // otherwise the layout's fonts stay.
        if (amsFontUtils.hasDynamicFonts && amsFontUtils.currentParagraphTypeface != null) {
            reviewerTextView.typeface = amsFontUtils.currentParagraphTypeface!!
            reviewVerifiedTextView.typeface = amsFontUtils.currentParagraphTypeface!!
            productReviewDateTextView.typeface = amsFontUtils.currentParagraphTypeface!!
            productReviewTextView.typeface = amsFontUtils.currentParagraphTypeface!!
            productReviewRatingTextView.typeface = amsFontUtils.currentParagraphTypeface!!
        }
        //Language update
        AMSLanguageUtils.downloadLanguageModel(reviewer ?: "", TextSetter2(reviewerTextView, 3))
        // Each string written above is passed again with a TextSetter2 bound to the same view.
        AMSLanguageUtils.downloadLanguageModel(formattedDate, TextSetter2(productReviewDateTextView, 4))
        // The review is cut at the first newline again, so the same text that is shown is sent.
        if (content.contains("\n")) {
            val indexOf = content.indexOf("\n")
            AMSLanguageUtils.downloadLanguageModel(content.substring(0, indexOf).stripHtml(), TextSetter2(productReviewTextView, 5))
        } else {
            AMSLanguageUtils.downloadLanguageModel(content.stripHtml(), TextSetter2(productReviewTextView, 6))
        }
            }
            else -> {
        val attributeData = data as Attribute
        val propertyNameTextView = view.findViewById<TextView>(R.id.propertyNameTextView)
        val propertyDataComposeView = view.findViewById<ComposeView>(R.id.propertyDataComposeView)
        propertyNameTextView.setTextColor(fragment.titleColor.toArgb())
        var name = ""
        // name may be an Int or a String; an Int such as 42 becomes "42", and any other type
        // leaves name empty.
        if (attributeData.name is Int) {
            name = (attributeData.name as Int).toString()
        } else if (attributeData.name is String) {
            name = attributeData.name.toString()
        }
        propertyDataComposeView.setContent { fragment.createVariationAttributeLayout(attributeData) }
        // name is never assigned to propertyNameTextView directly; it reaches that view only
        // through this call and its TextSetter2.
        AMSLanguageUtils.downloadLanguageModel(name, TextSetter2(propertyNameTextView, 9))
            }
        }
    }
}
