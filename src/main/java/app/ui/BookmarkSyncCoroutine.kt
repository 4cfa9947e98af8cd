package app.ui

import io.sentry.android.core.SentryLogcatAdapter

import kotlinx.coroutines.CoroutineScope

import app.viewmodels.PostsViewModel

/**
 * Collects the saved post list of the fragment's view model and passes each emission
 * to a [SavedPostsCollector].
 */
class BookmarkSyncCoroutine(val fragment: PostComposeListFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Collect suspends until the scope is cancelled, so nothing placed after this call runs
        // while collection is active.
        SentryLogcatAdapter.e("BookMarkReSync", "PostCompose: Starting listData2.collect for updateGridView")
        (fragment.getViewModel() as PostsViewModel).getData.collect(PostListUpdateCollector(fragment, 0))
    }
}
