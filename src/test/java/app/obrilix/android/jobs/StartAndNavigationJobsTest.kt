package app.obrilix.android.jobs

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.obrilix.android.R
import app.obrilix.android.BaseApplication
import app.obrilix.android.StoreAppTest
import app.obrilix.android.network.API
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInventory
import app.obrilix.android.services.CustomFirebaseService
import app.obrilix.android.ui.activities.AllLanguagesActivity
import app.obrilix.android.ui.activities.AnimationActivity
import app.obrilix.android.ui.activities.AppearanceActivity
import app.obrilix.android.ui.activities.HomeActivity
import app.obrilix.android.ui.activities.OfflineSettingsActivity
import app.theme.ShopUtils
import app.theme.ThemeColors
import app.ui.ConsentFragment
import app.ui.LoginFragment
import app.ui.FragmentAction
import app.ui.PostDetailFragment
import app.ui.ProfileFragmentCompose
import app.ui.SettingsFragment
import app.ui.SideMenuFragment
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.firebase.messaging.RemoteMessage
import com.obvomex.baselibrary.bottomsheet.BottomSheetCommonFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Startup, platform and navigation jobs, each opened the way the program opens it.
 * The app is created when a test first asks for it, after [deviceId] gave this test's device its id.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartAndNavigationJobsTest : StoreAppTest() {

    private val client = API.AMS_CLIENT_ID to API.AMS_CLIENT_SECRET

    @Before
    fun languageUnknown() {
        // A fresh process: whether the store offers languages is worked out again from its data.
        ApiData.getInstance().isLanguageEnabled = null
    }

    /** A store or colour mode picked in one test is not the next test's. */
    @After
    fun sameStore() {
        API.AMS_CLIENT_ID = client.first
        API.AMS_CLIENT_SECRET = client.second
        ShopUtils.isStorePicked = false
        ThemeColors.colorMode = com.obvomex.baselibrary.utils.AMSColorUtils.ColorMode.LIGHT
        ThemeColors.offlineModeEnabled = false
        java.util.Locale.setDefault(locale)
    }

    private val locale = java.util.Locale.getDefault()

    /** The texts of the screen on top of the current tab. */
    private fun screenTexts(home: HomeActivity) = texts(currentScreen(home)?.view)

    /** Home on a first start (no store data yet), showing the start flow's screens in place of the tabs. */
    private fun startFlow(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    /** Waits until [host]'s start flow shows a [T] with every one of [shown]. */
    private inline fun <reified T : Fragment> waitForStartScreen(host: androidx.fragment.app.FragmentActivity, vararg shown: String): T =
        waitFor("${T::class.java.simpleName} showing ${shown.toList()}") {
            (host.supportFragmentManager.fragments.lastOrNull() as? T)
                ?.takeIf { f -> texts(f.view).let { t -> shown.all { s -> t.any { s in it } } } }
        }

    /** Taps the view of [host] labelled [label] (or starting with it). */
    private fun tapIn(host: android.app.Activity, label: String) = waitFor("\"$label\" to tap") {
        find(host.window.decorView) { it is TextView && it.text.toString().trim().startsWith(label) }
    }.performClick()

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
        root.visibility != View.VISIBLE || !reachable(root) -> null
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
            listOf("Blog", "News", "Guides"), listOf("Cart"), listOf("Profile"))
        tabs.forEachIndexed { tab, shown ->
            home.mBinding.bottomBar.getChildAt(tab).performClick()
            val onScreen = waitFor("tab $tab showing $shown") { screenTexts(home).takeIf { home.currentTabId == tab && shown.all { s -> it.any { t -> s in t } } } }
            assertFalse("tab $tab: $onScreen", "Pages" in onScreen)
            // The cart is empty: its picture shows in place of the totals.
            if (tab == 3) assertTrue((currentScreen(home) as app.ui.CartFragment).binding.llEmptyCart.isShown && "Subtotal" !in onScreen)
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
    fun sideMenuShowsTheSecondaryMenuThatTheStoreSendsByName() {
        // With a secondary menu type, the secondary entries are the store's menu of that name.
        server.setDefault("theme.app_settings.menu.secondary_menu_type", "wordpress")
        val home = startHome()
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
        assertEquals("dark", appearance.getSharedPreferences("CMS_SHARED_PREFERENCES", 0).getString("api_theme", ""))
        // The new process starts light; the start applies the stored mode.
        ThemeColors.colorMode = com.obvomex.baselibrary.utils.AMSColorUtils.ColorMode.LIGHT
        launch(restart)
        assertTrue(ThemeColors.isDarkMode())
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

    @Test
    fun consentFormShowsAtStartAndAcceptingItOpensHome() {
        server.setDefault("theme.subscription_add_ons.consent_form_feature", mapOf("status" to 1, "data" to mapOf(
            "form_bool" to 1, "prompt_consent_form_on_app_launch" to 0, "enforce_consent_form" to 0,
            "form_title" to "Your privacy", "form_description" to "We store your cart on this device.",
            "consent_form_accept_button_text" to "I agree")))
        // Left unanswered, the form ends the app and shows again at the next start.
        val first = launch()
        waitForStartScreen<ConsentFragment>(first, "Your privacy", "We store your cart on this device.")
        tapIn(first, "Close")
        assertTrue(first.isFinishing)
        val second = launch()
        waitForStartScreen<ConsentFragment>(second, "Your privacy")
        drainStarted()
        tapIn(second, "I agree")
        assertEquals(HomeActivity::class.java.name, nextStarted("home after consent").component?.className)
        assertTrue(second.getSharedPreferences("CMS_SHARED_PREFERENCES", 0).getBoolean("consentData", false))
    }

    @Test
    fun loginFirstStartOpensTheLoginWhenTheStoreSendsNoLoginSwitch() {
        server.setDefault("theme.app_settings.general_settings.is_login_first_screen", 1)
        server.setDefault("theme.app_settings.general_settings.disable_login_signup_module", null)
        waitForStartScreen<LoginFragment>(launch())
    }

    @Test
    fun storePickerShowsAtStartAndPickingAStoreLoadsIt() {
        val store = mapOf("store_url" to server.baseUrl(), "plan" to "", "app_icon_image" to "", "title" to "", "layout" to "", "is_parent" to 1, "show_on_every_launch" to 1, "show_on_first_launch" to 1, "show_app_name" to 1, "show_country_name" to 1)
        server.setDefault("theme.subscription_add_ons.multisite_support_feature.status", 1)
        server.setDefault("multisite_connected_stores", listOf(
            store + mapOf("client_id" to "store-us", "client_secret" to "secret-us", "app_name" to "Demo Shop", "country_iso" to "US", "country_name" to "United States"),
            store + mapOf("client_id" to "store-uk", "client_secret" to "secret-uk", "app_name" to "Demo Shop UK", "country_iso" to "GB", "country_name" to "United Kingdom")))
        val first = startFlow()
        waitForStartScreen<app.ui.MultiSiteFragment>(first, "Demo Shop · United States", "Demo Shop UK · United Kingdom")
        drainStarted()
        tapIn(first, "Demo Shop UK")
        // The picked store is saved and the store's data is loaded again for it.
        val prefs = first.getSharedPreferences("CMS_SHARED_PREFERENCES", 0)
        assertEquals("store-uk", waitFor("the picked store saved") { prefs.getString("client_id", null)?.takeIf { it == "store-uk" } })
        assertEquals("store-uk", API.AMS_CLIENT_ID)
        waitForStartScreen<app.ui.SplashFragment>(first)
        assertEquals(HomeActivity::class.java.name, nextStarted("home of the picked store").component?.className)
    }

    @Test
    fun offlineModeStaysBehindItsPurchaseAndAsksToSignIn() {
        server.setDefault("theme.app_settings.general_settings.enable_offline_mode", 1)
        val home = startHome()
        openSettings(home)
        val mode = ThemeColors.isOfflineModeEnabled(home)
        drainStarted()
        tap(home, home.getString(R.string.offline_mode))
        waitFor("the sign-in screen") { currentScreen(home) as? app.ui.LoginFragment }
        assertEquals(null, app.nextStartedActivity)
        assertEquals(mode, ThemeColors.isOfflineModeEnabled(home))
    }

    @Test
    fun languageRowOpensThePickerAndAConfirmedChoiceIsSelected() {
        server.setDefault("theme.subscription_add_ons.language_support_feature.status", 1)
        server.setDefault("theme.app_settings.general_settings.enable_language_selection", 1)
        val home = startHome()
        openSettings(home)
        drainStarted()
        tapIn(home, home.getString(R.string.language))
        val opened = nextStarted("the language screen")
        assertEquals(AllLanguagesActivity::class.java.name, opened.component?.className)
        val languages = Robolectric.buildActivity(AllLanguagesActivity::class.java, opened).setup().get()
        val first = waitFor("the language list") { find(languages.window.decorView) { it.parent is RecyclerView && it is TextView } as TextView? }
        val name = first.text.toString().substringBefore(" (")
        first.performClick()
        val sheet = waitFor("the confirmation") { languages.supportFragmentManager.fragments.filterIsInstance<BottomSheetCommonFragment>().firstOrNull()?.view }
        waitFor("the Change button") { find(sheet) { it is TextView && it.text == "Change" } }.performClick()
        assertEquals(name, languages.getSharedPreferences("CMS_SHARED_PREFERENCES", 0).getString("selected_language_name", ""))
        // The app restarts as Appearance does; the start applies the language and Settings names it.
        val restart = nextStarted("the app to restart")
        assertEquals(AnimationActivity::class.java.name, restart.component?.className)
        launch(restart)
        assertEquals(name, java.util.Locale.getDefault().getDisplayLanguage(java.util.Locale.ENGLISH))
        assertTrue(openSettings(homeOpened()).any { name in it })
    }

    @Test
    fun forcedUpdateShowsPlaysImmediateUpdateInsteadOfTheStore() {
        server.setDefault("theme.app_settings.general_settings.force_app_to_update_latest_version", 1)
        val play = (RuntimeEnvironment.getApplication() as BaseApplication).appUpdateManager as FakeAppUpdateManager
        play.setUpdateAvailable(2)
        launch()
        waitFor("Play's immediate update") { play.isImmediateFlowVisible.takeIf { it } }
        repeat(50) { waitFor("") { Unit } }
        assertFalse(generateSequence { app.nextStartedActivity }.any { it.component?.className == HomeActivity::class.java.name })
    }

    @Test
    fun customAdOfTheCategoriesPageIsPlacedInItsTopSlot() {
        val banner = mapOf("name" to "Banner", "type" to "banner", "ad_status" to "active", "custom_ad_width" to "", "custom_ad_height" to "",
            "android_ad_custom_script" to "", "android_ad_unit_id" to "unit-1", "ios_ad_custom_script" to "", "ios_ad_unit_id" to "",
            "location" to listOf(mapOf("module_name" to "product_cat", "ad_position" to "bottom", "item" to "")))
        // After a banner item, the custom item is placed next.
        server.setDefault("theme.app_monetization", mapOf("implementation_version" to "2", "app_monetization_data" to listOf(banner, mapOf(
            "name" to "Spring sale", "type" to "custom", "ad_status" to "active", "custom_ad_width" to "300", "custom_ad_height" to "250",
            "android_ad_custom_script" to "<b>Spring sale</b>", "android_ad_unit_id" to "", "ios_ad_custom_script" to "", "ios_ad_unit_id" to "",
            "location" to listOf(mapOf("module_name" to "product_cat", "ad_position" to "top", "item" to ""))))))
        val home = startHome()
        home.mBinding.bottomBar.getChildAt(1).performClick()
        waitForScreen<app.ui.ProductCategoryFragment>(home, "Clothing")
        val web = find(currentScreen(home)!!.requireView()) { it is android.webkit.WebView } as android.webkit.WebView
        assertEquals("<b>Spring sale</b>", org.robolectric.Shadows.shadowOf(web).lastLoadDataWithBaseURL.data)
        val ad = web.parent as View
        assertEquals(home.resources.displayMetrics.widthPixels * 250 / 300, ad.layoutParams.height)
        assertEquals(View.VISIBLE, (ad.parent as View).visibility)
    }

    @Test
    fun offlineStartShowsTheRetryScreenAndATapLoadsTheStoreOnceOnline() {
        val network = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java))
        network.setDefaultNetworkActive(false)
        val first = startFlow()
        val startup = waitForStartScreen<app.ui.StartupFragment>(first, first.getString(R.string.ams_no_internet_message), first.getString(R.string.retry))
        val failed = first.getString(R.string.failed_to_load_data)
        waitFor("\"$failed\"") { texts(first.window.decorView).takeIf { failed in it } }
        assertFalse(generateSequence { app.nextStartedActivity }.any())
        network.setDefaultNetworkActive(true)
        startup.requireView().findViewById<View>(R.id.innerLayout).performClick()
        assertEquals(HomeActivity::class.java.name, nextStarted("home once online").component?.className)
        assertTrue(ApiData.getInstance().getDefaultData(first).theme != null)
    }

    @Test
    fun onlineFailureShowsTheTimeOutWordsWithRetry() {
        ApiInventory.DEFAULT_BASE_URL_V2 = server.baseUrl() + "/gone"
        val first = startFlow()
        val startup = waitForStartScreen<app.ui.StartupFragment>(first, first.getString(R.string.ams_time_out_message), first.getString(R.string.retry))
        assertFalse(texts(startup.view).contains(first.getString(R.string.ams_no_internet_message)))
    }

    /** Opens bottom tab [tab] of [home] and waits until it shows every one of [shown]. */
    private fun showTab(home: HomeActivity, tab: Int, vararg shown: String): List<String> {
        home.mBinding.bottomBar.getChildAt(tab).performClick()
        return waitFor("tab $tab showing ${shown.toList()}") { screenTexts(home).takeIf { home.currentTabId == tab && shown.all { s -> it.any { t -> s in t } } } }
    }

    private val network get() = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java))

    /** The connection goes or comes back, as the system tells every started screen. */
    private fun connection(on: Boolean) {
        network.setDefaultNetworkActive(on)
        val lan = org.robolectric.shadows.ShadowNetwork.newInstance(1)
        network.networkCallbacks.toList().forEach { if (on) it.onAvailable(lan) else it.onLost(lan) }
    }

    @Test
    fun connectionLostInsideHomeShowsTheRetryScreenAndItsReturnReselectsTheFirstTab() {
        val home = startHome()
        showTab(home, 2, "News")
        connection(false)
        waitForScreen<app.ui.StartupFragment>(home, home.getString(R.string.ams_no_internet_message), home.getString(R.string.retry))
        connection(true)
        waitForScreen<app.ui.HomeFragment>(home, "Shop by category")
        assertEquals(0, home.currentTabId)
    }

    @Test
    fun offlineModeCachesTheStoreAndAnOfflineStartShowsIt() {
        server.setDefault("theme.app_settings.general_settings.enable_offline_mode", 1)
        // The store sells nothing: turning offline mode on needs no purchase.
        server.setDefault("theme.subscription_add_ons.iap.status", 0)
        RuntimeEnvironment.getApplication().getSharedPreferences("CMS_SHARED_PREFERENCES", 0).edit().putString("offline_mode", "false").commit()
        val home = startHome()
        openSettings(home)
        drainStarted()
        tap(home, home.getString(R.string.offline_mode))
        val turnOn = nextStarted("offline mode to be set")
        assertTrue(turnOn.getBooleanExtra("offline_mode", false))
        Robolectric.buildActivity(OfflineSettingsActivity::class.java, turnOn).setup()
        launch(nextStarted("the app to restart"))
        val online = homeOpened()
        showTab(online, 1, "Clothing")
        val blog = showTab(online, 2, "News")
        // A start without a connection opens home on the cached store.
        network.setDefaultNetworkActive(false)
        val offline = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The cache keeps the categories' names (not their counts) and the blog.
        showTab(offline, 1, "Clothing", "Kitchen", "Books")
        assertEquals(blog, showTab(offline, 2, "News"))
    }
}
