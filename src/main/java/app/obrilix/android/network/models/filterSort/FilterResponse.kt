/*
 * Describes one filter as an id, a label and a list of option values.
 */
package app.obrilix.android.network.models.filterSort

data class FilterResponse(var id: String,
                     var label: String,
                     var values: ArrayList<Values> )
