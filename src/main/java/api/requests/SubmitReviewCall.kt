/*
 * Submits review fields for reviewId when invoked; submitReview takes formData before headers,
 * unlike every other call in this package.
 */
package api.requests

import app.obrilix.android.network.models.submitReview.SubmitReviewData

class SubmitReviewCall(
    private val repository: ReviewApiHolder,
    private val reviewId: String,
    private val formData:  HashMap<String, String>
) : suspend () -> SubmitReviewData? {
    override suspend fun invoke() =
        repository.apiInterface.submitReview(reviewId, formData, repository.buildHeaders())
}
