/*
 * Turns one UI event into a screen change, with an integer kind choosing which of seven branches
 * runs when the callback is invoked. Each branch casts owner, payload and extra to the types it
 * expects, so the caller must pair every kind with matching objects or the casts throw
 * ClassCastException. Kind 1 checks billing and then shipping fields before opening
 * AdditionalFieldFragment. Kinds 2, 3, 5 and 6 fill a Bundle of arguments and open a list, detail
 * or web screen. Kind 4 hands off to the side menu, and any other kind opens the cart as a web
 * page or as the native screen. Every branch returns Unit.
 */
package androidx.room

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.obrilix.android.R
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.asyncDashboard.Value
import app.obrilix.android.network.models.defaultData.CustomProMenus
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.network.models.pagesData.PagesDataItem
import app.obrilix.android.network.models.settings.SettingsData
import app.obrilix.android.network.models.userProfile.Billing
import app.obrilix.android.network.models.userProfile.Shipping
import app.obrilix.android.ui.activities.HomeActivity
import com.obvomex.baselibrary.custompages.AMSPageListValue
import com.obvomex.baselibrary.model.AMSSideMenuItem
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSViewUtils
import app.ui.AdditionalFieldFragment
import app.ui.AddressFragment
import app.ui.BillingProfileHandler
import app.ui.CartFragment
import app.ui.CategoryListFragment
import app.ui.CustomPostListFragment
import app.ui.CustomWebFragment
import app.ui.HomeFragment
import ui.PageDetailFragment
import ui.PageListFragment2
import app.ui.PostComposeListFragment
import app.ui.ProductDetailsFragment
import app.ui.ProductListComposeFragment
import app.ui.SideMenuFragment

/**
 * The meaning of owner, payload and extra differs by kind: owner is the screen or data the action
 * works on, and payload and extra carry the tapped item and a key or helper object.
 */
class OpenScreenAction(val owner: Any?, val payload: Any?, val kind: Int, val extra: Any?) : () -> Any? {

    /**
     * Builds a kind-2 action from a category list, with extra as the taxonomy or post id string
     * and payload as the tapped page-list item.
     */
    constructor(owner: CategoryListFragment, extra: String, payload: AMSPageListValue) : this(owner, payload, 2, extra)

