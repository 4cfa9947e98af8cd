/*
 * Admin logout response with a code, status, nested Data and an untyped token list.
 */
package app.obrilix.android.network.models.adminLogout

data class AdminLogoutData(
    val code: Int,
    val data: Data,
    val status: String,
    val token: List<Any>
)
