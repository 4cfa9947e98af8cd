/*
 * Holds one page record as an immutable data class whose properties are all nullable and
 * defaulted, so it can be built with no arguments; text fields start empty, numeric ones at zero,
 * and nested objects as null.
 */
package app.obrilix.android.network.models.pagesData

import app.obrilix.android.network.models.commonModel.Content
import app.obrilix.android.network.models.commonModel.Title

/**
 * The acf, ams_acf and meta values are typed Any?, so they take any value without a fixed shape;
 * equals, hashCode and copy cover every property.
 */
data class PagesDataItem(

	val _links: Links? = null,

	val acf: Any? = null,

	val ams_acf: Any? = null,

	val author: Int? = 0,

	val comment_status: String? = "",

	val content: Content? = null,

	val date: String? = "",

	val date_gmt: String? = "",

	val excerpt: Excerpt? = null,

	val featured_media: Int? = 0,

	val guid: Guid? = null,

	val id: Long? = 0L,

	val link: String? = "",

	val menu_order: Int? = 0,

	val meta: Any? = null,

	val modified: String? = "",

	val modified_gmt: String? = "",

	val parent: Int? = 0,

	val ping_status: String? = "",

	val slug: String? = "",

	val status: String? = "",

	val template: String? = "",

	val title: Title? = null,

	val type: String? = "",

	val name: String? = "",

	val taxonomy: String? = "",

)
