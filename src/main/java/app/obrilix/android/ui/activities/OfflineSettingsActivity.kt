package app.obrilix.android.ui.activities

import android.content.Intent
import android.os.Bundle

import app.obrilix.android.base.BaseActivity
import app.theme.ThemeColors

/**
 * Applies the offline mode Settings asked for ("offline_mode"), then starts the app again from
 * the launcher so every screen follows it.
 */
class OfflineSettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeColors.setOfflineMode(this, intent.getBooleanExtra("offline_mode", false))
        startActivity(Intent(this, AnimationActivity::class.java))
        finishAffinity()
    }

    override fun initViews() {
    }

    override fun initObservers() {
    }
}
