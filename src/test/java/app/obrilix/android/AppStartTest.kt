package app.obrilix.android

import android.content.Intent
import android.graphics.Bitmap
import app.obrilix.android.ui.activities.AnimationActivity
import app.obrilix.android.ui.activities.HomeActivity
import com.obvomex.baselibrary.bottombar.AMSBottomBarView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The program's start, as the launcher runs it on a first start: the store's default data comes from
 * the local backend stand-in, then HomeActivity shows the home tab with the store's bottom menu. Prints
 * the texts on screen and saves a screenshot to app/target/app-start.png.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStartTest : StoreAppTest() {
    @Test
    fun launcherLoadsTheStoreAndOpensHomeWithItsBottomMenu() {
        // A first start with the default settings: offline mode on, so the launcher opens home at
        // once; with no store data cached yet, home loads it through the startup screen and opens
        // again.
        Robolectric.buildActivity(AnimationActivity::class.java).setup()
        val first: Intent = nextStarted("HomeActivity to start")
        assertEquals(HomeActivity::class.java.name, first.component?.className)
        Robolectric.buildActivity(HomeActivity::class.java, first).setup()
        val next: Intent = nextStarted("HomeActivity to start again, the store loaded")
        assertEquals(HomeActivity::class.java.name, next.component?.className)

        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        val bar = home.findViewById<AMSBottomBarView>(R.id.ams_bottom_bar)
        waitFor("the home tab") { currentScreen(home)?.view }
        assertEquals(listOf("Home", "Categories", "Blog", "Cart", "Account"), texts(bar).filter { !it.all(Char::isDigit) })

        val root = home.window.decorView
        println("App start: " + texts(root).joinToString(" | "))
        val shot = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(shot))
        File(System.getProperty("project.root") ?: ".", "app/target/app-start.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
