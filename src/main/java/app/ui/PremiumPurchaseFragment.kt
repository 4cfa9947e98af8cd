/*
 * Shows a premium purchase screen built from the IAP settings in ApiData's default data, and
 * routes its purchase, close and back actions. Launch arguments set the mode. In premium-purchase
 * mode the fragment registers itself with PremiumAccessHelper while its view exists, a purchase
 * click runs the injected purchaseAction, and close goes through handleCancel. Otherwise both
 * buttons finish the whole task. The caller must assign purchaseAction and closeAction, because
 * the fragment itself never sets them.
 */
package app.ui

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.viewbinding.ViewBinding
import api.requests.InitRepository
import base.BaseFragment
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentPremiumPurchaseBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.network.models.defaultData.resolveIapImageUrl
import app.obrilix.android.ui.activities.HomeActivity
import app.obrilix.android.ui.activities.MainActivity
import app.premium.PremiumAccessHelper
import app.premium.PurchaseCallback2
import app.repository.BaseRepository
import app.viewmodels.ShopViewModel
import com.obvomex.baselibrary.bottomsheet.BottomSheetCommonFragment
import com.obvomex.baselibrary.bottomsheet.BottomSheetModel
import com.obvomex.baselibrary.premiumpurchaseview.AMSPremiumPurchaseViewListener
import com.obvomex.baselibrary.premiumpurchaseview.AMSPremiumPurchaseViewValue
import java.lang.ref.WeakReference

