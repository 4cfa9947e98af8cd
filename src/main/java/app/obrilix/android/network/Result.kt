package app.obrilix.android.network

import app.obrilix.android.network.models.userProfile.UserProfileData

/** State of a profile request as the billing and login screens observe it. */
abstract class Result {
    data class Success(val data: UserProfileData) : Result()
    object Failure : Result()
    object NoInternet : Result()
    data class Loading(val isLoading: Boolean) : Result()
    data class Error(val message: String?) : Result()
    object Null : Result()

    enum class Status { SUCCESS, ERROR, LOADING }

    /** The state as one value, for observers that only branch on it. */
    val status: Status
        get() = when (this) {
            is Success -> Status.SUCCESS
            is Loading -> Status.LOADING
            else -> Status.ERROR
        }
}
