/*
 * Shows the details of a premium order on top of BaseFragment, which is typed with
 * SearchPagingViewModel, this screen's binding and a ListRepository built from ApiInterface. When
 * the view is created, the fragment registers itself for title bar clicks and requests a
 * translated title through callback 0. It then observes the activity-shared UserViewModel's
 * updateResult, which it routes to callback 1.
 */
package app.ui

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import base.BaseFragment
import base.DelegatingObserver
import app.data.BaseRepository
import product.adapter.OrderDetailsCallbacks
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentPremiumOrderDetailsBinding
import app.obrilix.android.network.ApiInterface
import api.requests.ListRepository
import app.theme.ThemeColors.isDarkMode
import app.viewmodels.SearchPagingViewModel
import app.viewmodels.UserViewModel
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils

class PremiumOrderDetailsFragment : BaseFragment<SearchPagingViewModel, FragmentPremiumOrderDetailsBinding, ListRepository>(),
    AMSTitleBarListener {

    /**
     * Reading this before it has been assigned throws UninitializedPropertyAccessException.
     */
    lateinit var detailsAdapter: OrderDetailsCallbacks

    /**
     * activityViewModels shares this UserViewModel with the host activity, so updates posted by
     * other screens in that activity reach this fragment.
     */
    private val viewModel4: UserViewModel by activityViewModels()

    /* -------------------- Theme Colors -------------------- */

    val orderBackColor = AMSThemeColorUtils.getOrderBackColor()
    /**
     * The colors are read once, when the fragment is constructed. A theme change afterwards only
     * shows up in a new fragment instance.
     */
    val orderPrimaryColor = AMSThemeColorUtils.getOrderPrimaryColor()
    val orderSecondaryColor = AMSThemeColorUtils.getOrderSecondaryColor()
    val orderBoxBackColor = AMSThemeColorUtils.getOrderBoxBackColor()

    /**
     * The dark-mode check is likewise made once, at construction.
     */
    val backIconResId =
        if (isDarkMode()) R.drawable.ams_ic_path_bold else R.drawable.ams_ic_path


    /* -------------------- ViewBinding -------------------- */

    override fun inflateBinding(
        inflate: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // attachToParent is false because the fragment machinery adds the returned view to the
        // container itself.
        return FragmentPremiumOrderDetailsBinding.inflate(inflate, container, false)
    }

    /* -------------------- Repository / ViewModel -------------------- */

    override fun getViewModelClass(): Class<SearchPagingViewModel> =
        SearchPagingViewModel::class.java

    /**
     * Each call builds a new ListRepository around a freshly built ApiInterface.
     */
    override fun getRepository(): BaseRepository =
        ListRepository(remoteDataSource.buildApi(ApiInterface::class.java))

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached.
     */
    override fun getApplication2(): Application =
        requireActivity().application

    /* -------------------- Lifecycle -------------------- */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.amsTitleBar.setTitleBarListener(this)

        val title = resources.getString(R.string.myOrdersDetails)
        // The static title string is sent for translation, and the result comes back through
        // callback 0.
        AMSLanguageUtils.downloadLanguageStaticModel(
            title,
            PremiumOrderDetailsCallback(this, 0)
        )

        // Observing with viewLifecycleOwner ends the subscription in onDestroyView, so a recreated
        // view does not add a second observer.
        viewModel4.updateResult.observe(viewLifecycleOwner,
            DelegatingObserver(PremiumOrderDetailsCallback(this, 1), 14))
    }

    /* -------------------- Title Bar -------------------- */

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        // The left button action is handed to the shared setTitleBar together with this fragment.
        setTitleBar(leftButton, this)
    }

}
