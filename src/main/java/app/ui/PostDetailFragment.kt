/*
 * Shows the detail screen for a post, a category post, a page or a custom API item, chosen from
 * the navigation arguments that onViewCreated reads. When a post list item arrives in the bundle,
 * the page rows are built from it at once; otherwise the content comes from the view model's
 * LiveData responses, and successes go to DetailResourceHandler. Stored advertisements are
 * filtered by module and item id, then walked one at a time through the showMonetizationAd and
 * showAdLocation callback chain. Bookmark taps update the stored bookmark ids first, then send add
 * or remove requests and roll back on failure. When the network is down in offline mode, the
 * changes are queued and later flushed by onNetworkAvailable. defaultData, the two bookmark URLs,
 * the ad containers and isFromPostList are all set in onViewCreated and read by later callbacks,
 * so those callbacks depend on the view having been created.
 */
package app.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentDetailsBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.asyncDashboard.Image
import app.obrilix.android.network.models.defaultData.AppMonetizationDataItem
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.network.models.defaultData.Location
import app.obrilix.android.network.models.postDetailResponse.PostDetailResponseItem
import app.obrilix.android.network.models.productDetail.ProductDetailsImageModel
import app.obrilix.android.ui.activities.HomeActivity
import base.BaseFragment
import com.obvomex.baselibrary.custompages.AMSCustomPageAdapter
import com.obvomex.baselibrary.custompages.AMSCustomPageListener
import com.obvomex.baselibrary.custompages.AMSCustomPagesValue
import com.obvomex.baselibrary.custompages.AMSPageListValue
import com.obvomex.baselibrary.custompost.AMSPostListComposeView
import com.obvomex.baselibrary.custompost.AMSPostListValue
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.CommonUtils
import app.premium.PremiumAccessHelper
import io.sentry.android.core.SentryLogcatAdapter
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import api.requests.BookmarkRepository
import app.theme.isOne as isEnabled
import app.viewmodels.CartStateHolder
import app.viewmodels.LoginViewModel
import app.viewmodels.PostViewModel
import app.viewmodels.SelectionViewModel

/**
 * The fragment is the page view's listener (AMSCustomPageListener) and title bar listener
 * (AMSTitleBarListener), so clicks on rows, related posts, tags, images and title bar buttons all
 * call back into the overrides below. DEPRECATION is suppressed for calls such as the untyped
 * Bundle.getSerializable used below API 33.
 */
