/*
 * Carries a sign-up check reply: a numeric code, a status text and untyped data.
 */
package app.obrilix.android.network.models.defaultData

data class CheckSignUpResponse(
    var code: Int,
    var status: String,
    var data: Any? = null,
)
