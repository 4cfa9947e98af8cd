package app.ui

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.obrilix.android.BaseApplication
import app.obrilix.android.databinding.FragmentMyAppsBinding
import app.obrilix.android.network.API
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.ui.activities.AuthActivity
import app.theme.ShopUtils
import app.viewmodels.MyAppsModel
import app.viewmodels.PagingViewModel
import app.viewmodels.reset
import api.requests.MyAppsRepository
import base.BaseFragment
import com.obvomex.baselibrary.myapp.AMSMyAppsListener
import kotlinx.coroutines.launch

/**
 * The signed-in builder's apps (shown by AuthActivity when an admin token is stored), paged into
 * the apps view; a refresh reloads them. A tapped app's store opens; logout ends the admin session.
 */
class MyAppsFragment : BaseFragment<PagingViewModel, FragmentMyAppsBinding, MyAppsRepository>(), AMSMyAppsListener {

    override fun getViewModelClass() = PagingViewModel::class.java

    override fun getApplication2(): Application = requireActivity().application

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMyAppsBinding.inflate(inflater, container, false)

    override fun getRepository() = MyAppsRepository(remoteDataSource.buildApi(ApiInterface::class.java))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.pagingJob = this
        binding.rlProgressBar.visibility = View.GONE
        binding.amsMyApp.setMyAppsListener(this)
        // The admin API's logout answer ends the session here (SwitchCallback 0).
        viewModel.resultLiveData.observe(viewLifecycleOwner) { SwitchCallback(this, 0).invoke(it) }
        viewLifecycleOwner.lifecycleScope.launch { itemCollector() }
    }

    /** The chosen app's credentials are stored and the store starts with them, as a skip does. */
    override fun onItemClick(positionItem: Any) {
        val app = positionItem as MyAppsModel
        ShopUtils.saveCredentials(requireContext(), app.client_id, app.client_secret, app.app_name)
        binding.rlProgressBar.visibility = View.VISIBLE
        openFragment(SplashFragment())
    }

    /** Each new paging source reads the query, so the refresh loads the apps matching it. */
    override fun onSearchFinished(searchKeyword: String) {
        viewModel.query = searchKeyword
        binding.amsMyApp.onRefreshApps()
    }

    override fun onLogoutClick() = viewModel.reset()

    /**
     * The admin session ended: the token goes and a new activity starts at getting started (a
     * recreate would restore this screen, whose kept logout answer would log out again).
     */
    fun logout() {
        (requireActivity().application as BaseApplication).encryptedSharedPrefs.putString("admin_token", "")
        API.setAMSAdminToken("")
        startActivity(Intent(requireContext(), AuthActivity::class.java))
        requireActivity().finish()
    }
}
