/*
 * Supplies HomeFragment's host activity's default ViewModel factory; requireActivity throws if it
 * is called while the fragment is detached.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider

class FragmentFactoryProvider2(private val owner: HomeFragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = owner.requireActivity().defaultViewModelProviderFactory
}
