/*
 * Groups link lists by relation name, one list per relation, such as replies or self.
 */
package app.obrilix.android.network.models.customApi.webview

data class Links(
    val about: List<About>,
    val author: List<Author>,
    val collection: List<Collection>,
    val replies: List<Reply>,
    val self: List<Self>
)
