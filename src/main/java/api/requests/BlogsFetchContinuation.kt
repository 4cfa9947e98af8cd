/*
 * Requests one page of blog posts through the repository's apiInterface, passing endpoint, the map
 * from BaseRepository.createRequestMap and queryParams, then parses the returned JSON into
 * PostsData with Gson; it never reads or writes the database.
 */
package api.requests

import base.BaseRepository

import app.obrilix.android.network.models.postsData.PostsData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class BlogsFetchContinuation(
    private val repository: BookmarkRepository3,
    private val endpoint: String,
    private val queryParams: HashMap<String, Any>
) {
    suspend fun fetch(): PostsData {
        val requestMap = BaseRepository.createRequestMap(repository, null)
        val responseJson = repository.apiInterface.getAllBlogsResponse(endpoint,requestMap,queryParams)

        // Parse the network response into PostsData
        val parsedPosts: PostsData = Gson().fromJson(responseJson, object : TypeToken<PostsData>() {}.type)
        return parsedPosts
    }
}
