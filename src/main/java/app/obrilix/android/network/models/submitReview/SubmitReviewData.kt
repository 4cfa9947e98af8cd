/*
 * Carries one review record's fields as plain values, with its links and reviewer avatar URLs as
 * nested objects.
 */
package app.obrilix.android.network.models.submitReview

data class SubmitReviewData(
    val _links: Links,
    val date_created: String,
    val date_created_gmt: String,
    val id: Int,
    val product_id: Long,
    val product_name: String,
    val product_permalink: String,
    val rating: Int,
    val review: String,
    val reviewer: String,
    val reviewer_avatar_urls: ReviewerAvatarUrls,
    val reviewer_email: String,
    val status: String,
    val verified: Boolean
)
