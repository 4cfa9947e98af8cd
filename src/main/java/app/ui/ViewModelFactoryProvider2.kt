/*
 * Returns the host activity's default ViewModel factory; requireActivity throws once the fragment
 * is detached.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider2(@JvmField val fragment: WishListFragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
