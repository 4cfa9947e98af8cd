package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.obrilix.android.network.models.defaultData.DefaultData
import base.BaseFragment
import com.obvomex.baselibrary.custompages.AMSPageListValue
import ui.PageDetailFragment

/** Opens an entry of a page list from the screen that lists it. */
object NetworkUpdateManager {
    /**
     * A page (isPage) with a link opens in the web view when the CMS settings ask for it, any other
     * entry on the page screen; extras, when given, go along in its arguments. containerId names
     * the container of the old single-activity layout: screens now open on the host's stack.
     */
    fun loadFragment(host: BaseFragment<*, *, *>, item: AMSPageListValue, containerId: Int, defaultData: DefaultData?, extras: Bundle?, isPage: Boolean) {
        val webView = isPage && !item.link.isNullOrEmpty() &&
            defaultData?.theme?.app_settings?.cms_settings?.enable_web_view_interface_bool?.toIntOrNull() == 1
        val fragment: Fragment = if (webView) CustomWebFragment() else PageDetailFragment()
        fragment.arguments = Bundle().apply {
            extras?.let { putAll(it) }
            if (webView) putString("url", item.link)
            putString("pageId", item.itemId)
            putString("pageTitle", item.itemTitle)
        }
        host.openFragment(fragment)
    }
}
