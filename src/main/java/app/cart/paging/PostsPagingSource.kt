/*
 * Pages through posts, 20 per request, passing the token and both bookmark lists to the
 * repository. It turns each post into an AMSPostListValue. Titles, content and excerpts have their
 * HTML stripped. The date is formatted with the site's date format. The image falls back from the
 * featured source to source_url. Author, tags and categories come from the embedded data. Display
 * flags come from the constructor, and image and date settings come from the global ApiData
 * instance, read during each load. A network failure on the first page calls the fragment's
 * loadNextPage and returns NetworkException. Keys are 1-based page numbers.
 */
package app.cart.paging

import android.text.Html
import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.requests.BookmarkRepository2
import ui.BookmarkFragment
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.postDetailResponse.WpTerm
import app.obrilix.android.network.models.postsData.PostsData
import app.theme.ShopUtils
import app.theme.ThemeColors
import com.obvomex.baselibrary.custompost.AMSPostListValue
import com.obvomex.baselibrary.posts.AMSFilterModel
import app.obrilix.android.network.NetworkException

class PostsPagingSource(
        val repository: BookmarkRepository2,
        val apiUrl: String,
        val queryMap: HashMap<String, Any>,
        val listener: BookmarkFragment,
        val showExcerpt: Boolean,
        val showAuthor: Boolean,
        val showBookmark: Boolean,
        val bookmarkList: ArrayList<Any>,
        val bookmarkOfflineList: ArrayList<Any>,
        val token: String
) :
        PagingSource<Int, AMSPostListValue>() {

    // Refreshing always restarts from the first page
    override fun getRefreshKey(state: PagingState<Int, AMSPostListValue>): Int? {
        return 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AMSPostListValue> {
        return try {
            val nextPage = params.key ?: 1
            var itemsList = java.util.ArrayList<AMSPostListValue>()
            try {
                // Read on each load, so a change to this global setting takes effect from the next
                // page loaded.
                val showDate = ApiData.getInstance().showPublishDateListing == 1
                val showAuth = showAuthor
                // The caller's map is overwritten here on each load and keeps the last page
                // requested.
                queryMap.put("per_page", 20)
                queryMap.put("page", nextPage)
                val response = repository.fetchPosts(
                        apiUrl,
                        token,
                        queryMap, bookmarkList, bookmarkOfflineList
                )
                when (response) {
                    is Resource.Success -> {
                        // The success value is cast to PostsData; a value of any other type throws
                        // ClassCastException, which the inner catch returns as LoadResult.Error.
                        val postsDataItems= response.value as PostsData
                        // An empty response gives an empty page, and that empty page sets nextKey
                        // to null.
                        if (!postsDataItems.isEmpty()) {

                            for (i in 0 until postsDataItems.size) {
                                val item = AMSPostListValue()
                                // FROM_HTML_MODE_COMPACT parsing strips tags and decodes entities.
                                // For example, "Tom &amp; Jerry" becomes "Tom & Jerry", and a null
                                // rendered title becomes "".
                                item.itemTitle =
                                        Html.fromHtml(
                                                postsDataItems[i].title?.rendered ?: "",
                                                Html.FROM_HTML_MODE_COMPACT
                                        ).toString()

                                if (postsDataItems[i].content != null) {
                                    var noDetails = ""

                                    if (postsDataItems[i].content?.rendered!!.isNotEmpty()) {

                                        noDetails =
                                                Html.fromHtml(
                                                        postsDataItems[i].content?.rendered ?: "",
                                                        Html.FROM_HTML_MODE_COMPACT
                                                ).toString()
                                    } else
                                        noDetails = ""
                                    item.content = noDetails
                                }
                                item.itemId = postsDataItems[i].id.toString()

                                // The excerpt rules decide the content as well. If the flag is
                                // off, both the description and the content are cleared. If the
                                // excerpt is present but empty, both are cleared. If the excerpt
                                // is null, the description is left at its default and the content
                                // set above is kept.
                                if (showExcerpt) {
                                    if (postsDataItems[i].excerpt != null) {
                                        if (postsDataItems[i].excerpt?.rendered.isNullOrEmpty()) {
                                            item.itemDesc = ""
                                            item.content = ""
                                        } else {
                                            var desc = ""
                                            desc =
                                                    Html.fromHtml(
                                                            postsDataItems[i].excerpt?.rendered
                                                                    ?: "",
                                                            Html.FROM_HTML_MODE_COMPACT
                                                    ).toString()
                                            item.itemDesc = desc
                                        }
                                    }
                                } else {
                                    item.itemDesc = ""
                                    item.content = ""
                                }
                                // The site's PHP-style date_format, or "F j, Y" when it is absent,
                                // is converted by convertPhpDateFormat before the post date is
                                // formatted with it.
                                item.dateString = ShopUtils.formatDate(
                                        postsDataItems[i].date,
                                        ShopUtils.convertPhpDateFormat(
                                                ThemeColors.defaultData?.date_format ?: "F j, Y"
                                        )
                                )
                                // Image precedence runs from featuredImageSource to source_url,
                                // and then to "" when both are null or empty.
                                if (postsDataItems[i].featuredImageSource.isNullOrEmpty()) {
                                    if (postsDataItems[i].source_url.isNullOrEmpty()) {
                                        item.itemImageUrl = ""
                                    } else
                                        item.itemImageUrl = postsDataItems[i].source_url

                                } else {
                                    item.itemImageUrl = postsDataItems[i].featuredImageSource
                                }
                                // A null sticky flag counts as not featured.
                                item.featured = postsDataItems[i].sticky ?: false
                                item.showDate = showDate
                                item.showAuthor = showAuth
                                item.showAuthorImage = false
                                item.webLink = postsDataItems[i].link
                                item.showBookMark = showBookmark
                                // Every row built here is marked as bookmarked, whatever the
                                // bookmark lists contain.
                                item.bookMarkStatus = true
                                // Only the first embedded author is used. authorName stays unset
                                // when the author list is missing or empty.
                                if (postsDataItems[i]._embedded?.author?.isEmpty() == false) {
                                    item.authorName =
                                            postsDataItems[i]._embedded?.author!![0].name
                                }
                                // Filter tags
                                val tagsList = ArrayList<AMSFilterModel>()
                                // Tags are gathered from every term group, but only from terms
                                // whose taxonomy is post_tag. tagsList stays unset when no such
                                // term exists.
                                if (postsDataItems[i]._embedded?.wp_term != null) {
                                    var isTagAvailable = false
                                    var wpTerms: List<List<WpTerm>> =
                                            postsDataItems[i]._embedded?.wp_term
                                                    ?: arrayListOf()
                                    for (terms in wpTerms) {
                                        for (term in terms) {
                                            if (term.taxonomy == "post_tag") {
                                                val obj = AMSFilterModel()
                                                obj.itemId = term.id.toString()
                                                obj.itemName = term.name
                                                tagsList.add(obj)
                                                isTagAvailable = true
                                            }
                                        }
                                    }
                                    if (isTagAvailable) {
                                        item.tagsList = tagsList
                                    }
                                }

                                //Filter categories
                                if (postsDataItems[i]._embedded?.wp_term != null) {
                                    // Example: term groups [[News], [tag A, tag B]] give tagsList
                                    // A, B and categoriesList News. The first group is used as it
                                    // is, whatever its taxonomy.
                                    val categoryList = ArrayList<AMSFilterModel>()
                                    // Categories come from the first term group only, without any
                                    // taxonomy check. An empty wp_term list leaves
                                    // categoriesList unset.
                                    val wpTerm = postsDataItems[i]._embedded?.wp_term?.firstOrNull()
                                    if (wpTerm != null) {
                                        for (term in wpTerm) {
                                            val obj = AMSFilterModel()
                                            obj.itemName = term.name
                                            obj.itemId = term.id.toString()
                                            categoryList.add(obj)
                                        }
                                        item.categoriesList = categoryList
                                    }
                                }
                                // If any link in this settings chain is null, the block is skipped
                                // and centerCrop, imageShape and imageRatio keep
                                // AMSPostListValue's own defaults. Null shape and ratio settings
                                // within the block fall back to "soft_corner" and "1:1".
                                ApiData.getInstance().defaultData?.theme?.app_settings?.post_settings?.apply {
                                    item.centerCrop =
                                            showCenterCropImagesOnPostListingPage == 1
                                    item.imageShape =
                                            imageShapeOnPostListingPage ?: "soft_corner"
                                    item.imageRatio =
                                            imageRatioOnPostListingPage ?: "1:1"

                                }
                                itemsList.add(item)
                            }

                        }
                    }
                    is Resource.Failure -> {
                        // loadNextPage is called only for a network failure on page 1, before
                        // NetworkException is returned. Other failures just return a generic
                        // error.
                        if (response.isNetworkError) {
                            if (nextPage == 1) {
                                listener.loadNextPage()
                                return LoadResult.Error(NetworkException())
                            }
                            return LoadResult.Error(Exception("Please try again later"))
                        } else {
                            return LoadResult.Error(Exception("Please try again later"))
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                // This catches exceptions from the repository call, the cast and the row mapping.
                // Any one of them fails the whole page, so no partial rows are returned.
                e.printStackTrace()
                return LoadResult.Error(e)
            }
            // Example: page 4 with 20 rows gives prevKey 3 and nextKey 5, while page 4 with 9 rows
            // gives nextKey null.
            return LoadResult.Page(
                    data = itemsList,
                    prevKey = if (nextPage == 1) null else nextPage - 1,
                    nextKey = if (itemsList.isEmpty() || itemsList.size < 20) null else nextPage + 1
            )
        } catch (e: java.lang.Exception) {
            // This catches anything thrown outside the inner try, such as building the page
            // result.
            e.printStackTrace()
            return LoadResult.Error(e)
        }
    }
}
