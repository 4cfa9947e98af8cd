package app.obrilix.android.network.models.defaultData

/**
 * Plain class, not a data class, so equality is by reference; token has no default and must be
 * passed.
 */
class PortalLogoutResponse(
    var code: String? = "",
    var status: String? = "",
    var token: Array<String>?,
    var data: String? = ""
)
