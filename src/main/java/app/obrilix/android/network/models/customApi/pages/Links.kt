/*
 * Groups link lists by relation; Gson maps the JSON key wp:post_type onto wp_post_type via
 * SerializedName.
 */
package app.obrilix.android.network.models.customApi.pages

import com.google.gson.annotations.SerializedName

data class Links(
    val about: List<About>,
    val collection: List<Collection>,
    val curies: List<Cury>,
    val self: List<Self>,
    val up: List<Up>,
    @SerializedName("wp:post_type")
    val wp_post_type: List<WpPostType>
)
