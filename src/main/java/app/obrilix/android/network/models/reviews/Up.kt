/*
 * Holds a single link target, kept as its href string.
 */
package app.obrilix.android.network.models.reviews

data class Up(
	val href: String)
