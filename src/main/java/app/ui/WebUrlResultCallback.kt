/*
 * Handles load results for the custom web screen and loads the returned link into its web view.
 * Kind 0 expects a post detail list and uses the first entry's link. It skips empty lists and
 * empty links, and logs any non-success result. Other kinds load the link from a custom API web
 * view response and ignore non-success results.
 */
package app.ui

import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.customApi.webview.CustomApiWebview
import app.obrilix.android.network.models.postDetailResponse.PostDetailResponse
import io.sentry.android.core.SentryLogcatAdapter

class WebUrlResultCallback(private val owner: CustomWebFragment, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The cast happens before branching, so p1 must be a Resource or null for every kind; null
        // falls into the non-success branches.
        val postDetail = p1 as Resource<*>?
        when (kind) {
            0 -> {
                when (postDetail) {
                    is Resource.Success -> {
                        val detailResponse =
                            postDetail.value as PostDetailResponse
                        if (detailResponse.isEmpty()) return
                        val link = detailResponse[0].link
                        if (!link.isNullOrEmpty()) {
                            owner.binding.customWebview.loadWebUrl(link)
                        }
                    }

                    else -> {
                        SentryLogcatAdapter.e(
                            CustomWebFragment::class.java.name,
                            "error on pot details"
                        )
                    }
                }
            }

            else -> {
                when (postDetail) {
                    is Resource.Success -> {
                        val detailResponse =
                            postDetail.value as CustomApiWebview
                        owner.binding.customWebview.loadWebUrl(detailResponse.link)
                    }

                    else -> {

                    }
                }
            }
        }
    }
}
