package app.ui

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentProfileComposeBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.network.models.userProfile.UserProfileData
import app.obrilix.android.ui.activities.HomeActivity
import app.viewmodels.CartViewModel
import app.viewmodels.LoginViewModel
import api.requests.ApiDataSourceLite
import base.BaseFragment
import com.obvomex.baselibrary.model.AMSIconModel
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils

/**
 * The account hub drawn with Compose: the customer's name and email (or a sign-in prompt), then
 * the menu rows of FragmentAction, logout and account deletion.
 */
class ProfileFragmentCompose : BaseFragment<CartViewModel, FragmentProfileComposeBinding, ApiDataSourceLite>(), AMSTitleBarListener {

    lateinit var defaultData: DefaultData
    var screenTitle = ""
    val profileViewModel: LoginViewModel by activityViewModels()
    // The header's profile, read again each time the hub shows, so what another screen saved is redrawn.
    private val profileData = mutableStateOf<UserProfileData?>(null)
    // The login flag, read again each time the hub shows, so a sign-in or sign-out elsewhere is redrawn.
    private val loginState = mutableStateOf(false)

    override fun getViewModelClass() = CartViewModel::class.java

    override fun getApplication2(): Application = requireActivity().application

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentProfileComposeBinding.inflate(inflater, container, false)

    override fun getRepository() = ApiDataSourceLite(remoteDataSource.buildApi(ApiInterface::class.java))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        defaultData = ApiData.getInstance().getDefaultData(requireContext())
        val args = arguments
        screenTitle = args?.getString("postTitle").orEmpty().ifEmpty { getString(R.string.profile) }
        AMSLanguageUtils.downloadLanguageStaticModel(screenTitle, ProfileResultCallback(this, 1))
        AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.version), ProfileResultCallback(this, 0))
        binding.amsTitleBar.setTitleBarListener(this)
        binding.amsTitleBar.setTitleBarHeading(screenTitle)
        binding.amsTitleBar.setLeftButton(
            if (args?.getBoolean("fromBottom") == true) {
                if ((activity as? HomeActivity)?.isMenuEnabled == true) AMSTitleBar.LeftButtonType.MENU else AMSTitleBar.LeftButtonType.NONE
            } else AMSTitleBar.LeftButtonType.BACK
        )
        binding.progressBar.visibility = View.GONE
        // Account deletion (or its failure) and the country list the address rows use.
        viewModel.errorResult.observe(viewLifecycleOwner) { ProfileResultCallback(this, 3).invoke(it) }
        viewModel.countResult.observe(viewLifecycleOwner) { ProfileResultCallback(this, 4).invoke(it) }
        defaultData.api_version_info?.api_ams_wc_get_countries?.apiUrl?.let { viewModel.fetchCountry(it) }
        profileData.value = ApiData.getInstance().getUserProfileData(requireContext())
        binding.composeView.setContent { createProfileView() }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            profileData.value = ApiData.getInstance().getUserProfileData(requireContext())
            loginState.value = requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).getBoolean("isLoggedIn", false)
        }
    }

    @Composable
    fun createProfileView() {
        val context = requireContext()
        // New content (a sign-out or account deletion rebuilds it) reads the stored flag again.
        val isLoggedIn = remember { loginState.apply { value = context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).getBoolean("isLoggedIn", false) } }
        val loginDisabled = defaultData.theme?.app_settings?.general_settings?.disable_login_signup_module == 1
        Column(Modifier.fillMaxWidth().background(AMSThemeColorUtils.profileBackColor).verticalScroll(rememberScrollState())) {
            // The header: who is signed in, or the way to sign in.
            if (isLoggedIn.value || !loginDisabled) {
                Column(
                    Modifier.fillMaxWidth().padding(16.dp).background(AMSThemeColorUtils.profileBoxBackColor)
                        .clickable(onClick = ProfileActionCallback(isLoggedIn, profileData, this@ProfileFragmentCompose)).padding(16.dp)
                ) {
                    val name = listOfNotNull(profileData.value?.first_name, profileData.value?.last_name).joinToString(" ").trim()
                    Text(if (isLoggedIn.value) name.ifEmpty { profileData.value?.email.orEmpty() } else getString(R.string.sign_in),
                        color = AMSThemeColorUtils.profileTextColor, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    if (isLoggedIn.value) Text(profileData.value?.email.orEmpty(), color = AMSThemeColorUtils.profileText2Color, fontSize = 14.sp)
                }
            }
            val icon = AMSIconModel()
            if (isLoggedIn.value) {
                if (defaultData.service == 5) {
                    addRow(2, icon, getString(R.string.orders), false, true, FragmentAction(this@ProfileFragmentCompose, 2))
                    addRow(3, icon, getString(R.string.address), false, true, FragmentAction(this@ProfileFragmentCompose, 3))
                    addRow(1, icon, getString(R.string.wishlist), false, true, FragmentAction(this@ProfileFragmentCompose, 1))
                }
                addRow(0, icon, getString(R.string.bookmark), false, true, FragmentAction(this@ProfileFragmentCompose, 0))
                addRow(5, icon, getString(R.string.change_password), false, true, FragmentAction(this@ProfileFragmentCompose, 5))
            }
            val chat = defaultData.theme?.subscription_add_ons?.customer_support_modules
            if (chat?.status == 1 && chat.chatSetting?.showChatLinkInProfile == 1) {
                addRow(7, icon, chat.chatSetting?.chatLinkTextInProfile?.ifEmpty { null } ?: "Chat", false, true, FragmentAction(this@ProfileFragmentCompose, 7))
            }
            addRow(8, icon, getString(R.string.settings), false, true, FragmentAction(this@ProfileFragmentCompose, 8))
            if (isLoggedIn.value) {
                addRow(9, icon, getString(R.string.delete), false, false, FragmentAction(this@ProfileFragmentCompose, 9))
                addRow(10, icon, getString(R.string.logout), false, false, ProfileActionCallback(this@ProfileFragmentCompose, isLoggedIn, profileData))
            }
        }
    }

    /** One menu row: label, a lock when the module needs a plan, and a chevron. */
    @Composable
    fun addRow(index: Int, icon: AMSIconModel, label: String, locked: Boolean = false, showChevron: Boolean = true, onClick: () -> Unit) {
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp)) {
            Text(label, Modifier.weight(1f), color = AMSThemeColorUtils.profileTextColor, fontSize = 16.sp)
            if (locked) Text("\uD83D\uDD12", color = AMSThemeColorUtils.profileArrowColor)
            if (showChevron) Text("›", color = AMSThemeColorUtils.profileArrowColor, fontSize = 18.sp)
        }
        Divider(color = AMSThemeColorUtils.profileBorderColor)
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        setTitleBar(leftButton, this)
    }
}
