/*
 * Returns the activity-level default ViewModel factory whenever invoked, resolved from the cart
 * fragment's host activity.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider

class FragmentFactoryProviderAlt(own: app.ui.CartFragment) : () -> ViewModelProvider.Factory {
    private val t = own
    override fun invoke(): ViewModelProvider.Factory { return t.requireActivity().defaultViewModelProviderFactory }
}
