/*
 * Loads related posts page by page for the Paging library and turns each API post into an
 * AMSPostListValue list item. load writes the page size and page number into the shared queryMap,
 * runs RelatedPostsCall through StorageUtils.safeApiCall, and maps a successful result into a
 * page. Theme settings in ThemeColors.defaultData and ApiData decide the date format, date
 * visibility and bookmark visibility for each item. A failed call, or an exception thrown while
 * loading, ends as LoadResult.Error instead of escaping to the caller.
 */
package app.cart.paging

import android.text.Html

import androidx.paging.PagingSource
import androidx.paging.PagingState

import app.obrilix.android.network.ApiData
import app.obrilix.android.network.Resource
import app.obrilix.android.network.UnexpectedResourceException

import app.theme.ShopUtils
import app.theme.ThemeColors

import com.obvomex.baselibrary.custompost.AMSPostListValue

import api.requests.BookmarkRepository
import api.requests.RelatedPostsCall

import utils.StorageUtils

/**
 * queryMap is changed on every load, so the caller's map gains per_page and page keys. bookmarkIds
 * lists posts that start with their bookmark status set.
 */
class PostsPagingSource2(
    private val repository: BookmarkRepository,
    private val apiUrl: String,
    private var queryMap: HashMap<String, Any>,
    private val excludedId: Long,
    private val showBookmark: Boolean,
    private val showAuthor: Boolean,
    private val bookmarkIds: ArrayList<Long>
) : PagingSource<Int, AMSPostListValue>() {
    /**
     * A refresh always restarts at page 1, whatever the anchor position, so refreshed data reloads
     * from the top.
     */
    override fun getRefreshKey(state: PagingState<Int, AMSPostListValue>): Int = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AMSPostListValue> {
        return try {
            // A null key means the initial load, which starts at page 1.
            val page = params.key ?: 1
            // This page size of 20 must match the 20 used for nextKey below. If the two differ,
            // paging ends early or requests pages past the end.
            queryMap["per_page"] = 20
            queryMap["page"] = page

            // This is read once per load, so every item on the page shares the same setting.
            val showDate = ApiData.getInstance().showPublishDateListing == 1
            val result = StorageUtils.safeApiCall(RelatedPostsCall(repository, apiUrl, queryMap))
            when (result) {
                is Resource.Failure -> LoadResult.Error(Exception("Please try again later"))
                is Resource.Success -> {
                    val postsData = result.value
                    val posts = ArrayList<AMSPostListValue>()
                    // Only a post whose non-null id equals excludedId is skipped. Posts without an
                    // id are kept.
                    for (value in postsData.orEmpty()) {
                        // Skip the excluded post
                        if (value.id == null || excludedId != value.id) {
                            val item = AMSPostListValue()
                            item.itemImageUrl = value.featuredImageSource
                            // Titles arrive as HTML. fromHtml strips the tags and decodes
                            // entities, and a missing title becomes an empty string.
                            item.itemTitle = Html.fromHtml(value.title?.rendered ?: "", Html.FROM_HTML_MODE_COMPACT).toString()
                            item.itemDate = value.date
                            item.itemId = value.id.toString()
                            // The theme's date_format is used, with "F j, Y" as the fallback when
                            // the theme data or the field is absent.
                            item.dateString =
                                ShopUtils.formatDate(
                                    value.date,
                                    ShopUtils.convertPhpDateFormat(ThemeColors.defaultData?.date_format ?: "F j, Y")
                                )
                            item.showDate = showDate
                            item.showAuthor = showAuthor
                            item.showAuthorImage = false
                            item.setShowBookMark(showBookmark)
                            // Sticky posts are marked as featured, and a null value counts as not
                            // sticky.
                            item.isFeatured = value.sticky ?: false
                            // Bookmarks need bookmarking enabled and the login module not disabled
                            item.setShowBookMark(
                                ThemeColors.defaultData?.theme?.app_settings?.post_settings?.enable_bookmarking == 1
                                        && ThemeColors.defaultData?.theme?.app_settings?.general_settings?.disable_login_signup_module?.let { it == 1 } != true
                                        && ThemeColors.defaultData?.theme?.app_settings?.post_settings?.enable_bookmarking == 1
                            )
                            // The bookmark status is only ever set to true here. Items not in
                            // bookmarkIds keep AMSPostListValue's default.
                            if (bookmarkIds.contains(value.id)) {
                                item.setBookMarkStatus(true)
                            }
                            // Only the first embedded author's name is used. An empty or missing
                            // list leaves authorName unset.
                            value._embedded?.author?.let { author ->
                                if (author.isNotEmpty()) {
                                    item.authorName = author[0].name
                                }
                            }
                            // With excerpts shown, a present excerpt becomes HTML-stripped text,
                            // or an empty string if its rendered text is empty. A missing excerpt
                            // leaves itemDesc unchanged. With excerpts hidden, itemDesc is
                            // cleared.
                            if (item.showExcerpt) {
                                if (value.excerpt != null) {
                                    var postDesc = ""
                                    if (value.excerpt!!.rendered?.isNotEmpty() == true) {
                                        postDesc = value.excerpt!!.rendered ?: ""
                                        postDesc = Html.fromHtml(postDesc, Html.FROM_HTML_MODE_LEGACY).toString()
                                    }
                                    item.itemDesc = postDesc
                                }
                            } else {
                                item.itemDesc = ""
                            }
                            posts.add(item)
                        }
                    }
                    // nextKey uses the raw response size, so skipping the excluded post does not
                    // stop paging. For example, page 2 with 20 posts, one of them excluded, yields
                    // 19 items with prevKey 1 and nextKey 3. A page with 12 posts gets nextKey
                    // null.
                    LoadResult.Page(
                        data = posts,
                        prevKey = if (page == 1) null else page - 1,
                        nextKey = if (postsData.isNullOrEmpty() || postsData.size < 20) null else page + 1
                    )
                }
                else -> throw UnexpectedResourceException()
            }
        } catch (e: Exception) {
            // This catches mapping and call errors, and also the UnexpectedResourceException
            // thrown for Resource states other than Success and Failure.
            LoadResult.Error(e)
        }
    }
}
