/*
 * An extension on HomeFragment for a product's add button. With a network connection it plays
 * haptic feedback and swaps the cart button for a stepper that shows 1. Then it hands the product
 * to handleValueClick with quantity 1.
 */
package app.ui

import app.obrilix.android.ui.activities.HomeActivity

import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.obrilix.android.network.models.asyncDashboard.Value

import app.theme.ShopUtils

fun HomeFragment.showSuccessCoroutine(btnPlus: ImageView, tvQuantity: TextView, btnMinus: ImageView, btnCart: ImageView, addSection: Value) {
    var isNetwokAvailabel = false
    isNetwokAvailabel = ShopUtils.isNetworkAvailable(requireContext())
    if (isNetwokAvailabel) {
        btnCart.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        btnCart.visibility = View.GONE
        tvQuantity.visibility = View.VISIBLE
        tvQuantity.text = "1".toString()
        btnMinus.visibility = View.VISIBLE
        btnPlus.visibility = View.VISIBLE

        // The visible quantity is set to 1 before this call, so the stepper reads 1 at once.
        handleValueClick(addSection,1)
    } else {
        // Offline, nothing changes on screen except an error toast with the no-internet text from
        // the language model.
        com.obvomex.baselibrary.utils.AMSLanguageUtils.downloadLanguageStaticModel(getString(app.obrilix.android.R.string.no_internet_msg)) { data ->
            (requireActivity() as HomeActivity).showToast(data, "error")
        }
    }
}
