/*
 * Holds three avatar URL strings for a reviewer.
 */
package app.obrilix.android.network.models.submitReview

data class ReviewerAvatarUrls(
    val `24`: String,
    val `48`: String,
    val `96`: String
)
