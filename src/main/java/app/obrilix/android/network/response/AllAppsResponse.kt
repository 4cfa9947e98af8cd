/*
 * Bundles an Int code, a status string, a list of Data entries, PageData paging details and an
 * untyped token list.
 */
package app.obrilix.android.network.response

data class AllAppsResponse(
    val code: Int,
    val data: List<Data>,
    val page_data: PageData,
    val status: String,
    val token: List<Any>
)
