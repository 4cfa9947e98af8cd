package app.obrilix.android.jobs

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.obrilix.android.R
import app.obrilix.android.StoreAppTest
import app.obrilix.android.services.CustomFirebaseService
import app.obrilix.android.ui.activities.AnimationActivity
import app.obrilix.android.ui.activities.AppearanceActivity
import app.obrilix.android.ui.activities.HomeActivity
import app.theme.ShopUtils
import app.theme.ThemeColors
import app.ui.FragmentAction
import app.ui.PostDetailFragment
import app.ui.ProfileFragmentCompose
import app.ui.SettingsFragment
import app.ui.SideMenuFragment
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Startup, platform and navigation jobs (A, G, H2-H3), each opened the way the program opens it.
 * The app is created when a test first asks for it, after [deviceId] gave this test's device its id.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartAndNavigationJobsTest : StoreAppTest() {

    @Before
    fun deviceId() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "0a1b2c3d4e5f6071")
    }

    /** The texts of the screen on top of the current tab. */
    private fun screenTexts(home: HomeActivity) = texts(currentScreen(home)?.view)

    /** Waits until the current screen is a [T] showing every one of [shown]. */
    private inline fun <reified T> waitForScreen(home: HomeActivity, vararg shown: String): List<String> = try {
        waitFor("${T::class.java.simpleName} showing ${shown.toList()}") {
            screenTexts(home).takeIf { currentScreen(home) is T && shown.all { s -> it.any { t -> s in t } } }
        }
    } catch (e: AssertionError) {
        throw AssertionError("${e.message}; on screen: ${currentScreen(home)?.javaClass?.simpleName} ${screenTexts(home)}")
    }

    /** Waits until the current screen is a [T] opened with [key] = [value]; the page or post detail loads it by that. */
    private inline fun <reified T : Fragment> waitForScreenOf(home: HomeActivity, key: String, value: String): T =
        waitFor("${T::class.java.simpleName} of $key=$value") {
            (currentScreen(home) as? T)?.takeIf { it.view != null && it.arguments?.getString(key) == value }
        }

    /** The first view under [root] that [match] accepts. */
    private fun find(root: View, match: (View) -> Boolean): View? = when {
        root.visibility != View.VISIBLE -> null
        match(root) -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), match) }
        else -> null
    }

    /** Taps the row or button of the current screen labelled [label] (a parent row ends in "›"). */
    private fun tap(home: HomeActivity, label: String) = waitFor("\"$label\" to tap") {
        currentScreen(home)?.view?.let { v -> find(v) { it is TextView && it.text.toString().removeSuffix("›").trim() == label } }
    }.performClick()

    /** Taps the title-bar button of the current screen ("MENU" or "BACK"). */
    private fun tapTitleButton(home: HomeActivity, type: String) = waitFor("the $type button") {
        val symbol = if (type == "MENU") "☰" else "←"
        currentScreen(home)?.view?.let { v -> find(v) { it.contentDescription == type || (it as? TextView)?.text == symbol } }
    }.performClick()

    private fun drainStarted() {
        while (app.nextStartedActivity != null) Unit
    }

    /** The side menu, opened by the home screen's menu button. */
    private fun openSideMenu(home: HomeActivity) {
        tapTitleButton(home, "MENU")
        waitForScreen<SideMenuFragment>(home, "About us", "Delivery information")
    }

    @Test
    fun eachBottomTabShowsItsScreenWithTheStoresData() {
        val home = startHome()
        val tabs = listOf(listOf("Shop by category", "Clothing", "Featured"), listOf("Categories", "Clothing", "Kitchen", "Books"),
            listOf("Blog", "News", "Guides"), listOf("Cart", "Subtotal"), listOf("Profile"))
        tabs.forEachIndexed { tab, shown ->
            home.mBinding.bottomBar.getChildAt(tab).performClick()
            val onScreen = waitFor("tab $tab showing $shown") { screenTexts(home).takeIf { home.currentTabId == tab && shown.all { s -> it.any { t -> s in t } } } }
            assertFalse("tab $tab: $onScreen", "Pages" in onScreen)
        }
    }

    @Test
    fun sideMenuShowsTheStoresMenusAndOpensTheirPages() {
        val home = startHome()
        openSideMenu(home)
        // An item of the store's WordPress menu.
        tap(home, "About us")
        waitForScreenOf<PostDetailFragment>(home, "pageId", "301")
        tapTitleButton(home, "BACK")
        // An item of the app's own menu naming one page.
        openSideMenu(home)
        tap(home, "Delivery information")
        waitForScreenOf<PostDetailFragment>(home, "pageId", "303")
    }

    @Test
    fun sideMenuContactsMailCallAndShareTheStore() {
        val home = startHome()
        openSideMenu(home)
        drainStarted()
        tap(home, "Email us")
        val mail = nextStarted("the mail app")
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(Uri.parse("mailto:help@shop.test"), mail.data)
        tap(home, "Call us")
        val call = nextStarted("the dialer")
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals(Uri.parse("tel:5550100"), call.data)
        tap(home, "Share app")
        val share = nextStarted("the share sheet")
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        @Suppress("DEPRECATION")
        val shared = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(server.baseUrl(), shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** The settings hub, opened from the Account tab's Settings row. */
    private fun openSettings(home: HomeActivity): List<String> {
        home.mBinding.bottomBar.getChildAt(4).performClick()
        val profile = waitFor("the account tab") { currentScreen(home) as? ProfileFragmentCompose }
        FragmentAction(profile, 8).invoke()
        return waitForScreen<SettingsFragment>(home, "Appearance")
    }

    @Test
    fun settingsHubListsTheStoresSettings() {
        val home = startHome()
        val shown = openSettings(home)
        println("SETTINGS $shown")
        for (row in listOf("Profile", home.getString(R.string.push_notifications), "Chat with us", "Appearance", home.getString(R.string.terms_and_conditions), "Version 1.0"))
            assertTrue("$row in $shown", shown.any { row in it })
    }

    @Test
    fun pushNotificationRowOpensTheSystemNotificationSettings() {
        val home = startHome()
        openSettings(home)
        drainStarted()
        tap(home, home.getString(R.string.push_notifications))
        val settings = nextStarted("the system notification settings")
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(home.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    @Test
    fun appearanceDarkIsStoredAndTheAppRestarts() {
        val home = startHome()
        openSettings(home)
        drainStarted()
        tap(home, "Appearance")
        val opened = nextStarted("the appearance screen")
        assertEquals(AppearanceActivity::class.java.name, opened.component?.className)
        val appearance = Robolectric.buildActivity(AppearanceActivity::class.java, opened).setup().get()
        val dark = appearance.getString(R.string.appearance_dark_text)
        waitFor("the dark choice") { find(appearance.window.decorView) { it is TextView && it.text == dark } }.performClick()
        val restart = nextStarted("the app to restart")
        assertEquals(AnimationActivity::class.java.name, restart.component?.className)
        assertTrue(ThemeColors.isDarkMode())
        assertEquals("dark", appearance.getSharedPreferences("CMS_SHARED_PREFERENCES", 0).getString("api_theme", ""))
        ThemeColors.setColorMode(com.obvomex.baselibrary.utils.AMSColorUtils.ColorMode.LIGHT, appearance)
    }

    @Test
    fun pushNotificationOpensItsPostWhenHomeStarts() {
        val message = RemoteMessage(android.os.Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "New post")
            putString("gcm.n.body", "Pancakes")
            putString("item_type", "post")
            putString("item_id", "205")
            putString("item_title", "Pancakes")
        })
        Robolectric.setupService(CustomFirebaseService::class.java).onMessageReceived(message)
        val posted = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager::class.java)).allNotifications
        assertEquals(1, posted.size)
        val tapped = org.robolectric.Shadows.shadowOf(posted[0].contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, tapped.component?.className)
        val home = startHome()
        assertTrue(waitForScreenOf<PostDetailFragment>(home, "postId", "205").requireArguments().getBoolean("fromPost"))
        assertFalse(ShopUtils.hasPendingUpdate)
        assertEquals("205", ShopUtils.notificationHandler.item_id)
    }
}
