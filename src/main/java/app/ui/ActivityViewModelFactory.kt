/*
 * Returns the host activity's default view-model factory on each call; requireActivity throws if
 * the fragment is detached.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory(
    private val fragment: AdditionalFieldFragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
