/*
 * Runs the shipping method step of checkout: a shimmer placeholder is shown first, then a Compose
 * list of methods whose click stores the chosen method and routes to a payment screen. Reward
 * state comes from a RewardPointsViewModel shared with the host activity; its observers reload the
 * reward list and patch the list's reward point fields. onViewCreated registers those observers
 * and this fragment as the list listener, then works out the cart total after coupons and redeemed
 * points and passes it to CartLoadHandler kind 2. onItemClicked later reads total to tell a free
 * order, which skips payment, from a paid one.
 */
package app.ui

import android.content.Context
import app.obrilix.android.ui.activities.HomeActivity

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.obrilix.android.network.models.rewards.GetRewardPointList
import app.obrilix.android.network.models.rewards.WorkspaceRewardHistory
import app.obrilix.android.network.models.rewards.WorkspaceRewards

import api.requests.ShippingRepository

import base.BaseFragment

import app.obrilix.android.databinding.FragmentShippingMethodBinding

import app.repository.BaseRepository

import com.obvomex.baselibrary.shipping.AMSShippingListComposeValue
import com.obvomex.baselibrary.shipping.AMSShippingListener
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.utils.AMSThemeColorUtils

class ShippingMethodFragment : BaseFragment<app.viewmodels.ShippingViewModel, app.obrilix.android.databinding.FragmentShippingMethodBinding, api.requests.ShippingRepository>(), com.obvomex.baselibrary.titlebar.AMSTitleBarListener,
    AMSShippingListener {

    /**
     * Scoped to the host activity, so reward state loaded or redeemed on an earlier screen of the
     * same activity is still there.
     */
    private val viewModel8: Lazy<app.viewmodels.RewardPointsViewModel> = activityViewModels<app.viewmodels.RewardPointsViewModel>()
    override fun getApplication2(): Application = requireActivity().application

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentShippingMethodBinding.inflate(inflater, container, false)

    /**
     * onItemClicked maps a clicked list item to its response by matching id against this list.
     */
    val methods: java.util.ArrayList<app.obrilix.android.network.models.shipping.ShippingMethodResponse> = java.util.ArrayList<app.obrilix.android.network.models.shipping.ShippingMethodResponse>()
    val items: java.util.ArrayList<Any> = java.util.ArrayList<Any>()
    val tempItems: java.util.ArrayList<Any> = java.util.ArrayList<Any>()
    var shipping: app.obrilix.android.network.models.userProfile.Shipping? = null
    /**
     * The base fragment gets the ShippingRepository here, built on the API interface from
     * remoteDataSource.
     */
    override fun getRepository(): BaseRepository {
        return ShippingRepository(remoteDataSource.buildApi(app.obrilix.android.network.ApiInterface::class.java))
    }

    /** The cart's total (CartLoadHandler kind 2): with free shipping, a zero total skips payment. */
    var total = 0f
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.amsTitleBar.setTitleBarListener(this)
        // The title's placeholder text goes through the language model; the result reaches the
        // title bar through TitleBarHeadingSetter kind 1.
        com.obvomex.baselibrary.utils.AMSLanguageUtils.downloadLanguageStaticModel(
            binding.amsTitleBar.resources.getString(app.obrilix.android.R.string.shipping_method_placeholder),
            TitleBarHeadingSetter(binding.amsTitleBar, 1)
        )


        binding.shippingRoot.setBackgroundColor(AMSThemeColorUtils.getDefaultBackgroundColor().toArgb())

        // Shimmer
        binding.shimmerView.visibility = View.VISIBLE
        // The placeholder cards render until something else hides shimmerView.
        binding.shimmerView.setContent {
            ShowShimmerView()
        }

        // A successful rewards response only triggers a reload of the reward list; failures are
        // ignored here.
        viewModel8.value.rewardsLiveData.observe(
            viewLifecycleOwner, Observer(fun(value: Any?) {
                val workspace = value as? WorkspaceRewards
                if (workspace?.success == true) {
                    viewModel8.value.getRewardsList()
                }
            })
        )


        // Unlike the rewards observer, a failed history response shows its message as an error
        // toast, which needs the host to be a HomeActivity.
        viewModel8.value.historyLiveData.observe(
            viewLifecycleOwner, Observer(fun(value: Any?) {
                val workspace = value as? WorkspaceRewardHistory
                if (workspace?.success == true) {

                    viewModel8.value.getRewardsList()
                } else {
                    (activity as HomeActivity).showToast(workspace?.message, "error")
                }
            })
        )

        // Only a non-empty list changes the screen; a null, wrongly typed or empty value leaves
        // the shipping list as it is.
        viewModel8.value.rewardsListLiveData.observe(viewLifecycleOwner, Observer(fun(value: Any?) {
                val tasks = value as? ArrayList<GetRewardPointList?>
            if (tasks?.isNotEmpty()==true){
                var bal =0
                var points =0
                // Guests keep bal and points at 0. For a logged-in user with balance 120, points
                // is the first list entry's monetary_value; a balance of 0 leaves points at 0.
                if (requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).getBoolean("isLoggedIn", false)) {

                    bal = app.obrilix.android.network.ApiData.getInstance().getUserProfileData(requireContext())?.ams_rewards_points_balance ?: 0
                    if (bal>0){
                        points = tasks[0]?.monetary_value?.toInt() ?: 0
                    }
                }
                (binding.shippingMethodsComposeView.getContent() as? AMSShippingListComposeValue)?.let { latestData ->
                    binding.shippingMethodsComposeView.setContent(latestData.copy(rewardPointsAvailable = bal, rewardPointsValue = points))

                }
            }
        }))

        binding.shippingMethodsComposeView.setListener(this)
        // The cart's total less its coupons and redeemed points, as the cart shows it.
        val settings = app.obrilix.android.network.ApiData.getInstance().getSettingsData(requireContext())
        val symbol = com.obvomex.baselibrary.utils.AMSViewUtils.asHtmlString2(app.obrilix.android.network.ApiData.getInstance().getDefaultData(requireContext()).currency_symbol)
        // Each line is parsed price times quantity; a quantity that isn't an integer counts as 0,
        // so that line adds nothing.
        val subtotal = app.obrilix.android.network.ApiData.getInstance().getCartProducts(requireContext())
            .sumOf { app.theme.ShopUtils.parsePrice(it.price, settings, symbol) * (it.quantity.toIntOrNull() ?: 0) }
        val points = if (viewModel8.value.pointsLoaded) viewModel8.value.rewardPoints.rewardedPrice else 0.0
        // Points count only once pointsLoaded is set. Example: subtotal 50, redeemed 5 and points
        // worth 10 give 35; subtotal 50, redeemed 5 and points 60 give -15, floored to 0.
        CartLoadHandler(this, 2).invoke((subtotal - (viewModel8.value.redeemLiveData.value ?: 0f) - points).coerceAtLeast(0.0).toFloat())
        // The cart lines and the applied coupons ask the store for the methods of the address.
        CartLoadHandler(this, 0).invoke(viewModel8.value.errorLiveData.value ?: ArrayList<Any>())
    }

    override fun getViewModelClass(): Class<app.viewmodels.ShippingViewModel> {
        return app.viewmodels.ShippingViewModel::class.java
    }

    var selectedMethod: app.obrilix.android.network.models.shipping.ShippingMethodResponse? = null

    /**
     * Of the methods whose id matches the item's id, the last one is kept.
     */
    override fun onItemClicked(item: AMSShippingListComposeValue) {


        for (method in methods) {
            if (item?.id == method.id) {
                selectedMethod = method
            }
        }

        // selectedMethod is null only when no id has ever matched; the checkout button then plays
        // fab_add as feedback and the screen doesn't change.
        if (selectedMethod == null) {
            val animationCartFAB = AnimationUtils.loadAnimation(requireContext(), app.obrilix.android.R.anim.fab_add)
            binding.btnCheckout.startAnimation(animationCartFAB)
        }
        else{

            app.obrilix.android.network.ApiData.getInstance().setShippingMethod(requireContext(), selectedMethod!!)
            // Both cost and tax must be non-null or this line throws. Example: cost 5 and tax 0.5
            // give 5.5, a paid order; total 0 with cost 0 and tax 0 opens PaymentsFragment with
            // order_status "processing".
            var costs = selectedMethod?.cost?.toFloat()!! + selectedMethod?.tax?.toFloat()!!
            if (total == 0f && costs == 0f) {
                val fragment = PaymentsFragment()
                val bundle = Bundle()
                bundle.putString("order_status","processing")
                fragment.arguments = bundle
                openFragment(fragment)
            } else {
                // Only a value of 1 opens the payment method picker; null or any other value opens
                // PaymentsFragment directly, with no order_status argument.
                var arePaymentsShowing =  app.theme.ThemeColors.defaultData?.theme?.app_settings?.checkout_settings?.show_payment_methods_screen_bool
                if (arePaymentsShowing==1){
                    openFragment(PaymentMethodFragment())
                } else openFragment(PaymentsFragment())
            }
        }


    }

    /**
     * Draws three placeholder cards, 165, 133 and 126 dp tall. Each card has 5 dp vertical and 16
     * dp inner padding, and a rounded bar fills what's left inside it.
     */
    @Composable
    fun ShowShimmerView() {
        val shimmerLines = androidx.compose.runtime.mutableStateListOf<Int>()
        shimmerLines.addAll(listOf(165, 133, 126))

        val shimmerLinesColor = AMSThemeColorUtils.getShimmerColor()
        val shimmerBackColor = AMSThemeColorUtils.getShimmerBackColor()
        val shimmerBackColorBox = AMSThemeColorUtils.getShimmerBackColorBox()

        Box(
            modifier = androidx.compose.ui.Modifier.background(shimmerBackColor)
        ) {
            androidx.compose.foundation.lazy.LazyColumn(
                modifier = androidx.compose.ui.Modifier.padding(androidx.compose.ui.unit.Dp(16f), androidx.compose.ui.unit.Dp(16f)),
                content = {
                    items(shimmerLines.size) { index ->
                        Box(
                            modifier = androidx.compose.ui.Modifier
                                .fillMaxWidth()
                                .height(shimmerLines[index].dp)
                                .padding(vertical = 5.dp)
                                .background(shimmerBackColorBox, RoundedCornerShape(25.dp))
                                .padding(16.dp)
                        ) {
                            Box(
                                modifier = androidx.compose.ui.Modifier
                                    .fillMaxSize()
                                    .background(shimmerLinesColor, RoundedCornerShape(8.dp))
                            )
                        }
                    }
                }
            )

        }
    }

    /**
     * The title bar's left button behaves like system back.
     */
    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * onInitialize shows the methods list and hides the no-internet image; onRelease does the
     * reverse.
     */
    override fun onInitialize() {
        binding.ivNoInternet.visibility = View.GONE
        binding.shippingMethodsComposeView.visibility = View.VISIBLE
    }

    override fun onRelease() {
        binding.ivNoInternet.visibility = View.VISIBLE
        binding.shippingMethodsComposeView.visibility = View.GONE
    }

}
