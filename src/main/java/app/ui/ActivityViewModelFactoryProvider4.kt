/*
 * Returns the hosting activity's default ViewModel factory, read through requireActivity on every
 * call.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider4(private val owner: WishListFragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return owner.requireActivity().defaultViewModelProviderFactory
    }
}
