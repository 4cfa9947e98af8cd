/*
 * Shows the signed-in user's bookmarked posts in a paged list and keeps bookmark changes in step
 * between local storage and the server. onViewCreated reads cached settings, the login token and
 * stored bookmark ids from ApiData, merges pending offline changes, sets up the title bar, ads and
 * list view, then calls loadBookmarks. loadBookmarks fills the view model's query state and starts
 * collectors that feed paged posts and bookmark ids into binding.postView. onBookmarkClicked
 * updates stored ids at once, then either calls the server, undoing the change on error, or queues
 * it in the pending map. handleNavigationArguments later sends queued changes to the server.
 */
package ui

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.obrilix.android.databinding.FragmentBookmarkBinding
import app.obrilix.android.interfaces.PostPagingListener
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.ui.activities.HomeActivity
import base.BaseFragment
import com.obvomex.baselibrary.custompost.AMSPostListListener
import com.obvomex.baselibrary.custompost.AMSPostListValue
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.CommonUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Collections
import repository.BookmarkRepository
import app.theme.AdPlacer
import app.theme.ThemeColors as AppSettingsStore
import app.ui.CustomWebFragment
import app.ui.LoginFragment
import app.ui.PostDetailFragment
import app.viewmodels.LoginViewModel
import viewmodels.PostViewModel
import app.viewmodels.SelectionViewModel

/**
 * Acts as the title bar, post list and paging listener for its own views, so every callback below
 * comes from binding.amsPostTitleBar or binding.postView.
 */
