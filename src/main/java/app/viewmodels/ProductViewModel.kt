/*
 * Holds product-page state: the product, the chosen variation, attribute selections, and LiveData
 * fields the page observes for orders, price, stock, cart, wishlist and variations. Work is
 * launched in viewModelScope and ends by setting one of those fields or calling a callback.
 * getVariations loads variations, getVariationCombinations expands them into selectedOptions, and
 * buildSelection checks the attributes' default values against selectedOptions to decide whether a
 * full variant is chosen.
 */
package app.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.cart.paging.CartProductPagingSource2
import com.obvomex.baselibrary.custompost.AMSPostListValue
import app.obrilix.android.R
import app.obrilix.android.network.models.asyncDashboard.Attribute
import app.obrilix.android.network.models.asyncDashboard.Value
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.network.models.variations.VariationsData
import app.obrilix.android.network.models.wishlist.AddWishList
import app.theme.ThemeColors
import app.ui.SwitchCallback
import androidx.room.h_2
import api.requests.ProductRepository
import app.ui.ProductDetailsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class ProductViewModel(val repository: ProductRepository) : ViewModel() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException; hasProduct
     * and isProductLoaded both report whether it is assigned.
     */
    internal lateinit var product: Value
    internal val loadingData = MutableLiveData<Any>()
    internal val successData = MutableLiveData<Any>()
    internal val errorData = MutableLiveData<Any>()
    internal val priceData = MutableLiveData<Any>()
    internal val stockData = MutableLiveData<Any>()
    private var hasProduct = false
    private var isReady = false
    private var searchQuery = ""
    internal var selectedVariant: String? = null


    /**
     * The factory reads searchQuery and selections when each source is built and asserts
     * defaultData and cartRepo with !!, so it throws if either is null at that time.
     */
    val pagedItems: Flow<PagingData<AMSPostListValue>> =
        Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = { CartProductPagingSource2(repository, searchQuery, selections, defaultData!!, cartRepo!!, hasProduct, isReady) }
        ).flow.cachedIn(viewModelScope)



    private var selections: HashMap<String, Any> = hashMapOf()

    internal val orderData = MutableLiveData<Any>()
    fun getOrderData(): LiveData<Any> = orderData
    val cartStatus = MutableLiveData<Any>()
    private var defaultData: DefaultData? = null
    /**
     * Each map holds one variation's attribute values keyed by attribute name; matchVariant
     * filters this list during buildSelection.
     */
    internal val selectedOptions = ArrayList<HashMap<Any, Any>>()

    internal val availableOptions = ArrayList<Pair<String, String>>()

    /** The variation chosen on the product page; the add-to-cart click adds and stock-checks it. */
    internal var variation: Value? = null

    /**
     * The chosen variation, else the product. Throws if product has not been set yet; check
     * hasProduct or isProductLoaded first.
     */
    fun getProduct(): Value = variation ?: this::product.get()
    internal val wishListData = MutableLiveData<Any>()
    internal val cartData = MutableLiveData<Any>()
    private val selectionData = MutableLiveData<Any>()
    internal val variationData = MutableLiveData<Any>()

    /**
     * Adds ([isAdd]) or removes product [id] on the signed-in user's wishlist with the bearer
     * [token]; [done] hears whether the call succeeded, before wishListData or cartData is set.
     */
    fun toggleWishlist(id: String, isAdd: Boolean, token: String, done: (Boolean) -> Unit) {
        // Missing route info gives an empty url when adding but a null one when removing.
        val routes = ThemeColors.defaultData?.api_version_info
        val result = SwitchCallback(h_2(done, 4), 4)
        viewModelScope.launch {
            if (isAdd) addWishList(routes?.api_ams_wc_post_wishlist_add?.apiUrl ?: "", AddWishList(id), token, result)
            else addWishlist(this@ProductViewModel, routes?.api_ams_wc_post_wishlist_remove?.apiUrl, AddWishList(id), token, result)
        }
    }

    /** Loads the product's variations from [url] into variationData. */
    fun getVariations(url: String) {
        viewModelScope.launch { variationData.value = repository.getVariations(url) }
    }

    /**
     * Expands [variations] into selectedOptions off the main thread; [callback] then hears true on
     * the main thread.
     */
    fun getVariationCombinations(product: Value, variations: VariationsData?, callback: CallBackInterface) {
        // With null variations nothing runs and callback is never called.
        if (variations == null) return
        viewModelScope.launch(Dispatchers.Default) {
            VariationCombinationsJob(this@ProductViewModel, product, variations) { callback.updateCallbackResult(true) }.execute()
        }
    }

    fun getPriceData(): LiveData<Any> {
        return priceData
    }

    fun getSuccessData(): MutableLiveData<Any> {
        return successData
    }

    fun getErrorData(): MutableLiveData<Any> {
        return errorData
    }

    fun getCartData(): LiveData<Any> {
        return cartData
    }

    fun getStockData(): LiveData<Any> {
        return stockData
    }

    fun getSelectionData(): LiveData<Any> {
        return selectionData
    }

    fun getVariantAttributes(): ArrayList<Attribute> {
        // The cast does not copy, so the filtering below removes non-variation attributes from the
        // product's own list, and later calls see the shortened list.
        var attributes = product.attributes as ArrayList<Attribute>?
        if (attributes != null && attributes.isNotEmpty()) {
            var index = 0
            // index advances only when an item is kept, because a removal shifts the next item
            // into the current slot: [A(variation), B, C(variation)] keeps A, removes B, then
            // checks C at index 1, giving [A, C].
            while (index < attributes.size) {
                if (!attributes[index].variation) {
                    attributes.remove(attributes[index])
                } else
                    index += 1

            }
            return if (attributes.isEmpty()) java.util.ArrayList() else attributes
        } else {
            attributes = java.util.ArrayList()
        }
        return attributes
    }

    fun getWishListData(): LiveData<Any> {
        return wishListData
    }

    private var cartRepo: ProductDetailsFragment? = null
    fun hasProduct(): Boolean {
        return this::product.isInitialized
    }

    fun isProductLoaded(): Boolean {
        return this::product.isInitialized
    }

    /**
     * Recursively narrows availableOptions to those whose value for pair i's key equals pair i's
     * value; it returns true once every pair has matched and false as soon as no option is left,
     * and the string is always empty. Example: pairs (color, red), (size, M) against [{color=red,
     * size=S}, {color=red, size=M}] keep both, then only the second, giving ("", true).
     */
    private fun matchVariant(i: Int, list: ArrayList<Pair<String, String>>, availableOptions: ArrayList<HashMap<Any, Any>>): Pair<String, Boolean> {
        if (i >= list.size) return Pair("", true)

        val current = list[i]
        val filtered = ArrayList<HashMap<Any, Any>>()

        for (option in availableOptions) {
            val key = current.first
            if (option.containsKey(key) && option[key] == current.second) {
                filtered.add(option)
            }
        }

        if (filtered.isEmpty()) return Pair("", false)

        return matchVariant(i + 1, list, filtered)
    }

    /**
     * Points earned for [price] at the store's earn [ratio] ("points:amount"), rounded as
     * [rounding] says ("ceil", "floor", else to the nearest); 0 when the ratio is missing or bad.
     */
    fun getRewardPointsEarnedSingleProduct(price: Double, ratio: String?, rounding: String?): Double {
        val parts = ratio?.split(":") ?: return 0.0
        val points = parts.getOrNull(0)?.trim()?.toDoubleOrNull() ?: return 0.0
        // A zero or negative amount returns 0 instead of being divided by.
        val amount = parts.getOrNull(1)?.trim()?.toDoubleOrNull()?.takeIf { it > 0 } ?: return 0.0
        // Example: price 25 at "1:10" earns 2.5, giving 3 for ceil, 2 for floor and 3 otherwise,
        // since Math.round rounds halves up.
        val earned = price * points / amount
        return when (rounding) {
            "ceil" -> kotlin.math.ceil(earned)
            "floor" -> kotlin.math.floor(earned)
            else -> Math.round(earned).toDouble()
        }
    }

    /**
     * Returns (true, "", pairs) when every variation attribute has a real default and some
     * combination in selectedOptions matches them all; (false, name, empty) for the first
     * attribute whose default is null, empty or the select-button text, compared ignoring case;
     * and (false, "", empty) when no combination matches. With no variation attributes the result
     * is (true, "", empty).
     */
    fun buildSelection(context: Context): Triple<Boolean, String, ArrayList<Pair<String, String>>> {
        val list = ArrayList<Pair<String, String>>()

        for (att in getVariantAttributes()) {

            val isDefaultSelected = att.defaultSelectedValue?.equals(
                context.getString(R.string.btn_select),
                true
            ) == true

            if (isDefaultSelected || att.defaultSelectedValue.isNullOrEmpty()) {
                return Triple(false, att.name.toString(), arrayListOf())
            }

            list.add(Pair(att.name.toString(), att.defaultSelectedValue!!))
        }

        val result = matchVariant(0, list, selectedOptions)

        return if (result.second) {
            Triple(true, "", list)
        } else {
            Triple(false, result.first, arrayListOf())
        }
    }


}
