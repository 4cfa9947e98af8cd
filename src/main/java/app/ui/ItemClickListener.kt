/*
 * Turns a tap on a dashboard item into navigation. Most kinds fill a fresh Bundle with a decoded
 * title, list URLs, sort keys and flags, call host.putIapArguments, and then pass a new list
 * fragment to host.openFragment. Kinds 5, 7 and 8 build no bundle and pass one element of
 * item.value to host.openValue. Kind 2 first stores item.value through the ApiData singleton and
 * then opens the pages list. URLs come from host.defaultData, and sort settings come from ApiData.
 */
package app.ui

import ui.PageListFragment2
import android.os.Bundle
import android.text.Html
import android.view.View
import app.obrilix.android.R
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.asyncDashboard.DashboardDataItem
import app.obrilix.android.network.models.asyncDashboard.Value
import app.theme.ShopUtils

// Opens the screen for a dashboard item; kind selects which screen and arguments are used.
class ItemClickListener(
    val host: HomeFragment,
    val item: DashboardDataItem,
    val kind: Int
) : (View) -> Unit {

    /**
     * The clicked view is ignored, and the result depends only on item and kind. Any kind outside
     * 0 to 10 falls through to the else branch, which opens a category list.
     */
    override fun invoke(it: View) {
        when (kind) {
            0 -> {
                val bundle = Bundle()
                // Legacy-mode Html.fromHtml strips tags and decodes entities, so "News &amp;
                // Events" becomes "News & Events". A null label gives an empty title.
                val postTitle = Html.fromHtml(item.label ?: "", Html.FROM_HTML_MODE_LEGACY).toString()
                bundle.putString("postTitle", postTitle)
                bundle.putBoolean("is_sticky", true)
                // Kinds 0, 3 and 4 pass identical post/posts/posts/post_type values after the
                // bundle. Only kinds 9 and else end with taxonomy.
                host.putIapArguments(
                    bundle,
                    "post",
                    "posts",
                    "posts",
                    "post_type"
                )
                val fragment = PostComposeListFragment()
                fragment.arguments = bundle
                host.openFragment(fragment)
            }

            1 -> {
                val bundle = Bundle()
                // The sort column and order come from the stored settings through ShopUtils and
                // are destructured in that order. Kind 10 does the same, while kind 6 hard-codes
                // date, descending.
                val (sortColumn, order) =
                    ShopUtils.getCatalogSortOrder(ApiData.getInstance().getSettingsData(host.requireContext()))
                val postTitle = Html.fromHtml(item.label ?: "", Html.FROM_HTML_MODE_LEGACY).toString()
                bundle.putString("postTitle", postTitle)
                // A null anywhere in the safe-call chain is rendered by the string template as the
                // text null, giving "null?featured=1".
                bundle.putString("product_url", "${host.defaultData.api_version_info?.api_ams_wc_get_search_products?.apiUrl}?featured=1")
                // The filter URL carries the same featured=1 query as the product URL.
                bundle.putString("filter_url", "${host.defaultData.api_version_info?.api_ams_wc_get_product_attributes_and_terms?.apiUrl}?featured=1")
                bundle.putString("order", order)
                bundle.putString("order_by", sortColumn)
                // productListTitle receives the same decoded label as postTitle.
                bundle.putString(
                    "productListTitle",
                    Html.fromHtml(item.label ?: "", Html.FROM_HTML_MODE_LEGACY).toString()
                )
                bundle.putBoolean("is_sticky", true)
                host.putIapArguments(
                    bundle,
                    "product",
                    "product",
                    "product",
                    "post_type"
                )
                val fragment = ProductListComposeFragment()
                fragment.arguments = bundle
                host.openFragment(fragment)
            }

            2 -> {
                // If item.value is null or not an ArrayList, the cast throws before anything is
                // stored or opened. The stored list is written before the fragment is created.
                ApiData.getInstance().storeMorePagesData(host.requireContext(), item.value as ArrayList<Value>)
                val bundle = Bundle()
                bundle.putBoolean("open_more_pages", true)
                // The title comes from the more_pages string resource, not from the item label.
                bundle.putString("postTitle", host.getString(R.string.more_pages))
                host.putIapArguments(
                    bundle,
                    "page",
                    "pages",
                    "pages",
                    "post_type"
                )
                val fragment = PageListFragment2()
                fragment.arguments = bundle
                host.openFragment(fragment)
            }

            // This builds the same bundle contents as kind 0. Only the order of the put calls
            // differs, and that does not change the Bundle.
            3 -> {
                val bundle = Bundle()
                bundle.putBoolean("is_sticky", true)
                val postTitle = Html.fromHtml(item.label ?: "", Html.FROM_HTML_MODE_LEGACY).toString()
                bundle.putString("postTitle", postTitle)
                host.putIapArguments(
                    bundle,
                    "post",
                    "posts",
                    "posts",
                    "post_type"
                )
                val fragment = PostComposeListFragment()
                fragment.arguments = bundle
                host.openFragment(fragment)
            }

            // Same as kind 0 except that is_sticky is not set.
            4 -> {
                val bundle = Bundle()
                val postTitle = Html.fromHtml(item.label ?: "", Html.FROM_HTML_MODE_LEGACY).toString()
                bundle.putString("postTitle", postTitle)
                host.putIapArguments(
                    bundle,
                    "post",
                    "posts",
                    "posts",
                    "post_type"
                )
                val fragment = PostComposeListFragment()
                fragment.arguments = bundle
                host.openFragment(fragment)
            }

            5 -> {
                // item.value!! throws when value is null, and index 2 throws when there are fewer
                // than three entries. Kinds 7 and 8 read indexes 0 and 1 the same way.
                val data = item.value!![2]
                host.openValue(data)
            }

            6 -> {
                val bundle = Bundle()
                val postTitle = Html.fromHtml(item.label ?: "", Html.FROM_HTML_MODE_LEGACY).toString()
                bundle.putString("postTitle", postTitle)
                // The product URL ends with a bare "?" and no filter parameter, so a base of
                // /products becomes /products?.
                bundle.putString("product_url", "${host.defaultData.api_version_info?.api_ams_wc_get_search_products?.apiUrl}?")
                // A fixed newest-first order is used here instead of the settings-based sort.
                bundle.putString("order", "desc")
                bundle.putString("order_by", "date")
                // This is passed without a template, so a null URL stays null in the bundle
                // instead of becoming the text null.
                bundle.putString("filter_url", host.defaultData.api_version_info?.api_ams_wc_get_product_attributes_and_terms?.apiUrl)
                bundle.putString(
                    "productListTitle",
                    Html.fromHtml(item.label ?: "", Html.FROM_HTML_MODE_LEGACY).toString()
                )
                bundle.putBoolean("is_sticky", true)
                host.putIapArguments(
                    bundle,
                    "product",
                    "product",
                    "product",
                    "post_type"
                )
                val fragment = ProductListComposeFragment()
                fragment.arguments = bundle
                host.openFragment(fragment)
            }

            7 -> {
                val data = item.value!![0]
                host.openValue(data)
            }

            8 -> {
                val data = item.value!![1]
                host.openValue(data)
            }

            9 -> {
                val bundle = Bundle()
                // Adding to a nullable String renders null as the text null. The category=
                // parameter is left with no value.
                bundle.putString("category_url", host.defaultData.api_version_info?.api_ams_wc_get_all_categories?.apiUrl + "?category=")
                bundle.putString("category_title", Html.fromHtml(item.label ?: "", Html.FROM_HTML_MODE_LEGACY).toString())
                // product_cat is used for the first two values, with taxonomy as the last.
                host.putIapArguments(
                    bundle,
                    "product_cat",
                    "product_cat",
                    "product",
                    "taxonomy"
                )
                val categoryListFragment = CategoryListFragment()
                categoryListFragment.arguments = bundle
                host.openFragment(categoryListFragment)
            }

            10 -> {
                val bundle = Bundle()
                val (sortColumn, order) =
                    ShopUtils.getCatalogSortOrder(ApiData.getInstance().getSettingsData(host.requireContext()))
                val postTitle = Html.fromHtml(item.label ?: "", Html.FROM_HTML_MODE_LEGACY).toString()
                bundle.putString("postTitle", postTitle)
                bundle.putString("product_url", "${host.defaultData.api_version_info?.api_ams_wc_get_search_products?.apiUrl}?on_sale=1")
                bundle.putString("order", order)
                bundle.putString("order_by", sortColumn)
                bundle.putString(
                    "filter_url",
                    "${host.defaultData.api_version_info?.api_ams_wc_get_product_attributes_and_terms?.apiUrl}?on_sale=1"
                )
                // This title is fixed English text, while postTitle still holds the decoded label.
                bundle.putString("productListTitle", "Sale Products")
                bundle.putBoolean("is_sticky", true)
                host.putIapArguments(
                    bundle,
                    "product",
                    "product",
                    "product",
                    "post_type"
                )
                val fragment = ProductListComposeFragment()
                fragment.arguments = bundle
                host.openFragment(fragment)
            }

            else -> {
                // The fallback bundle has no category_url, unlike kind 9. It passes category,
                // categories, posts and taxonomy.
                val bundle = Bundle()
                val postTitle = Html.fromHtml(item.label ?: "", Html.FROM_HTML_MODE_LEGACY).toString()
                bundle.putString("postTitle", postTitle)
                host.putIapArguments(
                    bundle,
                    "category",
                    "categories",
                    "posts",
                    "taxonomy"
                )
                val categoryListFragment = CategoryListFragment()
                categoryListFragment.arguments = bundle
                host.openFragment(categoryListFragment)
            }
        }
    }
}
