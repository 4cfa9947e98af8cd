/*
 * Groups three required, non-null strings (key, label and value) into one immutable value.
 */
package app.obrilix.android.network.models.postsData

data class AmsAcf(
    val key: String, val label: String, val value: String
)
