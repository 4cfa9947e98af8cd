package app.obrilix.android.network.models.defaultData

/**
 * Represents a token object.
 *
 * @property token_type The type of the token.
 * @property expires_in The expiration time of the token.
 * @property access_token The access token.
 * @property refresh_token The refresh token.
 */
data class Token(
    var token_type: Any? = null,
    var expires_in: Any? = null,
    var access_token: Any? = null,
    var refresh_token: Any? = null
)
