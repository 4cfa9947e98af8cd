/*
 * Immutable value holder for a term record: its String fields default to empty strings, but every
 * Int field must be supplied.
 */
package app.obrilix.android.network.models.asyncDashboard

data class Term(
    val count: Int,
    val description: String ="",
    val filter: String= "",
    val name: String= "",
    val parent: Int,
    val slug: String= "",
    val taxonomy: String= "",
    val term_group: Int,
    val term_id: Int,
    val term_taxonomy_id: Int
)
