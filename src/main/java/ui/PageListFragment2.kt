/*
 * Shows a list of pages in one of two modes, chosen by the "open_more_pages" argument. In the
 * first mode it builds a fixed list from cached more-pages data. In the second it hosts a paged
 * list, filled by OrdersViewModel from the pages endpoint in the default data. onViewCreated sets
 * up ads, colours, layout and title, picks the mode, and in paged mode observes viewModel.liveData
 * before calling loadPages. loadPages gives the view model its URL and search query and starts
 * loadData; a Success on the live data then refreshes the list through loadList. Item clicks are
 * matched against pagesList and opened only after a premium access check.
 */
package ui

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.obrilix.android.databinding.FragmentPageListComposeBinding
import app.obrilix.android.interfaces.PagePagingListener
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.models.commonModel.Title
import app.obrilix.android.network.models.defaultData.AdModel
import app.obrilix.android.network.models.defaultData.AppMonetization
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.network.models.pagesData.PagesDataItem
import app.obrilix.android.ui.activities.HomeActivity
import base.BaseFragment
import app.obrilix.android.network.Resource
import androidx.paging.compose.collectAsLazyPagingItems
import com.obvomex.baselibrary.custompages.AMSPageListComposeListener
import com.obvomex.baselibrary.custompages.AMSPageListValue
import com.obvomex.baselibrary.custompages.AMSPageUIValue
import com.obvomex.baselibrary.model.AMSColorItem
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import data.BaseRepository
import kotlinx.coroutines.launch
import app.premium.PremiumAccessHelper
import api.requests.AppRepository
import app.theme.AdPlacer
import app.theme.ThemeColors
import app.viewmodels.OrdersViewModel
import app.ui.SearchFragment

/**
 * Receives taps and button events from the page list view as AMSPageListComposeListener, and load
 * results from the view model as PagePagingListener.
 */
