package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.asyncDashboard.Value
import app.obrilix.android.network.models.productDetail.ProductDetailsImageModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Cart state shared by the screens of one activity (obtained with activityViewModels()): the cart
 * badge, the add-to-cart outcome, the order being reordered and the gallery images to show.
 */
class CartStateHolder : ViewModel() {

    sealed class CartState {
        object Error : CartState()
        object CartUpdated : CartState()
        object Proceed : CartState()
        data class CartItemQuantity(val quantity: Int) : CartState()
    }

    sealed class AddCartStatus {
        object Idle : AddCartStatus()
        object Loading : AddCartStatus()
        data class Success(val id: Int, val productUpdate: Value?, val quantity: Int) : AddCartStatus()
        data class Error(val errorMessage: String) : AddCartStatus()
    }

    val cartState: MutableStateFlow<CartState?> = MutableStateFlow(null)
    val addCartStatus = MutableLiveData<AddCartStatus>(AddCartStatus.Idle)
    /** Set once the related products have loaded. */
    @JvmField val isLoaded = MutableLiveData<Boolean>()
    val cart = MutableLiveData<Resource<*>?>()
    val billing = MutableLiveData<Resource<*>?>()
    val cartItemCount = MutableLiveData<Int>()
    val refreshTrigger = MutableLiveData<Boolean>()
    // Id of the product whose review was just approved, for the details screen to count it.
    val reviewedProductId = MutableLiveData<Long?>()
    val isSliderCompleted = MutableLiveData<Boolean>()
    val ItemImages = MutableLiveData<ProductDetailsImageModel>()
    // The past order whose items are put back in the cart.
    val orderDetail = MutableLiveData<Any?>()

    fun setOrderDetail(item: Any?) {
        orderDetail.value = item
    }

    /** The cart was emptied (order placed or paid): the badge shows 0 and the cached cart goes. */
    fun resetCart() {
        cart.value = null
        cartItemCount.value = 0
        cartState.value = CartState.CartItemQuantity(0)
    }

    fun clear() = resetCart()
}
