/*
 * Requires non-null code and status, while token defaults to a new Token.
 */
package app.obrilix.android.network.models.defaultData

data class SignUpResponse(
    var code: Int,
    var status: String,
    var token:Token? = Token()
)
