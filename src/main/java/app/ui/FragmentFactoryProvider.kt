/*
 * Gives the hosting activity's default ViewModel factory on each call, for view models that the
 * cart fragment builds.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider

class FragmentFactoryProvider(own: app.ui.CartFragment) : () -> ViewModelProvider.Factory {
    private val t = own
    override fun invoke(): ViewModelProvider.Factory { return t.requireActivity().defaultViewModelProviderFactory }
}
