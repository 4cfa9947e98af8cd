/*
 * Holds one dashboard item parsed from JSON by Gson, with a large set of fields. Fields typed Any
 * keep whatever shape the JSON gives them. The featuredImageSource getter turns featured_image_src
 * into a single string, whether it arrived as a plain string or as a nested object.
 */
package app.obrilix.android.network.models.asyncDashboard

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap

/**
 * Nullable fields with defaults can be left out when this is built in Kotlin. The var fields (id,
 * parent_id, price, ams_price_to_display, rating_count) can be changed after parsing.
 */
data class Value(
    val image_src: String,
    val _links: Links,
    val acf: Any,
    val ams_acf: List<AmsAcf>? = null,
    val ams_default_variation_id: Long,
    var ams_price_to_display: String? = null,
    val ams_product_discount_percentage: Double,
    val ams_product_points_reward: List<Any>,
    val attributes: List<Attribute>? = arrayListOf(),
    val author: Long,
    val average_rating: String? = "",
    val backordered: Boolean,
    val backorders: String,
    val backorders_allowed: Boolean,
    val blog_categories: List<Int>,
    val blog_images: BlogImages,
    val button_text: String? = "",
    val catalog_visibility: String,
    val categories: List<Category>? = null,
    val comment_status: String,
    val content: Content,
    val count: Int,
    val cross_sell_ids: List<Any>,
    val date: String,
    val date_created: String,
    val date_created_gmt: String,
    val date_gmt: String,
    val date_modified: String,
    val date_modified_gmt: String,
    val date_on_sale_from: Any,
    val date_on_sale_from_gmt: Any,
    val date_on_sale_to: Any,
    val date_on_sale_to_gmt: Any,
    val default_attributes: List<DefaultAttribute>? = null,
    val description: String,
    val dimensions: Dimensions,
    val display: String,
    val download_expiry: Int,
    val download_limit: Int,
    val downloadable: Boolean,
    val downloads: List<Any>,
    val excerpt: Excerpt,
    val external_url: String,
    val featured: Boolean,
    val featured_image_src: Any,
    val featured_media: Int,
    val format: String,
    val grouped_products: List<Any>,
    val guid: Guid,
    val has_options: Boolean,
    var id: Long,
    val image: Image? = null,
    val images: ArrayList<Image>? = null,
    val link: String,
    val low_stock_amount: Any? = null,
    val manage_stock: Any,
    val menu_order: Int,
    val meta: Any,
    val meta_data: List<MetaData>? = null,
    val modified: String,
    val modified_gmt: String,
    val name: String? = "",
    val on_sale: Boolean,
    val parent: Int,
    var parent_id: Long? = null,
    val permalink: String? = "",
    val ping_status: String,
    var price: String? = "",
    val price_html: String,
    val purchasable: Any,
    val purchase_note: String,
    var rating_count: Int,
    val regular_price: String? = "",
    val regular_point: String? = "",
    val related_ids: List<Long>,
    val reviews_allowed: Boolean,
    val sale_price: String? = "",
    val shipping_class: String,
    val shipping_class_id: Int,
    val shipping_required: Boolean,
    val shipping_taxable: Boolean,
    val short_description: String,
    val sku: String? = "",
    val slug: String,
    val sold_individually: Boolean,
    val status: String? = null,
    val sticky: Boolean,
    val stock_quantity: Int? = null,
    val stock_status: String = "",
    val tags: List<Any>,
    val target_url: String,
    val tax_class: String,
    val tax_status: String,
    val taxonomy: String,
    val template: String,
    val title: Title,
    val total_sales: Any,
    val type: String,
    val upsell_ids: List<Any>,
    val variations: List<Long>,
    val virtual: Boolean,
    val weight: String
) {
    // Computed again on every read, with nothing cached, so each read of an object-shaped value
    // builds a new Gson and re-parses the map.
    val featuredImageSource: String get() {
        // Smart casts work here because featured_image_src is a val declared in this class. A JSON
        // object assigned to an Any field reaches this code as a LinkedTreeMap.
        if (featured_image_src is String) {
            return featured_image_src
        } else if (featured_image_src is LinkedTreeMap<*, *>) {

            // A LinkedTreeMap has no typed fields, so the map is sent through a JSON string to get
            // FeaturedImageSource's typed properties.
            val gson = Gson()

            // Re-serializes the map and parses it as a FeaturedImageSource object
            val detailsFeaturedImageSource =
                gson.fromJson(gson.toJson(featured_image_src), FeaturedImageSource::class.java)

            // List of medium-size image entries
            val detailsFeaturedImageSourceMedium = detailsFeaturedImageSource.medium

            // A null or empty medium list both give null here, which skips the let block and falls
            // through to the empty-string return.
            val medium = detailsFeaturedImageSourceMedium?.firstOrNull()

            // The return inside let leaves the whole getter. The result is the first entry's
            // toString, so its text depends on that entry's type.
            medium?.let {
                return it.toString()
            }

        }
        // Reached for null, numbers, booleans, lists, or a map without medium entries. For
        // example, a map whose medium is an empty list gives "".
        return ""
    }
}
