/*
 * Supplies the hosting activity's default ViewModel factory each time a fragment's view models ask
 * for one.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryGetter(val fragment: ProductListComposeFragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
