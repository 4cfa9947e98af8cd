/*
 * Returns the host activity's ViewModel store when index is 0, and its default creation extras
 * otherwise.
 */
package app.ui

class ActivityStoreProvider6(
    private val fragment: EditProfileFragment,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
