/*
 * Turns results delivered to a PostDetailFragment into screen updates, with the integer kind given
 * at construction choosing the handling. Kinds 0 to 2 take a Resource. On Success they either open
 * a CustomWebFragment or fill an AMSCustomPageAdapter with numbered views (heading, image, web
 * content, tags) and hand it to the fragment's amsPageView. On a network Failure they show the
 * timeout view. Kinds 3 and 4 store a list of ids as bookmark data through ApiData, while 5, 6 and
 * any other kind bring the PostViewModel bookmark list in line with storage and push it to
 * AMSPostListComposeView.
 */
package app.ui

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.fragment.app.Fragment
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.pageDetailResponse.PageDetailResponse
import app.obrilix.android.network.models.postDetailResponse.Author
import app.obrilix.android.network.models.postDetailResponse.PostDetailResponse
import app.obrilix.android.network.models.postDetailResponse.PostDetailResponseItem
import app.obrilix.android.network.models.postDetailResponse.WpTerm
import app.obrilix.android.ui.activities.HomeActivity
import app.viewmodels.PostViewModel
import app.theme.ShopUtils
import app.theme.ThemeColors
import app.theme.hide
import app.theme.isNonEmpty
import app.theme.isOne
import com.obvomex.baselibrary.custompages.AMSCustomPageAdapter
import com.obvomex.baselibrary.custompages.AMSCustomPagesValue
import com.obvomex.baselibrary.custompost.AMSPostListComposeView
import com.obvomex.baselibrary.posts.AMSFilterModel

/**
 * Implements (Any?) -> Unit so one class can serve as the callback for several result streams;
 * kind fixes which branch of invoke runs on every call. The fragment supplies the binding,
 * settings, flags and helpers. Branches call requireContext or requireActivity, which throw when
 * the fragment is not attached, so an instance must only be invoked while its fragment is
 * attached.
 */
