package adapters

/** What a tap on a coupon of the coupon list does to it. */
enum class CouponAction { Applied, Remove, UnApplied, Unremove, toggle, Clear }
