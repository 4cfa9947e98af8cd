/*
 * Gives the hosting activity's default ViewModel factory on each call, resolving the activity
 * lazily when invoked.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider3(own: fragments.MyOrdersFragment) : () -> ViewModelProvider.Factory {
    private val t = own
    override fun invoke(): ViewModelProvider.Factory { return t.requireActivity().defaultViewModelProviderFactory }
}
