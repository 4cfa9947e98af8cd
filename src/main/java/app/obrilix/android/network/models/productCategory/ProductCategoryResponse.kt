/*
 * Top-level category entry from the JSON response; most fields are typed Any?, so Gson stores
 * whatever JSON type arrives (string, double, map), while nested children use the stricter
 * Children model.
 */
package app.obrilix.android.network.models.productCategory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin emits a no-argument constructor that Gson uses: a
 * missing "image" key stays "", but an explicit JSON null still overwrites it.
 */
data class ProductCategoryResponse(

	@field:SerializedName("term_id")
	@Expose
	var term_id: Long? = null,

	@field:SerializedName("name")
	@Expose
	var name: Any? = null,

	@field:SerializedName("slug")
	@Expose
	var slug: Any? = null,

	@field:SerializedName("term_group")
	@Expose
	var term_group: Any? = null,

	@field:SerializedName("term_taxonomy_id")
	@Expose
	var term_taxonomy_id: Any? = null,

	@field:SerializedName("taxonomy")
	@Expose
	var taxonomy: Any? = null,

	@field:SerializedName("description")
	@Expose
	var description: Any? = null,

	@field:SerializedName("parent")
	@Expose
	var parent: Any? = null,

	@field:SerializedName("count")
	@Expose
	var count: Any? = null,

	@field:SerializedName("filter")
	@Expose
	var filter: Any? = null,

	@field:SerializedName("depth")
	@Expose
	var depth: Any? = null,

	@field:SerializedName("children")
	@Expose
    var children: List<Children>? = null,

	@field:SerializedName("image")
	@Expose
    var image: String? = ""
)
