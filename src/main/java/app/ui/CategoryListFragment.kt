/*
 * Shows blog categories or custom posts as a nested page list and sends taps to the matching list
 * screen. onViewCreated copies the fragment arguments into fields, loads default data, places ads
 * and sets the title bar. It then fills the list either from a sublist stored in ApiData
 * (subcategory screens) or by asking the view model for categories or custom posts, whose results
 * return through two observers with routing codes 3 and 2. Arrow taps open a new instance of this
 * fragment for a child list, and item taps must pass a premium check before navigating.
 */
package app.ui

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.obrilix.android.databinding.FragmentCategoryBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.models.blogCategories.BlogCategoriesItem
import app.obrilix.android.network.models.defaultData.AdModel
import app.obrilix.android.network.models.defaultData.AppMonetization
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.ui.activities.HomeActivity
import app.theme.AdPlacer
import app.premium.PremiumAccessHelper
import app.observers.ObserverFunction
import app.viewmodels.CategoryViewModel
import api.requests.PostListDataSource
import com.obvomex.baselibrary.custompages.AMSPageListComposeListener
import com.obvomex.baselibrary.custompages.AMSPageListValue
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import base.BaseFragment

class CategoryListFragment : BaseFragment<CategoryViewModel, FragmentCategoryBinding, PostListDataSource>(),
    AMSPageListComposeListener {
    /**
     * Entries currently listed; onItemClick navigates only when the tapped id matches one of
     * these, so taps do nothing until this is filled.
     */
    var items: ArrayList<AMSPageListValue> = arrayListOf()

    /**
     * Ad containers from the page list view, assigned in onViewCreated before the ad code uses
     * them; reading them earlier throws.
     */
    lateinit var adTopView: LinearLayout
    lateinit var adBottomView: LinearLayout

    /**
     * Copied from arguments in onViewCreated, as an empty string or false when a key is absent;
     * onRefreshButtonClick reuses them to reload.
     */
    var restBase: String = ""
    var pageId: String = ""
    var postType: String = ""
    var slug: String = ""
    var title: String = ""
    var customApi: Boolean = false
    /**
     * Assigned in onViewCreated; the load methods read their API URLs from it and onItemClick
     * passes it to the premium check.
     */
    lateinit var defaultData: DefaultData

    companion object {
        /**
         * Recursively turns categories into list values carrying name, term_id and parent, and
         * nests each category's children as its pageSubList. For example, category 5 with one
         * child yields one item with itemId "5" whose sublist holds the child. The !! requires the
         * list and every children field to be non-null; an empty list returns an empty result.
         */
        fun buildCategoryItems(list: List<BlogCategoriesItem>?): ArrayList<AMSPageListValue> {
            val result = arrayListOf<AMSPageListValue>()
            for (category in list!!) {
                val item = AMSPageListValue()
                item.itemTitle = category.name
                item.itemId = category.term_id.toString()
                item.parentId = category.parent.toString()
                item.pageSubList = buildCategoryItems(category.children)
                result.add(item)
            }
            return result
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        restBase = arguments?.getString("rest_base") ?: ""
        pageId = arguments?.getString("id") ?: ""
        postType = arguments?.getString("post_type") ?: ""
        slug = arguments?.getString("slug") ?: ""
        title = arguments?.getString("title") ?: ""
        customApi = arguments?.getBoolean("custom_api") ?: false
        // Set to true by onArrowClicked when this screen shows a child list.
        val isSubcategory = arguments?.getBoolean("is_subcategory") ?: false

        // Must run before the ad and load code below, which reads defaultData.
        defaultData = ApiData.getInstance().getDefaultData(requireContext())

        // initialize ad views
        adTopView = binding.amsPageListView.getTopAdView()
        adBottomView = binding.amsPageListView.getBottomAdView()

        val requireActivity = requireActivity()
        val defaultData = defaultData
        val theme = defaultData.theme
        val monetization: AppMonetization? = theme?.app_monetization
        val monetizationImp = monetization?.implementation_version
        // A missing, empty or "1" implementation version keeps the in-fragment branch, which looks
        // at the first page-list ad only when page_lists_toggle is 1. Any other version hands
        // placement for "post_cat" to AdPlacer with the two containers.
        if (monetizationImp == null || monetizationImp.isEmpty() || monetizationImp == "1") {
            val statusPageListsToggle =
                defaultData.theme?.app_monetization?.android?.page_lists_toggle
            if (statusPageListsToggle != null && statusPageListsToggle.toInt() == 1) {
                val pageAdModel: AdModel? =
                    defaultData.theme?.app_monetization?.android?.page_lists_ads?.get(
                        0
                    )
                if (pageAdModel != null) {
                    val topAd = binding.amsPageListView.getTopAdView()
                    val bottomAd = binding.amsPageListView.getBottomAdView()
                    requireActivity()
                    val adUnitId = pageAdModel.ad_unit_id
                    val adPosition = pageAdModel.ad_position
                }
            }
        } else {
            AdPlacer(requireActivity()).showAds(
                requireActivity(), defaultData, "post_cat", adTopView, adBottomView
            )
        }

        // Registers this fragment so the list view's taps and title-bar buttons reach the
        // overrides below.
        binding.amsPageListView.setPageListener(this)

        try {
            // Callback codes route results: 0 is the static "Pages" strings, 1 the post title, 2
            // custom pages, 3 categories.
            AMSLanguageUtils.downloadLanguageStaticModel("Pages", CategoryListCallback(this, 0))

            // A null arguments bundle makes this !! throw into the outer catch, which skips the
            // title-bar and postTitle steps; the Pages download above has already started by then.
            // The cast below assumes the host is HomeActivity.
            if (arguments!!.getBoolean("fromBottom")) {
                val menuEnabled = (requireActivity() as HomeActivity).isMenuEnabled
                if (menuEnabled) {
                    binding.amsPageListView.setLeftButton(AMSTitleBar.LeftButtonType.MENU)
                } else {
                    binding.amsPageListView.setLeftButton(AMSTitleBar.LeftButtonType.NONE)
                }
            }

            try {
                if (arguments!!.containsKey("postTitle")) {
                    val postTitle = arguments!!.getString("postTitle")
                    if (postTitle != null) AMSLanguageUtils.downloadLanguageModel(
                        postTitle,
                        CategoryListCallback(this, 1)
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // When checkAccess is false nothing is requested or shown as loading, but the observers
        // below are still registered.
        if (checkAccess(requireContext(), this)){
            binding.amsPageListView.showProgressBar()
            // Subcategory screens skip the request and show the sublist the parent stored via
            // setAMSSubCategoryList. The cast throws if that list is not an ArrayList, and items
            // then refers to the stored list itself rather than a copy.
            if (isSubcategory) {
                val subList = ApiData.getInstance().getAMSSubCategoryList()
                items.clear()
                items = subList as ArrayList<AMSPageListValue>
                binding.amsPageListView.createPageList(items, true)
            } else if (customApi) {
                loadCustomPosts(restBase, pageId)
            } else {
                loadCategories(restBase)
            }
        }

        // Registered after the load call. Observing with viewLifecycleOwner still delivers a value
        // that was already posted once the view is active, and it stops delivery when the view is
        // destroyed. Codes 3 and 2 match the callback routing described above.
        viewModel.categoriesResponse.observe(viewLifecycleOwner, ObserverFunction(CategoryListCallback(this, 3), 3))
        viewModel.customPostsResponse.observe(viewLifecycleOwner, ObserverFunction(CategoryListCallback(this, 2), 2))
    }

    override fun getApplication2(): Application =
        requireActivity().application

    override fun getViewModelClass() =
        CategoryViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentCategoryBinding.inflate(inflater, container, false)

    /**
     * Data source for the view model, built from the base fragment's API builder, database and
     * network manager.
     */
    override fun getRepository() =
        PostListDataSource(remoteDataSource.buildApi(ApiInterface::class.java), database, networkManager)

    override fun onArrowClicked(positionItem: AMSPageListValue) {

        // Only items with a non-empty sublist drill down; the child fragment receives this
        // screen's arguments (its title, restBase, slug and customApi) plus is_subcategory.
        if (positionItem.pageSubList != null && positionItem.pageSubList!!.isNotEmpty()) {
            // The sublist travels through the ApiData singleton rather than the bundle; the child
            // reads it back in its onViewCreated.
            ApiData.getInstance().setAMSSubCategoryList(positionItem.pageSubList!!)
            val frag = CategoryListFragment()
            // Copies the current arguments so that adding is_subcategory does not alter this
            // screen's own bundle.
            val bundle = Bundle(arguments ?: Bundle())
            bundle.putBoolean("is_subcategory", true)
            frag.arguments = bundle
            openFragment(frag)
        }
    }

    /** Whether a listing tap may open its content: the content-detail feature is on. */
    private fun processForFeature(contentDetail: Boolean, defaultData: DefaultData) = contentDetail

    override fun onItemClick(positionItem: AMSPageListValue) {
        // Raw id string, later sent as a Long to the premium check and as the id argument of the
        // next screen.
        val categoryItem = positionItem.itemId
        val matchedItems = arrayListOf<AMSPageListValue>()
        for (i in items) {
            // Ids compare as integers, so "07" matches "7". A non-numeric id throws
            // NumberFormatException, and a null tapped id throws NullPointerException when
            // compared.
            if (i.itemId != null && i.itemId!!.toInt() == positionItem.itemId!!.toInt()) {
                matchedItems.add(i)
            }
        }
        if (!matchedItems.isNullOrEmpty()) {
            // Navigation runs only in onGranted, after the premium check passes for this item id
            // (null if itemId is not a number).
            PremiumAccessHelper.checkAccess(
                this, "dynamic_options", defaultData,
                hashMapOf(
                    "slug" to arguments?.getString("iap_slug"),
                    "rest_base" to arguments?.getString("iap_rest_base"),
                    "post_type" to arguments?.getString("iap_post_type"),
                    "item_type" to arguments?.getString("iap_item_type"),
                    "item_id" to categoryItem?.toLongOrNull()
                ),
                onGranted = {
                    val features =
                        ApiData.getInstance().featurePluginData.features.contentDetail
                    if (processForFeature(features, defaultData)) {
                        // The destination is chosen by argument. A non-empty "restbase" argument
                        // ("rest_base" with the underscore removed) opens CustomPostListFragment;
                        // otherwise a non-empty "slug" opens PostComposeListFragment; otherwise
                        // ProductListComposeFragment opens.
                        when {
                            arguments?.getString("rest_base".replace("_", ""))?.isNotEmpty() == true -> {
                                val posts = CustomPostListFragment()
                                val bundle = Bundle()
                                bundle.putString("id", categoryItem)
                                // Each destination gets the same keys: id, restbase and posttype
                                // (underscores stripped, with values read from rest_base and
                                // post_type), slug, and the tapped item's title.
                                bundle.putString(
                                    "rest_base".replace("_", ""),
                                    arguments?.getString("rest_base")
                                )
                                bundle.putString(
                                    "post_type".replace("_", ""),
                                    arguments?.getString("post_type")
                                )
                                bundle.putString("slug", arguments?.getString("slug"))
                                bundle.putString("title", positionItem.itemTitle)
                                posts.arguments = bundle
                                openFragment(posts)
                            }

                            arguments?.getString("slug")?.isNotEmpty() == true -> {
                                val posts = PostComposeListFragment()
                                val bundle = Bundle()
                                bundle.putString("id", categoryItem)
                                bundle.putString(
                                    "rest_base".replace("_", ""),
                                    arguments?.getString("rest_base")
                                )
                                bundle.putString(
                                    "post_type".replace("_", ""),
                                    arguments?.getString("post_type")
                                )
                                bundle.putString("slug", arguments?.getString("slug"))
                                bundle.putString("title", positionItem.itemTitle)
                                posts.arguments = bundle
                                openFragment(posts)
                            }

                            else -> {
                                val posts = ProductListComposeFragment()
                                val bundle = Bundle()
                                bundle.putString("id", categoryItem)
                                bundle.putString(
                                    "rest_base".replace("_", ""),
                                    arguments?.getString("rest_base")
                                )
                                bundle.putString(
                                    "post_type".replace("_", ""),
                                    arguments?.getString("post_type")
                                )
                                bundle.putString("slug", arguments?.getString("slug"))
                                bundle.putString("title", positionItem.itemTitle)
                                posts.arguments = bundle
                                openFragment(posts)
                            }
                        }
                    }
                }
            )
        }
    }

    override fun onRefreshButtonClick() {
        if (checkAccess(requireContext(), this)){
            binding.amsPageListView.clearUI()
            binding.amsPageListView.showProgressBar()
            // Unlike onViewCreated, there is no subcategory branch here, so refreshing a child
            // list requests categories by restBase or custom posts from the network.
            if (customApi) {
                loadCustomPosts(restBase, pageId)
            } else {
                loadCategories(restBase)
            }
        }
    }

    /**
     * A timeout retry follows the same path as refresh, including the access check.
     */
    override fun onTimeOutClicked() {
        onRefreshButtonClick()
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        setTitleBar(leftButton, this)
    }

    override fun onRightButtonClick(rightButton: AMSTitleBar.RightButtonType) {

    }

     /**
      * A non-empty slug is appended as one path segment: "news" adds "/news", while an empty slug
      * adds nothing. The !! throws if default data has no categories API URL.
      */
     fun loadCategories(slug: String) {
        val restBase = if (slug.isNotEmpty()) "/$slug" else ""
        viewModel.fetchByIdBlock(
            "${defaultData.api_version_info?.api_ams_wc_get_all_blog_categories?.apiUrl!!}$restBase"
        )
    }

    /**
     * Both segments are optional and keep this order: restBase "book" with pageId "12" appends
     * "/book/12", and an empty restBase with "12" appends "/12". The !! throws if the custom posts
     * API URL is missing.
     */
    fun loadCustomPosts(restBase: String, pageId: String) {
        val restBaseAppend = if (restBase.isNotEmpty()) "/$restBase" else ""
        val pageIdAppend = if (pageId.isNotEmpty()) "/$pageId" else ""
        viewModel.fetchCustomPostsBlock(
            "${defaultData.api_version_info?.api_ams_wc_get_custom_posts?.apiUrl!!}$restBaseAppend$pageIdAppend"
        )
    }
}
