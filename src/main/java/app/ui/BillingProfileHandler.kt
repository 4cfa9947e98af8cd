/*
 * Handles callbacks for the address screen and keeps the fragment's saved billing and shipping in
 * step with locally edited copies and the stored user profile. Kind 0 fills the screen on load,
 * and kind 1 takes a fresh profile from the server. Kinds 2 and 3 redraw after a local change, and
 * any other kind shows the value as a toast. Local billing or shipping data, when present, always
 * wins over the profile copy.
 */
package app.ui

import android.content.Context
import android.widget.Toast
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.userProfile.UserProfileData
import com.google.gson.Gson

internal class BillingProfileHandler(
    private val fragment: AddressFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as Boolean?
                val userProfileData = ApiData.instance.getUserProfileData(fragment.requireContext()) ?: return
                val localBilling = ApiData.instance.getLocalBillingData(fragment.requireContext())
                // savedBilling is filled from the profile only when no local edit exists;
                // otherwise it keeps its previous value.
                if (localBilling == null) {
                    fragment.savedBilling = userProfileData.billing
                }
                val localShipping = ApiData.instance.getLocalShippingData(fragment.requireContext())
                if (localShipping == null) {
                    fragment.savedShipping = userProfileData.shipping
                }
                fragment.setAddressContent(localBilling ?: userProfileData.billing, localShipping ?: userProfileData.shipping)
            }
            1 -> {
                val resource = value as Resource<UserProfileData>? ?: return
                when (resource) {
                    is Resource.Success -> {
                        val data = resource.value
                        // A successful fetch replaces the stored profile and removes the local
                        // billing and shipping copies, so later reads fall back to the new
                        // profile.
                        ApiData.instance.setUserProfileData(fragment.requireContext(), Gson().toJson(data))
                        fragment.savedBilling = data.billing
                        fragment.savedShipping = data.shipping
                        fragment.requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                            .edit().remove("local_billing_data").apply()
                        fragment.requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                            .edit().remove("local_shipping_data").apply()
                        fragment.setAddressContent(fragment.savedBilling, fragment.savedShipping)
                    }
                    is Resource.Failure -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            2, 3 -> {
                value as Boolean?
                val localBilling = ApiData.instance.getLocalBillingData(fragment.requireContext())
                val billing = localBilling ?: fragment.savedBilling
                val localShipping = ApiData.instance.getLocalShippingData(fragment.requireContext())
                val shipping = localShipping ?: fragment.savedShipping
                fragment.setAddressContent(billing, shipping)
            }
            else -> {
                value as String
                // This guard skips the toast once the fragment is detached, where requireContext
                // would throw.
                if (fragment.isAdded) {
                    Toast.makeText(fragment.requireContext(), value, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
