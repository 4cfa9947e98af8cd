/*
 * Loads one page of posts for a list, from the local database when the device is offline and from
 * the network otherwise. fetch reads rest_base, post_type, item_type and id from arguments, and
 * page, per_page and search from queryParams. An item_type of "custom_post_type" selects the
 * custom_post table and CustomPostEntity; any other value selects posts and PostListEntity.
 * Offline, rows are read by page, optional search and optional taxonomy id, then rebuilt as
 * PostsDataItem objects. Online, the parsed response is returned, and when
 * ThemeColors.offlineModeEnabled is set it is first written to the database, where those offline
 * queries later find it.
 */
package api.requests

import base.BaseRepository

import androidx.sqlite.db.SimpleSQLiteQuery
import app.obrilix.android.entity.CustomPostEntity
import app.obrilix.android.entity.PostListEntity
import app.obrilix.android.network.models.commonModel.Content
import app.obrilix.android.network.models.commonModel.Excerpt
import app.obrilix.android.network.models.postsData.PostsData
import app.obrilix.android.network.models.postsData.PostsDataItem
import app.obrilix.android.network.models.postsData.Title
import app.theme.ThemeColors
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import app.obrilix.android.network.models.postsData.Content as PostsDataContent
import app.obrilix.android.network.models.postsData.Excerpt as PostsDataExcerpt

/**
 * fetch uses repository for its network manager, its database and its API interface, and takes the
 * page, per_page and search values from queryParams.
 */
