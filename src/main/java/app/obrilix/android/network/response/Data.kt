/*
 * Describes one app entry with ids, client credentials, image, store URL and version; is_verified,
 * website_technology and website_type are plain Ints.
 */
package app.obrilix.android.network.response

data class Data(
    val app_name: String,
    val client_id: String,
    val client_secret: String,
    val id: Int,
    val image: String,
    val is_verified: Int,
    val store_url: String,
    val user_id: Int,
    val version: String,
    val website_technology: Int,
    val website_type: Int
)
