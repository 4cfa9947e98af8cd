/*
 * Immutable author record where every field but avatar_urls is required; avatar_urls defaults to
 * null, and id is typed Any, accepting any non-null value.
 */
package app.obrilix.android.network.models.postDetailResponse

data class Author(
    val embeddable: Boolean,
    val href: String,
    val _links: Links,
    val avatar_urls: AvatarUrls?=null,
    val description: String,
    val first_name: String,
    val id: Any,
    val last_name: String,
    val link: String,
    val name: String,
    val slug: String,
    val url: String
)
