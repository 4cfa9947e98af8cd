/*
 * Dispatches on kind to one of several callbacks for the rewards screen: setting the title bar
 * heading, handling the rewards-settings response, handling the redeem-points response, and
 * showing messages. Kind 1 reads the user's points balance and works out the minimum redeemable
 * points from the cart minimum discount and the "points:price" ratio. It then configures and
 * builds the redeem-rewards view. Kind 2 derives a discount and applied points, with fallbacks to
 * the user's last input, and stores them on the fragment, the shared view model and
 * ShopUtils.themeName before navigating back. Error paths hand a message to AMSLanguageUtils
 * together with a new instance of this class at kind 4, 5, 6 or 7, so the resulting string comes
 * back here to be shown.
 */
package app.ui

import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentRewardsComposeBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.rewards.RewardDiscountModel
import app.obrilix.android.network.models.rewards.RewardPointsDetails
import app.obrilix.android.network.models.rewards.RewardsData
import app.theme.ThemeColors
import app.theme.ShopUtils
import app.theme.roundToTwoDecimals

import com.obvomex.baselibrary.redeemRewards.AMSRedeemRewardsValue
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSViewUtils

import io.sentry.android.core.SentryLogcatAdapter

import java.util.Locale

import android.view.View
import android.widget.Toast

/**
 * Callbacks used by RewardsFragment; [kind] selects which one runs.
 */
