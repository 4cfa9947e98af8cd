/*
 * Runs a coupon screen: the Apply button sends the trimmed code to CouponApplyHandler, and the
 * view model's result goes to a second CouponApplyHandler. applyCoupon decides, for each product
 * in appliedProducts, whether a coupon stays attached. It first adds the coupon by category and
 * product id, then removes it for exclusions, sale items, usage limits and email rules, so later
 * passes override earlier ones. removeCoupon undoes one coupon by position in couponCodes and
 * couponDescriptions, updates the activity-wide redeem total from couponAmounts, and strips the
 * coupon from all products. setupCouponsList and showCouponError fill the status row with success
 * or failure.
 */
package app.ui

import android.app.Application
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentApplyCouponBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.cart.CouponModelElement
import app.obrilix.android.network.models.cart.CouponsAppliedProduct
import app.obrilix.android.ui.activities.HomeActivity

import app.viewmodels.RewardPointsViewModel
import app.viewmodels.SingleValueViewModel
import api.requests.CouponApiHolder
import data.BaseRepository
import product.adapter.CouponAdapter
import app.ui.CartCouponListener
import adapters.CouponAction
import base.BaseFragment

import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.AMSViewUtils

import java.util.Locale

class CouponApplyFragment : BaseFragment<SingleValueViewModel,
        FragmentApplyCouponBinding, CouponApiHolder>(), AMSTitleBarListener {
    /**
     * Set from the "total_price" argument in onViewCreated; stays 0.0 when there are no arguments
     * or the key is absent.
     */
    var totalPrice: Double = 0.0
    /**
     * removeCoupon removes the entry at the same index from this list and from couponDescriptions,
     * so the two lists must stay index-aligned.
     */
    var couponCodes = ArrayList<CouponModelElement>()
    val couponDescriptions = ArrayList<String>()
    var adapter: CouponAdapter? = null
    /**
     * applyCoupon adds coupons to and strips them from these cart lines; setupCouponsList reads
     * index 0, so the list must be non-empty by then.
     */
    val appliedProducts = ArrayList<CouponsAppliedProduct>()
    val pendingCoupons = ArrayList<Float>()
    /**
     * Scoped to the host activity, so changes to redeemLiveData made here are shared with anything
     * else that gets this view model from the same activity.
     */
    val viewModel2: RewardPointsViewModel by activityViewModels()
    /**
     * Keyed by the id passed to removeCoupon; a key that is present is subtracted from the redeem
     * total, and a missing key sets the total to 0.
     */
    val couponAmounts = HashMap<String, Double>()

    /**
     * These colors are read once when the fragment object is constructed and reused each time the
     * view is created.
     */
    private val rewardsBackColor = AMSThemeColorUtils.getRewardsBackColor()
    private val rewardsPrimaryColor = AMSThemeColorUtils.getRewardsPrimaryColor()
    private val rewardsSecondaryColor = AMSThemeColorUtils.getRewardsSecondaryColor()


    override fun getViewModelClass(): Class<*> = SingleValueViewModel::class.java

    override fun getApplication2(): Application = requireActivity().application

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // Passes false for attachToParent because the fragment manager adds the returned view to
        // the container itself.
        return FragmentApplyCouponBinding.inflate(inflater, container, false)
    }

    override fun getRepository(): BaseRepository {
        return CouponApiHolder(
            remoteDataSource.buildApi(ApiInterface::class.java)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so the callback only acts while the
        // fragment is started; back presses then take the same setTitleBar BACK path as the title
        // bar's left button.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    setTitleBar(AMSTitleBar.LeftButtonType.BACK,this@CouponApplyFragment)
                }
            }
        )
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        setTitleBar(leftButton,this);
    }

    /**
     * The host must be a HomeActivity or the cast throws; onResume and onStop report this child
     * fragment's visibility to it in pairs.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as HomeActivity).onChildFragmentResumed()
    }

    override fun onStop() {
        super.onStop()
        (requireActivity() as HomeActivity).onChildFragmentStopped()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.amsTitleBar.setTitleBarListener(this)
        binding.amsTitleBar.setTitleBarStaticHeading(getString(R.string.apply_coupon))
        binding.couponRoot.setBackgroundColor(rewardsBackColor.toArgb())
        // Dynamic fonts are applied only when the flag is set and a paragraph typeface exists;
        // otherwise the layout's fonts remain.
        if(AMSFontUtils.hasDynamicFonts){
            AMSFontUtils.currentParagraphTypeface?.let {
                binding.tvApplyCouponHeading.typeface = it
                binding.etCoupon.typeface = it
                binding.tvCouponStatus.typeface = it
            }
        }
        binding.etCoupon.setHintTextColor(ColorStateList.valueOf(rewardsSecondaryColor.toArgb()))
        binding.etCoupon.setTextColor(rewardsPrimaryColor.toArgb())
        totalPrice = arguments?.getDouble("total_price") ?: 0.0
        // The status row stays hidden until showCouponError or setupCouponsList makes it visible.
        binding.tvCouponStatus.visibility=View.GONE

        // The hint and the button label are assigned only inside these callbacks, from the string
        // each one receives.
        AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.coupon_code_hint)) {
            binding.etCoupon.hint = it
        }
        val btnApplyLang= binding.btnApplyCoupon
        AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.button) ){
            btnApplyLang.text = it
        }
        // Debouncing stops rapid taps from starting several lookups. Input such as "   " trims to
        // an empty string and shows the error instead of calling the handler.
        AMSViewUtils.setDebouncedClickListener(btnApplyLang) {
            val couponCode = binding.etCoupon.text.toString().trim()
            if (couponCode.isEmpty()) {
                showCouponError(getString(R.string.please_enter_a_coupon_code))
                return@setDebouncedClickListener
            }
            // The handler is built with 1 for a typed code here and with 2 for the observed result
            // below.
            CouponApplyHandler(this, 1).invoke(couponCode)
        }

        // The coupon lookup's result: applied coupons go back to the cart, a failure is shown.
        viewModel.value.observe(viewLifecycleOwner) { CouponApplyHandler(this, 2).invoke(it) }
    }


    fun setupCouponsList() {
        // The remove button reports the coupon's code and position back to removeCoupon.
        adapter = CouponAdapter().apply {
            context = requireContext()
            // Only the first product's coupons are listed.
            coupons = appliedProducts[0].coupons
            listener = CartCouponListener(this@CouponApplyFragment, 0)
        }
        binding.rvCoupons.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
        binding.rvCoupons.isNestedScrollingEnabled =true
        binding.rvCoupons.adapter = adapter
        binding.tvCouponStatus.visibility = View.VISIBLE
        val tvCouponStatus = binding.tvCouponStatus
        AMSLanguageUtils.downloadLanguageStaticModel(
            tvCouponStatus.resources.getString(R.string.coupon_applied_successfully)
        ) {languageString ->
            tvCouponStatus.text = languageString
        }
        // The green is resolved against a fresh, empty theme from newTheme(), not the activity's
        // theme.
        tvCouponStatus.setTextColor(
            tvCouponStatus.resources.getColor(R.color.green, tvCouponStatus.resources.newTheme())
        )
        binding.ivCouponStatus.setImageResource(R.drawable.ic_check_circle)
    }

    /**
     * A negative position is ignored entirely. Otherwise the redeem total is reduced and rounded
     * to two decimals: 25.5 minus an entry of 10.123 gives 15.377, formatted as "15.38" and stored
     * as 15.38f. A null total counts as 0.
     */
    fun removeCoupon(position: Int, couponId: String) {
        if (position >= 0) {
            // The position must be valid in both couponCodes and couponDescriptions, or removeAt
            // throws IndexOutOfBoundsException.
            couponCodes.removeAt(position)
            couponDescriptions.removeAt(position)
            var total_discount =
                viewModel2.redeemLiveData.value?.toFloat() ?: 0f  // Get previous total
            couponAmounts[couponId]?.let { discountAmount ->
                val newTotal = (total_discount - discountAmount).toFloat()
                val formatted = String.format(Locale.ENGLISH, "%.2f", newTotal).toFloat()
                viewModel2.redeemLiveData.value  = formatted
            }?: run{
                viewModel2.redeemLiveData.value  = String.format(Locale.ENGLISH, "%.2f", 0f).toFloat()
            }
            // The coupon is stripped from every product, whichever ones it was added to.
            appliedProducts.forEach { product ->
                product.removeCoupons(couponId)
            }
            couponCodes.size
            // Redraws the whole list rather than one row.
            adapter?.notifyDataSetChanged()
        }
    }
    /**
     * The String parameter couponCodes shadows the list field and is only passed through to
     * addCoupons. A null or empty amount returns before any product changes; otherwise the
     * coupon's code must be non-null, or the !! operators throw.
     */
    fun applyCoupon(couponData: CouponModelElement, couponCodes: String) {
        val couponCode = couponData.code
        val discountAmount = couponData.amount
        val couponDescription = couponData.description ?: getString(R.string.coupon)

        if (discountAmount.isNullOrEmpty()) return

        // Category pass: with product_categories [12], a product in categories 12 and 7 gets the
        // coupon, while a product only in category 7 gets nothing from this pass. A null or empty
        // list adds the coupon to all products.
        couponData.product_categories?.let { categories ->
            if (categories.isNotEmpty()) {
                categories.forEach { categoryId ->
                    appliedProducts.filter { item->
                        item.product.categories?.any { it.id == categoryId } == true
                    }.forEach {item ->
                        item.addCoupons(couponCode!!, couponCodes, discountAmount, couponDescription)
                    }
                }
            } else {
                // No categories specified, apply to all products
                appliedProducts.forEach { item->
                    item.addCoupons(couponCode!!, couponCodes, discountAmount, couponDescription)
                }
            }
        } ?: run {
            // No categories specified, apply to all products
            appliedProducts.forEach { item->
                item.addCoupons(couponCode!!, couponCodes, discountAmount, couponDescription)
            }
        }

        // Remove coupon from excluded categories
        couponData.excluded_product_categories?.let { excludedCategories ->
            if (excludedCategories.isNotEmpty()) {
                // Exclusion also removes the coupon from products that the category pass just
                // added it to.
                excludedCategories.forEach { excludedCategoryId ->
                    appliedProducts.filter { item->
                        item.product.categories?.any { it.id == excludedCategoryId } == true
                    }.forEach { item->
                        item.removeCoupons(couponCode!!)
                    }
                }
            }
        }

        // When either category list is non-empty, a null or empty product_ids must not add the
        // coupon back to every product. With product_categories [12] and no product_ids, only
        // category-12 products keep it.
        val hasCategoryRules = !couponData.product_categories.isNullOrEmpty() ||
                !couponData.excluded_product_categories.isNullOrEmpty()
        // Apply to specific products (a parent id of 0 means no parent)
        couponData.product_ids?.let { productIds ->
            if (productIds.isNotEmpty()) {
                // With product_ids [50], a variation with id 51 and parent 50 gets the coupon,
                // while a product with id 60 and parent 0 loses it, even if a category rule added
                // it.
                appliedProducts.forEach { item->
                    if (productIds.contains(item.product.id)||
                        (item.product.parent_id != 0L && productIds.contains(item.product.parent_id))) {
                        item.addCoupons(
                            couponCode!!,
                            couponCodes,
                            discountAmount,
                            couponDescription
                        )
                    } else {
                        // Product not in the specific products list
                        item.removeCoupons(couponCode!!)
                    }
                }
            } else {

                if (!hasCategoryRules) appliedProducts.forEach { item->
                    item.addCoupons(couponCode!!, couponCodes, discountAmount, couponDescription)
                }
            }
        } ?: run {
            // No specific products specified, apply to all products unless category rules limit them
            if (!hasCategoryRules) appliedProducts.forEach { item->
                item.addCoupons(couponCode!!, couponCodes, discountAmount, couponDescription)
            }
        }
        couponData.excluded_product_ids?.let { excludedProducts ->
            if (excludedProducts.isNotEmpty()) {
                // A product is excluded if its own id or its parent_id is in the list, so
                // excluding a parent removes the coupon from all of its variations.
                excludedProducts.forEach { excludedProductId ->
                    appliedProducts.filter {item->
                        item.product.id == excludedProductId ||
                                item.product.parent_id == excludedProductId
                    }.forEach { item->
                        item.removeCoupons(couponCode!!)
                    }
                }
            }
        }

        // Sale items lose this coupon after the product rules, so no addition above can add it back.
        if (couponData.exclude_sale_items == true) {
            // Only products whose onSale flag is true are affected.
            appliedProducts.forEach { item->
                if (item.onSale) {
                    item.removeCoupons(couponCode!!)
                }
            }
        }

        // Check usage limit per user
        if ((couponData.usage_limit_per_user ?: 0) > 0) {
            val userProfile = ApiData.getInstance().getUserProfileData(requireContext())
            val usedBy = couponData.used_by
            if (!usedBy.isNullOrEmpty()) {
                val userUsageCount = usedBy.count {
                    it == userProfile?.id.toString()
                }

                if (userUsageCount >= (couponData.usage_limit_per_user ?: 0)) {
                    appliedProducts.forEach { item->
                        item.removeCoupons(couponCode!!)
                    }
                }
            }
        }

        val usageLimit = couponData.usage_limit ?: 0
        val usageCount = couponData.usage_count ?: 0
        // The range check is true only when the limit is at least 1 and the usage count has
        // reached it. Limit 5 with count 5 removes the coupon, limit 5 with count 4 keeps it, and
        // limit 0 never removes it.
        if (usageLimit in 1..usageCount) {
            appliedProducts.forEach { item->
                item.removeCoupons(couponCode!!)
            }
        }

        val emailRestrictions = couponData.email_restrictions
        if (!emailRestrictions.isNullOrEmpty()) {
            val userEmail =
                ApiData.getInstance().getUserProfileData(requireContext())?.billing?.email
            // Without a billing email, this step shows only the sign-in message.
            if (userEmail.isNullOrEmpty()) {
                showCouponError("Please sign in to apply coupon")
            } else {
                // Compare user email with restricted emails
                val isRestricted =
                    emailRestrictions.none { email ->
                        userEmail.contains(email.orEmpty().replace("*", ""))
                    }
                if (isRestricted) {
                    appliedProducts.forEach { item->
                        item.removeCoupons(couponCode!!)
                    }
                }
            }
        }
    }


    private fun handleCouponAction(code: String, action: CouponAction) {
        // Only Remove acts: it finds the coupon's position in couponCodes by code and passes it to
        // removeCoupon. A code that is not in the list is ignored.
        when (action) {
            CouponAction.Applied -> {

            }
            CouponAction.Remove -> {
                val position = couponCodes.indexOfFirst { it.code == code }
                if (position >= 0) {
                    removeCoupon(position,code)
                }
            }
            CouponAction.UnApplied -> {

            }
            CouponAction.Unremove -> {

            }
            CouponAction.toggle -> {

            }

            CouponAction.Clear -> {}
        }
    }

    /**
     * The message goes through the language model before display, and the coupon list is left as
     * it is.
     */
    fun showCouponError(message: String) {
        binding.tvCouponStatus.visibility = View.VISIBLE
        val tvCouponStatus = binding.tvCouponStatus

        AMSLanguageUtils.downloadLanguageModel(
            message
        ) { languageString ->
            tvCouponStatus.text = languageString
        }
        tvCouponStatus.setTextColor(
            tvCouponStatus.resources.getColor(R.color.red,
                tvCouponStatus.resources.newTheme())
        )
        binding.ivCouponStatus.setImageResource(R.drawable.ic_cross_cancel)
        // The shake runs on the Apply button alongside the red text and the cross icon.
        val shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)
        binding.btnApplyCoupon.startAnimation(shakeAnimation)
    }
}
