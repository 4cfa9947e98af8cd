package app.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.obrilix.android.R
import app.obrilix.android.network.models.userProfile.Billing
import app.obrilix.android.network.models.userProfile.Shipping

/**
 * The OTP dialog an address save opens while the store verifies the billing phone number; the
 * address screen calls [setOtp] once the store reports the code verified, which closes it.
 */
class VerifyOtpFragment : DialogFragment() {

    var billing: Billing? = null
    var shipping: Shipping? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.otp_verification)
            .setMessage(getString(R.string.verifying_your_number_n_we_have_sent_an_otp_on_your_number) + "\n" + billing?.phone.orEmpty())
            .create()

    /** The code is verified: the dialog closes. */
    fun setOtp() {
        if (isAdded) dismissAllowingStateLoss()
    }

    companion object {
        fun newInstance(billing: Billing, shipping: Shipping?, from: String) = VerifyOtpFragment().apply {
            this.billing = billing
            this.shipping = shipping
            arguments = Bundle().apply { putString("from", from) }
        }
    }
}
