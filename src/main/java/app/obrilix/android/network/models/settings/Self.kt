/*
 * Holds a single href string for one self link entry.
 */
package app.obrilix.android.network.models.settings

data class Self(
    val href: String
)
