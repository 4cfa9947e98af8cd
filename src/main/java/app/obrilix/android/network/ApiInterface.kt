/*
 * Declares a Retrofit service of suspend functions covering catalog, blog and page content,
 * account, order, cart, wishlist, bookmark, rewards and in-app purchase requests. All but two
 * methods take their target through @Url, so the caller builds the endpoint and Retrofit resolves
 * it against the client's base URL, or uses it unchanged when it is absolute. fetchApps and
 * performAdminLogout instead carry fixed relative paths. Headers arrive per call through
 * @HeaderMap, so any auth headers must be supplied by the caller on every request. Methods
 * returning a parsed model throw retrofit2.HttpException on a non-2xx status, while the two
 * returning Response hand back the status for the caller to check.
 */
package app.obrilix.android.network

import app.obrilix.android.network.models.adminLogout.EmptyClass
import app.obrilix.android.network.models.asyncDashboard.DashboardData
import app.obrilix.android.network.models.asyncDashboard.Value
import app.obrilix.android.network.models.authCookies.AuthCookiesData
import app.obrilix.android.network.models.blogCategories.BlogCategories
import app.obrilix.android.network.models.cart.CouponModelElement
import app.obrilix.android.network.models.cart.VerifyCartItems
import app.obrilix.android.network.models.cart.VerifyCartItemsResponse
import app.obrilix.android.network.models.changePassword.ChangePasswordData
import app.obrilix.android.network.models.checkoutFields.CheckoutFieldData
import app.obrilix.android.network.models.countries.CountryData
import app.obrilix.android.network.models.customApi.pages.CustomPageList
import app.obrilix.android.network.models.customApi.webview.CustomApiWebview
import app.obrilix.android.network.models.customMenu.CustomMenu
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.network.models.filterSort.FilterResponse
import app.obrilix.android.network.models.forgotPassword.ForgotPasswordData
import app.obrilix.android.network.models.iap.IAPCheckProductPurchaseResponse
import app.obrilix.android.network.models.iap.IAPModel
import app.obrilix.android.network.models.iap.IAPTransactionModel
import app.obrilix.android.network.models.initData.InitData
import app.obrilix.android.network.models.login.LoginData
import app.obrilix.android.network.models.login.VerifyUserData
import app.obrilix.android.network.models.order.CreateOrderResponse
import app.obrilix.android.network.models.order.GetOrderDetails
import app.obrilix.android.network.models.pageDetailResponse.PageDetailResponse
import app.obrilix.android.network.models.pagesData.PagesData
import app.obrilix.android.network.models.payments.PaymentMethodResponse
import app.obrilix.android.network.models.postDetailResponse.PostDetailResponse
import app.obrilix.android.network.models.postDetailResponse.PostDetailResponseItem
import app.obrilix.android.network.models.postsData.PostsData
import app.obrilix.android.network.models.productCategory.ProductCategoryResponse
import app.obrilix.android.network.models.reviewRating.ReviewRatingData
import app.obrilix.android.network.models.reviews.ReviewData
import app.obrilix.android.network.models.rewards.EffectiveRewardsDiscountModel
import app.obrilix.android.network.models.rewards.RewardDiscountModel
import app.obrilix.android.network.models.rewards.RewardsData
import app.obrilix.android.network.models.settings.SettingsData
import app.obrilix.android.network.models.shipping.ShippingMethodModel
import app.obrilix.android.network.models.shipping.ShippingMethodResponse
import app.obrilix.android.network.models.submitReview.SubmitReviewData
import app.obrilix.android.network.models.userProfile.UserProfileData
import app.obrilix.android.network.models.variations.VariationsData
import app.obrilix.android.network.models.wishlist.AddWishList
import app.obrilix.android.network.response.AllAppsResponse

import com.google.gson.JsonElement

import java.util.ArrayList
import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

// Retrofit rejects wildcard parameter types, which Kotlin emits for Map<String, Any?>.
@JvmSuppressWildcards
interface ApiInterface {
    //login
    @POST
    suspend fun login(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>,
        @Body body: Map<String, Any?>?
    ): LoginData?

    //registration
    @POST
    suspend fun registerUser(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>,
        @Body registerBody: Map<String, Any?>?
    ): LoginData?

    @DELETE
    suspend fun deleteUser(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>,
    ): UserProfileData?

    //get product categories
    @GET
    suspend fun getAllCategories(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>,
    ): List<ProductCategoryResponse>

    //get new products
    @GET
    suspend fun getNewProduct(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>,
        @QueryMap map: Map<String, Any?>?
    ): List<Value>?

    @GET
    suspend fun getProducts(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>,
        @QueryMap map: Map<String, Any?>?
    ): List<Value>?

