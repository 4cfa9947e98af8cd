/*
 * Turns pages of products from the repository into AMSPostListValue rows for a paged product list,
 * merging in the current cart, the user's wishlist and the theme's listing settings. Each load
 * sets the page number and page size in the shared query map, reads the cart, fetches one page,
 * and then builds a row per product. Listing flags, discount badge colours, prices and stock text
 * come from DefaultData and ShopUtils. Cart and wishlist state come from ApiData through the
 * listener's context. The raw product list is passed back to the listener before the page is
 * returned.
 */
package app.cart.paging

import android.content.Context
import android.text.Html
import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.requests.ProductRepository
import app.obrilix.android.network.NetworkException
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.Resource
import app.obrilix.android.network.UnexpectedResourceException
import app.obrilix.android.network.models.asyncDashboard.Value
import app.obrilix.android.network.models.cart.CartProductItem
import app.obrilix.android.network.models.defaultData.DefaultData
import app.ui.ProductDetailsFragment
import app.theme.ShopUtils
import com.obvomex.baselibrary.custompost.AMSPostListValue
import com.obvomex.baselibrary.utils.AMSViewUtils

/**
 * queryMap is changed in place on every load, so the caller's map keeps the last page and page
 * size that were requested.
 */
class CartProductPagingSource2(
    private val repository: ProductRepository,
    private val apiUrl: String,
    private val queryMap: HashMap<String, Any>,
    private val defaultData: DefaultData,
    private val listener: ProductDetailsFragment,
    private val enableReviews: Boolean,
    private val enableRating: Boolean

) : PagingSource<Int, AMSPostListValue>() {

    /**
     * Always returns 1, so a refresh restarts from the first page whatever position the list was
     * scrolled to.
     */
    override fun getRefreshKey(state: PagingState<Int, AMSPostListValue>): Int {
        return 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AMSPostListValue> {
        return try {
            // The first load has a null key, which is treated as page 1.
            val currentPage = params.key ?: 1
            // The page size of 20 has to match the 20 used for nextKey below, or paging would stop
            // early or ask for pages that do not exist.
            queryMap["per_page"] = 20
            queryMap["page"] = currentPage
            // The cart is read once per page, before the products are fetched, and is later
            // matched against each product by id.
            val cartListItems = ApiData.getInstance().getCartProducts(listener.contextPair().second)
            val resource = repository.fetchProducts(apiUrl, queryMap)
            val productData: List<Value>
            // A Failure returns an Error straight out of load, as NetworkException for network
            // errors and as a generic exception otherwise. Any other resource type throws, and
            // that throw is caught at the end of load.
            productData = when (resource) {
                is Resource.Success -> resource.value
                is Resource.Failure -> {
                    val exception = if (resource.isNetworkError) {
                        NetworkException()
                    } else {
                        Exception("Please try again later")
                    }
                    return LoadResult.Error(exception)
                }
                else -> throw UnexpectedResourceException()
            }
            val posts: MutableList<AMSPostListValue> = ArrayList()
            val productListItemsArray = ArrayList<AMSPostListValue>()

            for (product in productData) {
                val postListValue = AMSPostListValue()
                postListValue.setItemTitle(product.name)
                val images = product.images
                // The medium size of the first image becomes the thumbnail. Products with no
                // images get no thumbnail.
                if (images != null && images.size > 0) {
                    postListValue.setItemImageUrl(images[0].medium)
                }
                // A missing quantity becomes -1. An "outofstock" status then overrides any
                // quantity with 0, so the status wins over the stored count.
                postListValue.setStockQuantity(product.stock_quantity ?: -1)

                if (product.stock_status == "outofstock") {
                    postListValue.setStockQuantity(0)
                }
                var currencySymbol = defaultData.currency_symbol
                // The currency symbol is decoded from HTML so that an entity shows as its
                // character. A null symbol becomes an empty string.
                postListValue.setCurrencySymbol(
                    Html.fromHtml(
                        currencySymbol ?: "",
                        Html.FROM_HTML_MODE_LEGACY
                    ).toString()
                )
                postListValue.setFeatured(product.featured)
                postListValue.setType(product.type)
                postListValue.setVariations(product.variations)
                postListValue.setRatingCount(product.rating_count)
                postListValue.setReviews(product.average_rating!!)
                postListValue.setOnSale(product.on_sale)
                postListValue.setItemId(product.id.toString())

                val productSettings =
                    defaultData.theme?.app_settings?.product_settings
                // Each listing flag in the product settings is an integer, and only the value 1
                // counts as enabled.
                postListValue.setRenderAsWebView(productSettings?.enable_web_view_interface_bool == 1)
                postListValue.setEnableRating(enableRating)
                postListValue.setEnableReviews(enableReviews)
                // The medium URL of every image is appended to the row's image list, including the
                // first one already used as the thumbnail.
                product.images?.let { images ->
                    for (imageUrl in images) {
                        postListValue.getImages().add(imageUrl.medium)
                    }
                }
                // A discount badge is set up only for products that are on sale while the discount
                // badge setting is 1.
                if (product.on_sale) {
                    if (productSettings?.enable_discount_badge!! == 1) {
                        postListValue.setEnableDiscount(true)
                        postListValue.setDiscountPercentage(product.ams_product_discount_percentage.toInt().toString())
                        // The badge background uses the first hex colour of the colour object when
                        // its list is non-empty. The text colour uses the first hex of the text
                        // colour object, falling back to the plain text colour string. Otherwise
                        // both plain colour strings are used.
                        if (productSettings?.discount_badge_bg_colour_object != null) {
                            if (productSettings?.discount_badge_bg_colour_object!!.app_data?.colors?.isNotEmpty()!!) {
                                postListValue.setDiscountBadgeColor(
                                    productSettings?.discount_badge_bg_colour_object!!.app_data?.colors?.get(
                                        0
                                    )?.hex!!
                                )
                                postListValue.setDiscountTextColor(
                                    productSettings?.discount_badge_text_colour_object?.app_data?.colors?.get(
                                        0
                                    )?.hex ?: productSettings?.discount_badge_text_colour!!
                                )
                            } else {
                                postListValue.setDiscountBadgeColor(productSettings?.discount_badge_bg_colour!!)
                                postListValue.setDiscountTextColor(productSettings?.discount_badge_text_colour!!)
                            }
                        } else {
                            postListValue.setDiscountBadgeColor(productSettings?.discount_badge_bg_colour!!)
                            postListValue.setDiscountTextColor(productSettings?.discount_badge_text_colour!!)
                        }
                    }
                }
                postListValue.setShowOutOfStock(productSettings?.show_out_of_stock_bool!!)
                // The first element of the pair feeds the regular price fields and the second
                // feeds the sale price fields.
                val priceDisplay = ShopUtils.getPriceDisplay(product, defaultData)

                // The numeric price fields are the display strings with the HTML-encoded currency
                // symbol removed.
                postListValue.setPriceNum(
                    priceDisplay.first.replace(
                        AMSViewUtils.asHtmlString2(
                            defaultData.currency_symbol
                        ), ""
                    )
                )
                postListValue.setSalePriceNum(
                    priceDisplay.second.replace(
                        AMSViewUtils.asHtmlString2(
                            defaultData.currency_symbol
                        ), ""
                    )
                )

                // The settings data is read again for every product and supplies the formatting
                // that formatPrice applies to both prices.
                val p = ApiData.getInstance().getSettingsData(listener.contextPair().second)
                postListValue.setPrice(
                    ShopUtils.formatPrice(
                        priceDisplay.first,
                        p!!,
                        AMSViewUtils.asHtmlString2(
                            defaultData.currency_symbol
                        )
                    )
                )
                postListValue.setSalePrice(
                    ShopUtils.formatPrice(
                        priceDisplay.second,
                        p,
                        AMSViewUtils.asHtmlString2(
                            defaultData.currency_symbol
                        )
                    )
                )

                // getStockStatusText is called twice with the same inputs. Its first element gives
                // the stock text and its second gives the stock status.
                postListValue.setStockString(
                    ShopUtils.getStockStatusText(
                        listener.contextPair().second,
                        product,
                        listener.contextPair().first
                    ).first!!
                )
                postListValue.setStockStatus(
                    ShopUtils.getStockStatusText(
                        listener.contextPair().second,
                        product,
                        listener.contextPair().first
                    ).second
                )

                postListValue.setShowDiscountPercentage(productSettings?.show_discount_percentage_bool!!)
                postListValue.setEnableRating(enableRating)
                postListValue.setEnableAddToCart(productSettings?.show_add_to_cart_on_listing_page == 1)
                // Add to cart stays enabled only if the product is purchasable. True Booleans
                // count, as do the strings "true" in any case or "1", and numbers equal to 1. Any
                // other type, including null, also counts as purchasable. For example, "TRUE"
                // gives true, "0" gives false and 1.0 gives true.
                if (postListValue.getEnableAddToCart()) {
                    val purchasable = product.purchasable
                    val canPurchase = when (purchasable) {
                        is Boolean -> purchasable
                        is String -> purchasable.equals("true", ignoreCase = true) || purchasable == "1"
                        is Number -> purchasable.toInt() == 1
                        else -> true
                    }
                    postListValue.setEnableAddToCart(canPurchase)
                }
                postListValue.setShowCenterCropImages(productSettings?.show_center_crop_images_on_listing_page == 1)

                postListValue.setImageShape(productSettings?.image_shape_on_listing_page.toString())
                postListValue.setImageRatio(productSettings?.image_ratio_on_listing_page.toString())

                // The wishlist button appears only when ShopUtils is initialized and the listing
                // setting is 1.
                postListValue.setShowWishList(ShopUtils.isInitialized() && (productSettings?.enable_wishlist_on_listing_page == 1))

                // indexOfFirst gives -1 when the product is not in the cart. For example, a
                // product found at index 2 with quantity 3 is marked as added with a cart quantity
                // of 3, while -1 gives not added and 0.
                val cartItemIndex = cartListItems.indexOfFirst { cartProductItem: CartProductItem -> cartProductItem.id == product.id }
                postListValue.setAddedToCart(cartItemIndex >= 0)

                if (cartItemIndex >= 0) {
                    postListValue.setCartQuantity(cartListItems[cartItemIndex].quantity.toInt())
                } else {
                    postListValue.setCartQuantity(0)
                }

                val userProfileData = ApiData.getInstance().getUserProfileData(listener.contextPair().second)
                // Wishlist state is read only when the isLoggedIn flag is set in shared
                // preferences. A logged-in user without profile or wishlist data leaves the row's
                // default value unchanged.
                if (listener.contextPair().second.getSharedPreferences(
                        "CMS_SHARED_PREFERENCES",
                        Context.MODE_PRIVATE
                    ).getBoolean("isLoggedIn", false)
                ) {
                    if (userProfileData != null && userProfileData.ams_wishlist != null) {
                        postListValue.setWishListed(userProfileData.ams_wishlist.contains(product.id.toString()))
                    }
                } else {
                    postListValue.setWishListed(false)
                }

                productListItemsArray.add(postListValue)
            }
            // The listener receives the unmapped product list before the page is handed to Paging.
            listener.onProductsLoaded(productData)
            posts.addAll(productListItemsArray)
            // Page 1 has no previous key. A full page of 20 products on page 3 gives a next key of
            // 4, while 19 products ends the list.
            LoadResult.Page(
                data = posts,
                prevKey = if (currentPage == 1) null else currentPage - 1,
                nextKey = if (productData.isNotEmpty() && productData.size >= 20) currentPage + 1 else null
            )
        } catch (exception: Exception) {
            // Any exception thrown while fetching or mapping, including
            // UnexpectedResourceException, is returned as a LoadResult.Error, so Paging shows an
            // error state instead of the exception propagating.
            exception.printStackTrace()
            LoadResult.Error(exception)
        }
    }
}
