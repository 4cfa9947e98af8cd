/*
 * Shows the details of one order, and sets up the title bar, downloaded language strings and an
 * activity-wide user view model when the view is created. Colors and the background drawable are
 * read once when the fragment is constructed, so a theme change shows only after the fragment is
 * recreated. The is_iap argument sets a flag before the title bar, the text downloads and the
 * updateResult observer are attached. The companion's formatOrderDate turns API date strings into
 * a readable long form.
 */
package app.ui

import app.obrilix.android.R
import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBinding
import app.obrilix.android.databinding.FragmentOrderDetailsBinding
import app.obrilix.android.network.ApiInterface
import app.theme.ThemeColors
import app.viewmodels.SearchPagingViewModel
import app.viewmodels.UserViewModel
import api.requests.ListRepository
import base.BaseFragment
import base.DelegatingObserver
import product.adapter.OrderDetailsCallbacks
import repository.BaseRepository
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import java.text.SimpleDateFormat

class OrderDetailsFragment : BaseFragment<SearchPagingViewModel, FragmentOrderDetailsBinding, ListRepository>(),
    AMSTitleBarListener {

    /**
     * Scoped to the activity's store, so this UserViewModel is shared with other fragments in the
     * same activity and outlives this fragment.
     */
    val viewModel9: UserViewModel by createViewModelLazy(
        UserViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )

    val orderBackColor = AMSThemeColorUtils.getOrderBackColor()
    val orderPrimaryColor = AMSThemeColorUtils.getOrderPrimaryColor()
    val orderSecondaryColor = AMSThemeColorUtils.getOrderSecondaryColor()
    val orderBoxBackColor = AMSThemeColorUtils.getOrderBoxBackColor()
    /**
     * Chosen once at construction, from the dark-mode setting at that moment.
     */
    val iconResId =
        if (ThemeColors.isDarkMode()) R.drawable.cart_products_background_dark else R.drawable.cart_products_background

    var detailsAdapter: OrderDetailsCallbacks? = null
    var isIap: Boolean = false

    override fun getApplication2(): Application {
        return requireActivity().application
    }

    override fun getViewModelClass(): Class<SearchPagingViewModel> {
        return SearchPagingViewModel::class.java
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): ViewBinding {
        return FragmentOrderDetailsBinding.inflate(inflater, viewGroup, false)
    }

    override fun getRepository(): BaseRepository {
        val apiInterface: ApiInterface = remoteDataSource.buildApi(ApiInterface::class.java)
        return ListRepository(apiInterface)
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        super.setTitleBar(leftButton, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing key leaves isIap false, and any exception while reading it is printed and
        // ignored.
        arguments?.let {
            try {
                if (it.containsKey("is_iap")) {
                    isIap = it.getBoolean("is_iap")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.amsTitleBar.setTitleBarListener(this)

        AMSLanguageUtils.downloadLanguageStaticModel(
            resources.getString(R.string.myOrdersDetails),
            OrderDetailsUpdater(this, 9)
        )

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed even if the
        // fragment itself remains.
        viewModel9.updateResult.observe(
            viewLifecycleOwner,
            DelegatingObserver(OrderDetailsUpdater(this, 11), 11)
        )

        AMSLanguageUtils.downloadLanguageStaticModel(
            getString(R.string.payment_method),
            OrderDetailsUpdater(this, 12)
        )
    }

    override fun onRightButtonClick(rightButton: AMSTitleBar.RightButtonType) {
        super<AMSTitleBarListener>.onRightButtonClick(rightButton)
    }

    override fun onSearchBarClicked() {
        super<AMSTitleBarListener>.onSearchBarClicked()
    }

    override fun onSearchClearClicked() {
        super<AMSTitleBarListener>.onSearchClearClicked()
    }

    override fun onSearchFinished(query: String?) {
        super<AMSTitleBarListener>.onSearchFinished(query)
    }

    companion object {
        @JvmStatic
        fun formatOrderDate(dateStr: String?): String {
            // Null or empty input returns an empty string without any parse attempt.
            if (dateStr.isNullOrEmpty()) return ""
            // Ordered from most to least specific. The quoted Z is matched as a literal letter,
            // not read as a zone, and parse needs only a leading match, so the date-only pattern
            // also accepts a string that has a time after it.
            val possibleFormats = listOf(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "yyyy-MM-dd'T'HH:mm:ss'Z'",
                "yyyy-MM-dd'T'HH:mm:ss",
                "yyyy-MM-dd"
            )
            for (pattern in possibleFormats) {
                try {
                    // A new formatter per attempt keeps no state between calls. A pattern that
                    // does not fit throws, and the loop moves on to the next one.
                    val date = SimpleDateFormat(pattern).parse(dateStr)
                    if (date != null) {
                        // Output uses the full month name, the day without padding and a
                        // four-digit year, in the default locale.
                        return SimpleDateFormat("MMMM d, yyyy").format(date)
                    }
                } catch (e: Exception) {
                    // try next
                }
            }
            // Input that no pattern can parse is returned unchanged.
            return dateStr
        }
    }
}
