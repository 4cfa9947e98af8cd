/*
 * Shows the result of a checkout payment: a success or failure icon and texts chosen from the
 * is_success argument, themed colours, optional dynamic fonts, and Home and view-order actions.
 * Each visible string is set at once from resources and also passed to AMSLanguageUtils with a
 * callback object whose integer kind identifies where it goes. On success it also clears the saved
 * billing and shipping data and empties the cart, both in ApiData storage and in the cart state
 * shared across the activity.
 */
package app.ui

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import api.requests.InitRepository
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentTransactionBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.viewmodels.CartStateHolder
import app.viewmodels.RewardPointsViewModel
import app.viewmodels.ShopViewModel
import base.BackPressedCallback
import base.BaseFragment
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import product.adapter.ButtonTextCallback

class HomeSubFragment :
    BaseFragment<ShopViewModel, FragmentTransactionBinding, InitRepository>() {
    /**
     * Activity-scoped, so the same instances are shared with other fragments of the host activity,
     * and the cart reset and loading call made here are visible to them.
     */
    private val statusViewModel: RewardPointsViewModel by activityViewModels<RewardPointsViewModel>()
    private val cartViewModel: CartStateHolder by activityViewModels<CartStateHolder>()

    /**
     * Theme colours are read once, when the fragment object is constructed, not each time the view
     * is created.
     */
    private val defaultBackgroundColor = AMSThemeColorUtils.getDefaultBackgroundColor()
    private val transPrimaryColor = AMSThemeColorUtils.getTransPrimaryColor()
    private val transSecondaryColor = AMSThemeColorUtils.getTransSecondaryColor()
    private val transSecondary2Color = AMSThemeColorUtils.getTransSecondary2Color()

    override fun getViewModelClass(): Class<ShopViewModel> = ShopViewModel::class.java

    override fun getApplication2(): Application = requireActivity().application

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return FragmentTransactionBinding.inflate(inflater, container, false)
    }

    override fun getRepository(): InitRepository {
        return InitRepository(remoteDataSource.buildApi(ApiInterface::class.java))
    }

    override fun handleNavigationArguments() {

    }
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed; 16 is passed as its kind.
        this.activity?.onBackPressedDispatcher?.addCallback(this, BackPressedCallback(this, 16))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)


        val args = arguments
        val isSuccess = args?.getBoolean("is_success")
        // Defaults to true when the key is absent, so the view-order button stays visible unless
        // show_order is explicitly false.
        val showOrder = args?.takeIf { it.containsKey("show_order") }?.getBoolean("show_order") ?: true
        // Requires arguments to be set: with no Bundle, isSuccess is null and !! throws, while a
        // Bundle without the key gives false and takes the failure branch.
        if (isSuccess!!) {
            // Saved checkout addresses are removed only after a successful payment, so a failed
            // attempt leaves them in place.
            requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit().remove("local_billing_data").apply()
            requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit().remove("local_shipping_data").apply()
            binding.ivTransactionStatus.setImageResource(R.drawable.ic_success)
            binding.tvMessage.text = resources.getString(R.string.congratulations)
            val congratulationsText = resources.getString(R.string.congratulations)
            AMSLanguageUtils.downloadLanguageStaticModel(
                congratulationsText,
                TransactionTextSetter(this, 3)
            )
            binding.tvTransactionLabel.text = resources.getString(R.string.payment_successful)
            val paymentSuccessfulText = resources.getString(R.string.payment_successful)
            AMSLanguageUtils.downloadLanguageStaticModel(
                paymentSuccessfulText,
                TransactionTextSetter(this, 4)
            )
            // The cart is cleared both in persistent storage and in the shared view-model state,
            // so the two agree.
            ApiData.getInstance()
                .emptyCartData(requireContext())
            cartViewModel.resetCart()
            statusViewModel.showLoading()
        } else {
            binding.ivTransactionStatus.setImageResource(R.drawable.ic_failure)
            binding.tvMessage.text = resources.getString(R.string.transaction_failed)
            val transactionFailedText = resources.getString(R.string.transaction_failed)
            AMSLanguageUtils.downloadLanguageStaticModel(
                transactionFailedText,
                TransactionTextSetter(this, 1)
            )
            binding.tvTransactionLabel.text = resources.getString(R.string.transaction_unsuccessful)
            val transactionUnsuccessfulText = resources.getString(R.string.transaction_unsuccessful)
            AMSLanguageUtils.downloadLanguageStaticModel(
                transactionUnsuccessfulText,
                TransactionTextSetter(this, 2)
            )
        }
        binding.transRoot.setBackgroundColor(defaultBackgroundColor.toArgb())
        binding.tvHome.setTextColor(transSecondaryColor.toArgb())
        binding.tvMessage.setTextColor(transSecondary2Color.toArgb())
        binding.tvTransactionLabel.setTextColor(transPrimaryColor.toArgb())

        //----------------Dynamic Fonts-----------------
        if (AMSFontUtils.hasDynamicFonts) {
            if (AMSFontUtils.currentHeadingTypeface != null)
                binding.tvTransactionLabel.typeface = AMSFontUtils.currentHeadingTypeface!!
            if (AMSFontUtils.currentParagraphTypeface != null) {
                binding.tvMessage.typeface = AMSFontUtils.currentParagraphTypeface!!
                binding.tvHome.typeface = AMSFontUtils.currentParagraphTypeface!!
            }
        }

        binding.btnAction.apply {
            val viewOrdersText = resources.getString(R.string.view_order)
            // Unlike the other texts, the button's label is not set from resources here; its text
            // comes only through ButtonTextCallback with kind 5.
            AMSLanguageUtils.downloadLanguageStaticModel(
                viewOrdersText,
                ButtonTextCallback(this, 5)
            )
            // The button and the Home link share one listener class, told apart by kind 0 and kind
            // 1.
            setOnClickListener(HomeNavigationClickListener(this@HomeSubFragment, 0))
        }
        binding.tvHome.text = getString(R.string.home)
        val homeText = getString(R.string.home)
        AMSLanguageUtils.downloadLanguageStaticModel(homeText, TransactionTextSetter(this, 0))
        binding.tvHome.setOnClickListener(HomeNavigationClickListener(this, 1))
        // GONE hides the button and removes it from the layout, so it takes no space.
        if (!showOrder)
            binding.btnAction.visibility =
                View.GONE
    }
}
