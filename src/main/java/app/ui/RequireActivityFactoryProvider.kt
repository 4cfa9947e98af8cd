package app.ui

import androidx.lifecycle.ViewModelProvider

/** Supplies the host activity's default ViewModel factory. */
class RequireActivityFactoryProvider(
    val host: NewReviewFragmentNew
) : () -> ViewModelProvider.Factory {

    /**
     * Throws if the host is not attached to an activity when this runs.
     */
    override fun invoke(): ViewModelProvider.Factory =
        host.requireActivity().defaultViewModelProviderFactory
}
