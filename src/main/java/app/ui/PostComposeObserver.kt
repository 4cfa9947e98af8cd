/*
 * Acts as a callback tied to a PostComposeListFragment and picks one of its branches by case each
 * time it is invoked. Case 0, and any case other than 0 to 3, reload bookmark ids from ApiData
 * into the PostsViewModel's pendingIds and refresh the post list. Cases 1 and 2 save the passed
 * list as the stored bookmarks. Case 3 clears pendingIds, the stored bookmarks and the list. Every
 * branch returns Unit.
 */
package app.ui

import app.obrilix.android.network.ApiData
import app.viewmodels.PostsViewModel

class PostComposeObserver(private val fragment: PostComposeListFragment, val case: Int) : (Any?) -> Any {
    override fun invoke(value: Any?) = when(case) {
        0-> {
            // BookmarkFragment notified bookmark change - refresh adapter without an API call.
            android.util.Log.e("BookMarkReSync", "PostCompose: BookmarkFragment notified bookmark changes - updating UI without API")
            val pendingIds = ApiData.getInstance().getBookmarkData(fragment.requireContext())
            val vm = fragment.viewModel as PostsViewModel
            // Null ids are dropped only in the view model's copy, while the adapter receives the
            // list as read.
            vm.pendingIds = ArrayList(pendingIds.filterNotNull())
            fragment.binding.postView.refreshAdapterData(pendingIds)
            Unit
        }
        1 -> {
            val bookMarks = value as ArrayList<Long>
            ApiData.getInstance().setBookmarkData(fragment.requireContext(), bookMarks)
            Unit
        }
        2-> {
            val bookMarks = value as ArrayList<Long>
            ApiData.getInstance().setBookmarkData(fragment.requireContext(), bookMarks)
            Unit
        }
        3 -> {
            // logoutAction
            android.util.Log.e("BookMarkReSync", "PostCompose: logout observer triggered")
            val vm = fragment.viewModel as PostsViewModel
            vm.pendingIds = ArrayList()
            ApiData.getInstance().setBookmarkData(fragment.requireContext(), ArrayList())
            fragment.binding.postView.refreshAdapterData(emptyList<Long>())
            Unit
        }
        else -> {
            // loginAction
            android.util.Log.e("BookMarkReSync", "PostCompose: loginAction observer triggered")
            val pendingIds = ApiData.getInstance().getBookmarkData(fragment.requireContext())
            val vm = fragment.viewModel as PostsViewModel
            vm.pendingIds = ArrayList(pendingIds.filterNotNull())
            fragment.binding.postView.refreshAdapterData(pendingIds)
            Unit
        }
    }
}
