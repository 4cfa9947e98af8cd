/*
 * Supplies the default ViewModel provider factory of the activity that hosts a
 * CheckoutFieldEditorFragment.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider

internal class FragmentViewModelFactoryProvider(private val fragment: CheckoutFieldEditorFragment): () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
