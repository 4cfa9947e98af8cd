package app.ui

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.obrilix.android.databinding.FragmentGettingStartedBinding
import app.obrilix.android.network.ApiInterface
import app.viewmodels.DashboardViewModel
import api.requests.RemoteRepository
import base.BaseFragment

/**
 * First screen of the builder app when no admin token is stored: sign in on the client portal in
 * the browser, or skip to the store with the stored or default credentials.
 */
class GettingStartedFragment : BaseFragment<DashboardViewModel, FragmentGettingStartedBinding, RemoteRepository>() {

    override fun getViewModelClass() = DashboardViewModel::class.java

    override fun getApplication2(): Application = requireActivity().application

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentGettingStartedBinding.inflate(inflater, container, false)

    override fun getRepository() = RemoteRepository(remoteDataSource.buildApi(ApiInterface::class.java))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.progressBar.visibility = View.GONE
        binding.btnContinue.setOnClickListener(ClickHandler(this, 0))
        binding.tvSkip.setOnClickListener(ClickHandler(this, 1))
    }
}
