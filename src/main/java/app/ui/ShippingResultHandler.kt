/*
 * Serves ShippingDetailsFragment callbacks, chosen by kind. Kind 0 takes a Resource. On success it
 * hides progress, stores the profile JSON, flags a billing update and removes the fragment; on
 * failure it hides progress and toasts the error. Kind 1 and any unlisted kind toast a String,
 * kind 2 shows it as a snackbar, and kind 3 draws a dashed top line on a DrawScope.
 */
package app.ui

import android.view.View
import android.widget.Toast
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.core.UnexpectedResourceException
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentShippingDetailsComposeBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.Resource
import app.obrilix.android.ui.activities.HomeActivity
import app.theme.showSnackbar
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.google.gson.Gson

class ShippingResultHandler(
    private val fragment: ShippingDetailsFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val resource = value as Resource<*>
                if (resource is Resource.Success) {
                    (fragment.binding as FragmentShippingDetailsComposeBinding).progressBar.visibility = View.GONE
                    // The error_select_contry text is passed along with a kind 1 handler of this
                    // class, which toasts any String it is given.
                    AMSLanguageUtils.downloadLanguageStaticModel(
                        fragment.getString(R.string.error_select_contry),
                        ShippingResultHandler(fragment, 1),
                    )
                    // The success value is serialized to JSON with Gson and saved as the user
                    // profile data.
                    ApiData.getInstance().setUserProfileData(
                        fragment.requireContext(),
                        Gson().toJson(resource.value),
                    )
                    // Observers of billingUpdate see true before this fragment is removed from
                    // HomeActivity.
                    fragment.checkoutAddressViewModel.billingUpdate.value = true
                    (fragment.requireActivity() as HomeActivity).removeFragment(fragment)
                } else if (resource is Resource.Failure) {
                    (fragment.binding as FragmentShippingDetailsComposeBinding).progressBar.visibility =
                        View.GONE
                    val errorBody = resource.errorBody
                    val message = errorBody?.message.toString()
                    // The toast needs an attached fragment, because requireContext would throw
                    // otherwise.
                    if (fragment.isAdded) {
                        Toast.makeText(
                            fragment.requireContext(),
                            message,
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                } else {
                    // Any Resource state other than success or failure throws, with code 0.
                    throw UnexpectedResourceException(0)
                }
            }
            1 -> {
                val data = value as String
                if (fragment.isAdded) {
                    Toast.makeText(fragment.requireContext(), data, Toast.LENGTH_SHORT).show()
                }
            }
            2 -> {
                val errorMessage = value as String
                fragment.showSnackbar(errorMessage)
            }
            3 -> {
                // Dashed horizontal line across the top of the canvas
                with(value as DrawScope) {
                    // Dashes are 10 px drawn and 10 px skipped from phase 0, so a canvas 100 px
                    // wide gets five dashes along y = 0, the first starting at x = 0.
                    drawLine(
                        color = fragment.lineColor,
                        start = Offset(0f, 0f),
                        end = Offset(size.width, 0f),
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f),
                    )
                }
            }
            else -> {
                val data = value as String
                if (fragment.isAdded) {
                    Toast.makeText(fragment.requireContext(), data, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
