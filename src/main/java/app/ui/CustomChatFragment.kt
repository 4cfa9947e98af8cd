/*
 * Hosts a chat view inside the home activity. On view creation it reads the title and the
 * fromBottom flag from the arguments and sets up the title bar. If ensureLoggedIn passes, it
 * builds the chat configuration from the enabled customer support modules in the default data and
 * starts the chat view. The chat view reports back through the AMSChatListener callbacks, which
 * call setChatVisible to switch between the chat and a placeholder image, and which adjust the
 * activity's floating chat button and bottom bar. File picks go out through startActivityForResult
 * and their results are handed back to the chat view in onActivityResult.
 */
package app.ui

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.compose.ui.graphics.toArgb
import androidx.viewbinding.ViewBinding

import app.obrilix.android.R
import base.BackPressedCallback
import base.BaseFragment
import app.obrilix.android.databinding.FragmentCustomChatBinding
import app.obrilix.android.network.API
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.models.defaultData.CustomerSupportModules
import app.obrilix.android.network.models.defaultData.DataCustomerSupportModules
import app.obrilix.android.ui.activities.HomeActivity
import app.obrilix.android.utils.StorageUtils
import app.theme.showSnackbar
import app.viewmodels.ShopViewModel
import api.requests.InitRepository

import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.chatlibrary.AMSChatListener
import com.obvomex.chatlibrary.AMSChatUtils
import com.obvomex.chatlibrary.AMSChatValue
import com.obvomex.chatlibrary.AMSChatViewImpl

import io.sentry.android.core.SentryLogcatAdapter