    override fun invoke(): Any? {
        when (kind) {
            1 -> {
                // The checks and the navigation run only when AMSViewUtils.preventMultipleClicks()
                // returns true; otherwise the click only returns Unit.
                if (AMSViewUtils.preventMultipleClicks()) {
                    val target = owner as Billing?
                    val fragment = payload as AddressFragment
                    // A missing billing (or shipping) address is not validated; the first empty field is reported
                    var isValid = target == null
                    // Fields are checked in a fixed order, and the chain stops at the first null
                    // or empty one, so at most one message is requested per click. That field's
                    // label string and a BillingProfileHandler built with its own number go to
                    // AMSLanguageUtils.downloadLanguageStaticModel, and isValid stays false.
                    if (target != null) {
                        if (target.first_name == null || target.first_name!!.isEmpty()) {
                            AMSLanguageUtils.downloadLanguageStaticModel(fragment.getString(R.string.first_name), BillingProfileHandler(fragment, 4))
                        } else if (target.last_name == null || target.last_name!!.isEmpty()) {
                            AMSLanguageUtils.downloadLanguageStaticModel(fragment.getString(R.string.last_name), BillingProfileHandler(fragment, 11))
                        } else if (target.email == null || target.email!!.isEmpty()) {
                            AMSLanguageUtils.downloadLanguageStaticModel(fragment.getString(R.string.email), BillingProfileHandler(fragment, 12))
                        } else if (target.phone == null || target.phone!!.isEmpty()) {
                            AMSLanguageUtils.downloadLanguageStaticModel(fragment.getString(R.string.phone), BillingProfileHandler(fragment, 13))
                        } else if (target.country == null || target.country!!.isEmpty()) {
                            AMSLanguageUtils.downloadLanguageStaticModel(fragment.getString(R.string.Label_country), BillingProfileHandler(fragment, 14))
                        } else if (target.address_1 == null || target.address_1!!.isEmpty()) {
                            AMSLanguageUtils.downloadLanguageStaticModel(fragment.getString(R.string.address_1), BillingProfileHandler(fragment, 15))
                        } else if (target.city == null || target.city!!.isEmpty()) {
                            AMSLanguageUtils.downloadLanguageStaticModel(fragment.getString(R.string.city), BillingProfileHandler(fragment, 16))
                        } else if (target.state == null || target.state!!.isEmpty()) {
                            AMSLanguageUtils.downloadLanguageStaticModel(fragment.getString(R.string.state), BillingProfileHandler(fragment, 17))
                        } else if (target.postcode == null || target.postcode!!.isEmpty()) {
                            AMSLanguageUtils.downloadLanguageStaticModel(fragment.getString(R.string.postcode), BillingProfileHandler(fragment, 18))
                        } else {
                            // Shipping is checked only once every billing field is filled. It
                            // checks first and last name, country, address_1, city, state and
                            // postcode, but not email or phone. For example, a complete billing
                            // address with an empty shipping city reaches the handler numbered 8
                            // and blocks navigation.
                            val shipping = extra as Shipping?
                            if (shipping == null) {
                                isValid = true
                            } else if (shipping.first_name == null || shipping.first_name!!.isEmpty()) {
                                AMSLanguageUtils.downloadLanguageStaticModel(fragment.getString(R.string.first_name), BillingProfileHandler(fragment, 19))
                            } else if (shipping.last_name == null || shipping.last_name!!.isEmpty()) {
                                AMSLanguageUtils.downloadLanguageStaticModel(fragment.getString(R.string.last_name), BillingProfileHandler(fragment, 5))
                            } else if (shipping.country == null || shipping.country!!.isEmpty()) {
                                AMSLanguageUtils.downloadLanguageStaticModel(fragment.getString(R.string.shipping_country), BillingProfileHandler(fragment, 6))
                            } else if (shipping.address_1 == null || shipping.address_1!!.isEmpty()) {
                                AMSLanguageUtils.downloadLanguageStaticModel(fragment.getString(R.string.enter_shipping_address), BillingProfileHandler(fragment, 7))
                            } else if (shipping.city == null || shipping.city!!.isEmpty()) {
                                AMSLanguageUtils.downloadLanguageStaticModel(fragment.getString(R.string.shipping_city), BillingProfileHandler(fragment, 8))
                            } else if (shipping.state == null || shipping.state!!.isEmpty()) {
                                AMSLanguageUtils.downloadLanguageStaticModel(fragment.getString(R.string.shipping_state), BillingProfileHandler(fragment, 9))
                            } else if (shipping.postcode == null || shipping.postcode!!.isEmpty()) {
                                AMSLanguageUtils.downloadLanguageStaticModel(fragment.getString(R.string.postcode), BillingProfileHandler(fragment, 10))
                            } else {
                                isValid = true
                            }
                        }
                    }
                    // This runs on every guarded click, valid or not, before any navigation, and
                    // stores whether both showSignupPrompt and showLoginSection are true.
                    fragment.viewModel3.value.shippingUpdate.setValue(fragment.showSignupPrompt && fragment.showLoginSection)
                    // Only three cases reach this point with isValid true: a null billing, a null
                    // shipping after complete billing, or two fully filled addresses.
                    if (isValid) {
                        fragment.openFragment(AdditionalFieldFragment())
                    }
                }
                return Unit
            }
            2 -> {
                val target = owner as CategoryListFragment
                val taxonomy_postId = extra as String
                // customApi chooses between a custom-post list fed by a built URL and the standard
                // post list filtered by category.
                if (target.customApi) {
                    val fragment = CustomPostListFragment()
                    val bundle = Bundle()
                    bundle.putString("slug", target.slug)
                    bundle.putString("id", taxonomy_postId)
                    bundle.putString("post_type", target.postType)
                    bundle.putString("category_title", target.title)
                    bundle.putString("rest_base", target.postType)
                    // The URL joins the custom-posts API base, the post type, one slug=id query
                    // pair and the title. With base A, post type p, slug s, id 7 and title T it
                    // reads A/p?s=7&taxonomy_title=T.
                    val sb = StringBuilder()
                    var api = target.defaultData.api_version_info?.api_ams_wc_get_custom_posts?.apiUrl
                    sb.append(api).append('/').append(target.postType).append('?')
                    sb.append(target.slug).append('=').append(taxonomy_postId)
                    sb.append("&taxonomy_title=").append(target.title)
                    bundle.putString("url", sb.toString())
                    fragment.arguments = bundle
                    target.openFragment(fragment)
                } else {
                    // payload is read only in this branch, and the title passed on comes from the
                    // tapped item rather than from the category list.
                    val data = payload as AMSPageListValue
                    val fragment = PostComposeListFragment()
                    val bundle = Bundle()
                    bundle.putString("categories", taxonomy_postId)
                    bundle.putString("category_title", data.itemTitle)
                    fragment.arguments = bundle
                    target.openFragment(fragment)
                }
                return Unit
            }
            3 -> {
                val target = owner as HomeFragment
                val enablewebviewinterfaceBool = target.defaultData.theme?.app_settings?.product_settings?.enable_web_view_interface_bool
                val i = payload as Value
                val taxonomy = extra as String
                // A null product web-view flag always opens the native product details.
                if (enablewebviewinterfaceBool == null) {
                    val obj = ApiData.getInstance()
                    val requireContext = target.requireContext()
                    // The tapped product and its taxonomy are handed to ApiData before
                    // ProductDetailsFragment opens with the product's id.
                    obj.setSelectedProduct(requireContext, i, taxonomy)
                    val fragment = ProductDetailsFragment()
                    val bundle = Bundle()
                    bundle.putLong("product_id", i.id)
                    fragment.arguments = bundle
                    target.openFragment(fragment)
                } else {
                    val enablewebviewinterfaceBool1 = target.defaultData.theme?.app_settings?.product_settings?.enable_web_view_interface_bool
                    if (enablewebviewinterfaceBool1 != null) {
                        // With a non-null flag, the web view opens only when the flag equals 1 and
                        // the product has a non-empty permalink. A flag of 0, or a flag of 1 with
                        // no permalink, falls back to the native details.
                        if (enablewebviewinterfaceBool1 != 1 || i.permalink == null || i.permalink!!.isEmpty()) {
                            val obj = ApiData.getInstance()
                            val requireContext = target.requireContext()
                            obj.setSelectedProduct(requireContext, i, taxonomy)
                            val fragment = ProductDetailsFragment()
                            val bundle = Bundle()
                            bundle.putLong("product_id", i.id)
                            fragment.arguments = bundle
                            target.openFragment(fragment)
                        } else {
                            val fragment = CustomWebFragment()
                            val bundle = Bundle()
                            bundle.putString("url", i.permalink)
                            fragment.arguments = bundle
                            target.openFragment(fragment)
                        }
                    }
                }
                return Unit
            }
            4 -> {
                val aMSSideMenuItem = payload as AMSSideMenuItem
                val target = owner as SideMenuFragment
                // Kind 4 only forwards the menu item and its CustomProMenus entry to the side
                // menu's click handler.
                target.handleItemClick(aMSSideMenuItem, extra as CustomProMenus)
                return Unit
            }
            5 -> {
                val taxonomy = payload as ArrayList<*>
                // Only the first element is used, so the list must be non-empty and must start
                // with a PagesDataItem.
                val item = taxonomy[0] as PagesDataItem
                val target = owner as PageListFragment2
                val bundle = Bundle()
                val enableWebView = target.defaultData.theme?.app_settings?.cms_settings?.enable_web_view_interface_bool?.toIntOrNull()
                val pageId = extra as String
                val fragment: Fragment
                // A missing CMS web-view flag falls back to the native page detail.
                if (enableWebView == 1) {
                    fragment = CustomWebFragment()
                    bundle.putString("url", item.link)
                    bundle.putString("pageId", pageId)
                    bundle.putString("pageTitle", item.title?.rendered)
                } else {
                    fragment = PageDetailFragment()
                    bundle.putString("pageId", pageId)
                    bundle.putString("pageTitle", item.title?.rendered)
                }
                fragment.arguments = bundle
                (target.requireActivity() as HomeActivity).addFragment(fragment, true)
                return Unit
            }
            6 -> {
                // extra must hold a decimal number, or toLong() throws NumberFormatException. This
                // parsed id, not the product's own id field, is what goes into the bundle.
                val productId: Long = (extra as String).toLong()
                val target = owner as ProductListComposeFragment
                // Unlike kind 3, the flag comes from ApiData's default data for the context rather
                // than from a field of the owning fragment, and setSelectedProduct is called
                // without a taxonomy. The routing rule is otherwise the same.
                val enableWebView = ApiData.getInstance().getDefaultData(target.requireContext()).theme?.app_settings?.product_settings?.enable_web_view_interface_bool
                val product = payload as Value
                if (enableWebView == null) {
                    ApiData.getInstance().setSelectedProduct(target.requireContext(), product)
                    val fragment = ProductDetailsFragment()
                    val bundle = Bundle()
                    bundle.putLong("product_id", productId)
                    fragment.arguments = bundle
                    target.openFragment(fragment)
                } else {
                    val enableWebView1 = ApiData.getInstance().getDefaultData(target.requireContext()).theme?.app_settings?.product_settings?.enable_web_view_interface_bool
                    if (enableWebView1 != null) {
                        if (enableWebView1 != 1 || product.permalink == null || product.permalink!!.isEmpty()) {
                            ApiData.getInstance().setSelectedProduct(target.requireContext(), product)
                            val fragment = ProductDetailsFragment()
                            val bundle = Bundle()
                            bundle.putLong("product_id", productId)
                            fragment.arguments = bundle
                            target.openFragment(fragment)
                        } else {
                            val fragment = CustomWebFragment()
                            val bundle = Bundle()
                            bundle.putString("url", product.permalink)
                            fragment.arguments = bundle
                            target.openFragment(fragment)
                        }
                    }
                }
                return Unit
            }
            else -> {
                // This branch is reached for any kind outside 1 to 6. owner must be DefaultData,
                // payload a nullable SettingsData that is filtered as a collection, and extra the
                // fragment whose activity hosts the result.
                val executeOrThrowFunction = owner as DefaultData
                val data = executeOrThrowFunction.theme
                val hostFragment = extra as Fragment
                val enableWebView = data?.app_settings?.product_settings?.enable_web_view_interface_bool
                // Only a flag equal to 1 tries the web cart; a null flag or any other value opens
                // the native CartFragment.
                if (enableWebView != null && enableWebView.toInt() == 1) {
                    val taxonomy = payload as SettingsData?
                    var urlData: Any? = null
                    if (taxonomy != null) {
                        // Only the first setting with this id is used; if none matches, the URL
                        // stays null.
                        val urlItem = taxonomy.filter { it.id == "ams_wc_cart_url" }

                        urlData = urlItem.firstOrNull()?.value
                    }
                    // The bundle is filled before the URL is checked. When the check below fails,
                    // this fragment is discarded and the native cart opens instead.
                    val fragment = CustomWebFragment()
                    val bundle = Bundle()
                    bundle.putString("url", urlData.toString())
                    fragment.arguments = bundle
                    // A null value and a value whose text is empty both fall back to CartFragment.
                    if (urlData != null && urlData.toString().length > 0) {
                        (hostFragment.requireActivity() as HomeActivity).addFragment(fragment, true)
                    } else {
                        (hostFragment.requireActivity() as HomeActivity).addFragment(CartFragment(), true)
                    }
                } else {
                    (hostFragment.requireActivity() as HomeActivity).addFragment(CartFragment(), true)
                }
                return Unit
            }
        }
    }
}
