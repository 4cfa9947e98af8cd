/*
 * Shows the account screen. On view creation it reads the cached default settings, login data and
 * profile data. A login flag stored in shared preferences, together with those settings, decides
 * which rows appear. Text is styled with dynamic fonts and theme colours, and the profile and
 * country list are requested through the CartViewModel. Clicks on the rows all go through onClick
 * and open other fragments via HomeActivity, show a logout confirmation dialog, or open a chat
 * gated by premium access. defaultData is assigned in onViewCreated, so no click handler or helper
 * that reads it may run before that.
 */
package app.ui

import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import api.requests.ApiDataSourceLite
import base.BackPressedCallback
import base.BaseFragment
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentProfileBinding
import app.obrilix.android.network.API
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.network.models.login.LoginData
import app.obrilix.android.network.models.userProfile.UserProfileData
import app.obrilix.android.ui.activities.HomeActivity
import app.premium.PremiumAccessHelper
import app.theme.ThemeColors
import app.theme.hide
import app.theme.show2
import app.viewmodels.CartViewModel
import app.viewmodels.LoginViewModel
import coil.Coil
import coil.request.ImageRequest
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.baselibrary.utils.AMSFontUtils

/**
 * Its own view model is a CartViewModel, and a LoginViewModel is shared at activity scope. The
 * fragment acts as both the title bar listener and the single click listener for every row
 * container.
 */
class ProfileFragment : BaseFragment<CartViewModel, FragmentProfileBinding, ApiDataSourceLite>(), AMSTitleBarListener, View.OnClickListener {
    /**
     * Assigned only when the logout row is clicked, and replaced by a new dialog on each click.
     */
    lateinit var mDialog: AlertDialog
    /**
     * Set in onViewCreated; reading it earlier, from onClick, updateSectionVisibility or
     * fetchUserProfile, throws UninitializedPropertyAccessException.
     */
    lateinit var defaultData: DefaultData
    /**
     * Loaded from the ApiData cache; while it is null, fetchUserProfile does nothing.
     */
    var loginData: LoginData? = null
    /**
     * Also cached; when null, the rewards text and the logged-in header are left unchanged.
     */
    var userProfileData: UserProfileData? = null
    /**
     * Copied from the "isLoggedIn" preference in onViewCreated, defaulting to false; it decides
     * both the header text and which rows are shown.
     */
    var isLoggedIn = false

    /**
     * The JvmName keeps this property's generated getter from clashing with the
     * getProfileViewModel() function declared below, which would otherwise compile to the same JVM
     * signature.
     */
    @get:JvmName("profileViewModelValue") val profileViewModel by activityViewModels<LoginViewModel>()

