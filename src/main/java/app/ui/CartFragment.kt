package app.ui

import android.content.Context
import android.app.Application
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentCartBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.models.asyncDashboard.Value
import app.obrilix.android.network.models.cart.CartProductItem
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.network.models.rewards.RewardsData
import app.obrilix.android.network.models.settings.SettingsData
import app.obrilix.android.dao.SwitchLambda
import app.obrilix.android.ui.activities.HomeActivity
import app.theme.ShopUtils
import app.theme.ThemeColors
import app.viewmodels.CartStateHolder
import app.viewmodels.CartViewModel2
import app.viewmodels.LoginViewModel
import app.viewmodels.RewardPointsViewModel
import app.viewmodels.loadCart
import api.requests.MainRepository
import base.BaseFragment
import com.obvomex.baselibrary.button.AMSButtonComposeValue
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.AMSViewUtils
import product.adapter.AppliedCouponsAdapter
import product.adapter.CartAdapter
import java.math.BigDecimal
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * The cart: the lines stored in ApiData, coupons, reward points, totals and the way to checkout.
 * The cart, coupon and points state is shared with the coupon, rewards and checkout screens.
 */
class CartFragment : BaseFragment<CartViewModel2, FragmentCartBinding, MainRepository>(), AMSTitleBarListener {

    var cartProducts: ArrayList<CartProductItem> = ArrayList()
    lateinit var defaultData: DefaultData
    var settingsData: SettingsData? = null
    lateinit var appliedAdapter: AppliedCouponsAdapter
    /** Set while a checkout waits for the cart to be verified. */
    var hasLoaded = false
    var couponApplied = false
    var couponsEnabled = false
    var rewardPoints = 0.0
    var shippingSelected = false
    var primaryColor: Color = AMSThemeColorUtils.getCartPrimaryColor()
    var backgroundColor: Color = AMSThemeColorUtils.getDefaultBackgroundColor()

    @get:JvmName("cartViewModelValue")
    val cartViewModel: RewardPointsViewModel by activityViewModels()
    @get:JvmName("userViewModelLazy")
    val userViewModel: Lazy<LoginViewModel> = activityViewModels()
    private val cartStateHolder: CartStateHolder by activityViewModels()

    fun getCartViewModel(): RewardPointsViewModel = cartViewModel

    fun getUserViewModel(): Lazy<LoginViewModel> = userViewModel

    companion object {
        /**
         * Points a product earns: its price times the store's earn ratio ("points:amount"), rounded
         * as the store says; a points value stored on the product wins.
         */
        @JvmStatic
        fun calculateProductPoints(product: Value, rewards: RewardsData): Int {
            product.meta_data?.firstOrNull { it.key == "_wc_points_earned" }?.value?.toString()?.toDoubleOrNull()?.let { return it.toInt() }
            val price = (if (product.on_sale) product.sale_price else product.price)?.toDoubleOrNull()
                ?: product.price?.toDoubleOrNull() ?: 0.0
            val ratio = rewards.wc_points_rewards_earn_points_ratio?.split(":") ?: return 0
            val points = ratio.getOrNull(0)?.toDoubleOrNull() ?: return 0
            val amount = ratio.getOrNull(1)?.toDoubleOrNull()?.takeIf { it > 0 } ?: return 0
            val earned = price * points / amount
            return when (rewards.wc_points_rewards_earn_points_rounding) {
                "ceil" -> ceil(earned).toInt()
                "floor" -> floor(earned).toInt()
                else -> earned.roundToInt()
            }
        }
    }

    override fun getViewModelClass() = CartViewModel2::class.java

    override fun getApplication2(): Application = requireActivity().application

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentCartBinding.inflate(inflater, container, false)

    override fun getRepository() = MainRepository(remoteDataSource.buildApi(ApiInterface::class.java))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        defaultData = ApiData.getInstance().getDefaultData(requireContext())
        settingsData = ApiData.getInstance().getSettingsData(requireContext())
        val settings = settingsData ?: SettingsData()
        couponsEnabled = settings.firstOrNull { it.id == "woocommerce_enable_coupons" }?.value == "yes"

        binding.amsTitleBar.setTitleBarListener(this)
        binding.amsTitleBar.setTitleBarHeading(getString(R.string.cart))
        binding.amsTitleBar.setLeftButton(
            if (arguments?.getBoolean("fromBottom") == true) AMSTitleBar.LeftButtonType.NONE else AMSTitleBar.LeftButtonType.BACK
        )
        CartCallback(this, 17).invoke(true)

