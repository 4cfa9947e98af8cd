/*
 * Screen for changing the password. The base fragment calls the view model, repository,
 * application and binding overrides below to build itself. In onViewCreated the fragment loads the
 * stored default and login data, gives the title bar a heading and a back button, and attaches the
 * save button click and the listResult observer. The title bar reports left-button presses back
 * here through AMSTitleBarListener.
 */
package app.ui

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import api.requests.ApiDataSourceLite
import base.BaseFragment
import app.base.BaseRepository
import base.DelegatingObserver
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentChangePasswordBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.network.models.login.LoginData
import app.ui.clicks.ClickDispatcher
import app.viewmodels.CartViewModel
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener

class ChangePasswordFragment : BaseFragment<CartViewModel, FragmentChangePasswordBinding, ApiDataSourceLite>(),
    AMSTitleBarListener {
    /**
     * Set only in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loginData: LoginData
    lateinit var defaultData: DefaultData

    override fun getViewModelClass(): Class<CartViewModel> = CartViewModel::class.java
    /**
     * Each call builds a new ApiDataSourceLite around an ApiInterface created by remoteDataSource.
     */
    override fun getRepository(): BaseRepository = ApiDataSourceLite(remoteDataSource.buildApi(ApiInterface::class.java))
    override fun getApplication2(): Application =  requireActivity().application
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentChangePasswordBinding.inflate(inflater, container, false)

    /**
     * Passes the pressed button to the shared setTitleBar handling, with this fragment as the
     * target.
     */
    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        this.setTitleBar(leftButton,this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        defaultData = ApiData.instance.getDefaultData(requireContext())
        // The !! makes saved login data a precondition: if none is stored, this throws
        // NullPointerException before the title bar and listeners are set up.
        loginData = ApiData.instance.getLoginData(requireContext())!!
        binding.amsTitleBar.setTitleBarHeading(getString(R.string.change_password))
        binding.amsTitleBar.setTitleBarListener(this)
        binding.amsTitleBar.setLeftButton(AMSTitleBar.LeftButtonType.BACK)

        binding.btnSave.setOnClickListener(ClickDispatcher(this, 10))
        viewModel.listResult.observe(viewLifecycleOwner, DelegatingObserver(androidx.room.e(this, 21), 3))
    }
}
