/*
 * Shows one level of product categories in the shared custom page view and lets the user drill
 * into deeper levels. onViewCreated picks a source from the arguments. One source is a child list
 * that onArrowClick stored in ApiData, rendered at once by showCategoryPages. The other is
 * categoryUrl, loaded through the view model, with each response handed to
 * ProductCategoryCallback. pageList holds the rendered entries and lives as long as the fragment
 * instance, so it is cleared before each fresh load. Arrow taps open a new instance of this
 * fragment in child-list mode, so deeper levels reuse the stored subtree instead of making a
 * network request. Item taps go through PremiumAccessHelper.
 */
package app.ui

import ui.AdmobBannerAd
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.activityViewModels
import base.BaseFragment
import app.obrilix.android.databinding.FragmentProductCategoryBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.models.defaultData.AdModel
import app.obrilix.android.network.models.productCategory.Children
import app.obrilix.android.ui.activities.HomeActivity
import app.premium.PremiumAccessHelper
import app.observers.ActionTask
import api.requests.ShopRepository
import app.theme.AdPlacer
import app.theme.ShopUtils
import app.theme.ThemeColors
import app.viewmodels.CartStateHolder
import app.viewmodels.UrlViewModel
import com.obvomex.baselibrary.custompages.AMSCustomCategotyListener
import com.obvomex.baselibrary.custompages.AMSPageListValue
import com.obvomex.baselibrary.tagsCat.AMSCategoryValue
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.utils.AMSThemeColorUtils

