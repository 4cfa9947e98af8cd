package app.obrilix.android.ui.activities

import android.os.Bundle
import android.widget.FrameLayout
import app.ui.AppearanceFragment

import app.obrilix.android.R
import app.obrilix.android.base.BaseActivity

/**
 * Hosts the appearance (light/dark) screen that Settings opens.
 */
class AppearanceActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, AppearanceFragment().apply { arguments = intent.extras }).commit()
        }
    }

    override fun initViews() {
    }

    override fun initObservers() {
    }
}
