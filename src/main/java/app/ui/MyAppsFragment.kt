package app.ui

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.obrilix.android.BaseApplication
import app.obrilix.android.databinding.FragmentMyAppsBinding
import app.obrilix.android.network.API
import app.obrilix.android.network.ApiInterface
import app.viewmodels.PagingViewModel
import api.requests.MyAppsRepository
import base.BaseFragment
import kotlinx.coroutines.launch

/**
 * The signed-in builder's apps (shown by AuthActivity when an admin token is stored), paged into
 * the apps view; a refresh reloads them.
 */
class MyAppsFragment : BaseFragment<PagingViewModel, FragmentMyAppsBinding, MyAppsRepository>() {

    override fun getViewModelClass() = PagingViewModel::class.java

    override fun getApplication2(): Application = requireActivity().application

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMyAppsBinding.inflate(inflater, container, false)

    override fun getRepository() = MyAppsRepository(remoteDataSource.buildApi(ApiInterface::class.java))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.pagingJob = this
        binding.rlProgressBar.visibility = View.GONE
        viewLifecycleOwner.lifecycleScope.launch { itemCollector() }
    }

    /** The admin session ended: the token goes and the activity starts over at getting started. */
    fun logout() {
        (requireActivity().application as BaseApplication).encryptedSharedPrefs.putString("admin_token", "")
        API.setAMSAdminToken("")
        requireActivity().recreate()
    }
}
