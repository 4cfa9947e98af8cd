package app.obrilix.android.jobs

import android.accounts.Account
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.obrilix.android.R
import app.obrilix.android.StoreAppTest
import app.obrilix.android.network.ApiData
import app.obrilix.android.ui.activities.HomeActivity
import app.ui.AddressFragment
import app.ui.BillingDetailsFragment
import app.ui.ChangePasswordFragment2
import app.ui.EditProfileFragmentCompose
import app.ui.ForgotPasswordFragment
import app.ui.FragmentAction
import app.ui.LoginFragment
import app.ui.OpenAddressFormAction
import app.ui.ProfileFragmentCompose
import app.ui.ShippingDetailsFragment
import app.ui.WebViewFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.obvomex.baselibrary.bottomsheet.BottomSheetCommonFragment
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast

/** The customer's account, from the Account tab of home. */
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
    private fun tapText(home: HomeActivity, text: String) = tapText(home.window.decorView, text)

    private fun tapText(root: View, vararg text: String) {
        val clickable = waitFor("\"${text.joinToString("\" or \"")}\" in compose") {
            nodes(root).filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text in text } }
                .firstNotNullOfOrNull { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        }
        clickable.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun views(view: View?): List<View> = when {
        view == null || !reachable(view) -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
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

    /** The compose bottom sheet the profile opens (delete, logout), once drawn. */
    private fun sheet2(home: HomeActivity): View = waitFor("the confirmation sheet") {
        home.supportFragmentManager.fragments.filterIsInstance<ui.BottomSheetCommonFragment2>().firstOrNull()?.dialog?.window?.decorView
    }

    /** The store stand-in's answer to one call of its API, as the app's requests make them. */
    private fun call(method: String, path: String, body: String?, token: String? = null): Pair<Int, String> {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Content-Type", "application/json")
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        body?.let { c.doOutput = true; c.outputStream.use { o -> o.write(it.toByteArray()) } }
        val code = c.responseCode
        return code to ((if (code < 400) c.inputStream else c.errorStream)?.bufferedReader()?.readText() ?: "")
    }

    private fun loginCode(user: String, password: String) =
        call("POST", "/api/login", """{"username":"$user","password":"$password","login_type":"0"}""").first

    /** Signs in through the login screen of the account tab; home starts again signed in. */
    private fun signIn(home: HomeActivity): HomeActivity {
        val login = openLogin(home)
        enter(login, "alice@shop.test", home.getString(R.string.login_continue))
        waitForText(home, home.getString(R.string.forgot_password_label))
        enter(login, "alice-pass-1", home.getString(R.string.login_continue))
        val again = Robolectric.buildActivity(HomeActivity::class.java, nextStarted("home after login")).setup().get()
        waitFor("home") { currentScreen(again)?.view }
        return again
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
        assertEquals("alice", ApiData.getInstance().getUserProfileData(home)?.username)
        val again = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        waitFor("home") { currentScreen(again)?.view }
        account(again)
        waitFor("Alice's name") { composeTexts(again.window.decorView).takeIf { "Alice Archer" in it } }
    }

    @Test
    fun googleSignInResultGoesToTheStoreAsSocialLogin() {
        server.setDefault("theme.app_settings.general_settings.social_login_google_allowed_bool", 1)
        val home = startHome()
        val login = openLogin(home)
        views(login.binding.amsLoginView).filterIsInstance<Button>().first { it.text == "Google" }.performClick()
        val signIn = nextStarted("Google's sign-in")
        // Play services' sign-in is an outside service: its answer is the result the host delivers.
        val result = Intent().putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(Account("dana@shop.test", "com.google")))
            .putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
        shadowOf(home).receiveResult(signIn, Activity.RESULT_OK, result)
        nextStarted("home after login")
        assertEquals(true, prefs().getBoolean("isLoggedIn", false))
        assertEquals("dana@shop.test", ApiData.getInstance().getUserProfileData(home)?.email)
        // The store created the customer the account names.
        val token = ApiData.getInstance().getLoginData(home)!!.access_token
        assertTrue(call("GET", "/api/user/profile", null, token).second.contains("\"email\":\"dana@shop.test\""))
    }

    /** Service 6 signs in with a one-time code, which the store sends by mail: here, to its log. */
    @Test
    fun otpSignInFollowsTheSentCodeAndResendSendsAgain() {
        server.setDefault("service", 6)
        val home = startHome()
        val login = openLogin(home)
        val out = System.out
        val log = ByteArrayOutputStream()
        System.setOut(PrintStream(log, true))
        val codes = try {
            enter(login, "erin@shop.test", home.getString(R.string.login_continue))
            waitFor("the OTP step") { views(login.binding.amsLoginView).filterIsInstance<EditText>().firstOrNull { it.hint == "OTP" } }
            views(login.binding.amsLoginView).filterIsInstance<Button>().first { it.text == "↻" }.performClick()
            waitFor("a second code") { Regex("erin@shop.test is (\\d{6})").findAll(log.toString()).map { it.groupValues[1] }.toList().takeIf { it.size == 2 } }
        } finally {
            System.setOut(out)
        }
        waitFor("the OTP step again") { views(login.binding.amsLoginView).filterIsInstance<EditText>().firstOrNull { it.hint == "OTP" } }
        enter(login, codes.last(), home.getString(R.string.login_continue))
        nextStarted("home after login")
        assertEquals(true, prefs().getBoolean("isLoggedIn", false))
        assertEquals("erin@shop.test", ApiData.getInstance().getUserProfileData(home)?.email)
    }

    @Test
    fun newEmailRegistersAndSignsIn() {
        val home = startHome()
        val login = openLogin(home)
        enter(login, "carol@shop.test", home.getString(R.string.login_continue))
        waitFor("the new-password step") { views(login.binding.amsLoginView).filterIsInstance<EditText>().firstOrNull { it.hint == home.getString(R.string.password_insight) } }
        enter(login, "carol-pass-1", home.getString(R.string.login_continue))
        nextStarted("home after registering")
        assertEquals(true, prefs().getBoolean("isLoggedIn", false))
        assertEquals("carol@shop.test", ApiData.getInstance().getUserProfileData(home)?.email)
        assertEquals(200, loginCode("carol@shop.test", "carol-pass-1"))
    }

    @Test
    fun forgotPasswordSendsTheResetLink() {
        val home = startHome()
        val login = openLogin(home)
        enter(login, "alice@shop.test", home.getString(R.string.login_continue))
        waitForText(home, home.getString(R.string.forgot_password_label))
        views(login.binding.amsLoginView).filterIsInstance<Button>().first { it.text == home.getString(R.string.forgot_password_label) }.performClick()
        val forgot = waitFor("the forgot-password screen") { (currentScreen(home) as? ForgotPasswordFragment)?.view }
        val email = views(forgot).filterIsInstance<EditText>().first()
        assertEquals("alice@shop.test", email.text.toString())
        val send = views(forgot).filterIsInstance<Button>().first { it.text == home.getString(R.string.continue_btn).uppercase() }
        // An address the store doesn't know: its refusal shows, the spinner stops, and the screen stays.
        email.setText("nobody@shop.test")
        send.performClick()
        waitFor("the store's refusal") { ShadowToast.showedToast("There is no account with that username or email address.").takeIf { it } }
        assertEquals(View.GONE, (currentScreen(home) as ForgotPasswordFragment).binding.progressBar.visibility)
        email.setText("alice@shop.test")
        send.performClick()
        waitFor("the store's answer") { ShadowToast.showedToast("A password reset link has been sent to alice@shop.test.").takeIf { it } }
        waitFor("back on login") { currentScreen(home) as? LoginFragment }
    }

    @Test
    fun accountTabShowsTheSignedInCustomer() {
        val home = signIn(startHome())
        account(home)
        val shown = waitFor("the account hub") { composeTexts(home.window.decorView).takeIf { "Alice Archer" in it } }
        assertTrue(shown.toString(), shown.containsAll(listOf("alice@shop.test", home.getString(R.string.change_password), home.getString(R.string.logout))))
        waitFor("the store's countries") { prefs().getString("all_countries", null)?.takeIf { "\"US\"" in it } }
    }

    @Test
    fun editProfileSavesTheNewNameToTheStore() {
        val home = signIn(startHome())
        account(home)
        tapText(home, "Alice Archer")
        waitFor("the edit-profile screen") { (currentScreen(home) as? EditProfileFragmentCompose)?.view }
        val fields = waitFor("the name fields") { nodes(home.window.decorView).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.takeIf { it.size >= 2 } }
        fields[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Alicia"))
        waitFor("typed") { Unit }
        tapText(home, home.getString(R.string.save_changes))
        waitFor("the stored profile") { ApiData.getInstance().getUserProfileData(home)?.takeIf { it.first_name == "Alicia" } }
        val token = ApiData.getInstance().getLoginData(home)!!.access_token
        assertTrue(call("GET", "/api/user/profile", null, token).second.contains("\"first_name\":\"Alicia\""))
        waitFor("back on the account tab") { currentScreen(home) as? ProfileFragmentCompose }
        waitFor("the new name in the header") { composeTexts(home.window.decorView).takeIf { "Alicia Archer" in it } }
    }

    @Test
    fun changePasswordReplacesTheStoredOne() {
        val home = signIn(startHome())
        account(home)
        tapText(home, home.getString(R.string.change_password))
        val screen = waitFor("the change-password screen") { (currentScreen(home) as? ChangePasswordFragment2)?.takeIf { it.view != null } }
        val form = views(screen.binding.changePasswordView)
        listOf("alice-pass-1", "alice-pass-9", "alice-pass-9").zip(form.filterIsInstance<EditText>()).forEach { (v, field) -> field.setText(v) }
        form.filterIsInstance<Button>().first { it.text == home.getString(R.string.confirm) }.performClick()
        assertTrue(sheetTexts(home).toString(), sheetTexts(home).any { "Password changed successfully." in it })
        assertEquals(200, loginCode("alice", "alice-pass-9"))
        assertEquals(403, loginCode("alice", "alice-pass-1"))
        home.supportFragmentManager.fragments.filterIsInstance<BottomSheetCommonFragment>().first().dialog!!.window!!.decorView.let { sheet ->
            views(sheet).filterIsInstance<TextView>().first { it.text == home.getString(R.string.continue_btn) }.performClick()
        }
        waitFor("back on the account tab") { currentScreen(home) as? ProfileFragmentCompose }
    }

    @Test
    fun deleteAccountRemovesTheCustomerAndSignsOut() {
        val home = signIn(startHome())
        account(home)
        tapText(home, home.getString(R.string.delete))
        tapText(sheet2(home), home.getString(R.string.ams_apply))
        waitFor("signed out") { prefs().takeIf { !it.getBoolean("isLoggedIn", true) } }
        waitFor("the sheet closed") { home.supportFragmentManager.fragments.none { it is ui.BottomSheetCommonFragment2 }.takeIf { it } }
        assertEquals(403, loginCode("alice", "alice-pass-1"))
        waitFor("the sign-in prompt") { composeTexts(home.window.decorView).takeIf { home.getString(R.string.sign_in) in it } }
    }

    @Test
    fun logoutForgetsTheLogin() {
        val home = signIn(startHome())
        account(home)
        tapText(home, home.getString(R.string.logout))
        tapText(sheet2(home), home.getString(R.string.ams_log_out))
        waitFor("signed out") { prefs().takeIf { !it.getBoolean("isLoggedIn", true) && !it.contains("login_data") } }
        // The account tab stays, its sheet closed; its header (the sign-in prompt once redrawn) now
        // leads to the login screen.
        assertTrue(currentScreen(home) is ProfileFragmentCompose)
        waitFor("the sheet closed") { home.supportFragmentManager.fragments.none { it is ui.BottomSheetCommonFragment2 }.takeIf { it } }
        tapText(home.window.decorView, "Alice Archer", home.getString(R.string.sign_in))
        waitFor("the login screen") { currentScreen(home) as? LoginFragment }
        assertEquals(200, loginCode("alice", "alice-pass-1"))
    }

    /** Replaces the text of the Compose field that shows [from] with [to]. */
    private fun retype(home: HomeActivity, from: String, to: String) {
        waitFor("\"$from\" in its field") {
            nodes(home.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text == from && it.config.getOrNull(SemanticsActions.SetText) != null }
        }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(to))
        waitFor("typed") { Unit }
    }

    /** Saving needs the store's WooCommerce settings, which the app loads for service 5 and 6 only (this store is service 5). */
    @Test
    fun addressFormsOpenWithTheStoredAddressAndSaveWhatWasTyped() {
        // Alice's shipping address at the store differs from her billing one.
        val login = call("POST", "/api/login", """{"username":"alice","password":"alice-pass-1","login_type":"0"}""").second
        call("POST", "/api/user/profile", """{"shipping":{"address_1":"7 Harbour Lane","city":"Shelbyville","postcode":"90002"}}""",
            Regex("\"access_token\":\"([^\"]+)\"").find(login)!!.groupValues[1])
        val home = signIn(startHome())
        // The account's Addresses row (drawn for service 5 stores).
        FragmentAction(account(home), 3).invoke()
        val addresses = waitFor("the address screen") { (currentScreen(home) as? AddressFragment)?.takeIf { it.view != null } }
        waitFor("Alice's billing phone") { composeTexts(home.window.decorView).takeIf { "5550101" in it } }
        val token = ApiData.getInstance().getLoginData(home)!!.access_token
        OpenAddressFormAction(addresses, 0).invoke() // the billing card's edit icon
        waitFor("the billing form") { currentScreen(home) as? BillingDetailsFragment }
        listOf("1 Main Street" to "14 Canal Road", "Springfield" to "York", "90001" to "YO1 7HH").forEach { (from, to) -> retype(home, from, to) }
        tapText(home, home.getString(R.string.txt_save_changes))
        waitFor("the billing form closed") { currentScreen(home) as? AddressFragment }
        val billing = ApiData.getInstance().getUserProfileData(home)!!.billing!!
        assertEquals(listOf("14 Canal Road", "York", "YO1 7HH"), listOf(billing.address_1, billing.city, billing.postcode))
        assertTrue(call("GET", "/api/user/profile", null, token).second.contains("\"address_1\":\"14 Canal Road\",\"address_2\":\"\",\"city\":\"York\""))
        waitFor("the new billing address on the address screen") { composeTexts(addresses.view).takeIf { t -> t.any { it.startsWith("14 Canal Road, York") } } }

        OpenAddressFormAction(addresses, 1).invoke() // the shipping card's edit icon
        waitFor("the shipping form") { currentScreen(home) as? ShippingDetailsFragment }
        listOf("7 Harbour Lane" to "99 Dock Street", "Shelbyville" to "Hull", "90002" to "HU1 1AA").forEach { (from, to) -> retype(home, from, to) }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // taps closer than the vendor's click gap count as one
        tapText(home, home.getString(R.string.txt_save_changes))
        waitFor("the shipping form closed") { currentScreen(home) as? AddressFragment }
        val shipping = ApiData.getInstance().getUserProfileData(home)!!.shipping!!
        assertEquals(listOf("99 Dock Street", "Hull", "HU1 1AA"), listOf(shipping.address_1, shipping.city, shipping.postcode))
        assertTrue(call("GET", "/api/user/profile", null, token).second.contains("\"address_1\":\"99 Dock Street\",\"address_2\":\"\",\"city\":\"Hull\""))
        waitFor("the new shipping address on the address screen") { composeTexts(addresses.view).takeIf { t -> t.any { it.startsWith("99 Dock Street, Hull") } } }
    }

    @Test
    fun termsOpenFromTheLoginScreen() {
        val home = startHome()
        val login = openLogin(home)
        views(login.binding.amsLoginView).filterIsInstance<Button>().first { it.text == home.getString(R.string.terms_and_conditions) }.performClick()
        val page = waitFor("the terms page") { (currentScreen(home) as? WebViewFragment)?.view }
        val web = views(page).filterIsInstance<WebView>().first()
        assertEquals(server.baseUrl() + "/terms", waitFor("the page to load") { shadowOf(web).lastLoadedUrl })
    }
}
