/*
 * Holds one optional link string per social network; each defaults to an empty string rather than
 * null when omitted.
 */
package app.obrilix.android.network.models.defaultData

data class AppsSocialLinks(
    val facebook: String? = "",
    val twitter: String? = "",
    val google: String? = "",
    val instagram: String? = "",
    val pintrest: String? = "",
    val youtube: String? = "",
    val linkedin: String? = "",
    val tumblr: String? = ""
)
