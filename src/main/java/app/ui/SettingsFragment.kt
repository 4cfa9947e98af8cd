/*
 * Builds the settings screen from cached configuration and answers taps on its rows. In
 * onViewCreated, cached default and settings data are turned into visibility flags, labels and
 * toggle states on one AMSSettingsValue, which is drawn by the settings view's createSettingsUi.
 * The view reports taps back through the AMSSettingsListener methods, which open fragments,
 * activities or system settings, several behind PremiumAccessHelper.checkAccess. onResume
 * refreshes the notification toggle and the purchase-related rows and redraws. Restore purchase
 * starts two billing queries that share one purchase list and one counter.
 */
package app.ui

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.viewbinding.ViewBinding
import base.BaseFragment
import app.data.BaseRepository
import app.obrilix.android.BaseApplication
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentSettingsComposeBinding
import app.obrilix.android.network.API
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.network.models.settings.SettingsData
import app.obrilix.android.ui.activities.HomeActivity
import app.obrilix.android.ui.activities.AppearanceActivity
import app.obrilix.android.ui.activities.ChatActivity
import app.obrilix.android.ui.activities.AllLanguagesActivity
import app.obrilix.android.ui.activities.OfflineSettingsActivity
import app.premium.PremiumAccessHelper
import app.premium.PurchaseQueryListener
import app.theme.ThemeColors
import app.viewmodels.EmptyViewModel
import api.requests.MiscApiHolder
import com.android.billingclient.api.Purchase
import com.obvomex.baselibrary.bottomsheet.BottomSheetCommonFragment
import com.obvomex.baselibrary.bottomsheet.BottomSheetModel
import com.obvomex.baselibrary.settings.AMSSettingsListener
import com.obvomex.baselibrary.settings.AMSSettingsValue
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import io.sentry.android.core.SentryLogcatAdapter

class SettingsFragment : BaseFragment<EmptyViewModel, FragmentSettingsComposeBinding, MiscApiHolder>(), AMSSettingsListener {
    
    /**
     * Assigned in onViewCreated; the listener callbacks and onResume read it, so they rely on
     * onViewCreated having run first, otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var defaultData: DefaultData
    /**
     * Only read to find the currency entry; when it is null the currency text ends up empty and
     * the currency row stays hidden.
     */
    var settingsData: SettingsData? = null
    
    // Settings value model to hold all data locally
    val settingsValue = AMSSettingsValue()
    
    /**
     * Show custom popup dialog using the SDK's BottomSheetCommonFragment.
     * Never crashes the UI thread - on failure the stack trace is printed and a fallback toast is shown.
     */
    fun showCustomPopup(
        title: String?,
        description: String?,
        positiveText: String?,
        negativeText: String?,
        callback: (() -> Unit)?
    ) {
        // The try covers building, configuring and showing the sheet; any exception falls back to
        // a short toast of the description, or of an empty text when the description is null.
        try {
            val dialog = BottomSheetCommonFragment()
            val args = Bundle()
            // Arguments are attached before show so the sheet already has them when it is created.
            args.putString("bottom_sheet", "custom_popup")
            dialog.arguments = args

            val bottomSheetModel = BottomSheetModel()
            bottomSheetModel.dialogTitle = title
            bottomSheetModel.dialogDescription = description
            bottomSheetModel.showCrossButton = true
            bottomSheetModel.positiveButtonText = positiveText
            bottomSheetModel.negativeButtonText = negativeText
            dialog.setConfig(bottomSheetModel)
            dialog.show(requireActivity().supportFragmentManager, dialog.tag)
            // The listener is attached right after show: a positive tap dismisses the sheet and
            // then runs callback, and a negative tap only dismisses it.
            dialog.setListener(SettingsBottomSheetCallback(dialog, callback))
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(requireContext(), description ?: "", Toast.LENGTH_SHORT).show()
        }
    }
    
