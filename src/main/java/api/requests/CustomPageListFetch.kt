/*
 * Calls the custom page list endpoint through the data source's apiService with a request map from
 * BaseRepository.createRequestMap, and returns the Retrofit response unparsed.
 */
package api.requests

import base.BaseRepository

import okhttp3.ResponseBody
import retrofit2.Response

class CustomPageListFetch(
    private val dataSource: PostListDataSource,
    private val endpoint: String
    ) {
    suspend fun fetch(): Response<ResponseBody> {
        val requestMap = BaseRepository.createRequestMap(dataSource, null)
        return dataSource.apiService.getCustomPageListData(endpoint, requestMap)
    }
}
