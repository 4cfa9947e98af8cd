/*
 * Loads the posts for a bookmark as PostsData. Online, it fetches JSON from getAllBlogsResponse
 * and parses it with Gson. Offline with offlineModeEnabled, it rebuilds items from the local post
 * table by postIds and orders them by bookmarkIds. Offline otherwise, it returns an empty
 * PostsData.
 */
package api.requests

import app.obrilix.android.network.models.postsData.PostsData
import app.obrilix.android.network.models.postsData.PostsDataItem
import app.obrilix.android.network.models.postsData.Title

import app.theme.ThemeColors

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

suspend fun BookmarkRepository2.fetchPostsFunction(
    bookmarkId: String,
    language: String,
    body: HashMap<String, Any>,
    postIds: ArrayList<Any>,
    bookmarkIds: ArrayList<Any>): PostsData{

    return if (networkManager.isConnectedToInternet()){
        val headers = createHeaders(language)
        val response: JsonElement = api.getAllBlogsResponse(
            bookmarkId, headers, body)

        val gson = Gson()
        // The anonymous TypeToken subclass keeps the full generic type so Gson can map the JSON
        // onto PostsData.
        gson.fromJson(response, object : TypeToken<PostsData>() {}.type)
    } else {
        if (ThemeColors.offlineModeEnabled) {
            val postsData = PostsData()
            val postDataList = ArrayList<PostsDataItem>()

            // postIds must hold Numbers, or the cast throws ClassCastException; a null DAO gives
            // null, which leaves the list empty.
            val response = database.getPostListDao()?.getPostsByIds(postIds.map { (it as Number).toLong() })

            if (response != null && response.isNotEmpty()) {
                for (item in response) {
                    // Null author, content or excerpt values fall back to 0, false and empty text,
                    // so every cached row still maps.
                    postDataList.add(
                        PostsDataItem(
                            author = item.author ?: 0,
                            content = app.obrilix.android.network.models.postsData.Content(
                                item.content?.protected ?: false,
                                item.content?.rendered ?: ""
                            ),
                            date = item.date,
                            excerpt = app.obrilix.android.network.models.postsData.Excerpt(
                                item.excerpt?.protected ?: false,
                                item.excerpt?.rendered ?: ""
                            ),
                            featured_image_src = item.featuredImage,
                            format = item.format,
                            id = item.postId.toLong(),
                            link = item.link,
                            modified = item.modified,
                            slug = item.slug,
                            status = item.status,
                            sticky = item.sticky,
                            title = Title(item.title),
                            type = item.type,
                            _embedded = item.embedded
                        )
                    )
                }
            }

            // Offline posts follow the position of their id in bookmarkIds
            val map = bookmarkIds.distinct().toSet()
                .withIndex().associate { it.value to it.index }
            // distinct() keeps each id's first position: bookmarkIds [7, 3, 7] maps 7 to 0 and 3
            // to 1, and that map is handed to MapOrderComparator.
            postsData.addAll(postDataList.sortedWith(MapOrderComparator(map)))

            postsData
        } else {
            // Offline without offline mode yields an empty PostsData rather than null.
            PostsData()
        }
    }
}
