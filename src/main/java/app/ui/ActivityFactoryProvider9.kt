/*
 * Returns the default view-model factory of the RewardsFragment's host activity, resolved on each
 * call.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider9(private val fragment: RewardsFragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