class CustomChatFragment : BaseFragment<ShopViewModel, FragmentCustomChatBinding, InitRepository>(),
    AMSChatListener, View.OnKeyListener,AMSTitleBarListener {
    /**
     * Set from the binding in onViewCreated; onActivityResult and initChatConfig dereference it
     * with !!, so they rely on the view having been created first.
     */
    var chatView: AMSChatViewImpl? = null
    /**
     * Copied from the fromBottom argument in onViewCreated and used there to pick MENU instead of
     * BACK as the title bar's left button; onResume and onSuccess read the argument again instead
     * of this field.
     */
    var fromBottom = false
    /**
     * Filled by initChatConfig from the theme's subscription add-ons in the default data; stays
     * null when any link of that path is null.
     */
    var customerSupportModules: CustomerSupportModules? = null
    /**
     * Starts as WEBVIEW and is overwritten by initChatConfig for each enabled module; onResume and
     * onSuccess compare it by identity with INTERCOM_CHAT and ZENDESK_CHAT.
     */
    var chatType = AMSChatUtils.ChatType.WEBVIEW

    override fun getViewModelClass(): Class<ShopViewModel> {
        return ShopViewModel::class.java
    }

    override fun showProgressBar() {
        super.showProgressBar()

    }

    override fun hideProgressBar() {
        super.hideProgressBar()

    }

    override fun getApplication2(): Application {
        return requireActivity().application
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentCustomChatBinding.inflate(inflater, container, false)
    }

    override fun getRepository(): base.BaseRepository {
        // Builds the repository on an API client that remoteDataSource creates for ApiInterface.
        return InitRepository(remoteDataSource.buildApi(ApiInterface::class.java))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        SentryLogcatAdapter.e(CustomChatFragment::class.java.name, "Inside the Activity Chat ----------------")
        // Hands the file picker result to the chat view, which started the picker through
        // onStartFilePickerActivity.
        chatView!!.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment as lifecycle owner, so the dispatcher drops the callback when the
        // fragment is destroyed; 4 is passed to BackPressedCallback as it stands.
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressedCallback(this, 4))

    }

    override fun onErrorReceived(message: String?) {
        // Hides the chat and shows the noPost placeholder (or noInternet when not logged in)
        // before reporting; a null message falls back to a fixed text.
        setChatVisible(false)
        if (message != null) {
            showSnackbar(message)
        } else {
            showSnackbar("Please contact your admin")
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the fragment is shown again after being hidden, the home activity's bottom bar
        // is brought back.
        if (!hidden) {
            (requireActivity() as HomeActivity).showBottomBar()
        }
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only logs the key; returning false leaves the event unconsumed so normal key handling
        // goes on.
        SentryLogcatAdapter.e("KEYWEBVIEW", "onKey keyCode=$keyCode")
        return false
    }

    override fun onKeyboardShow() {
        try {
            // isAdded guards requireActivity, which throws once the fragment is detached; a failed
            // cast to HomeActivity is caught and only printed.
            if(isAdded) (requireActivity() as HomeActivity).hideBottomBar()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onKeyboarddHide() {
        try {
            // Once the keyboard closes, the activity decides the bottom bar's visibility again
            // instead of it being forced hidden.
            if(isAdded) (requireActivity() as HomeActivity).updateBottomBarVisibility()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        // Going back restores the floating chat button before setTitleBar handles the button
        // itself.
        if(leftButton==AMSTitleBar.LeftButtonType.BACK && isAdded){
            (requireActivity() as HomeActivity).updateChatFloatVisibility(View.VISIBLE)
        }
        setTitleBar(leftButton,this)
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as HomeActivity).updateChatFloatVisibility(View.GONE)
        // Only INTERCOM_CHAT and ZENDESK_CHAT act here: with arguments {fromBottom=false} the
        // fragment removes itself on resume, while {fromBottom=true} or a missing key keeps it.
        if (chatType === AMSChatUtils.ChatType.INTERCOM_CHAT || chatType === AMSChatUtils.ChatType.ZENDESK_CHAT) {
            try {
                if (arguments != null && requireArguments().containsKey("fromBottom")) {
                    if (!requireArguments().getBoolean("fromBottom")) {
                        if(isAdded) {
                            (requireActivity() as HomeActivity).removeFragment(this)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onRightButtonClick(rightButton: AMSTitleBar.RightButtonType) {
        super.onRightButtonClick(rightButton)
    }

    override fun onSearchBarClicked() {
        super.onSearchBarClicked()
    }

    override fun onSearchClearClicked() {
        super.onSearchClearClicked()
    }

    override fun onSearchFinished(searchKeyword: String?) {
        super.onSearchFinished(searchKeyword)
    }

    override fun onStartFilePickerActivity(fileChooserIntent: Intent?, requestCode: Int) {
        // The chat view supplies both the picker intent and the request code; the result comes
        // back through onActivityResult.
        startActivityForResult(fileChooserIntent!!, requestCode)
    }

    override fun onSuccess() {
        (requireActivity() as HomeActivity).updateChatFloatVisibility(View.GONE)
        // For INTERCOM_CHAT and ZENDESK_CHAT the floating chat button is shown again, and then
        // fromBottom=false removes this fragment, fromBottom=true refreshes the bottom navigation,
        // and missing arguments or key also remove it; other chat types only keep the button
        // hidden.
        if (chatType === AMSChatUtils.ChatType.INTERCOM_CHAT || chatType === AMSChatUtils.ChatType.ZENDESK_CHAT) {
            try {
                if (arguments != null && requireArguments().containsKey("fromBottom")) {
                    if (!requireArguments().getBoolean("fromBottom")) {
                        if(isAdded) {
                            (requireActivity() as HomeActivity).updateChatFloatVisibility(View.VISIBLE)
                            (requireActivity() as HomeActivity).removeFragment(this)
                        }
                    } else {
                        if(isAdded) {
                            (requireActivity() as HomeActivity).updateChatFloatVisibility(View.VISIBLE)
                            (requireActivity() as HomeActivity).refreshBottomNavigation()
                        }
                    }
                } else {
                    if(isAdded) {
                        (requireActivity() as HomeActivity).updateChatFloatVisibility(View.VISIBLE)
                        (requireActivity() as HomeActivity).removeFragment(this)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before initChatConfig runs below, since that method dereferences chatView.
        chatView = binding.chatwebview
        binding.chatMain.setBackgroundColor(AMSThemeColorUtils.defaultBackgroundColor.toArgb())
        try {
            val arguments = arguments
            // Missing arguments mean fromBottom is false.
            fromBottom = if (arguments != null) requireArguments().getBoolean("fromBottom") else false
            // A missing or blank chat_title, such as "  ", falls back to the chat string resource.
            val chatTitle = arguments?.getString("chat_title")?.takeIf {
                it.isNotBlank()
            } ?: getString(R.string.chat)
            binding.titleBarChat.setTitleBarHeading(chatTitle)
            binding.titleBarChat.setTitleBarListener(this)
            if (fromBottom) {
                binding.titleBarChat.setLeftButton(AMSTitleBar.LeftButtonType.MENU)
            }else{
                binding.titleBarChat.setLeftButton(AMSTitleBar.LeftButtonType.BACK)
            }
            if(isAdded) {
                (requireActivity() as HomeActivity).updateChatFloatVisibility(View.GONE)
            }
            // ADJUST_PAN pans the window to keep the focused input in view instead of resizing the
            // layout around the keyboard.
            requireActivity().window
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            // When ensureLoggedIn fails, no configuration is built; the chat is hidden and the
            // noInternet image shown instead.
            if (ensureLoggedIn(requireContext(), this)) {
                try {
                    initChatConfig()
                } catch (e: Exception) {
                    AMSChatUtils.showException(e)
                    setChatVisible(false)
                }
            } else {
                binding.chatwebview.visibility = View.GONE
                binding.imgNoBlog.visibility = View.VISIBLE
                binding.imgNoBlog.setImageResource(AMSThemeColorUtils.noInternet)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            setChatVisible(false)
        }
    }

    fun initChatConfig() {
        try {
            // The chat is shown first; any exception further down hides it again in the catch.
            setChatVisible(true)
            // one value serves as both chat URL and chat script
            var chatUrl: String? = null
            var chatLicenceId: String? = null
            var chatAccountKey: String? = null
            var chatApiKey: String? = null
            var chatAppId: String? = null
            // A null anywhere along this path leaves the loop skipped and the chat built as
            // WEBVIEW with every value null.
            customerSupportModules = ApiData.getInstance().getDefaultData(requireContext()).theme?.subscription_add_ons?.customer_support_modules
            val listCustomerModuleTypes: ArrayList<DataCustomerSupportModules>? = customerSupportModules?.data
            if (customerSupportModules != null && listCustomerModuleTypes != null) {
                if (listCustomerModuleTypes.size > 0) {
                    // Every enabled module with a non-empty name and non-null module_data
                    // overwrites chatType, so the last such module in list order decides the type,
                    // while values from earlier modules stay set; for example CUSTOM_URL then
                    // LIVE_CHAT ends as LIVE_CHAT with chatUrl still holding the URL.
                    for (i in listCustomerModuleTypes.indices) {
                        // Only a module_status of exactly 1 counts as enabled.
                        if (listCustomerModuleTypes[i].module_status != null && listCustomerModuleTypes[i].module_status == 1) {
                            if (listCustomerModuleTypes[i].module != null && listCustomerModuleTypes[i].module!!.length != 0) {
                                if (listCustomerModuleTypes[i].module_data != null) {
                                    when (listCustomerModuleTypes[i].module) {
                                        API.CUSTOM_SCRIPT -> {
                                            chatType = AMSChatUtils.ChatType.CUSTOM_SCRIPT
                                            // toString on a null module_script yields the text
                                            // "null", not null.
                                            chatUrl = listCustomerModuleTypes[i].module_data?.module_script.toString()
                                        }

                                        // TAWK_TO and CUSTOM_URL both load module_url in a web
                                        // view.
                                        API.TAWK_TO, API.CUSTOM_URL -> {
                                            chatType = AMSChatUtils.ChatType.WEBVIEW
                                            chatUrl = listCustomerModuleTypes[i].module_data?.module_url.toString()
                                        }

                                        API.LIVE_CHAT -> {
                                            chatType = AMSChatUtils.ChatType.LIVE_CHAT
                                            chatLicenceId = listCustomerModuleTypes[i].module_data?.module_licence_id
                                        }

                                        API.ZENDESK_CHAT -> {
                                            chatType = AMSChatUtils.ChatType.ZENDESK_CHAT
                                            chatAccountKey = listCustomerModuleTypes[i].module_data?.module_account_key
                                        }

                                        API.INTERCOM_CHAT -> {
                                            chatType = AMSChatUtils.ChatType.INTERCOM_CHAT
                                            chatApiKey = listCustomerModuleTypes[i].module_data!!.android_api_key
                                            chatAppId = listCustomerModuleTypes[i].module_data!!.android_app_id
                                        }

                                        else -> {
                                            // Any other module name falls back to a web view of
                                            // module_url.
                                            chatType = AMSChatUtils.ChatType.WEBVIEW
                                            chatUrl = listCustomerModuleTypes[i].module_data?.module_url.toString()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Null values are passed to the builder as they are.
            val chatValue = AMSChatValue.Builder
                .setChatType(chatType)
                .setChatAppId(chatAppId)
                .setChatApiKey(chatApiKey)
                .setChatLicenceId(chatLicenceId)
                .setChatAccountKey(chatAccountKey)
                .setChatUrl(chatUrl)
                .setChatScript(chatUrl)
                .apply {
                    // An email is set only when the stored user profile has a non-empty one.
                    if (!ApiData.getInstance().getUserProfileData(requireContext())?.email.isNullOrEmpty()) {
                        setChatEmail(ApiData.getInstance().getUserProfileData(requireContext())?.email)
                    }
                }
                .build()
            // Config and listener are attached before initChat is called.
            chatView!!.apply {
                setChatConfig(chatValue)
                setChatEventsListener(this@CustomChatFragment)
                initChat(requireContext(),requireActivity())
            }
        } catch (e: Exception) {
            // Any failure while reading the modules or starting the chat shows a retry message and
            // the placeholder.
            showSnackbar("Please try again later")
            setChatVisible(false)
            e.printStackTrace()
        }
    }

    override fun onInitialize() {
        setChatVisible(true)
        try {
            // Re-runs the whole configuration when the chat view asks for initialization; failures
            // inside are already caught by initChatConfig itself.
            initChatConfig()
        } catch (e: Exception) {
            AMSChatUtils.showException(e)
            setChatVisible(false)
        }
    }

    override fun onRelease() {
        // Traced: when logged in, setChatVisible(false) then replaces this image with noPost, so
        // noInternet remains only when ensureLoggedIn fails.
        binding.imgNoBlog.setImageResource(AMSThemeColorUtils.noInternet)
        setChatVisible(false)
    }

    /**
     * Three states: logged in and visible shows the chat; logged in and not visible shows the
     * noPost image; not logged in always shows the noInternet image, whatever visible is.
     */
    fun setChatVisible(visible: Boolean) {
        if (ensureLoggedIn(requireContext(), this)) {
            if (visible) {
                binding.chatwebview.visibility = View.VISIBLE
                binding.imgNoBlog.visibility = View.GONE
            } else {
                binding.chatwebview.visibility = View.GONE
                binding.imgNoBlog.visibility = View.VISIBLE
                binding.imgNoBlog.setImageResource(AMSThemeColorUtils.noPost)
            }
        } else {
            binding.chatwebview.visibility = View.GONE
            binding.imgNoBlog.visibility = View.VISIBLE
            binding.imgNoBlog.setImageResource(AMSThemeColorUtils.noInternet)
        }
    }
}
