/*
 * Returns, per call, the hosting activity's ViewModel store when kind is 0, and its default
 * creation extras for any other kind.
 */
package app.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityStoreProvider5(own: app.ui.ProfileFragment, kind: Int) : () -> Any {
    private val t = own
    private val k = kind
    override fun invoke(): Any { when (k) {
        0 -> return t.requireActivity().viewModelStore
        else -> return t.requireActivity().defaultViewModelCreationExtras
    } }
}
