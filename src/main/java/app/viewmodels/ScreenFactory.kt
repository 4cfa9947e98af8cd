/*
 * Builds a new PagingSource on every invoke, choosing its type by the number fixed at
 * construction. Each call reads its inputs from PostsViewModel at that moment. Because it is a
 * zero-argument function type, it can be passed wherever a PagingSource factory lambda is
 * expected.
 */
package app.viewmodels

import androidx.paging.PagingSource
import app.cart.paging.PlainPostsPagingSource
import app.cart.paging.PostListPagingSource
import app.obrilix.android.interfaces.PostPagingListener

class ScreenFactory(
    private val viewModel: PostsViewModel,
    private val number: Int
) : () -> PagingSource<Int, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): PagingSource<Int, Any> {

        when(number) {

            // Only 0 gives PlainPostsPagingSource with repository, query and filters. Every other
            // value, negatives included, gives the list source, which also takes loading and
            // refreshing state, sort options and pendingIds as Ints. For that source, pagingJob
            // must implement PostPagingListener or the cast throws.
            0 -> {

                // يتم تمرير جميع المتغيرات اللازمة
                return PlainPostsPagingSource(
                    viewModel.repository,
                    viewModel.searchQuery,
                    viewModel.filters
                )
            }

            else -> {

                // يتم تمرير جميع المتغيرات اللازمة
                // The list source pages AMSPostListValue rows; PagingSource is invariant in its
                // value type, hence the cast.
                return PostListPagingSource(
                    viewModel.repository,
                    viewModel.searchQuery,
                    viewModel.filters,
                    viewModel.pagingJob as PostPagingListener,
                    viewModel.isFirstLoad,
                    viewModel.sortOptions,
                    viewModel.loading,
                    viewModel.refreshing,
                    viewModel.pendingIds.mapTo(ArrayList()) { it.toInt() }
                ) as PagingSource<Int, Any>
            }
        }
    }

}
