/*
 * Supplies a product-details fragment with its host activity's ViewModel store or default creation
 * extras, chosen by a fixed index.
 */
package app.ui

internal class ActivityViewModelAccessor(
    private val fragment: ProductDetailsFragment,
    private val index: Int
) : () -> Any {
    /**
     * Indexes 0, 2 and 4 yield the store; 1, 3 and any other index, negative included, yield the
     * extras, all read from the activity at call time.
     */
    override fun invoke(): Any = when (index) {
        0 -> fragment.requireActivity().viewModelStore  // viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras  // extras
        2 -> fragment.requireActivity().viewModelStore  // viewModelStore
        3 -> fragment.requireActivity().defaultViewModelCreationExtras  // extras
        4 -> fragment.requireActivity().viewModelStore  // viewModelStore
        else -> fragment.requireActivity().defaultViewModelCreationExtras  // extras
    }
}
