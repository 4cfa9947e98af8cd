/*
 * Runs the rewards screen. On view creation it reads the cached profile and default data, shows
 * the points balance in the title bar, requests reward settings, and observes the rewards and
 * discount results through RewardsFragmentCallback kinds 1 and 2. A redeem click checks the typed
 * points and, while the isRedeeming flag blocks repeat clicks, builds cart line items for an
 * effective-discount request. Companion helpers convert between points and money with a
 * "points:amount" ratio string. Error paths go through showErrorMessage, which hides the progress
 * bar.
 */
package app.ui

import app.viewmodels.discountEffective
import app.viewmodels.getSettings
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.activityViewModels
import app.obrilix.android.R
import base.BaseFragment
import base.BackPressedCallback
import app.obrilix.android.databinding.FragmentRewardsComposeBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.models.asyncDashboard.Attribute
import app.obrilix.android.network.models.rewards.EffectiveRewardsDiscountModel
import app.obrilix.android.network.models.rewards.RewardPointsDetails
import app.obrilix.android.network.models.rewards.RewardsData
import app.obrilix.android.ui.activities.HomeActivity
import base.BaseRepository
import app.observers.ObserverFunction
import app.theme.ShopUtils
import app.theme.roundToTwoDecimals
import app.viewmodels.RewardPointsViewModel
import app.viewmodels.RewardsViewModel
import api.requests.RewardsApiHolder
import com.obvomex.baselibrary.redeemRewards.AMSRedeemRewardsListener
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

