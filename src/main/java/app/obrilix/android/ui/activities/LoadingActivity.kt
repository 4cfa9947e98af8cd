package app.obrilix.android.ui.activities

import android.os.Bundle
import android.widget.FrameLayout
import app.obrilix.android.network.models.pagesData.PagesDataItem
import kotlinx.serialization.json.Json
import ui.PageDetailFragment

import app.obrilix.android.R
import app.obrilix.android.base.BaseActivity

/**
 * Hosts the detail of the page handed over as JSON in "DataFromPage".
 */
class LoadingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        val page = Json.decodeFromString<PagesDataItem>(intent.getStringExtra("DataFromPage").orEmpty())
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, PageDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("pageId", page.id.toString())
                    putString("pageTitle", page.title?.rendered)
                }
            }).commit()
        }
    }

    override fun initViews() {
    }

    override fun initObservers() {
    }
}
