/*
 * Models one product record from a JSON response, with nested objects mapped to their own model
 * types and loosely shaped fields typed as Any. The only behaviour is getFeaturedImageSource,
 * which turns featured_image_src into a string. That field can hold a JSON string or a JSON
 * object, and Gson yields a LinkedTreeMap when it parses an object into a field declared as Any.
 * The method branches on the runtime type and re-parses the map into FeaturedImageSource to read
 * it with types.
 */
package app.obrilix.android.network.models.products

import app.obrilix.android.network.models.asyncDashboard.AmsAcf
import app.obrilix.android.network.models.asyncDashboard.Attribute
import app.obrilix.android.network.models.asyncDashboard.BlogImages
import app.obrilix.android.network.models.asyncDashboard.Category
import app.obrilix.android.network.models.asyncDashboard.Content
import app.obrilix.android.network.models.asyncDashboard.DefaultAttribute
import app.obrilix.android.network.models.asyncDashboard.Dimensions
import app.obrilix.android.network.models.asyncDashboard.Excerpt
import app.obrilix.android.network.models.asyncDashboard.FeaturedImageSource
import app.obrilix.android.network.models.asyncDashboard.Guid
import app.obrilix.android.network.models.asyncDashboard.Image
import app.obrilix.android.network.models.asyncDashboard.Links
import app.obrilix.android.network.models.asyncDashboard.MetaData
import app.obrilix.android.network.models.asyncDashboard.Title

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap

/**
 * Property names use snake_case, so each matches its JSON key without any naming annotation. As a
 * data class, equals, hashCode and copy cover every constructor property. Fields typed Any or
 * List<Any> keep whatever shape the parser gave them, so callers must check their type before
 * using them.
 */
data class Product(
        val image_src: String,
        val _links: Links,
        val acf: Any,
        val ams_acf: List<AmsAcf>,
        val ams_default_variation_id: Int,
        val ams_price_to_display: Double,
        val ams_product_discount_percentage: Double,
        val ams_product_points_reward: List<Any>,
        val attributes: List<Attribute>,
        val author: Int,
        val average_rating: String,
        val backordered: Boolean,
        val backorders: String,
        val backorders_allowed: Boolean,
        val blog_categories: List<Int>,
        val blog_images: BlogImages,
        val button_text: String,
        val catalog_visibility: String,
        val categories: List<Category>,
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
        val default_attributes: List<DefaultAttribute>,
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
        val featured_image_src: Any? = null,
        val featured_media: Int,
        val format: String,
        val grouped_products: List<Any>,
        val guid: Guid,
        val has_options: Boolean,
        val id: Int,
        val image: Image? = null,
        val images: List<Image>,
        val link: String,
        val low_stock_amount: Any,
        val manage_stock: Boolean,
        val menu_order: Int,
        val meta: Any,
        val meta_data: List<MetaData>,
        val modified: String,
        val modified_gmt: String,
        val name: String,
        val on_sale: Boolean,
        val parent: Int,
        val parent_id: Int,
        val permalink: String,
        val ping_status: String,
        val price: String? = "",
        val price_html: String,
        val purchasable: Boolean,
        val purchase_note: String,
        val rating_count: Int,
        val regular_price: String? = "",
        val related_ids: List<Long>,
        val reviews_allowed: Boolean,
        val sale_price: String? = "",
        val shipping_class: String,
        val shipping_class_id: Int,
        val shipping_required: Boolean,
        val shipping_taxable: Boolean,
        val short_description: String,
        val sku: String,
        val slug: String,
        val sold_individually: Boolean,
        val status: String,
        val sticky: Boolean,
        val stock_quantity: Int,
        val stock_status: String,
        val tags: List<Any>,
        val target_url: String,
        val tax_class: String,
        val tax_status: String,
        val taxonomy: String,
        val template: String,
        val title: Title,
        val total_sales: Int,
        val type: String,
        val upsell_ids: List<Any>,
        val variations: List<Int>,
        val virtual: Boolean,
        val weight: String
) {
    // The field arrives either as a plain string or as an object; for the object form the first "medium" entry is used.
    fun getFeaturedImageSource(): String {
        // A null value falls through to else, like any type other than String or LinkedTreeMap, so
        // the method never returns null and callers only need to check for an empty string.
        return when (featured_image_src) {
            is String -> {
                // The string is returned unchanged, so an empty string in the data comes back as
                // an empty string.
                featured_image_src as String
            }
            is LinkedTreeMap<*, *> -> {
                // A new Gson instance is built on each call that reaches this branch, so no parser
                // state is shared between calls.
                val gson = Gson()
                // The map is written back to JSON text so it can be parsed again into
                // FeaturedImageSource, because the LinkedTreeMap offers only untyped key lookups.
                val gsonParam = gson.toJson(featured_image_src)
                // A missing or null medium, or an empty one, gives an empty string through the
                // safe calls and the elvis. Otherwise the first element's toString() is returned;
                // for example, if medium parses to a list whose first item is "a.jpg", the result
                // is "a.jpg".
                gson.fromJson(gsonParam, FeaturedImageSource::class.java).medium?.firstOrNull()?.toString() ?: ""
            }
            else -> ""
        }
    }
}