class RewardsFragment : BaseFragment<RewardsViewModel, FragmentRewardsComposeBinding, RewardsApiHolder>(),
    AMSTitleBarListener, AMSRedeemRewardsListener {


    /**
     * Upper limit for redemption: onRedeemClick rejects any entry above it.
     */
    var maxRedeemablePoints: Int = 0
    var hasRewardsLoaded: Boolean = false
    var userId: Long = 0
    var rewardsData: RewardsData? = null
    var conversionRate: Double = 0.0
    var minimumPoints = 0.0
    /**
     * Blocks overlapping redeem requests. onRedeemClick returns early while it is true. Each
     * validation failure, and any exception caught in requestEffectiveDiscount, sets it back to
     * false.
     */
    var isRedeeming: Boolean = false
    var pointsDetails: RewardPointsDetails = RewardPointsDetails()
    val rewardPointsViewModel: RewardPointsViewModel by activityViewModels()
    var pendingNote = ""
    var pointsBalance: String = ""
    var lastRedeemInput: String = ""

    /**
     * Shows the progress bar, maps every cart item to a line-item map, and wraps the list with
     * userId and the points in an EffectiveRewardsDiscountModel. It then sends the model to the
     * endpoint taken from default data. Any exception, including a missing endpoint URL, hides the
     * progress bar, clears isRedeeming and shows a generic error.
     */
    fun requestEffectiveDiscount(points: String) {
        try {
            binding.progressBar.visibility = View.VISIBLE

            val cartItems = ApiData.instance.getCartProducts(requireContext())
            val productsList = cartItems.mapTo(ArrayList<HashMap<String, Any>>()) { item ->
                val prod = HashMap<String, Any>()

                val variation = HashMap<String, String>()
                // An id of 0 marks a simple product, whose product_id is then taken from
                // variationId.
                val isSimpleProduct = item.id == 0.toLong()

                // Only a non-simple item with a non-empty variationId sends variation_id and the
                // attribute_ keys built from its selected attributes.
                val hasCompleteVariation = !isSimpleProduct &&
                    !item.variationId.isNullOrEmpty()

                if (hasCompleteVariation) {
                    prod["variation_id"] = item.variationId ?: ""
                    prod["product_id"] = item.id.toString()
                    item.selectedAttributes.forEach { attr ->
                        val value = resolveOptionSlug(attr)
                        // The key falls back to the attribute name when the slug is empty. For
                        // example, slug "pa_color" with resolved option "red" gives
                        // attribute_pa_color = "red".
                        val slug = attr.slug.ifEmpty { attr.name.toString() }
                        variation["attribute_$slug"] = value
                    }
                } else {
                    prod["product_id"] = if (isSimpleProduct) {
                        item.variationId ?: ""
                    } else {
                        item.id.toString()
                    }
                }

                // When no selected attributes were added, the original product's default
                // attributes fill the variation instead. Each one is matched to a product
                // attribute by name or slug to get its slug, otherwise the lowercased default name
                // is used.
                if (variation.isEmpty()) {
                    item.originalProduct?.default_attributes?.forEach { def ->
                        val wooAttr = item.originalProduct?.attributes?.firstOrNull { a ->
                            a.name.toString() == def.name || a.slug == def.name
                        }
                        val slug = wooAttr?.slug ?: def.name.lowercase()
                        variation["attribute_$slug"] = def.option.lowercase()
                    }
                }

                // The variation key is sent only when at least one attribute was collected.
                if (variation.isNotEmpty()) {
                    prod["variation"] = variation
                }

                // A quantity that does not parse as an integer is sent as 1.
                prod["quantity"] = item.quantity.toIntOrNull() ?: 1
                prod
            }

            // Non-numeric or out-of-range points become 0.
            val inputpoints = points.toIntOrNull() ?: 0
            val model = EffectiveRewardsDiscountModel(
                customer_id = userId,
                wc_points_rewards_discount_amount = inputpoints,
                line_items = productsList
            )

            val apiDoc = ApiData.instance.getDefaultData(requireContext()).api_version_info?.api_ams_wc_get_pr_effective_discount?.apiUrl

            // The !! throws when the endpoint URL is missing, and the catch below handles it.
            viewModel.discountEffective(apiDoc!!, model)

        } catch (e: Exception) {
            e.printStackTrace()
            binding.progressBar.visibility = View.GONE
            isRedeeming = false
            showErrorMessage(resources.getString(R.string.something_went_wrong))
        }
    }
    /**
     * Returns the shop-formatted price for the points with the currency symbol removed, or an
     * empty string when the amount is not positive. The currency symbol is only dereferenced on
     * the positive branch.
     */
    fun pointsToFormattedPrice(points: Int, ratioStr: String?): String {
        val settings = ApiData.instance.getSettingsData(requireContext())
        val currencyCode = ApiData.instance.getDefaultData(requireContext()).currency_symbol
        val rawAmount = pointsToAmount(points, ratioStr)
        val cleanPrice = if (rawAmount > 0) {
            ShopUtils.formatPrice(rawAmount.toString(), settings, currencyCode).replace(currencyCode!!, "")
        } else ""
        return cleanPrice
    }
    companion object {
        // The ratio string has the form "points:amount"
        fun pointsToAmount(points: Int, ratioStr: String?): Double {
            if (points <= 0 || ratioStr.isNullOrEmpty()) return 0.0
            return try {
                val parts = ratioStr.split(":")
                val points1 = parts[0].toFloat().roundToTwoDecimals()
                val money1 = parts[1].toFloat().roundToTwoDecimals()
                if (points1 == 0f) 0.0 else (points / points1 * money1).toDouble()
            } catch (e: Exception) {
                e.printStackTrace(); 0.0
            }
        }

        /**
         * Inverse of pointsToAmount, returning the points as a decimal string. With "100:5" and
         * amount 2.0 it returns "40.0". Only a null ratio returns an empty string. Parsing is not
         * wrapped in a try, so a malformed ratio throws to the caller.
         */
        fun amountToPoints(ratioStr: String?, amount: Double): String {
            if (ratioStr == null) return ""
            val parts = ratioStr.split(":")
            val points1 = parts[0].toFloat().roundToTwoDecimals()
            val money1 = parts[1].toFloat().roundToTwoDecimals()
            return (amount / money1 * points1).toString()
        }

        /**
         * Finds the selected option's index among the display options, ignoring case, and returns
         * the slug at that index when one exists and is non-empty. Otherwise it returns the
         * lowercased display name, or an empty string when no option is selected. Options
         * ["Red","Blue"] with slugs ["red","dark-blue"] and option "blue" give "dark-blue".
         */
        fun resolveOptionSlug(attr: Attribute): String {
            val optionDisplayName = attr.option ?: return ""
            val allOptions = attr.options ?: emptyList()
            val allSlugs = attr.options_slugs ?: emptyList()
            val index = allOptions.indexOfFirst { it.equals(optionDisplayName, ignoreCase = true) }
            return if (index >= 0 && index < allSlugs.size && allSlugs[index].isNotEmpty()) allSlugs[index]
            else optionDisplayName.lowercase()
        }
    }

    fun showErrorMessage(message: String) {
        binding.progressBar.visibility = View.GONE

        // The message goes through the language utility with callback kind 3, not straight to the
        // view.
        AMSLanguageUtils.downloadLanguageModel(
            message,
            RewardsFragmentCallback(this, 3)
        )
    }

    /**
     * An empty input, a value that does not fit in Int, or a formatting failure each give an empty
     * string. A null rewardsData means a null ratio, so the result is also empty.
     */
    override fun getPointsToPrice(points: String): String {
        var pointinprice = ""
        if (points.isNotEmpty()) {
            try {
                val ratioStr =
                    rewardsData?.wc_points_rewards_redeem_points_ratio
                pointinprice = pointsToFormattedPrice(points.toInt(), ratioStr)
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
        }
        return pointinprice
    }

    override fun getApplication2(): Application {
        return requireActivity().application
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRewardsComposeBinding = FragmentRewardsComposeBinding.inflate(inflater, container, false)

    override fun getRepository(): BaseRepository = RewardsApiHolder(remoteDataSource.buildApi(ApiInterface::class.java))

    override fun getViewModelClass(): Class<RewardsViewModel> = RewardsViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so it is removed when the fragment is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressedCallback(this, 14)
        )
    }


    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        this.setTitleBar(leftButton, this)
    }

    /**
     * Hides the keyboard first, then checks login and the isRedeeming guard. The input is
     * validated in order: digits only, non-empty, at most maxRedeemablePoints, not "0", and at
     * least minimumPoints. Only input that passes all checks reaches requestEffectiveDiscount.
     */
    override fun onRedeemClick(points: String) {
        val v = view
        if (v != null) {
            val activity = activity
            if (activity != null) {
                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }
        if (!ensureLoggedIn(requireContext(), this)) return
        if (isRedeeming) return
        isRedeeming = true
        // TextUtils.isDigitsOnly returns true for an empty string, so the empty case is checked
        // inside this branch. Signs or decimal points fall to the "Please enter digits" branch.
        if (TextUtils.isDigitsOnly(points)) {
            if (points.isEmpty()) {
                isRedeeming = false
                showErrorMessage("Please enter your reward points")
            } else {
                try {
                    // Input beyond the Int range makes toInt throw NumberFormatException, which
                    // leads to "Please enter a smaller number".
                    if (points.toInt() > maxRedeemablePoints) {
                        isRedeeming = false
                        var message =
                            resources.getString(R.string.amount_more_than_remaining_balance) + " " + maxRedeemablePoints
                        val wcMaxDiscount: String? =
                            rewardsData?.wc_points_rewards_cart_max_discount
                        // When a cart max discount is set, the message shows its points equivalent
                        // instead. For example, "2.5" with ratio "100:5" becomes 2.50 → 2.5 / 5 *
                        // 100 = "50.0". A non-numeric max discount throws NumberFormatException
                        // and hits the same catch.
                        wcMaxDiscount?.let {
                            val formatted =
                                String.format(Locale.ENGLISH, "%.2f", wcMaxDiscount.toFloat()).toFloat().toDouble()
                            val maxPoints =
                                amountToPoints(rewardsData?.wc_points_rewards_redeem_points_ratio, formatted)
                            message =
                                resources.getString(R.string.amount_more_than_remaining_balance) + " " + maxPoints
                        }
                        showErrorMessage(message)
                    } else if (points == "0") {
                        isRedeeming = false
                        showErrorMessage("Please enter your reward points")
                    } else {
                        if (points.toDouble() < minimumPoints) {
                            isRedeeming = false
                            showErrorMessage("You haven't met the minimum points to redeem")
                        } else {
                            // isRedeeming stays true on this path, since this method does not
                            // clear it after the request is sent.
                            requestEffectiveDiscount(points)
                        }
                    }
                } catch (e: NumberFormatException) {
                    isRedeeming = false
                    showErrorMessage("Please enter a smaller number")
                }
            }
        } else {
            isRedeeming = false
            showErrorMessage("Please enter digits")
        }

        // Recorded on every path that gets past the login and isRedeeming checks, whether the
        // input was valid or not.
        lastRedeemInput = points
    }

    override fun onResume() {
        // Requires the host to be a HomeActivity. The cast throws otherwise.
        super.onResume()
        (requireActivity() as HomeActivity).onChildFragmentResumed()
    }

    override fun onStop() {
        super.onStop()
        (requireActivity() as HomeActivity).updateBottomBarVisibility()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val specificCCData = ApiData.instance.getDefaultData(requireContext())
        val userData = ApiData.instance.getUserProfileData(requireContext())
        // Falls back to 0 when no profile is cached. The value is sent as customer_id in discount
        // requests.
        userId = userData?.id ?: 0
        resources.getString(R.string.description)
        binding.amsTitleBar.setRightButton(AMSTitleBar.RightButtonType.OTHER_TEXT)

        val titleMsg = getString(R.string.title_rewards)
        // The title text goes through the language utility with callback kind 0.
        AMSLanguageUtils.downloadLanguageModel(
            titleMsg,
            RewardsFragmentCallback(this, 0)
        )
        binding.rewardsRoot.setBackgroundColor(AMSThemeColorUtils.getDefaultBackgroundColor().toArgb())

        pointsBalance = userData?.ams_rewards_points_balance.toString()

        // An empty or "0" balance shows "0points". Any other value is shown with "points" appended
        // directly.
        if (pointsBalance.isEmpty() || pointsBalance == "0") {
            binding.amsTitleBar.setOtherText("0points")
        } else {
            binding.amsTitleBar.setOtherText("$pointsBalance" + "points")
        }
        binding.cvRedeemRewards.setListener(this)
        binding.amsTitleBar.setTitleBarListener(this)
        // The !! throws if the settings endpoint URL is missing from default data.
        viewModel.getSettings(specificCCData.api_version_info?.api_ams_wc_get_pr_settings?.apiUrl!!)
        // The progress bar is shown before the observers are attached, and the error paths hide it
        // again.
        binding.progressBar.visibility = View.VISIBLE
        // Both observers use viewLifecycleOwner, so they stop receiving updates when the view is
        // destroyed. Rewards results go to callback kind 1 and discount results to kind 2.
        viewModel.rewards.observe(
            viewLifecycleOwner,
            ObserverFunction(
                RewardsFragmentCallback(this, 1), 24)
        )
        viewModel.discount.observe(
            viewLifecycleOwner,
            ObserverFunction(
                RewardsFragmentCallback(this, 2), 24))

    }
}
