package app.obrilix.android.ui.activities

import android.os.Bundle
import android.widget.FrameLayout
import app.ui.CustomChatFragment

import app.obrilix.android.R
import app.obrilix.android.base.BaseActivity

/**
 * Hosts the chat screen that Settings opens, titled by the "title" extra.
 */
class ChatActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, CustomChatFragment().apply { arguments = Bundle().apply { putString("chat_title", intent.getStringExtra("title")) } }).commit()
        }
    }

    override fun initViews() {
    }

    override fun initObservers() {
    }
}
