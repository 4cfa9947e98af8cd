/*
 * Filter screen for the product list. Filter groups come from the activity-scoped product list
 * view model, and each emission of loadedLiveData rebuilds them with nothing selected. On apply,
 * the selected items become a query string that goes to both shared view models before the screen
 * closes. Title-bar back presses and navigation arguments only adjust the home activity's bottom
 * bar.
 */
package app.ui

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import base.BaseFragment
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentProductFilterComposeBinding
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.ui.activities.HomeActivity
import api.requests.UserApiRepository
import app.viewmodels.ProductListViewModel
import app.viewmodels.RewardPointsViewModel
import app.viewmodels.WishListViewModel
import com.obvomex.baselibrary.posts.AMSFilterComposeListener
import com.obvomex.baselibrary.posts.AMSFilterModel
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener

class ProductFilterFragment : BaseFragment<WishListViewModel, FragmentProductFilterComposeBinding,UserApiRepository>(),
    AMSFilterComposeListener, AMSTitleBarListener {

    /**
     * Activity-scoped, so the product list screen reads the same instance and its filters.
     */
    private val productListViewModel: ProductListViewModel by activityViewModels()
    private val sharedViewModel: RewardPointsViewModel by activityViewModels()

    override fun getViewModelClass() = WishListViewModel::class.java

    override fun getApplication2(): Application {
        return requireActivity().application
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentProductFilterComposeBinding.inflate(inflater, container, false)
    }
    override fun getRepository(): UserApiRepository {
        return UserApiRepository((remoteDataSource).buildApi(ApiInterface::class.java))
    }

    /**
     * Each group that has selected items adds "&filter[groupId]=ids". For example, group "color"
     * with items 3 and 7 selected and group "size" with none selected give "&filter[color]=3,7".
     * If nothing is selected, the query is empty.
     */
    override fun onApplyClick(filterModels: List<AMSFilterModel>) {
        val selectedIds = arrayListOf<String>()
        val selectedFilterQuery = filterModels.fold("") { acc, filter ->
            if (filter.size > 0) {
                // itemList and each selected itemId must be non-null here, or !! throws.
                filter.itemList!!.filter { it.selected }.forEach { selectedIds.add(it.itemId!!) }
                val result = if (selectedIds.isNotEmpty()) {
                    // ArrayList.toString gives "[3, 7]"; stripping the brackets and spaces leaves
                    // "3,7".
                    val idsString = selectedIds.toString()
                        .replace("[", "")
                        .replace("]", "")
                        .replace(" ", "")
                    val query = "&filter[${filter.itemId}]=$idsString"
                    acc+query
                }else acc
                // Selected ids are collected per filter group
                selectedIds.clear()
                result
            }else acc
        }
        productListViewModel.setFilterForSearch(selectedFilterQuery, filterModels)
        // The list screen hears the query through the shared view model and reloads with it.
        sharedViewModel.filterData.value = Pair(selectedFilterQuery, selectedFilterQuery)

        // Leaves the filter screen once the query has been handed over.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun onClearClick() {
        // Rebuilds one unselected model per filter group, with one child per value that carries
        // the value's term_id as its itemId, so any earlier selections are dropped.
        val filterModels = ArrayList<AMSFilterModel>()
        productListViewModel.filters.forEach { response->
            val filterModel = AMSFilterModel()
            filterModel.itemId = response.id
            filterModel.itemName = response.label
            val filterModelList = arrayListOf<AMSFilterModel>()
            response.values.forEach { values->
                val filterModelSub = AMSFilterModel()
                filterModelSub.itemName = values.label
                filterModelSub.itemId = values.term_id.toString()
                filterModelList.add(filterModelSub)
            }
            filterModel.itemList = filterModelList
            filterModels.add(filterModel)
        }
        binding.filterComposeView.loadData(filterModels, ArrayList())
    }

    /**
     * Item taps need no handling on this screen.
     */
    override fun onItemListClick(itemList: AMSFilterModel, openActivity: Boolean) {}

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        setTitleBar(leftButton, this)
        // The bottom bar is only adjusted when the host is HomeActivity.
        if (requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).updateBottomBarVisibility()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).resetBottomBar()
        }
        binding.filterComposeView.setFilterListener(this)
        binding.amsTitleBar.setTitleBarListener(this)
        binding.amsTitleBar.setTitleBarStaticHeading(resources.getString(R.string.filters))

        // Bound to the view's lifecycle, so the observer goes away with the view; each new
        // emission resets the filter list and clears what the user picked.
        productListViewModel.loadedLiveData.observe(viewLifecycleOwner, Observer {
            onClearClick()
        })
    }

    override fun handleNavigationArguments() {
        // Guards the requireActivity calls below, which throw when the fragment is not attached.
        if (isAdded) {
            if (requireActivity() is HomeActivity) {
                (requireActivity() as HomeActivity).updateBottomBarVisibility()
            }
            notifyHomeActivity()
        }
    }
}
