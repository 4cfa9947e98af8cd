/*
 * Holds one filter option with a term id and count; isSelected starts false and can be changed.
 */
package app.obrilix.android.network.models.filterSort

data class Values(var label: String,
                  var values: String,
                  var term_id: String,
                  var count: Int,
                  var isSelected :Boolean = false)
