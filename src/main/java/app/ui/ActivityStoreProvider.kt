package app.ui

import ui.BookmarkFragment

/**
 * Supplies the host activity's view model store (kinds 0 and 2) or its default
 * view model creation extras (any other kind).
 */
class ActivityStoreProvider(
    private val fragment: BookmarkFragment,
    private val kind: Int,
) : () -> Any {
    /**
     * Kinds 0 and 2 give the same store, and every other kind gives creation extras.
     */
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
