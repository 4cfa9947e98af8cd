/*
 * Nested payload of AdminLogoutData, holding only a list of check strings.
 */
package app.obrilix.android.network.models.adminLogout

data class Data(
    val check: List<String>
)
