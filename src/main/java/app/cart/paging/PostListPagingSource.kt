/*
 * Builds display-ready AMSPostListValue rows from post pages of 20 fetched through
 * PostListFetchContinuation, which also receives offlineMap. For each post it strips HTML from the
 * title, content and excerpt, formats the date, picks an image URL and marks bookmarks from
 * bookmarkList. It also gathers the author, tags, categories and image settings from ApiData and
 * ThemeColors. Each load logs its key, URL and call stack, then rewrites per_page and page in the
 * shared queryMap before fetching. A network failure on the first page triggers the listener's
 * loadNextPage and yields a NetworkException, while other failures carry a generic message.
 */
package app.cart.paging

import base.safeApiCall

import android.text.Html
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.obrilix.android.interfaces.PostPagingListener
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.postsData.PostsData
import api.requests.BookmarkRepository3
import api.requests.PostListFetchContinuation
import app.obrilix.android.network.UnexpectedResourceException
import base.BaseFragment
import com.obvomex.baselibrary.custompost.AMSPostListValue
import com.obvomex.baselibrary.posts.AMSFilterModel
import io.sentry.android.core.SentryLogcatAdapter
import app.obrilix.android.network.NetworkException
import app.theme.ShopUtils
import app.theme.ThemeColors
import java.util.ArrayList
import java.util.HashMap

