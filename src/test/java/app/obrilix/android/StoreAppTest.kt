package app.obrilix.android

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import android.view.Choreographer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.fragment.app.Fragment
import app.obrilix.android.network.ApiInventory
import app.obrilix.android.ui.activities.AnimationActivity
import app.obrilix.android.ui.activities.HomeActivity
import app.obrilix.android.ui.activities.MainActivity
import backend.StoreServer
import java.io.File
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowChoreographer

/**
 * The app as its jobs run it: a device with a keystore and a device id, the store's backend
 * stand-in on a free port, and HomeActivity started the way a first start reaches it. The host's
 * settings are reset for each test and the app reads the device id as it is created: subclasses carry
 * `@LazyApplication(LazyLoad.ON)`, so the app is created after [startBackend] gave the device its id.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class StoreAppTest {
    companion object {
        /** What a device has and the host lacks: a keystore, before the app starts. */
        @JvmStatic
        @BeforeClass
        fun keystore() = AndroidKeyStoreStandIn.install()
    }

    lateinit var server: StoreServer

    /** The Compose views the app created in this test. */
    private val composeRoots = mutableListOf<ViewRootForTest>()

    val app: ShadowApplication
        get() = shadowOf(RuntimeEnvironment.getApplication())

    @Before
    fun startBackend() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "0a1b2c3d4e5f6071")
        server = StoreServer(0)
        server.start()
        // The splash and shimmer animations run forever: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        freshComposeDispatcher()
        ViewRootForTest.onViewCreatedCallback = { composeRoots += it }
        // Every address the app starts from points at the stand-in, never at the hosts the code names.
        ApiInventory.DEFAULT_BASE_URL_V1 = server.baseUrl()
        ApiInventory.DEFAULT_BASE_URL_V2 = server.baseUrl()
        ApiInventory.INIT_URL_V1 = server.baseUrl() + "/api/wc/init"
        ApiInventory.INIT_URL_V2 = server.baseUrl() + "/api/init"
        ApiInventory.ADMIN_BASE_URL = server.baseUrl() + "/admin/api/"
    }

    @After
    fun stopBackend() = server.stop()

    /**
     * Compose keeps one UI dispatcher per process, bound to the Choreographer of the first test; the
     * host gives each test a new one. Without this, later tests draw new screens but never redraw a
     * changed state: the dispatcher follows this test's Choreographer, with nothing left scheduled.
     */
    private fun freshComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(owner: Any, name: String) = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }
        field(dispatcher, "choreographer").set(dispatcher, Choreographer.getInstance())
        field(dispatcher.frameClock, "choreographer").set(dispatcher.frameClock, Choreographer.getInstance())
        (field(dispatcher, "toRunTrampolined").get(dispatcher) as ArrayDeque<*>).clear()
        (field(dispatcher, "toRunOnFrame").get(dispatcher) as MutableList<*>).clear()
        field(dispatcher, "scheduledTrampolineDispatch").setBoolean(dispatcher, false)
        field(dispatcher, "scheduledFrameDispatch").setBoolean(dispatcher, false)
    }

    /**
     * Runs the main looper until [done] holds, letting the network threads answer meanwhile. Each
     * round also sends Compose the snapshot writes made outside a composition (a paged list's new
     * items, say), as Compose's own test rule does while it waits. The host runs layout passes but
     * never draws a window, and a Compose view measures a change that cannot resize it (a lazy
     * list's new items) only as it is drawn: each round measures and lays out the Compose views
     * left with such work, as a device's next frame would.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun <T> waitFor(what: String, done: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            composeRoots.filter { it.view.isAttachedToWindow && it.hasPendingMeasureOrLayout }.forEach { it.measureAndLayoutForTest() }
            done()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Whether a user can bring [view] into sight: a view wholly below its window is out of reach,
     * unless a scrolling container (a scroll view, a list, a Compose view) holds it and is itself in reach.
     */
    fun reachable(view: View): Boolean {
        var holder = view.parent as? View
        while (holder != null && !scrolls(holder)) holder = holder.parent as? View
        if (holder != null) return reachable(holder)
        val at = IntArray(2).also(view::getLocationInWindow)
        return at[1] < view.rootView.height
    }

    private fun scrolls(view: View) =
        view is ScrollView || view is NestedScrollView || view is RecyclerView || view is AbsListView || view is ViewRootForTest

    /** Draws [root] (a window's decor view) to app/target/[name].png, as a device would show it. */
    fun screenshot(root: View, name: String) {
        val shot = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        File(System.getProperty("project.root") ?: ".", "app/target/$name.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The texts a view shows, in layout order; hidden views and those out of reach show none. */
    fun texts(view: View?): List<String> = when {
        view == null || view.visibility != View.VISIBLE || !reachable(view) -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Waits until the window of [home] shows [text]. */
    fun waitForText(home: HomeActivity, text: String): List<String> =
        waitFor("\"$text\" on screen") { texts(home.window.decorView).takeIf { shown -> shown.any { text in it } } }

    /** The next activity the app started. */
    fun nextStarted(what: String): Intent = waitFor(what) { app.nextStartedActivity }

    /**
     * HomeActivity on a first start: with no store data cached it hosts the startup screen, which
     * loads the store from the backend and starts home again; that second home is returned, its
     * first tab showing.
     */
    fun startHome(): HomeActivity {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val next = nextStarted("HomeActivity to start again, the store loaded")
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        waitFor("the first tab") { currentScreen(home)?.view }
        return home
    }

    /** The launcher on an online start ([intent]: a restart's): it opens the store's start flow, returned here. */
    fun launch(intent: Intent? = null): MainActivity {
        Robolectric.buildActivity(AnimationActivity::class.java, intent).setup()
        val next = nextStarted("the start flow")
        assertEquals(MainActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    /** Home as the start flow opens it, its first tab showing. */
    fun homeOpened(): HomeActivity {
        val next = nextStarted("home, the store loaded")
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        waitFor("the first tab") { currentScreen(home)?.view }
        return home
    }

    /** The screen on top of the current tab's stack. */
    fun currentScreen(home: HomeActivity): Fragment? = home.mBinding.homeContainer.getCurrentFragment(home.currentTabId)

    /** Opens [fragment] in the current tab as the app's callers do, and waits for its view. */
    fun <F : Fragment> open(home: HomeActivity, fragment: F): F {
        home.addFragment(fragment, true)
        waitFor("${fragment.javaClass.simpleName} to show") { fragment.view?.takeIf { currentScreen(home) === fragment } }
        return fragment
    }
}
