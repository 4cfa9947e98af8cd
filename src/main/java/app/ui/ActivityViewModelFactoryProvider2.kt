/*
 * When invoked, returns the default ViewModel factory of the activity hosting the given
 * post-detail fragment.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider2(val fragment: PostDetailFragment) : Function0<ViewModelProvider.Factory>{
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
