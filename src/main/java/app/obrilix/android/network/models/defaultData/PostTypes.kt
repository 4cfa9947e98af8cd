/*
 * Holds four nullable fields, and only token has no default, so every caller must pass it.
 */
package app.obrilix.android.network.models.defaultData

import java.io.Serializable

/**
 * Serializable holder in which every field has a default, so it can be built with no arguments,
 * and type accepts any value or null.
 */
data class PostTypes(
    val _links: Links = Links(),
    val taxonomies: List<String>? = ArrayList(),
    val description: String = "",
    val hierarchical: Boolean = false,
    val name: String = "",
    val slug: String = "",
    val rest_base: String = "",
    var type: Any? = ""
) : Serializable