    override fun getViewModelClass(): Class<CartViewModel> = CartViewModel::class.java
    override fun getApplication2(): Application = requireActivity().application
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentProfileBinding {
        val binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * Builds the repository over an ApiInterface instance created by remoteDataSource.
     */
    override fun getRepository(): ApiDataSourceLite =
        ApiDataSourceLite(remoteDataSource.buildApi(ApiInterface::class.java))

    /**
     * Dispatches on the clicked view's id against the bound rows; a null view or an unmatched id
     * does nothing.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                binding.clProfile.id -> {
                    // Navigate to Edit Profile
                    val bundle = Bundle()
                    // The names fall back to empty strings, but email is passed as is, so
                    // EditProfileFragment gets a null email when no profile is cached.
                    bundle.putString("first_name", userProfileData?.first_name ?: "")
                    bundle.putString("last_name", userProfileData?.last_name ?: "")
                    bundle.putString("email", userProfileData?.email)

                    val fragment = EditProfileFragment()
                    fragment.arguments = bundle
                    (requireActivity() as HomeActivity).addFragment(fragment, true)
                }
                binding.clOrders.id -> {
                    // Navigate to Orders
                    openFragment(MyOrdersFragment())
                }
                binding.clPassword.id -> {
                    // Navigate to Change Password
                    (requireActivity() as HomeActivity).addFragment(ChangePasswordFragment(), true)
                }
                binding.clLogin.id -> {
                    // Navigate to Login
                    if (defaultData.store_authorization != 0) {
                        profileViewModel.resetState()
                        (requireActivity() as HomeActivity).addFragment(LoginFragment(), true)
                    }
                }
                binding.clLogout.id -> {
                    // Logout
                    val dialogBuilder = AlertDialog.Builder(requireContext())
                    // The same listener class is given 0 for the positive button and 1 for the
                    // negative one.
                    dialogBuilder.setMessage(getString(R.string.want_to_logout_alert))
                        .setPositiveButton(getString(R.string.ok), LogoutDialogClickListener(this, 0))
                        .setNegativeButton(getString(R.string.no), LogoutDialogClickListener(this, 1))

                    // With outside touches and back presses both blocked, the dialog closes only
                    // through one of its two buttons.
                    mDialog = dialogBuilder.create()
                    mDialog.setCanceledOnTouchOutside(false)
                    mDialog.setCancelable(false)
                    mDialog.show()

                    // Apply typeface if available
                    if (AMSFontUtils.hasDynamicFonts && AMSFontUtils.currentParagraphTypeface != null) {
                        // getButton returns the buttons only once the dialog has been shown, which
                        // is why fonts and colours are applied after show().
                        val positiveButton = mDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        positiveButton.typeface = AMSFontUtils.currentParagraphTypeface!!

                        val negativeButton = mDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                        negativeButton.typeface = AMSFontUtils.currentParagraphTypeface!!
                    }

                    // Button colours are applied whether or not dynamic fonts exist.
                    mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.primary_action_button_color)
                    )
                    mDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.secondary_action_button_color)
                    )
                }
                binding.clSettings.id -> {
                    // Navigate to Settings
                    (requireActivity() as HomeActivity).addFragment(SettingsFragment(), true)
                }
                binding.clAddress.id -> {
                    // Navigate to Addresses
                    (requireActivity() as HomeActivity).addFragment(AddressFragment(), true)
                }
                binding.clChat.id -> {
                    // Navigate to Chat
                    val chatUrl = defaultData.theme?.subscription_add_ons
                        ?.customer_support_modules?.chatSetting?.chatLinkTextInProfile ?: ""

                    // Checks the "chat" module; openChat runs only on grant, and a denial has no
                    // callback.
                    PremiumAccessHelper.checkAccess(
                        fragment = this@ProfileFragment,
                        moduleType = "chat",
                        data = defaultData,
                        extra = null,
                        isRequired = false,
                        onDenied = null,
                        onGranted = { openChat(this@ProfileFragment, requireContext(), chatUrl) }
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is bound to this fragment's lifecycle, so it stops receiving back presses
        // once the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressedCallback(this, 12))
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        // Left title bar button presses are handed to the shared setTitleBar handling.
        setTitleBar(leftButton, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get default data
        defaultData = ApiData.getInstance().getDefaultData(requireContext())

        // Setup title bar
        binding.amsTitleBar.setTitleBarHeading(getString(R.string.profile))
        binding.amsTitleBar.setTitleBarListener(this)

        // Handle arguments
        try {
            // With "fromBottom" present and true, the left button becomes MENU or NONE depending
            // on HomeActivity.isMenuEnabled. Present and false leaves it untouched, absent sets
            // BACK, and no arguments at all sets nothing. Any exception here is swallowed without
            // logging.
            arguments?.let { bundle ->
                if (bundle.containsKey("fromBottom")) {
                    if (bundle.getBoolean("fromBottom")) {
                        val isMenuEnabled = (requireActivity() as HomeActivity).isMenuEnabled
                        if (isMenuEnabled) {
                            binding.amsTitleBar.setLeftButton(AMSTitleBar.LeftButtonType.MENU)
                        } else {
                            binding.amsTitleBar.setLeftButton(AMSTitleBar.LeftButtonType.NONE)
                        }
                    }
                } else {
                    binding.amsTitleBar.setLeftButton(AMSTitleBar.LeftButtonType.BACK)
                }

                if (bundle.containsKey("postTitle")) {
                    // A non-empty postTitle replaces the default "profile" heading; an empty one
                    // keeps it.
                    val postTitle = bundle.getString("postTitle", "")!!
                    if (postTitle.isNotEmpty()) {
                        binding.amsTitleBar.setTitleBarHeading(postTitle)
                    }
                }
            }
        } catch (e: Exception) {
        }

        // Set background color
        try {
            // The !! throws when no header colour is configured; the exception is caught and
            // printed, and the background stays as it was.
            binding.amsComposeView.createBackgroundColor(ThemeColors.getHeaderBackgroundColor()!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Set title bar styling
        binding.amsTitleBar.setTitleBackgroundColor(ThemeColors.createSolidColorModel("#FFFFFF", "0"))
        binding.amsTitleBar.setViewBackgroundColor("#FFFFFF", 0f)

        // Set version
        binding.tvVersionName.text = "version ${API.APP_CODE_VERSION}"

        // Load user data
        isLoggedIn = requireContext().getSharedPreferences(
            "CMS_SHARED_PREFERENCES",
            Context.MODE_PRIVATE
        ).getBoolean("isLoggedIn", false)

        loginData = ApiData.getInstance().getLoginData(requireContext())
        userProfileData = ApiData.getInstance().getUserProfileData(requireContext())

        // Display rewards points
        userProfileData?.let { profile ->
            if (profile.ams_rewards_points_balance == 0) {
                // A balance of 150 shows "150 pts" and a balance of 0 shows "0 pts".
                binding.tvRewards.text = "0 pts"
            } else {
                binding.tvRewards.text = "${userProfileData?.ams_rewards_points_balance} pts"
            }
        }

        // Update user header
        updateUserHeader()

        // Apply typography
        try {
            // The username gets the heading typeface and the other texts get the paragraph
            // typeface.
            if (AMSFontUtils.hasDynamicFonts) {
                binding.tvUsername.typeface = AMSFontUtils.currentHeadingTypeface
                binding.tvEmail.typeface = AMSFontUtils.currentParagraphTypeface
                binding.tvRewards.typeface = AMSFontUtils.currentParagraphTypeface
                binding.tvVersionName.typeface = AMSFontUtils.currentParagraphTypeface
                binding.tvChat.typeface = AMSFontUtils.currentParagraphTypeface

                // Apply to cards
                applyTypefaceToViews(binding.clProfile, AMSFontUtils.currentParagraphTypeface)
                // Each card is walked recursively, so nested labels are restyled too; clChat is
                // not walked, and only tvChat is set above.
                applyTypefaceToViews(binding.clAddress, AMSFontUtils.currentParagraphTypeface)
                applyTypefaceToViews(binding.clOrders, AMSFontUtils.currentParagraphTypeface)
                applyTypefaceToViews(binding.clPassword, AMSFontUtils.currentParagraphTypeface)
                applyTypefaceToViews(binding.clLogin, AMSFontUtils.currentParagraphTypeface)
                applyTypefaceToViews(binding.clSettings, AMSFontUtils.currentParagraphTypeface)
                applyTypefaceToViews(binding.clLogout, AMSFontUtils.currentParagraphTypeface)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Apply theme color
        val colorString = defaultData.theme?.base_style?.header_secondary_color_object?.app_data?.colors
        // Only the first colour entry's hex value is used, for both the email and username text.
        if (!colorString.isNullOrEmpty()) {
            val color = Color.parseColor(colorString[0].hex.toString())
            binding.tvEmail.setTextColor(color)
            binding.tvUsername.setTextColor(color)
        }

        // Check chat visibility
        val chatModule = defaultData.theme?.subscription_add_ons
            ?.customer_support_modules

        // Both status and showChatLinkInProfile must equal 1, or the chat row is hidden. When they
        // are, the first module with module_status 1 sets the label and icon and shows the row,
        // and the loop then stops. If no module is active, the row is hidden.
        if (defaultData.theme?.subscription_add_ons?.customer_support_modules?.status == 1 &&
            defaultData.theme?.subscription_add_ons?.customer_support_modules?.chatSetting?.showChatLinkInProfile == 1) {

            // With no module data the chat row keeps its current visibility
            if (!chatModule?.data.isNullOrEmpty()) {
                var isModuleActive = false
                chatModule?.data?.let { modules ->
                    for (module in modules) {
                        if (module.module_status == 1) {
                            isModuleActive = true

                            // Set text
                            if (chatModule.chatSetting!!.chatLinkTextInProfile.isNullOrEmpty()) {
                                // A null or empty configured label falls back to "Chat".
                                binding.tvChat.text = "Chat"
                            } else {
                                binding.tvChat.text = chatModule.chatSetting!!.chatLinkTextInProfile ?: "Chat"
                            }

                            // Load icon
                            var chatImageURL = defaultData.aws_url + '/' +
                                    defaultData.user_id + '/' +
                                    defaultData.app_id +
                                    '/' + defaultData.aws_directory?.icons?.flaticon +
                                    '/'

                            // Without an icon name, no request is made and ivChat keeps whatever
                            // image it already had.
                            if (!chatModule.chatSetting!!.chatLinkIconNameInProfile.isNullOrEmpty()) {
                                chatImageURL += chatModule.chatSetting!!.chatLinkIconNameInProfile

                                // Coil loads the image asynchronously into ivChat.
                                Coil.imageLoader(binding.ivChat.context).enqueue(
                                    ImageRequest.Builder(binding.ivChat.context)
                                        .data(chatImageURL)
                                        .target(binding.ivChat)
                                        .build()
                                )
                            }

                            binding.clChat.visibility = View.VISIBLE
                            break
                        }
                    }
                }

                if (!isModuleActive) {
                    binding.clChat.visibility = View.GONE
                }
            }
        } else {
            binding.clChat.visibility = View.GONE
        }


        // Update UI based on login status
        updateSectionVisibility()

        // Fetch user profile if logged in
        fetchUserProfile()

        // Fetch country list
        val apiUrl = defaultData.api_version_info?.api_ams_wc_get_countries?.apiUrl!!
        // The country list request goes through CartViewModel, and its result is delivered to that
        // view model's LiveData.
        getViewModel().fetchCountry(apiUrl)

        binding.apply {
            // All eight rows share this fragment as their listener, and onClick tells them apart
            // by id; clRewards is not registered.
            listOf(
                clProfile,
                clAddress,
                clPassword,
                clSettings,
                clLogin,
                clLogout,
                clOrders,
                clChat

            ).forEach { it.setOnClickListener(this@ProfileFragment) }

        }

        // observe
        getProfileViewModel().loginData.observe(viewLifecycleOwner, Observer {

        })

        // The refetch uses the loginData captured earlier in onViewCreated, so it does nothing
        // when no login is cached.
        getViewModel().updateResult.observe(viewLifecycleOwner, Observer {
            // Refresh UI after profile update
            fetchUserProfile()
        })

        getProfileViewModel().postData.observe(viewLifecycleOwner, Observer {

        })

        getViewModel().countResult.observe(viewLifecycleOwner, Observer {

        })
    }

    fun getProfileViewModel(): LoginViewModel {
        return profileViewModel
    }

    /**
     * With the login flag set, the orders, address and rewards rows are forced visible only when
     * service is 5; for other services they keep their current visibility. Profile, logout,
     * settings and password rows are shown, and the login row is hidden. Logged out, settings
     * stays visible and the account rows are hidden.
     */
    fun updateSectionVisibility() {
        if (isLoggedIn) {
            if (defaultData.service == 5) {
                // Service type 5 also shows orders, addresses and rewards
                binding.clOrders.visibility = View.VISIBLE
                binding.vwOrders.visibility = View.VISIBLE
                binding.clAddress.visibility = View.VISIBLE
                binding.vwAddress.visibility = View.VISIBLE
                binding.clRewards.visibility = View.VISIBLE
                binding.vwRewards.visibility = View.VISIBLE
            }

            // Show profile section
            binding.clProfile.show2()
            binding.vwProfile.show2()

            // Show logout option
            binding.clLogout.show2()
            binding.vwLogout.show2()

            // Show settings
            binding.clSettings.show2()
            binding.vwSettings.show2()

            // Show password change
            binding.clPassword.show2()
            binding.vwPassword.show2()

            // Hide login option
            binding.clLogin.hide()
            binding.vwLogin.hide()
        } else {
            // Check if login is disabled
            val isLoginDisabled =
                defaultData.theme?.app_settings?.general_settings?.disable_login_signup_module?.let { it == 1 } == true

            if (isLoginDisabled) {
                binding.clLogin.visibility = View.GONE
                binding.vwLogin.visibility = View.GONE
            } else {
                binding.clLogin.visibility = View.VISIBLE
                binding.vwLogin.visibility = View.VISIBLE
            }

            binding.clSettings.show2()
            binding.vwSettings.show2()

            // Hide all logged-in sections
            binding.clProfile.hide()
            binding.vwProfile.hide()
            binding.clLogout.hide()
            binding.vwLogout.hide()
            binding.clPassword.hide()
            binding.vwPassword.hide()
            binding.clAddress.hide()
            binding.vwAddress.hide()
            binding.clOrders.hide()
            binding.clRewards.hide()
        }
    }

    /**
     * Logged in with a profile, the header reads the hello string followed by the first and last
     * names, skipping any that are empty. For example, first "Ana" and no last name gives "<hello>
     * Ana!". Only when both names are empty does it use name instead. Logged in without a profile
     * leaves the header unchanged.
     */
    fun updateUserHeader() {
        if (isLoggedIn) {
            if (userProfileData != null) {
                val greetingText = StringBuilder()
                greetingText.append(getString(R.string.hello))

                if (userProfileData!!.first_name.isNullOrEmpty() &&
                    userProfileData!!.last_name.isNullOrEmpty()) {
                    greetingText.append(" ${userProfileData!!.name ?: ""}")
                } else {
                    if (!userProfileData!!.first_name.isNullOrEmpty()) {
                        greetingText.append(" ${userProfileData!!.first_name}")
                    }
                    if (!userProfileData!!.last_name.isNullOrEmpty()) {
                        greetingText.append(" ${userProfileData!!.last_name}")
                    }
                }

                greetingText.append("!")
                binding.tvUsername.text = greetingText.toString()
                binding.tvEmail.text = userProfileData!!.email
            }
        } else {
            // The guest header also clears the email line, so no stale address remains.
            binding.tvUsername.text = "${getString(R.string.hello)} ${getString(R.string.guest)}"
            binding.tvEmail.text = ""
        }
    }

    /**
     * Does nothing without cached loginData. The result is handled by the view model and not here.
     */
    fun fetchUserProfile() {
        loginData?.let { login ->
            val apiUrl = defaultData.api_version_info?.api_ams_wc_get_user_profile?.apiUrl!!
            // The authorization value is the token type and the access token joined by a space,
            // for example "Bearer abc123".
            val authToken = "${login.token_type} ${login.access_token}"
            getViewModel().fetchUserProfile(apiUrl, authToken)
        }
    }

    /**
     * Holds only the recursive typeface helper, which needs no fragment state.
     */
    companion object {
        // Applies the typeface to every TextView inside the group, recursing into nested groups
        @JvmStatic
        fun applyTypefaceToViews(group: ViewGroup, typeface: Typeface?) {
            // The walk is depth-first over direct children; a TextView is restyled and not
            // searched further. A view that is neither a TextView nor a ViewGroup is skipped.
            // Button subclasses TextView, so buttons are covered too, and a null typeface resets
            // them to the default.
            for (i in 0 until group.childCount) {
                val child = group.getChildAt(i)
                if (child is TextView) {
                    child.typeface = typeface
                } else if (child is ViewGroup) {
                    applyTypefaceToViews(child, typeface)
                }
            }
        }
    }

}
