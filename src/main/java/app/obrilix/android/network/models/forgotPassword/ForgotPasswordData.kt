package app.obrilix.android.network.models.forgotPassword

/**
 * The server answer to a reset-link request.
 */
data class ForgotPasswordData(
    val code: String? = null,
    val message: String? = null
)
