/*
 * Loads pages of products for an Android Paging list and turns each returned Value into an
 * AMSPostListValue that the list UI renders. Each load writes paging parameters into the shared
 * queryMap and runs getNewProductRequest through execute. On success it reads the theme product
 * settings, currency symbol, settings data and current cart contents to fill in each item's
 * prices, stock, discount badge, images and cart quantity. The WishListFragment listener feeds
 * data in through buildAdapter and is also told about empty results and handed each page's raw
 * products. Failures and thrown exceptions call setListContent(true) on the listener and return
 * LoadResult.Error.
 */
package app.cart.paging

import android.text.Html
import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.requests.getNewProductRequest
import api.requests.UserApiRepository
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.NetworkException
import app.obrilix.android.network.Resource
import app.obrilix.android.network.UnexpectedResourceException
import app.obrilix.android.network.models.asyncDashboard.Value
import app.obrilix.android.network.models.defaultData.DefaultData
import app.theme.ShopUtils
import app.ui.WishListFragment
import com.obvomex.baselibrary.custompost.AMSPostListValue
import com.obvomex.baselibrary.utils.AMSViewUtils
import util.execute

/**
 * queryMap is written to on every load, so the caller's map keeps the last requested page and page
 * size after each call.
 */
class CartProductPagingSource3(
    private val repository: UserApiRepository,
    private val apiUrl: String,
    private val queryMap: HashMap<String, Any>,
    private val defaultData: DefaultData,
    private val listener: WishListFragment,
    private val enableRating: Boolean,
    private val enableReviews: Boolean,
    private val token:String
) : PagingSource<Int, AMSPostListValue>() {

    /**
     * Always returns 1, so a refresh starts again from the first page whatever the current scroll
     * position is.
     */
    override fun getRefreshKey(state: PagingState<Int, AMSPostListValue>): Int? {
        return 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AMSPostListValue> {
        try {
            // The initial load has no key and requests page 1.
            val currentPage = params.key ?: 1
            // The page size of 20 must stay in step with the size check that computes nextKey
            // below.
            queryMap["per_page"] = 20
            queryMap["page"] = currentPage
            // The cart contents are read once per page and used later to mark items already in the
            // cart and set their quantity.
            val contextList = ApiData.getInstance().getCartProducts(listener.buildAdapter().second)

            val response = execute {
                getNewProductRequest(
                    repository,
                    apiUrl,
                    token,
                    queryMap
                )
            }

            return when(response) {
                is Resource.Failure -> {
                    // Both failure branches call setListContent(true), which is the same call made
                    // when a page comes back empty.
                    listener.setListContent(true)
                    // Only network errors also call updateListContent and return a
                    // NetworkException; any other failure gets a generic message.
                    if (response.isNetworkError) {
                        listener.updateListContent()
                        LoadResult.Error(NetworkException())
                    } else
                        LoadResult.Error(Exception("Please try again later"))

                }
                is Resource.Success -> {
                    // If the value is not a List, the cast throws and the catch block turns the
                    // failure into LoadResult.Error.
                    var productsDataList: List<Value> = response.value as List<Value>

                    val list: ArrayList<AMSPostListValue> = ArrayList()

                    val list1: ArrayList<AMSPostListValue> = ArrayList()

                    for (i in productsDataList.indices) {
                        val ams = AMSPostListValue()
                        ams.setItemTitle(productsDataList[i].name)


                        // The first image's medium URL becomes the thumbnail, and only when at
                        // least one image exists.
                        if (productsDataList[i].images != null && productsDataList[i].images!!.isNotEmpty()) {
                            ams.setItemImageUrl(productsDataList[i].images!![0].medium)
                        }
                        // A missing quantity becomes -1, and an outofstock status then overrides
                        // it: stock_quantity 5 with status outofstock ends as 0.
                        val m = productsDataList[i].stock_quantity ?: -1
                        ams.setStockQuantity(m)
                        if (productsDataList[i].stock_status == "outofstock") {
                            ams.setStockQuantity(0)
                        }
                        // Several later reads of these settings use !!, so a page only loads when
                        // the settings are present; otherwise the NullPointerException ends in the
                        // catch block.
                        val productSettings =
                            defaultData?.theme?.app_settings?.product_settings

                        // Html.fromHtml turns HTML entities in the stored symbol into plain
                        // characters before it is shown.
                        val symbol =
                            Html.fromHtml(defaultData?.currency_symbol ?: "", Html.FROM_HTML_MODE_LEGACY)
                                .toString()

                        ams.setCurrencySymbol(symbol)
                        ams.setFeatured(productsDataList[i]?.featured)
                        ams.setType(productsDataList[i]?.type)
                        ams.setVariations(productsDataList[i]?.variations)
                        ams.setRatingCount(productsDataList[i]?.rating_count)
                        // average_rating must be non-null here, or the whole page fails.
                        ams.setReviews(productsDataList[i]?.average_rating!!)

                        ams.setOnSale(productsDataList[i]?.on_sale)
                        ams.setItemId(productsDataList[i]?.id.toString())
                        // The web view rendering flag is set only when the setting equals exactly
                        // 1.
                        if (productSettings?.enable_web_view_interface_bool == 1)
                            ams.setRenderAsWebView(true) else ams.setRenderAsWebView(
                            false
                        )

                        // Every item is marked as wish-listed, but the wish list control is shown
                        // only when ShopUtils is initialized.
                        if(ShopUtils.isInitialized()){
                            ams.setShowWishList(true)
                        }else {
                            ams.setShowWishList(false)
                        }
                        ams.setWishListed(true)

                        if (productsDataList[i].images != null
                        ) {
                            val imagesList =
                                productsDataList[i].images
                            // With fit_image_horizontally set to 1, the full src URL is preferred
                            // and medium is used when src is empty; otherwise the order is
                            // reversed. A null URL fails the !! check.
                            if (productSettings?.fit_image_horizontally == 1) {
                                for (j in imagesList?.indices!!) {
                                    var urlData: String? = imagesList[j]?.src
                                    if (urlData?.isEmpty()!!) {
                                        urlData = imagesList[j]?.medium
                                    }
                                    ams.getImages().add(urlData!!)
                                }
                            } else {
                                for (j in imagesList?.indices!!) {
                                    var urlData: String? = imagesList[j]?.medium
                                    if (urlData?.isEmpty()!!) {
                                        urlData = imagesList[j]?.src
                                    }
                                    ams.getImages().add(urlData!!)
                                }
                            }
                        }


                        // The discount badge is enabled only for on-sale products when
                        // enable_discount_badge is 1. toInt truncates the percentage, so 33.7 is
                        // shown as "33".
                        if (productsDataList[i]?.on_sale!!) {
                            if (productSettings?.enable_discount_badge!! == 1) {
                                ams.setEnableDiscount(true)
                                ams.setDiscountPercentage(
                                    productsDataList[i]?.ams_product_discount_percentage?.toInt()
                                        .toString()
                                )

                                // Colour objects take precedence when they are present and
                                // non-empty; otherwise the plain colour strings are used. The text
                                // colour object is read whenever the bg colour object has colours;
                                // without it the plain text colour is used.
                                if (productSettings?.discount_badge_bg_colour_object == null) {
                                    ams.setDiscountBadgeColor(productSettings?.discount_badge_bg_colour!!)
                                    ams.setDiscountTextColor(productSettings?.discount_badge_text_colour!!)
                                } else {
                                    if (productSettings?.discount_badge_bg_colour_object?.app_data!!.colors?.isNotEmpty()!!) {
                                        ams.setDiscountBadgeColor(productSettings?.discount_badge_bg_colour_object?.app_data!!.colors!![0].hex!!)
                                        ams.setDiscountTextColor(productSettings?.discount_badge_text_colour_object?.app_data?.colors?.get(0)?.hex ?: productSettings?.discount_badge_text_colour!!)
                                    } else {
                                        ams.setDiscountBadgeColor(productSettings?.discount_badge_bg_colour!!)
                                        ams.setDiscountTextColor(productSettings?.discount_badge_text_colour!!)
                                    }
                                }
                            }
                        }

                        ams.setShowOutOfStock(productSettings?.show_out_of_stock_bool!!)
                        // For the two numeric price fields the currency symbol is stripped from
                        // getPriceDisplay's values: the first value feeds the price and the second
                        // the sale price.
                        ams.setPriceNum(
                            ShopUtils.getPriceDisplay(productsDataList[i], defaultData).first!!
                                .replace(AMSViewUtils.asHtmlString2(defaultData?.currency_symbol), "")
                        )
                        ams.setSalePriceNum(
                            ShopUtils.getPriceDisplay(productsDataList[i], defaultData).second!!
                                .replace(AMSViewUtils.asHtmlString2(defaultData?.currency_symbol), "")
                        )


                        val priceDisplay =
                            ShopUtils.getPriceDisplay(productsDataList[i], defaultData)

                        // Settings data is read for every item and must be non-null for
                        // formatPrice.
                        val settingsData = ApiData.getInstance().getSettingsData(listener.buildAdapter().second)


                        // These formatted prices keep the currency symbol, unlike the numeric
                        // fields set above.
                        val formattedPrice = ShopUtils.formatPrice(
                            priceDisplay.first,
                            settingsData!!,
                            AMSViewUtils.asHtmlString2(defaultData.currency_symbol))
                        val formattedSalePrice = ShopUtils.formatPrice(
                            priceDisplay.second,
                            settingsData,
                            AMSViewUtils.asHtmlString2(defaultData.currency_symbol))
                        ams.setPrice(formattedPrice)
                        ams.setSalePrice(formattedSalePrice)


                        // getStockStatusText is called twice with the same arguments: its first
                        // value gives the display text and its second value gives the status.
                        ams.setStockString(
                            ShopUtils.getStockStatusText(
                                listener.buildAdapter().second,
                                productsDataList[i], listener.buildAdapter().first
                            ).first!!
                        )
                        ams.setStockStatus(
                            ShopUtils.getStockStatusText(
                                listener.buildAdapter().second,
                                productsDataList[i], listener.buildAdapter().first
                            ).second
                        )
                        ams.setShowDiscountPercentage(productSettings?.show_discount_percentage_bool!!)
                        ams.setEnableRating(enableRating)
                        ams.setEnableReviews(enableReviews)
                        // Add-to-cart first needs the listing setting to be 1, and then the
                        // product's purchasable value is checked.
                        ams.setEnableAddToCart(productSettings?.show_add_to_cart_on_listing_page == 1)

                        if (ams.getEnableAddToCart()) {

                            // purchasable may be a Boolean, a String or a Number. For example,
                            // "TRUE" or "1" enables the button and 0 disables it. A null or any
                            // other type reaches the else branch and enables it.
                            ams.setEnableAddToCart(when (val purchasable = productsDataList[i]?.purchasable) {
                                is Boolean -> purchasable
                                is String -> purchasable.equals("true", ignoreCase = true) || purchasable == "1"
                                is Number -> purchasable.toInt() == 1
                                else -> true // Default to true for any other type to enable adding to cart
                            })
                        }
                        ams.setShowCenterCropImages(productSettings?.show_center_crop_images_on_listing_page == 1)

                        ams.setImageShape(productSettings?.image_shape_on_listing_page.toString())
                        ams.setImageRatio(productSettings?.image_ratio_on_listing_page.toString())

                // to check if items are added to cart or not

                        val cartIndex=contextList.indexOfFirst { it.id == productsDataList[i]?.id }

                        ams.setAddedToCart(cartIndex >= 0);
                        if(cartIndex >= 0){
                            ams.setCartQuantity(contextList.get(cartIndex).quantity.toInt())
                        }
                        else {
                            ams.setCartQuantity(0)
                        }


                        list1.add(ams)
                    }

                    // tell the listener whether this page has any products
                    if (productsDataList?.isEmpty()!!) {
                        listener.setListContent(true)
                    } else {
                        listener.setListContent(false)
                    }

                    // The listener receives this page's unmapped Value list, not the mapped items.
                    listener.appendWishListItems(productsDataList)


                    list.addAll(list1)

                    // Page 3 with 20 products gives prevKey 2 and nextKey 4. A page with 12
                    // products, or none, gives a null nextKey, so paging stops there.
                    LoadResult.Page(
                        data = list,
                        prevKey = if (currentPage == 1) null else currentPage -
                            1,
                        nextKey = if (productsDataList.isNullOrEmpty() || productsDataList.size < 20) null else currentPage + 1
                    )
                }

                else -> throw UnexpectedResourceException()
            }
        } catch (exception: Exception) {
            // Every exception lands here, including UnexpectedResourceException for other Resource
            // types and NullPointerExceptions from the !! reads above. The Paging library then
            // shows an error state for the load.
            listener.setListContent(true)
            exception.printStackTrace()
            return LoadResult.Error(exception)
        }
    }
}
