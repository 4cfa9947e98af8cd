package api.requests

class CheckCouponCall(
    private val repository: CouponApiHolder,
    private val couponCode: String,
)  {
    /**
     * The coupon code is passed as given, with no trimming or validation.
     */
    suspend operator fun invoke() =
        repository.api.checkCoupon(couponCode, repository.buildHeaders())
}
