package app.obrilix.android.jobs

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.obrilix.android.R
import app.obrilix.android.StoreAppTest
import app.obrilix.android.ui.activities.HomeActivity
import app.ui.LoginFragment
import app.ui.ProfileFragmentCompose
import com.obvomex.baselibrary.bottomsheet.BottomSheetCommonFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

/** B1–B11: the customer's account, from the Account tab of home. */
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountJobsTest : StoreAppTest() {

    private fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)

    /** Compose nodes under [view] (unmerged), in tree order. */
    private fun nodes(view: View?): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { level ->
            level.flatMap { it.children }.takeIf { it.isNotEmpty() }
        }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun composeTexts(view: View?) = nodes(view).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps the Compose element that shows [text]. */
    private fun tapText(home: HomeActivity, text: String) {
        val node = waitFor("\"$text\" in compose") { nodes(home.window.decorView).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } }
        val clickable = generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        clickable.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun views(view: View?): List<View> = when (view) {
        null -> emptyList()
        is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
        else -> listOf(view)
    }

    /** Types [value] into the login view's field and presses its button labelled [button]. */
    private fun enter(login: LoginFragment, value: String, button: String) {
        val all = views(login.binding.amsLoginView)
        all.filterIsInstance<EditText>().first().setText(value)
        all.filterIsInstance<Button>().first { it.text == button }.performClick()
    }

    private fun account(home: HomeActivity): ProfileFragmentCompose {
        home.mBinding.bottomBar.getChildAt(home.bottomMenuItemsById.entries.first { it.value.item_type == "profile" }.key).performClick()
        return waitFor("the account tab") { currentScreen(home) as? ProfileFragmentCompose }
    }

    private fun openLogin(home: HomeActivity): LoginFragment {
        account(home)
        tapText(home, home.getString(R.string.sign_in))
        return waitFor("the login screen") { (currentScreen(home) as? LoginFragment)?.takeIf { it.view != null } }
    }

    private fun sheetTexts(home: HomeActivity) = waitFor("a bottom sheet") {
        home.supportFragmentManager.fragments.filterIsInstance<BottomSheetCommonFragment>().firstOrNull()?.dialog?.window?.decorView?.let { texts(it) }?.takeIf { it.isNotEmpty() }
    }

    @Test
    fun loginWithStoredPasswordSignsInAndWrongOneShowsTheError() {
        val home = startHome()
        val login = openLogin(home)
        val cont = home.getString(R.string.login_continue)
        enter(login, "alice@shop.test", cont)
        waitForText(home, home.getString(R.string.forgot_password_label))
        enter(login, "wrong-pass", cont)
        assertTrue(sheetTexts(home).toString(), sheetTexts(home).any { "is incorrect" in it })
        assertEquals(false, prefs().getBoolean("isLoggedIn", false))
        enter(login, "alice-pass-1", cont)
        val next = nextStarted("home after login")
        assertEquals(true, prefs().getBoolean("isLoggedIn", false))
        val again = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        waitFor("home") { currentScreen(again)?.view }
        account(again)
        waitFor("Alice's name") { composeTexts(again.window.decorView).takeIf { "Alice Archer" in it } }
    }
}
