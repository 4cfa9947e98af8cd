/*
 * Handles profile screen results by id: 0 shows a version label, 1 stores the screen title, 2
 * shows a toast, 3 applies a logout result, and any other id saves a countries list. On logout
 * success it clears the stored session keys, marks logout complete in the view model and rebuilds
 * the Compose content; on failure it toasts the server message when there is one. Like the other
 * result handlers, each id expects a specific argument type and casts it unchecked.
 */
package app.ui

import android.view.View
import android.widget.Toast
import app.common.StorageUtils
import app.common.UnexpectedResourceException
import app.obrilix.android.databinding.FragmentProfileComposeBinding
import app.obrilix.android.network.API
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.countries.Countries

class ProfileResultCallback(val fragment: ProfileFragmentCompose, val id: Int) : (Any?) -> Unit {
    override operator fun invoke(p1: Any?) {
        if (id == 0) {
            // The label is the title, a space, then API.APP_CODE_VERSION.
            val title = p1 as String

            (fragment.getBinding() as FragmentProfileComposeBinding).tvVersionName.text =
                "$title ${API.APP_CODE_VERSION}"
            return
        }
        if (id == 1) {
            val title = p1 as String
            fragment.screenTitle = title

            return
        }
        if (id == 2) {
            val message = p1 as String
            Toast.makeText(
                fragment.requireContext(),
                message,
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // Logout result
        if (id == 3) {
            // A null resource is ignored and leaves the progress bar as it was; any non-null
            // result hides the bar first.
            val resource = p1 as Resource<*>?

            if (resource != null) {
                (fragment.getBinding() as FragmentProfileComposeBinding).progressBar.visibility =
                    View.GONE
                if (resource is Resource.Success<*>) {
                    // Clear the stored session
                    StorageUtils.putBoolean(
                        fragment.requireContext(),
                        "isLoggedIn",
                        false
                    )
                    // After isLoggedIn is set false, the login data, profile data and wish list
                    // entries are removed from storage.
                    StorageUtils.remove(fragment.requireContext(), "login_data")
                    StorageUtils.remove(
                        fragment.requireContext(),
                        "user_profile_data"
                    )
                    StorageUtils.remove(fragment.requireContext(), "wish_list")
                    // logoutCompleted is set before the content is rebuilt, so createProfileView
                    // runs after the flag has changed.
                    fragment.profileViewModel.logoutCompleted.setValue(true)
                    (fragment.getBinding() as FragmentProfileComposeBinding).composeView.setContent { fragment.createProfileView() }
                } else if (resource is Resource.Failure) {
                    val message = resource.errorBody?.message
                    // A null or empty message shows nothing; the toast also needs the fragment
                    // still added, since requireContext throws once it is detached.
                    if (message != null && message.length != 0) {
                        val value = resource.errorBody?.message.toString()
                        if (fragment.isAdded()) {
                            Toast.makeText(
                                fragment.requireContext(),
                                value,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    // Resource states other than Success and Failure throw instead of being
                    // ignored.
                    throw UnexpectedResourceException(0)
                }
            }
            return
        }

        // Countries result
        val result = p1 as Resource<*>?
        if (result is Resource.Success<*>) {
            // Only a Success result saves countries; null, failure or other states are skipped
            // silently, and the value is cast unchecked to a list of Countries.
            ApiData.getInstance()
                .setCountries(fragment.requireContext(), result.value as List<Countries>?)
        }
    }
}
