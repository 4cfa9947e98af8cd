/*
 * Holds one required, non-null default string that has no fallback value.
 */
package app.obrilix.android.network.models.defaultData

data class SocialIcon(
    val default: String
)
