package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.requests.BillingRepository

/** Saves the billing/shipping address of the user profile; the result arrives in detailLiveData. */
class ProfileEditViewModel(val repository: BillingRepository) : ViewModel() {

    val detailLiveData = MutableLiveData<Any?>()

    fun updateUserProfile(url: String, authToken: String, map: HashMap<String, Any>) = load(url, authToken, map)
}
