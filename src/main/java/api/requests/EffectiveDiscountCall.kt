/*
 * Requests the discounts that apply to one cart: each invoke sends cartId, default headers and the
 * EffectiveRewardsDiscountModel, and returns the nullable discount list the API gives back.
 */
package api.requests

import app.obrilix.android.network.models.rewards.RewardDiscountModel

import app.obrilix.android.network.models.rewards.EffectiveRewardsDiscountModel

class EffectiveDiscountCall(
    private val repository: RewardsApiHolder,
    private val cartId: String,
    private val discountModel: EffectiveRewardsDiscountModel,
) : suspend () -> List<RewardDiscountModel>? {
    override suspend fun invoke() =
        repository.api.getEffectiveDiscount(cartId, repository.buildHeaders(), discountModel)
}
