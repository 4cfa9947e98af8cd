/*
 * Returns either the host activity's ViewModelStore or its default creation extras, picked by
 * kind: 0 and 2 give the store, and any other value gives the extras.
 */
package app.ui

class ActivityStoreProvider10(
    private val fragment: AdditionalFieldFragment,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        val d = fragment
        return when (kind) {
    0 -> d.requireActivity().viewModelStore

    1 -> d.requireActivity().defaultViewModelCreationExtras

    2 -> d.requireActivity().viewModelStore
    else -> d.requireActivity().defaultViewModelCreationExtras
}
    }
}