    @GET
    suspend fun getInitData(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>
    ): InitData?

    //get all countries
    @GET
    suspend fun getAllCountries(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>
    ): CountryData?

    @GET
    suspend fun getUserProfile(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>
    ): UserProfileData?

    @POST
    suspend fun editUserProfile(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>,
        @Body body: Map<String, Any?>?
    ): UserProfileData?

    @POST("user/user-app")
    suspend fun fetchApps(
        @HeaderMap headers: Map<String?, String?>,
        @Body body: Map<String, Any?>?
    ): Response<AllAppsResponse>?

    @GET
    suspend fun getProductDetails(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>
    ): Value?

    @GET
    suspend fun getRelatedProducts(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>,
    ): ArrayList<Value>?

    @GET
    suspend fun getPostDetails(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>,
        @QueryMap queryMap: Map<String, Any?>?
    ): PostDetailResponse

    /**
     * The body is parsed as CustomPageList, not as the BlogCategories type that
     * getAllBlogCategories uses, so the two methods are not interchangeable even if pointed at the
     * same endpoint. The return type is non-null, so an empty or undecodable body surfaces as an
     * exception in the calling coroutine rather than as null.
     */
    @GET
    suspend fun getBlogCategories(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>
    ): CustomPageList

    /**
     * No query or body parameters are declared, so any filter or id for this request must already
     * be encoded in the url string the caller passes in.
     */
    @GET
    suspend fun getCustomDataWebview(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>
    ): CustomApiWebview?

    @GET
    suspend fun getMenuData(
        @Url menus: String?,
        @HeaderMap headers: Map<String, String>,
        @Query("menu_name") language: String
    ): CustomMenu

    /**
     * This returns a single PostDetailResponseItem, whereas getPostDetails returns the
     * PostDetailResponse wrapper and also takes a query map. Callers pick the method whose type
     * matches what their url returns, because the converter fails on a shape mismatch.
     */
    @GET
    suspend fun getCustomMediaData(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>,
    ): PostDetailResponseItem?

    @POST
    suspend fun createOrder(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>,
        @Body body: Map<String, Any?>?
    ): CreateOrderResponse?

    @GET
    suspend fun getPaymentMethods(
        @Url url: String?,
        @HeaderMap headerMap: Map<String, String>
    ): List<PaymentMethodResponse>?

    @GET
    suspend fun getAllOrders(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>,
        @QueryMap query: Map<String, Any?>?
    ): List<CreateOrderResponse>?

    @GET
    suspend fun getFilterList(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>
    ): List<FilterResponse>?

    @POST
    suspend fun verifyUser(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>,
        @Body body: Map<String, Any?>?
    ): VerifyUserData?

    @GET
    suspend fun getWishList(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>
    ): List<String>?

    @GET
    suspend fun getProductReviews(
        @Url url: String?,
        @QueryMap map: Map<String, Any?>?,
        @HeaderMap headers: Map<String, String>
    ): ReviewData?

    @POST
    suspend fun getOrderDetails(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>,
        @Body body: GetOrderDetails
    ): JsonElement?

    @GET
    suspend fun checkCoupon(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>
    ): List<CouponModelElement>?

    @GET
    suspend fun getAsyncDashboard(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>
    ): DashboardData

    /**
     * The parameter named body is sent as URL query parameters, each value turned into text with
     * toString, so a page number of 2 becomes page=2. Retrofit throws IllegalArgumentException if
     * the map itself or any of its values is null, so callers must drop null entries first.
     * getAllBlogsResponse below sends the same kind of request but returns the raw JsonElement,
     * leaving the caller to inspect the JSON shape itself instead of relying on PostsData.
     */
    @GET
    suspend fun getAllBlogs(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>,
        @QueryMap body: Map<String, Any?>?
    ): PostsData?

    @GET
    suspend fun getAllBlogsResponse(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>,
        @QueryMap body: Map<String, Any?>?
    ): JsonElement

    /**
     * Takes only a url and headers, so any credentials or identifiers this request needs must
     * travel in one of those two.
     */
    @GET
    suspend fun getAuthCookies(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>
    ): AuthCookiesData?

    @GET
    suspend fun getCheckoutFields(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>
    ): CheckoutFieldData?

    @POST
    suspend fun getShippingMethods(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>,
        @Body body: ShippingMethodModel
    ): List<ShippingMethodResponse>?

    @POST
    suspend fun addWishList(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>,
        @Body body: AddWishList
    ): ArrayList<String>?

    @POST
    suspend fun removeFromWishList(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>,
        @Body body: AddWishList
    ):ArrayList<String>?