        // Headings pass through the language model first.
        AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.cart), CartCallback(this, 0))
        AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.rewards), CartCallback(this, 1))
        AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.apply_coupon), CartCallback(this, 6))
        AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.subtotal), CartCallback(this, 7))
        AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.rewards), CartCallback(this, 8))
        AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.discount), CartCallback(this, 9))
        AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.tax), CartCallback(this, 10))
        AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.total), CartCallback(this, 11))

        binding.cvApplyCoupon.visibility = if (couponsEnabled) View.VISIBLE else View.GONE
        binding.cvApplyCoupon.setOnClickListener(CartClickListener(this, settings, 1))
        binding.ivCouponDiscount.setOnClickListener(CartClickListener(this, settings, 0))
        binding.cvRedeemRewards.setOnClickListener(ClickHandler2(this, 1))
        binding.cvRedeemRewards1.setOnClickListener(ClickHandler2(this, 2))
        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = false
            reloadCart()
        }

        val enableLogin = defaultData.theme?.app_settings?.general_settings?.disable_login_signup_module != 1 &&
            defaultData.account_settings?.firstOrNull { it.id == "woocommerce_enable_guest_checkout" }?.value != "yes"
        binding.btnCheckout.createButtonView(AMSButtonComposeValue().apply { buttonText = getString(R.string.checkout) })
        binding.btnCheckout.setOnClickListener {
            CheckoutClickHandler(ThemeColors.offlineModeEnabled && !ShopUtils.isNetworkAvailable(requireContext()), this, binding.btnCheckout, enableLogin, settingsData).invoke(it)
        }

        viewModel.cartResult.observe(viewLifecycleOwner) { CartCallback(this, 5).invoke(it) }
        // The store's points settings (Resource<RewardsData>) give the points the cart earns.
        viewModel.loading.observe(viewLifecycleOwner) { CartCallback(this, 2).invoke(it) }
        cartViewModel.redeemLiveData.observe(viewLifecycleOwner) { SwitchLambda(16, this, settings).invoke(it) }
        cartViewModel.updatedItemId.observe(viewLifecycleOwner) { CartCallback(this, 16).invoke(true) }
        cartStateHolder.refreshTrigger.observe(viewLifecycleOwner) { CartCallback(this, 3).invoke(it) }
        cartStateHolder.cartItemCount.observe(viewLifecycleOwner) { CartCallback(this, 4).invoke(it) }

        reloadCart()
        binding.rvCartItems.scheduleLayoutAnimation()
    }

    /** Reads the stored cart again and redraws its rows, totals, coupons and points. */
    fun reloadCart() {
        cartProducts = ApiData.getInstance().getCartProducts(requireContext())
        setupCartList(false)
        showEmptyCart(cartProducts.isEmpty())
        // The applied-rewards card gone means the points were taken off again.
        if (binding.cvRedeemRewards1.visibility != View.VISIBLE && cartViewModel.pointsLoaded) cartViewModel.resetState()
        showAppliedRewards()
        couponsEnabledUpdate()
        updateTotals()
        updateRewardPoints()
        updateTitleBarCount()
    }

    fun setupCartList(animate: Boolean) {
        binding.rvCartItems.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCartItems.adapter = CartAdapter(
            requireContext(), cartProducts,
            CartItemActionLambda(this, AMSViewUtils.asHtmlString2(defaultData.currency_symbol), 0),
            CartCallback(this, 14)
        )
        if (animate) binding.rvCartItems.scheduleLayoutAnimation()
    }

    fun showEmptyCart(empty: Boolean) {
        binding.llEmptyCart.visibility = if (empty) View.VISIBLE else View.GONE
        binding.nestedScrollView.visibility = if (empty) View.GONE else View.VISIBLE
        binding.btnCheckout.visibility = if (empty) View.GONE else View.VISIBLE
    }

    fun removeCartItem(position: Int) {
        ApiData.getInstance().removeCartProduct(requireContext(), position)
        reloadCart()
        (activity as? HomeActivity)?.updateCartBadge()
    }

    /** Stores a line's new quantity; the list and totals follow the published id. */
    suspend fun updateCartItemQuantity(item: CartProductItem, quantity: Int) {
        CartQuantityUpdate(this, item, quantity).invoke()
    }

    private fun money(amount: Double): String = with(ShopUtils) {
        BigDecimal.valueOf(amount).toPlainString().formatPrice(settingsData, AMSViewUtils.asHtmlString2(defaultData.currency_symbol))
    }

    private fun labelAmount(text: CharSequence): Double = with(ShopUtils) {
        text.toString().replace("-", "").parsePrice(settingsData, AMSViewUtils.asHtmlString2(defaultData.currency_symbol))
    }

    /** Subtotal of the lines, less the coupon discount and redeemed points. */
    fun updateTotals() {
        val symbol = AMSViewUtils.asHtmlString2(defaultData.currency_symbol)
        var subtotal = BigDecimal.ZERO
        for (line in cartProducts) {
            val price = with(ShopUtils) { line.price.parsePrice(settingsData, symbol) }
            subtotal = subtotal.add(BigDecimal(price.toString()).multiply(BigDecimal(line.quantity.ifEmpty { "0" })))
        }
        binding.tvSubtotalAmount.text = Html.fromHtml(money(subtotal.toDouble()), Html.FROM_HTML_MODE_COMPACT)
        val coupon = if (binding.tvCouponDiscountAmount.visibility == View.VISIBLE) labelAmount(binding.tvCouponDiscountAmount.text) else 0.0
        val rewards = if (binding.cvRedeemRewards1.visibility == View.VISIBLE) labelAmount(binding.tvRewardsAmount.text) else 0.0
        val total = (subtotal.toDouble() - coupon - rewards).coerceAtLeast(0.0)
        binding.tvTotalAmount.text = Html.fromHtml(money(total), Html.FROM_HTML_MODE_COMPACT)
    }

    fun updateCartTotals() = updateTotals()

    /** Reward points need a signed-in customer and the store's points settings. */
    fun updateRewardPoints() {
        val loggedIn = requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).getBoolean("isLoggedIn", false)
        val rewardsUrl = defaultData.api_version_info?.api_ams_wc_get_pr_settings?.apiUrl
        val hasRewards = rewardsUrl != null
        binding.cvRedeemRewards.visibility = if (hasRewards && loggedIn && !cartViewModel.pointsLoaded) View.VISIBLE else View.GONE
        if (hasRewards && cartProducts.isNotEmpty()) {
            cartViewModel.loadRewards(requireContext())
            viewModel.viewModelScope.launch { loadCart(viewModel, rewardsUrl!!) }
        } else binding.tvRewardPoints.visibility = View.GONE
    }

    fun showPointsEarnedMessage() {
        if (rewardPoints <= 0.0) {
            binding.tvRewardPoints.visibility = View.GONE
            return
        }
        binding.tvRewardPoints.visibility = View.VISIBLE
        AMSLanguageUtils.downloadLanguageStaticModel("Complete your order and earn {${rewardPoints.toInt()}} points", CartCallback(this, 12))
    }

    /** Points redeemed on the rewards screen show as a discount line. */
    fun showAppliedRewards() {
        val applied = cartViewModel.pointsLoaded && cartViewModel.rewardPoints.appliedPoints > 0
        binding.cvRedeemRewards1.visibility = if (applied) View.VISIBLE else View.GONE
        if (applied) binding.tvRewardsAmount.text = Html.fromHtml("-" + money(cartViewModel.rewardPoints.rewardedPrice), Html.FROM_HTML_MODE_COMPACT)
    }

    /** The coupon card, or the applied coupons, when the store takes coupons. */
    fun couponsEnabledUpdate() {
        if (!couponsEnabled) {
            binding.cvApplyCoupon.visibility = View.GONE
            binding.rvAppliedCoupons.visibility = View.GONE
            return
        }
        SwitchLambda(16, this, settingsData ?: SettingsData()).invoke(cartViewModel.redeemLiveData.value ?: 0.0f)
        updateTotals()
    }

    fun updateTitleBarCount() {
        val count = ApiData.getInstance().getCartProducts(requireContext()).sumOf { it.quantity.toIntOrNull() ?: 0 }
        binding.amsTitleBar.setCartText("$count", if (count == 0) View.GONE else View.VISIBLE)
        (activity as? HomeActivity)?.updateCartBadge()
    }

    /** The cart is verified: the order information step follows. */
    fun onCheckoutClicked() {
        openFragment(AddressFragment().apply { arguments = Bundle().apply { putBoolean("from_cart_screen", true) } })
    }

    fun addFragment(fragment: Fragment) = openFragment(fragment)

    /** Back from the rewards or coupon screen: the points and coupons applied there show in the totals. */
    override fun onVisibleAgain() {
        super.onVisibleAgain()
        showAppliedRewards()
        couponsEnabledUpdate()
        updateRewardPoints()
    }

    /** Shown again (its tab selected, or the screen above it gone): the stored cart, which other screens change. */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) reloadCart()
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        setTitleBar(leftButton, this)
    }

    override fun onRightButtonClick(rightButton: AMSTitleBar.RightButtonType) {
        if (rightButton == AMSTitleBar.RightButtonType.WISH) openFragment(WishListFragment())
    }
}
