/*
 * Carries a code and a status, plus an optional list of app records that defaults to null.
 */
package app.obrilix.android.network.models.defaultData

data class PortalAppListResponseModel(
    var code: Int,
    var status: String,
    var data: List<Data>? = null
) {
    /**
     * Each app record holds only non-null strings with no defaults, including client credentials.
     */
    data class Data(
        var id:String,
        var user_id:String,
        var client_id:String,
        var app_name:String,
        var store_url:String,
        var website_type:String,
        var version:String,
        var image :String,
        var client_secret:String

    )
}
