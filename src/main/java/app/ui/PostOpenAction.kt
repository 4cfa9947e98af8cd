/*
 * Opens a home-screen dashboard item as a no-argument callback: mode 0 treats the value as a post,
 * and any other mode treats it as a page. Each branch chooses a web view or the native detail
 * fragment from theme settings, builds a bundle from the value's link, id and rendered title, and
 * opens it through the host. Inside host.apply, defaultData and openFragment resolve on the host
 * fragment.
 */
package app.ui

import android.os.Bundle

import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.asyncDashboard.Value

class PostOpenAction(
    private val host: HomeFragment,
    private val value: Value,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> host.apply {
                // The theme flag wins when present, and only 1 enables the web view (0 or 2 open
                // PostDetailFragment); ApiData decides only when the flag is absent.
                val postInteraction = defaultData.theme?.app_settings?.post_settings
                    ?.enable_web_view_interface_bool
                val post = if (postInteraction == null) {
                    ApiData.getInstance().isBlogWebviewEnabled(defaultData)
                } else {
                    defaultData.theme?.app_settings?.post_settings?.enable_web_view_interface_bool == 1
                }

                if (post) {
                    val posts = CustomWebFragment()
                    val bundle = Bundle()
                    bundle.putString("url", value.link)
                    bundle.putString("postId", value.id.toString())
                    bundle.putString("postTitle", value.title.rendered)
                    posts.arguments = bundle
                    openFragment(posts)
                } else {
                    // The native post bundle carries no url, only the id and title plus the two
                    // origin flags.
                    val posts = PostDetailFragment()
                    val bundle = Bundle()
                    bundle.putString("postId", value.id.toString())
                    bundle.putString("postTitle", value.title.rendered)
                    bundle.putBoolean("fromPost", true)
                    bundle.putBoolean("from_home_screen", true)
                    posts.arguments = bundle
                    openFragment(posts)
                }
            }

            else -> host.apply {
                // toIntOrNull also turns a non-numeric flag into null, which falls through to the
                // native view just like a missing one.
                val pageInteraction = defaultData.theme?.app_settings?.cms_settings
                    ?.enable_web_view_interface_bool?.toIntOrNull()

                // The page setting has no ApiData fallback: if cms_settings or its flag is missing,
                // the native view is used.
                if (pageInteraction == 1) {
                    val posts = CustomWebFragment()
                    val bundle = Bundle()
                    bundle.putString("url", value.link)
                    bundle.putString("pageId", value.id.toString())
                    bundle.putString("pageTitle", value.title.rendered)
                    posts.arguments = bundle
                    openFragment(posts)
                } else {
                    val posts = PostDetailFragment()
                    val bundle = Bundle()
                    // Pages use pageId and pageTitle keys instead of the post keys, and carry no
                    // fromPost flag.
                    bundle.putString("pageId", value.id.toString())
                    bundle.putString("pageTitle", value.title.rendered)
                    bundle.putBoolean("from_home_screen", true)
                    posts.arguments = bundle
                    openFragment(posts)
                }
            }
        }
    }
}
