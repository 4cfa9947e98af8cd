package api.requests

class SubmitReviewCall(
    private val repository: ReviewApiHolder,
    private val reviewId: String,
    private val formData:  HashMap<String, String>
)  {
    /**
     * Sends the review form with default headers built by the holder.
     */
    suspend operator fun invoke() =
        repository.apiInterface.submitReview(reviewId, formData, repository.buildHeaders())
}