class PageListFragment2 :
    BaseFragment<OrdersViewModel, FragmentPageListComposeBinding, AppRepository>(),
    AMSPageListComposeListener,
    PagePagingListener {
    /**
     * Assigned at the start of onViewCreated; loadPages, onItemClick and the ad setup all read it,
     * so none may run before that.
     */
    lateinit var defaultData: DefaultData
    /**
     * Decides the mode in both onViewCreated and onRefreshButtonClick, so a refresh keeps the mode
     * the fragment was opened with.
     */
    private var openMorePages = false
    private lateinit var adTopView: LinearLayout
    private lateinit var adBottomView: LinearLayout
    /**
     * onItemClick looks up clicks here; within this class it is only appended to, in the
     * more-pages branches, and never cleared.
     */
    val pagesList = ArrayList<PagesDataItem>()
    /**
     * Filled from the "searchValue" argument; when empty, loadPages sends no "search" key.
     */
    private var searchQuery : String = ""

    /**
     * In more-pages mode, rebuilds the fixed list from the cache; otherwise it resets the compose
     * content and fetches again.
     */
    override fun onRefreshButtonClick() {
        if (openMorePages){
            // Read from ApiData's cache, with no network call, so the list is built at once.
            val moreVideos = ApiData.getInstance().getMorePagesData(requireContext())
            if (!moreVideos.isNullOrEmpty()) {
                val pageList = ArrayList<AMSPageListValue>()
                for (item in moreVideos) {
                    val pageItem = AMSPageListValue()
                    pageItem.itemTitle = item.title.rendered
                    pageItem.itemId = item.id.toString()
                    pageItem.parentId = item.parent.toString()
                    pageList.add(pageItem)
                    pagesList.add(
                        PagesDataItem(
                            title = Title(item.title.rendered),
                            id = item.id,
                            link = item.link,
                            parent = item.parent
                        )
                    )

                }

                binding.amsPageListView.createPageList(pageList)
            }
        }else{
            // Stops the refresh unless the user is logged in or offline mode is on.
            if (!ensureLoggedIn(requireContext(), this) && !ThemeColors.offlineModeEnabled) return
            binding.custAllPageView.setContent {
                binding.amsPageListView.createPagePagingList(viewModel.pagedData.collectAsLazyPagingItems())
            }
            loadPages()
        }
    }

    /**
     * Filled with colours and layout in onViewCreated, then passed to the progress bar and the
     * paging list.
     */
    val pageUiValue = AMSPageUIValue()

    /** The pages endpoint answered: the paged list reloads from its first page. */
    private fun loadList() {
        binding.amsPageListView.hideProgressBar()
        binding.amsPageListView.updateData()
    }

    private fun loadPages() {
        // Neither logged in nor in offline mode: shows the timeout view and sends no request.
        if (!ensureLoggedIn(requireContext(), this) && !ThemeColors.offlineModeEnabled) {
            binding.amsPageListView.let {
                it.hideProgressBar()
                it.showTimeOut(true)
            }
        } else {
            binding.amsPageListView.showProgressBar(pageUiValue)
            // Set before loadData, so the view model's error and loaded callbacks reach this
            // fragment and hide the progress bar.
            viewModel.pagingListener = this
            viewModel.run {
                // Requires the pages API URL in the default data; if any link in the chain is
                // null, the !! throws a NullPointerException.
                url = defaultData.api_version_info?.api_ams_wc_get_pages?.apiUrl!!
                // Built fresh on each call. With searchQuery "news" the map is {"search": "news"};
                // with an empty query the map is empty.
                query = HashMap<String, Any>().apply {
                   if (searchQuery.isNotEmpty()){
                        put("search", searchQuery)
                    }
                }
                // Runs in the fragment's lifecycleScope, so the load is cancelled when the
                // fragment is destroyed.
                lifecycleScope.launch { loadData() }
            }
        }
    }

    override fun onErrorReceived() {
        super.onErrorReceived()
        binding.amsPageListView.hideProgressBar()
    }

    override fun onItemLoaded() {
        super.onItemLoaded()
        binding.amsPageListView.hideProgressBar()
    }

    override fun onArrowClicked(positionItem: AMSPageListValue) {
        TODO("Not yet implemented")
    }

    /**
     * Maps the tapped row back to its PagesDataItem by id, then opens it only if access is
     * granted.
     */
    override fun onItemClick(positionItem: AMSPageListValue) {
        val ITemId = positionItem.itemId
        // itemId was written as id.toString(), so toLong recovers the same number; for example,
        // row "42" matches every entry whose id is 42.
        val post = pagesList.filter { it.id == positionItem.itemId?.toLong() }
        if (post.isNotEmpty()) {
                // The iap_* values come from this fragment's arguments, the same keys the search
                // button writes for SearchFragment; item_id becomes null if itemId is not numeric.
                val options = hashMapOf(
                "slug" to arguments?.getString("iap_slug"),
                "rest_base" to arguments?.getString("iap_rest_base"),
                "post_type" to arguments?.getString("iap_post_type"),
                "item_type" to arguments?.getString("iap_item_type"),
                "item_id" to ITemId?.toLongOrNull()
            )
            // The action runs only in onGranted, with every matched entry and the tapped id.
            PremiumAccessHelper.checkAccess(
                this,
                "dynamic_options",
                defaultData,
                options,
                onGranted ={
                    androidx.room.OpenScreenAction(this, ArrayList(post), 5, ITemId!!)()
                })
        }
    }

    /**
     * Only SEARCH is handled. It opens SearchFragment with flags and iap_* values that mark a
     * search over pages.
     */
    override fun onRightButtonClick(rightButton: AMSTitleBar.RightButtonType) {
        when (rightButton) {
            AMSTitleBar.RightButtonType.SEARCH -> {
                val searchFragment = SearchFragment()
                val b = Bundle().apply {
                    putBoolean("fromSearch", true)
                    putBoolean("search_page", true)
                    putString("iap_slug", "page")
                    putString("iap_rest_base", "pages")
                    putString("iap_post_type", "pages")
                    putString("iap_item_type", "post_type")
                }
                searchFragment.arguments = b
                openFragment(searchFragment)
            }

            else -> {}
        }
    }

    override fun getViewModelClass(): Class<OrdersViewModel> {
        return OrdersViewModel::class.java
    }

    /**
     * Passes the left button to the host, so this fragment must be hosted by HomeActivity or the
     * cast throws.
     */
    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        (requireActivity() as HomeActivity).onTitleBarLeftClick(leftButton,this)
    }

    override fun onTimeOutClicked() {
        super.onTimeOutClicked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be the first step after super, because the ad and theme setup below read
        // defaultData.
        defaultData = ApiData.getInstance().getDefaultData(requireContext())
        adTopView = binding.amsPageListView.getTopAdView()
        adBottomView = binding.amsPageListView.getBottomAdView()

        // Picks the ad path. For example, implementation_version "2" goes to AdPlacer, while null,
        // "" or "1" go to the older toggle-based banner.
        if (!defaultData.theme?.app_monetization?.implementation_version.isNullOrEmpty() && defaultData.theme?.app_monetization?.implementation_version != "1") {
            AdPlacer(requireActivity()).showAds(
                requireActivity(),
                defaultData,
                "page_list",
                adTopView,
                adBottomView
            )
        } else {
            val adsAvailable: AppMonetization? =
                defaultData.theme?.app_monetization
            // Shows a banner only when page_lists_toggle is exactly 1, and uses only the first ad
            // in page_lists_ads.
            if (adsAvailable?.android?.page_lists_toggle == 1) {
                adsAvailable.android?.page_lists_ads
                    ?.let {
                        val ad: AdModel = it[0]
                        AdmobBannerAd.showBannerAd(
                            requireActivity(),
                            ad.ad_unit_id,
                            ad.ad_position,
                            binding.amsPageListView.getTopAdView(),
                            binding.amsPageListView.getBottomAdView()
                        )
                    }
            }
        }
        val themeData =
            ApiData.getInstance().getDefaultData(requireContext()).theme?.app_settings?.cms_settings
        ThemeColors.headerBackgroundColorModel

        pageUiValue.tileBackColor =
            ThemeColors.createColorModel(themeData?.tile_background_color_object_on_pages_listing_page?.app_data)

        pageUiValue.backgroundColor =
            ThemeColors.createColorModel(themeData?.background_color_object_on_pages_listing_page?.app_data)

        // Takes the first colour from the parsed list and falls back to an empty AMSColorItem when
        // the theme has none.
        pageUiValue.textColor =
            ThemeColors.createAppDataColorModel(themeData?.text_color_object_on_pages_listing_page?.app_data)
                ?.colorList?.get(0)
                ?: AMSColorItem()

        // Any layout other than "layout-1" falls back to the default list layout
        when (themeData?.pages_layout) {
            "layout-1" -> {
                // The theme's "layout-1" maps to the view's layout "2"; every other value gives
                // "1".
                pageUiValue.uiLayout = "2"
            }

            "layout-0" -> {
                pageUiValue.uiLayout = "1"
            }

            else -> {
                pageUiValue.uiLayout = "1"
            }
        }

        searchQuery = arguments?.getString("searchValue", "") ?: ""

        // The title defaults to "Pages" and is replaced by postTitle when given. Exceptions, such
        // as requireArguments throwing when there are no arguments, are printed and setup goes on.
        try {
            binding.amsPageListView.setTitleHeading("Pages")
            if (requireArguments().getBoolean("fromBottom")) {
                // In a screen opened from the bottom bar, the left button shows the menu only when
                // HomeActivity has the menu enabled.
                if ((requireActivity() as HomeActivity).isMenuEnabled) {
                    binding.amsPageListView.setLeftButton(AMSTitleBar.LeftButtonType.MENU)
                } else {
                    binding.amsPageListView.setLeftButton(AMSTitleBar.LeftButtonType.NONE)
                }
            }

            try {
                if (requireArguments().containsKey("postTitle")) {
                    requireArguments().getString("postTitle")
                        ?.let { binding.amsPageListView.setTitleHeading(it) }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Registered before either list is built, so taps and button events are delivered from the
        // start.
        binding.amsPageListView.setPageListener(this)



        openMorePages = arguments?.getBoolean("open_more_pages") ?: false
        if (openMorePages){
            val moreVideos = ApiData.getInstance().getMorePagesData(requireContext())
            if (!moreVideos.isNullOrEmpty()) {
                val pageList = ArrayList<AMSPageListValue>()
                for (item in moreVideos) {
                    val pageItem = AMSPageListValue()
                    pageItem.itemTitle = item.title.rendered
                    pageItem.itemId = item.id.toString()
                    pageItem.parentId = item.parent.toString()
                    pageList.add(pageItem)
                    pagesList.add(
                        PagesDataItem(
                            title = Title(item.title.rendered),
                            id = item.id,
                            link = item.link,
                            parent = item.parent
                        )
                    )

                }

                binding.amsPageListView.createPageList(pageList)
            }

        }else {
            // Without login or offline mode, shows the timeout view and sets up no observer or
            // paging content.
            if (!ensureLoggedIn(requireContext(), this) && !ThemeColors.offlineModeEnabled) {
                binding.amsPageListView.showTimeOut(true)
            } else {
                // Tied to viewLifecycleOwner, so the observer is removed with the view. Success
                // reloads the list, Failure only hides the progress bar, and Loading changes
                // nothing.
                viewModel.liveData.observe(viewLifecycleOwner) {
                    when(it){
                        is Resource.Failure -> {
                            binding.amsPageListView.hideProgressBar()
                        }
                        Resource.Loading -> {

                        }
                        is Resource.Success<*> -> {
                            loadList()
                        }
                    }
                }

                // The compose content collects the view model's paged data and renders it with
                // pageUiValue.
                binding.custAllPageView.setContent {
                    binding.amsPageListView.createPagePagingList(viewModel.pagedData.collectAsLazyPagingItems(), pageUiValue)
                }
                // Called last, so the observer and paging content are already in place when the
                // results arrive.
                loadPages()
            }
        }

    }

    /**
     * Asks the page list view to reload its data.
     */
    override fun onInitialize() {
        binding.amsPageListView.updateData()
    }




    /**
     * Inflates the compose-hosting layout without attaching it to the container.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentPageListComposeBinding.inflate(inflater, container, false)
    }

    /**
     * Builds the repository from the API, database and network manager that the base fragment
     * provides.
     */
    override fun getRepository(): BaseRepository {
        return AppRepository(
            remoteDataSource.buildApi(ApiInterface::class.java),
            database,
            networkManager
        )
    }
    /**
     * Uses the host activity's Application; requireActivity throws if the fragment is not
     * attached.
     */
    override fun getApplication2(): Application {
        return requireActivity().application
    }
}
