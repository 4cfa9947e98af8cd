/*
 * Shows the user's order history in a RecyclerView, with a Compose shimmer placeholder while data
 * loads and images for the no-network and no-orders states. In onViewCreated, the general-settings
 * flag chooses one of two loading paths. When login/signup is disabled, fetchOrders runs
 * loadMyOrders on a coroutine. Otherwise the orders endpoint URL and the "token_type access_token"
 * string go into the SearchPagingViewModel's filter and sortOrder, and its searchResult flow is
 * collected into MyOrdersAdapter. The adapter's refresh load state switches the shimmer on and
 * off, swipe-to-refresh calls adapter refresh, and the BaseFragment hooks onInitialize and
 * onRelease reload the list or switch views on the path already chosen.
 */
package fragments

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import app.obrilix.android.network.models.order.CreateOrderResponse
import androidx.recyclerview.widget.LinearLayoutManager
import app.obrilix.android.BaseApplication
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentMyOrdersBinding
import app.obrilix.android.interfaces.MyOrdersInterface
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import product.adapter.MyOrdersAdapter
import app.ui.ProductOrderResultHandler
import app.ui.SwipeRefreshScrollListener
import app.ui.loadMyOrders
import base.BaseFragment
import core.BaseRepository
import app.premium.PremiumAccessHelper
import api.requests.ListRepository
import app.theme.ShopUtils
import app.viewmodels.RewardPointsViewModel
import app.viewmodels.SearchPagingViewModel
import app.viewmodels.UserViewModel
import com.obvomex.baselibrary.shimmerCompose.AMSShimmerCompose
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.AMSViewUtils.shimmerLoadingAnimation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The fragment passes itself as the listener or handler to ProductOrderResultHandler,
 * SwipeRefreshScrollListener, loadMyOrders and setTitleBar, so those helpers call back into the
 * methods below.
 */