    @GET
    suspend fun getRewardsAndPoints(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>
    ): RewardsData?

    @GET
    suspend fun getDefaultData(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>
    ): DefaultData?

    @GET
    suspend fun getCustomPageListData(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>
    ): Response<ResponseBody>

    /**
     * Unlike getBlogCategories above, the result here is decoded as BlogCategories and declared
     * non-null, so a failed decode or an empty body throws instead of yielding null.
     */
    @GET
    suspend fun getAllBlogCategories(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>
    ): BlogCategories

    /**
     * The result is nullable and no query parameters are declared, so any variant of the settings
     * request has to be selected through the url or the headers.
     */
    @GET
    suspend fun getAppSettings(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>
    ): SettingsData?

    @POST
    suspend fun submitReview(
        @Url url: String?,
        @Body map: Map<String, Any?>?,
        @HeaderMap headers: Map<String, String>
    ): SubmitReviewData?

    @GET
    suspend fun getProductVariations(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>
    ): VariationsData?

    @GET
    suspend fun getPageDetails(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>,
        @QueryMap queryMap: Map<String, Any?>?
    ): PageDetailResponse?

    @GET
    suspend fun getRelatedPosts(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>,
        @QueryMap queryMap: Map<String, Any?>?
    ): PostsData

    /**
     * The EffectiveRewardsDiscountModel is serialized by the configured converter into the JSON
     * request body, and the reply is read as a list of RewardDiscountModel, so the server must
     * answer with a JSON array, not an object.
     */
    @POST
    suspend fun getEffectiveDiscount(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>,
        @Body body: EffectiveRewardsDiscountModel
    ): List<RewardDiscountModel>?

    @GET
    suspend fun getPaginatedPages(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>,
        @QueryMap map: Map<String, Any?>?
    ): PagesData

    /**
     * The map keys become the fields of the JSON object sent as the request body, so key names
     * must match what the server expects exactly. A missing or misspelled key is not caught here
     * and only shows up in the server's reply.
     */
    @POST
    suspend fun changePassword(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>,
        @Body body: Map<String, Any?>?
    ): ChangePasswordData?

    @POST
    suspend fun forgotPassword(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>,
        @Body body: Map<String, Any?>?
    ): ForgotPasswordData?

    @GET
    suspend fun getPagesSearchData(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>,
        @QueryMap queryMap: Map<String, Any?>?
    ): PagesData?

    @GET
    suspend fun getAllPages(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>
    ): PagesData?

    @GET
    suspend fun getReviewRating(
        @Url url: String?,
        @QueryMap map: Map<String, Any?>?,
        @HeaderMap headers: Map<String, String>
    ): ReviewRatingData?

    @GET
    suspend fun getAllBookmarks(
        @Url url: String?,
        @HeaderMap headerMap: Map<String, String>
    ): ResponseBody

    /**
     * The reply is decoded as a list of Long values, unlike getAllBookmarks just above, which
     * returns a raw ResponseBody the caller must read and close itself. Like removeBookmark, the
     * request body is a free-form map whose keys the caller chooses.
     */
    @POST
    suspend fun addBookmark(
        @Url url: String?,
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Map<String, Any?>?
    ): java.util.ArrayList<Long>?

    @POST
    suspend fun removeBookmark(
        @Url url: String?,
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Map<String, Any?>?
    ): java.util.ArrayList<Long>?

    @GET
    suspend fun checkProductPurchase(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>
    ): IAPCheckProductPurchaseResponse

    @POST
    suspend fun iapTransaction(
        @Url transactionId: String?,
        @HeaderMap extraHeaders: Map<String, String>,
        @Body body: IAPTransactionModel
    ): ResponseBody

    /**
     * The IAPModel is sent as the JSON body, and the raw ResponseBody comes back without decoding,
     * so success or failure must be judged by the caller from the body text. A non-2xx status
     * still throws HttpException before the body is returned.
     */
    @POST
    suspend fun verifyIAPPurchase(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>,
        @Body body: IAPModel
    ): ResponseBody

    /**
     * The fixed path has no leading slash, so Retrofit appends it to the base URL's path: a base
     * URL whose path ends in api/ yields api/user/logout. EmptyClass is the declared return type,
     * so the reply body is only checked for being decodable into it. Of the methods shown, only
     * this one and fetchApps leave the address to the base URL.
     */
    @POST("user/logout")
    suspend fun performAdminLogout(
        @HeaderMap headers: Map<String, String>
    ): EmptyClass?

    @POST
    suspend fun verifyCartItems(
        @Body body: VerifyCartItems,
        @Url url: String?,
        @HeaderMap headerMap: Map<String, String>
    ): VerifyCartItemsResponse?

}
