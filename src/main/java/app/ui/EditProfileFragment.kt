package app.ui

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBinding
import api.requests.ApiDataSourceLite
import app.obrilix.android.BuildConfig
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentEditProfileBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.network.models.login.LoginData
import app.viewmodels.CartViewModel
import app.viewmodels.LoginViewModel
import base.BaseFragment
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import core.BaseRepository
import kotlinx.coroutines.launch

class EditProfileFragment :
    BaseFragment<CartViewModel, FragmentEditProfileBinding, ApiDataSourceLite>(),
    AMSTitleBarListener {

    var defaultData: DefaultData? = null
    var loginData: LoginData? = null

    override fun getViewModelClass(): Class<CartViewModel> {
        return CartViewModel::class.java
    }
    val viewModel10: LoginViewModel by activityViewModels()

    override fun getApplication2(): Application {
        return requireActivity().application
    }
    override fun getRepository(): BaseRepository {
        val api = remoteDataSource.buildApi(ApiInterface::class.java)
        return ApiDataSourceLite(api)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding = FragmentEditProfileBinding.inflate(inflater, container, false)

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        handleLeftButton(leftButton, this)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These values come only from the arguments and are never read back from the text fields,
        // so edits typed on screen are not sent.
        var firstName = arguments?.getString("first_name") ?: ""
        var lastName = arguments?.getString("last_name") ?: ""
        var email = arguments?.getString("email", "") ?: ""

        defaultData = ApiData.getInstance().getDefaultData(requireContext())
        loginData = ApiData.getInstance().getLoginData(requireContext())

        binding.amsTitleBar.setTitleBarHeading(getString(R.string.details))
        binding.amsTitleBar.setTitleBarListener(this)
        binding.amsTitleBar.setLeftButton(AMSTitleBar.LeftButtonType.BACK)

        binding.btnSave.setOnClickListener {

            logger("TAG", "onViewCreated: ${firstName.isNotEmpty()} ${lastName.isNotEmpty()}")
            // All three fields must be non-empty; otherwise the generic error toast is shown.
            if (firstName.isNotEmpty() && lastName.isNotEmpty() && email.isNotEmpty()) {
                lifecycleScope.launch {
                    showLoader(requireActivity())

                    viewModel10.updateUserDetail(
                        BuildConfig.API_KEY,
                        "<a href=\"https://docs.woocommerce.com/document/woocommerce-rest-api/\">WooCommerce REST API</a>",
                        BuildConfig.API_HEADER_KEY,
                        "",
                        buildString {
                            append(defaultData?.appId.toString())
                            append("?full_name=")
                            append(loginData?.userProfile?.name.toString())
                            append("&email=")
                            append(loginData?.userProfile?.email.toString())
                            append("&first_name=")
                            append(firstName.treatNull())
                            append("&last_name=")
                            append(lastName.treatNull())
                            append("&id=")
                            append(loginData?.userProfile?.id.toString())
                            append("&phone=")
                            append(loginData?.userProfile?.billingAddress?.phone.toString())
                            // The jwt_user flag is added only when the base URL contains that
                            // host.
                            if (BuildConfig.BASE_URL.contains("shop.example")) append("&jwt_user=true")
                        },
                        defaultData?.appPassword.toString(),
                    )
                }
                // This observer is registered on every save tap, so repeated taps stack observers
                // that each react to later results.
                viewModel10.userDetailResult.observe(viewLifecycleOwner) {
                    if (it) {
                        hideLoader()
                        // After a successful update, login details are refetched and the screen
                        // closes once that refetch reports success.
                        lifecycleScope.launchWhenCreated {
                            showToast("Name Changed")
                            viewModel10.loginUserDetail(
                                loginData?.token.toString(),
                                defaultData?.appId.toString()
                            )
                        }
                        viewModel10.loginDetailResult.observe(viewLifecycleOwner) {
                            if (it) {
                                binding.root.findNavController().navigateUp()
                            }
                        }
                    } else {
                        hideLoader()
                        showToast(getString(R.string.something_went_wrong))
                    }

                }
            } else {
                showToast(getString(R.string.something_went_wrong))
            }
        }
        binding.etFirstName.setText(firstName)
        binding.etLastName.setText(lastName)
        binding.etEmail.setText(email)

        // The refresh here runs only when a token exists; without one, a successful result simply
        // leaves the screen open.
        viewModel.detailResult.observe(viewLifecycleOwner) {
            if (it) {
                hideLoader()
                lifecycleScope.launchWhenCreated {
                    if (loginData?.token != null) {
                        viewModel10.loginUserDetail(
                            loginData?.token.toString(),
                            defaultData?.appId.toString()
                        )
                        viewModel10.loginDetailResult.observe(viewLifecycleOwner) {
                            if (it) {
                                // Login data is reloaded so this fragment's copy matches the
                                // refreshed stored value.
                                loginData = ApiData.getInstance().getLoginData(requireContext())
                                hideLoader()
                                binding.root.findNavController().navigateUp()
                            } else {
                                hideLoader()
                            }
                        }
                    }
                }
            } else {
                hideLoader()
            }
        }
    }
}
