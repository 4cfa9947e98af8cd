/*
 * Bundles a signed-in user's account fields and cookie values into one immutable value object.
 */
package app.obrilix.android.network.models.authCookies

/**
 * Every property is non-null and has no default, so all must be supplied; roles is typed Any, so
 * readers must check its runtime type.
 */
data class AuthCookiesData(
    val ID: String,
    val cookie_hash: String,
    val display_name: String,
    val expiration: Long,
    val first_name: String,
    val id: Int,
    val last_name: String,
    val roles: Any,
    val user_activation_key: String,
    val user_email: String,
    val user_login: String,
    val user_nicename: String,
    val user_pass: String,
    val user_registered: String,
    val user_status: String,
    val user_url: String,
    val wordpress_: String,
    val wordpress_logged_in_: String
)
