package app.ui

import androidx.fragment.app.Fragment

// kind 0 supplies the activity's view model store, any other kind its default creation extras
class ActivityStoreProvider11(private val owner: Fragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // Kind 0 gives the activity's view model store, so view models are shared across its
        // fragments.
        0 -> owner.requireActivity().viewModelStore
        else -> owner.requireActivity().defaultViewModelCreationExtras
    }
}
