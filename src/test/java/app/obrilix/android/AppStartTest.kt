package app.obrilix.android

import android.graphics.Rect
import android.view.View
import androidx.core.widget.NestedScrollView
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInventory
import com.google.gson.JsonParser
import com.obvomex.baselibrary.bottombar.AMSBottomBarView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The program's start, as the launcher runs it: online, the store's start flow loads its data from the
 * local backend stand-in, then HomeActivity shows the home tab with the store's bottom menu; a later
 * start loads the store's changed data again. Prints the texts on screen and saves a screenshot to
 * app/target/app-start.png.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStartTest : StoreAppTest() {
    @Test
    fun launcherLoadsTheStoreAndOpensHomeWithItsBottomMenu() {
        // As on a device, the API addresses are the compiled ones until the store's data names its own.
        ApiInventory.BASE_URL_V1 = "https://v2.wordpress.api.appbuilder.example/api"
        ApiInventory.BASE_URL_V2 = ApiInventory.BASE_URL_V1
        launch()
        val home = homeOpened()
        val bar = home.findViewById<AMSBottomBarView>(R.id.ams_bottom_bar)
        assertEquals(listOf("Home", "Categories", "Blog", "Cart", "Account"), texts(bar).filter { !it.all(Char::isDigit) })
        waitForText(home, "Shop by category")
        waitForText(home, "Coffee Mug")
        assertEquals("USD", ApiData.getInstance().getSettingsData(home)?.first { it.id == "woocommerce_currency" }?.value)

        val root = home.window.decorView
        println("App start: " + texts(root).joinToString(" | "))
        screenshot(root, "app-start")
        // The home scrolls down to its last section, the store's pages.
        val scroll = home.findViewById<NestedScrollView>(R.id.nsvMain)
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        waitFor("the pages in sight") { home.findViewById<View>(R.id.rl_more_pages)?.takeIf { it.getGlobalVisibleRect(Rect()) } }

        // The store renames a tab; the next start (data cached) shows the new name.
        val menu = JsonParser.parseString(javaClass.getResource("/store/default.json")!!.readText()).asJsonObject.getAsJsonObject("theme")
            .getAsJsonObject("app_settings").getAsJsonObject("app_bottom_menu").getAsJsonArray("bottom_menu_items")
        menu[2].asJsonObject.addProperty("item_title", "Stories")
        server.setDefault("theme.app_settings.app_bottom_menu.bottom_menu_items", menu)
        launch()
        val again = homeOpened().findViewById<AMSBottomBarView>(R.id.ams_bottom_bar)
        assertEquals(listOf("Home", "Categories", "Stories", "Cart", "Account"), texts(again).filter { !it.all(Char::isDigit) })
    }
}
