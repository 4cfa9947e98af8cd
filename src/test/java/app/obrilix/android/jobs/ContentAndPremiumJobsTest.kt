package app.obrilix.android.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.obrilix.android.BaseApplication
import app.obrilix.android.StoreAppTest
import app.obrilix.android.ui.activities.HomeActivity
import app.obrilix.android.R
import app.obrilix.android.ui.activities.AuthActivity
import app.obrilix.android.ui.activities.PostDetailActivity
import app.obrilix.android.services.LoginService
import app.viewmodels.PostViewModel
import android.view.inputmethod.EditorInfo
import com.pusher.client.Pusher
import com.pusher.client.channel.PusherEvent
import support.PusherGlobalListener
import app.obrilix.android.network.API
import com.obvomex.baselibrary.bottomsheet.BottomSheetCommonFragment
import app.obrilix.android.network.ApiData
import app.ui.CustomChatFragment
import app.ui.FragmentAction
import app.ui.PostDetailFragment
import app.ui.PremiumPurchaseFragment
import app.ui.SettingsFragment
import app.ui.PostComposeListFragment
import ui.BookmarkFragment
import ui.LoginFragment
import app.ui.ProfileFragmentCompose
import app.ui.SideMenuFragment
import com.obvomex.baselibrary.model.AMSSideMenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The store's content, chat, premium and preview jobs. */
@LazyApplication(LazyApplication.LazyLoad.ON)
class ContentAndPremiumJobsTest : StoreAppTest() {

