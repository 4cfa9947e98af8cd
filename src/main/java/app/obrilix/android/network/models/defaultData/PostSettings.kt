/*
 * Holds the post display settings from the default-data network response, which Gson fills from
 * JSON. Toggles are Int flags rather than Booleans, and the image ratio, shape and center-crop
 * settings are bound to snake_case keys through SerializedName.
 */
package app.obrilix.android.network.models.defaultData

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor for Gson to use. Keys
 * missing from the JSON keep these defaults, while an explicit JSON null still leaves a nullable
 * field null.
 */
data class PostSettings(
    val show_related_posts: Int? = 0,
    val enable_post_search: Int? = 0,
    val enable_web_view_interface_bool: Int? = 1,
    val posts_view_style: String? = "",
    val show_categories: Int? = 0,
    val show_tags: Int? = 0,
    val show_author: Int? = 0,
    val show_publish_date: Int? = 0,
    val show_publish_date_for_listing: Int? = 0,
    val show_excerpt: Int? = 1,
    val related_to: String = "",
    @SerializedName("image_ratio_on_post_listing_page")
    var imageRatioOnPostListingPage: String? = null,
    @SerializedName("image_ratio_on_post_detail_page")
    var imageRatioOnPostDetailPage: String? = null,
    @SerializedName("image_shape_on_post_listing_page")
    var imageShapeOnPostListingPage: String? = null,
    @SerializedName("image_shape_on_post_detail_page")
    var imageShapeOnPostDetailPage: String? = null,
    @SerializedName("show_center_crop_images_on_post_listing_page")
    var showCenterCropImagesOnPostListingPage: Int? = null,
    @SerializedName("show_center_crop_images_on_post_detail_page")
    var showCenterCropImagesOnPostDetailPage: Int? = null,
    val show_author_on_post_listing_page: Int? = 0,
    val show_media_in_full_screen_on_post_detail_page: Int? = 0,
    val enable_share_on_post_detail_page: Int? = 0,
    val show_bookmark_icon_on_post_listing_page: Int? = 0,
    val enable_bookmarking: Int? = 0
)
