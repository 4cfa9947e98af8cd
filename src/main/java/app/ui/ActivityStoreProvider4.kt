/*
 * Returns one object from the fragment's host activity, chosen by kind.
 */
package app.ui

import fragments.MyOrdersFragment

// Supplies the host activity's ViewModel store or its creation extras
class ActivityStoreProvider4(
    val fragment: MyOrdersFragment,
    val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        // Kinds 0 and 2 give the ViewModel store; 1 and any other value give the creation extras.
        // requireActivity throws when the fragment is detached.
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
