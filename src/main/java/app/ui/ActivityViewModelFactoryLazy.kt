/*
 * Supplies, on each call, the default ViewModel factory of the activity that hosts the given
 * ProfileFragment.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryLazy(private val fragment: ProfileFragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
