/*
 * Returns, on each call, the hosting activity's ViewModelStore or its default creation extras,
 * chosen by mode.
 */
package app.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelSource2(
    val sessionFragment: CartFragment,
    val mode: Int,
) : Function0<Any> {
    override operator fun invoke(): Any {
        return when (this.mode) {
            // Modes 0, 2 and 4 give the store; all others give the extras.
            0, 2, 4 -> this.sessionFragment.requireActivity().viewModelStore
            else -> this.sessionFragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