class DetailResourceHandler(
    val fragment: PostDetailFragment,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * p1 is untyped, and each branch casts it to the type its kind expects, so a value of another
     * type sent to a kind fails at that cast with ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A null p1 returns before hideProgress, leaving the progress indicator as it was;
                // any Resource, Success or Failure, hides it.
                val response = p1 as Resource<*>? ?: return
                fragment.hideProgress()
                when (response) {
                    is Resource.Success -> {
                        fragment.binding.ivTimeout.hide()
                        // The timeout image and the page view's timeout state are cleared before
                        // any content is built, so a retry that succeeds does not keep the old
                        // error visible.
                        fragment.binding.amsPageView.clearTimeOut()
                        (response.value as PostDetailResponse?).let {
                            // A null or empty list falls to the else branch and shows the no-post
                            // view; everything below reads only the first element.
                            if (it != null && it.isNotEmpty()) {
                                // shareLink becomes an empty string when the post has no link.
                                fragment.shareLink = it[0].link ?: ""
                                // When the fragment was opened from a post list, the page is not
                                // built here; only shareLink and the related-posts request further
                                // down run.
                                if (!fragment.isFromPostList) {
                                    val adapter = AMSCustomPageAdapter()
                                    // If post_settings is null no views are added, yet the empty
                                    // adapter is still assigned and createPageView is still called
                                    // at the end of this block.
                                    fragment.defaultData.theme?.app_settings?.post_settings?.let { postSettings ->
                                        if (postSettings.enable_web_view_interface_bool?.isOne()!!) {
                                            // The web-view choice hands the post link to
                                            // CustomWebFragment under the key "url"; the adapter
                                            // stays empty in this case.
                                            val webFragment: Fragment = CustomWebFragment()
                                            val bundle = Bundle()
                                            bundle.putString("url", it[0].link)
                                            webFragment.arguments = bundle
                                            fragment.openFragment(webFragment)
                                        } else {
                                            val value = AMSCustomPagesValue()
                                            // One heading item carries the title, optional date,
                                            // author and categories, and the sticky flag, and sits
                                            // at position 0.
                                            value.itemType = AMSCustomPagesValue.CustomPagesType.POST_HEADING
                                            // Html.fromHtml turns the rendered title into plain
                                            // text, e.g. "Tea &amp; Toast" becomes "Tea & Toast".
                                            value.textValue =
                                                Html.fromHtml(it[0].title?.rendered ?: "", Html.FROM_HTML_MODE_COMPACT)
                                                    .toString()
                                            if (postSettings.show_publish_date?.isOne()!!) {
                                                // The site's PHP-style date_format, or "F j, Y" when
                                                // ThemeColors has none, is converted by ShopUtils,
                                                // and that pattern is passed with the post's date
                                                // string to formatDate.
                                                val inputDateFormat: String =
                                                    ShopUtils.convertPhpDateFormat(
                                                        ThemeColors.defaultData?.date_format
                                                            ?: "F j, Y"
                                                    )
                                                value.createdDate = ShopUtils.formatDate(
                                                    it[0].date, inputDateFormat
                                                )

                                            }
                                            if (postSettings.show_author?.isOne()!!) {
                                                val authorList: List<Author>? =
                                                    it[0]._embedded?.author

                                                // Only the first embedded author's name is shown,
                                                // and only when the author list has entries.
                                                if (authorList != null && authorList.isNonEmpty()) {
                                                    value.author = authorList[0].name

                                                }
                                            }
                                            if (postSettings.show_categories?.isOne()!!) {
                                                // Categories come only from the first group in
                                                // wp_term. Tags, by contrast, are searched across
                                                // every group further down.
                                                val categories: List<WpTerm>? =
                                                    it[0]._embedded?.wp_term?.firstOrNull()

                                                if (categories != null) {
                                                    val categoryList = ArrayList<AMSFilterModel>()
                                                    for (i in categories.indices) {
                                                        val category = AMSFilterModel()
                                                        category.itemName = categories[i].name
                                                        category.itemId =
                                                            categories[i].id.toString()
                                                        categoryList.add(category)
                                                    }
                                                    value.categoryList = categoryList
                                                }
                                            }
                                            // A null sticky value counts as not featured.
                                            value.featured = it.first().sticky ?: false
                                            adapter.addCustomView(0, value)

                                            val img = AMSCustomPagesValue()
                                            img.itemType = AMSCustomPagesValue.CustomPagesType.IMAGE
                                            img.imageLink = it[0].featuredImageSource
                                            // Defaults apply per field: shape "soft_corner", ratio
                                            // "2:1", and center crop only when the setting is
                                            // exactly 1.
                                            fragment.defaultData.theme?.app_settings?.post_settings?.let { imageSettings ->
                                                img.imageShape = imageSettings.imageShapeOnPostDetailPage ?: "soft_corner"
                                                img.aspectRatio = imageSettings.imageRatioOnPostDetailPage ?: "2:1"
                                                img.centerCrop = imageSettings.showCenterCropImagesOnPostDetailPage == 1
                                            }
                                            adapter.addCustomView(1, img)

                                            val pageDetail = AMSCustomPagesValue()
                                            pageDetail.itemType = AMSCustomPagesValue.CustomPagesType.WEBVIEW
                                            // The rendered content HTML goes unchanged into the
                                            // web view item at position 2.
                                            pageDetail.textValue = it[0].content?.rendered ?: ""
                                            adapter.addCustomView(2, pageDetail)

                                            // Only a show_tags value of exactly 1 enables the tag
                                            // section.
                                            if (postSettings.show_tags!! == 1) {
                                                val wpTerm = it[0]._embedded?.wp_term
                                                if (wpTerm != null) {
                                                    // flag records whether any term had taxonomy
                                                    // "post_tag", so a TAG_LIST view is added only when
                                                    // at least one tag was found. For example, wp_term =
                                                    // [[News (category)], [a (post_tag), b (post_tag)]]
                                                    // yields tagsList [a, b], placed at position 3.
                                                    var flag = false
                                                    val tagsList = ArrayList<AMSFilterModel>()
                                                    for (i in wpTerm.indices) {
                                                        val tagsArray = wpTerm[i]
                                                        for (j in tagsArray.indices) {
                                                            if (tagsArray[j].taxonomy == "post_tag") {
                                                                flag = true
                                                                val tag = AMSFilterModel()
                                                                tag.itemId = tagsArray[j].id.toString()
                                                                tag.itemName = tagsArray[j].name
                                                                tagsList.add(tag)
                                                            }
                                                        }
                                                    }
                                                    if (flag) {
                                                        val tagsValue = AMSCustomPagesValue()
                                                        tagsValue.itemType = AMSCustomPagesValue.CustomPagesType.TAG_LIST
                                                        tagsValue.tagsList = tagsList
                                                        adapter.addCustomView(3, tagsValue)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    fragment.binding.amsPageView.viewAdapter = adapter
                                    // viewAdapter is set first because createPageView builds from
                                    // the adapter now assigned.
                                    fragment.binding.amsPageView.createPageView(true)
                                }
                                // Related posts are requested for the first post only when the
                                // network is reachable and show_related_posts is 1. A null
                                // show_publish_date_for_listing is passed as 0. This runs even
                                // when the page itself was not built.
                                fragment.defaultData.theme?.app_settings?.post_settings?.let { postSettings ->
                                    if (ShopUtils.isNetworkAvailable(fragment.requireContext())) {
                                        if (postSettings.show_related_posts!! == 1) fragment.getRelatedBlogs(
                                            it[0], postSettings.show_publish_date_for_listing ?: 0
                                        )
                                    }
                                }
                            } else {
                                fragment.binding.amsPageView.showNoPost()
                            }
                        }
                    }

                    is Resource.Failure -> {
                        // Only network errors change the screen. When opened from a post list,
                        // even those show nothing here.
                        if (response.isNetworkError) {
                            if (!fragment.isFromPostList) {
                                fragment.binding.amsPageView.showTimeOut(false)
                            }
                        }
                    }
                }
            }

            // Kind 1 handles a page rather than a post. It builds a title and web content, and
            // applies the cms_settings margins.
            1 -> {
                val response = p1 as Resource<*>? ?: return
                fragment.hideProgress()
                when (response) {
                    is Resource.Success -> {
                        fragment.binding.ivTimeout.visibility = View.GONE
                        (response.value as PageDetailResponse).let {
                            if (it.isNotEmpty()) {
                                // The page link is assigned as is, without an empty-string
                                // fallback.
                                fragment.shareLink = it[0].link
                                // The flag is a string parsed with toIntOrNull: "1" opens the web
                                // view, while "0", "true" or "abc" build the native page. When the
                                // flag itself is null, let is skipped and neither path runs.
                                fragment.defaultData.theme?.app_settings?.cms_settings?.enable_web_view_interface_bool?.let { webViewFlag ->
                                    if (webViewFlag.toIntOrNull() == 1) {
                                        val webFragment = CustomWebFragment()
                                        val bundle = Bundle()
                                        bundle.putString("url", it[0].link)
                                        webFragment.arguments = bundle
                                        (fragment.requireActivity() as HomeActivity).removeFragment(fragment)
                                        fragment.openFragment(webFragment)
                                    } else {
                                        val adapter = AMSCustomPageAdapter()
                                        val titleValue = AMSCustomPagesValue()
                                        titleValue.itemType = AMSCustomPagesValue.CustomPagesType.TITLE
                                        titleValue.textValue =
                                            Html.fromHtml(it[0].title.rendered ?: "", Html.FROM_HTML_MODE_COMPACT)
                                                .toString()
                                        adapter.addCustomView(0, titleValue)
                                        val pageDetail = AMSCustomPagesValue()
                                        pageDetail.itemType =
                                            AMSCustomPagesValue.CustomPagesType.WEBVIEW
                                        pageDetail.date = ""
                                        // Always true here, since the empty case was handled
                                        // before this branch.
                                        if (it.isNotEmpty()) {
                                            pageDetail.slug = it[0].title.rendered
                                            pageDetail.textValue = it[0].content?.rendered
                                        }
                                        adapter.addCustomView(1, pageDetail)
                                        fragment.defaultData.theme?.app_settings?.cms_settings?.let {
                                            fragment.binding.amsPageView.updateSectionPadding(
                                                it.section_margin_left_on_pages_detail_page?.toDouble()?.toInt() ?: 16,
                                                it.section_margin_right_on_pages_detail_page?.toDouble()?.toInt() ?: 16,
                                                it.section_margin_top_on_pages_detail_page?.toDouble()?.toInt() ?: 0,
                                                it.section_margin_bottom_on_pages_detail_page?.toDouble()?.toInt() ?: 16
                                            )
                                        }
                                        fragment.binding.amsPageView.viewAdapter = adapter
                                        fragment.binding.amsPageView.createPageView(true)
                                    }
                                }
                            } else {
                                // An empty page list shows the timeout view, not the no-post view
                                // that kind 0 uses.
                                fragment.binding.amsPageView.showTimeOut(false)
                            }
                        }
                    }

                    is Resource.Failure -> {
                        if (response.isNetworkError) {
                            fragment.binding.amsPageView.showTimeOut(false)
                        }
                    }
                }
            }

            // Kind 2 receives a single post item. It always builds heading, image and web content,
            // with no settings checks for date, author, categories or tags. The formatted date is
            // placed on the web view item instead of the heading.
            2 -> {
                val response = p1 as Resource<*>? ?: return
                fragment.hideProgress()
                when (response) {
                    is Resource.Success -> {
                        fragment.binding.ivTimeout.visibility = View.GONE
                        (response.value as PostDetailResponseItem?).let { item ->
                            if (item != null) {
                                fragment.shareLink = item.link ?: ""
                                val adapter = AMSCustomPageAdapter()
                                val titleValue = AMSCustomPagesValue()
                                titleValue.itemType = AMSCustomPagesValue.CustomPagesType.POST_HEADING
                                titleValue.textValue = Html.fromHtml(item.title?.rendered ?: "", Html.FROM_HTML_MODE_COMPACT).toString()
                                adapter.addCustomView(0, titleValue)

                                val img = AMSCustomPagesValue()
                                img.itemType = AMSCustomPagesValue.CustomPagesType.IMAGE
                                img.imageLink = item.featuredImageSource
                                fragment.defaultData.theme?.app_settings?.post_settings?.let { imageSettings ->
                                    img.imageShape = imageSettings.imageShapeOnPostDetailPage ?: "soft_corner"
                                    img.aspectRatio = imageSettings.imageRatioOnPostDetailPage ?: "2:1"
                                    img.centerCrop = imageSettings.showCenterCropImagesOnPostDetailPage == 1
                                }
                                adapter.addCustomView(1, img)

                                val pageDetail = AMSCustomPagesValue()
                                pageDetail.itemType = AMSCustomPagesValue.CustomPagesType.WEBVIEW
                                pageDetail.slug = item.title?.rendered ?: ""
                                // Uses the same date conversion and "F j, Y" fallback as kind 0.
                                val inputDateFormat: String = ShopUtils.convertPhpDateFormat(
                                    ThemeColors.defaultData?.date_format ?: "F j, Y"
                                )
                                pageDetail.date = ShopUtils.formatDate(item.date, inputDateFormat)
                                pageDetail.image = item.featuredImageSource
                                pageDetail.textValue = item.content?.rendered ?: ""
                                adapter.addCustomView(2, pageDetail)

                                fragment.binding.amsPageView.viewAdapter = adapter
                                fragment.binding.amsPageView.createPageView(true)
                                // Unlike kind 0, related posts are requested here without checking
                                // network availability.
                                fragment.defaultData.theme?.app_settings?.post_settings?.let { postSettings ->
                                    if (postSettings.show_related_posts!! == 1) fragment.getRelatedBlogs(
                                        item, postSettings.show_publish_date_for_listing ?: 0
                                    )
                                }
                            } else {
                                fragment.binding.amsPageView.showTimeOut(false)
                            }
                        }
                    }

                    is Resource.Failure -> {
                        if (response.isNetworkError) {
                            fragment.binding.amsPageView.showTimeOut(false)
                        }
                    }
                }
            }

            3 -> {
                // Because of generic type erasure, the cast checks only that p1 is an ArrayList.
                // Element types are not verified until the list's contents are read as Long.
                @Suppress("UNCHECKED_CAST") val response = p1 as ArrayList<Long>
                ApiData.getInstance().setBookmarkData(fragment.requireContext(), response)
            }

            4 -> {
                // Kind 4 stores the received id list in the same way as kind 3.
                @Suppress("UNCHECKED_CAST") val response = p1 as ArrayList<Long>
                ApiData.getInstance().setBookmarkData(fragment.requireContext(), response)
            }

            5 -> {
                // The fragment's view model must be a PostViewModel for the bookmark kinds.
                val viewModel = fragment.getViewModel() as PostViewModel
                // Reads the stored bookmarks into the view model so that it and the post list
                // views show the same list.
                val history = ApiData.getInstance().getBookmarkData(fragment.requireContext())
                viewModel.bookmarkList = history

                // Push the refreshed bookmarks to the post list views
                AMSPostListComposeView.triggerBookmarkUpdate((fragment.getViewModel() as PostViewModel).bookmarkList)
            }

            6 -> {
                // The list is cleared in memory first, then in storage, and then an empty list is
                // pushed to the post list views.
                val viewModel = fragment.getViewModel() as PostViewModel
                viewModel.bookmarkList = arrayListOf()
                ApiData.getInstance().setBookmarkData(fragment.requireContext(), arrayListOf())

                // Push the cleared bookmarks to the post list views
                AMSPostListComposeView.triggerBookmarkUpdate(emptyList())
            }

            else -> {
                // Any kind not matched above reloads stored bookmarks and pushes them out, like
                // kind 5.
                val history = ApiData.getInstance().getBookmarkData(fragment.requireContext())
                val viewModel = fragment.getViewModel() as PostViewModel
                viewModel.bookmarkList = history

                // Push the refreshed bookmarks to the post list views
                AMSPostListComposeView.triggerBookmarkUpdate(history)
            }
        }
    }
}
