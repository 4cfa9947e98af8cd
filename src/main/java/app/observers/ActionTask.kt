/*
 * Bundles the app's small UI callbacks into one function object, where an integer kind picks the
 * action that runs when it is invoked. Each instance holds two untyped slots, and invoke casts
 * them to the types its kind expects, so a wrong pairing of kind and objects fails with a
 * ClassCastException only at call time. Most kinds either toggle a flag and mirror it into Compose
 * state, or build a Bundle of arguments for a new fragment and hand it to the owner's
 * openFragment. Kind 4 drives startup: it may start an async dashboard load, then routes either to
 * an app-open ad or to multisite routing.
 */
package app.observers

import kotlinx.coroutines.launch

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.obrilix.android.network.API
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.defaultData.AppMonetizationDataItem
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.ui.activities.HomeActivity
import app.obrilix.android.ui.activities.MainActivity
import app.theme.ShopUtils
import app.theme.ThemeColors
import app.ui.AddressFragment
import app.ui.BillingDetailsFragment
import app.ui.CustomChatFragment
import app.ui.CustomPostListFragment
import app.ui.CustomWebFragment
import app.ui.PostComposeListFragment
import app.ui.PostDetailFragment
import app.ui.ProductCategoryFragment
import app.ui.ProductListComposeFragment
import app.ui.ShippingDetailsFragment
import app.ui.StartupFragment
import app.viewmodels.DashboardViewModel
import app.viewmodels.loadDashboard
import com.obvomex.baselibrary.custompages.AMSPageListValue
import com.obvomex.baselibrary.custompost.AMSPostListValue
import kotlinx.coroutines.launch

class ActionTask : () -> Unit {
    /**
     * Selects the branch in invoke: values 0 to 8 have their own branches, and any other value
     * opens the chat screen.
     */
    private val kind: Int
    private val target: Any
    private val argument: Any

    /**
     * The parameter named argument is stored in target and the one named target in argument, so
     * callers pass the owner second and the acted-on value third.
     */
    constructor(kind: Int, argument: Any, target: Any) {
        this.kind = kind
        this.target = argument
        this.argument = target
    }

    /**
     * Startup variant fixed to kind 4: the DefaultData goes in target and the fragment in
     * argument, the reverse of the owner and value roles the other kinds use.
     */
    constructor(defaultData: DefaultData, message: String, fragment: StartupFragment) {
        this.kind = 4
        this.target = defaultData
        this.argument = fragment
    }

