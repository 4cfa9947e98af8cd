/*
 * Sends a single nullable argument to one of several screen handlers chosen by kind, casting
 * target to the object that kind expects. Kinds 1 and 2 take network Resource results: they hide
 * the progress indicator, then show a popup or build a page list depending on Success or Failure.
 * Kinds 3 and 10 pass text into payment or shipping values, kind 6 loads filter groups, and kind 9
 * picks a settings dialog from an Int. The Boolean kinds forward to h_2. If a kind is paired with
 * the wrong target, the cast throws a ClassCastException.
 */
package app.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.viewmodels.CartStateHolder

import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentNewReviewNewBinding
import app.obrilix.android.databinding.FragmentPageListComposeBinding
import app.obrilix.android.databinding.FragmentProductFilterComposeBinding
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.pagesData.PagesData
import app.obrilix.android.network.models.submitReview.SubmitReviewData

import androidx.room.h_2
import ui.PageListFragment2

import com.obvomex.baselibrary.custompages.AMSPageListValue
import com.obvomex.baselibrary.payments.AMSPaymentsComposeValue
import com.obvomex.baselibrary.shipping.AMSShippingComposeValue

/**
 * Single-argument callback shared by several screens; [kind] selects the action run on [target].
 */
class SwitchCallback(val target: Any, val kind: Int) : (Any?) -> Unit {
    /**
     * The value is cast separately in each branch, so its runtime type must match the kind; only
     * kinds 0 and 2 accept null without throwing.
     */
    override fun invoke(value: Any?) {
        when (this.kind) {
            // Anything other than Success, including null and failures, is ignored; logout runs
            // only on Success.
            0 -> if (value is Resource.Success<*>) {
                (this.target as MyAppsFragment).logout()
            }
            1 -> {
                val resource = value as Resource<*>
                val fragment = this.target as NewReviewFragmentNew
                if (resource is Resource.Success<*>) {
                    val productId: Long
                    (fragment.getBinding() as FragmentNewReviewNewBinding).progressBar.visibility = View.GONE
                    // Only an approved review publishes its product_id to the activity-scoped
                    // CartStateHolder, where other screens using that holder can see it. Other
                    // statuses still get the success popup.
                    if ((resource.value as SubmitReviewData).status == "approved") {
                        productId = (resource.value as SubmitReviewData).product_id
                        ViewModelProvider(fragment.requireActivity())[CartStateHolder::class.java].reviewedProductId.value = productId
                    }
                    fragment.showCustomPopup(
                        "Success",
                        "Your review has been submitted successfully",
                        "OK",
                        true
                    )
                } else if (resource is Resource.Failure) {
                    (fragment.getBinding() as FragmentNewReviewNewBinding).progressBar.visibility = View.GONE
                    val errorBody = resource.errorBody
                    // Falls back to the string resource when the error body or its message is null
                    // or empty. The ?: "" below only satisfies the type, since that case is
                    // already handled here.
                    val msg = if (errorBody?.message.isNullOrEmpty()) {
                        fragment.getString(R.string._w_sp_m_b_x)
                    } else {
                        resource.errorBody?.message ?: ""
                    }
                    fragment.showCustomPopup(null, msg, null, false)
                } else {
                    (fragment.getBinding() as FragmentNewReviewNewBinding).progressBar.visibility = View.GONE
                }
            }
            2 -> {
                val resource = value as Resource<*>?
                if (resource != null) {
                    val fragment = this.target as PageListFragment2
                    (fragment.getBinding() as FragmentPageListComposeBinding).amsPageListView.hideProgressBar()
                    if (resource is Resource.Success<*>) {
                        val pagesList = resource.value as PagesData
                        // Sorting with ItemComparator(3) is skipped for zero or one page. The
                        // pages are then appended to fragment.pagesList, which grows with every
                        // successful emission.
                        if (pagesList.size > 1) {
                            pagesList.sortWith(ItemComparator(3))
                        }
                        fragment.pagesList.addAll(pagesList)
                        val list = ArrayList<AMSPageListValue>()
                        for (pageItem in pagesList) {
                            val item = AMSPageListValue()
                            item.itemTitle = pageItem.title?.rendered
                            // Each page becomes an AMSPageListValue with its title taken from
                            // title.rendered and its id and parent turned into strings, so id 42
                            // with parent 0 gives "42" and "0".
                            item.itemId = "${pageItem.id}"
                            item.parentId = "${pageItem.parent}"
                            list.add(item)
                        }
                        (fragment.getBinding() as FragmentPageListComposeBinding).amsPageListView.createPageList(list)
                    } else if (resource is Resource.Failure) {
                        // Only network failures show the timeout view; other failures leave the
                        // list unchanged once the progress bar is hidden.
                        if (resource.isNetworkError) {
                            (fragment.getBinding() as FragmentPageListComposeBinding).amsPageListView.showTimeOut(true)
                        }
                    } else {
                        // Any Resource subtype other than Success or Failure that reaches this
                        // point throws.
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            3 -> (this.target as AMSPaymentsComposeValue).setText(value as String)
            // Kinds 4, 5, 7, 8 and 11, plus every unlisted kind, forward the argument to h_2 in
            // the same way as a Boolean.
            4 -> (this.target as h_2).invoke(value as Boolean)
            5 -> (this.target as h_2).invoke(value as Boolean)
            6 -> {
                // Only read by loadData, so the element type is left open
                @Suppress("UNCHECKED_CAST")
                val filterGroups = value as List<Nothing>
                val filterComposeView =
                    ((this.target as ProductFilterFragment).getBinding() as FragmentProductFilterComposeBinding).filterComposeView
                // A new empty list is passed as the second argument on each call.
                filterComposeView.loadData(filterGroups, ArrayList())
            }
            7 -> (this.target as h_2).invoke(value as Boolean)
            8 -> (this.target as h_2).invoke(value as Boolean)
            9 -> {
                // Zero opens a confirm and cancel dialog whose action is AccountClickHandler kind 2
                // (the restore again); any other number shows a single OK message.
                if ((value as Int) == 0) {
                    (this.target as SettingsFragment).showCustomPopup(
                        (this.target as SettingsFragment).getString(R.string.reset_store),
                        (this.target as SettingsFragment).getString(R.string.wdds),
                        (this.target as SettingsFragment).getString(R.string.can),
                        (this.target as SettingsFragment).getString(R.string.des),
                        AccountClickHandler(this.target as SettingsFragment, 2)
                    )
                } else {
                    (this.target as SettingsFragment).showCustomPopup(
                        (this.target as SettingsFragment).getString(R.string.ls),
                        (this.target as SettingsFragment).getString(R.string.wmxb),
                        (this.target as SettingsFragment).getString(R.string.ok),
                        null,
                        null
                    )
                }
            }
            // Works like kind 3, but the text goes to the shipping value.
            10 -> (this.target as AMSShippingComposeValue).setText(value as String)
            11 -> (this.target as h_2).invoke(value as Boolean)
            else -> (this.target as h_2).invoke(value as Boolean)
        }
    }
}
