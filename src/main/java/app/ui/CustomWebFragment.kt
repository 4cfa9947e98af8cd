package app.ui

import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.obrilix.android.databinding.FragmentCustomWebBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.models.defaultData.DefaultData
import app.viewmodels.ReviewViewModel
import api.requests.PageRepository
import base.BaseFragment
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import kotlinx.coroutines.launch

/**
 * A web page inside the app. Arguments: "url" loads at once; "postId" or "pageId" fetch the post's
 * or page's link first; "post" is a custom webview id; the titles name the screen.
 */
class CustomWebFragment : BaseFragment<ReviewViewModel, FragmentCustomWebBinding, PageRepository>(), AMSTitleBarListener {

    lateinit var defaultData: DefaultData
    var isViewReady = false
    /** The request code of the file-chooser permissions. */
    val mFilePickerPermissionRequestCode = 1001

    override fun getViewModelClass() = ReviewViewModel::class.java

    override fun getApplication2(): Application = requireActivity().application

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentCustomWebBinding.inflate(inflater, container, false)

    override fun getRepository() = PageRepository(remoteDataSource.buildApi(ApiInterface::class.java))

    fun hasPermission(permission: String) =
        ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        defaultData = ApiData.getInstance().getDefaultData(requireContext())
        val args = arguments ?: Bundle()
        binding.amsTitleBar.setTitleBarListener(this)
        binding.amsTitleBar.setTitleBarHeading(args.getString("postTitle") ?: args.getString("pageTitle") ?: "")
        binding.amsTitleBar.setLeftButton(
            if (args.getBoolean("fromBottom") || args.getBoolean("from_home_screen")) AMSTitleBar.LeftButtonType.MENU else AMSTitleBar.LeftButtonType.BACK
        )
        binding.progressBar.visibility = View.GONE
        viewModel.getReviews().observe(viewLifecycleOwner) { WebUrlResultCallback(this, 0).invoke(it) }
        viewModel.getWebData().observe(viewLifecycleOwner) { WebUrlResultCallback(this, 1).invoke(it) }
        // Pages may ask for files: the chooser's permissions are asked for up front.
        FilePickerCallback(this, 0).invoke()

        val key = listOf("url", "postId", "pageId", "post").firstOrNull { !args.getString(it).isNullOrEmpty() } ?: return
        view.post(PendingFragmentAction(this, args, key, args.getString(key)!!, args.getBoolean("fromPost"))::invoke)
    }

    /** Loads the page named by key: a URL at once, a post or page by its link, a custom webview by id. */
    fun loadWebContent(args: Bundle, key: String, value: String, fromPost: Boolean) {
        if (!isViewReady) return
        val api = defaultData.api_version_info
        when (key) {
            "url" -> binding.customWebview.loadWebUrl(value)
            "postId", "pageId" -> {
                val url = (if (key == "postId") api?.api_ams_wc_get_blogs?.apiUrl else api?.api_ams_wc_get_pages?.apiUrl) ?: return
                viewModel.viewModelScope.launch { viewModel.postReview(url, hashMapOf("include[]" to value)) }
            }
            else -> viewModel.viewModelScope.launch { viewModel.fetchReviews(value) }
        }
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        if (leftButton == AMSTitleBar.LeftButtonType.BACK) FilePickerCallback(this, 1).invoke()
        else setTitleBar(leftButton, this)
    }
}
