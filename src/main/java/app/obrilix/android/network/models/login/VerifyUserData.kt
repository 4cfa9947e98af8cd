/*
 * Holds a user's account fields as properties, and every one is required except user_login.
 */
package app.obrilix.android.network.models.login

/**
 * ID (a String) and id (an Int) are separate properties, and user_login is the only one that may
 * be null.
 */
data class VerifyUserData(
    val ID: String,
    val display_name: String,
    val first_name: String,
    val id: Int,
    val last_name: String,
    val roles: List<String>,
    val user_activation_key: String,
    val user_email: String,
    val user_login: String? = null,
    val user_nicename: String,
    val user_pass: String,
    val user_registered: String,
    val user_status: String,
    val user_url: String
)
