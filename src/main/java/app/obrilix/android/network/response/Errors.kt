/*
 * Wraps a single Int status and is used as the data field of ErrorBody.
 */
package app.obrilix.android.network.response

data class Errors(
  val status: Int
)
