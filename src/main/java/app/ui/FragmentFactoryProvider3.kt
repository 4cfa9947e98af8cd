/*
 * Returns the host activity's default ViewModel factory for a ProductFilterFragment, so its view
 * models use the activity's factory.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider

class FragmentFactoryProvider3(private val fragment: ProductFilterFragment) : () -> ViewModelProvider.Factory? {

    override fun invoke(): ViewModelProvider.Factory? {
        val d = fragment
        return d.requireActivity().defaultViewModelProviderFactory
    }
}
