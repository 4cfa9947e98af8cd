/*
 * Keeps a per-type search history and turns a submitted query into a result screen. onViewCreated
 * reads the argument bundle into the four type flags, restBase, url and the iap values, filling
 * default iap values when any of them is missing, and then calls setupResultList. setupResultList
 * loads the stored history for the active type into its list field and binds it. When a query is
 * submitted, saveSearchAndOpen moves it to the front of that list, stores the list, opens the
 * matching result fragment and schedules a second, case-insensitive pass over the history. The
 * flags are checked in the same order everywhere: posts, then pages, then products, with custom as
 * the fallback.
 */
package app.ui

import ui.PageListFragment2
import base.BaseFragment
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.requests.BookmarkRepository3
import app.obrilix.android.databinding.FragmentSearchBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.RemoteDataSource
import app.theme.ThemeColors
import app.viewmodels.PostsViewModel
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBar.LeftButtonType
import com.obvomex.baselibrary.titlebar.AMSTitleBar.RightButtonType
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import java.util.Locale
import product.adapter.SearchResultAdapter

/**
 * Acts as its own title bar listener, so back, menu and search bar events from titleBarPosts
 * arrive in the overrides below.
 */
class SearchFragment : BaseFragment<PostsViewModel, FragmentSearchBinding, BookmarkRepository3>(), AMSTitleBarListener {

    /**
     * Replaced with a new instance on each setupResultList call, so it always wraps the list field
     * just loaded.
     */
    lateinit var adapter: SearchResultAdapter
    /**
     * Each history list stays null until setupResultList or saveSearchAndOpen fills it.
     * saveSearchAndOpen changes the same object the adapter was built with, and newest entries sit
     * at index 0.
     */
    var postSearchResults: ArrayList<String>? = null
    var pageSearchResults: ArrayList<String>? = null
    var customSearchResults: ArrayList<String>? = null
    var productSearchResults: ArrayList<String>? = null
    /**
     * Set only from the "fromSearch" argument, and only decides whether the title bar opens in
     * search mode.
     */
    private var fromSearch = false
    /**
     * Several of these flags may be true at once. The first one in the order posts, pages,
     * products wins, and the custom path runs when none are set.
     */
    private var searchPosts = false
    private var searchPages = false
    private var searchCustom = false
    private var searchProducts = false
    /**
     * Set when the screen is opened with "fromBottom". onLeftButtonClick then treats BACK as a
     * back press instead of passing it to setTitleBar.
     */
    var fromBottom = false
    /**
     * Holds the trimmed text of the last submitted search. saveSearchAndOpen unwraps it with !!,
     * so it must be set before that call.
     */
    var searchQuery: String? = ""
    /**
     * restBase and url are used only on the custom path: restBase picks default iap values and
     * both are passed on unchanged to CustomPostListFragment.
     */
    private var restBase = ""
    private var url = ""
    /**
     * These four iap values travel as a group. If any one of them arrives empty, onViewCreated
     * replaces all four from the search type.
     */
    private var iapSlug = ""
    private var iapRestBase = ""
    private var iapPostType = ""
    private var iapItemType = ""

    override fun getViewModelClass() = PostsViewModel::class.java

    override fun getApplication2(): Application = requireActivity().application