class PostListFetchContinuation(
    private val arguments: Map<String, Any?>,
    private val repository: BookmarkRepository3,
    private val endpoint: String,
    private val queryParams: HashMap<String, Any>
) {
    /**
     * The result is a list-like PostsData. It is empty when offline with offline mode off, and
     * when an offline query finds nothing or the database is null.
     */
    suspend fun fetch(): PostsData {
        // A missing or null argument becomes an empty string, and a non-String value fails the
        // cast with ClassCastException. restBase filters custom_post rows; postType is only
        // stored, never queried.
        val restBase = (arguments["rest_base"] ?: "") as String
        val postType = (arguments["post_type"] ?: "") as String
        val itemType = (arguments["item_type"] ?: "") as String
        // An empty id means no taxonomy filter. Any other id goes to the else branches below,
        // which parse it with toInt.
        val id = (arguments["id"] ?: "") as String

        // Check offline mode
        repository.networkManager?.let { manager ->
            if (!manager.isConnectedToInternet()) {
                // This is reached only when a NetworkManager exists and reports no connection. A
                // null networkManager skips this block, and the request goes to the network.
                if (ThemeColors.offlineModeEnabled) {
                    // Prepare parameters for the query
                    val per_page = queryParams["per_page"].toString().toInt()
                    // per_page and page must be present and must parse as Int. A missing key gives
                    // the text "null", and toInt then throws NumberFormatException.
                    val page = queryParams["page"].toString().toInt()
                    // A missing search value counts as no search, which selects the plain DAO
                    // queries instead of the LIKE queries.
                    val search = queryParams["search"]?.toString() ?: ""

                    // Pages count from 1. Page 3 with per_page 10 skips 20 rows, and page 1 and
                    // page 0 both start at row 0.
                    val offset = if (page == 0) 0 else (page - 1) * per_page
                    val postsData = PostsData() // Create PostsData object
                    val postsDataList = ArrayList<PostsDataItem>() // List to hold PostsDataItem

                    // Only one of these two is assigned, depending on itemType.
                    val entityPosts: List<PostListEntity>?
                    val customPostEntityPosts: List<CustomPostEntity>?

                    if (itemType == "custom_post_type") {
                        // Fetch custom posts from the database
                        customPostEntityPosts = when {
                            // This branch runs exactly when id is empty, because an empty string
                            // never parses as an Int. It lists the rest_base rows with no taxonomy
                            // filter.
                            id.isEmpty() && id.toIntOrNull() == null -> {
                                if (search.isEmpty()) {
                                    repository.database?.getPostListDao()?.getCustomPosts(restBase, per_page, offset)
                                } else {
                                    // Each ? is bound in order from the argument array, so the
                                    // search text and rest_base never enter the SQL text. per_page
                                    // and offset are Int values written straight into LIMIT and
                                    // OFFSET.
                                    val query = " SELECT " +
                                            "* FROM custom_post " +
                                            " WHERE (" +
                                            "(title LIKE '%' || ? || '%' " +
                                            "OR excerpt LIKE '%' || ? || '%' " +
                                            "OR slug LIKE '%' || ? || '%' " +
                                            "OR content LIKE '%' || ? || '%' ) AND" +
                                            " rest_base = ?" +
                                            ") LIMIT $per_page OFFSET $offset "
                                    // The five arguments line up with the four LIKE placeholders,
                                    // then rest_base.
                                    repository.database?.getPostListDao()?.getCustomSearchPosts(
                                        SimpleSQLiteQuery(
                                            query.trimIndent(),
                                            arrayOf<Any>(search, search, search, search, restBase)
                                        )
                                    )
                                }
                            }
                            else -> {
                                if (search.isEmpty())
                                    // id.toInt() throws for a non-numeric id, so this path needs
                                    // either a numeric id or an empty one.
                                    repository.database?.getPostListDao()?.getCustomPostsId(restBase, id.toInt(), per_page, offset)
                                else {
                                    // The id is matched against the stored taxonomyMap text only
                                    // where no digit sits on either side of it.
                                    val query = " SELECT " +
                                            "* FROM custom_post " +
                                            " WHERE (" +
                                            "(title LIKE '%' || ? || '%' " +
                                            "OR excerpt LIKE '%' || ? || '%' " +
                                            "OR slug LIKE '%' || ? || '%' " +
                                            "OR content LIKE '%' || ? || '%' ) AND" +
                                            " rest_base = ?" +
                                            " AND taxonomyMap GLOB '*[^0-9]' || ?" +
                                            " || '[^0-9]*'" +
                                            ") LIMIT $per_page OFFSET $offset "
                                    // With id 12, stored text containing "[5,12]" matches, because
                                    // "," and "]" surround 12. "[112]" does not match, since a
                                    // digit precedes 12. An id at the very start or end of the
                                    // text cannot match either.
                                    repository.database?.getPostListDao()?.getCustomSearchPosts(
                                        SimpleSQLiteQuery(
                                            query.trimIndent(),
                                            arrayOf<Any>(search, search, search, search, restBase, id)
                                        )
                                    )
                                }
                            }
                        }
                        // Convert retrieved custom posts into PostsDataItem entries
                        if (!customPostEntityPosts.isNullOrEmpty()) {
                            for (post in customPostEntityPosts!!) {
                                // A missing content or excerpt becomes unprotected empty text, and
                                // a null author becomes 0. The stored postId string must parse as
                                // a number, or toLong throws.
                                val data = PostsDataItem(
                                    content = PostsDataContent(protected = post.content?.protected ?: false, rendered = post.content?.rendered ?: ""),
                                    excerpt = PostsDataExcerpt(protected = post.excerpt?.protected ?: false, rendered = post.excerpt?.rendered ?: ""),
                                    _embedded = post.embedded,
                                    type = post.type,
                                    id = post.postId.toLong(),
                                    title = Title(rendered = post.title),
                                    status = post.status,
                                    slug = post.slug,
                                    date = post.date,
                                    modified = post.modified,
                                    link = post.link,
                                    author = post.author?.toLong() ?: 0L,
                                    sticky = post.sticky,
                                    format = post.format,
                                    featured_image_src = post.featuredImage
                                )
                                postsDataList.add(data)
                            }
                        }
                        postsData.addAll(postsDataList) // Add constructed data
                    } else {
                        // Fetch regular posts from the database
                        entityPosts = when {
                            // This is the same empty-id split as the custom branch. These queries
                            // take no rest_base, so cached regular posts from every list are paged
                            // together.
                            id.isEmpty() && id.toIntOrNull() == null -> {
                                if (search.isEmpty()) {
                                    repository.database?.getPostListDao()?.getPosts(per_page, offset)
                                } else {
                                    // A search for "cat" makes each condition LIKE '%cat%', so a
                                    // title such as "Concatenate" also matches. The term can sit
                                    // anywhere in any of the four columns.
                                    val query = " SELECT " +
                                            "* FROM posts   WHERE (" +
                                            "(title LIKE '%' || ? || '%' " +
                                            "OR excerpt LIKE '%' || ? || '%' " +
                                            "OR slug LIKE '%' || ? || '%' OR content LIKE '%' || ? || '%' )" +
                                            ") LIMIT $per_page OFFSET $offset "
                                    // Four bound arguments fill the four LIKE placeholders. This
                                    // query has no rest_base placeholder.
                                    repository.database?.getPostListDao()?.getSearchPosts(
                                        SimpleSQLiteQuery(
                                            query.trimIndent(),
                                            arrayOf<Any>(search, search, search, search)
                                        )
                                    )
                                }
                            }
                            else -> {
                                if (search.isEmpty())
                                    repository.database?.getPostListDao()?.getPostsId(
                                        id.toInt(),
                                        per_page,
                                        offset
                                    )
                                else {
                                    // Five placeholders: four search columns, then the id matched
                                    // as a whole number against taxonomyMap.
                                    val query = " SELECT " +
                                            "* FROM posts   WHERE (" +
                                            "(title LIKE '%' || ? || '%' " +
                                            "OR excerpt LIKE '%' || ? || '%' " +
                                            "OR slug LIKE '%' || ? || '%' OR content LIKE '%' || ? || '%' )" +
                                            " AND taxonomyMap GLOB '*[^0-9]' || ?" +
                                            " || '[^0-9]*'" +
                                            ") LIMIT $per_page OFFSET $offset "
                                    repository.database?.getPostListDao()?.getSearchPosts(
                                        SimpleSQLiteQuery(
                                            query.trimIndent(),
                                            arrayOf<Any>(search, search, search, search, id)
                                        )
                                    )
                                }
                            }
                        }
                        // Convert retrieved posts into PostsDataItem entries
                        if (!entityPosts.isNullOrEmpty()) {
                            for (post in entityPosts!!) {
                                // The mapping matches the custom branch, except that author is
                                // used as is, with 0 for null, instead of being converted with
                                // toLong.
                                val data = PostsDataItem(
                                    content = PostsDataContent(protected = post.content?.protected ?: false, rendered = post.content?.rendered ?: ""),
                                    excerpt = PostsDataExcerpt(protected = post.excerpt?.protected ?: false, rendered = post.excerpt?.rendered ?: ""),
                                    _embedded = post.embedded,
                                    type = post.type,
                                    id = post.postId.toLong(),
                                    title = Title(rendered = post.title),
                                    status = post.status,
                                    slug = post.slug,
                                    date = post.date,
                                    modified = post.modified,
                                    link = post.link,
                                    author = post.author ?: 0,
                                    sticky = post.sticky,
                                    format = post.format,
                                    featured_image_src = post.featuredImage
                                )
                                postsDataList.add(data)
                            }
                        }
                        postsData.addAll(postsDataList) // Add constructed data
                    }
                    // The database page is returned without touching the network, even when it is
                    // empty.
                    return postsData
                } else {
                    // Offline with offline mode disabled yields an empty list, not an error and
                    // not a network attempt.
                    return PostsData() // No posts data is available
                }
            }
        }

        // Online mode: Fetch data from the network
        val requestMap = BaseRepository.createRequestMap(repository, null)
        // The request map comes from BaseRepository.createRequestMap, called with the repository
        // and null. endpoint and queryParams, including page, per_page and search, go to the API
        // as given.
        val responseJson = repository.apiInterface.getAllBlogsResponse(endpoint, requestMap, queryParams)

        // Parse the network response into PostsData
        val parsedPosts: PostsData = Gson().fromJson(responseJson, object : TypeToken<PostsData>() {}.type)

        // Caching happens only while offline mode is on. The parsed list is returned either way,
        // so writing to the cache is a side effect that later offline calls read.
        if (ThemeColors.offlineModeEnabled) {
            val entityPosts: ArrayList<PostListEntity> = ArrayList()
            val customPostEntityPosts: ArrayList<CustomPostEntity> = ArrayList()
            // Index i addresses both parsedPosts and the raw response array. This relies on Gson
            // keeping array order when it parsed the same response into PostsData.
            for (i in parsedPosts.indices) {
                val parsedPost = parsedPosts[i]
                // These are the common-model Content and Excerpt types the entities use, not the
                // PostsData ones imported under aliases.
                val content = Content(parsedPost.content?.protected ?: false, parsedPost.content?.rendered ?: "")
                val excerpt = Excerpt(parsedPost.excerpt?.protected ?: false, parsedPost.excerpt?.rendered ?: "")

                val gson: Gson = Gson()
                // This map stays empty when the response is not a JsonArray. Those rows then get
                // an empty taxonomyMap and never match the GLOB id filter.
                val postObject = HashMap<String, List<Int>>()
                if (responseJson is JsonArray) {
                    // The raw JSON of item i is read so that fields not modelled in PostsDataItem
                    // can still be scanned.
                    val jsonElement2: JsonElement = gson.toJsonTree(responseJson.asJsonArray[i])
                    val keyValuePairs = HashMap<String, List<Int>>()
                    if (jsonElement2.isJsonObject) {
                        val jsonObject: JsonObject = jsonElement2.asJsonObject
                        // Collect key-value pairs into the map
                        for (entry in jsonObject.entrySet()) {
                            val key = entry.key
                            val value = entry.value

                            // For an item {"categories":[3,7],"tags":[],"meta":["x"]}, only
                            // categories is kept, as [3, 7]. Empty arrays, and arrays with any
                            // element that is not a number, are skipped.
                            if (value.isJsonArray) {
                                // Check if the JsonArray is empty
                                if (!value.asJsonArray.isEmpty()) {
                                    // Track if all elements are numbers
                                    val allNumbers = value.asJsonArray.all {
                                        !it.isJsonNull && it.isJsonPrimitive && it.asJsonPrimitive.isNumber
                                    }
                                    if (allNumbers) {
                                        val numericArray = value.asJsonArray
                                            .filter { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }
                                            .map { it.asInt } // Map to a List of Int

                                        // Store the numeric array for this key
                                        keyValuePairs[key] = numericArray
                                    }
                                }
                            }
                        }
                    }
                    // This map is what the offline taxonomyMap GLOB filter searches.
                    postObject.putAll(keyValuePairs)
                }
                // Custom entities also carry rest_base, which the offline custom_post queries
                // filter on. A null id is stored as "0".
                if (itemType == "custom_post_type") {
                    customPostEntityPosts.add(CustomPostEntity(
                        postId = parsedPost.id?.toString() ?: "0",
                        content = content,
                        date = parsedPost.date ?: "",
                        excerpt = excerpt,
                        featuredImage = parsedPost.featuredImageSource,
                        format = parsedPost.format ?: "",
                        link = parsedPost.link ?: "",
                        modified = parsedPost.modified ?: "",
                        slug = parsedPost.slug ?: "",
                        status = parsedPost.status ?: "",
                        sticky = parsedPost.sticky ?: false,
                        title = parsedPost.title?.rendered ?: "",
                        type = parsedPost.type ?: "",
                        embedded = parsedPost._embedded,
                        taxonomyMap = postObject,
                        rest_base = restBase,
                        post_type = postType,
                        isBookmarked = 0
                    ))
                } else {
                    // Regular entities are built without rest_base and post_type. Every cached
                    // row, custom or regular, starts with isBookmarked 0.
                    entityPosts.add(PostListEntity(
                        postId = parsedPost.id.toString(),
                        content = content,
                        date = parsedPost.date ?: "",
                        excerpt = excerpt,
                        featuredImage = parsedPost.featuredImageSource,
                        format = parsedPost.format ?: "",
                        link = parsedPost.link ?: "",
                        modified = parsedPost.modified ?: "",
                        slug = parsedPost.slug ?: "",
                        status = parsedPost.status ?: "",
                        sticky = parsedPost.sticky ?: false,
                        title = parsedPost.title?.rendered ?: "",
                        type = parsedPost.type ?: "",
                        embedded = parsedPost._embedded,
                        taxonomyMap = postObject,
                        isBookmarked = 0
                    ))
                }
            }

            // Store the newly fetched data in the database
            if (itemType == "custom_post_type") {
                // The whole page is inserted in one DAO call. A null database or DAO skips the
                // insert without error.
                repository.database?.getPostListDao()?.insertCustomPosts(customPostEntityPosts)
            } else {
                repository.database?.getPostListDao()?.insertPosts(entityPosts)
            }
        }
        // The network result is returned as parsed; it is not re-read from the database.
        return parsedPosts
    }
}