    // Each kind is a separate UI action; target is the owner, argument the value it acts on.
    override fun invoke() {
        when (kind) {
            // The callback runs only after the overlay is gone, and it always receives false.
            0 -> {
                val action = argument as (Boolean) -> Unit
                val activity = target as MainActivity
                activity.overlayHidden = true
                val progressOverlay = activity.progressOverlay
                progressOverlay.visibility = View.GONE
                action.invoke(false)
            }
            1 -> {
                // The fragment field leads: the Compose state is overwritten with it after the
                // toggle, so both end equal.
                val state = argument as MutableState<Boolean>
                val fragment = target as AddressFragment
                fragment.showLoginSection = !fragment.showLoginSection
                state.value = fragment.showLoginSection
            }
            // The fragment flag and the checkbox state are toggled separately, each flipping from
            // its own value, so they match only if they matched before.
            2 -> {
                val fragment = target as BillingDetailsFragment
                fragment.radioDefaultSelection = !fragment.radioDefaultSelection
                val checked = argument as MutableState<Boolean>
                checked.value = !checked.value
            }
            // Opens the in-app detail screen unless the web-view setting equals 1 or the list slug
            // is attachment. For example, a null setting with slug news gives the detail screen,
            // while slug attachment always gives the web page.
            3 -> {
                val fragment = target as CustomPostListFragment
                val item = argument as AMSPostListValue
                val enableWebView = fragment.defaultData.theme?.app_settings?.post_settings?.enable_web_view_interface_bool
                if ((enableWebView == null || enableWebView.toInt() != 1) && fragment.slug != "attachment") {
                    val detailFragment = PostDetailFragment()
                    val args = Bundle()
                    args.putSerializable("post", item)
                    args.putString("postId", item.itemId.toString())
                    args.putString("postTitle", item.itemTitle)
                    args.putBoolean("custom_api", true)
                    args.putString("post_type", item.type)
                    args.putString("id", item.itemId)
                    args.putString("customTitle", item.itemTitle)
                    args.putString("rest_base", fragment.restBase)
                    detailFragment.arguments = args
                    fragment.openFragment(detailFragment)
                } else {
                    val webFragment = CustomWebFragment()
                    val args = Bundle()
                    args.putString("url", item.webLink)
                    webFragment.arguments = args
                    fragment.openFragment(webFragment)
                }
            }
            // Only services 4 and 5 may start the dashboard load, and only for non-shopify product
            // types with a known endpoint.
            4 -> {
                val defaultData = target as DefaultData
                val fragment = argument as StartupFragment
                if (defaultData.service == 4 || defaultData.service == 5) {
                    if (API.appProductType != "shopify") {
                        val versionInfo = defaultData.api_version_info
                        if (versionInfo != null) {
                            val endpoint = versionInfo.api_ams_wc_get_async_dashboard
                            if (endpoint != null) {
                                val viewModel: DashboardViewModel = fragment.getViewModel()
                                val url = endpoint.apiUrl
                                // The load is launched in the view model's scope and not awaited,
                                // so the ad and routing steps below run at once; it is cancelled
                                // if the view model is cleared.
                                viewModel.viewModelScope.launch { loadDashboard(viewModel, url) }
                            }
                        }
                    }
                }
                // A non-empty list is saved before filtering, while a null or empty list clears
                // the saved ad data instead.
                val monetization = defaultData.theme?.app_monetization?.app_monetization_data
                if (monetization != null && !monetization.isEmpty()) {
                    ApiData.instance.setAdvertisementsData(fragment.requireContext(), monetization)
                    val adList = ArrayList<AppMonetizationDataItem>()
                    // Keeps only items whose status is active in any letter case and whose type is
                    // exactly app_open; a null type is dropped. For example, items (ACTIVE,
                    // app_open) and (inactive, banner) leave one item, so the ad path is taken.
                    for (item in monetization) {
                        if (item.ad_status.equals("active", ignoreCase = true) &&
                            item.type?.equals("app_open") == true) {
                            adList.add(item)
                        }
                    }
                    if (!adList.isEmpty()) {
                        // The ad unit starts at index 0 of the filtered list; with no match the
                        // app goes straight to multisite routing.
                        fragment.showAdUnit(0, adList, defaultData)
                    } else {
                        fragment.routeMultisite(defaultData)
                    }
                } else {
                    ApiData.instance.removeAdvertisementsData(fragment.requireContext())
                    fragment.routeMultisite(defaultData)
                }
            }
            // Opens another post from a post detail screen and copies the current screen's slug,
            // rest base, post and item type keys, plus their iap counterparts, so the new screen
            // keeps the same source. If the current screen has no arguments, each of these keys is
            // passed as null.
            5 -> {
                val current = target as PostDetailFragment
                val sourceArgs = current.arguments
                val newFragment = PostDetailFragment()
                val item = argument as AMSPostListValue
                val args = Bundle()
                args.putSerializable("post", item)
                args.putString("postId", item.itemId.toString())
                args.putString("postTitle", item.itemTitle)
                args.putBoolean("fromPost", true)
                args.putBoolean("sharedPost", true)
                args.putString("iap_slug", if (sourceArgs != null) sourceArgs.getString("iap_slug") else null)
                args.putString("iap_rest_base", if (sourceArgs != null) sourceArgs.getString("iap_rest_base") else null)
                args.putString("iap_post_type", if (sourceArgs != null) sourceArgs.getString("iap_post_type") else null)
                args.putString("iap_item_type", if (sourceArgs != null) sourceArgs.getString("iap_item_type") else null)
                args.putString("slug", if (sourceArgs != null) sourceArgs.getString("slug") else null)
                args.putString("rest_base", if (sourceArgs != null) sourceArgs.getString("rest_base") else null)
                args.putString("post_type", if (sourceArgs != null) sourceArgs.getString("post_type") else null)
                args.putString("item_type", if (sourceArgs != null) sourceArgs.getString("item_type") else null)
                newFragment.setArguments(args)
                current.openFragment(newFragment)
            }
            // Same choice as kind 3 but without the attachment check: only a web-view setting
            // equal to 1 opens the web page, and the detail screen is told it came from a post.
            6 -> {
                val fragment = target as PostComposeListFragment
                val item = argument as AMSPostListValue
                val enableWebView = fragment.defaultData.theme?.app_settings?.post_settings?.enable_web_view_interface_bool
                if (enableWebView != null && enableWebView.toInt() == 1) {
                    val webFragment = CustomWebFragment()
                    val args = Bundle()
                    args.putString("url", item.webLink)
                    webFragment.arguments = args
                    fragment.openFragment(webFragment)
                } else {
                    val detailFragment = PostDetailFragment()
                    val args = Bundle()
                    args.putSerializable("post", item)
                    args.putString("postId", item.itemId.toString())
                    args.putString("postTitle", item.itemTitle)
                    args.putBoolean("fromPost", true)
                    detailFragment.arguments = args
                    fragment.openFragment(detailFragment)
                }
            }
            7 -> {
                val fragment = target as ProductCategoryFragment
                val pageItem = argument as AMSPageListValue
                val newFragment = ProductListComposeFragment()

                // first is the sort field, second the sort direction
                val (orderBy, order) = ShopUtils.getCatalogSortOrder(ApiData.instance.getSettingsData(fragment.requireContext()))

                val args = Bundle()
                args.putString("productListTitle", pageItem.itemTitle)
                // The URL is built by plain concatenation. For example, category id 12 titled
                // Shoes gives the search endpoint followed by ?category=12&category_title=Shoes. A
                // null endpoint is appended as the text null.
                val productUrl = StringBuilder()
                val productEndpoint = ThemeColors.defaultData?.api_version_info?.api_ams_wc_get_search_products?.apiUrl
                args.putString(
                    "product_url",
                    productUrl
                        .append(productEndpoint)
                        .append("?category=")
                        .append(pageItem.itemId)
                        .append("&category_title=")
                        .append(pageItem.itemTitle)
                        .toString()
                )
                // The filter URL carries only the category id, not the title.
                val filterUrl = StringBuilder()
                val filterEndpoint = ThemeColors.defaultData?.api_version_info?.api_ams_wc_get_product_attributes_and_terms?.apiUrl
                args.putString(
                    "filter_url",
                    filterUrl
                        .append(filterEndpoint)
                        .append("?category=")
                        .append(pageItem.itemId)
                        .toString()
                )
                args.putString("order", order)
                args.putString("order_by", orderBy)
                args.putBoolean("is_sticky", true)
                args.putString("count", pageItem.count)
                newFragment.setArguments(args)
                fragment.openFragment(newFragment)
            }
            // Shipping counterpart of kind 2, with the same separate flips of the field and the
            // state.
            8 -> {
                val fragment = target as ShippingDetailsFragment
                fragment.radioDefaultSelection = !fragment.radioDefaultSelection
                val checked = argument as MutableState<Boolean>
                checked.value = !checked.value
            }
            else -> {
                // Fallback for any other kind: argument must be the chat title string and target a
                // fragment hosted in HomeActivity, or the casts throw.
                val title = argument as String
                val fragment = target as Fragment
                val chatFragment = CustomChatFragment()
                val args = Bundle()
                args.putString("chat_title", title)
                chatFragment.arguments = args
                val homeActivity = fragment.requireActivity() as HomeActivity
                val selectedTab = HomeActivity.DEFAULT_TAB
                // The chat screen is added through the host activity rather than through the
                // fragment's openFragment, which the other branches use.
                homeActivity.addFragment(chatFragment, true)
            }
        }
    }
}
