/*
 * Holds one named option whose selection flag can be toggled in place, since only isSelected is
 * mutable.
 */
package app.obrilix.android.network.models.checkoutFields

data class MultipleOptionData(val name: String, var isSelected: Boolean)