    private fun find(view: View, match: (View) -> Boolean): View? = when {
        !reachable(view) -> null
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    /** Taps the shown, clickable text containing [text], as the user does. */
    private fun tap(activity: Activity, text: String) = waitFor("\"$text\" to tap") {
        find(activity.window.decorView) { it is TextView && it.isShown && it.hasOnClickListeners() && text in it.text.toString() }
    }.performClick()

    private fun shows(activity: Activity, text: String) =
        waitFor("\"$text\" on screen") { texts(activity.window.decorView).takeIf { shown -> shown.any { text in it } } }

    /** The side menu opened from the title bar's menu button. */
    private fun sideMenu(home: HomeActivity): SideMenuFragment {
        home.toggleMenu()
        return waitFor("the side menu") { (currentScreen(home) as? SideMenuFragment)?.takeIf { it.view != null } }
    }

    /**
     * Taps an entry of a custom menu, as the side menu reports it (the store's own menu is its
     * WordPress menu, whose entries carry no screen types).
     */
    private fun tapMenuItem(home: HomeActivity, type: String, name: String, setUp: AMSSideMenuItem.() -> Unit = {}) =
        sideMenu(home).onItemClicked(AMSSideMenuItem().apply { setItemName(name); setItemType(type); setItemStatus(1); setUp() })

    private fun webViewIn(view: View?): WebView? = view?.let { find(it) { v -> v is WebView } as WebView? }

    /** The Account tab's screen and one of its rows tapped (the rows are Compose; each row's click is its FragmentAction). */
    private fun accountRow(home: HomeActivity, row: Int) {
        home.mBinding.bottomBar.getChildAt(4).performClick()
        val account = waitFor("the account tab") { (currentScreen(home) as? ProfileFragmentCompose)?.takeIf { it.view != null } }
        FragmentAction(account, row).invoke()
    }

    @Test
    fun blogCategoryShowsItsPosts() {
        val home = startHome()
        home.mBinding.bottomBar.getChildAt(2).performClick()
        tap(home, "News")
        shows(home, "Winter collection is here")
        val list = texts(home.window.decorView)
        assertTrue(list.any { "Shop opening hours" in it })
        assertTrue(list.none { "Choosing a mug" in it })
    }

    @Test
    fun blogCategoriesOpenTheirSubCategories() {
        val home = startHome()
        home.mBinding.bottomBar.getChildAt(2).performClick()
        shows(home, "News")
        tap(home, "Guides")
        shows(home, "Care guides")
        // The sub-categories keep the blog's title and open their category's posts.
        waitFor("the blog's title") { texts(currentScreen(home)?.view).takeIf { "Blog" in it } }
        tap(home, "Care guides")
        shows(home, "How to wash a hoodie")
        assertTrue(texts(currentScreen(home)?.view).none { "Choosing a mug" in it })
    }

    @Test
    fun customPostTypeMenuListsItsPosts() {
        val home = startHome()
        tapMenuItem(home, "custom_post", "Recipes") { setRestBase("recipe"); setPostType("recipe"); setSlug("recipe") }
        shows(home, "Pancakes")
        assertTrue(texts(home.window.decorView).any { "Tomato soup" in it })
        // A recipe opens on the post screen, which loads it as a post of its type.
        tap(home, "Tomato soup")
        val post = Robolectric.buildActivity(PostDetailActivity::class.java, nextStarted("the post screen")).setup().get()
        val detail = post.supportFragmentManager.fragments.filterIsInstance<PostDetailFragment>().single()
        waitFor("the recipe loaded") { (detail.viewModel as PostViewModel).customPostResponse.value }
        shows(post, "Tomatoes and basil.")
        assertTrue(texts(post.window.decorView).none { "Delivery information" in it })
    }

    @Test
    fun pagesMenuListsAndOpensTheStorePages() {
        val home = startHome()
        tapMenuItem(home, "pages", "Pages")
        shows(home, "About us")
        assertTrue(texts(home.window.decorView).any { "Delivery information" in it })
        tap(home, "About us")
        shows(home, "A small shop.")
    }

    @Test
    fun pageOpensInTheAppWhenThePagesSettingsLackTheWebViewSwitch() {
        server.setDefault("theme.app_settings.cms_settings.enable_web_view_interface_bool", null)
        val home = startHome()
        tapMenuItem(home, "pages", "Pages")
        tap(home, "About us")
        shows(home, "A small shop.")
    }

    @Test
    fun postTapShowsThePost() {
        val home = startHome()
        home.mBinding.bottomBar.getChildAt(2).performClick()
        tap(home, "News")
        tap(home, "Winter collection is here")
        shows(home, "New hoodies and shirts for the cold months.")
        assertTrue(currentScreen(home) is PostDetailFragment)
    }

    @Test
    fun menuLinkOpensItsPageInTheApp() {
        val home = startHome()
        val url = server.baseUrl() + "/support"
        tapMenuItem(home, "web_view", "Help") { setItemUrl(url) }
        val web = waitFor("the page to load") { webViewIn(currentScreen(home)?.view)?.takeIf { shadowOf(it).lastLoadedUrl != null } }
        assertEquals(url, shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun chatMenuShowsTheStoresChatPage() {
        val home = startHome()
        tapMenuItem(home, "chat", "Chat")
        val web = waitFor("the chat page to load") { webViewIn(currentScreen(home)?.view)?.takeIf { shadowOf(it).lastLoadedUrl != null } }
        // Robolectric loads no page, so the page's own title cannot be read here: the URL is what it tells.
        assertEquals(server.baseUrl() + "/support", shadowOf(web).lastLoadedUrl)
        assertTrue(currentScreen(home) is CustomChatFragment)
    }

    /**
     * Chat is a premium module of the store: the check asks to sign in, then shows the paywall; no
     * chat opens. Once paid, the chat opens in home.
     */
    @Test
    fun premiumChatAsksToSignInThenShowsThePaywall() {
        val home = startHome()
        accountRow(home, 8)
        tap(home, "Chat with us")
        signUp(waitFor("the sign-in screen") { (currentScreen(home) as? LoginFragment)?.view })
        // Signed in, the store's purchase check answers unpaid: the paywall, and still no chat.
        val settings = waitFor("settings again") { (currentScreen(home) as? SettingsFragment)?.takeIf { it.view != null } }
        tap(home, "Chat with us")
        waitFor("the paywall") { (currentScreen(home) as? PremiumPurchaseFragment)?.view }
        assertNull(app.peekNextStartedActivity())
        // Paid (the test's own call), the same entry of settings opens the store's chat page.
        server.acceptPurchase("premium_chat")
        settings.onChatClicked()
        val web = waitFor("the chat page to load") { webViewIn((currentScreen(home) as? CustomChatFragment)?.view)?.takeIf { shadowOf(it).lastLoadedUrl != null } }
        assertEquals(server.baseUrl() + "/support", shadowOf(web).lastLoadedUrl)
    }

    /** Billing answers unpaid: the restore finds nothing and says so. */
    @Test
    fun restorePurchasesFindsNone() {
        val home = startHome()
        accountRow(home, 8)
        tap(home, "Restore purchase")
        val popup = waitFor("the restore answer") { home.supportFragmentManager.fragments.filterIsInstance<BottomSheetCommonFragment>().firstOrNull()?.dialog?.window?.decorView }
        waitFor("its text") { texts(popup).takeIf { home.getString(R.string.wdds) in it } }
    }

    /** Signs a new reader up on the sign-in screen: email, continue, password, continue. */
    private fun signUp(login: View) {
        fun field(password: Boolean) = waitFor("the ${if (password) "password" else "email"} field") {
            find(login) { it is EditText && it.isShown && (it.inputType and InputType.TYPE_TEXT_VARIATION_PASSWORD != 0) == password } as EditText?
        }
        fun next() = (find(login) { it is Button && it.isShown } as Button).performClick()
        field(false).setText("reader@shop.test")
        next()
        field(true).setText("reader-pass-1")
        next()
    }

    @Test
    fun bookmarkedPostIsInTheBookmarks() {
        val home = startHome()
        home.mBinding.bottomBar.getChildAt(2).performClick()
        tap(home, "News")
        shows(home, "Winter collection is here")
        // The list's bookmark mark on the post, tapped while signed out: sign up, then it is stored.
        (currentScreen(home) as PostComposeListFragment).onBookmarkClicked("201", true) {}
        signUp(waitFor("the sign-in screen") { (currentScreen(home) as? LoginFragment)?.view })
        waitFor("the bookmark stored") { ApiData.getInstance().getBookmarkData(home).takeIf { 201L in it } }
        accountRow(home, 0)
        waitFor("the bookmarks screen") { (currentScreen(home) as? BookmarkFragment)?.view }
        shows(home, "Winter collection is here")
    }

    /**
     * API.IS_DEMO is off in this build, so the all-apps float stays hidden; AuthActivity is opened
     * as that float's click handler (HomeActivity.showAllApps) opens it. No realtime server runs
     * here: the portal's sign-in event is handed to the service's listener as the socket would.
     */
    @Test
    fun previewSignInSkipsToTheStore() {
        val home = startHome()
        home.showAllApps()
        val auth = Robolectric.buildActivity(AuthActivity::class.java, nextStarted("the preview sign-in")).setup().get()
        val words = shows(auth, auth.getString(R.string.getting_started_title))
        assertTrue(words.any { auth.getString(R.string.getting_started_message) in it })
        tap(auth, auth.getString(R.string.continue_))
        val browser = nextStarted("the client portal")
        assertTrue(browser.data.toString().startsWith(API.CLIENT_PORTAL_URL + "sign-in?deviceid=0a1b2c3d4e5f6071&os=android&appType=shop"))
        val started = waitFor("the sign-in service") { app.nextStartedService }
        tap(auth, auth.getString(R.string.skip))
        assertEquals(HomeActivity::class.java.name, nextStarted("the store, loaded after the skip").component?.className)
        // The portal's sign-in reaches the service: the admin token is stored and My apps opens.
        val service = Robolectric.buildService(LoginService::class.java, started).create().startCommand(0, 1).get()
        PusherGlobalListener(Pusher(API.LOGIN_PUSHER_KEY), service)
            .onEvent(PusherEvent("App/Events/Senddatatoapp", "ObvoMex0a1b2c3d4e5f6071", null, """{"token":"admin-token-1"}"""))
        assertEquals("admin-token-1", (service.application as BaseApplication).encryptedSharedPrefs.getString("admin_token", ""))
        shows(Robolectric.buildActivity(AuthActivity::class.java, nextStarted("my apps")).setup().get(), "Demo Shop")
    }

    /**
     * As above (demo builds only); the admin token is the one a preview sign-in stores. The search
     * asks the admin API, a tapped app's store starts with its credentials, and logout ends the session.
     */
    @Test
    fun myAppsListsTheBuildersApps() {
        val home = startHome()
        val prefs = (home.application as BaseApplication).encryptedSharedPrefs
        prefs.putString("admin_token", "admin-token-1")
        home.showAllApps()
        val myApps = nextStarted("my apps")
        val auth = Robolectric.buildActivity(AuthActivity::class.java, myApps).setup().get()
        val apps = shows(auth, "Demo Shop")
        assertTrue(apps.any { "Second Shop" in it })
        assertTrue(apps.none { "Other Owner Shop" in it })
        (find(auth.window.decorView) { it is EditText } as EditText).apply { setText("Second") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("the apps found") { texts(auth.window.decorView).takeIf { shown -> shown.none { "Demo Shop" in it } } }
        tap(auth, "Second Shop")
        assertEquals(HomeActivity::class.java.name, nextStarted("the chosen app's store").component?.className)
        assertEquals("client-2", auth.getSharedPreferences("CMS_SHARED_PREFERENCES", 0).getString("client_id", ""))
        assertEquals("client-2", API.AMS_CLIENT_ID)
        // Back in My apps, logout: the admin API ends the session and the stored token goes.
        val again = Robolectric.buildActivity(AuthActivity::class.java, myApps).setup().get()
        shows(again, "Demo Shop")
        (find(again.window.decorView) { it is Button && it.text == "Logout" } as Button).performClick()
        waitFor("the session ended") { prefs.getString("admin_token", "")?.takeIf { it.isEmpty() } }
        val signIn = Robolectric.buildActivity(AuthActivity::class.java, nextStarted("getting started")).setup().get()
        waitFor("getting started") { signIn.findViewById<View>(R.id.tvSkip)?.takeIf { it.isShown } }
        // A token the admin API no longer knows (this one just logged out): the load's error shows in place of the list.
        prefs.putString("admin_token", "admin-token-1")
        shows(Robolectric.buildActivity(AuthActivity::class.java, myApps).setup().get(), "Please try again later")
    }
}
