/*
 * Each call returns the host activity's view-model store for kind 0, otherwise its default
 * creation extras.
 */
package app.ui

import androidx.fragment.app.Fragment

class RequireActivityProvider(
    val fragment: Fragment,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
