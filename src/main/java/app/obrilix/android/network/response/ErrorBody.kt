/*
 * Pairs a String code and a message with nested Errors data, unlike the Int code in
 * AllAppsResponse.
 */
package app.obrilix.android.network.response

data class ErrorBody(
    val code: String,
    val message: String,
    val data: Errors
)
