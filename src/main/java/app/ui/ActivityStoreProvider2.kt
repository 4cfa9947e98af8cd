/*
 * Returns the host activity's view model store for index 0, otherwise its default view model
 * creation extras.
 */
package app.ui

class ActivityStoreProvider2(
    private val fragment: AddressFragment,
    private val index: Int
) : Function0<Any> {
    override fun invoke() = when (index) {
        0 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
