package app.obrilix.android

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.obrilix.android.network.ApiInventory
import app.obrilix.android.ui.activities.AnimationActivity
import app.obrilix.android.ui.activities.HomeActivity
import backend.StoreServer
import com.obvomex.baselibrary.bottombar.AMSBottomBarView
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * The program's start, as the launcher runs it on a first start: the store's default data comes from
 * the local backend stand-in, then HomeActivity shows the home tab with the store's bottom menu. Prints
 * the texts on screen and saves a screenshot to app/target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    companion object {
        /** What a device has and the host lacks: a keystore and a device id, before the app starts. */
        @JvmStatic
        @BeforeClass
        fun device() {
            AndroidKeyStoreStandIn.install()
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "0a1b2c3d4e5f6071")
        }
    }

    private lateinit var server: StoreServer

    @Before
    fun startBackend() {
        server = StoreServer(0)
        server.start()
        // The splash and shimmer animations run forever: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        ApiInventory.DEFAULT_BASE_URL_V2 = server.baseUrl()
    }

    @After
    fun stopBackend() = server.stop()

    /** Runs the main looper until [done] holds, letting the network threads answer meanwhile. */
    private fun <T> waitFor(what: String, done: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            done()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun launcherLoadsTheStoreAndOpensHomeWithItsBottomMenu() {
        // A first start with the default settings: offline mode on, so the launcher opens home at
        // once; with no store data cached yet, home loads it through the startup screen and opens
        // again.
        Robolectric.buildActivity(AnimationActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val first: Intent = waitFor("HomeActivity to start") { app.nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, first.component?.className)
        Robolectric.buildActivity(HomeActivity::class.java, first).setup()
        val next: Intent = waitFor("HomeActivity to start again, the store loaded") { app.nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, next.component?.className)

        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        val bar = home.findViewById<AMSBottomBarView>(R.id.ams_bottom_bar)
        waitFor("the home tab") { home.mBinding.homeContainer.getCurrentFragment(home.currentTabId)?.view }
        assertEquals(listOf("Home", "Categories", "Blog", "Cart", "Account"), texts(bar).filter { !it.all(Char::isDigit) })

        val root = home.window.decorView
        println("App start: " + texts(root).joinToString(" | "))
        val shot = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(shot))
        File(System.getProperty("project.root") ?: ".", "app/target/app-start.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
