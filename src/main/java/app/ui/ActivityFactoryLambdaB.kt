/*
 * Returns the host activity's default ViewModel factory, read through the owning
 * CouponApplyFragment on each call.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider

class ActivityFactoryLambdaB(
    private val owner: CouponApplyFragment,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = owner.requireActivity().defaultViewModelProviderFactory
}
