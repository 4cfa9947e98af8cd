/*
 * Reacts to profile-related events on the profile screen, with behaviour chosen by kind. Kinds 0,
 * 1 and 3 reload cached data through ApiData and refresh the header, and kinds 0 and 3 also
 * refresh section visibility. Kind 2 applies a profile network result, and any other kind stores a
 * country list.
 */
package app.ui

import android.content.Context
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.userProfile.UserProfileData
import com.google.gson.Gson

class ProfileLoadCallback(own: app.ui.ProfileFragment, kind: Int) : (Any?) -> Unit {
    private val t = own
    private val k = kind
    override fun invoke(p0: Any?) { when (k) {
        0 -> {
            val it = p0 as Boolean
            t.userProfileData = ApiData.getInstance().getUserProfileData(t.requireContext())
            // Kind 0 sets the logged-in flag directly, whereas kind 3 reads it from preferences.
            t.isLoggedIn = true
            t.updateSectionVisibility()
            t.updateUserHeader()
            Unit
        }
        1 -> {
            val it = p0 as Boolean
            t.userProfileData = ApiData.getInstance().getUserProfileData(t.requireContext())
            t.updateUserHeader()
            Unit
        }
        2 -> {
            val response = p0 as app.obrilix.android.network.Resource<UserProfileData>?
            if (response != null) {
                when (val r = response) {
                    is Resource.Success -> {
                        t.userProfileData = r.value
                        // Only a non-null profile is written back as JSON, so the cache is never
                        // overwritten with null here.
                        if (t.userProfileData != null) { ApiData.getInstance().setUserProfileData(t.requireContext(), Gson().toJson(t.userProfileData)) }
                        t.updateUserHeader()
                        Unit
                    }
                    is Resource.Failure -> Unit
                }
            }
            Unit
        }
        3 -> {
            val it = p0 as Boolean
            t.isLoggedIn = t.requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).getBoolean("isLoggedIn", false)
            t.loginData = ApiData.getInstance().getLoginData(t.requireContext())
            t.userProfileData = ApiData.getInstance().getUserProfileData(t.requireContext())
            t.updateUserHeader()
            t.updateSectionVisibility()
            // The cached profile is shown first, and then a fresh fetch is started.
            t.fetchUserProfile()
            Unit
        }
        else -> {
            // Results other than Success, including null, are ignored.
            when (val r = p0) {
                is Resource.Success<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    ApiData.getInstance().setCountries(t.requireContext(), r.value as List<Nothing>)
                }
            }
            Unit
        }
    } }
}
