/*
 * Serves as one callback object for the billing details screen, where the integer given at
 * construction decides how invoke treats its argument. Case 0 takes a Resource from a profile
 * update. On success it hides the progress bar, sends a translated confirmation string to a new
 * handler built with case 1, stores the returned profile as JSON, sets billingUpdate on the
 * checkout view model and removes the fragment. On failure it hides the progress bar and shows the
 * error message. Cases 1 and 3 to 13 show a String as a short toast, while case 2 and any other
 * number draw a dashed line on a DrawScope. The argument's type must match the case, or its cast
 * throws ClassCastException.
 */
package app.ui

import android.view.View
import android.widget.Toast
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentBillingDetailsComposeBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.Resource
import app.obrilix.android.ui.activities.HomeActivity
import app.viewmodels.CheckoutAddressViewModel
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.google.gson.Gson

class FragmentResultHandler(
    private val fragment: BillingDetailsFragment,
    private val _case: Int
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (_case) {
            0 -> {
                // p1 must be a Resource here.
                val p = p1 as Resource<*>
                when (p) {
                    is Resource.Success -> {
                        // Returns when the fragment is detached, because requireContext and
                        // requireActivity below throw without a host. None of the success steps
                        // then run, and that includes storing the profile.
                        if (!fragment.isAdded) return
                        val fragmentBinding = fragment.binding as FragmentBillingDetailsComposeBinding
                        fragmentBinding.progressBar.visibility = View.GONE
                        val updateProfile = fragment.getString(R.string.updated_profile)
                        // The case-1 handler casts whatever it is given to String and toasts it,
                        // so the confirmation text appears only while the fragment is still added.
                        AMSLanguageUtils.downloadLanguageStaticModel(
                            updateProfile,
                            FragmentResultHandler(fragment, 1)
                        )

                        // Stores the success payload as a Gson JSON string through ApiData.
                        // billingUpdate is set to true before the fragment is removed from
                        // HomeActivity.
                        ApiData.getInstance().setUserProfileData(
                            fragment.requireContext(), Gson().toJson(p.value)
                        )
                        (fragment.checkoutAddressViewModel.value as CheckoutAddressViewModel).billingUpdate.value =
                            true
                        (fragment.requireActivity() as HomeActivity).removeFragment(fragment)
                    }

                    is Resource.Failure -> {
                        // The progress bar is hidden without an isAdded check, and only the toast
                        // below depends on attachment.
                        val fragmentBinding = fragment.binding as FragmentBillingDetailsComposeBinding
                        fragmentBinding.progressBar.visibility = View.GONE
                        // If errorBody or its message is null, toString on the null gives the text
                        // "null", which is what the toast then shows.
                        val msg = p.errorBody?.message.toString()
                        if (fragment.isAdded)
                            Toast
                                .makeText(fragment.requireContext(), msg, Toast.LENGTH_SHORT)
                                .show()
                    }

                }
            }

            // This is the case that case 0 hands to AMSLanguageUtils for the confirmation text.
            1 -> {
                val p = p1 as String
                if (fragment.isAdded)
                    Toast
                        .makeText(fragment.requireContext(), p, Toast.LENGTH_SHORT)
                        .show()
            }

            2 -> {
                // Draws from (0, 0) to (size.width, 0), so the line runs along the top edge in
                // fragment.lineColor, with 10-pixel dashes and 10-pixel gaps.
                val drawScope = p1 as DrawScope
                drawScope.apply {
                    drawLine(
                        color = fragment.lineColor,
                        start = Offset(0f, 0f),
                        end = Offset(size.width, 0f),
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f))
                    )
                }
            }

            // Cases 3 to 13 act the same as case 1. p1 must be a String, and it is toasted only
            // while the fragment is added.
            3 -> {
                val p = p1 as String
                if (fragment.isAdded)
                    Toast
                        .makeText(fragment.requireContext(), p, Toast.LENGTH_SHORT)
                        .show()
            }

            4 -> {
                val p = p1 as String
                if (fragment.isAdded)
                    Toast
                        .makeText(fragment.requireContext(), p, Toast.LENGTH_SHORT)
                        .show()
            }

            5 -> {
                val p = p1 as String
                if (fragment.isAdded)
                    Toast
                        .makeText(fragment.requireContext(), p, Toast.LENGTH_SHORT)
                        .show()
            }

            6 -> {
                val p = p1 as String
                if (fragment.isAdded)
                    Toast
                        .makeText(fragment.requireContext(), p, Toast.LENGTH_SHORT)
                        .show()
            }

            7 -> {
                val p = p1 as String
                if (fragment.isAdded)
                    Toast
                        .makeText(fragment.requireContext(), p, Toast.LENGTH_SHORT)
                        .show()
            }

            8 -> {
                val p = p1 as String
                if (fragment.isAdded)
                    Toast
                        .makeText(fragment.requireContext(), p, Toast.LENGTH_SHORT)
                        .show()
            }

            9 -> {
                val p = p1 as String
                if (fragment.isAdded)
                    Toast
                        .makeText(fragment.requireContext(), p, Toast.LENGTH_SHORT)
                        .show()
            }

            10 -> {
                val p = p1 as String
                if (fragment.isAdded)
                    Toast
                        .makeText(fragment.requireContext(), p, Toast.LENGTH_SHORT)
                        .show()
            }

            11 -> {
                val p = p1 as String
                if (fragment.isAdded)
                    Toast
                        .makeText(fragment.requireContext(), p, Toast.LENGTH_SHORT)
                        .show()
            }

            12 -> {
                val p = p1 as String
                if (fragment.isAdded)
                    Toast
                        .makeText(fragment.requireContext(), p, Toast.LENGTH_SHORT)
                        .show()
            }

            13 -> {
                val p = p1 as String
                if (fragment.isAdded)
                    Toast
                        .makeText(fragment.requireContext(), p, Toast.LENGTH_SHORT)
                        .show()
            }

            else -> {
                // Any number outside 0 to 13 lands here and is treated as a DrawScope, drawing the
                // same dashed top line as case 2.
                val drawScope = p1 as DrawScope
                drawScope.apply {
                    drawLine(
                        color = fragment.lineColor,
                        start = Offset(0f, 0f),
                        end = Offset(size.width, 0f),
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f))
                    )
                }
            }
        }
    }
}
