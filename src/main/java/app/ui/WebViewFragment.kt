/*
 * A fragment that shows the page named by its "url" argument in an AMSSimpleWebView under a fixed
 * title, and registers itself as the view's listener. The BaseFragment hooks supply a
 * ShopViewModel, the simple web view binding and an InitRepository built on ApiInterface. A
 * BackPressedCallback is registered in onCreate. onBackPressClicked forwards to the activity's
 * dispatcher inside HomeActivity and pops the fragment back stack elsewhere.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.viewbinding.ViewBinding
import api.requests.InitRepository
import base.BackPressedCallback
import base.BaseFragment
import app.obrilix.android.databinding.FragmentSimpleWebViewBinding
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.ui.activities.HomeActivity
import app.viewmodels.ShopViewModel
import com.obvomex.baselibrary.webview.AMSSimpleWebView
import com.obvomex.baselibrary.webview.AMSSimpleWebViewListener
import io.sentry.android.core.SentryLogcatAdapter

class WebViewFragment : BaseFragment<ShopViewModel, FragmentSimpleWebViewBinding, InitRepository>(),
AMSSimpleWebViewListener{

    lateinit var amsSimpleWebview: AMSSimpleWebView


    override fun getApplication2() = requireActivity().application

    override fun getViewModelClass() = ShopViewModel::class.java

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return FragmentSimpleWebViewBinding.inflate(inflater, container, false)
    }

    override fun getRepository() = InitRepository(remoteDataSource.buildApi(ApiInterface::class.java))


    override fun onBackPressClicked() {
        try {
            // requireActivity throws when the fragment is detached; that and any other exception
            // is printed rather than rethrown.
            if (requireActivity() is HomeActivity) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            } else
                requireActivity().supportFragmentManager.popBackStack()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this fragment as lifecycle owner, the callback is removed when the fragment is
        // destroyed. If there is no activity, nothing is registered.
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressedCallback(this, 15))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            SentryLogcatAdapter.e("WebviewMain", "ActivityCreated")
            val args = arguments
            // The field is lateinit, so reading it before this assignment runs throws.
            amsSimpleWebview = binding.simpleWebview
            amsSimpleWebview.titleHeading="Terms & Conditions"
            amsSimpleWebview.setListener(this)
            try {
                var url = args!!.getString("url")
                if (!URLUtil.isNetworkUrl(url)) {
                    url = "http://$url"
                }
                amsSimpleWebview.loadWebUrl(url!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
