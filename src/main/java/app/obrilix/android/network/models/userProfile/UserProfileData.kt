/*
 * Holds one user profile parsed from JSON by Gson, with nested Links, Billing, Shipping and
 * MetaData objects. Each property name is its JSON key, except the points balance, which is read
 * from a hyphenated key.
 */
package app.obrilix.android.network.models.userProfile

import com.google.gson.annotations.SerializedName

/**
 * The defaults on the nullable fields apply only when Kotlin code calls this constructor. Gson
 * builds data classes without running it, so an absent key leaves null.
 */
data class UserProfileData(
    val _links: Links,
    @SerializedName("ams-rewards-points-balance")
    val ams_rewards_points_balance: Int,
    val avatar_url: String,
    val billing: Billing,
    val date_created: String,
    val date_created_gmt: String,
    val date_modified: String,
    val date_modified_gmt: String,
    val email: String,
    val first_name: String? = "",
    val id: Long,
    val is_paying_customer: Boolean,
    val last_name: String? = "",
    val meta_data: List<MetaData>,
    val role: String,
    val shipping: Shipping,
    val username: String,
    val name: String? = "",
    val ams_wishlist: ArrayList<String>? = arrayListOf(),
    val ams_bookmarks: ArrayList<Long>? = arrayListOf(),
) {
    // The wishlist and bookmark lists are labelled with hyphenated keys.
    override fun toString(): String {
        // The points balance keeps its underscore label here, although its JSON key is hyphenated.
        // A null first_name prints as first_name=null.
        return "UserProfileData(_links=" + _links + ", ams_rewards_points_balance=" + ams_rewards_points_balance +
            ", avatar_url=" + avatar_url + ", billing=" + billing + ", date_created=" + date_created +
            ", date_created_gmt=" + date_created_gmt + ", date_modified=" + date_modified + ", date_modified_gmt=" +
            date_modified_gmt + ", email=" + email + ", first_name=" + first_name + ", id=" + id +
            ", is_paying_customer=" + is_paying_customer + ", last_name=" + last_name + ", meta_data=" + meta_data +
            ", role=" + role + ", shipping=" + shipping + ", username=" + username + ", name=" + name +
            ", ams-wishlist=" + ams_wishlist + ", ams-bookmarks=" + ams_bookmarks + ")"
    }
}