@Suppress("DEPRECATION")
class PostDetailFragment :
    BaseFragment<PostViewModel, FragmentDetailsBinding, BookmarkRepository>(),
    AMSCustomPageListener, AMSTitleBarListener {

    /**
     * Assigned first thing in onViewCreated and replaced again in onBookmarkClicked. Reading it
     * earlier, for example from fetchDynamicOptions or onImageButtonClick before the view exists,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var defaultData: DefaultData
    /**
     * Both ad containers are taken from the page view in onViewCreated before any ad is shown.
     * showCustomAd adds its WebView containers to one of them, chosen by the location's
     * ad_position.
     */
    private lateinit var adTopView: LinearLayout
    private lateinit var adBottomView: LinearLayout

    /**
     * True only when the page was built straight from a bundled list item. While true,
     * fetchPostDetails shows no progress bar and an access failure shows no timeout view, so the
     * content already on screen stays visible. onRefreshButtonClick sets it back to false.
     */
    var isFromPostList = false
    /**
     * Starts false and is set true only inside onBookmarkClicked, after fetchDynamicOptions has
     * completed. Until then, every bookmark add goes through fetchDynamicOptions first; removals
     * never do.
     */
    private var isBookmarkSynced = false
    /**
     * Holds the coroutine that collects related posts, so that getRelatedBlogs can cancel the
     * previous collector before it starts a new one.
     */
    private var relatedPostsJob: Job? = null
    /**
     * Activity-scoped, so GalleryFragment sees the same instance. onImageButtonClick writes the
     * image to show into it before navigating.
     */
    val galleryViewModel by activityViewModels<CartStateHolder>()
    /**
     * Filled in onViewCreated with rest_base, post_type and a numeric id. It is then passed to
     * loadPageFromUrl from both onViewCreated and onRefreshButtonClick; the refresh does not
     * refill it.
     */
    private val requestParams: HashMap<String, Any> =
        HashMap<String, Any>()
    /**
     * Set only from the bundled list item's webLink. When the fragment was opened without one,
     * this stays empty and the share button does nothing.
     */
    var shareLink: String = ""
    private val loginViewModel: LoginViewModel by activityViewModels()

    /**
     * The JvmName moves the property getter to a different JVM name. That lets the explicit
     * getBookmarkViewModel function below exist without clashing with the generated getter
     * signature.
     */
    @get:JvmName("bookmarkViewModelValue") val bookmarkViewModel: SelectionViewModel by activityViewModels()
    fun getBookmarkViewModel() = bookmarkViewModel
    /**
     * Loads dynamic options (slug, rest_base, post_type, item_type) for the given item,
     * then runs [onComplete]
     */
    private fun fetchDynamicOptions(itemId: Long?, onComplete: () -> Unit) {
        // Each option prefers the "iap_" argument, then the plain argument, then a fixed default.
        // For example, a bundle holding only slug = "news" gives slug "news", rest_base "posts",
        // post_type "posts" and item_type "post_type".
        val slug = arguments?.getString("iap_slug") ?: arguments?.getString("slug") ?: "post"
        val rest_base = arguments?.getString("iap_rest_base") ?: arguments?.getString("rest_base") ?: "posts"
        val post_type = arguments?.getString("iap_post_type") ?: arguments?.getString("post_type") ?: "posts"
        val item_type = arguments?.getString("iap_item_type") ?: arguments?.getString("item_type") ?: "post_type"

        // onComplete is passed through to PremiumAccessHelper. Callers put their navigation or
        // bookmark update inside it, so that work only happens once the module data has loaded.
        PremiumAccessHelper.checkAccess(
            this,
            "dynamic_options",
            defaultData,
            hashMapOf(
                "slug" to slug,
                "rest_base" to rest_base,
                "post_type" to post_type,
                "item_type" to item_type,
                "item_id" to itemId
            ),
            false,
            null,
            onComplete
        )
    }

    /**
     * Both start empty and are filled from defaultData in onViewCreated. onBookmarkClicked
     * re-reads them before every online request, while onNetworkAvailable uses whatever values
     * they hold at that moment.
     */
    private var addBookmarkUrl: String = ""
    private var removeBookmarkUrl: String = ""

    override fun onGalleyItemClick(imageList: List<String>, position: Int, imageView: ImageView) {
    }

    /**
     * Acts only when show_media_in_full_screen_on_post_detail_page is exactly 1. A null or any
     * other value ignores the tap.
     */
    override fun onImageButtonClick(url: String) {
        val showMediaInFullScreen = defaultData.theme?.app_settings?.post_settings?.show_media_in_full_screen_on_post_detail_page
        if (showMediaInFullScreen != null && showMediaInFullScreen == 1) {
            val states = galleryViewModel
            // The slider flag is reset and a single-image model at index 0 is published on the
            // shared activity view model before navigating, so GalleryFragment reads this
            // image and not a previous one.
            states.isSliderCompleted.value = false
            states.ItemImages.value = ProductDetailsImageModel(
                0,
                arrayListOf(Image(src = url))
            )
            openFragment(GalleryFragment())
        }
    }

    /**
     * Opens a new PostDetailFragment for a tapped related post. The item is passed under "post"
     * and "sharedPost" is not set, so the new screen builds its rows from this item straight away.
     * itemId is parsed with toLongOrNull, so a null or non-numeric id sends a null item_id to
     * fetchDynamicOptions.
     */
    override fun onItemPostClick(positionItem: AMSPostListValue) {
        val itemId = positionItem.itemId
        fetchDynamicOptions(
            itemId = if (itemId != null) itemId.toLongOrNull() else null,
            onComplete = {
                val bundle = Bundle()
                val fragment: Fragment

                    fragment = PostDetailFragment()
                    bundle.putSerializable(
                        "post",
                        positionItem as Serializable
                    )
                    bundle.putBoolean("custom_api_page", false)

                fragment.arguments = bundle
                openFragment(fragment)
            }
        )
    }

    override fun onItemClick(positionItem: AMSPageListValue) {
    }

    /**
     * Tag and category taps both open the same list fragment, with the tapped id under
     * "categories" and the name under "category_title". fromCategory is only forwarded to the
     * super call.
     */
    override fun onCatTagItemClick(itemId: String, name: String, fromCategory: Boolean) {
        super.onCatTagItemClick(itemId, name, fromCategory)
        val fragment: Fragment = PostComposeListFragment()
        val bundle = Bundle()
        bundle.putString("categories", itemId)
        bundle.putString("category_title", name)
        fragment.arguments = bundle
        openFragment(fragment)
    }

    /**
     * attachToParent is false because the fragment framework attaches the returned root view
     * itself.
     */
    override fun inflateBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): ViewBinding {
        return FragmentDetailsBinding.inflate(layoutInflater, viewGroup, false)
    }

    override fun getApplication2() = requireActivity().application

    override fun getViewModelClass() = PostViewModel::class.java

    /**
     * Builds the repository on an ApiInterface created by remoteDataSource, together with the
     * database and networkManager that come from the base fragment.
     */
    override fun getRepository() =
        BookmarkRepository(
            (remoteDataSource.buildApi(
                ApiInterface::class.java
            ) as ApiInterface), database, networkManager
        )

    /**
     * The order matters. defaultData is loaded first because almost every later step reads it.
     * Observers are attached to viewLifecycleOwner, so they stop when the view is destroyed and
     * are added again if it is recreated. The ad containers are assigned before any
     * showMonetizationAd call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        defaultData = ApiData.getInstance().getDefaultData(requireContext())
        // Setting page listener on AMSPageView
        binding.amsPageView.setPageListener(this)

        // Show menu button if opened from bottom nav
        try {
            // Only a present, true "fromBottom" changes the left button: MENU when the
            // HomeActivity has a side menu, otherwise NONE. If the host is not a HomeActivity, the
            // cast throws, the catch logs it, and the default button stays.
            val arguments = arguments
            if (arguments != null && arguments.containsKey("fromBottom")) {
                val bottomPosition = arguments.getBoolean("fromBottom")
                if (bottomPosition) {
                    if ((requireActivity() as HomeActivity).hasSideMenu()) {
                        binding.amsPageView.setLeftButton(AMSTitleBar.LeftButtonType.MENU)
                    } else {
                        binding.amsPageView.setLeftButton(AMSTitleBar.LeftButtonType.NONE)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // An absent add or remove endpoint leaves the URL empty.
        addBookmarkUrl =
            defaultData.api_version_info?.api_ams_wc_post_bookmarks_add?.apiUrl ?: ""
        removeBookmarkUrl =
            defaultData.api_version_info?.api_ams_wc_post_bookmarks_remove?.apiUrl ?: ""
        val loginData = ApiData.getInstance().getLoginData(requireContext())
        // The header value is "Bearer " plus the stored access token. The loginResult observer
        // below rebuilds it after a login, and onBookmarkClicked rebuilds it before each online
        // request.
        viewModel.authToken = "Bearer " + loginData?.access_token
        viewModel.bookmarkList = ApiData.getInstance().getBookmarkData(requireContext())
        requireActivity()
        // The legacy detail-page ad settings are consulted only when implementation_version is
        // null, empty or "1"; a value such as "2" skips this block entirely.
        val implementationFlagVersion =
            defaultData.theme?.app_monetization?.implementation_version
        if (implementationFlagVersion == null || implementationFlagVersion.isEmpty() || implementationFlagVersion == "1") {
            val detailsAlignedAdsToggle =
                defaultData.theme?.app_monetization?.android?.page_or_blog_detail_page_toggle
            if (detailsAlignedAdsToggle != null) {
                // A toggle of exactly 0 means off. Any other non-null toggle moves on to the ad
                // list, and then only its first entry is read, and only when its ad_unit_id is
                // non-empty.
                if (defaultData.theme?.app_monetization?.android?.page_or_blog_detail_page_toggle != null && defaultData.theme?.app_monetization?.android?.page_or_blog_detail_page_toggle == 0) {
                    // Do nothing when toggle is off
                } else if (defaultData.theme?.app_monetization?.android?.page_or_blog_detail_page_ads != null && defaultData.theme?.app_monetization?.android?.page_or_blog_detail_page_ads?.isNotEmpty() == true) {
                    val adUnitId =
                        defaultData.theme?.app_monetization?.android?.page_or_blog_detail_page_ads?.get(
                            0
                        )?.ad_unit_id
                    if (adUnitId == null || adUnitId.isEmpty()) {
                        // adUnitId is null or empty, do nothing
                    } else {
                        val item =
                            defaultData.theme?.app_monetization?.android?.page_or_blog_detail_page_ads?.get(
                                0
                            )

                        val adTopView = binding.amsPageView.topAdView
                        val adBottomView = binding.amsPageView.bottomAdView
                        requireActivity()
                        item?.ad_unit_id

                        item?.ad_position
                    }
                }
            }
        }

        // Enable bookmarking in post detail page
        val enableBookmark =
            defaultData.theme?.app_settings?.post_settings?.enable_bookmarking
        // Only an exact 1 for enable_bookmarking can turn bookmarking on; a null or any other
        // value forces it off.
        if (enableBookmark != null && enableBookmark == 1) {
            val disableLogin =
                defaultData.theme?.app_settings?.general_settings?.disable_login_signup_module?.let { it == 1 }
            // A missing disable_login_signup_module counts as not disabled. When that setting is 1,
            // isBookmarkEnabled keeps whatever value it had before.
            if (disableLogin != true) {
                viewModel.isBookmarkEnabled =
                    defaultData.theme?.app_settings?.post_settings?.enable_bookmarking == 1
            }
        } else {
            viewModel.isBookmarkEnabled = false
        }
        // These are the defaults when a key is absent from the arguments: postId "0", strings
        // empty, flags false. A key that is present but holds a null string falls back to the same
        // default.
        var postId = "0"
        var postTitle = ""
        var categoryId = ""
        var categoryTitle = ""
        var fromPost = false
        var customApi = false
        var customApi_page = false
        var fromCategory = false
        var restBase = ""
        var customId = ""
        var postType = ""
        var customTitle = ""
        var fromHomeScreen = false
        var sharedPostValue = false
        var alternativeAmsPostListValue: AMSPostListValue? = null

        // Get the arguments from bundle and navigate to the dedicated screen
        val bundleL = arguments
        // Row position in the adapter. Each addCustomView uses the current value and then
        // increments it, so rows keep the order heading, image, web view, tags. With an image and
        // tags they get 0, 1, 2, 3; without an image the web view is 1 and the tags are 2.
        var index = 0
        if (bundleL != null) {
            if (bundleL.containsKey("postId")) {
                postId = bundleL.getString("postId") ?: "0"
            }
            if (bundleL.containsKey("postTitle")) {
                postTitle = bundleL.getString("postTitle") ?: ""
            }
            if (bundleL.containsKey("pageId")) {
                categoryId = bundleL.getString("pageId") ?: ""
            }
            if (bundleL.containsKey("pageTitle")) {
                categoryTitle = bundleL.getString("pageTitle") ?: ""
            }
            if (bundleL.containsKey("fromPost")) {
                fromPost = bundleL.getBoolean("fromPost")
            }
            if (bundleL.containsKey("custom_api")) {
                customApi = bundleL.getBoolean("custom_api")
            }
            if (bundleL.containsKey("custom_api_page")) {
                customApi_page = bundleL.getBoolean("custom_api_page")
            }
            if (bundleL.containsKey("fromCategory")) {
                fromCategory = bundleL.getBoolean("fromCategory")
            }
            if (bundleL.containsKey("rest_base")) {
                restBase = bundleL.getString("rest_base") ?: ""
            }
            if (bundleL.containsKey("id")) {
                customId = bundleL.getString("id") ?: ""
            }
            if (bundleL.containsKey("post_type")) {
                postType = bundleL.getString("post_type") ?: ""
            }
            if (bundleL.containsKey("customTitle")) {
                customTitle = bundleL.getString("customTitle") ?: ""
            }
            if (bundleL.containsKey("from_home_screen")) {
                fromHomeScreen = bundleL.getBoolean("from_home_screen")
            }
            if (bundleL.containsKey("sharedPost")) {
                sharedPostValue = bundleL.getBoolean("sharedPost")
            }
        }
        // rest_base ends up equal to restBase in both branches. For id, an empty customId becomes
        // 0L and "12" becomes 12L; any non-numeric string makes toLong throw
        // NumberFormatException, so the "id" argument must be empty or a decimal integer.
        requestParams["rest_base"] = if (restBase.length > 0) restBase else ""
        requestParams["post_type"] = postType
        requestParams["id"] = (if (customId.isEmpty()) "0" else customId).toLong()

        // A page success is handed to DetailResourceHandler with this fragment and 1. The post
        // observer below passes 0. Errors show the server message, and the Network state shows the
        // no-internet string.
        viewModel.pageDetailsResponse.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Resource.Success<*> -> DetailResourceHandler(this, 1)(result)
                is Resource.Error ->
                    Toast.makeText(requireContext(), result.message, Toast.LENGTH_SHORT).show()

                is Resource.Network ->
                    Toast.makeText(
                        requireContext(),
                        requireContext().resources.getString(R.string.ams_no_internet_message),
                        Toast.LENGTH_SHORT
                    ).show()

                else -> {}
            }
        }

        viewModel.postDetailsResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Success<*> -> DetailResourceHandler(this, 0)(response)

                is Resource.Error ->
                    Toast.makeText(requireContext(), response.message, Toast.LENGTH_SHORT).show()

                is Resource.Network ->
                    Toast.makeText(
                        requireContext(),
                        requireContext().resources.getString(R.string.ams_no_internet_message),
                        Toast.LENGTH_SHORT
                    ).show()

                else -> {}
            }
        }

        // A custom post success is not rendered by this observer; only error and no-network toasts
        // come from it.
        viewModel.customPostResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Success<*> -> {}
                is Resource.Error ->
                    Toast.makeText(requireContext(), response.message, Toast.LENGTH_SHORT).show()

                is Resource.Network ->
                    Toast.makeText(
                        requireContext(),
                        requireContext().resources.getString(R.string.ams_no_internet_message),
                        Toast.LENGTH_SHORT
                    ).show()

                else -> {}
            }
        }
        // Collects the stored ads that match the chosen branch. It is filled only inside the
        // access-granted block below, and handed to showMonetizationAd only when non-empty.
        val monetizationDataList = ArrayList<AppMonetizationDataItem>()
        // Assigned again here, to the properties this time; the legacy block above only used local
        // copies. These assignments must happen before showMonetizationAd runs.
        adTopView = binding.amsPageView.topAdView
        adBottomView = binding.amsPageView.bottomAdView
        // Designing and adding view to data list
        val amsPostListValue: AMSPostListValue? = if (Build.VERSION.SDK_INT >= 33) {
            if (bundleL != null) {
                bundleL.getSerializable(
                    "post",
                    AMSPostListValue::class.java)
            } else {
                null
            }
        } else {
            bundleL?.getSerializable("post") as AMSPostListValue?
        }
        // A shared post ignores any bundled item. Its content then comes only from the network,
        // and isFromPostList stays false so the progress and timeout views still appear.
        if (sharedPostValue) {
            isFromPostList = false
            alternativeAmsPostListValue = null
        } else {
            alternativeAmsPostListValue = amsPostListValue
        }
        // Builds the page rows from the list item without waiting for the network, and keeps its
        // web link for sharing.
        if (alternativeAmsPostListValue != null) {
            isFromPostList = true
            shareLink = alternativeAmsPostListValue.webLink ?: ""
            val dataList =  AMSCustomPageAdapter()
            val postSettings = defaultData.theme?.app_settings?.post_settings
                // Web view interface
                if (postSettings != null) {
                    // When enable_web_view_interface_bool is 1, the item's webLink opens in
                    // WebViewFragment instead of building rows, and this page only receives an
                    // empty adapter below.
                    if ((postSettings.enable_web_view_interface_bool?.let { it == 1 })!!) {
                        val fragment: Fragment = WebViewFragment()
                        val bundle = Bundle()
                        bundle.putString("url", alternativeAmsPostListValue.webLink)
                        fragment.arguments = bundle
                        openFragment(fragment)
                    } else {
                        // The heading row carries the plain-text title. It also carries the date,
                        // author and category list, each only when its setting passes isEnabled
                        // (the imported app.theme.isOne), plus the featured flag.
                        val AMSPagesValue = AMSCustomPagesValue()
                        AMSPagesValue.setItemType(AMSCustomPagesValue.CustomPagesType.POST_HEADING)
                        // Html.fromHtml strips tags and decodes entities, so "<b>Tom &amp;
                        // Jerry</b>" becomes "Tom & Jerry".
                        AMSPagesValue.setTextValue(
                            Html.fromHtml(
                                alternativeAmsPostListValue.itemTitle ?: "",
                                Html.FROM_HTML_MODE_COMPACT
                            ).toString()
                        )
                        // Date:
                        if (postSettings.show_publish_date?.isEnabled()!!) {
                            AMSPagesValue.setCreatedDate(alternativeAmsPostListValue.dateString)
                        }
                        // Author:
                        if (postSettings.show_author?.isEnabled()!!) {
                            AMSPagesValue.setAuthor(alternativeAmsPostListValue.authorName)
                        }
                        // Categories:
                        if (postSettings.show_categories?.isEnabled()!!) {
                            val categoriesList = alternativeAmsPostListValue.categoriesList
                            if (categoriesList != null) {
                                AMSPagesValue.setCategoryList(categoriesList)
                            }
                        }
                        //featured tag
                        AMSPagesValue.setFeatured(alternativeAmsPostListValue.isFeatured)
                        dataList.addCustomView(index, AMSPagesValue)
                        index++
                        if (alternativeAmsPostListValue.itemImageUrl != null && alternativeAmsPostListValue.itemImageUrl!!.isNotEmpty()) {
                            // The image row appears only for a non-empty image URL. Shape and
                            // ratio fall back to "soft_corner" and "2:1" when the settings leave
                            // them null.
                            val imageValue = AMSCustomPagesValue()
                            imageValue.setItemType(AMSCustomPagesValue.CustomPagesType.IMAGE)
                            imageValue.setImageLink(alternativeAmsPostListValue.itemImageUrl ?: "")

                            if (postSettings != null) {
                                imageValue.setImageShape(
                                    postSettings.imageShapeOnPostDetailPage ?: "soft_corner"
                                )
                                imageValue.setAspectRatio(postSettings.imageRatioOnPostDetailPage ?: "2:1")
                                imageValue.setCenterCrop(postSettings.showCenterCropImagesOnPostDetailPage.isEnabled())
                            }

                            dataList.addCustomView(index, imageValue)
                            index++
                        }
                        // Web view
                        val AMSWebViewValue = AMSCustomPagesValue()
                        AMSWebViewValue.setItemType(AMSCustomPagesValue.CustomPagesType.WEBVIEW)
                        AMSWebViewValue.setTextValue(
                            alternativeAmsPostListValue.contentForDetailsPage
                        )
                        dataList.addCustomView(index, AMSWebViewValue)
                        index++

                        // Tags:
                        val tagsList = alternativeAmsPostListValue.tagsList
                        // A tag row is added only when the item has a tag list and show_tags
                        // passes isEnabled.
                        if (tagsList != null) {
                            if (postSettings.show_tags?.isEnabled()!!) {
                                val tagList = AMSCustomPagesValue()
                                tagList.setItemType(AMSCustomPagesValue.CustomPagesType.TAG_LIST)
                                tagList.setTagsList(tagsList)
                                dataList.addCustomView(index, tagList)
                                index++
                            }
                        }
                    }
                }
            // The adapter must be set before createPageView so that the page is built from these
            // rows.
            binding.amsPageView.setViewAdapter(dataList)
            binding.amsPageView.createPageView(true)
        }

        //Fetch data from API
        if (checkAccess(requireContext(), this)) {
            // The module name decides which ad locations match: "post_details" unless a custom
            // page request sets "page_details".
            var moduleType = "post_details"
            if (customApi) {
                // With a post type, base URL U, postType "book", restBase "genre", customId "5"
                // and customTitle "Fiction" give "U/book?genre=5&taxonomy_title=Fiction", with
                // "&_embed" added for "product". Without a post type, restBase "pages" and id "7"
                // give "U/pages/7", and restBase "product" makes it "U/product/7?_embed".
                val restApiUrl = defaultData.api_version_info!!.api_ams_wc_get_custom_posts!!.apiUrl!!
                var customUrl = restApiUrl
                if (postType.length > 0) {
                    customUrl = restApiUrl + "/" + postType + "?" + restBase + "=" + customId + "&taxonomy_title=" + customTitle
                    if (postType == "product") {
                        customUrl = customUrl + "&_embed"
                    }
                } else {
                    if (restBase.length > 0) {
                        customUrl = customUrl + "/" + restBase
                    }
                    if (customId.length > 0) {
                        customUrl = customUrl + "/" + customId
                    }
                    if (restBase == "product") {
                        customUrl = customUrl + "?_embed"
                    }
                }
                loadPageFromUrl(customUrl, requestParams)

                if (customApi_page) {
                    moduleType = "page_details"
                }
                // An ad is kept when its status is "active" in any case and at least one of its
                // locations names this module in any case. That location's item must also be
                // empty, "All" in any case, or equal to customId. The break keeps check at 0 or 1,
                // so an ad is added at most once.
                val advertisementList = ApiData.getInstance().getAdvertisementsData(requireContext())
                if (advertisementList != null) {
                    for (adItem in advertisementList) {
                        var check = 0
                        for (j in adItem.location.indices) {
                            val locationId = adItem.location[j].module_name.equals(moduleType, ignoreCase = true)
                            // For example, with customId "12", a location whose item is "12" or
                            // "all" matches, while one whose item is "13" does not.
                            if (adItem.ad_status.equals("active", ignoreCase = true) && (
                                        locationId && (adItem.location[j].item.isEmpty() || adItem.location[j].item.equals(
                                            "All",
                                            ignoreCase = true
                                        ) || adItem.location[j].item == customId)
                                        )
                            ) {
                                check++
                                break
                            }
                        }
                        if (check > 0) {
                            // Add data to list
                            monetizationDataList.add(adItem)
                        }
                    }
                    if (monetizationDataList.isNotEmpty()) {
                        showMonetizationAd(0, monetizationDataList, moduleType, customId)
                    }
                }
            } else {
                // The post branch forwards from_home_screen to the request and matches ads against
                // postId. The category branch below loads posts with the same id but looks up no
                // ads.
                if (fromPost) {
                    fetchPostDetails(postId, true, postTitle, fromHomeScreen)  // Posts

                    val advertisementList = ApiData.getInstance().getAdvertisementsData(requireContext())
                    if (advertisementList != null) {
                        for (adItem in advertisementList) {
                            var check = 0
                            for (j in adItem.location.indices) {
                                val locationId = adItem.location[j].module_name.equals("post_details", ignoreCase = true)
                                if (adItem.ad_status.equals("active", ignoreCase = true) && (
                                            locationId && (adItem.location[j].item.isEmpty() || adItem.location[j].item.equals(
                                                "All",
                                                ignoreCase = true
                                            ) || adItem.location[j].item == postId)
                                            )
                                ) {
                                    check++
                                    break
                                }
                            }
                            if (check > 0) {
                                // Add data to list
                                monetizationDataList.add(adItem)
                            }
                        }

                        if (monetizationDataList.isNotEmpty()) {
                            showMonetizationAd(0, monetizationDataList, "post_details", postId)
                        }
                    }
                } else if (fromCategory) {
                    fetchPostDetails(postId, false, postTitle, false)  // Posts from categories

                } else {
                    // In this page branch, categoryId and categoryTitle hold the "pageId" and
                    // "pageTitle" arguments, and ads are matched against that page id.
                    loadPageDetails(categoryId, categoryTitle) // Pages

                    val advertisementList = ApiData.getInstance().getAdvertisementsData(requireContext())
                    if (advertisementList != null) {
                        for (adItem in advertisementList) {
                            var check = 0
                            for (j in adItem.location.indices) {
                                val locationId = adItem.location[j].module_name.equals("page_details", ignoreCase = true)
                                if (adItem.ad_status.equals("active", ignoreCase = true) && (
                                            locationId && (adItem.location[j].item.isEmpty() || adItem.location[j].item.equals(
                                                "All",
                                                ignoreCase = true
                                            ) || adItem.location[j].item == categoryId)
                                            )
                                ) {
                                    check++
                                    break
                                }
                            }
                            if (check > 0) {
                                // Add data to list
                                monetizationDataList.add(adItem)
                            }
                        }
                        if (monetizationDataList.isNotEmpty()) {
                            showMonetizationAd(0, monetizationDataList, "page_details", categoryId)
                        }
                    }
                }
            }
        } else {
            // On an access failure the timeout view replaces the page only when nothing was
            // pre-built; pre-built rows stay on screen.
            if (!isFromPostList) {
                hideProgress()
                binding.amsPageView.showTimeOut(true)
            }
        }
        //Implement Share option
        run {
            // return@run leaves only the block, so the rest of onViewCreated still runs. Post-type
            // screens (custom API, post, category) need the post share setting to be exactly 1,
            // and pages need the CMS share setting to be exactly 1; otherwise no SHARE button is
            // added.
            if ((customApi || fromPost || fromCategory)) {
                val ram = defaultData.theme?.app_settings
                if (ram?.post_settings?.enable_share_on_post_detail_page != 1) {
                    return@run
                }
            } else {
                val ram = defaultData.theme?.app_settings
                if (ram?.cms_settings?.enable_share_feature_on_pages_detail_page != 1) {
                    return@run
                }
            }
            binding.amsPageView.setRightButton(
                arrayListOf(
                    AMSTitleBar.RightButtonType.SHARE
                )
            )
        }

        // Every state of bookmarkResult shows feedback except Success, which applies the queued
        // request to the stored bookmark ids. The request is read with getContentIfNotHandled, and
        // when it yields null nothing changes.
        bookmarkViewModel.bookmarkResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Resource.Loading -> {
                    Toast.makeText(requireContext(), "Loading...", Toast.LENGTH_SHORT).show()
                }

                is Resource.Success -> {
                    val requestData = bookmarkViewModel.getRequestDataFromViewModel()
                    val bookmarkData = bookmarkViewModel.getBookmarkDataFromViewModel(requireContext())
                    val requestModel = requestData?.getContentIfNotHandled()
                    requestModel?.let {
                        val isAdded = it.isAdded
                        val itemId = it.itemId

                        // Works on a copy. An add is skipped if the id is already present, so
                        // repeated results do not create duplicates; a remove of an absent id does
                        // nothing. The copy is then saved, cached on the view model and pushed to
                        // the post list view.
                        val favs = ArrayList(bookmarkData)
                        if (isAdded == true) {
                            if (!favs.contains(itemId)) { // Check if it doesn't contain before adding
                                favs.add(itemId)
                            }
                        } else {
                            favs.remove(itemId)
                        }
                        ApiData.getInstance().setBookmarkData(requireContext(), favs)
                        viewModel.bookmarkList = favs
                        AMSPostListComposeView.triggerBookmarkUpdate(favs)
                    }
                }

                is Resource.Error -> {
                    Toast.makeText(requireContext(), result.message, Toast.LENGTH_SHORT)
                        .show()
                }

                is Resource.Network -> {
                    Toast.makeText(
                        requireContext(),
                        requireContext().resources.getString(R.string.ams_no_internet_message),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                else -> {

                }
            }

        }

        // After a successful login the token and bookmark list are re-read. A null token here
        // gives "Bearer " with an empty value rather than failing.
        loginViewModel.loginResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Resource.Loading -> {}
                is Resource.Success<*> -> {
                    val loginData = ApiData.getInstance().getLoginData(requireContext())
                    viewModel.authToken = "Bearer " + (loginData?.access_token ?: "")
                    viewModel.bookmarkList = ApiData.getInstance().getBookmarkData(requireContext())
                }

                is Resource.Error -> {
                }

                is Resource.Network -> {
                }

                else -> {}
            }
        }

        loginViewModel.loginStatus.observe(viewLifecycleOwner) { response ->

        }
    }
    /**
     * Shows the progress bar and starts the custom post request. Its result arrives through
     * customPostResponse.
     */
    private fun loadPageFromUrl(
        url: String,
        requestParams: HashMap<String, Any>
    ) {
        binding.amsPageView.showProgressBar()
        viewModel.getCustomPostData(url, requestParams)
    }

    /**
     * Needs api_ams_wc_get_pages to hold a URL; otherwise the !! throws. The result arrives
     * through pageDetailsResponse.
     */
    fun loadPageDetails(value: String, pagetitle: String) {
        binding.amsPageView.showProgressBar()
        viewModel.getPageDetails(defaultData.api_version_info?.api_ams_wc_get_pages?.apiUrl!!, value, pagetitle)
    }

    /**
     * Builds the post detail query. For id "42" with isCalledFromPosts and title "News" it sends
     * include[]=42, blog_id=42 and blog_title=News. With isCalledFromPosts false it sends
     * include[]=42, categories=42 and category_title instead. Titles are added only when
     * non-empty.
     */
    private fun fetchPostDetails(
        id: String,
        isCalledFromPosts: Boolean,
        toolBarTitle: String,
        isCalledFromHomeScreen: Boolean
    ) {
        android.util.Log.e("BookMarkReSync", "Details: getPostDetails() called - fromPost: $isCalledFromPosts, id: $id, title: $toolBarTitle, fromHomeScreen: $isCalledFromHomeScreen")
        android.util.Log.e("BookMarkReSync", "Details: getPostDetails() stack trace:")
        Thread.currentThread().stackTrace.take(12).forEach { element ->
            android.util.Log.e("BookMarkReSync", "Details:   at ${element.className}.${element.methodName}(${element.fileName}:${element.lineNumber})")
        }

        // A pre-built page suppresses the spinner, so the screen is not covered while fresh data
        // loads.
        if (!isFromPostList) {
            binding.amsPageView.showProgressBar()
        }
        val requestParams: HashMap<String, Any> = HashMap<String, Any>()
        requestParams["include[]"] = id
        if (isCalledFromPosts) {
            requestParams["blog_id"] = id
            if (toolBarTitle.isNotEmpty()) {
                requestParams["blog_title"] = toolBarTitle
            }
        } else {
            requestParams["categories"] = id
            if (toolBarTitle.isNotEmpty()) {
                requestParams["category_title"] = toolBarTitle
            }
        }

        // embed becomes "wp:term" when show_categories is 1, and otherwise when show_tags is 1.
        // show_author of 1 turns it into "wp:term,author", or just "author" when no term embed was
        // set. show_tags is read only when show_categories is not 1.
        val postSettings = defaultData.theme?.app_settings?.post_settings
        if (postSettings != null) {
            val showCategories = postSettings.show_categories?.let { it == 1 }!!

            //Putting embed params for categories, tags and author depending upon feature status
            if (showCategories) {
                requestParams["embed"] = "wp:term"
            } else if (postSettings.show_tags?.let { it == 1 }!!) {
                requestParams["embed"] = "wp:term"
            }
            val showAuthor = postSettings.show_author?.let { it == 1 }!!
            if (showAuthor) {
                if (requestParams.containsKey("embed")) {
                    requestParams["embed"] = "wp:term,author"
                } else {
                    requestParams["embed"] = "author"
                }
            }
        }
        SentryLogcatAdapter.e(
            PostDetailFragment::class.java.name,
            "Fetching details of post id - $id"
        )
        // The response arrives through postDetailsResponse. isCalledFromHomeScreen is only
        // forwarded, never read here.
        viewModel.getPostDetails(
            defaultData.api_version_info?.api_ams_wc_get_blogs?.apiUrl!!,
            requestParams,
            isCalledFromHomeScreen
        )
    }


    /**
     * Configures the view model for related posts of a loaded post: URL, query parameters, current
     * post id and author flag. It then lays out the list and collects pagedPosts into the page
     * view. The author embed uses the listing-page setting, unlike fetchPostDetails.
     */
    fun getRelatedBlogs(model: PostDetailResponseItem, showPublishDate: Int) {
        android.util.Log.e("BookMarkReSync", "Details: getRelatedBlogs() called - postId: ${model.id}, showPublishDate: $showPublishDate")
        android.util.Log.e("BookMarkReSync", "Details: getRelatedBlogs() stack trace:")
        Thread.currentThread().stackTrace.take(12).forEach { element ->
            android.util.Log.e("BookMarkReSync", "Details:   at ${element.className}.${element.methodName}(${element.fileName}:${element.lineNumber})")
        }
        viewModel.relatedPostsUrl = defaultData.api_version_info?.api_ams_wc_get_blogs?.apiUrl!!

        val requestParams: HashMap<String, Any> = HashMap<String, Any>()
        val postSettings = defaultData.theme?.app_settings?.post_settings
        if (postSettings != null) {
            val showCategories = postSettings.show_categories?.let { it == 1 }!!

            //Putting embed params for categories, tags and author depending upon feature status
            if (showCategories) {
                requestParams["embed"] = "wp:term"
            } else if (postSettings.show_tags?.let { it == 1 }!!) {
                requestParams["embed"] = "wp:term"
            }
            val showAuthor = postSettings.show_author_on_post_listing_page?.let { it == 1 }!!
            if (showAuthor) {
                if (requestParams.containsKey("embed")) {
                    requestParams["embed"] = "wp:term,author"
                } else {
                    requestParams["embed"] = "author"
                }
            }
        }
        val relatedTo = defaultData.theme?.app_settings?.post_settings
        if (relatedTo != null) {
            // For "categories", ids of terms with taxonomy "category" are joined by commas across
            // every embedded term group. Groups [[category 3, post_tag 9], [category 5]] give
            // "3,5"; "tags" would give "9" from the same data. "featured" sends sticky=true,
            // "authors" sends the post's author, and any other value adds no filter.
            when (relatedTo.related_to) {
                "categories" -> {
                    var categories = ""
                    model._embedded?.wp_term?.let { wpTermList ->
                        if (wpTermList.isNotEmpty()) {
                            wpTermList.forEach { wp_term ->
                                wp_term.forEach {
                                    if (it.taxonomy == "category") {
                                        if (categories.isNotEmpty()) {
                                            categories += ","
                                        }
                                        categories += it.id.toString()
                                    }
                                }
                            }
                        }
                    }
                    // When no matching term is found the key is left out, not sent empty.
                    if (categories.isNotEmpty()) {
                        requestParams["categories"] = categories
                    }
                }
                "featured" -> requestParams["sticky"] = true
                "authors" -> requestParams["author"] = model.author
                "tags" -> {
                    var tags = ""
                    model._embedded?.wp_term?.let { wpTermList ->
                        if (wpTermList.isNotEmpty()) {
                            wpTermList.forEach { wp_term ->
                                wp_term.forEach {
                                    if (it.taxonomy == "post_tag") {
                                        if (tags.isNotEmpty()) {
                                            tags += ","
                                        }
                                        tags += it.id.toString()
                                    }
                                }
                            }
                        }
                    }
                    if (tags.isNotEmpty()) {
                        requestParams["tags"] = tags
                    }
                }
            }
        }

        // Parameters and URL are stored before the collector starts below, so the paged source is
        // set up before pagedPosts is read.
        viewModel.relatedPostsParams = requestParams

        // These listing image settings come from the singleton's defaultData property, not the
        // fragment's copy. Ratio and shape fall back to "1:1" and "soft_corner".
        val appSettings = ApiData.getInstance().defaultData
        val postSettings2 = appSettings?.theme?.app_settings?.post_settings

        if (postSettings2 != null) {
            binding.amsPageView.setImageRatio(postSettings2.imageRatioOnPostListingPage ?: "1:1")
            binding.amsPageView.setImageShape(
                postSettings2.imageShapeOnPostListingPage ?: "soft_corner"
            )
        }

        // Customizing Post Ui
        binding.amsPageView.createPostList(false)
        // A post without an id is recorded as 0.
        viewModel.currentPostId = model.id ?: 0L
        // Written to the shared singleton, so it also affects other screens that read
        // showPublishDateListing.
        ApiData.getInstance().showPublishDateListing = showPublishDate

        viewModel.showAuthor = defaultData.theme?.app_settings?.post_settings?.show_author_on_post_listing_page == 1

        // Each call replaces the previous collector; it ends with the view.
        relatedPostsJob?.cancel()
        // collectLatest drops work on an older emission when a newer PagingData arrives. The
        // coroutine is tied to the view lifecycle, so it ends when the view is destroyed.
        relatedPostsJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pagedPosts.collectLatest { binding.amsPageView.setPosts(it) }
        }
    }



    /**
     * Re-reads the same arguments as onViewCreated and repeats the fetch. Unlike onViewCreated, it
     * ignores sharedPost, custom_api_page and from_home_screen, adds no _embed to custom URLs and
     * loads no ads.
     */
    override fun onRefreshButtonClick() {
        // Cleared so that the refresh shows its progress bar and, on an access failure, the
        // timeout view.
        isFromPostList = false;
        var postId = "0"
        var postTitle = ""
        var categoryId = ""
        var categoryTitle = ""
        var fromPost = false
        var customApi = false
        var fromCategory = false
        var restBase = ""
        var customId = ""
        var postType = ""
        var customTitle=""
        val bundleL = arguments

        if (bundleL != null) {
            if (bundleL.containsKey("postId")) {
                postId = bundleL.getString("postId") ?: "0"
            }
            if (bundleL.containsKey("postTitle")) {
                postTitle = bundleL.getString("postTitle") ?: ""
            }
            if (bundleL.containsKey("pageId")) {
                categoryId = bundleL.getString("pageId") ?: ""
            }
            if (bundleL.containsKey("pageTitle")) {
                categoryTitle = bundleL.getString("pageTitle") ?: ""
            }
            if (bundleL.containsKey("fromPost")) {
                fromPost = bundleL.getBoolean("fromPost")
            }

            if (bundleL.containsKey("custom_api")) {
                customApi = bundleL.getBoolean("custom_api")
            }
            if (bundleL.containsKey("fromCategory")) {
                fromCategory = bundleL.getBoolean("fromCategory")
            }
            if (bundleL.containsKey("rest_base")) {
                restBase = bundleL.getString("rest_base") ?: ""
            }
            if (bundleL.containsKey("id")) {
                customId = bundleL.getString("id") ?: ""
            }
            if (bundleL.containsKey("post_type")) {
                postType = bundleL.getString("post_type") ?: ""
            }
            if (bundleL.containsKey("customTitle")) {
                customTitle = bundleL.getString("customTitle") ?: ""
            }
        }

        // The bookmark list is re-read so that changes made elsewhere since onViewCreated are
        // used.
        viewModel.bookmarkList = ApiData.getInstance().getBookmarkData(requireContext())
        //Fetch data from API
        if (checkAccess(requireContext(), this)) {
            if (customApi) {
                // Same URL rules as in onViewCreated: postType "book", restBase "genre", id "5"
                // and title "Fiction" give "U/book?genre=5&taxonomy_title=Fiction", and with no
                // post type the result is "U/restBase/id".
                val restApiUrl = defaultData.api_version_info!!.api_ams_wc_get_custom_posts!!.apiUrl!!
                var customUrl = restApiUrl
                if (postType.length > 0) {
                    customUrl = "$restApiUrl/$postType?$restBase=$customId&taxonomy_title=$customTitle"
                } else {
                    if (restBase.length > 0) {
                        customUrl = "$customUrl/$restBase"
                    }
                    if (customId.length > 0) {
                        customUrl = "$customUrl/$customId"
                    }
                }
                loadPageFromUrl(customUrl, requestParams)
            } else if (fromPost) {
                fetchPostDetails(postId, true, postTitle,  false)
            } else if (fromCategory) {
                fetchPostDetails(postId, false, postTitle,  false)
            } else {
                loadPageDetails(categoryId, categoryTitle)
            }
        } else {
            if (!isFromPostList) {
                hideProgress()
                binding.amsPageView.showTimeOut(true)
            }
        }
    }

    /**
     * Links tapped in the page body open in WebViewFragment, with the link passed under "url".
     */
    override fun onWebviewRedirection(url: String) {
        val fragment: Fragment = WebViewFragment()
        val bundle = Bundle()
        bundle.putString("url", url)
        fragment.arguments = bundle
        openFragment(fragment)
    }

    /**
     * Sends shareLink as plain text through the system chooser. An empty link does nothing.
     */
    override fun onRightButtonClick(rightButton: AMSTitleBar.RightButtonType) {
        if (rightButton == AMSTitleBar.RightButtonType.SHARE) {
            if (shareLink.isNotEmpty()) {
                val sharingIntent = Intent(Intent.ACTION_SEND)

                //set the type
                sharingIntent.type = "text/plain"

                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareLink)

                //start the chooser for sharing
                startActivity(Intent.createChooser(sharingIntent, "Share via"))
            }

        }
    }

    /**
     * The login state is reset before navigating, so the observers here do not react to an older
     * result.
     */
    override fun onLoginClicked() {
        // Reset the LoginViewModel to clear any previous state
        loginViewModel.resetState()

        openFragment(LoginFragment())
    }

    /**
     * Left button handling is delegated to the base fragment's setTitleBar.
     */
    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        setTitleBar(leftButton, this)
    }

    fun hideProgress() {
        binding.amsPageView.hideProgressBar()
    }

  /**
   * Walks the ads one at a time. Each ad's locations are handled by showAdLocation, whose end
   * callback moves on to counter + 1. Reaching the list size ends the chain; for two custom ads
   * the calls run 0, 1, then 2, which returns. A counter above the size would index out of range.
   */
  fun showMonetizationAd(
        counter: Int,
        monetizationDataList: ArrayList<AppMonetizationDataItem>,
        moduleType: String,
        moduleId: String
    ) {
        if (counter == monetizationDataList.size) {
            return
        }

        val monetizationData = monetizationDataList[counter]
        val locationList = monetizationData.location
        // The next ad starts only when this ad's location chain calls its end callback.
        showAdLocation(monetizationData, locationList, 0, moduleType, moduleId) {
            showMonetizationAd(counter + 1, monetizationDataList, moduleType, moduleId)
        }
    }

    /**
     * Walks one ad's locations recursively and finishes by calling endCallback. Wrapping
     * endCallback in a new lambda at each step behaves the same as passing it through directly.
     */
    private fun showAdLocation(
        monetizationData: AppMonetizationDataItem,
        locationList: List<Location>,
        counter: Int,
        moduleType: String,
        moduleId: String,
        endCallback: () -> Unit
    ) {
        // All locations are done, so control returns to showMonetizationAd for the next ad.
        if (counter == locationList.size) {
            endCallback()
            return
        }

        val costumeMonetizationLocation = locationList[counter]
        // The module is compared exactly here with !=, while the filter in onViewCreated ignored
        // case.
        if (costumeMonetizationLocation.module_name != moduleType) {
            showAdLocation(
                monetizationData,
                locationList,
                counter + 1,
                moduleType,
                moduleId
            ) {
                endCallback()
            }
            return
        }
        // A location passes when its item is empty, "all" in any case, or equal to moduleId. For
        // moduleId "12", item "7" skips to the next location.
        if (costumeMonetizationLocation.item.isNotEmpty() &&
            !costumeMonetizationLocation.item.equals("all", ignoreCase = true) &&
            costumeMonetizationLocation.item != moduleId
        ) {
            showAdLocation(
                monetizationData,
                locationList,
                counter + 1,
                moduleType,
                moduleId
            ) {
                endCallback()
            }
            return
        }

        // The "banner" and "interstitial" branches never call endCallback. An ad of either type
        // therefore stops the chain, and any later locations and ads are not shown. Unknown types
        // end this ad's locations and move on to the next ad.
        when (monetizationData.type) {
            "banner" -> {
                val bannerAdPosition = locationList[counter].ad_position
                requireActivity()
                val bannerAdUnitId = monetizationData.android_ad_unit_id
                adTopView
                adBottomView
                defaultData.theme?.app_monetization?.app_monetization_settings?.fit_banner_ad_in_full_screen
            }

            "interstitial" -> {
                requireActivity()
                val interstitialAdUnitId = monetizationData.android_ad_unit_id
            }

            "custom" -> {
                // A custom ad adds one container for each matching location, then continues with
                // the next location.
                showCustomAd(monetizationData, locationList[counter])
                showAdLocation(
                    monetizationData,
                    locationList,
                    counter + 1,
                    moduleType,
                    moduleId
                ) {
                    endCallback()
                }
            }

            else -> endCallback()
        }
    }
    /**
     * Builds a full-width container whose height follows the ad's width-to-height ratio, and adds
     * it to the top or bottom ad area.
     */
    private fun showCustomAd(customAdData: AppMonetizationDataItem, location: Location) {
        val adContainer = LinearLayout(requireContext())
        val fullWidth: Float = requireActivity().resources.displayMetrics.widthPixels.toFloat()
        // The scaled height is treated as dp. A 300 x 250 ad on a 1080 px wide screen gives 250 *
        // 1080 / 300 = 900, and at density 3 applyDimension turns that into 2700 px.
        val customAdHeight = ((customAdData.custom_ad_height.toFloat() * fullWidth) / customAdData.custom_ad_width.toFloat())
        val height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            customAdHeight,
            requireContext().resources.displayMetrics
        ).toInt()
        adContainer.layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        adContainer.addView(WebView(requireContext()))
        // Only an exact "top" uses the top container; any other position goes to the bottom one.
        if (location.ad_position == "top") {
            adTopView.addView(adContainer)
        } else {
            adBottomView.addView(adContainer)
        }
        requireContext()
        customAdData.android_ad_custom_script
    }

    /**
     * Called by LoginFragment's completion handler after a bookmark-triggered login. It updates
     * the stored ids and then calls onBookmarkClicked, which repeats the same idempotent update
     * and sends the request. id must parse as a Long, or toLong throws NumberFormatException.
     */
    fun toggleBookmark(id: String, isAdded: Boolean) {

        android.util.Log.e("BookMarkReSync", "Details: Executing bookmark action for $id (add: $isAdded)")
        // Load dynamic options before adding if not already synced
        if (isAdded && !isBookmarkSynced) {
            // This path does not set isBookmarkSynced, so onBookmarkClicked will load the dynamic
            // options again before it sends the add.
            fetchDynamicOptions(
                itemId = id.toLongOrNull(),
                onComplete = {
                    val favs = ArrayList(ApiData.getInstance().getBookmarkData(requireContext()))
                    if (isAdded) {
                        if (!favs.contains(id.toLong())) {
                            favs.add(id.toLong())
                        }
                    } else {
                        favs.remove(id.toLong())
                    }
                    ApiData.getInstance().setBookmarkData(requireContext(), favs)
                    viewModel.bookmarkList = favs
                    AMSPostListComposeView.triggerBookmarkUpdate(favs)
                    onBookmarkClicked(id, isAdded) { obj -> }
                }
            )
            return
        }
        // Proceed with normal bookmark toggle if already synced or removing
        val favs = ArrayList(ApiData.getInstance().getBookmarkData(requireContext()))
        // Duplicate adds are skipped and a remove of an absent id does nothing, so the stored list
        // stays free of repeats.
        if (isAdded) {
            if (!favs.contains(id.toLong())) {
                favs.add(id.toLong())
            }
        } else {
            favs.remove(id.toLong())
        }
        ApiData.getInstance().setBookmarkData(requireContext(), favs)
        viewModel.bookmarkList = favs
        AMSPostListComposeView.triggerBookmarkUpdate(favs)
        onBookmarkClicked(id, isAdded) { obj -> }
    }
    
    /**
     * Checks login first, loads the dynamic options once per fragment before the first add,
     * updates the stored ids before any network call, then sends the change online or queues it in
     * offline mode. isSuccess is called only on the online path, with false after a rollback.
     */
    override fun onBookmarkClicked(id: String, isAdded: Boolean, isSuccess: (Boolean) -> Unit) {
        android.util.Log.e("BookMarkReSync", "Details: onBookmarkClicked called - id: $id, isAdded: $isAdded")
       
        // Login state is read from the "isLoggedIn" flag in the "CMS_SHARED_PREFERENCES"
        // preferences; an absent flag counts as logged out.
        val isLoggedIn = requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", android.content.Context.MODE_PRIVATE)
            .getBoolean("isLoggedIn", false)

        android.util.Log.e("BookMarkReSync", "Details: User login status: $isLoggedIn")

        // A logged-out user goes to LoginFragment with the item id in its arguments. The
        // completion handler calls toggleBookmark with whatever id and action LoginFragment passes
        // back, and that re-enters this method once logged in.
        if (!isLoggedIn) {
            android.util.Log.e("BookMarkReSync", "Details: Not logged in - triggering bookmark login flow for $id")
            // Navigate to login fragment and handle bookmark after login
            val action = true
            android.util.Log.e("BookMarkReSync", "Details: Navigating to login with bookmark intent for $id (action: $action)")

           // Use shared LoginFragment directly with bookmark intent already set
           val loginFragment = LoginFragment().apply {
               arguments = Bundle().apply {
                   putString("bookmark_item_id", id)
                   putBoolean("bookmark_action", true)
               }
               bookmarkCompletionHandler = { itemId, bookmarkAction ->
                   this@PostDetailFragment.toggleBookmark(itemId, bookmarkAction)
               }
               android.util.Log.e("BookMarkReSync", "LoginFragment: Bookmark completion handler set for item: $bookmarkItemId")
           }
           // Reset the LoginViewModel before opening login
           loginViewModel.resetState()
           // Navigate to login
           openFragment(loginFragment)

            android.util.Log.e("BookMarkReSync", "Details: Added LoginFragment to stack")
            return
        }
        // If trying to add a bookmark and not yet synced, load dynamic options first
        if (isAdded && !isBookmarkSynced) {
            // The first add loads the dynamic options, applies the local update and marks the
            // fragment synced. It then calls itself with the same arguments, so the second pass
            // takes the synced path below and sends the request.
            fetchDynamicOptions(
                itemId = id.toLongOrNull(),
                onComplete = {
                    // After loading, proceed with add

                    val favs = ArrayList(ApiData.getInstance().getBookmarkData(requireContext()))
                    if (isAdded) {
                        if (!favs.contains(id.toLong())) {
                            favs.add(id.toLong())
                        }
                    } else {
                        favs.remove(id.toLong())
                    }
                    ApiData.getInstance().setBookmarkData(requireContext(), favs)
                    viewModel.bookmarkList = favs
                    AMSPostListComposeView.triggerBookmarkUpdate(favs)

                    isBookmarkSynced = true
                    onBookmarkClicked(id, isAdded, isSuccess)
                }
            )
            return
        }
        // Proceed with normal bookmark toggle (remove or already synced)

        val favs = ArrayList(ApiData.getInstance().getBookmarkData(requireContext()))
        // This optimistic update runs before the request, so the icon changes at once; the failure
        // callbacks below undo it.
        if (isAdded) {
            if (!favs.contains(id.toLong())) {
                favs.add(id.toLong())
            }
        } else {
            favs.remove(id.toLong())
        }
        ApiData.getInstance().setBookmarkData(requireContext(), favs)
        viewModel.bookmarkList = favs
        AMSPostListComposeView.triggerBookmarkUpdate(favs)



        // REFRESH AUTH TOKEN AND BOOKMARK URLs BEFORE USING THEM
        android.util.Log.e("BookMarkReSync", "Details: Refreshing auth token and URLs")
        // Re-read because a login in LoginFragment may have stored a new token after onViewCreated
        // ran. defaultData and both URLs are replaced as well.
        val loginData = ApiData.getInstance().getLoginData(requireContext())
        val newToken = "Bearer " + loginData?.access_token
        android.util.Log.e("BookMarkReSync", "Details: Old token: [hidden]")
        android.util.Log.e("BookMarkReSync", "Details: New token: [hidden]")
        viewModel.authToken = newToken

        // Refresh bookmark URLs
        val freshDefaultData = ApiData.getInstance().getDefaultData(requireContext())
        defaultData = freshDefaultData
        addBookmarkUrl = freshDefaultData.api_version_info?.api_ams_wc_post_bookmarks_add?.apiUrl ?: ""
        removeBookmarkUrl = freshDefaultData.api_version_info?.api_ams_wc_post_bookmarks_remove?.apiUrl ?: ""
        android.util.Log.e("BookMarkReSync", "Details: Token and URLs refreshed")

        // Update the bookmark state in ViewModel
        bookmarkViewModel.updateBookmark(id, isAdded)

        // Each online request carries one id as post_ids [id]. If an add fails, the id is removed
        // from the stored list again; if a remove fails, the id is added back unless it is already
        // there. The view model state is reverted in both cases.
        if (CommonUtils.checkForInternet(requireContext())) {
            val list = ArrayList<Long>()
            list.add(id.toLong())
            val requestParams: HashMap<String, Any> = HashMap<String, Any>()
            requestParams["post_ids"] = list
            if (isAdded) {
                viewModel.addBookmark(addBookmarkUrl, viewModel.authToken, requestParams, {  result ->
                    isSuccess(true)
                }, {code, message ->
                    // Rollback the optimistic update
                    val rollbackFavs =
                        ArrayList(ApiData.getInstance().getBookmarkData(requireContext()))
                    rollbackFavs.remove(id.toLong())
                    ApiData.getInstance().setBookmarkData(requireContext(), rollbackFavs)
                    viewModel.bookmarkList = rollbackFavs
                    AMSPostListComposeView.triggerBookmarkUpdate(rollbackFavs)
                    // Revert the bookmark state in ViewModel
                    bookmarkViewModel.updateBookmark(id, false)
                    isSuccess(false)
                })
            } else {
                viewModel.removeBookmark(removeBookmarkUrl, viewModel.authToken, requestParams, {  result ->
                    isSuccess(true)
                }, { code, message ->
                    // Rollback the optimistic update
                    val rollbackFavs =
                        ArrayList(ApiData.getInstance().getBookmarkData(requireContext()))
                    if (!rollbackFavs.contains(id.toLong())) {
                        rollbackFavs.add(id.toLong())
                    }
                    ApiData.getInstance().setBookmarkData(requireContext(), rollbackFavs)
                    viewModel.bookmarkList = rollbackFavs
                    AMSPostListComposeView.triggerBookmarkUpdate(rollbackFavs)
                    // Revert the bookmark state in ViewModel
                    bookmarkViewModel.updateBookmark(id, true)
                    isSuccess(false)

                })
            }
        } else if (AMSColorUtils.isOfflineModeEnabled()) {
            // saving data to local in case of no internet
            val offNewBookMarkData =
                ApiData.getInstance().getBookmarkList(requireContext()).toMutableMap()
            // The queue maps each id to its last action, so repeated taps keep only the latest
            // one: add 5 then remove 5 leaves {5=false}.
            offNewBookMarkData[id.toLong()] = isAdded
            ApiData.getInstance().saveBookmarkList(HashMap(offNewBookMarkData), requireContext())

            // saving data for same item is not allowed and
            // clicking multiple time on save button remove the duplicate data
            // and add the latest click result in the request list
            val likeList = ArrayList<Long>()
            // The whole queue, not just this tap, is split and merged. With queue {5=true,
            // 8=false} and stored ids [8, 9], the likes add 5 to give [8, 9, 5], and the dislikes
            // then remove 8 to give [9, 5]. The same merge is applied to the offline list.
            val dislikeList = ArrayList<Long>()
            offNewBookMarkData.forEach {
                if (it.value == true) {
                    likeList.add(it.key)
                } else {
                    dislikeList.add(it.key)
                }
            }
            viewModel.saveOfflineBookmarks(likeList, dislikeList)
            val listInApiDataLike =
                ApiData.getInstance().getBookmarkData(requireContext())
            val listInApiDataOffline =
                ApiData.getInstance().getBookmarkOfflineData(requireContext())
            listInApiDataLike.addAll(likeList.filterNot { listInApiDataLike.contains(it) })
            listInApiDataOffline.addAll(likeList.filterNot { listInApiDataOffline.contains(it) })
            listInApiDataLike.removeAll(dislikeList)
            listInApiDataOffline.removeAll(dislikeList)

            ApiData.getInstance().setBookmarkData(requireContext(), listInApiDataLike)
            ApiData.getInstance().setBookmarkOfflineData(requireContext(), listInApiDataOffline)
            // With neither a connection nor offline mode enabled, only the optimistic local update
            // above remains, and no request or queue entry is made.
            bookmarkViewModel.clearPending()
            bookmarkViewModel.resetBookmarkState()

        }
    }

    override fun onNetworkAvailable() {
        // Runs only when this fragment is the last one in the parent fragment manager's list, so
        // covered instances do not also send the queue.
        val isFromBottom = parentFragmentManager.fragments.lastOrNull() == this
        if (isFromBottom) {
            val likeList = ArrayList<Long>()
            val dislikeList = ArrayList<Long>()
            val localData =
                ApiData.getInstance().getBookmarkList(requireContext())
            // Queued likes and dislikes are sent as two batch requests. Each success removes its
            // ids from the stored queue, while a failure leaves them there for the next call. With
            // an empty queue the screen reloads instead.
            if (localData.isNotEmpty()) {
                localData.forEach {
                    if (it.value == true) {
                        likeList.add(it.key)
                    } else {
                        dislikeList.add(it.key)
                    }
                }
                if (likeList.isNotEmpty()) {
                    val requestParams: HashMap<String, Any> =
                        HashMap<String, Any>()
                    requestParams["post_ids"] = likeList
                    // The map is re-read inside the success callback, so entries queued while the
                    // request was running are kept unless their id was in this batch.
                    viewModel.addBookmark(addBookmarkUrl, viewModel.authToken, requestParams,
                        { result ->
                            val map = ApiData.getInstance().getBookmarkList(requireContext()).toMutableMap()
                            likeList.forEach {
                                map.remove(it)
                            }
                            ApiData.getInstance().saveBookmarkList(
                                HashMap(map),
                                requireContext()
                            )
                        },
                        { code, message ->
                        })
                }
                if (dislikeList.isNotEmpty()) {
                    val requestParams: HashMap<String, Any> =
                        HashMap<String, Any>()
                    requestParams["post_ids"] = dislikeList
                    viewModel.removeBookmark(removeBookmarkUrl, viewModel.authToken, requestParams,
                        { result ->
                            val map = ApiData.getInstance().getBookmarkList(requireContext()).toMutableMap()
                            dislikeList.forEach {
                                map.remove(it)
                            }
                            ApiData.getInstance().saveBookmarkList(
                                HashMap(map),
                                requireContext()
                            )
                        },
                        { code, message ->
                        })
                }
            } else {
                onRefreshButtonClick()
            }
        }
    }
}
