package app.ui

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.obrilix.android.databinding.FragmentPostComposeListBinding
import app.obrilix.android.interfaces.PostPagingListener
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.ui.activities.HomeActivity
import app.theme.ShopUtils
import app.viewmodels.LoginViewModel
import app.viewmodels.PostsViewModel
import app.viewmodels.SelectionViewModel
import api.requests.BookmarkRepository3
import base.BaseFragment
import com.obvomex.baselibrary.custompost.AMSPostListListener
import com.obvomex.baselibrary.custompost.AMSPostListValue
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import kotlinx.coroutines.launch

/**
 * The blog posts of a category ("categories", "category_title") or of a search ("searchValue"),
 * as a grid or list; posts open their detail screen and can be bookmarked.
 */
class PostComposeListFragment : BaseFragment<PostsViewModel, FragmentPostComposeListBinding, BookmarkRepository3>(),
    AMSTitleBarListener, AMSPostListListener, PostPagingListener {

    lateinit var defaultData: DefaultData
    /** Raised while a bookmark change made after login is applied. */
    var loadingBookmark = false
    private var collectStarted = false
    private var gridList = false
    val bookmarkViewModel: SelectionViewModel by activityViewModels()
    private val loginViewModel: LoginViewModel by activityViewModels()

    override fun getViewModelClass() = PostsViewModel::class.java

    override fun getApplication2(): Application = requireActivity().application

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentPostComposeListBinding.inflate(inflater, container, false)

    override fun getRepository() =
        BookmarkRepository3(remoteDataSource.buildApi(ApiInterface::class.java), database, networkManager)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        defaultData = ApiData.getInstance().getDefaultData(requireContext())
        val args = arguments ?: Bundle()
        binding.amsPostTitleBar.setTitleBarListener(this)
        binding.amsPostTitleBar.setTitleBarHeading(args.getString("category_title") ?: args.getString("postTitle") ?: args.getString("title") ?: "")
        binding.amsPostTitleBar.setLeftButton(
            if (args.getBoolean("fromBottom")) {
                if ((activity as? HomeActivity)?.isMenuEnabled == true) AMSTitleBar.LeftButtonType.MENU else AMSTitleBar.LeftButtonType.NONE
            } else AMSTitleBar.LeftButtonType.BACK
        )
        if (defaultData.theme?.app_settings?.post_settings?.enable_post_search == 1) binding.amsPostTitleBar.setRightButton(AMSTitleBar.RightButtonType.SEARCH)

        var viewType = requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).getString("blogViewType", "") ?: ""
        if (viewType.isEmpty()) viewType = defaultData.theme?.app_settings?.post_settings?.posts_view_style ?: "list"
        val grid = viewType == "grid"
        gridList = grid
        binding.postView.setListener(this)
        defaultData.theme?.app_settings?.post_settings?.let {
            binding.postView.setImageRatio(it.imageRatioOnPostListingPage ?: "1:1")
            binding.postView.setImageShape(it.imageShapeOnPostListingPage ?: "soft_corner")
        }
        binding.postView.createPostList(grid, largeCard = false, horizontalCard = false)

        // The category, search and order of the list go to the paging source.
        val filters = HashMap<String, Any>()
        (args.getString("categories") ?: args.getString("id"))?.takeIf { it.isNotEmpty() }?.let { filters["categories"] = it }
        args.getString("category_title")?.takeIf { it.isNotEmpty() }?.let { filters["category_title"] = it }
        args.getString("searchValue")?.takeIf { it.isNotEmpty() }?.let { filters["search"] = it }
        args.getString("order")?.takeIf { it.isNotEmpty() }?.let { filters["order"] = it }
        viewModel.filters = filters
        viewModel.searchQuery = args.getString("product_url")?.takeIf { it.isNotEmpty() }
            ?: defaultData.api_version_info?.api_ams_wc_get_blogs?.apiUrl ?: ""
        viewModel.pendingIds = ArrayList<Long>(ApiData.getInstance().getBookmarkData(requireContext()).filterNotNull())
        viewModel.pagingJob = this

        bookmarkViewModel.bookmarkUpdate.observe(viewLifecycleOwner) { PostComposeObserver(this, 0).invoke(it) }
        collectStarted = ShopUtils.isOnline(requireContext())
        if (collectStarted) {
            viewLifecycleOwner.lifecycleScope.launch { viewModel.getData.collect(PostListUpdateCollector(this@PostComposeListFragment, if (grid) 0 else 1)) }
        } else {
            binding.postView.showTimeOut(true)
        }
    }

    override fun onItemClickedPageDetail(item: AMSPostListValue) {
        openFragment(PostDetailFragment().apply {
            arguments = Bundle().apply {
                putString("postId", item.itemId)
                putString("postTitle", item.itemTitle)
                putBoolean("fromPost", true)
            }
        })
    }

    /** Bookmarks need a signed-in user; the server's bookmark list that answers is stored and shown. */
    override fun onBookmarkClicked(id: String, isBookmarked: Boolean, isSuccess: (Boolean) -> Unit) {
        val loggedIn = requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).getBoolean("isLoggedIn", false)
        if (!loggedIn) {
            loginViewModel.resetState()
            loginViewModel.markNonLaunchFlow()
            openFragment(LoginFragment().apply {
                arguments = Bundle().apply {
                    putString("bookmark_item_id", id)
                    putBoolean("bookmark_action", isBookmarked)
                }
                bookmarkCompletionHandler = { itemId, action -> this@PostComposeListFragment.toggleBookmark(itemId, action) }
            })
            isSuccess(false)
            return
        }
        val api = defaultData.api_version_info
        val token = "Bearer ${ApiData.getInstance().getLoginData(requireContext())?.access_token}"
        val params = hashMapOf<String, Any>("post_ids" to arrayListOf(id.toLong()))
        val onSaved: (ArrayList<Long>) -> Unit = { BookmarkToggleAction(if (isBookmarked) 0 else 1, id, this).invoke(it); bookmarkViewModel.updateBookmark(id, isBookmarked) }
        if (isBookmarked) viewModel.loadPosts(api?.api_ams_wc_post_bookmarks_add?.apiUrl.orEmpty(), token, params, isSuccess, onSaved)
        else viewModel.loadPostsLocked(api?.api_ams_wc_post_bookmarks_remove?.apiUrl.orEmpty(), token, params, isSuccess, onSaved)
    }

    /** A bookmark asked for before login, applied once the user is signed in. */
    fun toggleBookmark(id: String, action: Boolean) {
        WishlistToggleAction(1, this, id, {}, action).invoke()
    }

    override fun onRefreshButtonClick() {
        if (!collectStarted && ShopUtils.isOnline(requireContext())) {
            collectStarted = true
            viewLifecycleOwner.lifecycleScope.launch { viewModel.getData.collect(PostListUpdateCollector(this@PostComposeListFragment, if (gridList) 0 else 1)) }
        }
        binding.postView.updateData(true)
    }

    override fun loadNextPage() {}

    override fun getPostResponse() {}

    override fun getAdapterType(isEnabled: Boolean) {}

    override fun onFilterClicked() {}

    override fun onSortingClicked() {}

    override fun onLoginClicked() {
        openFragment(LoginFragment())
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        setTitleBar(leftButton, this)
    }

    override fun onRightButtonClick(rightButton: AMSTitleBar.RightButtonType) {
        if (rightButton == AMSTitleBar.RightButtonType.SEARCH) {
            openFragment(SearchFragment().apply { arguments = Bundle().apply { putBoolean("fromSearch", true) } })
        }
    }
}
