/*
 * Returns the hosting activity's default ViewModelProvider factory when invoked; calling it before
 * the fragment is attached throws.
 */
package app.ui

import fragments.MyOrdersFragment

import androidx.lifecycle.ViewModelProvider

class DefaultFactoryGetter2(
    val fragment: MyOrdersFragment,
) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