    override fun inflateBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?) =
        FragmentSearchBinding.inflate(layoutInflater, viewGroup, false)

    /**
     * The repository gets the API interface and the network manager; no database is passed.
     */
    override fun getRepository() =
        BookmarkRepository3(remoteDataSource.buildApi(ApiInterface::class.java), null, networkManager)

    override fun onLeftButtonClick(leftButton: LeftButtonType) {
        // BACK triggers the activity's back dispatcher only when the screen was opened from the
        // bottom. Every other button and case goes to setTitleBar.
        if ( fromBottom && LeftButtonType.BACK == leftButton) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        } else {
            setTitleBar(leftButton, this)
        }
    }

    override fun onRightButtonClick(type: RightButtonType) {
        super.onRightButtonClick(type)
    }

    override fun onSearchBarClicked() {
        super.onSearchBarClicked()
        // Rebuilds the history list so it shows what was last stored.
        setupResultList()
    }

    override fun onSearchClearClicked() {
        super.onSearchClearClicked()
        // Clearing the search box also reloads the list from storage.
        setupResultList()
    }

    override fun onSearchFinished(textValue: String) {
        super.onSearchFinished(textValue)
        // Empty input is ignored. Whitespace-only input passes this check and is then trimmed to
        // an empty string, which is saved and searched like any other query.
        if (textValue.isNotEmpty()) {
            searchQuery = textValue.trim()
            saveSearchAndOpen()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // A failure while reading "fromSearch" is printed and ignored, leaving fromSearch
            // false.
            try {
                if (arguments!!.containsKey("fromSearch")) {
                    fromSearch = arguments!!.getBoolean("fromSearch")
                }
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }

        if (fromSearch) {
            // In search mode the title bar drops its right button and shows the search field in
            // the centre.
            binding.titleBarPosts.setRightButton(RightButtonType.NONE)
            binding.titleBarPosts.setCenterType(AMSTitleBar.CenterType.SEARCH)
        }
        // A missing bundle or missing key both give false.
        fromBottom = arguments?.getBoolean("fromBottom") ?: false
        if (fromBottom) {
            binding.titleBarPosts.setLeftButton(LeftButtonType.MENU)
        }

        binding.titleBarPosts.setTitleBarListener(this)

        // Each missing flag defaults to false. Strings default to "" so the isEmpty check below
        // sees missing and empty the same way.
        searchPosts = arguments?.getBoolean("search_post", false) ?: false
        searchPages = arguments?.getBoolean("search_page", false) ?: false
        searchCustom = arguments?.getBoolean("search_custom", false) ?: false
        searchProducts = arguments?.getBoolean("search_product", false) ?: false
        restBase = arguments?.getString("rest_base", "") ?: ""
        url = arguments?.getString("url", "") ?: ""
        iapSlug = arguments?.getString("iap_slug", "") ?: ""
        iapRestBase = arguments?.getString("iap_rest_base", "") ?: ""
        iapPostType = arguments?.getString("iap_post_type", "") ?: ""
        iapItemType = arguments?.getString("iap_item_type", "") ?: ""
        // Example: search_page=true with only iap_slug given sets all four to "page", "pages",
        // "pages" and "post_type". On the custom path a restBase outside the when, such as "tags",
        // leaves whatever values arrived unchanged.
        if (iapSlug.isEmpty() || iapRestBase.isEmpty() || iapPostType.isEmpty() || iapItemType.isEmpty()  ) {
            if(searchPosts){
                iapSlug = "post"
                iapRestBase = "posts"
                iapPostType = "posts"
                iapItemType = "post_type"
            } else if(searchPages){
                iapSlug = "page"
                iapRestBase = "pages"
                iapPostType = "pages"
                iapItemType = "post_type"
            }  else if(searchProducts){
                iapSlug = "product"
                iapRestBase = "product"
                iapPostType = "product"
                iapItemType = "post_type"
            } else if(searchCustom){
                // restBase "product" and "products" both map to product, and the taxonomy bases
                // (product_cat, categories) set iap_item_type to "taxonomy".
                when (restBase) {
                    "product", "products" -> { iapSlug = "product"; iapRestBase = "product"; iapPostType = "product"; iapItemType = "post_type" }
                    "product_cat"         -> { iapSlug = "product_cat"; iapRestBase = "product_cat"; iapPostType = "product"; iapItemType = "taxonomy" }
                    "posts"               -> { iapSlug = "post"; iapRestBase = "posts"; iapPostType = "posts"; iapItemType = "post_type" }
                    "pages"               -> { iapSlug = "page"; iapRestBase = "pages"; iapPostType = "pages"; iapItemType = "post_type" }
                    "categories"          -> { iapSlug = "category"; iapRestBase = "categories"; iapPostType = "posts"; iapItemType = "taxonomy" }
                }
            }
        }

        binding.searchRoot.setBackgroundColor(AMSThemeColorUtils.getSearchDefaultBackColor().toArgb())

        // Called last, so the type flags are already set when the history source is chosen.
        setupResultList()
    }

    /**
     * Reads the stored history for the active search type into its field and binds a fresh
     * adapter. A null stored list becomes an empty list, so saveSearchAndOpen later takes the
     * non-null path. Tapping a row searches for its text again.
     */
    private fun setupResultList() {

        binding.rvSearch.visibility = View.VISIBLE

        // The adapter receives one of the strings "post", "page", "product" or "custom", chosen in
        // the same order as the branches below.
        var type = "custom"
        if (searchPosts) {
            type = "post"
        } else if (searchPages) {
            type = "page"
        } else if (searchProducts) {
            type = "product"
        }

        if (searchPosts) {
            // A null stored list becomes a new empty list, so the adapter and saveSearchAndOpen
            // always get a non-null object.
            postSearchResults = ApiData.getInstance().getPostSearchData(requireContext()) ?: ArrayList()

            // The listener index is 0 for posts, 1 for pages, 2 for products and 3 for custom,
            // matching the branch order.
            adapter = SearchResultAdapter(postSearchResults!!, requireContext(), type, SearchQueryListener2(0, this))

            binding.rvSearch.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            binding.rvSearch.adapter = adapter
        } else if (searchPages) {

            // Null entries are dropped and the rest are copied into a new ArrayList, so the field
            // does not share the stored object.
            pageSearchResults = ArrayList((ApiData.getInstance().getPageSearchData(requireContext()) ?: ArrayList()).filterNotNull())
            adapter = SearchResultAdapter(pageSearchResults!!, requireContext(), type, SearchQueryListener2(1, this))

            binding.rvSearch.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            binding.rvSearch.adapter = adapter
        } else if (searchProducts) {
            // Null entries are dropped into a new ArrayList, and an empty result is swapped for
            // another new empty list.
            productSearchResults = ArrayList(ApiData.getInstance().getProductSearchData(requireContext()).filterNotNull())
            if(productSearchResults == null || productSearchResults!!.isEmpty()){
                productSearchResults = ArrayList()
            }
            adapter = SearchResultAdapter(productSearchResults!!, requireContext(), type, SearchQueryListener2(2, this))

            binding.rvSearch.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            binding.rvSearch.adapter = adapter
        } else {
            // Custom history follows the same steps as products: null entries are filtered out and
            // the rest copied into a new list.
            customSearchResults = ArrayList(ApiData.getInstance().getCustomSearchData(requireContext()).filterNotNull())
            if(customSearchResults == null || customSearchResults!!.isEmpty()){
                customSearchResults = ArrayList()
            }
            adapter = SearchResultAdapter(customSearchResults!!, requireContext(), type, SearchQueryListener2(3, this))

            binding.rvSearch.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            binding.rvSearch.adapter = adapter
        }
    }

    /**
     * Each branch removes an exact, case-sensitive match of the query, inserts the query at index
     * 0 and stores the list, then opens the result fragment. Example: history ["b","a"] with query
     * "a" becomes ["a","b"]. A null list becomes a one-item list. history keeps a reference to the
     * active list for the delayed pass.
     */
    fun saveSearchAndOpen() {
        var history: ArrayList<String>
        if (searchPosts) {
            if (postSearchResults != null) {
                if (postSearchResults!!.contains(searchQuery!!)) {
                    postSearchResults!!.remove(searchQuery!!)
                }
                postSearchResults!!.add(0, searchQuery!!)
                ApiData.getInstance().storePostSearchData(requireContext(), postSearchResults!!)
            } else {
                postSearchResults = ArrayList<String>()
                postSearchResults!!.add(searchQuery!!)

            ApiData.getInstance().storePostSearchData(requireContext(), postSearchResults!!)
            }
            history = postSearchResults!!

            // By this point searchQuery cannot be null, because the !! calls above would already
            // have thrown.
            if (searchQuery != null) {
                // Post results go to PostComposeListFragment with fixed post iap values, whatever
                // iap values this screen received.
                val fragment = PostComposeListFragment()
                val bundle = Bundle()
                bundle.putString("searchValue", searchQuery)
                bundle.putBoolean("fromSearch", true)
                bundle.putString("postTitle", searchQuery)
                bundle.putBoolean("fromSearch", true)
                bundle.putString("iap_slug", "post")
                bundle.putString("iap_rest_base", "posts")
                bundle.putString("iap_post_type", "posts")
                bundle.putString("iap_item_type", "post_type")
                fragment.arguments = bundle
                openFragment(fragment)
            }

        } else if (searchPages) {
            if (pageSearchResults != null) {
                if (pageSearchResults!!.contains(searchQuery!!)) {
                    pageSearchResults!!.remove(searchQuery!!)
                }
                pageSearchResults!!.add(0, searchQuery!!)
                ApiData.getInstance().storePageSearchData(requireContext(), pageSearchResults!!)
            } else {
                pageSearchResults = ArrayList<String>()
                pageSearchResults!!.add(searchQuery!!)

                ApiData.getInstance().storePageSearchData(requireContext(), pageSearchResults!!)
            }
            history = pageSearchResults!!

            if (searchQuery != null) {
                // Page results go to PageListFragment2 with fixed page iap values.
                val fragment = PageListFragment2()
                val bundle = Bundle()
                bundle.putString("searchValue", searchQuery)
                bundle.putBoolean("fromSearch", true)
                bundle.putString("postTitle", searchQuery)
                bundle.putString("iap_slug", "page")
                bundle.putString("iap_rest_base", "pages")
                bundle.putString("iap_post_type", "pages")
                bundle.putString("iap_item_type", "post_type")
                fragment.arguments = bundle
                openFragment(fragment)
            }

        } else if(searchProducts) {

            if (productSearchResults != null) {
                if (productSearchResults!!.contains(searchQuery!!)) {
                    productSearchResults!!.remove(searchQuery!!)
                }
                productSearchResults!!.add(0, searchQuery!!)
                ApiData.getInstance().storeProductSearchData(requireContext(), productSearchResults!!)
            } else {
                productSearchResults = ArrayList<String>()
                productSearchResults!!.add(searchQuery!!)

                ApiData.getInstance().storeProductSearchData(requireContext(), productSearchResults!!)
            }
            history = productSearchResults!!

            if (searchQuery != null) {
                // apiData provides the attribute filter URL. The product URL comes from
                // ThemeColors.defaultData, with the query added as given after "?search=".
                val apiData = ApiData.getInstance().getDefaultData(requireContext())

                // getSortOrder is called twice, so the settings are read twice and each read gives
                // one half of the pair.
                var productsOrderBy = getSortOrder().first
                var productsOrder = getSortOrder().second

                // Product results go to ProductListComposeFragment with a sticky flag and the
                // shop's default sort.
                val fragment = ProductListComposeFragment()
                val bundle = Bundle()
                bundle.putString("postTitle", searchQuery)
                bundle.putString(
                    "product_url",
                    "${ThemeColors.defaultData?.api_version_info?.api_ams_wc_get_products?.apiUrl}?search=$searchQuery"
                )
                bundle.putString("filter_url", apiData.api_version_info?.api_ams_wc_get_product_attributes_and_terms?.apiUrl)
                bundle.putString("order", productsOrder)
                bundle.putString("order_by", productsOrderBy)
                bundle.putString("productListTitle", searchQuery)
                bundle.putBoolean("is_sticky", true)
                bundle.putString("iap_slug", "product")
                bundle.putString("iap_rest_base", "product")
                bundle.putString("iap_post_type", "product")
                bundle.putString("iap_item_type", "post_type")
                fragment.arguments = bundle
                openFragment(fragment)
            }

        } else {

            if (customSearchResults != null) {
                if (customSearchResults!!.contains(searchQuery!!)) {
                    customSearchResults!!.remove(searchQuery!!)
                }
                customSearchResults!!.add(0, searchQuery!!)
                ApiData.getInstance().storeCustomSearchData(requireContext(), customSearchResults!!)
            } else {
                customSearchResults = ArrayList<String>()
                customSearchResults!!.add(searchQuery!!)

                ApiData.getInstance().storeCustomSearchData(requireContext(), customSearchResults!!)
            }
            history = customSearchResults!!

            if (searchQuery != null) {
                // Custom results receive restBase, url and the iap values as resolved in
                // onViewCreated.
                val fragment = CustomPostListFragment()
                val bundle = Bundle()
                bundle.putString("searchValue", searchQuery)
                bundle.putBoolean("fromSearch", true)
                bundle.putString("postTitle", searchQuery)
                bundle.putString("rest_base", restBase)
                bundle.putString("url", url)
                bundle.putString("iap_slug", iapSlug)
                bundle.putString("iap_rest_base", iapRestBase)
                bundle.putString("iap_post_type", iapPostType)
                bundle.putString("iap_item_type", iapItemType)
                fragment.arguments = bundle
                openFragment(fragment)
            }
        }
        // Tidy the search history a moment after the result screen has been opened
        val appContext = requireContext().applicationContext
        // Runs 2000 ms later on the calling thread's looper, and myLooper must be non-null on that
        // thread. It removes entries equal to the query when lowercased with the default locale,
        // puts the query back at index 0, and writes pageSearchResults to page storage when that
        // list is non-null.
        Handler(Looper.myLooper()!!).postDelayed({
            var i = 0
            while (i < history.size) {
                // A failure on one entry is printed, and the loop goes on with the next index.
                try {
                    val item = history[i].lowercase(Locale.getDefault())
                    val item2 = searchQuery!!.lowercase(Locale.getDefault())
                    if (item == item2) {
                        history.remove(history[i])
                    }
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
                i++
            }
            history.add(0, searchQuery!!)
            pageSearchResults?.let { ApiData.getInstance().storePageSearchData(appContext, it) }
        }, 2000)
    }

    /**
     * Reads the settings entry with id "woocommerce_default_catalog_orderby" and maps its value to
     * an (orderby, order) pair. For example, "price-desc" gives ("price","desc") and an unknown
     * value gives ("popularity","desc"). Null settings give ("",""). If settings exist, at least
     * one matching entry is required, since data[0] throws on an empty result.
     */
    private fun getSortOrder(): Pair<String?, String?> {
        var productsOrderBy = ""
        var productsOrder = ""
        val apiParsedData = ApiData.getInstance().getSettingsData(requireContext())
        if (apiParsedData != null) {
            val data = apiParsedData.filter { it.id == "woocommerce_default_catalog_orderby" }

            when (data[0].value) {
                "price" -> {
                    productsOrderBy = "price"
                    // Price is the only value sorted ascending. Every other case, including the
                    // fallback, uses "desc".
                    productsOrder = "asc"
                }

                "date" -> {
                    productsOrderBy = "date"
                    productsOrder = "desc"
                }

                "rating" -> {
                    productsOrderBy = "rating"
                    productsOrder = "desc"
                }

                "popularity" -> {
                    productsOrderBy = "popularity"
                    productsOrder = "desc"
                }

                "menu_order" -> {
                    productsOrderBy = "menu_order"
                    productsOrder = "desc"
                }

                "price-desc" -> {
                    productsOrderBy = "price"
                    productsOrder = "desc"
                }

                else -> {
                    productsOrderBy = "popularity"
                    productsOrder = "desc"
                }
            }
        }
        return Pair(productsOrderBy, productsOrder)
    }


}
