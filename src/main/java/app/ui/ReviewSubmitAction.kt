/*
 * Validates the review form on submit and, when every check passes, shows the progress bar and
 * posts the review through the fragment's PagedSearchViewModel. Form values are read from Compose
 * states and Ref flags when invoke runs, so the latest input is used. Checks run in a fixed order,
 * and the first failure shows one toast and stops.
 */
package app.ui

import android.util.Patterns
import android.view.View
import androidx.compose.runtime.MutableState
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentNewReviewNewBinding
import app.obrilix.android.network.ApiData
import app.theme.hideKeyboard
import app.theme.showToast
import app.viewmodels.PagedSearchViewModel
import app.viewmodels.load
import kotlin.jvm.internal.Ref

// ===== LAMBDA CLASS =====
class ReviewSubmitAction(val fragment: NewReviewFragmentNew, val ratingState: MutableState<Int>, val anonymousFlag: Ref.BooleanRef, val nameState: MutableState<String>, val profileEmailFlag: Ref.BooleanRef, val emailState: MutableState<String>, val reviewState: MutableState<String>) : () -> Unit  {
    override fun invoke() {
      var rating = ratingState.value
                    val anonymous = anonymousFlag.element
                    val name = nameState.value
                    val hasProfileEmail = profileEmailFlag.element
                    val email = emailState.value
                    val review = reviewState.value
                    // The keyboard is hidden before validation, so it closes whether or not a
                    // toast follows.
                    fragment.hideKeyboard()

                    // A rating of 0 means none was picked, and it blocks only when
                    // isReviewRatingRequired is set. For example, rating 0 with the flag off falls
                    // through to the review check.
                    if (fragment.isReviewRatingRequired && rating == 0) {
                        fragment.showToast(fragment.getString(R.string.please_select_product_rating))
                    } else if (review.isEmpty()) {
                        fragment.showToast(fragment.getString(R.string.please_enter_product_review))
                    } else if (!anonymous && name.isEmpty()) {
                        fragment.showToast(fragment.getString(R.string.please_enter_product_review_name))
                    } else if (!hasProfileEmail && email.isEmpty()) {
                        fragment.showToast(fragment.getString(R.string.please_enter_product_review_email))
                    } else if (hasProfileEmail || Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        (fragment.binding as FragmentNewReviewNewBinding).progressBar.visibility = View.VISIBLE

                        val viewModel = fragment.viewModel as PagedSearchViewModel
                        viewModel.load(
                                fragment.defaultData.api_version_info?.api_ams_wc_post_product_reviews?.apiUrl!!,
                                HashMap<String, Any>().apply {
                                    put("review", review)
                                    // Without a productId on the fragment, the selected product's
                                    // id is used, or 0L when none has been set.
                                    if (fragment.productId == null) {
                                        put(
                                            "product_id",
                                            if (ApiData.getInstance().isSelectedProductInitialized())
                                                ApiData.getInstance().getSelectedProduct().first.id
                                            else 0L)
                                    } else put("product_id", fragment.productId!!)

                                    put("reviewer_email", email)

                                    // Rating is sent only when ratings are enabled. Reviewer is
                                    // always sent, as an empty string for anonymous reviews with
                                    // no name.
                                    if (fragment.isReviewRatingEnabled) {
                                        put("rating", rating)
                                    }
                                    put("reviewer", name)

                                }
                        )
                    } else {
                        fragment.showToast(fragment.getString(R.string.invalid_email_address))
                    }
    }
}
