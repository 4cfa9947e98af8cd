/*
 * Supplies the host activity's default view model factory; calling it before the fragment is
 * attached makes requireActivity throw.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider3(private val owner: ShippingDetailsFragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = owner.requireActivity().defaultViewModelProviderFactory
}
