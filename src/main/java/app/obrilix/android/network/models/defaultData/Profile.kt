/*
 * Wraps one nullable profile string that defaults to empty.
 */
package app.obrilix.android.network.models.defaultData

data class Profile(
    val profile: String? = ""
)
