package app.ui

import io.sentry.android.core.SentryLogcatAdapter

// Collects the view model's saved posts into the fragment's list collector.
private suspend fun PostComposeListFragment.bookmarkResync() {
    // The log line is written before collection starts, since collect suspends until the flow
    // ends.
    SentryLogcatAdapter.e("BookMarkReSync", "PostCompose: Starting listData2.collect for updateListView")
    // Kind 1 selects the collector behaviour used for bookmark resync.
    viewModel.getData.collect(PostListUpdateCollector(this, 1))
}
