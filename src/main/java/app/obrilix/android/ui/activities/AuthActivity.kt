/*
 * Hosts the sign-in flow's fragments in one container, picks the first screen from a stored admin
 * token, and stops LoginService when the activity is destroyed. onCreate reads the token, passes
 * it to API, then either picks up the restored fragment or shows GettingStartedFragment (no token)
 * or MyAppsFragment (token present) through showFragment, which also records currentFragment.
 * onResume draws the window edge to edge and pads parent by the system bar insets, so parent must
 * already be bound in onCreate.
 */
package app.obrilix.android.ui.activities

import android.app.ActivityManager
import android.content.Intent
import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import app.obrilix.android.BaseApplication
import app.obrilix.android.R
import app.obrilix.android.base.BaseActivity
import app.obrilix.android.databinding.ActivityAuthBinding
import app.obrilix.android.network.API
import app.obrilix.android.services.LoginService

import base.BaseFragment

import app.theme.ThemeColors

import app.ui.GettingStartedFragment
import app.ui.MyAppsFragment

import com.obvomex.baselibrary.floatingIcon.AMSFloatingModel

class AuthActivity : BaseActivity() {
    private lateinit var mBinding: ActivityAuthBinding
    private lateinit var parent: ConstraintLayout
    /**
     * Last fragment shown by showFragment or restored after recreation; null if the restored
     * fragment is not a BaseFragment.
     */
    var currentFragment: BaseFragment<*, *, *>? = null

    override fun initViews() {

    }

    override fun initObservers() {

    }

    fun showFragment(fragment: Fragment) {
         // The cast throws ClassCastException for any Fragment that is not a BaseFragment, before
         // the transaction starts.
         currentFragment = fragment as BaseFragment<*, *, *>
         val fragmentTransaction = supportFragmentManager.beginTransaction()
         // add rather than replace stacks each new fragment over the earlier ones, and with the
         // back stack entry Back removes only the newest.
         fragmentTransaction.add(R.id.fragment_container, fragment)
         fragmentTransaction.addToBackStack(null)
         fragmentTransaction.commit()
    }


    /** After a preview sign-in: the admin's apps. */
    fun showMyApps() {
        showFragment(MyAppsFragment())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_auth)
        // A missing token becomes empty, which selects GettingStartedFragment below.
        val adminToken = (application as BaseApplication).encryptedSharedPrefs.getString("admin_token", "") ?: ""
        API.setAMSAdminToken(adminToken)
        parent = mBinding.clParent
        // After recreation the fragment manager has already restored its fragments, so adding one
        // here would show a duplicate.
        if (savedInstanceState != null)
            currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? BaseFragment<*, *, *>
        else if (adminToken.isEmpty())
            showFragment(GettingStartedFragment())
        else
            showFragment(MyAppsFragment())

        val amsFloatingModel = AMSFloatingModel()
        amsFloatingModel.setViewBackgroundColor(
            ThemeColors.createSolidColorModel(
                "#3064F9", "0.8"
            )
        )
        // The floating icon is created only in demo mode.
        if(API.IS_DEMO) {
            mBinding.imgAllApps.createFloatIcon(
                amsFloatingModel, R.drawable.ic_toolbar_option_municipality
            )
            mBinding.imgAllApps.setOnIconClick(mBinding.clParent, null, this) {
            }
        }

        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        // Use dark status bar icons
        windowInsetsController.isAppearanceLightStatusBars = true
    }

    override fun onDestroy() {
        // Intent for LoginService
        val loginService = Intent(this, LoginService::class.java)

        // Check if the service is running and stop it if it is
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // Integer.MAX_VALUE lets the list include every running service; the loop stops at the
        // first match.
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (LoginService::class.java.name == service.service.className) {
                stopService(loginService)
                break
            }
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Enable edge-to-edge mode
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Drawing behind status bar, use dark icons
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        // Repeated on every resume, together with the listener below, which pads parent only at
        // top and bottom by the system bar insets.
        windowInsetsController.isAppearanceLightStatusBars = true

        // Set up window insets listener
        ViewCompat.setOnApplyWindowInsetsListener(parent) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Apply padding to the root view to avoid overlapping with system bars
            v.setPadding(0, systemBars.top, 0, systemBars.bottom)
            insets // Return the insets to propagate changes
        }
    }

}
