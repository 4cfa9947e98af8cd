package base

import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.obrilix.android.AndroidKeyStoreStandIn
import java.io.File
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Every screen built on BaseFragment gets its view model from the app's factory. */
@RunWith(RobolectricTestRunner::class)
class ViewModelFactoryTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun device() {
            AndroidKeyStoreStandIn.install()
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "0a1b2c3d4e5f6071")
        }
    }

    /** The concrete BaseFragment subclasses among the app's built classes. */
    private fun screens(): List<Class<*>> {
        val root = File(System.getProperty("project.root") ?: ".", "app/target/classes")
        return root.walk().filter { it.extension == "class" && "base/BaseFragment" in it.readBytes().toString(Charsets.ISO_8859_1) }
            .map { it.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.') }
            .mapNotNull { runCatching { Class.forName(it, false, javaClass.classLoader) }.getOrNull() }
            .filter { BaseFragment::class.java.isAssignableFrom(it) && !Modifier.isAbstract(it.modifiers) }
            .sortedBy { it.name }.toList()
    }

    @Test
    fun everyScreenGetsItsViewModelFromTheFactory() {
        val screens = screens()
        assertTrue("${screens.size} screens found", screens.size > 30)
        val failed = screens.mapNotNull { type ->
            val screen = type.getDeclaredConstructor().newInstance() as BaseFragment<*, *, *>
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            // Created, not shown: BaseFragment.onCreate opens the database the repositories use.
            runCatching {
                host.supportFragmentManager.beginTransaction().add(screen, "screen")
                    .setMaxLifecycle(screen, Lifecycle.State.CREATED).commitNow()
            }
            runCatching {
                // As BaseFragment.onCreateView builds it.
                val factory = ViewModelFactory(screen.getRepository(), screen.getApplication2())
                @Suppress("UNCHECKED_CAST")
                ViewModelProvider(screen, factory)[screen.getViewModelClass() as Class<ViewModel>]
            }.exceptionOrNull()?.let { "${type.name}: $it" }
        }
        assertEquals("", failed.joinToString("\n"))
    }
}