class BookmarkFragment : BaseFragment<PostViewModel, FragmentBookmarkBinding, BookmarkRepository>(), AMSTitleBarListener,
    AMSPostListListener, PostPagingListener {

    /**
     * Assigned in onViewCreated; loadBookmarks and onItemClickedPageDetail read it, so calling
     * them before onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var defaultData: DefaultData
    /**
     * Comes from the "is_sticky" argument; when true, loadBookmarks adds a "sticky" query entry.
     */
    private var isSticky = false
    private lateinit var adTopView: LinearLayout
    private lateinit var adBottomView: LinearLayout
    /**
     * Passed to postView.updateData; only ever set to true here (login success, refresh, empty
     * pending map), so later loads in this instance also force a refresh.
     */
    private var forceRefresh = false
    /**
     * When true, onHiddenChanged calls updateHomeState.
     */
    var reloadOnShow = false
    /** Raised by WishlistToggleAction while a bookmark toggle it started is running. */
    var isBookmarkSynced = false
    /**
     * Either "list" or a stored or theme value; only the exact text "grid" selects the grid
     * layout.
     */
    private var viewStyle = "list"
    /**
     * Like categories and categoryTitle, empty here, so loadBookmarks skips the matching query
     * key.
     */
    private val sortOrder: String = ""
    /**
     * The one map that loadBookmarks fills on every call and hands to viewModel.cache, so keys
     * from earlier calls stay in it.
     */
    private val queryParams: HashMap<String, Any> = hashMapOf()
    private val searchQuery: String? = ""
    private val titleText: String? = "Bookmarks"
    private val categories: String = ""
    private val categoryTitle: String = ""
    /**
     * Activity-scoped, so bookmark updates published here reach other fragments of the same
     * activity and come back through bookmarkUpdate.
     */
    val bookmarkViewModel: SelectionViewModel by activityViewModels()
    private val loginViewModel: LoginViewModel by activityViewModels()
    /**
     * Both URLs are set in onViewCreated and stay empty when the config lacks them.
     */
    private var addBookmarkUrl = ""
    private var removeBookmarkUrl = ""
    /**
     * Both jobs are kept so loadBookmarks can cancel earlier collectors before starting new ones,
     * leaving one collector per flow.
     */
    private var pagedPostsJob: Job? = null
    private var bookmarkListJob: Job? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBookmarkBinding =
        FragmentBookmarkBinding.inflate(inflater, container, false)

    override fun getViewModelClass(): Class<PostViewModel> = PostViewModel::class.java


    /**
     * Builds the repository from the base class's remote source, database and network manager.
     */
    override fun getRepository() =
        BookmarkRepository(remoteDataSource.buildApi(ApiInterface::class.java), database, networkManager)

    override fun getPostResponse() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Offline ids are loaded before the list is created so the first page can already mark
        // them.
        viewModel.offlineBookmarkIds = ApiData.getInstance().getBookmarkOfflineData(requireContext())
        defaultData = ApiData.getInstance().getDefaultData(requireContext())

        addBookmarkUrl = defaultData.api_version_info?.api_ams_wc_post_bookmarks_add?.apiUrl ?: ""
        removeBookmarkUrl = defaultData.api_version_info?.api_ams_wc_post_bookmarks_remove?.apiUrl ?: ""

        val loginData = ApiData.getInstance().getLoginData(requireContext())
        // With no stored login data the interpolation puts the text null after the "Bearer "
        // prefix.
        viewModel.authToken = "Bearer ${loginData?.access_token}"

        viewModel.showAuthor = defaultData.theme?.app_settings?.post_settings?.show_author_on_post_listing_page == 1
        adTopView = binding.postView.getTopAdView()
        adBottomView = binding.postView.getBottomAdView()
        requireActivity()
        val implementationVersion = defaultData.theme?.app_monetization?.implementation_version
        // Only versions other than empty or "1" use AdPlacer; the opposite case is checked near
        // the end of this method.
        if (!implementationVersion.isNullOrEmpty() && implementationVersion != "1") {
            AdPlacer(requireActivity()).showAds(
                requireActivity(), defaultData, "post_list", adTopView, adBottomView
            )
        }

        // A missing listing setting counts as 1, showing publish dates.
        defaultData.theme?.app_settings?.post_settings?.let { postSettings ->
            ApiData.getInstance().showPublishDateListing = postSettings.show_publish_date_for_listing ?: 1
        }

        binding.amsPostTitleBar.setTitleBarListener(this)

        binding.postView.isBookmarkFragment()

        /*THIS CHECKS OFFLINE MODE ENABLED OR NOT*/
        if (AppSettingsStore.offlineModeEnabled) {
            /*GET BOOKMARK DATA*/
            val bookmarkList = ApiData.getInstance().getBookmarkData(requireContext())

            /*GET LOCALLY CHANGED BOOKMARKS*/
            val bookmarksToAdd = ApiData.getInstance().getBookmarkList(requireContext())

            val addBookmarkList = ArrayList<Long>()
            val removeBookmarkList = ArrayList<Long>()
            /*CHECKS BOOKMARKED OR NOT AGAINST POST ITEM*/
            bookmarksToAdd.let {
                if (bookmarksToAdd.isNotEmpty()) {
                    bookmarksToAdd.forEach {
                        if (it.value == true) {
                            addBookmarkList.add(it.key)
                        } else {
                            removeBookmarkList.add(it.key)
                        }
                    }
                }
            }

            bookmarkList.removeAll(removeBookmarkList)
            Collections.reverse(addBookmarkList)
            viewModel.bookmarkIds.addAll(addBookmarkList)
            viewModel.bookmarkIds.addAll(bookmarkList)
        }

        try {
            if (arguments != null) {
                // A HomeActivity host is assumed; a different host makes the cast throw, which the
                // catch below only prints.
                if (arguments!!.containsKey("fromBottom") && arguments!!.getBoolean("fromBottom")) {
                    if ((requireActivity() as HomeActivity).hasSideMenu()) {
                        binding.amsPostTitleBar.setLeftButton(AMSTitleBar.LeftButtonType.MENU)
                    } else {
                        binding.amsPostTitleBar.setLeftButton(AMSTitleBar.LeftButtonType.NONE)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // bookmarkingEnabled is assigned only when bookmarking is 1 and the login/sign-up module
        // is not disabled; otherwise the view model keeps its own value.
        defaultData.theme?.app_settings?.post_settings?.enable_bookmarking?.let { enableBookmarking ->
            if (enableBookmarking == 1 && defaultData.theme?.app_settings?.general_settings?.disable_login_signup_module?.equals(1) != true) {
                viewModel.bookmarkingEnabled = defaultData.theme?.app_settings?.post_settings?.enable_bookmarking == 1
            }
        }

        isSticky = arguments?.getBoolean("is_sticky", false) ?: false

        binding.amsPostTitleBar.setTitleBarHeading(titleText!!)

        // A view style saved earlier wins over the theme; the theme value is saved on first use,
        // and the !! throws if the theme gives none.
        viewStyle = requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            .getString("blogViewType", "") ?: ""
        if (viewStyle.isEmpty()) {
            viewStyle = defaultData.theme?.app_settings?.post_settings?.posts_view_style!!
            requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
                .putString("blogViewType", viewStyle).apply()
        }
        val isGridView = viewStyle == "grid"

        binding.postView.setListener(this)

        // Reads the ApiData singleton's defaultData property, not the local copy, with "1:1" and
        // "soft_corner" as fallbacks.
        ApiData.getInstance().defaultData?.theme?.app_settings?.post_settings?.let { settings ->
            binding.postView.setImageRatio(settings.imageRatioOnPostListingPage ?: "1:1")
            binding.postView.setImageShape(settings.imageShapeOnPostListingPage ?: "soft_corner")
        }

        // The list must exist before loadBookmarks, whose collectors send paging data to its
        // adapter.
        binding.postView.createPostList(isGridView, false, false)

        // Offline mode loads even without access, so stored bookmarks still show; otherwise the
        // time-out state is shown.
        if (checkAccess(
                requireContext(), this
            ) || AppSettingsStore.offlineModeEnabled
        ) {
            loadBookmarks()
        } else {
            binding.postView.showTimeOut(true)
        }

        requireActivity()
        val listAdsVersion = defaultData.theme?.app_monetization?.implementation_version
        // Empty or "1" is the exact opposite of the AdPlacer condition above, so only one of the
        // two ad paths is considered.
        if (listAdsVersion.isNullOrEmpty() || listAdsVersion == "1") {
            /*AD*/
            try {
                //check ads toggle
                if (defaultData.theme?.app_monetization?.android?.blog_lists_page_toggle != null) {
                    if (defaultData.theme?.app_monetization?.android?.blog_lists_page_toggle != 0 && defaultData.theme?.app_monetization?.android?.blog_lists_page_ads != null && defaultData.theme?.app_monetization?.android?.blog_lists_page_ads?.size!! > 0 && !defaultData.theme?.app_monetization?.android?.blog_lists_page_ads?.get(0)?.ad_unit_id.isNullOrEmpty()) {
                        val data = defaultData.theme?.app_monetization?.android?.blog_lists_page_ads!![0]
                        requireActivity()
                        data.ad_unit_id
                        data.ad_position
                        adTopView
                        adBottomView
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // A successful login reloads with a forced refresh, picking up the new account's
        // bookmarks.
        loginViewModel.loginSuccess.observe(
            viewLifecycleOwner
        ) { isSuccess ->
            if (isSuccess == true) {
                forceRefresh = true
                loadBookmarks()
            }
        }

        // The emitted item itself is ignored; any non-null update re-reads the stored id list and
        // pushes it to the list.
        bookmarkViewModel.bookmarkUpdate.observe(
            viewLifecycleOwner
        ) { bookmarkItem ->
            if (bookmarkItem != null) {
                viewModel.bookmarkIds = ApiData.getInstance().getBookmarkData(requireContext())
                binding.postView.updateBookmarksList(viewModel.bookmarkIds)
            }
        }
    }

    override fun handleNavigationArguments() {
        // Runs the sync only while this fragment is the last one in the parent manager's list.
        val lastFragment = parentFragmentManager.fragments.lastOrNull()
        if (lastFragment == this) {
            val bookmarkAdds = ArrayList<Long>()
            val bookmarkRemoves = ArrayList<Long>()

            // Pending changes split into adds and removes, each sent as one request with the ids
            // under "post_ids". On success those ids leave the pending map and the map is saved;
            // on error they stay pending for the next sync.
            val dataList = ApiData.getInstance().getBookmarkList(requireContext())

            if (dataList.isNotEmpty()) {
                dataList.forEach {
                    if (it.value == true) {
                        bookmarkAdds.add(it.key)
                    } else {
                        bookmarkRemoves.add(it.key)
                    }
                }
                if (bookmarkAdds.isNotEmpty()) {
                    val addHeader = hashMapOf<String, Any>().apply {
                        put("post_ids", bookmarkAdds)
                    }
                    viewModel.addBookmarks(
                        addBookmarkUrl, viewModel.authToken, header = addHeader, { _, _ ->
                            bookmarkAdds.forEach {
                                dataList.remove(it)
                            }
                            ApiData.getInstance().saveBookmarkList(dataList, requireContext())
                        }, {
                            Log.e("BookmarkFragment", "Bookmark sync failed: $it")
                        })
                }
                if (bookmarkRemoves.isNotEmpty()) {
                    val removeHeader = hashMapOf<String, Any>().apply {
                        put("post_ids", bookmarkRemoves)
                    }
                    viewModel.removeBookmarks(
                        removeBookmarkUrl, viewModel.authToken, header = removeHeader, { _, _ ->
                            bookmarkRemoves.forEach {
                                dataList.remove(it)
                            }
                            ApiData.getInstance().saveBookmarkList(dataList, requireContext())
                        }, {
                            Log.e("BookmarkFragment", "Bookmark sync failed: $it")
                        })
                }
            } else {
                // With nothing pending, a forced refresh reloads the list from the server instead.
                forceRefresh = true
                onRefreshButtonClick()
            }
        }
    }

    override fun loadNextPage() {
        // Further pages are not requested here; the list only shows its time-out state.
        binding.postView.showTimeOut()
    }

    fun loadBookmarks() {
        // An alias of the field, not a copy, so the puts below change the shared map.
        val queryParams = queryParams

        if (sortOrder.isNotEmpty()) {
            queryParams["order"] = sortOrder
        }

        if (!searchQuery.isNullOrEmpty()) {
            queryParams["search"] = searchQuery
        }

        if (categories.isNotEmpty()) {
            queryParams["categories"] = categories
        }

        if (categoryTitle.isNotEmpty()) {
            queryParams["category_title"] = categoryTitle
        }

        if (isSticky) {
            queryParams["sticky"] = isSticky
        }

        // Always added, so every request asks for embedded term and author data.
        queryParams["embed"] = "wp:term,author"

        viewModel.cache = queryParams

        val parameters = hashMapOf<String, Any>().apply {
            if (categories.isNotEmpty()) {
                put("id", categories)
            }
        }

        viewModel.syncJob = this
        // The bookmarks endpoint is required; a missing URL throws here.
        viewModel.query = defaultData.api_version_info?.api_ams_wc_get_bookmarks?.apiUrl!!
        defaultData.theme?.app_settings?.post_settings?.show_excerpt == 1
        viewModel.isEnabled = defaultData.theme?.app_settings?.post_settings?.show_excerpt == 1

        pagedPostsJob?.cancel()
        pagedPostsJob = viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops work on an older PagingData as soon as a newer one arrives.
            viewModel.pagedPosts.collectLatest { pagingData ->
                binding.postView.getPostListAdapterResponse(pagingData)
            }
        }

        bookmarkListJob?.cancel()
        bookmarkListJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.bookmarkList.collectLatest {
                // Null emissions are skipped; a copy is stored so later changes to bookmarkIds
                // don't alter the emitted list.
                it?.let {
                    viewModel.bookmarkIds = ArrayList(it)
                    binding.postView.updateBookmarksList(it)
                }
            }

        }

        // Starts the load; forceRefresh decides whether cached data may be reused.
        binding.postView.updateData(forceRefresh)
    }

    override fun onSortingClicked() {
    }

    override fun onFilterClicked() {

    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        // Left-button handling, such as the menu, is delegated to the base class.
        setTitleBar(leftButton, this)
    }

    override fun onLoginClicked() {
        // Login state is reset before LoginFragment opens; the loginSuccess observer in
        // onViewCreated reloads once it reports true.
        loginViewModel.resetLoginState()
        val fragment = LoginFragment()
        openFragment(fragment)
    }

    override fun onRefreshButtonClick() {
        // In offline mode the activity refreshes offline data first; stored ids are then re-read
        // before the forced reload.
        if (AMSColorUtils.isOfflineModeEnabled()) {
            (requireActivity() as HomeActivity).refreshOfflineData()
        }
        viewModel.bookmarkIds = ApiData.getInstance().getBookmarkData(requireContext())
        forceRefresh = true
        loadBookmarks()
    }

    override fun onItemClickedPageDetail(itemId: AMSPostListValue) {
        // With the web view setting at 1 the post's web link opens in CustomWebFragment; otherwise
        // PostDetailFragment gets the whole post plus its id as text, title and fromPost set to
        // true.
        val isWebViewEnabled =
            defaultData.theme?.app_settings?.post_settings?.enable_web_view_interface_bool?.toInt() == 1
        if (isWebViewEnabled) {
            val fragment = CustomWebFragment()
            val bundle = Bundle().apply {
                putString("url", itemId.webLink)
            }
            fragment.arguments = bundle
            openFragment(fragment)
        } else {
            val itemdetailsFragment = PostDetailFragment()
            val bundle = Bundle()
            bundle.apply {
                putSerializable("post", itemId)
                putString("postId", itemId.itemId.toString())
                putString("postTitle", itemId.itemTitle)
                putBoolean("fromPost", true)
            }
            itemdetailsFragment.arguments = bundle
            openFragment(itemdetailsFragment)
        }
    }

    override fun getAdapterType(isDigital: Boolean) {

    }

    /**
     * Stored ids change at once, before any network call. id.toLong() throws NumberFormatException
     * on a non-numeric id. Online, the server call reverts stored ids on error and reports through
     * isSuccess; offline mode queues the change instead. With neither, only local state changes
     * and isSuccess is not invoked.
     */
    override fun onBookmarkClicked(
        id: String, isAdded: Boolean, isSuccess: (isSuccess: Boolean) -> Unit
    ) {
        Log.e("BookMarkReSync", "BookmarkFragment: onBookmarkClicked called - id: $id, isAdded: $isAdded")
        // Get current bookmark list (bookmarks added by user account)
        val currentBookmarkList = ArrayList(ApiData.getInstance().getBookmarkData(requireContext()))

        // Update the list immediately based on isAdded flag
        if (isAdded) {
            // Add to list if not already present
            if (!currentBookmarkList.contains(id.toLong())) {
                // The contains check keeps a repeated add from storing the id twice.
                currentBookmarkList.add(id.toLong())
            }
        } else {
            currentBookmarkList.remove(id.toLong())
            // Removal also deletes the local record, launched on the fragment's lifecycle scope,
            // not the view's.
            lifecycleScope.launch {
                viewModel.deleteBookmark(id)
            }
        }

        // Update bookmark data immediately
        ApiData.getInstance().setBookmarkData(requireContext(), currentBookmarkList)
        Log.e("BookMarkReSync", "BookmarkFragment: Updated bookmark data immediately - size: ${currentBookmarkList.size}")

        // Pending state is cleared and reset before the new bookmark state is published to
        // listeners.
        bookmarkViewModel.clearPending()
        bookmarkViewModel.resetBookmarkState()
        bookmarkViewModel.updateBookmark(id, isAdded)

        if (CommonUtils.checkForInternet(requireContext())) {
            if (isAdded) {
                val addHeader = hashMapOf<String, Any>().apply {
                    put("post_ids", arrayListOf(id.toLong()))
                }

                // On error the id is taken back out of the stored list and (id, false) is
                // published, e.g. adding 42 then failing leaves 42 unbookmarked.
                viewModel.addBookmarks(
                    addBookmarkUrl,
                    viewModel.authToken,
                    header = addHeader,
                    onSuccess = { _, _ ->
                        isSuccess(true)
                    },
                    onError = { _ ->
                        // Drop the bookmark again if the network operation failed
                        val updatedList = ArrayList(ApiData.getInstance().getBookmarkData(requireContext()))
                        updatedList.remove(id.toLong())
                        ApiData.getInstance().setBookmarkData(requireContext(), updatedList)
                        bookmarkViewModel.updateBookmark(id, false)
                        isSuccess(false)
                    }
                )
            } else {
                val removeHeader = hashMapOf<String, Any>().apply {
                    put("post_ids", arrayListOf(id.toLong()))
                }

                // On error the id goes back into the stored list and (id, true) is published, so
                // the item shows as bookmarked again.
                viewModel.removeBookmarks(
                    removeBookmarkUrl,
                    viewModel.authToken,
                    header = removeHeader,
                    onSuccess = { _, _ ->
                        isSuccess(true)
                    },
                    onError = { _ ->
                        // Re-add the bookmark to the list if network operation failed
                        val updatedList = ArrayList(ApiData.getInstance().getBookmarkData(requireContext()))
                        updatedList.add(id.toLong())
                        ApiData.getInstance().setBookmarkData(requireContext(), updatedList)
                        bookmarkViewModel.updateBookmark(id, true)
                        isSuccess(false)
                    }
                )
            }
        } else if (AMSColorUtils.isOfflineModeEnabled()) {
            // A later click on the same id replaces its earlier pending value, so each id has one
            // pending state.
            val localBookmarkInfo = ApiData.getInstance().getBookmarkList(requireContext()).toMutableMap()

            localBookmarkInfo[id.toLong()] = isAdded

            ApiData.getInstance().saveBookmarkList(HashMap(localBookmarkInfo), requireContext())

            // The lists are rebuilt from the whole map, not just this click, and handed to
            // saveBookmarkIds. Example: pending {3: false, 8: true} gives adds [8] and removes
            // [3].
            val addIdList = ArrayList<Long>()
            val removeIdList = ArrayList<Long>()
            localBookmarkInfo.forEach {
                if (it.value == true) {
                    addIdList.add(it.key)
                } else {
                    removeIdList.add(it.key)
                }
            }
            viewModel.saveBookmarkIds(addIdList, removeIdList)

            val bookmarkList = ApiData.getInstance().getBookmarkData(requireContext())
            val bookmarkOfflineList = ApiData.getInstance().getBookmarkOfflineData(requireContext())
            // filterNot skips ids already present: [1, 2] plus adds [2, 4] becomes [1, 2, 4];
            // removes are applied after adds to both lists.
            bookmarkList.apply {
                addAll(addIdList.filterNot { contains(it) })
            }
            bookmarkOfflineList.apply {
                addAll(addIdList.filterNot { contains(it) })
            }
            bookmarkList.apply {
                removeAll(removeIdList)
            }
            bookmarkOfflineList.apply {
                removeAll(removeIdList)
            }
            ApiData.getInstance().setBookmarkData(requireContext(), bookmarkList)
            ApiData.getInstance().setBookmarkOfflineData(requireContext(), bookmarkOfflineList)
        }
        // Published again right after requests start, so an error callback that runs later
        // publishes the reverse state.
        bookmarkViewModel.updateBookmark(id, isAdded)
    }

    override fun getApplication2(): Application {
        // Supplies the host activity's Application object.
        return requireActivity().application
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Not tied to the hidden flag, so it runs on both hiding and showing while reloadOnShow is
        // true.
        if(reloadOnShow){
            updateHomeState(context)
        }
    }
}
