package viewmodels

/** State of the shipping screen's countries load. */
sealed class ShippingResult {
    data class Success(val data: Any?) : ShippingResult()
    data class Error(val msg: String?) : ShippingResult()
    object Loading : ShippingResult()
}
