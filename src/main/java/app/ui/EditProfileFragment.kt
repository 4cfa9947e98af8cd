/*
 * Shows an edit form for first name, last name and email, filled from the fragment arguments, and
 * saves it through a shared click handler. onViewCreated loads the stored default and login data,
 * sets up the title bar, wires the save button, fills the fields and then observes the
 * CartViewModel's detailResult. The save button hands off to the click handler only when all three
 * fields are non-empty; otherwise a generic error toast appears. On success the returned profile
 * is stored as JSON and the fragment pops itself off the back stack; on failure the server's
 * message or a generic one is shown.
 */
package app.ui

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import android.util.Log
import app.obrilix.android.network.Resource
import app.theme.showToast
import app.ui.clicks.ClickDispatcher
import com.google.gson.Gson
import androidx.viewbinding.ViewBinding
import api.requests.ApiDataSourceLite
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

/**
 * Built on BaseFragment with CartViewModel, its own view binding and ApiDataSourceLite as the
 * repository type, and it also receives the title bar's left-button clicks.
 */
class EditProfileFragment :
    BaseFragment<CartViewModel, FragmentEditProfileBinding, ApiDataSourceLite>(),
    AMSTitleBarListener {

    lateinit var defaultData: DefaultData
    var loginData: LoginData? = null

    /**
     * Names CartViewModel as the view model class for this screen; detailResult observed below is
     * read from viewModel.
     */
    override fun getViewModelClass(): Class<CartViewModel> {
        return CartViewModel::class.java
    }
    val viewModel10: LoginViewModel by activityViewModels()

    override fun getApplication2(): Application {
        return requireActivity().application
    }
    override fun getRepository(): BaseRepository {
        // Builds the ApiInterface from the base's remote data source and wraps it, so every call
        // returns a new repository.
        val api = remoteDataSource.buildApi(ApiInterface::class.java)
        return ApiDataSourceLite(api)
    }

    /**
     * The root is not attached to the container here; attaching it is left to the fragment
     * framework.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding = FragmentEditProfileBinding.inflate(inflater, container, false)

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        // Delegates to BaseFragment's setTitleBar with the pressed button type and this fragment
        // as the listener.
        setTitleBar(leftButton, this)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These values start from the arguments and are read back from the text fields on save.
        var firstName = arguments?.getString("first_name") ?: ""
        var lastName = arguments?.getString("last_name") ?: ""
        // Missing arguments or keys give empty strings, so the fields start blank.
        var email = arguments?.getString("email", "") ?: ""

        // defaultData is lateinit and is assigned only here, so it must not be read before the
        // view is created.
        defaultData = ApiData.getInstance().getDefaultData(requireContext())
        loginData = ApiData.getInstance().getLoginData(requireContext())

        binding.amsTitleBar.setTitleBarHeading(getString(R.string.details))
        binding.amsTitleBar.setTitleBarListener(this)
        binding.amsTitleBar.setLeftButton(AMSTitleBar.LeftButtonType.BACK)

        // The click reassigns the captured locals from the text fields, so the values checked are
        // the ones typed now, not the arguments.
        binding.btnSave.setOnClickListener {
            firstName = binding.etFirstName.text.toString()
            lastName = binding.etLastName.text.toString()
            email = binding.etEmail.text.toString()
            Log.d("TAG", "onViewCreated: ${firstName.isNotEmpty()} ${lastName.isNotEmpty()}")
            if (firstName.isNotEmpty() && lastName.isNotEmpty() && email.isNotEmpty()) {
                // The save itself (field checks, the user-profile request with the login token)
                // is the app's edit-profile click, ClickDispatcher kind 12; its result arrives in
                // detailResult below.
                ClickDispatcher(this, 12).onClick(it)
            } else {
                showToast(getString(R.string.something_went_wrong))
            }
        }
        // The fields are filled after the listener is set, and they show the argument values
        // because no click has run yet.
        binding.etFirstName.setText(firstName)
        binding.etLastName.setText(lastName)
        binding.etEmail.setText(email)

        // Every result ends the progress shown by the save click.
        viewModel.detailResult.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = View.GONE
            // Results other than Success and Failure only hide the progress bar.
            if (it is Resource.Success<*>) {
                // The updated profile replaces the stored one, and the screen closes.
                ApiData.getInstance().setUserProfileData(requireContext(), Gson().toJson(it.value))
                parentFragmentManager.popBackStack()
            } else if (it is Resource.Failure) {
                // For example, a null errorBody gives something_went_wrong, the same text as the
                // empty-field toast.
                showToast(it.errorBody?.message ?: getString(R.string.something_went_wrong))
            }
        }
    }
}
