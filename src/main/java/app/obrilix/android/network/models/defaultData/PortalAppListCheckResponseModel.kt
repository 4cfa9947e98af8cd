/*
 * Carries only a numeric code and a status string, with no payload.
 */
package app.obrilix.android.network.models.defaultData

data class PortalAppListCheckResponseModel(
    var code: Int,
    var status: String,
)
