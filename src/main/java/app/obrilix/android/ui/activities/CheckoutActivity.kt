package app.obrilix.android.ui.activities

import extensions.applyDefaultData

import android.os.Bundle

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

import app.obrilix.android.R
import app.obrilix.android.network.ApiData

import app.ui.SplashFragment

/**
 * Hosts SplashFragment edge to edge and applies the default window data each time it resumes.
 */
class CheckoutActivity : AppCompatActivity() {

    private lateinit var clParent: ConstraintLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        // enableEdgeToEdge is called before super.onCreate so the window is set up before the
        // content view is attached.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_checkout)
        clParent = findViewById(R.id.cl_parent)

        // Enable edge-to-edge mode
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Drawing behind status bar, use dark icons
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        // Dark icons are chosen here and may be overridden by applyDefaultData in onResume, which
        // runs after this.
        windowInsetsController.isAppearanceLightStatusBars = true // dark icons for light background

        // Set up window insets listener
        ViewCompat.setOnApplyWindowInsetsListener(clParent) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            // Apply padding to the root view to avoid overlapping with system bars
            v.setPadding(0, systemBars.top, 0, systemBars.bottom)
            insets // Return the insets to propagate changes
        }

        // The splash fragment is added on the first onCreate only; after recreation the restored
        // one is kept, and no back stack entry is added.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, SplashFragment())
                .commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the window picks up the current default data.
        window.applyDefaultData(ApiData.instance.getDefaultData(this))
    }


}
