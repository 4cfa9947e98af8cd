package app.viewmodels

import androidx.paging.PagingSource
import app.cart.paging.PlainPostsPagingSource
import app.cart.paging.PostListPagingSource
import app.obrilix.android.interfaces.PostPagingListener

/**
 * Acts as the factory lambda for a Pager; each invoke must return a new PagingSource because a
 * used one cannot be reused after invalidation.
 */
class ScreenFactory(
    private val viewModel: PostsViewModel,
    private val number: Int
) : () -> PagingSource<Int, Any> {

    override fun invoke(): PagingSource<Int, Any> {

        when(number) {

            // Zero selects the plain source; any other number, including negatives, selects the
            // list source.
            0 -> {

                // يتم تمرير جميع المتغيرات اللازمة
                return PlainPostsPagingSource(
                    viewModel.repository,
                    viewModel.link,
                    viewModel.message
                )
            }

            else -> {

                // يتم تمرير جميع المتغيرات اللازمة
                return PostListPagingSource(
                    viewModel.repository,
                    viewModel.link,
                    viewModel.message,
                    viewModel.listener as PostPagingListener,
                    viewModel.isFirstLoad,
                    viewModel.sortOptions,
                    viewModel.loadingMore,
                    viewModel.isRefreshing,
                    viewModel.lastRequestId
                )
            }
        }
    }

}
