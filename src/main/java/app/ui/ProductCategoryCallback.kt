/*
 * Handles two kinds of callback for the product category screen. Kind 0 takes a category load
 * result. On success it rebuilds pageList from the response and renders it, and on failure it
 * shows a timeout view; any other state is ignored. Any other kind takes a resume flag. When that
 * flag is true, it refreshes the cart count on the page and the activity's cart badge.
 */
package app.ui

import android.text.Html
import android.view.View
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.productCategory.ProductCategoryResponse
import app.obrilix.android.ui.activities.HomeActivity
import com.obvomex.baselibrary.custompages.AMSPageListValue
import com.obvomex.baselibrary.tagsCat.AMSCategoryValue

class ProductCategoryCallback(private val owner: ProductCategoryFragment, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val resource = p1 as Resource<*>?
                when (resource) {
                    is Resource.Success -> {
                        owner.pageList.clear()
                        val size = (resource.value as List<*>).size
                        for (i in 0..<size) {
                            val response = (resource.value as List<*>)[i] as ProductCategoryResponse
                            val value = AMSPageListValue()
                            // The category name is parsed as HTML and stored as plain text.
                            value.itemTitle =
                                Html.fromHtml(response.name.toString(), Html.FROM_HTML_MODE_LEGACY).toString()
                            value.itemId = response.term_id.toString()
                            value.parentId = response.parent.toString()
                            // count has no fixed type. Numbers become whole-number strings, so
                            // 12.7 gives "12", and a string passes through unchanged. Anything
                            // else, including null, gives an empty string.
                            val count = response.count
                            value.count = if (count is Int) {
                                count.toString()
                            } else if (count is Double) {
                                count.toInt().toString()
                            } else if (count is Float) {
                                count.toInt().toString()
                            } else if (count is String) {
                                count
                            } else {
                                ""
                            }
                            val children = response.children
                            // children must be non-null; a category whose children are null throws
                            // here.
                            value.pageSubList =
                                ProductCategoryFragment.toPageListValues(children!!)

                            // The list is cleared above, so a second success replaces the
                            // categories.
                            owner.pageList.add(value)
                        }
                        // Page list display settings: layout 1, no background, no image and
                        // refresh enabled.
                        val categoryValue: AMSCategoryValue = AMSCategoryValue()
                        categoryValue.uiType = 0
                        categoryValue.uiLayout = 1
                        categoryValue.hasBackground = false
                        categoryValue.showImage = false
                        categoryValue.showRefresh = true
                        owner.binding.custAllPagesView.createPageList(owner.pageList, categoryValue)
                        owner.hideLoading()
                    }

                    is Resource.Failure -> {
                        owner.loadingInProgress = true
                        owner.hideLoading()
                        owner.binding.custAllPagesView.showTimeOut()
                    }

                    else -> {}
                }
            }

            else -> {
                val isResume = p1 as Boolean
                if (isResume) {
                    // The count comes from stored cart products, not from this fragment's own
                    // state.
                    val size: Int = ApiData.getInstance().getCartProducts(
                        owner
                            .requireContext()
                    ).size
                    // An empty cart passes "0" with View.GONE to hide the count; otherwise the
                    // size is shown. Both paths update the badge, which requires the host activity
                    // to be a HomeActivity.
                    if (size == 0) {
                        owner.binding.custAllPagesView.setCartText("0", View.GONE)
                        (owner.activity as HomeActivity).updateCartBadge()
                    } else {
                        owner.binding.custAllPagesView.setCartText(size.toString(), View.VISIBLE)
                        (owner.activity as HomeActivity).updateCartBadge()
                    }
                }
            }
        }
    }
}