class ProductCategoryFragment :
    BaseFragment<UrlViewModel, FragmentProductCategoryBinding, ShopRepository>(),
    AMSCustomCategotyListener {

    override fun getViewModelClass() =
        UrlViewModel::class.java

    /**
     * Builds the repository from an ApiInterface client made by remoteDataSource, together with
     * the database and network manager that BaseFragment supplies.
     */
    override fun getRepository(): ShopRepository {
        val networkService = remoteDataSource
            .buildApi(ApiInterface::class.java)
        return ShopRepository(networkService, database, networkManager)
    }

    override fun getApplication2(): Application {
        return requireActivity().application
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentProductCategoryBinding =
        FragmentProductCategoryBinding.inflate(inflater, container, false)

    /**
     * Read from the "category_url" argument in onViewCreated and requested again by
     * onRefreshButtonClick; it stays empty in child-list mode.
     */
    var categoryUrl: String = ""
    /**
     * True when the list came from the stored child list; onRefreshButtonClick then does nothing,
     * because there is no URL to reload.
     */
    var isCategoryChildList = false
    var loadingInProgress: Boolean = false

    /**
     * Scoped to the activity, so cart counts posted by other screens that share the activity
     * update this badge.
     */
    private val sharedViewModel by activityViewModels<CartStateHolder>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.categoryRoot.setBackgroundColor(AMSThemeColorUtils.defaultBackgroundColor.toArgb())
        val data = ApiData.getInstance().getDefaultData(requireContext())
        // Load category-specific ads
        val implementationVersion = data.theme?.app_monetization?.implementation_version
        // Any version other than empty, null or "1" uses AdPlacer. The block below handles the
        // opposite case, so exactly one ad path runs.
        if (!implementationVersion.isNullOrEmpty() && implementationVersion != "1") {
            AdPlacer(requireActivity()).showAds(
                requireActivity(), data, "product_cat",
                binding.custAllPagesView.topAdView,
                binding.custAllPagesView.bottomAdView
            )
        }
        val bundle = arguments
        try {
            // Three cases. "fromBottom" true shows MENU when the activity's side menu is on,
            // otherwise NONE. False shows BACK. A missing key leaves the title bar's default
            // button.
            if (bundle != null && bundle.containsKey("fromBottom")) {
                if (bundle.getBoolean("fromBottom")) {
                    // If the host is not a HomeActivity the cast throws, the catch below prints
                    // it, and the left button keeps its default.
                    if ((requireActivity() as HomeActivity).on_side_menu) {
                        binding.custAllPagesView.setLeftButton(
                            AMSTitleBar.LeftButtonType.MENU
                        )
                    } else {
                        binding.custAllPagesView.setLeftButton(AMSTitleBar.LeftButtonType.NONE)
                    }
                } else {
                    binding.custAllPagesView.setLeftButton(AMSTitleBar.LeftButtonType.BACK)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // pageList outlives the view, so a recreated view would otherwise render the old entries
        // plus new ones.
        pageList.clear()
        showLoading()
        // Registered before any list is built so that arrow, item and title bar events from the
        // view reach this fragment.
        binding.custAllPagesView.setPageListener(this)
        try {
            binding.custAllPagesView.setTitleHeading(
                bundle?.getString("category_title").toString()
            )
            // With no arguments, bundle!! throws; the catch prints it and the page stays in its
            // loading state with no request made.
            if (bundle!!.containsKey("is_category_child_list") && bundle.getBoolean("is_category_child_list")) {
                isCategoryChildList = bundle.getBoolean("is_category_child_list")
                // The child list is already stored locally, so the loader and swipe refresh are
                // removed before the list is drawn.
                hideLoading()
                binding.custAllPagesView.hideSwipeRefresh()
                showCategoryPages(
                    ApiData.getInstance()
                        .getCategoryChildListValue(requireContext())
                )
            } else {
                categoryUrl = bundle.getString("category_url").toString()
                // The request is made only when access is granted; otherwise the loading view
                // remains.
                if (checkAccess(requireContext(), this)) {
                    viewModel.loadUrl(categoryUrl)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The title bar gets [WISH, CART] when ShopUtils is initialized, otherwise [CART] alone.
        var rightButtons = ArrayList<AMSTitleBar.RightButtonType>()
        if (ShopUtils.isInitialized) {
            rightButtons.add(AMSTitleBar.RightButtonType.WISH)
        }
        rightButtons.add(AMSTitleBar.RightButtonType.CART)
        binding.custAllPagesView.setRightButton(rightButtons)
        binding.custAllPagesView.hideSwipeRefresh()
        // Bound to viewLifecycleOwner, so responses stop arriving once the view is destroyed. Each
        // response gets a fresh ProductCategoryCallback created with 0.
        viewModel.result.observe(
            viewLifecycleOwner
        ) { response ->
            ProductCategoryCallback(this, 0).invoke(response)
        }

        // Ad placement on the product categories page when the legacy monetization version is active
        data.theme?.app_monetization?.implementation_version.let {
            if (it == null || it.isEmpty() || it == "1") {
                try {
                    // The legacy ad is shown only when the page toggle is set and non-zero and the
                    // first entry of product_categories_page_ads has a non-empty ad unit id; any
                    // later entries are ignored.
                    if (data.theme?.app_monetization?.android?.product_categories_page_toggle != null
                        && data.theme?.app_monetization?.android?.product_categories_page_toggle != 0
                    ) {
                        if (data.theme?.app_monetization?.android?.product_categories_page_ads != null && data.theme?.app_monetization?.android?.product_categories_page_ads?.size!! > 0 &&
                            !(data.theme?.app_monetization?.android?.product_categories_page_ads!![0].ad_unit_id.isNullOrEmpty())
                        ) {
                            val adItem: AdModel =
                                data.theme?.app_monetization?.android?.product_categories_page_ads!![0]
                            val topAds =
                                binding.custAllPagesView.topAdView
                            val bottomAds =
                                binding.custAllPagesView.bottomAdView
                            // Both ad views are passed together with the ad's position value.
                            AdmobBannerAd.showBannerAd(
                                requireActivity(),
                                adItem.ad_unit_id,
                                adItem.ad_position,
                                topAds,
                                bottomAds
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Show the current cart count on the title bar
        val cartSize = ApiData.getInstance().getCartProducts(requireContext()).size
        // The initial badge comes from the cart stored in ApiData. A zero count hides the text,
        // e.g. 3 items shows "3". updateCartBadge runs in both branches.
        if (cartSize == 0) {
            binding.custAllPagesView.setCartText("0", View.GONE)
            (activity as HomeActivity).updateCartBadge()
        } else {
            binding.custAllPagesView.setCartText(
                cartSize.toString(),
                View.VISIBLE
            )
            (activity as HomeActivity).updateCartBadge()
        }
        // Observe cart item changes to update badge
        sharedViewModel.cartItemCount.observe(viewLifecycleOwner) { count ->
            if (count.toInt() == 0) {
                binding.custAllPagesView.setCartText("0", View.GONE)
            } else {
                binding.custAllPagesView.setCartText(count.toString(), View.VISIBLE)
            }
        }

        // An empty listener makes the root clickable, so taps on blank space are consumed instead
        // of reaching views underneath.
        binding.rlRootView.setOnClickListener { }
    }

    /**
     * Builds one entry per input item, HTML-decoding titles, turning ids into strings and
     * deep-copying sublists, then redraws the view with all of pageList. Any item whose
     * pageSubList is null makes the !! throw.
     */
    fun showCategoryPages(cateListValue: List<AMSPageListValue>) {
        for (item in cateListValue) {
            val amsPageListValue: AMSPageListValue = AMSPageListValue()
            amsPageListValue.itemTitle =
                Html.fromHtml(item.itemTitle ?: "", Html.FROM_HTML_MODE_LEGACY)
                    .toString()
            amsPageListValue.itemId = item.itemId.toString()
            amsPageListValue.parentId = item.parentId.toString()
            amsPageListValue.count = item.count
            // Each top-level item gets a deep copy of its subtree with titles HTML-decoded again.
            // A title already decoded once, such as "&amp;amp;", loses one more level of escaping
            // on each pass.
            amsPageListValue.pageSubList = copyPageListValues(item.pageSubList!!)
            // Items are appended to pageList and never replaced. Only onRefreshButtonClick and a
            // rebuilt view clear it, so any other second call shows every entry twice.
            pageList.add(
                amsPageListValue
            )
        }
        val value = AMSCategoryValue()
        value.uiType = 0
        value.uiLayout = 1
        value.hasBackground = false
        value.showImage = false
        // Unlike showLoading, the finished list has no refresh control.
        value.showRefresh = false
        binding.custAllPagesView.createPageList(pageList, value)
    }

    /**
     * Public and mutated in place, so code outside this class can append to it or read it before
     * createPageList runs.
     */
    val pageList = ArrayList<AMSPageListValue>()

    /**
     * Hides both the fragment's own progress bar and the page view's built-in progress indicator.
     */
    fun hideLoading() {
        binding.fragmentProgressBar.visibility = View.GONE
        binding.custAllPagesView.hideProgressBar()
    }

    /**
     * The fragment's progress bar is hidden here too, so only the page view's progress indicator
     * shows; it uses the same layout values as the final list but with refresh enabled.
     */
    fun showLoading() {
        binding.fragmentProgressBar.visibility = View.GONE
        val value =
            AMSCategoryValue()
        value.uiType = 0
        value.uiLayout = 1
        value.hasBackground = false
        value.showImage = false
        value.showRefresh = true
        binding.custAllPagesView.showProgressbar(value)
    }

    /**
     * Gallery, bookmark and login callbacks from the page view have no effect on this screen.
     */
    override fun onGalleyItemClick(imageList: List<String>, position: Int, imageView: ImageView) {
    }

    override fun onBookmarkClicked(id: String, isBookmarked: Boolean, isSuccess: (Boolean) -> Unit) {
    }

    override fun onLoginClicked() {
    }

    /**
     * Handling of MENU, BACK and NONE is left to BaseFragment.setTitleBar.
     */
    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        setTitleBar(leftButton, this@ProductCategoryFragment)
    }

    /**
     * Reloads only URL-based lists and only with access granted. pageList is cleared first so the
     * new response does not add to the old entries.
     */
    override fun onRefreshButtonClick() {
        if (checkAccess(requireContext(), this)) {
            if (!isCategoryChildList) {
                pageList.clear()
                showLoading()
                viewModel.loadUrl(categoryUrl)
            }
        }
    }

    /**
     * Buttons other than WISH and CART are ignored.
     */
    override fun onRightButtonClick(rightButton: AMSTitleBar.RightButtonType) {
        when (rightButton) {
            // A missing "isLoggedIn" preference counts as logged out, so a fresh install always
            // goes to LoginFragment first.
            AMSTitleBar.RightButtonType.WISH -> {
                // Login check: redirect guests to login before showing plugin wishlist
                if (!requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                        .getBoolean("isLoggedIn", false)) {
                    openFragment(LoginFragment())
                } else {
                    val dd = ApiData.getInstance().getDefaultData(requireContext())
                    PremiumAccessHelper.checkAccess(this, "wishlist", dd, onGranted = {
                        openFragment(WishListFragment())
                    })
                }
            }

            // Opening the cart is gated by the "cart" premium check using the default data; the
            // settings data is passed on to the activity.
            AMSTitleBar.RightButtonType.CART -> {
                val dd = ApiData.getInstance().getDefaultData(requireContext())
                val sd = ApiData.getInstance().getSettingsData(requireContext())
                PremiumAccessHelper.checkAccess(this, "cart", dd, onGranted = {
                    // The activity picks the cart: the store's cart page in the web view when the
                    // web view interface is on, else the in-app cart.
                    (requireActivity() as HomeActivity).openCart(dd, sd)
                })
            }

            else -> {}
        }
    }

    /**
     * Only items with a non-empty sublist open a new level. The subtree is saved in ApiData before
     * the new fragment starts, because its onViewCreated reads it back with
     * getCategoryChildListValue.
     */
    override fun onArrowClick(positionItem: AMSPageListValue) {
        if (positionItem.pageSubList != null && positionItem.pageSubList!!.isNotEmpty()) {
            ApiData.getInstance()
                .setCategoryChildListValue(requireContext(), positionItem.pageSubList!!)

            val fragment = ProductCategoryFragment()
            val bundle = Bundle()
            // Because "is_category_child_list" is true, the new fragment takes the child-list path
            // and never requests this URL.
            bundle.putString("category_url", "${ThemeColors.defaultData?.api_version_info?.api_ams_wc_get_all_categories?.apiUrl}?category=")
            bundle.putString("category_title", positionItem.itemTitle)
            bundle.putBoolean("is_category_child_list", true)

            fragment.arguments = bundle
            openFragment(fragment)
        }
    }

    /**
     * The iap_* values come from this fragment's own arguments and are null when absent. The item
     * id is parsed as a Long, so a non-numeric id such as "abc" is sent as null. On grant,
     * ActionTask 7 runs with the tapped item.
     */
    override fun onItemClick(positionItem: AMSPageListValue) {
        val tax_slug = arguments?.getString("iap_slug")
        val iap_rest_base = arguments?.getString("iap_rest_base")
        val iap_post_type = arguments?.getString("iap_post_type")
        val iap_item_type = arguments?.getString("iap_item_type")

        val item_id = positionItem.itemId?.toLongOrNull()
        PremiumAccessHelper.checkAccess(
            this, "dynamic_options", ThemeColors.defaultData,
            extra = hashMapOf(
                "slug" to tax_slug,
                "rest_base" to iap_rest_base,
                "post_type" to iap_post_type,
                "item_type" to iap_item_type,
                "item_id" to item_id
            ),
            onGranted = ActionTask(7, this, positionItem)
        )
    }


    companion object {

        /**
         * This converts API category nodes into page values recursively, decoding HTML entities in
         * names. For example, "Tea &amp; Coffee" becomes "Tea & Coffee".
         */
        fun toPageListValues(children: List<Children>): ArrayList<AMSPageListValue> {
            // Recurses through base.children!!, so every node, leaves included, must carry a
            // non-null children list; an empty list ends the recursion. parentId is copied without
            // conversion, while term_id becomes a string.
            val result = ArrayList<AMSPageListValue>()
            for (i in children.indices) {
                val base = children[i]
                val item = AMSPageListValue()
                item.itemTitle =
                    Html.fromHtml(
                        base.name ?: "",
                        Html.FROM_HTML_MODE_LEGACY
                    )
                        .toString()
                item.itemId = base.term_id.toString()
                item.parentId = base.parent
                item.count = base.count
                item.pageSubList = toPageListValues(base.children!!)
                result.add(item)
            }
            return result
        }

        /**
         * Makes a new AMSPageListValue for every node, so changes to the copy do not reach the
         * stored tree. Ids are converted with toString, and a null pageSubList anywhere in the
         * tree makes the !! throw.
         */
        fun copyPageListValues(children: List<AMSPageListValue>): ArrayList<AMSPageListValue> {
            val result = ArrayList<AMSPageListValue>()
            for (i in children.indices) {
                val base = children[i]
                val item = AMSPageListValue()
                item.itemTitle =
                    Html.fromHtml(
                        base.itemTitle.toString(),
                        Html.FROM_HTML_MODE_LEGACY
                    )
                        .toString()
                item.itemId = base.itemId.toString()
                item.parentId = base.parentId.toString()
                item.count = base.count
                item.pageSubList = copyPageListValues(base.pageSubList!!)
                result.add(item)
            }
            return result
        }
    }
}
