package app.ui

import androidx.lifecycle.ViewModelProvider

/** Supplies the host activity's default ViewModel factory. */
class RequireActivityFactory(
    val fragment: BookmarksFragment
) : () -> ViewModelProvider.Factory {

    /**
     * Throws if the fragment is not attached to an activity when this runs.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