class PostListPagingSource (
    private val repository: BookmarkRepository3,
    private val url: String,
    private val queryMap: HashMap<String, Any>,
    listener: PostPagingListener,
    private val showExcerpt: Boolean,
    private val offlineMap: HashMap<String, Any>,
    private val showAuthor: Boolean,
    private val showBookMark: Boolean,
    private val bookmarkList: ArrayList<Int>
) : PagingSource<Int, AMSPostListValue>() {


    /**
     * Holds the constructor listener cast to BaseFragment. Init throws ClassCastException if the
     * listener is not one, and the failure branch casts it back to PostPagingListener.
     */
    private val listener: BaseFragment<*, *, *>

    init {
        this.listener = listener as BaseFragment<*, *, *>
    }


    /**
     * Refresh always restarts at page 1, whatever key the current state holds.
     */
    override fun getRefreshKey(state: PagingState<Int, AMSPostListValue>): Int = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AMSPostListValue> {
        // For the first load the key is null, so this logs the text null rather than 1.
        val page = params.key.toString()
        SentryLogcatAdapter.e("BookMarkReSync", "PostComposePagingSource: load() called - page: $page, queryMap: $queryMap")
        SentryLogcatAdapter.e("BookMarkReSync", "PostComposePagingSource: API URL: $url")
        SentryLogcatAdapter.e("BookMarkReSync", "PostComposePagingSource: Stack trace:")
        // Skips the first eight frames of the current thread's stack and logs the rest, one line
        // per frame.
        Thread.currentThread().stackTrace.drop(8).forEach { stackTraceElement ->
            SentryLogcatAdapter.e("BookMarkReSync", "PostComposePagingSource:   at ${stackTraceElement.className}.${stackTraceElement.methodName}(${stackTraceElement.fileName}:${stackTraceElement.lineNumber})")
        }
        return try {
            val nextPageNumber = params.key?:1
            // This local shadows the showExcerpt constructor property. It holds
            // showPublishDateListing and only drives the date flag below, while this.showExcerpt
            // decides how excerpts are handled.
            val showExcerpt = ApiData.getInstance().showPublishDateListing

            // per_page must match the 20 used for nextKey below, since a shorter page is read as
            // the last one.
            queryMap["per_page"] = 20
            queryMap["page"] = nextPageNumber

            val response2 = safeApiCall { PostListFetchContinuation(offlineMap, repository, url,queryMap).fetch() }

            when(response2){
                is Resource.Success -> {
                    val list = response2.value as PostsData
                    val mainValues = arrayListOf<AMSPostListValue>()
                    val finalList = arrayListOf<AMSPostListValue>()
                    // An empty page skips conversion and returns an empty Page whose nextKey is
                    // null.
                    if (list.isNotEmpty()){
                        for (item in list){
                            val postValue = AMSPostListValue()
                            val contentTitle = Html.fromHtml(item.title?.rendered ?: "", 63).toString()
                            postValue.itemTitle = contentTitle
                            var contentString = ""
                            var itemDetailString = ""
                            if (item.content!=null) {
                                val content = item.content
                                val contentToDisplay =
                                    if (content?.rendered!!.isNotEmpty()) {
                                        Html.fromHtml(content.rendered ?: "", 63).toString()
                                    } else {
                                        ""
                                    }
                                contentString = contentToDisplay
                                postValue.setContent(contentString)
                                // The details page gets the raw rendered HTML, while setContent
                                // above got the stripped text.
                                itemDetailString = content.rendered
                                postValue.setContentForDetailsPage(itemDetailString)
                            }
                            postValue.itemId = item.id.toString()
                            if (this.showExcerpt) {
                                val postDescription = item.excerpt
                                if (postDescription != null) {
                                    if (postDescription.rendered != null && postDescription.rendered.length != 0) {
                                        val descToDisplay = Html.fromHtml(postDescription.rendered ?: "", 63).toString()
                                        postValue.setItemDesc(descToDisplay)
                                    } else {
                                        postValue.setItemDesc("")
                                        postValue.setContent("")
                                    }
                                }
                            } else {
                                postValue.setItemDesc("")
                                postValue.setContent("")
                                postValue.setShowExcerpt(false)
                            }
                            // Uses the theme's date_format when ThemeColors has default data with
                            // a format, and the fallback pattern otherwise. The pattern goes
                            // through ShopUtils.convertPhpDateFormat before item.date is
                            // formatted.
                            val mFormat =
                                if (ThemeColors.getDefaultData() != null && ThemeColors.getDefaultData()!!.date_format != null) ThemeColors.getDefaultData()!!.date_format else "F j, Y"
                            postValue.setDateString(
                                ShopUtils.formatDate(
                                    item.date,
                                    ShopUtils.convertPhpDateFormat(mFormat)
                                )
                            )
                            // Image URL preference is a non-empty featuredImageSource, then a
                            // non-empty source_url, else an empty string.
                            val postImage = item.featuredImageSource
                            if (postImage != null && postImage.length != 0) {
                                postValue.setItemImageUrl(item.featuredImageSource)
                            } else if (item.source_url != null && item.source_url.length != 0) {
                                postValue.setItemImageUrl(item.source_url)
                            } else {
                                postValue.setItemImageUrl("")
                            }

                            if (item.sticky != null) {
                                postValue.setFeatured(item.sticky!!)
                            } else {
                                postValue.setFeatured(false)
                            }

                            // True only when showPublishDateListing equals 1.
                            postValue.setShowDate(showExcerpt == 1)
                            postValue.setShowAuthor(showAuthor)
                            postValue.setShowAuthorImage(false)
                            postValue.setWebLink(item.link)
                            postValue.setShowBookMark(showBookMark)
                            // Bookmark status is only ever set to true here. Posts not in
                            // bookmarkList keep whatever status AMSPostListValue starts with.
                            if (bookmarkList.contains(item.id?.toInt())) {
                                postValue.setBookMarkStatus(true)
                            }

                            // Only the first embedded author's name is used, and only when the
                            // author list is non-empty.
                            if (item._embedded != null && item._embedded.author != null && !item._embedded.author.isEmpty()) {
                                postValue.setAuthorName(item._embedded.author.get(0).name)
                            }
                            var hasTags = false
                            val tempTagList = ArrayList<AMSFilterModel>()
                            // Tags come from every term group, keeping only terms whose taxonomy
                            // is post_tag. The list is attached only when at least one term
                            // matched.
                            if (item._embedded != null && item._embedded.wp_term != null) {
                                for (wpTerms in item._embedded.wp_term) {
                                    for (terms in wpTerms) {
                                        if (terms.taxonomy == "post_tag") {
                                            hasTags = true
                                            val filterModel = AMSFilterModel()
                                            filterModel.itemId = terms.id.toString()
                                            filterModel.itemName = terms.name
                                            tempTagList.add(filterModel)
                                        }
                                    }
                                }
                            }
                            if (hasTags) {
                                postValue.setTagsList(tempTagList)
                            }
                            // The first term group holds the categories
                            if (item._embedded != null && item._embedded.wp_term != null && item._embedded.wp_term.firstOrNull() != null) {
                                val categoryList = ArrayList<AMSFilterModel>()
                                // Every term in the first group becomes a category, whatever its
                                // taxonomy.
                                for (wpTerm in item._embedded.wp_term.get(0)) {
                                    val itemFilter = AMSFilterModel()
                                    itemFilter.setItemName(wpTerm.name)
                                    itemFilter.itemId = wpTerm.id.toString()
                                    categoryList.add(itemFilter)
                                }
                                postValue.setCategoriesList(categoryList)
                            }
                            // Image settings apply only when the whole chain from defaultData to
                            // post_settings is non-null, and otherwise none of the three setters
                            // runs. Within it, a missing shape or ratio falls back to soft_corner
                            // or 1:1.
                            val defaultData = ApiData.getInstance().defaultData
                            defaultData?.theme?.app_settings?.post_settings?.let { s ->
                                postValue.setCenterCrop(s.showCenterCropImagesOnPostListingPage == 1);
                                postValue.setImageShape(s.imageShapeOnPostListingPage
                                    ?: "soft_corner");
                                postValue.setImageRatio(s.imageRatioOnPostListingPage
                                    ?: "1:1");
                            }
                            mainValues.add(postValue)
                        }
                    }
                    finalList.addAll(mainValues)
                    // For example, a full page 2 gives prevKey 1 and nextKey 3, and a page of 12
                    // items gives nextKey null, which ends appends.
                    LoadResult.Page(
                        data = finalList,
                        prevKey = if (nextPageNumber == 1) null else nextPageNumber -1,
                        nextKey = if (list.isEmpty() || list.size<20) null else nextPageNumber + 1
                    )
                }
                is Resource.Failure -> {
                    val errorMessage = when {
                        response2.isNetworkError -> {
                            if (nextPageNumber==1){
                                (listener as PostPagingListener).loadNextPage()
                                 NetworkException()
                            }else{
                                Exception("Please try again later")
                            }

                        }
                        else -> {
                            Exception("Please try again later")
                        }
                    }
                  LoadResult.Error(errorMessage)
                }
                else -> throw UnexpectedResourceException()
            }


        } catch (e: Exception) {
            // Exceptions are printed and returned as a load error rather than rethrown, including
            // UnexpectedResourceException and failed casts.
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }
}
