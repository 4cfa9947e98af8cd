package com.obvomex.baselibrary

import android.app.Application
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.paging.PagingData
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentPostComposeListBinding
import app.obrilix.android.databinding.FragmentSettingsComposeBinding
import com.obvomex.baselibrary.custompost.AMSPostListListener
import com.obvomex.baselibrary.custompost.AMSPostListValue
import com.obvomex.baselibrary.settings.AMSSettingsListener
import com.obvomex.baselibrary.settings.AMSSettingsValue
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Screen views inflated through the screens' bindings show what the screen hands them and report taps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenViewsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.Theme_Wordpress_new) }.setup().get()

    private fun View.withText(text: String): TextView =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .map { it as TextView }.single { it.text.toString() == text }

    @Test
    fun settingsShowRowsAndReportTaps() {
        val binding = FragmentSettingsComposeBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        val events = mutableListOf<String>()
        val listener = object : AMSSettingsListener {
            override fun onLeftButtonClicked(leftButton: AMSTitleBar.LeftButtonType) { events += "left $leftButton" }
            override fun onPushNotificationClicked() {}
            override fun onOfflineModeClicked(enabled: Boolean) { events += "offline $enabled" }
            override fun onMultiSiteClicked() {}
            override fun onMyOrdersClicked() {}
            override fun onLanguageClicked() { events += "language" }
            override fun onChatClicked() {}
            override fun onTermsConditionsClicked() {}
            override fun onDeleteAccountClicked() {}
            override fun onRestorePurchaseClicked() {}
            override fun onAppearanceClicked() {}
        }
        // Set up as SettingsFragment does.
        val value = AMSSettingsValue().apply {
            setSettingsListener(listener)
            setTitleBarLeftButton(AMSTitleBar.LeftButtonType.BACK)
            setTitleHeading("Settings")
            setLanguageEnabled(true)
            setLanguageLabel("Language")
            setLanguageText("English")
            setOfflineModeEnabled(true)
            setOfflineModeLabel("Offline mode")
            setVersion("Version 1")
        }
        binding.settingsView.createSettingsUi(value)

        binding.root.withText("Settings")
        binding.root.withText("Version 1")
        binding.root.withText("Language  English").performClick()
        (binding.root.withText("Offline mode") as Switch).performClick()
        binding.root.withText("←").performClick()
        assertEquals(listOf("language", "offline true", "left BACK"), events)
    }

    @Test
    fun postListShowsEveryPostAndReportsTheTappedOne() {
        val binding = FragmentPostComposeListBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        val tapped = mutableListOf<String?>()
        binding.postView.setListener(object : AMSPostListListener {
            override fun onItemClickedPageDetail(item: AMSPostListValue) { tapped += item.itemTitle }
            override fun onBookmarkClicked(id: String, isBookmarked: Boolean, isSuccess: (Boolean) -> Unit) {}
            override fun onFilterClicked() {}
            override fun onSortingClicked() {}
            override fun onLoginClicked() {}
            override fun onRefreshButtonClick() {}
            override fun getAdapterType(isEnabled: Boolean) {}
            override fun getPostResponse() {}
            override fun loadNextPage() {}
        })
        binding.postView.createPostList(grid = false, largeCard = false, horizontalCard = false)
        val posts = listOf("First", "Second", "Third").mapIndexed { i, title ->
            AMSPostListValue().apply { itemId = "$i"; itemTitle = title }
        }
        runBlocking { binding.postView.updateListView(PagingData.from(posts)) }
        ShadowLooper.idleMainLooper()
        binding.root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        binding.root.layout(0, 0, 1080, 1920)

        posts.forEach { binding.root.withText(it.itemTitle!!) }
        binding.root.withText("Second").performClick()
        assertEquals(listOf<String?>("Second"), tapped)
    }
}
