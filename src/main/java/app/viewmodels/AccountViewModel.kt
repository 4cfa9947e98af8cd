/*
 * Holds the account screens' LiveData and starts the cookie and profile-edit requests in
 * viewModelScope, so they are cancelled when the view model is cleared. The profile, account and
 * updateResult fields are written by separate top-level suspend functions that store the raw
 * Resource. setCookis and fetchUserProfileData unwrap their own results instead: a Success sets a
 * typed field, and every Failure goes through postFailure.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.userProfile.UserProfileData
import api.requests.AccountApiHolder
import api.requests.EditUserProfileFromUserRepo
import api.requests.FetchAuthCookiesFromUserRepo
import api.safeApiCall
import kotlinx.coroutines.launch

class AccountViewModel(val repository: AccountApiHolder): ViewModel() {

    val profile: MutableLiveData<Resource<*>?> = MutableLiveData()
    val account: MutableLiveData<Resource<*>?> = MutableLiveData()
    val updateResult: MutableLiveData<Resource<*>?> = MutableLiveData()
    val deleteResult: MutableLiveData<Resource<*>?> = MutableLiveData()

    // The checkout additional-fields chain (auth cookies, then the profile update) reads each
    // outcome on its own field: the cookie flag, the updated profile, no network, or the message.
    val setCookiesData = MutableLiveData<Boolean>()
    val userProfileData = MutableLiveData<UserProfileData?>()
    val noInternetConnection = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()

    fun setCookis(url: String, token: String) {
        viewModelScope.launch {
            when (val result = safeApiCall(FetchAuthCookiesFromUserRepo(repository, url, token))) {
                is Resource.Success -> setCookiesData.value = true
                is Resource.Failure -> postFailure(result)
            }
        }
    }

    fun fetchUserProfileData(url: String, token: String, data: HashMap<String, Any>) {
        viewModelScope.launch {
            // A Success stores result.value in userProfileData, while a Failure leaves
            // userProfileData unchanged.
            when (val result = safeApiCall(EditUserProfileFromUserRepo(repository, url, token, data))) {
                is Resource.Success -> userProfileData.value = result.value
                is Resource.Failure -> postFailure(result)
            }
        }
    }

    private fun postFailure(result: Resource.Failure) {
        // A network failure only sets noInternetConnection to true and leaves error as it was. Any
        // other failure posts errorString, which replaces the previous message.
        if (result.isNetworkError) noInternetConnection.value = true else error.value = result.errorString
    }
}
