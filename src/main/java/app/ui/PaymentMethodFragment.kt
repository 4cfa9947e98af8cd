/*
 * Shows the checkout step where the user picks a payment method. On view creation it lays a
 * shimmer placeholder over the screen, builds the payment-gateway URL from stored default data and
 * the chosen shipping method, and asks CheckoutViewModel2 to fetch the methods. The observer on
 * paymentMethodResponse turns a successful list into AMSPaymentsValue rows and keeps the raw
 * responses in paymentMethods; any other result shows the no-internet image. A row click matches
 * its id against paymentMethods, stores the match through ApiData and opens PaymentsFragment.
 */
package app.ui

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentPaymentMethodBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.payments.PaymentMethodResponse
import base.BaseFragment
import app.viewmodels.CheckoutViewModel2
import api.requests.OrderRepository
import com.obvomex.baselibrary.payments.AMSPaymentsListener
import com.obvomex.baselibrary.payments.AMSPaymentsValue
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import kotlinx.coroutines.launch

class PaymentMethodFragment : BaseFragment<CheckoutViewModel2, FragmentPaymentMethodBinding, OrderRepository>(),
    AMSTitleBarListener, AMSPaymentsListener{
    /**
     * The last method matched by onItemClicked; it is kept across clicks, so once set, a later
     * click that matches nothing does not clear it.
     */
    private var selectedPaymentMethod : PaymentMethodResponse?= null
    /**
     * Raw responses behind the shown rows, refilled on each successful fetch; onItemClicked looks
     * up clicked ids here.
     */
    val paymentMethods = arrayListOf<PaymentMethodResponse>()


    /**
     * Placeholder list drawn in shimmerView while the request runs, using the theme's shimmer
     * colours for the rows and for the box behind them.
     */
    @Composable
    fun ShowShimmerView() {
        val shimmerColor = AMSThemeColorUtils.getShimmerColor()
        val shimmerBackColor = AMSThemeColorUtils.getShimmerBackColor()
        val shimmerBackColorBox = AMSThemeColorUtils.getShimmerBackColorBox()

        Box(
            modifier = Modifier
                .background(shimmerBackColor),
        ) {
            // Only the size is read below, so five shimmer rows are drawn.
            val typicalItems = mutableStateListOf<Int>().apply {
                addAll(listOf(48, 125, 41, 209, 115))
            }

            LazyColumn(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
            ) {
                // Placeholder rows shown while the payment methods load
                items(typicalItems.size) {
                    ShimmerItemRenderer(
                        shimmerColor = shimmerColor,
                        shimmerBackColor = shimmerBackColorBox
                    )
                }
            }
        }}
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding = FragmentPaymentMethodBinding.inflate(inflater, container, false)

    /**
     * Builds the ApiInterface client from remoteDataSource and wraps it in an OrderRepository.
     */
    override fun getRepository(): OrderRepository {
        val api = remoteDataSource.buildApi(ApiInterface::class.java)
        return OrderRepository(api)
    }

    override fun onItemClicked(item: AMSPaymentsValue) {
        // There is no break, so with duplicate ids the last match wins.
        for (paymentMethod in paymentMethods) {
            if(paymentMethod.id == item.id){
                selectedPaymentMethod = paymentMethod
            }
        }
        // With no match yet, the checkout button shakes instead of moving on.
        if(selectedPaymentMethod == null){
            val shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)
            binding.btnCheckout.startAnimation(shake)
        }else{
            ApiData.getInstance().setPaymentMethod(requireContext(), selectedPaymentMethod!!)
            openFragment(PaymentsFragment())
        }
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        // Goes back through the activity's back dispatcher; nothing happens when activity is null.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.amsTitleBar.setTitleBarListener(this)
        val amsTitleBar = binding.amsTitleBar
        amsTitleBar.setTitleBarStaticHeading(amsTitleBar.resources.getString(R.string.payment_method_))

        binding.paymentRoot.setBackgroundColor(AMSThemeColorUtils.getDefaultBackgroundColor().toArgb())
        binding.shimmerView.visibility = View.VISIBLE

        binding.shimmerView.setContent {


            ShowShimmerView()
        }
        binding.paymentMethodsComposeView.setListener(this@PaymentMethodFragment)
        // The !! makes missing default data, version info or URL throw NullPointerException here,
        // before any request is sent.
        val baseUrl =
            ApiData.getInstance().getDefaultData(requireContext())?.api_version_info?.api_ams_wc_get_payment_gateways?.apiUrl!!
        val shipingData = ApiData.getInstance().getShippingMethod(requireContext())
        // Null shipping data or fields become the text null, giving "null:null"; with method_id
        // flat_rate and id 3 the query is flat_rate:3.
        val query = "${shipingData?.method_id}:${shipingData?.id}"
        val paymentViewModel = viewModel
        // Runs in the view model's scope, so the fetch is not cancelled when the view is
        // destroyed.
        paymentViewModel.viewModelScope.launch {
            paymentViewModel.fetchPaymentMethods("$baseUrl?shipping_method=${query}")
        }

        viewModel.paymentMethodResponse.observe(viewLifecycleOwner){ response ->
            // The stored result of the payment-methods request: its list, or null when it failed.
            @Suppress("UNCHECKED_CAST")
            val it = (response as? Resource.Success<*>)?.value as? List<PaymentMethodResponse>

            // A Success holding a list fills the screen; any other state, or a Success whose value
            // is not a list, goes to onRelease.
            if(it != null){
                onInitialize()
                // The list has come: the loading placeholder laid over it goes, as on the shipping step.
                binding.shimmerView.visibility = View.GONE
                val tempPaymentOptions = arrayListOf<AMSPaymentsValue>()
                val tempPaymentMethods = arrayListOf<PaymentMethodResponse>()
                for (methodObj in it) {
                    println(methodObj.method_description)
                    // Null or empty descriptions both become null, so the row shows no
                    // description.
                    val methodDescription = if(methodObj.method_description == null || methodObj.method_description?.isEmpty() == true){
                        null
                    }else{
                        methodObj.method_description
                    }
                    tempPaymentOptions.add(
                        AMSPaymentsValue(
                            id = methodObj.id,
                            title = methodObj.title,
                            desc = methodDescription,
                            image = methodObj.method_logo,
                            isChecked = true
                        )
                    )
                    tempPaymentMethods.add(methodObj)
                }

                // Cleared and refilled together with the rows, so paymentMethods and the shown
                // items match id for id.
                paymentMethods.clear()
                paymentMethods.addAll(tempPaymentMethods)
                binding.paymentMethodsComposeView.setPaymentItems(tempPaymentOptions)
            }else{
                onRelease()
            }

        }

    }

    override fun getViewModelClass() = CheckoutViewModel2::class.java

    override fun getApplication2(): Application = requireActivity().application

    /**
     * Success state hides the no-internet image and shows the payment list; onRelease does the
     * reverse.
     */
    override fun onInitialize() {
        binding.ivNoInternet.visibility = View.GONE
        binding.paymentMethodsComposeView.visibility = View.VISIBLE
    }

    override fun onRelease() {
        binding.ivNoInternet.visibility = View.VISIBLE
        binding.paymentMethodsComposeView.visibility = View.GONE
    }

}
