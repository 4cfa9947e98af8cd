package app.ui

/**
 * Provides the host activity's ViewModelStore or default creation extras for LoginFragment.
 *
 * kind 0, 2 = viewModelStore, any other = defaultViewModelCreationExtras
 */
class ActivityStoreOrExtrasProviderB(
    private val fragment: LoginFragment,
    private val kind: Int,
) : () -> Any {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so invoke
     * only after attachment.
     */
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
