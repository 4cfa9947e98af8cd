package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.obrilix.android.network.models.asyncDashboard.Value
import ui.PageDetailFragment

/**
 * Runs once the access check of a home-screen page item passes (kind 1, a page): the page opens in
 * the web view when the CMS settings ask for it, otherwise on the page detail screen.
 */
class HomeFragmentValueAction(private val host: HomeFragment, private val value: Value, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val webView = host.defaultData.theme?.app_settings?.cms_settings?.enable_web_view_interface_bool?.toIntOrNull() == 1
        val fragment: Fragment = if (webView) CustomWebFragment() else PageDetailFragment()
        fragment.arguments = Bundle().apply {
            if (webView) putString("url", value.link)
            putString("pageId", value.id.toString())
            putString("pageTitle", value.title.rendered)
        }
        host.openFragment(fragment)
    }
}