    /**
     * requireActivity throws if the fragment is not attached, so this is only valid while the
     * fragment is attached.
     */
    override fun getApplication2(): Application {
        return requireActivity().application
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentSettingsComposeBinding {
        return FragmentSettingsComposeBinding.inflate(inflater, container, false)
    }

    override fun getRepository(): BaseRepository {
        // The repository wraps an ApiInterface built by remoteDataSource.
        return MiscApiHolder(
            remoteDataSource.buildApi(ApiInterface::class.java)
        )
    }
    
    // Implement AMSSettingsListener callbacks
    override fun onLeftButtonClicked(leftButton: AMSTitleBar.LeftButtonType) {
        // The cast assumes the host is HomeActivity and throws ClassCastException otherwise; the
        // drawer is toggled only for MENU, but super.setTitleBar runs for every button type.
        if (leftButton == AMSTitleBar.LeftButtonType.MENU) {
            (requireActivity() as HomeActivity).toggleMenu()
        }
        super.setTitleBar(leftButton, this)
    }
    
    override fun onPushNotificationClicked() {
        // Only when the push flag equals 1 does the tap open the system per-app notification
        // screen; EXTRA_APP_PACKAGE tells it which app to show. Any other value makes the tap do
        // nothing.
        if (API.isPushNotificationEnable() == 1) {
            val context = requireContext()
            val intent = Intent()
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            context.startActivity(intent)
        }
    }
    
    override fun onOfflineModeClicked(enabled: Boolean) {
        val context = requireContext()
        // The switch is redrawn with the stored mode, not the requested one. For example, stored
        // off and tapped on gives enabled = true, but the switch is drawn off; only
        // OfflineSettingsActivity receives true under "offline_mode".
        val currentMode = ThemeColors.isOfflineModeEnabled(context)
        // Update UI to reflect current state (switch stays in sync with data)
        settingsValue.setOfflineModeToggleChecked(currentMode)
        (binding as FragmentSettingsComposeBinding).settingsView.createSettingsUi(settingsValue)
        
        // Per the inline comments, the middle lambda puts the switch back on the stored mode, and
        // the trailing lambda opens offline settings when access is granted.
        PremiumAccessHelper.checkAccess(
            this,
            "settings",
            defaultData,
            "offline_mode",
            false,
            {
                // Keep the switch on the stored mode
                settingsValue.setOfflineModeToggleChecked(currentMode)
                (binding as FragmentSettingsComposeBinding).settingsView.createSettingsUi(settingsValue)
            }
        ) {
            // Access granted - open offline settings
            val intent = Intent(requireContext(), OfflineSettingsActivity::class.java)
            intent.putExtra("offline_mode", enabled)
            startActivity(intent)
        }
    }
    
    override fun onMultiSiteClicked() {
        // Both flags are false, so MultiSiteFragment is opened as a plain child screen and not
        // from the bottom bar or at start.
        val fragment = MultiSiteFragment()
        val bundle = Bundle()
        bundle.putBoolean("fromBottom", false)
        bundle.putBoolean("fromStart", false)
        fragment.arguments = bundle
        openFragment(fragment)
    }
    
    override fun onMyOrdersClicked() {
        openFragment(MyOrdersFragment())
    }
    
    override fun onLanguageClicked() {
        // Unlike offline mode, no lambda is passed for the other outcome, so the screen is left as
        // it is.
        PremiumAccessHelper.checkAccess(
            this,
            "settings",
            defaultData,
            "language",
            false,
            null
        ) {
            // Access granted - open language selection
            val intent = Intent(requireContext(), AllLanguagesActivity::class.java)
            intent.putExtra("from_settings", true)
            startActivity(intent)
        }
    }
    
    override fun onChatClicked() {
        // Falls back to an empty string when any link in the chat-setting chain is null; the chain
        // is read twice, once for the check and once for the value.
        var chatText: String = ""
        if (defaultData.theme?.subscription_add_ons?.customer_support_modules?.chatSetting?.chatLinkTextInSettings != null) {
            chatText = defaultData.theme?.subscription_add_ons?.customer_support_modules?.chatSetting?.chatLinkTextInSettings!!
        }
        // Chat is checked under "chat" with no feature key, unlike the other rows, which use
        // "settings" plus a key.
        PremiumAccessHelper.checkAccess(
            this,
            "chat",
            defaultData,
            null,
            false,
            null
        ) {
            // Access granted - open chat in home, the host CustomChatFragment works with
            openChat(this, requireContext(), chatText)
        }
    }
    
    override fun onTermsConditionsClicked() {
        val fragment = WebViewFragment()
        val bundle = Bundle()
        // The !! throws NullPointerException when the URL is null; onViewCreated enables the Terms
        // row only when this URL is non-empty, so taps normally arrive with a URL.
        bundle.putString(
            "url",
            defaultData.theme?.app_settings?.general_settings?.website_terms_conditions_page_url!!
        )
        fragment.arguments = bundle
        (requireActivity() as HomeActivity).toggleMenu()
        openFragment(fragment)
    }
    
    override fun onDeleteAccountClicked() {
        // Delete account clicked - no action implemented
    }
    
    override fun onRestorePurchaseClicked() {
        val context = requireContext()
        // The restore result is ignored; restoring relies on the listeners passed to the queries.
        val callback: (Int) -> Unit = { }
        
        // Query BillingClient for purchases and restore (without starting payment flow)
        queryInAppPurchasesForRestore(context, callback)
    }
    
    /**
     * Query BillingClient for existing in-app and subscription purchases (does not start payment flow).
     * Reports 0 to the callback when the billing client is not ready.
     */
    private fun queryInAppPurchasesForRestore(
        context: Context,
        callback: (Int) -> Unit
    ) {
        // Get billing client from BaseApplication
        val application = context.applicationContext as? BaseApplication
        val billingClient = application?.billingClient
        
        // With no BaseApplication, no client, or a client that is not ready, it logs through
        // Sentry's logcat adapter, reports 0 to callback and starts no query.
        if (billingClient == null || !billingClient.isReady) {
            SentryLogcatAdapter.e("PremiumAccessHelper", "BillingClient not ready for restore purchases")
            callback(0)
            return
        }
        
        // Both queries share the purchase list and the completion counter
        val allPurchases = ArrayList<Purchase>()
        // Shared by both listeners, which run asynchronously and in no fixed order, so neither may
        // assume the other has finished.
        val counter = kotlin.jvm.internal.Ref.IntRef()

        // "inapp" and "subs" are the BillingClient product types for one-time products and
        // subscriptions.
        val inAppParams = com.android.billingclient.api.QueryPurchasesParams.newBuilder().setProductType("inapp")
        // The first argument is 0 for the in-app query and 1 for the subscription query; both
        // listeners get the same list, the same counter and a SwitchCallback built with this
        // fragment and 9.
        billingClient.queryPurchasesAsync(inAppParams.build(), PurchaseQueryListener(0, allPurchases, counter, SwitchCallback(this, 9)))
        
        val subsParams = com.android.billingclient.api.QueryPurchasesParams.newBuilder().setProductType("subs")
        billingClient.queryPurchasesAsync(subsParams.build(), PurchaseQueryListener(1, allPurchases, counter, SwitchCallback(this, 9)))
    }

    override fun onResume() {
        super.onResume()
        // Read again on every resume so the toggle matches any change the user made in the system
        // notification screen opened by onPushNotificationClicked.
        val areNotificationsEnabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        settingsValue.setNotificationsToggleChecked(areNotificationsEnabled)
        val isLoginSignupDisabled = defaultData.theme?.app_settings?.general_settings?.disable_login_signup_module == 1
        val hasIapConfigured = PremiumAccessHelper.hasIapConfigured(defaultData)
        settingsValue.setRestorePurchaseEnabled(hasIapConfigured)
        // My Orders needs both conditions. For example, disable_login_signup_module = 1 with IAP
        // configured shows it, and a value of 0 hides it whatever the IAP state.
        settingsValue.setMyOrdersEnabled(isLoginSignupDisabled && hasIapConfigured)
        (binding as FragmentSettingsComposeBinding).settingsView.createSettingsUi(settingsValue)
    }

    override fun getViewModelClass(): Class<EmptyViewModel> {
        return EmptyViewModel::class.java
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Both values come from the ApiData singleton's cache for this context; defaultData must
        // be set before any code below or any later callback reads it.
        defaultData = ApiData.getInstance()
            .getDefaultData(requireContext())
        settingsData = ApiData.getInstance()
            .getSettingsData(requireContext())

        // Defaults are a back button and the settings string as heading.
        var showBackButton = AMSTitleBar.LeftButtonType.BACK
        var headingText = getString(R.string.settings)
        
            try {
                val bundle = arguments
                // Opened from the bottom bar, the button becomes MENU when the HomeActivity menu
                // is enabled, else NONE.
                if (bundle != null && bundle.containsKey("fromBottom") && bundle.getBoolean("fromBottom")) {
                    showBackButton = if ((requireActivity() as HomeActivity).isMenuEnabled) AMSTitleBar.LeftButtonType.MENU else AMSTitleBar.LeftButtonType.NONE
                }
                
                try {
                    // A non-null "postTitle" argument replaces the heading; a null value keeps the
                    // default.
                    if (bundle != null && bundle.containsKey("postTitle")) {
                        val postTitle = bundle.getString("postTitle")
                        if (postTitle != null) {
                            headingText = postTitle
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
            }

        // Default chat label, replaced below by a non-empty configured link text.
        var supportId = getString(R.string.chat_support)
        
        // Chat and language availability; keep the selected language if already set
        var isLanguageSelected = false
        var isChatEnabled = false
        var selectedLanguageName = "English (UK)"
        
        try {
            // Without subscription_add_ons, chat stays disabled and the language text is cleared.
            if (defaultData.theme?.subscription_add_ons != null) {
                val customerSupportModules = defaultData.theme?.subscription_add_ons?.customer_support_modules
                // Chat needs module status 1 and showChatLinkInSettings 1.
                if (defaultData.theme?.subscription_add_ons?.customer_support_modules?.status == 1
                    && defaultData.theme?.subscription_add_ons?.customer_support_modules?.chatSetting?.showChatLinkInSettings == 1
                ) {
                    // Chat is shown only when at least one support module is active
                    val supportModules = customerSupportModules?.data
                    // It also needs at least one module with module_status 1. For example,
                    // statuses [0, 1] enable chat, while [0, 0], an empty list or null leave it
                    // disabled.
                    isChatEnabled = supportModules != null && supportModules.size > 0
                            && supportModules.any { it.module_status == 1 }
                    val chatLinkText = customerSupportModules?.chatSetting?.chatLinkTextInSettings
                        ?: resources.getString(R.string.chat_support)
                    // An empty configured text keeps the chat_support default.
                    if (chatLinkText.isNotEmpty()) {
                        supportId = chatLinkText
                    }
                }

                // With language support off, the row flag stays false and the text is blanked.
                if (!ApiData.getInstance().isLanguageEnabled(requireContext())) {
                    selectedLanguageName = ""
                } else {
                    // The row flag follows enable_language_selection being 1.
                    isLanguageSelected =
                        defaultData.theme?.app_settings?.general_settings?.enable_language_selection == 1
                    val context = requireContext()
                    val sharedPref = context.getSharedPreferences(
                        "CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE
                    )
                    // The stored "language" value is shown as it is, as the row text.
                    val selectedLanguageCode = sharedPref.getString("language", "").toString()

                    // On first visit nothing is stored, so "English (UK)" is written to
                    // preferences; selectedLanguageName already holds that same default.
                    if (selectedLanguageCode.isEmpty()) {
                        val context2 = requireContext()
                        val sharedPref2 = context2.getSharedPreferences(
                            "CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE
                        )
                        val editor2 = sharedPref2.edit()
                        editor2.putString("language", "English (UK)")
                        editor2.apply()
                    } else {
                        selectedLanguageName = selectedLanguageCode
                    }
                }
            } else {
                selectedLanguageName = ""
            }
        } catch (e: Exception) {
            // Any failure above leaves the language text empty, while any flags already set keep
            // their values.
            e.printStackTrace()
            selectedLanguageName = ""
        }
        
        // Check multisite
        val isMultisiteEnabled = defaultData.theme?.subscription_add_ons?.multisite_support_feature?.status == 1
        val multisiteStores = if (isMultisiteEnabled) defaultData.multisite_connected_stores else null
        // isNullOrEmpty covers both a null list and an empty one, so one check handles both.
        val hasMultisiteStores = !multisiteStores.isNullOrEmpty()
        
        
        // Get currency value if available
        val currencyValue = settingsData?.filter { it.id == "woocommerce_currency" }
            ?.takeIf { it.isNotEmpty() }?.let { it.first().value.toString() } ?: ""
        
        // This same push flag is checked again in onPushNotificationClicked.
        val isPushNotificationEnabled: Boolean = API.isPushNotificationEnable() == 1

        // Update settings value model
        settingsValue.setNotificationsEnabled(isPushNotificationEnabled)
        settingsValue.setLanguageEnabled(isLanguageSelected)

        settingsValue.setChatEnabled(isChatEnabled)
        // The Terms row appears only for a non-empty URL, which onTermsConditionsClicked depends
        // on.
        settingsValue.setTncEnabled(
            !defaultData.theme?.app_settings?.general_settings?.website_terms_conditions_page_url.isNullOrEmpty()
        )
        
        // Check offline mode settings
        settingsValue.setOfflineModeEnabled(
            defaultData.theme?.app_settings?.general_settings?.enable_offline_mode == 1
        )
        // The offline row is shown when enable_offline_mode is 1; its switch shows the mode stored
        // through ThemeColors.
        val context = requireContext()
        val offlineModeChecked = ThemeColors.isOfflineModeEnabled(context)
        settingsValue.setOfflineModeToggleChecked(offlineModeChecked)
        settingsValue.setOfflineModeLabel(getString(R.string.offline_mode))

        // The second step overrides the first: with one store the flag is set true and then false,
        // and with three stores it stays true.
        settingsValue.setMultisiteEnabled(isMultisiteEnabled && hasMultisiteStores)
        if (isMultisiteEnabled && hasMultisiteStores) {
            defaultData.multisite_connected_stores?.let {
                settingsValue.setMultisiteEnabled(it.size > 1)
            }
        }
        
        // Currency shows only for service 5 or 6 and a non-empty currency value.
        settingsValue.setShowCurrency((defaultData.service == 5 || defaultData.service == 6) && currencyValue.isNotEmpty())
        
        // Registers this fragment so the view's row taps reach the listener overrides above.
        settingsValue.setSettingsListener(this)
        settingsValue.setTitleBarLeftButton(showBackButton)
        settingsValue.setTitleHeading(headingText)
        settingsValue.setVersion("Version ${API.APP_CODE_VERSION}")
        
        // Set here as well as in onResume, so the first drawing already matches the system
        // setting.
        settingsValue.setNotificationsToggleChecked(
            NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        )
        settingsValue.setChatLabel(supportId)
        settingsValue.setLanguageText(selectedLanguageName)
        settingsValue.setMergeAppLabel(getString(R.string.merge_app_cart))
        // Falls back to an empty name when site_url is null.
        val mergeAppName = defaultData.site_url?.toString() ?: ""
        settingsValue.setMergeAppName(mergeAppName)
        settingsValue.setCurrencyValue(currencyValue)

        settingsValue.setPushNotificationsLabel(getString(R.string.push_notifications))
        settingsValue.setNotificationsLabel(getString(R.string.notifications))
        settingsValue.setCurrencyLabel(getString(R.string.currency))
        settingsValue.setLanguageLabel(getString(R.string.language))
        settingsValue.setTncLabel(getString(R.string.terms_and_conditions))
        // Appearance is always listed; taps are still gated in onAppearanceClicked.
        settingsValue.setAppearanceEnabled(true)
        // Show my orders only when Restore Purchase is visible (IAP configured) AND the login/signup module is disabled
        val isLoginSignupDisabled = defaultData.theme?.app_settings?.general_settings?.disable_login_signup_module == 1
        val hasIapConfigured = PremiumAccessHelper.hasIapConfigured(defaultData)
        settingsValue.setRestorePurchaseEnabled(hasIapConfigured)
        // Same rule as in onResume, so the first drawing and later refreshes agree.
        settingsValue.setMyOrdersEnabled(isLoginSignupDisabled && hasIapConfigured)
        settingsValue.setMyOrdersLabel(getString(R.string.my_orders))
        
        (binding as FragmentSettingsComposeBinding).settingsView.createSettingsUi(settingsValue)
    }
    
    override fun onAppearanceClicked() {
        // Opens AppearanceActivity only when access is granted; no lambda is passed for the other
        // outcome.
        PremiumAccessHelper.checkAccess(
            this,
            "settings",
            defaultData,
            "appearance",
            false,
            null
        ) {
            // Access granted - open appearance settings
            startActivity(Intent(requireContext(), AppearanceActivity::class.java))
        }
    }
    
    
    /**
     * Connects sheet events to showCustomPopup's callback: a positive tap dismisses the sheet and
     * then runs the callback if one was given, a negative tap only dismisses it, and all other
     * events are ignored.
     */
    private class SettingsBottomSheetCallback(
        private val dialog: BottomSheetCommonFragment,
        private val callback: (() -> Unit)?
    ) : BottomSheetCommonFragment.BottomSheetListener {
        override fun onPositiveClicked(s: String) {
            dialog.dismiss()
            callback?.invoke()
        }

        override fun onNegativeClicked(s: String) {
            dialog.dismiss()
        }

        override fun onNeutralClicked(s: String) {}

        override fun onDataSetSelected(s: String) {}

        override fun onDataSelected(map: Map<String, Any?>?) {}

        override fun onDataCancelled(map: Map<String, Any?>?) {}

        override fun onItemDeleted(s: String) {}
    }
}
