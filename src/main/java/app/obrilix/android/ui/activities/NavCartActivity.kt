package app.obrilix.android.ui.activities

import android.os.Bundle
import android.widget.FrameLayout
import android.content.Context
import android.content.Intent
import app.ui.CartFragment
import app.ui.CustomWebFragment

import app.obrilix.android.R
import app.obrilix.android.base.BaseActivity

/**
 * Hosts the cart: the in-app cart, or the store's cart page when a URL is given.
 */
class NavCartActivity : BaseActivity() {
    companion object {
        fun startCartActivity(context: Context, url: String) {
            context.startActivity(Intent(context, NavCartActivity::class.java).putExtra("url", url))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        val url = intent.getStringExtra("url").orEmpty()
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, (if (url.isEmpty()) CartFragment() else CustomWebFragment().apply { arguments = Bundle().apply { putString("url", url) } })).commit()
        }
    }

    override fun initViews() {
    }

    override fun initObservers() {
    }
}