class PremiumPurchaseFragment : BaseFragment<ShopViewModel, FragmentPremiumPurchaseBinding, InitRepository>(),
    AMSPremiumPurchaseViewListener {
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var defaultData: DefaultData
    /**
     * Read from the is_premium_purchase argument; false when the key or the arguments are absent.
     */
    var isPremiumPurchase = false
    /**
     * When true and no closeAction is set, cancelling asks the user to confirm an exit instead of
     * popping the screen.
     */
    var exitAppOnCancel = false

    /**
     * Run on a purchase click in premium mode; when null, the button's loading state is switched
     * back off at once.
     */
    var purchaseAction: PurchaseCallback2? = null
    /**
     * When set, cancelling pops this screen and then runs the action.
     */
    var closeAction: (() -> Unit)? = null

    override fun getApplication2(): Application {
        return requireActivity().application
    }

    override fun getViewModelClass(): Class<ShopViewModel> {
        return ShopViewModel::class.java
    }

    override fun inflateBinding(inflater: LayoutInflater, root: ViewGroup?): ViewBinding {
        return FragmentPremiumPurchaseBinding.inflate(inflater, root, false)
    }

    override fun getRepository(): BaseRepository {
        return InitRepository(remoteDataSource.buildApi(ApiInterface::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isPremiumPurchase = it.getBoolean("is_premium_purchase", false)
            it.getString("feature_id")
            exitAppOnCancel = it.getBoolean("exit_app_on_cancel", false)
        }
        
        // Back presses are intercepted while this fragment's lifecycle is active, so system back
        // goes through handleCancel.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleCancel()
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).prepareScreen()
        }

        // Every IAP setting below is read through a nullable chain from this data. Any missing
        // level yields null and falls back to a default.
        defaultData = ApiData.instance.getDefaultData(requireContext())
        binding.premiumPurchaseView.setPremiumPurchaseListener(this)
        
        if (isPremiumPurchase) {
            // The helper keeps only a weak reference, and onDestroyView clears it if it still
            // points here.
            PremiumAccessHelper.hostActivityRef = WeakReference(this)
        }
        
        val purchaseViewValue = AMSPremiumPurchaseViewValue()
        val iapSettings = defaultData.theme?.subscription_add_ons?.iap?.iap_settings

        val bgUrl = defaultData.resolveIapImageUrl(
            iapSettings?.backgroundImageObject,
            iapSettings?.background_image,
            false
        )
        // A URL that is null or blank is skipped, so setBackground is not called; the icon below
        // follows the same rule.
        bgUrl?.let { it.ifBlank { null }?.let { url -> purchaseViewValue.setBackground(url) } }

        val iconUrl = defaultData.resolveIapImageUrl(
            iapSettings?.iconObject,
            iapSettings?.icon,
            true
        )
        iconUrl?.let { it.ifBlank { null }?.let { url -> purchaseViewValue.setIcon(url) } }
        // The icon counts as black only when is_black is exactly 1; null or any other value gives
        // false.
        purchaseViewValue.setIconBlack(iapSettings?.iconObject?.is_black == 1)

        val description = iapSettings?.description ?: ""
        val heading = iapSettings?.heading ?: ""
        purchaseViewValue.apply {
            setAlignment("center")
            setPremiumPurchaseHeading(heading)
            setPremiumPurchaseDescription(description)
            setPurchaseButtonText(iapSettings?.confirmation_button_text ?: "Purchase")
            setCloseButtonText(iapSettings?.cancel_button_text ?: "Close")
            // Each color uses the first entry of its colors list. If a level is null, hex falls
            // back to #000000 (or #ffffff for button text) and alpha falls back to 1.
            setPrimaryTextColor(iapSettings?.primary_text_color_object?.app_data?.colors?.get(0)?.hex ?: "#000000")
            setPrimaryTextColorAlpha(iapSettings?.primary_text_color_object?.app_data?.colors?.get(0)?.alpha ?: 1f)
            setSecondaryTextColor(iapSettings?.secondary_text_color_object?.app_data?.colors?.get(0)?.hex ?: "#000000")
            setSecondaryTextColorAlpha(iapSettings?.secondary_text_color_object?.app_data?.colors?.get(0)?.alpha ?: 1f)
            setButtonBackgroundColor(iapSettings?.button_background_color_object?.app_data?.colors?.get(0)?.hex ?: "#000000")
            setButtonBackgroundColorAlpha(iapSettings?.button_background_color_object?.app_data?.colors?.get(0)?.alpha ?: 1f)
            setButtonTextColor(iapSettings?.button_text_color_object?.app_data?.colors?.get(0)?.hex ?: "#ffffff")
            setButtonTextColorAlpha(iapSettings?.button_text_color_object?.app_data?.colors?.get(0)?.alpha ?: 1f)
        }
        binding.premiumPurchaseView.openPremiumScreen(purchaseViewValue)
    }

    /**
     * In premium mode, purchaseFlowActive is set and postToMainThread is called before any
     * navigation. The first matching branch then decides the outcome: closeAction, then
     * exitAppOnCancel, then a plain pop.
     */
    fun handleCancel() {
        if (isPremiumPurchase) {
            PremiumAccessHelper.purchaseFlowActive = true
            PremiumAccessHelper.postToMainThread()
        }
        
        val action = closeAction
        if (action != null) {
            popToHome()
            // The action is posted to the decor view, or runs at once when the activity, window or
            // decor view is null.
            activity?.window?.decorView?.post { action() } ?: action()
        } else if (exitAppOnCancel) {
            val title = getString(R.string.popup_title_confirm_exit)
            val desc = getString(R.string.popup_desc_confirm_exit)
            val pos = getString(R.string.popup_button_yes)
            val neg = getString(R.string.popup_button_no)
            // Confirming closes every activity in the task through finishAffinity.
            val onConfirm = { requireActivity().finishAffinity() }

            // Exit confirmation shown as a custom bottom sheet popup
            try {
                val sheet = BottomSheetCommonFragment()
                val args = Bundle()
                args.putString("bottom_sheet", "custom_popup")
                sheet.arguments = args
                val model = BottomSheetModel()
                model.setDialogTitle(title)
                model.setDialogDescription(desc)
                model.setShowCrossButton(true)
                model.setPositiveButtonText(pos)
                model.setNegativeButtonText(neg)
                model.setCancellableOnTouchOutside(false)
                sheet.setConfig(model)
                sheet.show(requireActivity().supportFragmentManager, sheet.tag)
                // The listener is attached after show; it dismisses the sheet before exiting.
                sheet.setListener {
                    sheet.dismiss()
                    onConfirm()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(requireContext(), desc, Toast.LENGTH_SHORT).show()
            }
        } else {
            popToHome()
        }
    }

    /**
     * Uses HomeActivity.removeFragment when attached to one, and otherwise pops the parent back
     * stack. The isAdded check comes first, so requireActivity is skipped on a detached fragment.
     * Exceptions are printed and swallowed.
     */
    fun popToHome() {
        try {
            if (!isAdded || requireActivity() !is HomeActivity) {
                parentFragmentManager.popBackStack()
            } else {
                (requireActivity() as HomeActivity).removeFragment(this)
            }
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
    }

    override fun onDestroyView() {
        if (isPremiumPurchase) {
            // The reference is cleared only when it still points to this instance, so a newer
            // screen's registration is kept.
            if (PremiumAccessHelper.hostActivityRef?.get() == this) {
                PremiumAccessHelper.hostActivityRef = null
            }
        }
        super.onDestroyView()
    }

    /**
     * The button shows loading before purchaseAction runs; outside premium mode a purchase click
     * closes the task.
     */
    override fun onPurchaseBtnClick() {
        if (isPremiumPurchase) {
            binding.premiumPurchaseView.setPurchaseButtonLoading(true)
            if (purchaseAction != null) {
                purchaseAction!!()
            } else {
                binding.premiumPurchaseView.setPurchaseButtonLoading(false)
            }
        } else {
            requireActivity().finishAffinity()
        }
    }

    /**
     * Close follows the same mode split: handleCancel in premium mode, finishAffinity otherwise.
     */
    override fun onCloseBtnClick() {
        if (isPremiumPurchase) {
            handleCancel()
        } else {
            requireActivity().finishAffinity()
        }
    }

    /**
     * Only a HomeActivity host gets the refresh and restore calls; other hosts are skipped.
     */
    override fun onResume() {
        super.onResume()
        (activity as? HomeActivity)?.let { activity ->
            activity.refreshHome()
            activity.restoreHome()
        }
    }

    /**
     * On stop, a HomeActivity host updates its bottom bar and syncs preferences.
     */
    override fun onStop() {
        super.onStop()
        (activity as? HomeActivity)?.let { activity ->
            activity.updateBottomBarVisibility()
            activity.syncPreferences()
        }
    }
}
