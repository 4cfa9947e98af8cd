/*
 * Gson model of one node in a category tree, filled from JSON whose keys match the field names;
 * the children list nests this same type, so a tree of any depth maps in one pass.
 */
package app.obrilix.android.network.models.productCategory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Children(
    @SerializedName("term_id")
    @Expose
    var term_id: Int,
    @SerializedName("name")
    @Expose
    var name: String,
    @SerializedName("slug")
    @Expose
    var slug: String,
    @SerializedName("term_group")
    @Expose
    var term_group: String,
    @SerializedName("term_taxonomy_id")
    @Expose
    var term_taxonomy_id: String,
    @SerializedName("taxonomy")
    @Expose
    var taxonomy: String,
    @SerializedName("description")
    @Expose
    var description: String,
    @SerializedName("parent")
    @Expose
    var parent: String,
    @SerializedName("count")
    @Expose
    var count: String,
    @SerializedName("filter")
    @Expose
    var filter: String,
    @SerializedName("depth")
    @Expose
    var depth: String,
    @SerializedName("children")
    @Expose
    var children: List<Children>? = null
)
