/*
 * Observer for ForgotPasswordFragment whose kind selects its role: kind 0 handles the result of
 * the password-reset request, and the other kinds show a short toast with the translated message.
 * A success closes the fragment, and a failure shows a generic error; both pass their message to
 * AMSLanguageUtils with a new ResultObserver as the callback.
 */
package app.ui

import android.view.View
import android.widget.Toast
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentForgotPasswordComposeBinding
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.forgotPassword.ForgotPasswordData
import app.obrilix.android.ui.activities.HomeActivity
import com.obvomex.baselibrary.utils.AMSLanguageUtils

class ResultObserver(
    private val owner: ForgotPasswordFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
            val result = it as Resource<*>?
            if (result != null) {
                // The progress bar is hidden for every non-null result, including results that are
                // neither Success nor Failure.
                val progressBar = (owner.binding as FragmentForgotPasswordComposeBinding).progressBar
                progressBar.visibility = View.GONE
                when (result) {
                    is Resource.Success -> {
                            // A null server message becomes an empty string before translation.
                            AMSLanguageUtils.downloadLanguageModel(
                                (result.value as ForgotPasswordData).message ?: "",
                                ResultObserver(owner, 1)
                            )
                        // Inside HomeActivity the fragment is removed through the activity's own
                        // method; in any other activity a back press is dispatched instead.
                        if (owner.requireActivity() is HomeActivity) {
                            (owner.requireActivity() as HomeActivity).removeFragment(owner)
                        } else {
                            owner.requireActivity().onBackPressedDispatcher.onBackPressed()
                        }
                    }
                    is Resource.Failure -> {
                            val fallbackMessage = owner.getString(R.string.error_unknown)
                            AMSLanguageUtils.downloadLanguageModel(fallbackMessage, ResultObserver(owner, 2))
                    }
                }
            }
            }
            1 -> {
            // The translation callback can arrive after the fragment has been removed, so the
            // toast is skipped when the fragment is no longer added, which keeps requireContext
            // from throwing.
            if (owner.isAdded) {
                Toast.makeText(owner.requireContext(), it as String, android.widget.Toast.LENGTH_SHORT)
                    .show()
            }
            }
            else -> {
            if (owner.isAdded) {
                Toast.makeText(owner.requireContext(), it as String, android.widget.Toast.LENGTH_SHORT)
                    .show()
            }
            }
        }
    }
}
