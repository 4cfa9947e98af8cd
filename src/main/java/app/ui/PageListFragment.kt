package app.ui

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentCustomPageListBinding
import app.obrilix.android.interfaces.PagePagingListener
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.RemoteDataSource
import app.obrilix.android.network.models.defaultData.AdModel
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.network.models.pagesData.PagesDataItem
import app.obrilix.android.ui.activities.HomeActivity
import app.obrilix.android.ui.activities.LoadingActivity
import app.viewmodels.PagedListViewModel
import api.requests.ContentRepository
import app.premium.PremiumAccessHelper
import app.theme.AdPlacer
import app.theme.ShopUtils
import app.theme.ThemeColors
import com.obvomex.baselibrary.custompages.AMSPageListComposeListener
import com.obvomex.baselibrary.custompages.AMSPageListValue
import com.obvomex.baselibrary.custompages.AMSPageUIValue
import com.obvomex.baselibrary.model.AMSColorItem
import com.obvomex.baselibrary.model.AMSText
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import base.BaseFragment
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Shows a listing of pages, either from the custom posts endpoint or from the blog categories
 * endpoint, and opens a tapped entry after the premium access check passes.
 */
class PageListFragment :

    BaseFragment<PagedListViewModel, FragmentCustomPageListBinding, ContentRepository>(),
    AMSPageListComposeListener, PagePagingListener {


    lateinit var defaultData: DefaultData

    private lateinit var adTopView: LinearLayout
    private lateinit var adBottomView: LinearLayout

    var restBase: String = ""
    private var postId: String = ""
    var postType: String = ""
    var slug: String = ""

    private var useCustomApi: Boolean = false
    /**
     * Taps are looked up here and in pagesItems by item id; while both lists stay empty,
     * onItemClick returns before doing anything.
     */
    var items: ArrayList<Any> = ArrayList()

    val pagesItems: ArrayList<Any> = ArrayList()
    var itemType: String = ""

    private val pageUiValue = AMSPageUIValue()

    override fun getViewModelClass(): Class<PagedListViewModel> {
        return PagedListViewModel::class.java
    }

    override fun getApplication2(): Application {
        return requireActivity().application
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCustomPageListBinding {
        return FragmentCustomPageListBinding.inflate(inflater, container, false)
    }

    override fun getRepository(): ContentRepository {
        return ContentRepository(
            remoteDataSource.buildApi(ApiInterface::class.java),
            database,
            networkManager
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        restBase = arguments?.getString("rest_base").orEmpty()
        postId = arguments?.getString("id").orEmpty()
        postType = arguments?.getString("post_type").orEmpty()
        slug = arguments?.getString("slug").orEmpty()
        itemType = arguments?.getString("item_type").orEmpty()
        arguments?.getString("customTitle")

        useCustomApi = arguments?.getBoolean("custom_api") ?: false

        defaultData = ApiData.getInstance().getDefaultData(requireContext())

        adTopView = binding.amsPageListView.getTopAdView()
        adBottomView = binding.amsPageListView.getBottomAdView()

        val headerBackColor =
            ThemeColors.headerBackgroundColorModel
        val app_settings =
            ApiData.getInstance().getDefaultData(requireContext()).theme?.app_settings
        val cms_settings = app_settings?.cms_settings

        val backeColorAppData =
            app_settings?.cms_settings?.tile_background_color_object_on_pages_listing_page?.app_data
        val colorModel = ThemeColors.createColorModel(backeColorAppData)
        pageUiValue.tileBackColor = colorModel

        val backColorAppData =
            app_settings?.cms_settings?.background_color_object_on_pages_listing_page?.app_data
        val backColor = ThemeColors.createColorModel(backColorAppData)

        pageUiValue.backgroundColor = backColor

        val textColorAppData =
            app_settings?.cms_settings?.text_color_object_on_pages_listing_page?.app_data

        val pottextColor = ThemeColors.createAppDataColorModel(textColorAppData)

        // Only the first entry of the color list is used; when the text color model or its list is
        // null, a default AMSColorItem is used instead.
        val tColor = pottextColor?.colorList?.get(0) ?: AMSColorItem()
        pageUiValue.textColor = tColor

        var uitype = cms_settings?.pages_layout

        // "layout-1" in the CMS settings maps to UI layout "2"; any other value, including a
        // missing one, maps to "1".
        uitype = if (uitype.equals("layout-1")) {
            "2"
        } else {
            "1"
        }


        pageUiValue.uiLayout = uitype


        requireActivity().apply {

            // A missing, empty or "1" implementation version takes the legacy monetization branch;
            // every other value goes through AdPlacer.
            if (defaultData.theme?.app_monetization?.implementation_version.isNullOrEmpty() || defaultData.theme?.app_monetization?.implementation_version.equals(
                    "1"
                )
            ) {
                // old monetization version


                val admonetization_android =
                    defaultData.theme?.app_monetization?.android

                // toInt() throws NumberFormatException when the toggle is a non-numeric string,
                // and that exception is not caught here.
                val is_page_lists_enabled = admonetization_android?.page_lists_toggle?.toInt()

                if (is_page_lists_enabled == 1) {

                    // get(0) throws when the ads list exists but is empty; only a null list yields
                    // a null ad.
                    val ad: AdModel? = defaultData.theme?.app_monetization?.android?.page_lists_ads?.get(0)

                    if (ad != null) {
                        // legacy banners are not placed here; their inputs are only read
                        requireActivity()
                        ad.ad_unit_id
                        ad.ad_position
                        adTopView
                        adBottomView
                    }
                }
            } else {
                //new monetization version
                val admonetization = AdPlacer(requireActivity())
                admonetization.showAds(
                    requireActivity(),
                    defaultData,
                    "page_list",
                    adTopView,
                    adBottomView
                )
            }
        }
        binding.amsPageListView.setPageListener(this)
        try {
            binding.amsPageListView.setTitleHeading("Pages")
            // The bang operator throws when the fragment has no arguments, and the outer catch
            // swallows it, so the postTitle override below is then skipped too.
            if (arguments!!.getBoolean("fromBottom")) {
                // The cast assumes the host is HomeActivity; any other host throws, and the outer
                // catch absorbs it.
                if ((requireActivity() as HomeActivity).isMenuEnabled) {
                    binding.amsPageListView.setLeftButton(AMSTitleBar.LeftButtonType.MENU)
                } else {
                    binding.amsPageListView.setLeftButton(AMSTitleBar.LeftButtonType.NONE)
                }
            }

            try {
                if (arguments != null) {
                    // A "postTitle" argument, when present and non-null, replaces the default
                    // "Pages" heading set above.
                    if (arguments!!.containsKey("postTitle")) {
                        val title: String? = arguments!!.getString("postTitle")
                        if (title != null) {
                            binding.amsPageListView.setTitleHeading(title)
                        }

                    }
                }
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Offline on entry shows the timeout view instead of a request; onRefreshButtonClick
        // repeats the same branch choice.
        if (ShopUtils.isOnline(requireContext())) {
            if (useCustomApi) {
                loadCustomPosts(restBase, postId)
            } else {
                loadBlogCategories(restBase)
            }
        } else {
            binding.amsPageListView.showTimeOut(true)
        }

        viewModel.items.observe(viewLifecycleOwner) { }
    }

    private fun loadCustomPosts(restBase: String, postID: String) {
        binding.amsPageListView.showProgressBar(pageUiValue)
        val params: HashMap<String, String> = hashMapOf()
        var path = ""
        if (restBase.isNotEmpty()) {
            // The rest base and post id become extra path segments, so "books" and "42" append
            // "/books/42" to the endpoint URL.
            path = "/$restBase"
            params["rest_base"] = restBase
        }
        params["item_type"] = itemType

        viewModel.selectedParams = params
        val itemId = if (postID.isNotEmpty()) "/$postID" else ""

        val stringBuider =
            StringBuilder(defaultData.api_version_info!!.api_ams_wc_get_custom_posts!!.apiUrl!!)
        stringBuider
            .append(path)
            .append(itemId)
        val query: String = stringBuider.toString()
        query.let { urlquery ->
            if (ShopUtils.isOnline(requireContext())) {
                viewModel.loadState.observe(viewLifecycleOwner) { }
                binding.custAllPageView.apply {
                    setContent {
                        viewModel.setIsCatalog(false)
                        requireContext().resources.getColor(R.color.actionBarColor)
                    }
                }

                // Connectivity is checked again here, so a drop between the two checks still ends
                // in the timeout view.
                if (ShopUtils.isOnline(requireContext())) {
                    // The view model keeps this fragment as its paging listener and the built URL
                    // as the last query.
                    viewModel.pagingState = this
                    viewModel.lastQuery = urlquery
                    lifecycleScope.launch {
                    }
                } else {
                    binding.progressBar.visibility = View.GONE
                    binding.amsPageListView.showTimeOut(true)
                }
            } else {
                binding.amsPageListView.hideProgressBar()
                binding.amsPageListView.showTimeOut(true)
            }
        }

    }

    private fun loadBlogCategories(restBase: String) {
        binding.amsPageListView.showProgressBar()
        val rest_base = restBase
        var query = ""
        if (rest_base.isNotEmpty()) {
            query = "/$rest_base"
        }
        if (ShopUtils.isOnline(requireContext())) {
            viewModel.loadAllBlogCategories(
                "${defaultData.api_version_info?.api_ams_wc_get_all_blog_categories?.apiUrl!!}$query"
            )
        } else {
            binding.amsPageListView.showTimeOut()
        }
    }

    override fun onItemClick(positionItem: AMSPageListValue) {

        val positionId = positionItem.itemId
        val items = items.filter {
            val itemId = (it as AMSPageListValue).itemId
            // Both ids are compared as Long; a non-numeric id makes toLong() throw, and a null id
            // on the tapped item throws at the bang operator.
            itemId != null && itemId.toLong() == positionItem.itemId!!.toLong()
        }

        val pageList = pagesItems.filter {
            it as PagesDataItem
            it.id == positionItem.itemId!!.toLong()
        }

        // A tap that matches nothing in either list is ignored before any access check runs.
        if (items.isEmpty() && pageList.isEmpty()) return
        val iapData = hashMapOf(
            "slug" to arguments?.getString("iap_slug"),
            "rest_base" to arguments?.getString("iap_rest_base"),
            "post_type" to arguments?.getString("iap_post_type"),
            "item_type" to arguments?.getString("iap_item_type"),
            "item_id" to positionId?.toLongOrNull()
        )

        PremiumAccessHelper.checkAccess(
            fragment = this,
            moduleType = "dynamic_options",
            data = defaultData,
            extra = iapData
        ) {
            // Matches from items win over matches from pagesItems; those open a fragment in place,
            // while page data is sent to LoadingActivity as JSON.
            if (items.isNotEmpty()) {
                NetworkUpdateManager.loadFragment(
                    this,
                    items.first() as AMSPageListValue,
                    R.id.nav_host_fragment_content_main,
                    defaultData,
                    null,
                    isPage = true
                )
            } else {
                val intent = Intent(requireActivity(), LoadingActivity::class.java)

                // The page is serialized with kotlinx.serialization so it can travel as a String
                // intent extra.
                val jsonStr = Json.encodeToString(pageList.first() as PagesDataItem)
                intent.putExtra("content_title", AMSText(text = "Pages"))
                intent.putExtra("DataFromPage", jsonStr)

                startActivity(intent)
            }
        }
    }

    override fun onArrowClicked(positionItem: AMSPageListValue) {}

    override fun onRightButtonClick(rightButton: AMSTitleBar.RightButtonType) {

    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        (requireActivity() as HomeActivity).onTitleBarLeftClick(leftButton, this)
    }


    override fun onRefreshButtonClick() {
        if (useCustomApi) {
            loadCustomPosts(restBase, postId)
        } else {
            loadBlogCategories(restBase)
        }
    }

    override fun onTimeOutClicked() {
        super.onTimeOutClicked()
    }

    override fun onErrorReceived() {
        super.onErrorReceived()
    }

    override fun onItemLoaded() {
        super.onItemLoaded()
        // Besides the base class handling, the fragment's own progress bar is hidden once items
        // load.
        binding.progressBar.visibility = View.GONE

    }

}
