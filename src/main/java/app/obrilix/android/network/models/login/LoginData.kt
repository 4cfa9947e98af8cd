/*
 * Groups token fields, and only access_token and token_type default to an empty string.
 */
package app.obrilix.android.network.models.login

data class LoginData(
    val access_token: String="",
    val expires_in: Int,
    val refresh_token: String,
    val token_type: String=""
)
