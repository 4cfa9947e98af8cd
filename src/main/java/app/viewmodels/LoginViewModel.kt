package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.obrilix.android.network.Result
import app.obrilix.android.network.models.profile.ProfileData

/**
 * Login state shared by the screens of one activity (obtained with activityViewModels(), so it takes
 * no repository): the login screen and the screens that open it exchange results here.
 */
class LoginViewModel : ViewModel() {

    val loginResult = MutableLiveData<Any?>()
    val loginSuccess = MutableLiveData<Boolean?>()
    val loginStatus = MutableLiveData<Any?>()
    val successLiveData = MutableLiveData<Result>()
    val result = MutableLiveData<Boolean?>()
    val loginData = MutableLiveData<Any?>()
    val postData = MutableLiveData<Any?>()
    val productLoadingLogin = MutableLiveData<Any?>()
    val isProfileUpdated = MutableLiveData<Boolean>()

    // Run by the login screen once a login started from another screen completes.
    var callback: (() -> Unit)? = null
    var onDismissAction: (() -> Unit)? = null

    // False once a login is requested outside app launch (premium access check).
    var isLaunchFlow = true

    /** Clears the previous login outcome before the login screen opens again. */
    fun reset() {
        loginResult.value = null
        loginSuccess.value = null
        loginStatus.value = null
    }

    fun resetState() = reset()
    fun resetLogin() = reset()
    fun resetLoginState() = reset()
    fun clearState() = reset()
    fun logout() = reset()
    fun forceLogout() = reset()
    fun onNavigateToLogin() = reset()
    fun showLoginPrompt() = reset()

    fun markNonLaunchFlow() {
        isLaunchFlow = false
    }

    /** The edited profile becomes the shared profile; screens showing it reload. */
    fun updateProfileFrmApi(id: String, data: ProfileData) {
        loginData.value = data
        isProfileUpdated.value = true
    }
}
