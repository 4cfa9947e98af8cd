/*
 * Returns the hosting activity's ViewModel store when kind is 0, and its default creation extras
 * for any other kind.
 */
package app.ui

class ActivityStoreProvider12(private val owner: CouponApplyFragment, private val kind: Int) :
    () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return owner.requireActivity().viewModelStore
            }

            else ->
                return owner.requireActivity().defaultViewModelCreationExtras
        }
    }
}
