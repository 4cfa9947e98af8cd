/*
 * Supplies the host activity's ViewModelStore for kind 0 or 2, and its default creation extras for
 * any other kind.
 */
package app.ui

class ActivityViewModelSource(
    private val fragment: PostComposeListFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0,
        2,
            -> fragment.requireActivity().viewModelStore

        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
