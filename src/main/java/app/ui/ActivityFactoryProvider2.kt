/*
 * Lazily supplies the default ViewModel factory of the activity hosting the given bookmark
 * fragment.
 */
package app.ui

import ui.BookmarkFragment

import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider2(val bookmarkFragment: BookmarkFragment) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return bookmarkFragment.requireActivity().defaultViewModelProviderFactory
    }
}
