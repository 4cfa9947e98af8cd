package app.viewmodels

import androidx.lifecycle.viewModelScope
import app.obrilix.android.network.models.rewards.EffectiveRewardsDiscountModel
import kotlinx.coroutines.launch
import api.requests.EffectiveDiscountCall
import util.execute

/**
 * The parameter named discount shadows the property, so the property is reached through
 * this@discountEffective.
 */
fun RewardsViewModel.discountEffective(coupon: String, discount: EffectiveRewardsDiscountModel) {
    viewModelScope.launch {
        // Without the label this would assign into the model argument's value, not the LiveData.
        this@discountEffective.discount.value = execute(
            EffectiveDiscountCall(
                repository,
                coupon,
                discount
            )
        )
    }
}
