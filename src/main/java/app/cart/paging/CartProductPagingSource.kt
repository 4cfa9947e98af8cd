/*
 * Loads products page by page for a Paging 3 list and turns each raw product into a display item
 * that carries price, stock, wishlist, discount badge and cart state. Each load writes page
 * settings into the shared query map, fetches the cart, calls the products API, then maps every
 * returned product using theme settings, stored login state and the cart contents. Between items,
 * results are also reported to the fragment listener: the empty-state flag and the raw product
 * list go to it on success, and failures and exceptions set the empty state and become
 * LoadResult.Error values.
 */
package app.cart.paging

import android.content.Context
import android.text.Html
import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.requests.UserApiRepository
import app.obrilix.android.network.ApiData
import base.BaseRepository
import app.obrilix.android.network.NetworkException
import app.obrilix.android.network.Resource
import app.obrilix.android.network.UnexpectedResourceException
import app.obrilix.android.network.models.asyncDashboard.Value
import app.obrilix.android.network.models.defaultData.DefaultData
import app.theme.ShopUtils
import app.ui.ProductListComposeFragment
import com.obvomex.baselibrary.custompost.AMSPostListValue

/**
 * The queryMap is written on every load, so the map passed in here ends up holding the last
 * requested page and page size; enableRating and enableReviews are copied unchanged onto every
 * item.
 */
