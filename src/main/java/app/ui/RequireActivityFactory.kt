package app.ui

import ui.BookmarkFragment

import androidx.lifecycle.ViewModelProvider

/** Supplies the host activity's default ViewModel factory. */
class RequireActivityFactory(
    val fragment: BookmarkFragment
) : () -> ViewModelProvider.Factory {

    /**
     * Throws if the fragment is not attached to an activity when this runs.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
