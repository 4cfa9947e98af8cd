/*
 * Lazily returns the host activity's default ViewModelProvider factory for a BookmarkFragment.
 */
package app.ui

import ui.BookmarkFragment

import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(
    private val fragment: BookmarkFragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