class CartProductPagingSource(
    val repository: UserApiRepository,
    val apiUrl: String,
    val queryMap: HashMap<String, Any>,
    val defaultData: DefaultData,
    val listener: ProductListComposeFragment,
    private val enableRating: Boolean,
    private val enableReviews: Boolean
) : PagingSource<Int, AMSPostListValue>() {

    private val searchTerm: String = ""

    // Anything that is not a Boolean, String or Number counts as true
    private fun Any?.toBoolean(): Boolean = when (this) {
        is Boolean -> this
        is String ->
            this.equals("true", ignoreCase = true) || this == "1"

        is Number -> this.toInt() == 1

        else -> true
    }

    /**
     * A refresh always restarts from page 1, whatever position the PagingState holds.
     */
    override fun getRefreshKey(state: PagingState<Int, AMSPostListValue>): Int {
        return 1
    }

    /**
     * Builds one page: the key picks the page, the API result is mapped item by item, and the page
     * keys are derived from the item count.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AMSPostListValue> {
        BaseRepository.prepareCall()
        try {
            // The first load has no key, so it requests page 1.
            val page = params.key ?: 1
            // The page size of 20 here must match the size check that decides nextKey below.
            queryMap["per_page"] = 20
            queryMap["page"] = page


            // The cart is fetched once per page, before the products, and is only used later to
            // mark items already in the cart and their quantity.
            val cartProductsAsync = ApiData.getInstance().getCartProducts(listener.contextPair().second as Context)
            // The API call's outcome arrives as a Resource, and the when below branches on Success
            // or Failure.
            val productData = BaseRepository.safeApiCall {
                repository.getNewProducts(apiUrl, searchTerm, queryMap)
            }

            when (productData) {
                is Resource.Success<*> -> {
                    val userProducts = productData.value as List<Value>
                    val products = mutableListOf<AMSPostListValue>()
                    // Mapped items collect here and are copied into products only after the loop
                    // completes.
                    val psl = mutableListOf<AMSPostListValue>()

                    for (i in userProducts.indices) {
                        val cursor = userProducts[i]
                        val productSettings = defaultData.theme?.app_settings?.product_settings
                        val amsPostListValue = AMSPostListValue()
                        amsPostListValue.setItemTitle(cursor.name ?: cursor.title.rendered)
                        if (!cursor.images.isNullOrEmpty())
                            amsPostListValue.setItemImageUrl(cursor.images!![0].medium)
                        // A missing quantity becomes -1; the next check overrides it with 0 when
                        // the status is outofstock, so an out-of-stock product with quantity 5
                        // still shows 0.
                        amsPostListValue.setStockQuantity(cursor.stock_quantity ?: -1)
                        if (cursor.stock_status == "outofstock") {
                            amsPostListValue.setStockQuantity(0)
                        }
                        // Html.fromHtml decodes HTML entities in the configured currency symbol
                        // into plain text.
                        amsPostListValue.setCurrencySymbol(
                            Html.fromHtml(defaultData.currency_symbol ?: "", 0).toString()
                        )
                        amsPostListValue.setFeatured(cursor.featured)
                        amsPostListValue.setType(cursor.type)
                        amsPostListValue.setVariations(cursor.variations)
                        amsPostListValue.setRatingCount(cursor.rating_count)
                        amsPostListValue.setReviews(cursor.average_rating!!)
                        amsPostListValue.setOnSale(cursor.on_sale)
                        amsPostListValue.setItemId(cursor.id.toString())
                        amsPostListValue.setRenderAsWebView(productSettings?.enable_web_view_interface_bool == 1)
                        // The wishlist icon needs both an initialized ShopUtils and the
                        // listing-page setting equal to 1.
                        val showWishList =
                            ShopUtils.isInitialized() && productSettings?.enable_wishlist_on_listing_page == 1
                        amsPostListValue.setShowWishList(showWishList)
                        val wishList =
                            ApiData.getInstance().getWishListData(listener.contextPair().second as Context)
                        // Login state comes from shared preferences; a logged-out user never sees
                        // an item as wishlisted, even if its id is in the stored wishlist.
                        val sharedPref = (listener.contextPair().second as Context).getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                        val isLoggedIn = sharedPref.getBoolean("isLoggedIn", false)
                        if (isLoggedIn) {
                            amsPostListValue.setWishListed(wishList.contains(cursor.id.toString()))
                        } else {
                            amsPostListValue.setWishListed(false)
                        }
                        val images = cursor.images
                        if (images != null) {
                            // With horizontal fit set to 1 the full image source is preferred and
                            // medium is the fallback when src is empty; otherwise the order is
                            // reversed.
                            if (productSettings?.fit_image_horizontally == 1) {
                                for (image in images) {
                                    amsPostListValue.getImages().add(image.src.ifEmpty {
                                        image.medium
                                    })
                                }
                            } else {
                                for (image in images) {
                                    amsPostListValue.getImages().add(image.medium.ifEmpty {
                                        image.src
                                    })
                                }
                            }
                        }
                        //setting enableDiscountBadge
                        if (cursor.on_sale) {
                            if (productSettings?.enable_discount_badge!! == 1) {
                                amsPostListValue.setEnableDiscount(true)
                                amsPostListValue.setDiscountPercentage((cursor.ams_product_discount_percentage.toInt().toString()))
                                // Colour choice: without a colour object the plain badge colours
                                // are used; with one whose colour list has entries, the first hex
                                // sets the badge and the text colour object's first hex, or else
                                // the plain text colour, sets the text; with an empty list the
                                // plain colours are used.
                                if (productSettings?.discount_badge_bg_colour_object == null) {
                                    amsPostListValue.setDiscountBadgeColor(productSettings?.discount_badge_bg_colour!!)
                                    amsPostListValue.setDiscountTextColor(productSettings?.discount_badge_text_colour!!)
                                } else {
                                    val appData =
                                        productSettings?.discount_badge_bg_colour_object?.app_data?.colors?.isNotEmpty()
                                    if (appData!!) {
                                        amsPostListValue.setDiscountBadgeColor(
                                            productSettings?.discount_badge_bg_colour_object?.app_data?.colors?.get(
                                                0
                                            )?.hex!!
                                        )
                                        amsPostListValue.setDiscountTextColor(
                                            productSettings?.discount_badge_text_colour_object?.app_data?.colors?.get(
                                                0
                                            )?.hex ?: productSettings?.discount_badge_text_colour!!
                                        )
                                    } else {
                                        amsPostListValue.setDiscountBadgeColor(
                                            productSettings?.discount_badge_bg_colour!!
                                        )
                                        amsPostListValue.setDiscountTextColor(
                                            productSettings?.discount_badge_text_colour!!
                                        )
                                    }
                                }

                            }
                        }
                        amsPostListValue.setShowOutOfStock(productSettings?.show_out_of_stock_bool!!)

                        //REGULAR PRICE
                        amsPostListValue.setPriceNum(
                            ShopUtils.getPriceDisplay(cursor, defaultData).first.replace(
                                com.obvomex.baselibrary.utils.AMSViewUtils.asHtmlString2(
                                    defaultData.currency_symbol
                                ), "", false
                            )
                        )
                        //SALE PRICE
                        amsPostListValue.setSalePriceNum(
                            ShopUtils.getPriceDisplay(cursor, defaultData).second.replace(
                                com.obvomex.baselibrary.utils.AMSViewUtils.asHtmlString2(
                                    defaultData.currency_symbol
                                ), "", false
                            )
                        )
                        // The same price pair is fetched again here and formatted with the store
                        // settings and currency symbol for display, unlike the bare numbers set
                        // above.
                        val (regularPrice, salePrice) = ShopUtils.getPriceDisplay(
                            cursor, defaultData
                        )
                        val settingsData = ApiData.getInstance()
                            .getSettingsData(listener.contextPair().second as Context)
                        val priceFormatted = ShopUtils.formatPrice(
                            regularPrice, settingsData, com.obvomex.baselibrary.utils.AMSViewUtils.asHtmlString2(
                                defaultData.currency_symbol
                            ))
                        val salePriceFormatted = ShopUtils.formatPrice(
                            salePrice, settingsData, com.obvomex.baselibrary.utils.AMSViewUtils.asHtmlString2(
                                defaultData.currency_symbol
                            ))
                        amsPostListValue.setPrice(priceFormatted)
                        amsPostListValue.setSalePrice(salePriceFormatted)
                        // getStockStatusText yields a text and a status; a null text becomes an
                        // empty string.
                        amsPostListValue.setStockString(
                            ShopUtils.getStockStatusText(
                                listener.contextPair().second as Context, cursor, listener.contextPair().first as String
                            ).first ?: ""
                        )
                        amsPostListValue.setStockStatus(
                            ShopUtils.getStockStatusText(
                                listener.contextPair().second as Context, cursor, listener.contextPair().first as String
                            ).second
                        )
                        amsPostListValue.setShowDiscountPercentage(productSettings?.show_discount_percentage_bool!!)
                        amsPostListValue.setEnableRating(enableRating)
                        amsPostListValue.setEnableReviews(enableReviews)
                        // Add to cart is off whenever the login/signup module is disabled;
                        // otherwise it follows the listing-page setting.
                        if (defaultData.theme?.app_settings?.general_settings?.disable_login_signup_module == 1) {
                            amsPostListValue.setEnableAddToCart(false)
                        } else {
                            amsPostListValue.setEnableAddToCart(productSettings?.show_add_to_cart_on_listing_page == 1)
                        }
                        // An enabled button is further limited by purchasable, read through
                        // toBoolean: "yes" gives false because only "true" or "1" count for
                        // strings, while a null value gives true.
                        if (amsPostListValue.getEnableAddToCart()) {
                            amsPostListValue.setEnableAddToCart(cursor.purchasable.toBoolean())
                        }
                        amsPostListValue.setShowCenterCropImages(productSettings?.show_center_crop_images_on_listing_page == 1)
                        amsPostListValue.setImageShape(productSettings?.image_shape_on_listing_page.toString())
                        amsPostListValue.setImageRatio(productSettings?.image_ratio_on_listing_page.toString())
                        // Unlike the quantity set earlier, this value is not forced to 0 for
                        // out-of-stock products.
                        amsPostListValue.setStockValue(cursor.stock_quantity ?: -1)
                        // Cart membership is matched by product id; a match supplies the cart
                        // quantity, a miss gives quantity 0.
                        val itemIndex = cartProductsAsync.indexOfFirst { it.id == cursor.id }
                        amsPostListValue.setAddedToCart(itemIndex >= 0)
                        if (itemIndex >= 0) {
                            amsPostListValue.setCartQuantity(cartProductsAsync[itemIndex].quantity.toInt())
                        } else {
                            amsPostListValue.setCartQuantity(0)
                        }
                        psl.add(amsPostListValue)
                    }
                    // The empty flag reflects only this page's result, so an empty later page also
                    // reports true.
                    if (userProducts.isEmpty()) {
                        listener.updateEmptyState((true))
                    } else {
                        listener.updateEmptyState((false))
                    }
                    // The listener receives the raw API values, not the mapped display items.
                    listener.addProducts(userProducts)
                    products.addAll(psl)
                    // A full page of 20 means more may follow: page 3 with 20 items gives nextKey
                    // 4, with 7 items gives null and paging stops.
                    val nextKey = if (userProducts.isNotEmpty() && userProducts.size >= 20) {
                        page + 1
                    } else {
                        null
                    }
                    // Page 1 has no previous key, so the list never loads backward past it.
                    return LoadResult.Page(
                        data = products,
                        prevKey = if (page == 1) null else page - 1,
                        nextKey = nextKey
                    )
                }

                is Resource.Failure -> {
                    // Any failure marks the list empty; network errors also ask the listener to
                    // re-render before returning a NetworkException.
                    listener.updateEmptyState((true))
                    if (productData.isNetworkError) {
                        listener.renderProductList()
                        return LoadResult.Error(NetworkException())
                    }
                    // Non-network failures return a generic error message instead of the failure
                    // details.
                    return LoadResult.Error(Exception("Please try again later"))
                }
                else -> throw UnexpectedResourceException()
            }
        } catch (e: Exception) {
            // Any exception thrown during the call or mapping, including an unexpected Resource
            // type, also sets the empty state and is returned as the load error instead of being
            // rethrown.
            listener.updateEmptyState((true))
            e.printStackTrace()
            return LoadResult.Error(e)
        }
    }
}
