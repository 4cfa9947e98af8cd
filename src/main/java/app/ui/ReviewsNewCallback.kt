/*
 * Handles three event kinds for ReviewsFragmentNew, picked by type. Type 0 takes a product id and
 * refetches ratings and reviews when it matches the fragment's. Type 1 takes the rating resource,
 * and any other type takes the reviews resource. Compose content is set only once ratingData
 * exists: mode 0 from the rating path, mode 1 from the reviews path.
 */
package app.ui

import android.view.View
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.reviewRating.ReviewRatingData
import app.viewmodels.PagedSearchViewModel

class ReviewsNewCallback(val fragment: ReviewsFragmentNew, val type: Int) : Function1<Any?, Unit> {
    public final override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val l = (p1 as Long?)
                if (fragment.getProductId() == l) {
                    fragment.reviewsRefreshing = true
                    (fragment.getViewModel() as PagedSearchViewModel).params.put("timestamp", System.currentTimeMillis())
                    fragment.fetchStarRatings()
                    fragment.fetchReviews()
                }
            }
            1 -> {
                val resource1 = (p1 as Resource<*>)
                if (resource1 is Resource.Success) {
                    fragment.getBinding().progressBar.setVisibility(View.GONE)
                    val data2 = resource1.value as ReviewRatingData
                    fragment.ratingData = data2
                    fragment.reviewsRequested = false
                    fragment.getBinding().composeLayout.setContent { ReviewsComposable(fragment, data2, 0) }
                    // reviewsRefreshing is cleared only on success. A failed rating request hides
                    // the progress bar but leaves the flag set.
                    fragment.reviewsRefreshing = false
                } else {
                    fragment.getBinding().progressBar.setVisibility(View.GONE)
                }
            }
            else -> {
                val resource = (p1 as Resource<*>)
                when (resource) {
                    is Resource.Success -> {
                        // If reviews arrive before the rating, they stay in fragment.reviews. No
                        // content is set until a rating success composes the screen through type
                        // 1.
                        val data = resource.value as List<Nothing>
                        fragment.reviews = data
                        val rating = fragment.ratingData
                        // The screen is only composed once the rating summary is available
                        if (rating != null) {
                            fragment.reviewsRequested = false
                            fragment.getBinding().composeLayout.setContent { ReviewsComposable(fragment, rating, 1) }
                        }
                    }
                    is Resource.Failure -> {
                    }
                }
            }
        }
    }
}
