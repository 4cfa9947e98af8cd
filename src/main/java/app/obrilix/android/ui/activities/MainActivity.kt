package app.obrilix.android.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment

import app.obrilix.android.R
import app.obrilix.android.base.BaseActivity
import app.ui.SplashFragment

import com.obvomex.baselibrary.floatingIcon.AMSFloatingView

/**
 * The pre-home host: splash, consent, login, multi-site and premium screens are shown here, in
 * main_container, before the shop opens in HomeActivity.
 */
class MainActivity : BaseActivity() {

    var currentFragment: Fragment? = null

    var headerView: View? = null

    lateinit var progressOverlay: ComposeView

    lateinit var mImagesGroup: View

    lateinit var allAps: AMSFloatingView

    var isOverlayHidden: Boolean = true

    var overlayHidden: Boolean
        get() = isOverlayHidden
        @JvmName("updateOverlayHidden") set(value) {
            isOverlayHidden = value
        }

    /** Set while the language download result must be ignored. */
    var skipLanguageCallback: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        headerView = findViewById(R.id.header_view)
        progressOverlay = findViewById(R.id.progress_overlay)
        mImagesGroup = findViewById(R.id.images_group)
        allAps = findViewById(R.id.all_apps)
        initViews()
        initObservers()
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.main_container, SplashFragment()).commit()
        }
    }

    override fun initViews() {
        updateFloatingIconVisibility(allAps)
        allAps.setOnClickListener { openAllApps() }
    }

    override fun initObservers() {
    }

    fun openAllApps() {
        allAps.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        startActivity(Intent(this, AuthActivity::class.java))
    }

    /** Full-screen children hide the header. */
    fun hideToolbar() {
        headerView?.visibility = View.GONE
    }

    fun prepareScreen() = hideToolbar()

    fun prepareLoginScreen() = hideToolbar()

    fun onMultiSiteShown() = hideToolbar()

    fun hideNavigationBars() {
        hideToolbar()
        WindowCompat.getInsetsController(window, window.decorView).apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.navigationBars())
        }
    }

    /** The splash is done: the shop opens. */
    fun proceedFromSplash() {
        startActivity(Intent(this, HomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    /** The default data and the language are ready: the language is applied; the splash goes on to the shop. */
    fun handleDeepNavigation(context: Context, languageCode: String) {
        applyLanguage(languageCode)
    }
}
