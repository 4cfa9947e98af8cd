/*
 * Supplies, on each call, the default ViewModel factory of the activity that hosts the given
 * CartFragment.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: CartFragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
