package app.obrilix.android.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.obrilix.android.StoreAppTest
import app.obrilix.android.ui.activities.HomeActivity
import app.obrilix.android.network.ApiData
import app.ui.FragmentAction
import app.ui.PostComposeListFragment
import app.ui.PremiumPurchaseFragment
import app.ui.ProductDetailsFragment
import app.ui.ProfileFragmentCompose
import app.ui.SettingsFragment
import app.ui.PostDetailFragment
import app.ui.ProductListComposeFragment
import app.ui.SideMenuFragment
import com.obvomex.baselibrary.sidemenu.AMSSideMenuView
import com.obvomex.baselibrary.sidemenu.AMSSubSideMenuView
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The vendor library's per-screen views that no job test drives yet, each created by its
 * screen as the program opens it, showing the store's data, a tap on it reaching the screen.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
class ScreenViewsJobsTest : StoreAppTest() {
    private fun find(root: View?, match: (View) -> Boolean): View? = when {
        root == null || root.visibility != View.VISIBLE || !reachable(root) -> null
        match(root) -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), match) }
        else -> null
    }

    /** Taps the shown, tappable text under [root] that starts with [label]. */
    private fun tap(root: () -> View?, label: String) = waitFor("\"$label\" to tap") {
        find(root()) { it is TextView && it.hasOnClickListeners() && it.text.startsWith(label) }
    }.performClick()

    private inline fun <reified F : Fragment> screen(home: HomeActivity): F =
        waitFor("${F::class.simpleName} on top") { (currentScreen(home) as? F)?.takeIf { it.view != null } }

    /** The side menu, opened by the title bar's menu button. */
    private fun sideMenu(home: HomeActivity): SideMenuFragment {
        home.toggleMenu()
        return screen(home)
    }

    private fun hoodiesListed(home: HomeActivity) {
        screen<ProductListComposeFragment>(home)
        val shown = waitForText(home, "Grey Hoodie")
        assertTrue(shown.toString(), shown.any { "Zip Hoodie" in it } && shown.none { "Plain T-Shirt" in it })
    }

    @Test
    fun sideMenuParentOpensItsSubMenuAndAChildOpensItsProducts() {
        val home = startHome()
        val menu = sideMenu(home)
        tap({ menu.view }, "Shop")
        val sub = waitFor("the sub-menu") { find(menu.view) { it is AMSSubSideMenuView } }
        tap({ sub }, "Hoodies")
        hoodiesListed(home)
    }

    @Test
    fun classicSideMenuOpensAParentInPlaceAndAChildOpensItsProducts() {
        // A store whose menu settings carry no primary_menu_status gets the classic side menu.
        server.setDefault("theme.app_settings.menu.primary_menu_status", null)
        val home = startHome()
        val menu = sideMenu(home)
        val classic = { find(menu.view) { it is AMSSideMenuView } }
        tap(classic, "Shop")
        tap(classic, "Hoodies")
        hoodiesListed(home)
    }

    /** The blog tab's News posts. */
    private fun newsPosts(home: HomeActivity): PostComposeListFragment {
        home.mBinding.bottomBar.getChildAt(2).performClick()
        tap({ currentScreen(home)?.view }, "News")
        return screen<PostComposeListFragment>(home).also { waitForText(home, "Shop opening hours") }
    }

    /** The post tapped in [list], once its page shows it. */
    private fun openPost(home: HomeActivity, list: PostComposeListFragment): PostDetailFragment {
        tap({ list.view }, "Winter collection is here")
        return screen<PostDetailFragment>(home).also { waitForText(home, "New hoodies and shirts for the cold months.") }
    }

    @Test
    fun postPagesBackButtonReturnsToThePosts() {
        val home = startHome()
        val list = newsPosts(home)
        tap({ openPost(home, list).view }, "←")
        waitFor("the News posts again") { currentScreen(home).takeIf { it === list } }
    }

    @Test
    fun postPagesCategoryOpensThatCategorysPosts() {
        val home = startHome()
        val list = newsPosts(home)
        tap({ openPost(home, list).view }, "News")
        val news = waitFor("a new list of News posts") { (currentScreen(home) as? PostComposeListFragment)?.takeIf { it !== list && it.view != null } }
        assertEquals("20", news.arguments?.getString("categories"))
        waitForText(home, "Shop opening hours")
    }

    @Test
    fun productListRowOpensTheProductsPage() {
        val home = startHome()
        home.mBinding.bottomBar.getChildAt(1).performClick()
        tap({ currentScreen(home)?.view }, "Kitchen")
        tap({ screen<ProductListComposeFragment>(home).view }, "Coffee Mug")
        val detail = screen<ProductDetailsFragment>(home)
        waitFor("the mug's page") { detail.productViewModel.takeIf { it.isProductLoaded() && it.getProduct().name == "Coffee Mug" } }
    }

    /** Signed in as the login screen leaves it: the store's login answer and profile stored, the flag set. */
    private fun signIn() {
        fun call(path: String, body: String?, token: String?) = (URL(server.baseUrl() + path).openConnection() as HttpURLConnection).run {
            token?.let { setRequestProperty("Authorization", "Bearer $it") }
            body?.let { requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json"); outputStream.use { o -> o.write(it.toByteArray()) } }
            inputStream.use { it.readBytes().decodeToString() }
        }
        val login = call("/api/login", """{"username":"alice","password":"alice-pass-1","login_type":"0"}""", null)
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        context.getSharedPreferences("CMS_SHARED_PREFERENCES", 0).edit().putBoolean("isLoggedIn", true).commit()
        ApiData.getInstance().setLoginData(context, login)
        ApiData.getInstance().setUserProfileData(context, call("/api/user/profile", null, JsonParser.parseString(login).asJsonObject["access_token"].asString))
    }

    @Test
    fun paywallShowsTheStoresOfferAndItsCloseButtonLeavesIt() {
        server.setDefault("theme.subscription_add_ons.iap.iap_settings", mapOf("heading" to "Go premium", "description" to "Chat with the shop.",
            "confirmation_button_text" to "Buy", "cancel_button_text" to "Not now"))
        signIn()
        val home = startHome()
        home.mBinding.bottomBar.getChildAt(4).performClick()
        FragmentAction(screen<ProfileFragmentCompose>(home), 8).invoke()
        tap({ screen<SettingsFragment>(home).view }, "Chat with us")
        val paywall = screen<PremiumPurchaseFragment>(home)
        val shown = waitForText(home, "Go premium")
        assertTrue(shown.toString(), "Chat with the shop." in shown && "Buy" in shown)
        tap({ paywall.view }, "Not now")
        screen<SettingsFragment>(home)
    }
}
