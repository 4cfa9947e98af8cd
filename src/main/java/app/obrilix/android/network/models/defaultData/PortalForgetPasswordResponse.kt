/*
 * Carries a code, a status and a single non-null string of data.
 */
package app.obrilix.android.network.models.defaultData

data class PortalForgetPasswordResponse(
    var code: Int,
    var status: String,
    var data: String,
)