class MyOrdersFragment :
    BaseFragment<SearchPagingViewModel, FragmentMyOrdersBinding, ListRepository>(),
    MyOrdersInterface, AMSTitleBarListener {
    /**
     * Assigned in onViewCreated, so onInitialize and the load-state callbacks must not run before
     * that, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: MyOrdersAdapter
    /**
     * False until onViewCreated reads the settings. Only a flag value of exactly 1 makes it true;
     * 0, any other number or a null anywhere along the settings chain leaves the paged path
     * active.
     */
    var isLoginSignupDisabled = false
    /**
     * Shared with the hosting activity. Here it is used only for its loadingLiveData, which hides
     * the progress bar.
     */
    val ordersViewModel: RewardPointsViewModel by activityViewModels()
    private var fromBottom: Boolean = false
    /**
     * Holds the running searchResult collector. Each new collection cancels the previous one
     * first, so two collectors never submit pages into the same adapter.
     */
    private var ordersJob: Job? = null
    val settingsViewModel: UserViewModel by activityViewModels()
    /**
     * Read once, when the fragment instance is constructed, and applied to orderRoot in
     * onViewCreated.
     */
    val orderBackColor: Color = AMSThemeColorUtils.orderBackColor
    override fun getViewModelClass(): Class<SearchPagingViewModel> =
        SearchPagingViewModel::class.java

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMyOrdersBinding {
        return FragmentMyOrdersBinding.inflate(inflater, container, false)
    }

    /**
     * Builds the repository that backs SearchPagingViewModel from the ApiInterface service.
     */
    override fun getRepository(): BaseRepository = ListRepository(remoteDataSource.buildApi(ApiInterface::class.java))
    override fun getApplication2(): Application = requireActivity().application

    /**
     * Shows the shimmer again and restarts loading on whichever path onViewCreated selected, then
     * makes the list visible.
     */
    override fun onInitialize() {
        binding.ivNoInternet.visibility = View.GONE
        showShimmer()
        if (isLoginSignupDisabled) {
            fetchOrders()
        } else {
            ordersJob?.cancel()
            // A fresh collector is started here even though onViewCreated may already have one, so
            // the old job is cancelled first. collectLatest drops a pending submitData call
            // whenever a newer PagingData arrives.
            ordersJob = viewLifecycleOwner.lifecycleScope.launch {
                viewModel.searchResult.collectLatest {
                    mAdapter.submitData(it as PagingData<CreateOrderResponse>)
                }
            }
            // Makes the paging source reload from its first page, so the list is refetched rather
            // than only resubscribed.
            mAdapter.refresh()
        }
        binding.rvMyOrders.visibility = View.VISIBLE
    }

    /**
     * When login/signup is disabled the list stays visible. Otherwise the no-internet image
     * replaces both the list and the no-orders panel.
     */
    override fun onRelease() {
        if (isLoginSignupDisabled) {
            binding.ivNoInternet.visibility = View.GONE
            binding.rvMyOrders.visibility = View.VISIBLE
        } else {
            binding.ivNoInternet.visibility = View.VISIBLE
            binding.rvMyOrders.visibility = View.GONE
            binding.rlNoOrders.visibility = View.GONE
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity as? androidx.activity.ComponentActivity
        // Passing the fragment as the lifecycle owner ties the callback to this fragment, so it is
        // removed when the fragment is destroyed. While the fragment is active, back pops the
        // parent fragment manager's stack instead of running the activity's default handling.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            parentFragmentManager.popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.pagingJob = this

        val data = ApiData.instance.getDefaultData(requireContext())
        // For example, disable_login_signup_module = 1 gives true, while 0 or a missing
        // general_settings gives false.
        isLoginSignupDisabled = data?.theme?.app_settings?.general_settings?.disable_login_signup_module == 1
        showShimmer()
        binding.amsTitleBar.titleBarListener = this
        // Without arguments, or without the "fromBottom" key, this is false and the title bar
        // keeps its default left button. When true, the button becomes MENU.
        fromBottom = arguments?.getBoolean("fromBottom") ?: false
        if (fromBottom) {
            binding.amsTitleBar.setLeftButton(AMSTitleBar.LeftButtonType.MENU)
        }
        if (!isLoginSignupDisabled) {
            val api = data?.api_version_info?.api_ams_wc_get_orders?.apiUrl!!
            // The paged view model carries the orders endpoint in filter and the authorization
            // string in sortOrder.
            viewModel.filter = api
            val settingsData =
                ApiData.instance.getLoginData(requireContext())
            // When the saved access token is null or empty, sortOrder is not written and keeps
            // whatever value the view model already held.
            if (!settingsData?.access_token.isNullOrEmpty()) {
                // "<token_type> <access_token>" of the logged-in user
                viewModel.sortOrder = "${settingsData?.token_type} ${settingsData?.access_token}"
            }
        }
        // The title heading is set only after the static language keys arrive. If the download
        // yields null, the key list and the heading are left unchanged.
        AMSLanguageUtils.downloadLanguageStaticModel(
            resources.getString(R.string.static_language)) { keys ->
                if (keys != null) {
                    AMSLanguageUtils.languageKeyList = keys
                    binding.amsTitleBar.setTitleBarHeading(getString(R.string.my_orders))
                }
            }

        binding.rvMyOrders.addOnScrollListener(SwipeRefreshScrollListener(this))
        // The adapter must exist before the load-state listener and the collectors below, because
        // they all reference it.
        mAdapter =
            MyOrdersAdapter(requireContext(), ProductOrderResultHandler(this, 1))
        binding.rvMyOrders.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMyOrders.adapter = mAdapter
        // Fires on each adapter load-state change. A refresh in LoadState.Loading passes true,
        // which shows the shimmer; any other refresh state passes false, which hides it.
        mAdapter.addLoadStateListener {
            updateRefreshState(it.refresh is LoadState.Loading)
        }
        // Any emitted value hides the progress bar. The value itself is ignored.
        ordersViewModel.loadingLiveData.observe(
            viewLifecycleOwner
        ) { cartData ->
            binding.progressBar.visibility = View.GONE
        }

        // Pull-to-refresh reloads the adapter's paging source from the start.
        binding.swipeRefresh.setOnRefreshListener {
            mAdapter.refresh()
        }
        binding.orderRoot.setBackgroundColor(orderBackColor.toArgb())
        if (isLoginSignupDisabled) {
            binding.ivNoInternet.visibility = View.GONE
            binding.rvMyOrders.visibility = View.VISIBLE
            binding.ivNoOrder.setImageResource(AMSThemeColorUtils.orderEmpty)
            fetchOrders()
        } else {
            // Connectivity is checked only once, at view creation. When offline, the shimmer is
            // hidden, the no-internet image is shown and no collector starts, so the list stays
            // empty until onInitialize runs.
            if (ShopUtils.isNetworkAvailable(requireContext())) {
                binding.ivNoOrder.setImageResource(AMSThemeColorUtils.orderEmpty)
                ordersJob?.cancel()
                ordersJob = viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.searchResult.collectLatest {
                        @Suppress("UNCHECKED_CAST")
                        mAdapter.submitData(it as PagingData<CreateOrderResponse>)
                    }
                }
            } else {
                hideShimmer()
                binding.ivNoInternet.visibility = View.VISIBLE
                binding.ivNoInternet.setImageResource(AMSThemeColorUtils.noInternet)
            }
        }
    }
    /**
     * Hides the progress bar and the empty-order image, then replaces the Compose view's content
     * with a new OrderShimmer composition each time it is called.
     */
    fun showShimmer() {
        binding.progressBar.visibility = View.GONE
        binding.ivNoOrder.visibility = View.GONE
        binding.shimmerComposeView.visibility = View.VISIBLE
        binding.shimmerComposeView.setContent {
            OrderShimmer()
        }
    }
    /**
     * Full-screen placeholder that mimics the order list while real data loads.
     */
    @Composable
    fun OrderShimmer() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AMSShimmerCompose.shimmerBackColor)
                .padding(
                    start = 5.dp,
                    top = 0.dp,
                    end = 5.dp,
                    bottom = 0.dp
                )
        ) {
            Column(
                modifier = Modifier
                    .padding(
                        top = 10.dp,
                        start = 10.dp,
                        end = 10.dp,
                        bottom = 0.dp
                    ),
                verticalArrangement = Arrangement.Top
            ) {
                LazyColumn {
                    // Indexes 0 to 9 are passed through as the position. Only index 1 gets an
                    // extra item row in CreateOrderShimmer.
                    items(10) {
                        CreateOrderMainShimmer(it)
                    }
                }
            }
        }
    }

    /**
     * One card-shaped frame. The outer bottom padding spaces the cards 10dp apart, and clip,
     * background and border share a 10dp corner so the border follows the rounded fill. The
     * padding applied after fillMaxWidth insets the content inside the card.
     */
    @Composable
    fun CreateOrderMainShimmer(position: Int) {
        Column(
            modifier = Modifier
                .padding(top = 0.dp, start = 0.dp, end = 0.dp, bottom = 10.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(AMSShimmerCompose.shimmerBackColorBox)
                .border(
                    width = 1.dp,
                    color = AMSShimmerCompose.shimmerColor,
                    shape = RoundedCornerShape(
                        10.dp
                    )
                )
                .fillMaxWidth()
                .padding(start = 10.dp, end = 10.dp, top = 10.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.Top
        ) {
            CreateOrderShimmer(position)
        }
    }

    /**
     * Emits a header row, a 1dp divider line and two or three item rows. Because it is called
     * inside CreateOrderMainShimmer's Column, these children stack vertically there.
     */
    @Composable
    fun CreateOrderShimmer(position: Int) {
      Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 0.dp, start = 0.dp, end = 0.dp, bottom = 0.dp)
        ) {
                Row(
                    modifier = Modifier
                        .padding(top = 0.dp, start = 0.dp, end = 0.dp, bottom = 0.dp)
                ) {
                    // weight(1f) lets the left column take the leftover width, which pushes the
                    // right column's bars against the end edge.
                    Column(
                        modifier = Modifier
                            .weight(1f), verticalArrangement = Arrangement.Top
                    ) {
                        Box(
                            modifier = Modifier
                                .padding(bottom = 10.dp)
                                .clip(RoundedCornerShape(size = 4.dp))
                                .background(AMSShimmerCompose.shimmerColor)
                                .size(width = 60.dp, height = 9.dp)
                                .shimmerLoadingAnimation()
                        )
                        Box(
                            modifier = Modifier
                                .padding(bottom = 13.dp)
                                .clip(RoundedCornerShape(size = 4.dp))
                                .background(AMSShimmerCompose.shimmerColor)
                                .size(width = 80.dp, height = 7.dp)
                                .align(Alignment.Start)
                                .shimmerLoadingAnimation()
                        )
                    }
                    Column(
                        modifier = Modifier
                    ) {
                        // Aligned to End so the right-hand bars line up with the card's right
                        // edge.
                        Box(
                            modifier = Modifier
                                .padding(bottom = 10.dp)
                                .clip(RoundedCornerShape(size = 4.dp))
                                .background(AMSShimmerCompose.shimmerColor)
                                .size(width = 60.dp, height = 9.dp)
                                .align(Alignment.End)
                                .shimmerLoadingAnimation()
                        )
                        Box(
                            modifier = Modifier
                                .padding(bottom = 13.dp)
                                .clip(RoundedCornerShape(size = 4.dp))
                                .background(AMSShimmerCompose.shimmerColor)
                                .size(width = 80.dp, height = 7.dp)
                                .align(Alignment.End)
                                .shimmerLoadingAnimation()
                        )
                    }
                }
        }
        // Thin 1dp bar acting as the divider between the header and the item rows.
        Box(
            modifier = Modifier
                .padding(bottom = 13.dp)
                .clip(RoundedCornerShape(size = 4.dp))
                .background(AMSShimmerCompose.shimmerColor)
                .height(1.dp)
                .fillMaxWidth()
                .padding(bottom = 13.dp)
                .shimmerLoadingAnimation()
        )
        CreateOrderListShimmer()
        CreateOrderListShimmer()
        // Gives the second card three item rows and every other card two, so the placeholder cards
        // differ in height.
        if (position == 1) {
            CreateOrderListShimmer()
        }
    }

    /**
     * One item row: a 90dp square image placeholder beside a weighted column of four bars of
     * different widths.
     */
    @Composable
    fun CreateOrderListShimmer() {
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 0.dp, start = 0.dp, end = 0.dp, bottom = 20.dp)) {
            Row(
                modifier = Modifier
                    .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color.Transparent)
                    .align(Alignment.Center)
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(size = 10.dp))
                        .background(AMSShimmerCompose.shimmerColor)
                        .size(width = 90.dp, height = 90.dp)
                        .shimmerLoadingAnimation()
                )
                Column(
                    modifier = Modifier
                        .padding(top = 10.dp, start = 10.dp, end = 10.dp, bottom = 0.dp)
                        .weight(1f), verticalArrangement = Arrangement.Top
                ) {
                    // fillMaxWidth inside the weighted column makes this bar stretch to the
                    // available width, minus the 13dp end padding applied before it.
                    Box(
                        modifier = Modifier
                            .padding(end = 13.dp, bottom = 13.dp)
                            .clip(RoundedCornerShape(size = 4.dp))
                            .background(AMSShimmerCompose.shimmerColor)
                            .height(9.dp)
                            .fillMaxWidth()
                            .padding(end = 25.dp)
                            .shimmerLoadingAnimation()
                    )
                    Box(
                        modifier = Modifier
                            .padding(end = 13.dp, bottom = 10.dp)
                            .clip(RoundedCornerShape(size = 3.dp))
                            .background(AMSShimmerCompose.shimmerColor)
                            .size(width = 250.dp, height = 7.dp)
                            .shimmerLoadingAnimation()
                    )
                    Box(
                        modifier = Modifier
                            .padding(bottom = 13.dp)
                            .clip(RoundedCornerShape(size = 3.dp))
                            .background(AMSShimmerCompose.shimmerColor)
                            .size(width = 106.dp, height = 7.dp)
                            .shimmerLoadingAnimation()
                    )
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(size = 3.dp))
                            .background(AMSShimmerCompose.shimmerColor)
                            .size(width = 50.dp, height = 9.dp)
                            .shimmerLoadingAnimation()
                    )
                }
            }
        }
    }

    /**
     * The back request is forwarded to the activity dispatcher only when the screen came from the
     * bottom navigation and the button is BACK. In that case the callback from onCreate pops the
     * back stack. Every other button goes to the base setTitleBar handling.
     */
    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        if (fromBottom && leftButton == AMSTitleBar.LeftButtonType.BACK) {
            (getActivity() as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher!!.onBackPressed()
        } else {
            setTitleBar(leftButton, this)
        }
    }
    override fun onRightButtonClick(leftButton: AMSTitleBar.RightButtonType)
    {
        // The base class handles the button first. The cart case below then adds its own
        // behaviour.
        super.onRightButtonClick(leftButton)
        when (leftButton) {
            AMSTitleBar.RightButtonType.CART -> {
                val data = ApiData.instance.getDefaultData(requireContext())
                val settingsData = ApiData.instance.getSettingsData(requireContext())
                // The cart screen opens through the lambda given to the premium access check under
                // the "cart" key. That lambda builds an OpenScreenAction from the default and
                // settings data and invokes it immediately.
                PremiumAccessHelper.checkAccess(
                    this,
                    "cart",
                    data,
                    null,
                    false,
                    null,
                    { androidx.room.OpenScreenAction(data, settingsData, 7, this)() }
                )
            }
            else -> {
                // Any right button other than CART only prints a message.
                print("Error-------->MyOrdersFragment")
            }
        }
    }
    /**
     * These search callbacks only delegate to the base class and add no behaviour of their own.
     */
    override fun onSearchBarClicked() {
        super.onSearchBarClicked()
    }

    override fun onSearchFinished(searchText: String) {
        super.onSearchFinished(searchText)
    }
    override fun onSearchClearClicked() {
        super.onSearchClearClicked()
    }
    /**
     * Used on the path where login/signup is disabled. The coroutine runs in the view lifecycle
     * scope, so it is cancelled when the view is destroyed. app is null if the application is not
     * a BaseApplication, and it is passed on as is.
     */
    private fun fetchOrders() {
        showShimmer()
        val app = requireContext().applicationContext as? BaseApplication
        viewLifecycleOwner.lifecycleScope.launch {
            loadMyOrders(app, this@MyOrdersFragment)
        }
    }

    /**
     * Hides only the progress bar and the shimmer. It does not touch the list, the no-orders panel
     * or the no-internet image.
     */
    fun hideShimmer() {
        binding.progressBar.visibility = View.GONE
        binding.shimmerComposeView.visibility = View.GONE
    }

    /**
     * Always stops the swipe-refresh spinner, because the shimmer is used as the loading indicator
     * instead. Passing true from a Loading refresh brings the shimmer back; passing false leaves
     * it hidden.
     */
    fun updateRefreshState(isRefreshing: Boolean) {
        binding.swipeRefresh.isRefreshing = false
        hideShimmer()
        if (!isRefreshing) {
            hideShimmer()
        } else {
            showShimmer()
        }
    }
    /**
     * Shows the empty-orders panel and image in place of the shimmer. The RecyclerView's
     * visibility is not changed here.
     */
    fun showNoOrders() {
        hideShimmer()
        binding.rlNoOrders.visibility = View.VISIBLE
        binding.ivNoOrder.visibility = View.VISIBLE
    }
}
