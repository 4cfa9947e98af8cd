/*
 * Loads a post's details from the network when connected and from the local post-details table
 * otherwise. When online, the response is returned as fetched, and if offline mode is on each item
 * is also mapped to a PostDetailsEntity and saved. When offline with offline mode on, the first
 * stored row for the included id is rebuilt into a one-item response. Both database paths print
 * and swallow their exceptions, so a storage failure does not stop an online result.
 */
package api.requests

import app.obrilix.android.entity.PostDetailsEntity
import app.obrilix.android.network.models.commonModel.Content
import app.obrilix.android.network.models.commonModel.Excerpt
import app.obrilix.android.network.models.postDetailResponse.PostDetailResponse
import app.obrilix.android.network.models.postDetailResponse.PostDetailResponseItem
import app.obrilix.android.network.models.postDetailResponse.Title
import app.theme.ThemeColors

import java.util.HashMap

class PostDetailsLoader(
    private val repository: BookmarkRepository,
    private val postId: String,
    private val queryParams: HashMap<String, Any?>
) : suspend () -> PostDetailResponse? {
    override suspend fun invoke(): PostDetailResponse? {
        return if (repository.networkManager.isConnectedToInternet()) {
            val map = repository.buildHeaders()
            // An exception from the fetch itself is not caught in this method and reaches the
            // caller.
            val response = repository.apiInterface.getPostDetails(postId, map, queryParams)
            // Store the fetched posts so they can be shown without a connection
            if (ThemeColors.offlineModeEnabled) {
                val entityList = mutableListOf<PostDetailsEntity>()
                try {
                    response.forEach { item ->
                        val content = Content(item.content?.protected == true, item.content?.rendered ?: "")
                        val excerpt = Excerpt(item.excerpt?.protected == true, item.excerpt?.rendered ?: "")
                        // A post with no id is stored under the key "0".
                        val postId = item.id?.toString() ?: "0"
                        val authorId = item.author
                        val date = item.date ?: ""
                        val featuredImageSource = item.featuredImageSource
                        val format = item.format ?: ""
                        val link = item.link ?: ""
                        val modified = item.modified ?: ""
                        val slug = item.slug ?: ""
                        val status = item.status ?: ""
                        val isSticky = item.sticky ?: false
                        val title = item.title?.rendered ?: ""
                        val type = item.type ?: ""
                        val embeddedData = item._embedded
                        val postEntity = PostDetailsEntity(postId, authorId, content, date, excerpt, featuredImageSource, format, link, modified, slug, status, isSticky, title, type, embeddedData)
                        entityList.add(postEntity)
                    }
                    // Items are inserted in one call after the loop, so an exception while mapping
                    // any item saves none of them; a null DAO skips the insert.
                    repository.dataBase.getPostDetailsDao()?.insertPost(entityList)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            response
        } else {
            // Without a connection, rebuild the response from the stored post
            if (ThemeColors.offlineModeEnabled) {
                try {
                    // The id comes from the include[] query parameter, so 42 looks up 42, while a
                    // missing key becomes the text "null", fails toInt and lands in the catch. A
                    // null DAO also gives null.
                    repository.dataBase.getPostDetailsDao()?.getPostDetails(queryParams["include[]"].toString().toInt())?.let { post ->
                        PostDetailResponse().apply {
                            val postList:MutableList<PostDetailResponseItem> = mutableListOf()
                            // An empty stored result still gives an empty PostDetailResponse
                            // rather than null; otherwise only the first row is used.
                            if (post.isNotEmpty()) {
                                post.first().apply {
                                    // Here this@apply names the innermost apply, the stored
                                    // entity, so each field is copied from it and its string id is
                                    // parsed back to a Long.
                                    postList.add(
                                        PostDetailResponseItem(content = app.obrilix.android.network.models.postDetailResponse.Content(content?.protected == true,
                                            content?.rendered ?: ""),
                                            excerpt = app.obrilix.android.network.models.postDetailResponse.Excerpt(excerpt?.protected == true, excerpt?.rendered ?: ""), id = this.postId.toLong(),
                                            author = this@apply.author, date = this@apply.date, featured_image_src = this@apply.featuredImage,
                                            format = this@apply.format, link = this@apply.link, modified = this@apply.modified, slug = this@apply.slug,
                                            status = this@apply.status, sticky = this@apply.sticky, title = Title(this@apply.title), type = this@apply.type,
                                            _embedded = this@apply.embedded))
                                }
                            }
                            addAll(postList)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                // With no connection and offline mode off, no request or lookup happens and null
                // is returned.
                null
            }
        }
    }
}
