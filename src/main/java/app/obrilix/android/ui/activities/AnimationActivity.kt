package app.obrilix.android.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import androidx.compose.ui.platform.ComposeView

import app.obrilix.android.R
import app.obrilix.android.base.BaseActivity
import app.obrilix.android.network.API
import app.observers.AnimationActivityViewModelFactory
import app.observers.AnimationActivityViewModelSource
import app.observers.AnimationResultCallback
import app.observers.AnimationSetupTask
import app.theme.ShopUtils
import app.theme.ThemeColors
import app.ui.StartupFragment
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.NetworkViewModel

/**
 * The launcher: shows the splash content, then starts loading the store (StartupFragment) when
 * online, or the offline/retry content when not; the appearance screen restarts the app here.
 */
class AnimationActivity : BaseActivity() {

    lateinit var cvMain: ComposeView

    /** Compose content may be set on cvMain only once it is attached. */
    var showContent: Boolean = false

    /** Splash keep-on-screen condition: false until the first screen is on its way. */
    var isReady: Boolean = false

    var messageText: String = ""

    var languageCode: String = ""

    /** The StartupFragment loading the default data; the same fragment is the network listener. */
    lateinit var fragment: StartupFragment

    val networkListener: StartupFragment
        get() = fragment

    /** Connectivity as the launcher last saw it. */
    @Suppress("UNCHECKED_CAST")
    val networkViewModel: NetworkViewModel by ViewModelLazy(
        NetworkViewModel::class,
        AnimationActivityViewModelSource(this, 0) as () -> androidx.lifecycle.ViewModelStore,
        AnimationActivityViewModelFactory(this),
        AnimationActivityViewModelSource(this, 1) as () -> androidx.lifecycle.viewmodel.CreationExtras
    )

    companion object {
        /** Touched by the callbacks before they act; the activity starts in this state. */
        @JvmField
        val initialState = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_animation)
        cvMain = findViewById(R.id.cv_main)
        showContent = true
        languageCode = getString(R.string.language_code)
        // The stored appearance and language apply from the start (a change restarts the app here).
        AMSColorUtils.updateColorMode(ThemeColors.loadColorMode(this))
        applyLanguage(languageCode)
        initViews()
        initObservers()
    }

    override fun initViews() {
        // Demo builds start with the preview sign-in; store builds load the store's defaults.
        if (API.IS_DEMO) {
            AnimationSetupTask(this, 0).invoke()
        } else {
            AnimationResultCallback(this, 1).invoke(!ShopUtils.isNetworkAvailable(this))
        }
    }

    override fun initObservers() {
    }

    override fun onNetworkStatusChanged(isConnected: Boolean) {
        networkViewModel.refreshStatus(isConnected)
    }

    fun openHomeActivity() {
        isReady = true
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    /** Online, the store's start flow (SplashFragment in MainActivity) runs before home opens. */
    fun openMainActivity() {
        isReady = true
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
