/*
 * Supplies the host activity's ViewModelStore when type is 0 and its default ViewModel creation
 * extras for any other type, returning either one as Any so a single class serves both lookups.
 */
package app.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provider for activity-scoped ViewModel store/creation extras in ShippingDetailsFragment.
 */
class ActivityViewModelProvider(
    val fragment: ShippingDetailsFragment,
    val type: Int
) : () -> Any {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so this must
     * only be invoked after attachment.
     */
    override operator fun invoke(): Any {
        return when (type) {
            0 -> {
                val viewModelStore: ViewModelStore = fragment.requireActivity().viewModelStore
                viewModelStore
            }
            else -> {
                val creationExtras: CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
                creationExtras
            }
        }
    }
}
