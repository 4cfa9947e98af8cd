package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.CreateOrderRequest2
import api.requests.OrderDetailsRequest
import api.requests.OrderRepository
import api.requests.PaymentMethodsRequest
import api.requests.UserProfileRequest
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.order.CreateOrderResponse
import app.obrilix.android.network.models.order.GetOrderDetails
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.HashMap

/**
 * All five lateinit properties must be assigned before any method here runs, or the first access
 * throws UninitializedPropertyAccessException.
 */
class CheckoutViewModel2 : ViewModel() {

    // ### تعريف جميع المتغيرات المؤجلة (LateInit) ###

    lateinit var repository: OrderRepository         // للتعامل مع البيانات والشبكة
    lateinit var paymentMethodResponse: MutableLiveData<Any?>       // لطرق الدفع (Payment Methods)
    lateinit var result: MutableLiveData<Any?>       // لإنشاء الطلب (Order ID)
    lateinit var details: MutableLiveData<Any?>      // لحفظ تفاصيل الطلب
    lateinit var status: MutableLiveData<Any?>       // يمثل يوزر بروفايل

    // ### 1. دالة لإنشاء طلب جديد ###
    fun postOrder(tag: String, token: String, body: HashMap<String, Any>) : Job {
        // The returned Job lets the caller wait for or cancel the order creation; it is cancelled
        // automatically when this ViewModel is cleared.
        return viewModelScope.launch {
            // تنفيذ الطلب عبر Repository
            val request = CreateOrderRequest2(repository, tag, token, HashMap<String, Any?>(body))

            // Assigned inside viewModelScope, which runs on the main dispatcher, so setting value
            // directly is allowed here.
            result.value = runRequest(request)
        }
    }


    // ### 2. دالة لجلب تفاصيل الطلب ###
    fun getOrderDetails(orderId: String, details: GetOrderDetails) {
        viewModelScope.launch {
            // يتم جلب تفاصيل الطلب
            val requestDetails = OrderDetailsRequest(repository, orderId, details)

            // يتم استقبال اخر حالة للطلب
            this@CheckoutViewModel2.details.value = runRequest(requestDetails)
        }
    }

    /** Id of the order postOrder created, or 0 while there is none. */
    fun getLatestOrderId(): Long =
        ((result.value as? Resource.Success<*>)?.value as? CreateOrderResponse)?.id ?: 0L

    // ### 3. دالة لجلب طرق الدفع ###
    suspend fun fetchPaymentMethods(viewType: String) {

        // يتم جلب طرق الدفع
        val requestMethods = PaymentMethodsRequest(repository, viewType)

        // يتم استقبال النتيجة
        this.paymentMethodResponse.value = runRequest(requestMethods)
    }

    /**
     * Callers must invoke this on the main thread because LiveData.value is set directly.
     */
    suspend fun updateOrderStatus(userId: String, state: String) {

        // يتم جلب حالة اليوزر
        val statusRequest = UserProfileRequest(repository, userId, state)

        // يتم استقبال اخر حالة لليوزر ثم تفريغ القيمة
        this.status.value = runRequest(statusRequest)
        // Clearing right after setting means observers see the profile once and a later subscriber
        // receives null instead of a stale value.
        this.status.value = null
    }
}
