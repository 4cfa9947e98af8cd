package com.obvomex.baselibrary

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.obrilix.android.R
import com.obvomex.baselibrary.bottomsheet.BottomSheetCommonFragment
import com.obvomex.baselibrary.bottomsheet.BottomSheetModel
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The vendor title bar and common bottom sheet, as the screens use them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TitleBarAndBottomSheetTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.Theme_Wordpress_new) }.setup().get()

    private fun View.find(text: String, flag: Int) =
        ArrayList<View>().also { findViewsWithText(it, text, flag) }
            .filter { flag == View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION || (it as TextView).text.toString() == text }

    @Test
    fun titleBarShowsTitleAndButtonsAndReportsTaps() {
        val bar = AMSTitleBar(activity)
        val events = mutableListOf<String>()
        bar.setTitleBarListener(object : AMSTitleBarListener {
            override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) { events += "left $leftButton" }
            override fun onRightButtonClick(rightButton: AMSTitleBar.RightButtonType) { events += "right $rightButton" }
            override fun onSearchFinished(text: String) { events += "search $text" }
        })
        bar.setTitleBarHeading("My cart")
        bar.setLeftButton(AMSTitleBar.LeftButtonType.BACK)
        bar.setRightButton(arrayListOf(AMSTitleBar.RightButtonType.SEARCH, AMSTitleBar.RightButtonType.CART))
        bar.setCartText("3", View.VISIBLE)

        assertEquals(1, bar.find("My cart", View.FIND_VIEWS_WITH_TEXT).size)
        assertEquals(1, bar.find("3", View.FIND_VIEWS_WITH_TEXT).size)
        bar.find("BACK", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION).single().performClick()
        bar.find("CART", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION).single().performClick()
        bar.find("SEARCH", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION).single().performClick()

        bar.setCenterType(AMSTitleBar.CenterType.SEARCH)
        val row = bar.getChildAt(1) as ViewGroup
        val search = (0 until row.childCount).map(row::getChildAt).filterIsInstance<EditText>().single()
        search.setText("shoes")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        assertEquals(listOf("left BACK", "right CART", "right SEARCH", "search shoes"), events)
    }

    @Test
    fun bottomSheetShowsItsModelAndReportsItsButtons() {
        val sheet = BottomSheetCommonFragment()
        sheet.arguments = Bundle().apply { putString("bottom_sheet", "custom_popup") }
        sheet.config = BottomSheetModel().apply {
            dialogTitle = "Remove item"
            dialogDescription = "Remove this product from the cart?"
            positiveButtonText = "Yes"
            negativeButtonText = "No"
            showCrossButton = false
        }
        sheet.show(activity.supportFragmentManager, "sheet")
        shadowOf(Looper.getMainLooper()).idle()
        val clicks = mutableListOf<String>()
        sheet.setListener(object : BottomSheetCommonFragment.Listener {
            override fun onPositiveClick() { clicks += "yes" }
            override fun onNegativeClick() { clicks += "no" }
        })

        val root = sheet.requireView()
        assertEquals(1, root.find("Remove item", View.FIND_VIEWS_WITH_TEXT).size)
        assertEquals(1, root.find("Remove this product from the cart?", View.FIND_VIEWS_WITH_TEXT).size)
        assertEquals(0, root.find("Close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION).size)
        root.find("Yes", View.FIND_VIEWS_WITH_TEXT).single().performClick()
        root.find("No", View.FIND_VIEWS_WITH_TEXT).single().performClick()
        assertEquals(listOf("yes", "no"), clicks)
    }
}