class RewardsFragmentCallback(private val fragment: RewardsFragment, private val kind: Int) : (Any?) -> Unit {
    /**
     * p1 is cast to the type each kind expects, so passing the wrong type for a kind throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (fragment.binding as FragmentRewardsComposeBinding).amsTitleBar.setTitleBarHeading(p1 as String)
            1 -> {
                // The generic argument is not checked at runtime; only the later is-checks on
                // Success and Failure distinguish outcomes.
                val result = p1 as Resource<RewardsData?>
                (fragment.binding as FragmentRewardsComposeBinding).progressBar.visibility = View.GONE
                if (result is Resource.Success) {
                    fragment.rewardsData = result.value
                    val profile = ApiData.getInstance().getUserProfileData(fragment.requireContext())!!
                    fragment.maxRedeemablePoints = profile.ams_rewards_points_balance

                    val pointsBalance = fragment.maxRedeemablePoints
                    // Once points have been applied, only the remainder can still be redeemed,
                    // e.g. a balance of 500 with 120 applied leaves 380.
                    if (fragment.hasRewardsLoaded) fragment.maxRedeemablePoints = pointsBalance - fragment.pointsDetails.appliedPoints
                    fragment.userId = profile.id

                    // A zero balance routes its message through kind 7, which falls to the else
                    // branch and calls showErrorMessage.
                    if (fragment.maxRedeemablePoints == 0) {
                        AMSLanguageUtils.downloadLanguageModel("No Rewards Points", RewardsFragmentCallback(fragment,7))
                    } else if (fragment.rewardsData?.wc_points_rewards_partial_redemption_enabled != "yes") {
                        val minRedeemableAmount = fragment.rewardsData?.wc_points_rewards_cart_min_discount?.takeIf { it.isNotEmpty() }?.let { discountString ->
                            val minRewardPrice = String.format(Locale.ENGLISH, "%.2f", discountString.toFloat()).toFloat()
                            // The ratio is split on ":" into points and price; a ratio without a
                            // colon makes get(1) throw.
                            val ratio = fragment.rewardsData?.wc_points_rewards_redeem_points_ratio?.takeIf { it.isNotEmpty() }?.split(":")
                            val redeemPoints = ratio?.get(0)?.toFloat()?.roundToTwoDecimals() ?: 0.0f
                            val rewardedPrice = ratio?.get(1)?.toFloat()?.roundToTwoDecimals() ?: 0.0f
                            // Worked example: minimum discount "5" and ratio "10:1" give 5.0 / 1.0
                            // * 10 = 50 points, and adding 0.5 before toInt rounds to nearest.
                            val rewards = minRewardPrice.toDouble() / rewardedPrice * redeemPoints
                            (rewards + 0.5).toInt()
                        } ?: 0

                        if (fragment.maxRedeemablePoints < minRedeemableAmount) {
                            fragment.showErrorMessage("No reward points")
                        }
                    }

                    // pendingNote keeps the minimum points as text from amountToPoints, and
                    // minimumPoints is the same value as a Double, falling back to 1.0 when that
                    // text is empty.
                    fragment.rewardsData?.wc_points_rewards_cart_min_discount?.takeIf { it.isNotEmpty() }?.let { discountString ->
                        val minRewardPrice = String.format(Locale.ENGLISH, "%.2f", discountString.toFloat()).toFloat()
                        val points = RewardsFragment.amountToPoints(fragment.rewardsData?.wc_points_rewards_redeem_points_ratio, minRewardPrice.toDouble())
                        fragment.pendingNote = points
                        fragment.minimumPoints = if (points.isNotEmpty()) points.toDouble() else 1.0
                    } ?: run {
                        fragment.pendingNote = "1"
                        fragment.minimumPoints = 1.0
                    }

                    fragment.getString(R.string.minPointsText)
                    val defaultData = ApiData.getInstance().getDefaultData(fragment.requireContext())
                    val redeemRewardsView = (fragment.binding as FragmentRewardsComposeBinding).cvRedeemRewards
                    val redeemRewardsValue = AMSRedeemRewardsValue().apply {
                        setButtonColorObject(ThemeColors.getButtonBackgroundColor())
                        ThemeColors.getButtonTextColor().colorList?.takeIf { it.isNotEmpty() }?.let { setButtonTextColorObject(it.first()) }
                        setPrimaryTextColorObject(ThemeColors.createSolidColorModel("#a1a1a1","1").colorList!![0])
                        setSecondaryTextColorObject(ThemeColors.createSolidColorModel("#a1a1a1","1").colorList!![0])
                        // Only the integer part is shown, so "50.0" becomes "50".
                        setMinimumPoints(fragment.pendingNote.substringBefore("."))
                        setMinimumPointsText(fragment.resources.getString(R.string.minPointsText))
                        setCurrencySymbol(AMSViewUtils.asHtmlString2(defaultData.currency_symbol))
                        setTotalPoints(fragment.pointsBalance)
                        setMaximumPointsError(fragment.getString(R.string.maximumPointsError))
                        // When the view model holds no applied points, ShopUtils.themeName is
                        // shown; kind 2 writes the redeemed points into it.
                        setPointsApplied(if (fragment.rewardPointsViewModel.pointsLoaded) fragment.rewardPointsViewModel.rewardPoints.appliedPoints.toString() else ShopUtils.themeName)
                    }
                    // Restores a previous redemption from the view model onto the fragment after
                    // the view config has read it.
                    if (fragment.rewardPointsViewModel.pointsLoaded) {
                        fragment.hasRewardsLoaded = true
                        fragment.pointsDetails = fragment.rewardPointsViewModel.rewardPoints
                        fragment.conversionRate = fragment.pointsDetails.rewardedPrice
                    }
                    redeemRewardsView.createRedeemRewards(redeemRewardsValue)
                } else {
                    // A non-success response is reported through kind 6, which shows a toast, and
                    // is also logged to Sentry.
                    AMSLanguageUtils.downloadLanguageStaticModel(fragment.getString(R.string.txt_something_went_wrong), RewardsFragmentCallback(fragment,6))
                    SentryLogcatAdapter.e(RewardsFragment::class.java.name,"Error in rewards API")
                }
            }
            2 -> {
                val result = p1 as Resource<List<RewardDiscountModel>>
                (fragment.binding as FragmentRewardsComposeBinding).progressBar.visibility = View.GONE
                if (result is Resource.Success) {
                    // An empty list means the server returned no discount, so redemption ends with
                    // an error.
                    if (result.value.isEmpty()) {
                        fragment.isRedeeming = false
                        fragment.showErrorMessage("Unable to apply reward points")
                    } else {
                        val item = result.value[0]
                        var discountAmount = item.effective_discount_value ?: 0.0
                        // Points come first from the server's points_redeemed when positive, then
                        // from the user's last input, and otherwise 0.
                        var appliedPoints = item.points_redeemed?.toInt()?.takeIf { it > 0 } ?: fragment.lastRedeemInput?.toIntOrNull() ?: 0
                        // With no positive discount from the server, the amount is recomputed
                        // locally from the last input and the configured ratio.
                        if (discountAmount <= 0.0) {
                            discountAmount = RewardsFragment.pointsToAmount(fragment.lastRedeemInput?.toIntOrNull() ?: 0, fragment.rewardsData?.wc_points_rewards_redeem_points_ratio)
                            if (appliedPoints <= 0) appliedPoints = fragment.lastRedeemInput?.toIntOrNull() ?: 0
                        }
                        // Both a positive amount and positive points are required. Otherwise
                        // isRedeeming is cleared so the user can try again.
                        if (discountAmount <= 0.0 || appliedPoints <= 0) {
                            fragment.isRedeeming = false
                            fragment.showErrorMessage("Unable to apply reward points")
                        } else {
                            fragment.conversionRate = discountAmount
                            fragment.hasRewardsLoaded = true
                            val redeemedPoints = item.points_redeemed
                            // Whole-number redeemed points drop the fraction: 120.0 becomes "120",
                            // while 120.5 stays "120.5". A null or non-positive value falls back
                            // to appliedPoints.
                            ShopUtils.themeName = if (redeemedPoints != null && redeemedPoints > 0.0) { if (redeemedPoints % 1.0 == 0.0) redeemedPoints.toInt().toString() else redeemedPoints.toString() } else appliedPoints.toString()
                            fragment.pointsDetails = RewardPointsDetails(appliedPoints, fragment.conversionRate, fragment.maxRedeemablePoints)
                            fragment.rewardPointsViewModel.rewardPoints = fragment.pointsDetails
                            fragment.rewardPointsViewModel.pointsLoaded = true
                            val localPointsDetails = fragment.pointsDetails
                            if (localPointsDetails.rewardedPrice > 0) {
                                if (ShopUtils.themeName.isEmpty() && localPointsDetails.appliedPoints > 0) ShopUtils.themeName = localPointsDetails.appliedPoints.toString()
                                // The discount is published as text through pointsTextLiveData for
                                // observers of the shared view model.
                                fragment.rewardPointsViewModel.pointsTextLiveData.value = localPointsDetails.rewardedPrice.toString()
                            } else {
                                fragment.rewardPointsViewModel.resetState()
                            }
                            // A successful redemption leaves the screen by dispatching a back
                            // press.
                            fragment.activity?.onBackPressedDispatcher?.onBackPressed()
                        }
                    }
                } else if (result is Resource.Failure) {
                    fragment.isRedeeming = false
                    // The server's error message is preferred over the generic string, and kind 4
                    // shows the result as a toast.
                    AMSLanguageUtils.downloadLanguageModel(result.errorBody?.message ?: fragment.resources.getString(R.string.txt_something_went_wrong), RewardsFragmentCallback(fragment,4))
                } else {
                    fragment.isRedeeming = false
                    AMSLanguageUtils.downloadLanguageStaticModel(fragment.getString(R.string.txt_something_went_wrong), RewardsFragmentCallback(fragment,5))
                }
            }
            // Kinds 3 to 6 toast only while the fragment is added, since requireContext throws
            // IllegalStateException when it is detached.
            3 -> if (fragment.isAdded) Toast.makeText(fragment.requireContext(), p1 as String, Toast.LENGTH_SHORT).show()
            4 -> if (fragment.isAdded) Toast.makeText(fragment.requireContext(), p1 as String, Toast.LENGTH_SHORT).show()
            5 -> if (fragment.isAdded) Toast.makeText(fragment.requireContext(), p1 as String, Toast.LENGTH_SHORT).show()
            6 -> if (fragment.isAdded) Toast.makeText(fragment.requireContext(), p1 as String, Toast.LENGTH_SHORT).show()
            else -> fragment.showErrorMessage(p1 as String)
        }
    }

}
