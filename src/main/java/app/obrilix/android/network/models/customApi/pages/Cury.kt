/*
 * Describes one curie link: its href, prefix name and templated flag.
 */
package app.obrilix.android.network.models.customApi.pages

data class Cury(
    val href: String,
    val name: String,
    val templated: Boolean
)
