/*
 * Returns the host activity's default ViewModel factory for an OrderDetailsFragment when invoked.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider

class ParentFactoryProvider(private val fragment: OrderDetailsFragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
