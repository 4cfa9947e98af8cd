/*
 * Shows a paged list of custom-post-type items under a title bar, fed by PostsViewModel.
 * onViewCreated reads the launch arguments, the default app data and a saved list style, builds
 * the list view, then calls fetchPosts when the device is online; onInitialize and the refresh
 * button call fetchPosts again with refreshing set. fetchPosts writes sort options, filters and
 * the URL into the view model, then collects its paging and adapter flows into the post view,
 * cancelling the previous collectors first. Item taps pass an access check before opening the
 * detail activity, and the search button hands this list's arguments on to SearchFragment.
 */
package app.ui

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import app.obrilix.android.databinding.FragmentCustomPostComposeListBinding
import app.obrilix.android.interfaces.PostPagingListener
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.ui.activities.HomeActivity
import app.obrilix.android.ui.activities.PostDetailActivity
import app.viewmodels.PostsViewModel
import app.premium.PremiumAccessHelper
import app.theme.AdPlacer
import app.theme.ShopUtils
import api.requests.BookmarkRepository3
import com.obvomex.baselibrary.custompost.AMSPostListListener
import com.obvomex.baselibrary.custompost.AMSPostListValue
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import base.BaseFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CustomPostListFragment : BaseFragment<PostsViewModel, FragmentCustomPostComposeListBinding, BookmarkRepository3>(),
    AMSTitleBarListener, AMSPostListListener, PostPagingListener {
    override fun getAdapterType(isEnabled: Boolean) {
    }

    override fun getPostResponse() {
    }

    /**
     * Both are taken from postView in onViewCreated and passed to AdPlacer; being lateinit,
     * reading them before onViewCreated throws.
     */
    lateinit var adTopView: LinearLayout
    lateinit var adBottomView: LinearLayout

    private var postTitle: String? = "Blogs"
    /**
     * Set from the "searchValue" argument and sent as the "search" query parameter only when
     * non-empty.
     */
    private var searchQuery: String? = ""
    /**
     * Set true just before a user- or initialize-driven fetch and passed to setPosts, setAdapter
     * and updateData; the posts collector clears it after its first emission, so only that first
     * PagingData is treated as a refresh.
     */
    var refreshing = false
    /**
     * Kept so each fetchPosts call can cancel the earlier collectors; otherwise two collectors
     * would push data into the same post view.
     */
    private var postsJob: Job? = null
    private var adapterJob: Job? = null
    lateinit var defaultData: DefaultData
    private var blogViewType: String = "list"
    private val order = ""
    /**
     * Shared across fetches and only ever added to, so "search", "_embed" and "taxonomy_title"
     * stay set for later fetches once written.
     */
    private val queryParams: HashMap<String, Any> = HashMap()

    /**
     * These fields are filled from the fragment arguments in onViewCreated and hold "" when an
     * argument is absent; fetchPosts falls back to postType when restBase is empty.
     */
    var slug: String = ""
    var restBase: String = ""
    private var taxonomy: String = ""
    private var id: String = ""
    private var postType: String = ""
    private var itemType: String = ""
    private var url: String = ""


    override fun inflateBinding(layoutInflater: LayoutInflater, container: ViewGroup?) =
        FragmentCustomPostComposeListBinding.inflate(layoutInflater, container, false)

    override fun getViewModelClass(): Class<PostsViewModel> {
        return PostsViewModel::class.java
    }

    override fun getApplication2(): Application {
        return requireActivity().application
    }

    /**
     * The repository wraps the ApiInterface client built by remoteDataSource, together with the
     * database and networkManager from BaseFragment.
     */
    override fun getRepository() =
        BookmarkRepository3(
            remoteDataSource.buildApi(
                ApiInterface::class.java
            ), database, networkManager
        )

    /**
     * Marks the coming load as a refresh so the post view replaces its content instead of
     * appending.
     */
    override fun onInitialize() {
        refreshing = true
        fetchPosts()
    }

    override fun onFilterClicked() {
    }

    override fun onSortingClicked() {
    }

    override fun onLoginClicked() {
    }

    override fun onBookmarkClicked(id: String, isBookmarked: Boolean, isSuccess: (Boolean) -> Unit) {
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        setTitleBar(leftButton, this)
    }

    override fun onRightButtonClick(leftButton: AMSTitleBar.RightButtonType) {
        super.onRightButtonClick(leftButton)
        // Only SEARCH is handled; the iap_ keys carry the same values that onItemClickedPageDetail
        // reads from this fragment's own arguments, so the search screen gets what the access
        // check needs.
        if (leftButton == AMSTitleBar.RightButtonType.SEARCH) {
            val fragment: Fragment = SearchFragment()
            val bundle = Bundle()
            bundle.putBoolean("fromSearch", true)
            bundle.putBoolean("search_custom", true)
            bundle.putString("rest_base", restBase)
            bundle.putString("url", url)
            bundle.putString("iap_slug", slug)
            bundle.putString("iap_rest_base", restBase)
            bundle.putString("iap_post_type", postType)
            bundle.putString("iap_item_type", itemType)
            fragment.arguments = bundle
            openFragment(fragment)
        }
    }

    override fun onRefreshButtonClick() {
        refreshing = true
        fetchPosts()
    }

    override fun loadNextPage() {
        binding.postView.showTimeOut()
    }

    /**
     * Must run after onViewCreated has set defaultData and read the arguments, since it reads
     * both.
     */
    private fun fetchPosts() {
        val contentUiState: HashMap<String, Any> = HashMap()
        // Example: restBase "" and postType "product" gives rest_base "product" and item_type
        // "custom_post_type"; postType "posts" switches item_type to "posts".
        contentUiState["rest_base"] = restBase.ifEmpty { postType }
        contentUiState["item_type"] = "custom_post_type"
        if (postType.isNotEmpty() && postType == "posts") {
            contentUiState["item_type"] = "posts"
        }
        contentUiState["post_type"] = postType
        contentUiState["id"] = id
        contentUiState[taxonomy] = taxonomy
        viewModel.sortOptions = contentUiState
        if (order.isNotEmpty()) queryParams["order"] = order
        if (!searchQuery.isNullOrEmpty()) queryParams["search"] = searchQuery!!
        // If url contains the custom-posts apiUrl followed by "/product", an empty "_embed"
        // parameter is added; the !! makes a missing api_version_info or apiUrl throw here.
        if (url.contains(defaultData.api_version_info?.api_ams_wc_get_custom_posts?.apiUrl!! + "/product")) queryParams["_embed"] =
            ""
        viewModel.filters = queryParams
        viewModel.searchQuery = url
        viewModel.pagingJob = this

        defaultData.theme?.app_settings?.post_settings?.show_excerpt
        viewModel.isFirstLoad =
            defaultData.theme?.app_settings?.post_settings?.show_excerpt == 1

        // The earlier collector is cancelled before a new one starts, so only the latest flow
        // feeds the list.
        postsJob?.cancel()
        // Launched in the view lifecycle scope, so collection stops when the fragment's view is
        // destroyed.
        postsJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getData.collect()
            {
                // The refreshing value is read at emission time and then cleared, so later pages
                // from the same flow are not treated as a refresh.
                binding.postView.setPosts(it as PagingData<AMSPostListValue>, refreshing)
                refreshing = false

            }
        }

        adapterJob?.cancel()
        adapterJob = viewLifecycleOwner.lifecycleScope.launch {
            // This collector reads refreshing when its adapter arrives, so whether the flag is
            // still true depends on whether the posts collector has emitted first.
            viewModel.getAdapterLiveData()
                .collect { adapter -> binding.postView.setAdapter(adapter, refreshing) }
        }

        // Called right after both collectors are launched, with the refreshing value as it stands
        // at that moment.
        binding.postView.updateData(refreshing)

    }

    override fun onItemClickedPageDetail(item: AMSPostListValue, backState: Boolean, index: Int) {
        super.onItemClickedPageDetail(item, backState, index)
    }

    override fun onItemClickedPageDetail(item: AMSPostListValue) {
        // The iap_ values come from this fragment's arguments; item_id is itemId parsed as a Long,
        // so "42" becomes 42 and a non-numeric or null id becomes null.
        val dataMap = hashMapOf(
            "slug" to arguments?.getString("iap_slug"),
            "rest_base" to arguments?.getString("iap_rest_base"),
            "post_type" to arguments?.getString("iap_post_type"),
            "item_type" to arguments?.getString("iap_item_type"),
            "item_id" to item.itemId?.toLongOrNull()
        )

        PremiumAccessHelper.checkAccess(
            this,
            "dynamic_options",
            defaultData,
            dataMap
        ) {
            // The detail screen opens only once the access check lets the post through; otherwise
            // nothing happens.
            startActivity(
                Intent(
                    activity,
                    PostDetailActivity::class.java
                ).putExtra("post", item)
                    .putExtra("item_position", -1).putExtra("isFromFavorites", false)
                    // custom_api, rest_base and id load the post through the custom post type
                    // endpoint, as the in-app detail screen (ActionTask 3) is told.
                    .putExtra("postId", item.itemId).putExtra("postTitle", item.itemTitle).putExtra("custom_api", true)
                    .putExtra("post_type", item.type).putExtra("id", item.itemId).putExtra("customTitle", item.itemTitle)
                    .putExtra("rest_base", restBase)
            )
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // defaultData is lateinit and is read by fetchPosts and most steps below, so it is loaded
        // first.
        defaultData = ApiData.getInstance().getDefaultData(requireContext())
        viewModel.loading = defaultData.theme?.app_settings?.post_settings?.show_author_on_post_listing_page == 1
        binding.amsPostTitleBar.setTitleBarListener(this)

        // The ad containers are fetched before AdPlacer runs because it places ads into them.
        adTopView = binding.postView.getTopAdView()
        adBottomView = binding.postView.getBottomAdView()

        val implementationVersion =
            defaultData?.theme?.app_monetization?.implementation_version
        // Example: version "2" goes through AdPlacer here; an empty value or "1" takes the banner
        // branch near the end instead.
        if (!implementationVersion.isNullOrEmpty() && implementationVersion != "1") {
            AdPlacer(requireActivity())
                .showAds(requireActivity(), defaultData, "post_list", adTopView, adBottomView)
        }

        // Each argument falls back to "" so the later isNotEmpty and ifEmpty checks need no null
        // handling.
        val title = arguments?.getString("title", "") ?: ""
        slug = arguments?.getString("slug", "") ?: ""
        restBase = arguments?.getString("rest_base", "") ?: ""
        taxonomy = arguments?.getString("taxonomy", "") ?: ""
        id = arguments?.getString("id", "") ?: ""
        postType = arguments?.getString("post_type", "") ?: ""
        itemType = arguments?.getString("item_type", "") ?: ""
        if (title.isNotEmpty()) queryParams["taxonomy_title"] = title
        url = arguments?.getString("url") ?: ""

        if (defaultData?.theme?.app_settings?.post_settings?.enable_post_search == 1) binding.amsPostTitleBar.setRightButton(
            AMSTitleBar.RightButtonType.SEARCH
        )
        binding.amsPostTitleBar.setTitleBarListener(this)
        try {
            // A fragment opened from the bottom bar gets a menu button when HomeActivity has the
            // menu enabled, else no left button; hosting it in another activity makes the cast
            // throw, which is caught and printed.
            if (arguments != null && arguments!!.containsKey("fromBottom") && arguments!!.getBoolean(
                    "fromBottom"
                )
            ) {
                if ((requireActivity() as HomeActivity).isMenuEnabled) binding.amsPostTitleBar.setLeftButton(
                    AMSTitleBar.LeftButtonType.MENU
                )
                else binding.amsPostTitleBar.setLeftButton(
                    AMSTitleBar.LeftButtonType.NONE
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        try {
            if (arguments != null && arguments!!.containsKey("fromSearch")) {
                arguments!!.getBoolean("fromSearch")
            }
            // searchValue feeds the "search" query parameter in fetchPosts.
            if (arguments != null && arguments!!.containsKey("searchValue")) {
                searchQuery = arguments!!.getString("searchValue")
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        if (defaultData?.theme?.app_settings?.post_settings?.enable_post_search == 1) binding.amsPostTitleBar.setRightButton(
            AMSTitleBar.RightButtonType.SEARCH
        )

        try {
            if (arguments != null && arguments!!.containsKey("postTitle")) {
                postTitle = arguments!!.getString("postTitle")
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // The heading uses postTitle ("Blogs" unless a "postTitle" argument was given), not the
        // "title" argument.
        binding.amsPostTitleBar.setTitleBarHeading(title = postTitle!!)


        // A style saved in shared preferences wins; if none is stored, the theme's
        // posts_view_style is used and saved, so later opens reuse it even if the theme changes.
        // The !! throws when the theme has no style.
        blogViewType = requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            .getString("blogViewType", "").toString()

        if (blogViewType.isEmpty()) {
            blogViewType =
                defaultData.theme?.app_settings?.post_settings?.posts_view_style!!
            val sharedPref = requireContext().getSharedPreferences(
                "CMS_SHARED_PREFERENCES",
                Context.MODE_PRIVATE
            )
            val pEdit = sharedPref.edit()
            pEdit.putString("blogViewType", blogViewType)
            pEdit.apply()
        }

        // Only the exact value "grid" gives a grid; any other value, such as "list", gives a list.
        val isGridLayout = blogViewType == "grid"


        binding.postView.setListener(this)
        // Image ratio and shape come from the ApiData singleton's data, defaulting to "1:1" and
        // "soft_corner"; the block is skipped when post_settings is null.
        ApiData.getInstance().defaultData?.theme?.app_settings?.post_settings?.let {
            binding.postView.setImageRatio(it.imageRatioOnPostListingPage ?: "1:1")
            binding.postView.setImageShape(it.imageShapeOnPostListingPage ?: "soft_corner")
        }

        // The list must exist before fetchPosts pushes data or an adapter into it.
        binding.postView.createPostList(isGridLayout, largeCard = false, horizontalCard = false)

        if (ShopUtils.isOnline(requireContext())) {
            fetchPosts() // Network available, fetch posts
        } else {
            // Offline, no fetch is started; the refresh button calls fetchPosts again later.
            binding.postView.showTimeOut(true)
        }

        // The check below is the exact complement of the AdPlacer condition above, so each
        // implementation_version value takes exactly one of the two ad paths.
        val iap = defaultData?.theme?.app_monetization
        val implementationVersion1 = iap?.implementation_version

// Blog list banner ad settings
        if (implementationVersion1.isNullOrEmpty() || implementationVersion1 == "1") {
            try {
                val android = iap?.android
                val toggle = android?.blog_lists_page_toggle

                // A null toggle counts as disabled, the same as 0.
                if (toggle != null && toggle != 0) { // Only when enabled
                    val ads = android?.blog_lists_page_ads

                    if (!ads.isNullOrEmpty() && ads.size > 0) {
                        val adList = ads[0]?.ad_unit_id
                        if (!adList.isNullOrEmpty()) {
                            // The first banner's settings are read, but no ad is requested here
                            val newAdList = ads[0]
                            requireActivity()
                            newAdList?.ad_unit_id
                            newAdList?.ad_position
                            adTopView
                            adBottomView
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }


}
