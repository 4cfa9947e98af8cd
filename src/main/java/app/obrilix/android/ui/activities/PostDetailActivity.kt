package app.obrilix.android.ui.activities

import android.os.Bundle
import android.widget.FrameLayout
import app.ui.PostDetailFragment

import app.obrilix.android.R
import app.obrilix.android.base.BaseActivity

/**
 * Hosts the post detail screen for the "post", "item_position" and "isFromFavorites" extras.
 */
class PostDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, PostDetailFragment().apply { arguments = intent.extras }).commit()
        }
    }

    override fun initViews() {
    }

    override fun initObservers() {
    }
}
