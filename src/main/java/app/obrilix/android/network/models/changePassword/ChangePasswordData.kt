package app.obrilix.android.network.models.changePassword

/**
 * The server answer to a password change.
 */
data class ChangePasswordData(
    val code: String? = null,
    val message: String? = null
)
