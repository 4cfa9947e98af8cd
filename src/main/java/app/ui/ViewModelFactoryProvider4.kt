/*
 * Returns the host activity's default ViewModel factory, read each time this is invoked.
 */
package app.ui

import kotlin.jvm.functions.Function0

class ViewModelFactoryProvider4(private val fragment: HomeFragment) : Function0<Any> {
    override fun invoke(): Any {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
