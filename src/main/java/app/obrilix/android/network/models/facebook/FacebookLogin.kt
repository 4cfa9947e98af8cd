/*
 * Carries four mutable login strings, each defaulting to empty.
 */
package app.obrilix.android.network.models.facebook

data class FacebookLogin(
    var email: String = "",
    var username: String = "",
    var token: String = "",
    var id: String = ""
)
