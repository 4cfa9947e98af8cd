package app.obrilix.android.jobs

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.obrilix.android.R
import app.obrilix.android.StoreAppTest
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.asyncDashboard.Value
import app.obrilix.android.network.models.cart.CartProductItem
import com.google.gson.Gson
import app.obrilix.android.ui.activities.HomeActivity
import app.ui.GalleryFragment
import app.ui.HomeFragment
import app.ui.NewReviewFragmentNew
import app.ui.ProductCategoryFragment
import app.ui.ProductDetailsFragment
import app.ui.ProductFilterFragment
import app.ui.ProductListComposeFragment
import app.ui.ReviewsFragmentNew
import app.ui.SearchFragment
import app.ui.WishListFragment
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.RuntimeEnvironment

/** The catalogue jobs, each reached from home the way the app reaches it. */
@LazyApplication(LazyApplication.LazyLoad.ON)
class CatalogueJobsTest : StoreAppTest() {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun homeShowsTheStoresDashboard() {
        val home = startHome()
        waitForText(home, "Featured")
        val shown = waitForText(home, "Plain T-Shirt")
        assertTrue(shown.containsAll(listOf("Shop by category", "Clothing", "Books", "On sale", "New arrivals", "Latest posts")))
    }

    @Test
    fun categoriesTabListsCategoriesAndOpensOnesProducts() {
        val home = startHome()
        val tab = (0 until home.mBinding.bottomBar.childCount).first { "Categories" in texts(home.mBinding.bottomBar.getChildAt(it)) }
        home.mBinding.bottomBar.getChildAt(tab).performClick()
        val categories = screen<ProductCategoryFragment>(home)
        waitForText(home, "Kitchen")
        tapText(categories.requireView(), "Kitchen")
        val list = screen<ProductListComposeFragment>(home)
        val shown = waitForText(home, "Water Bottle")
        assertTrue(shown.any { "Coffee Mug" in it })
        assertFalse(shown.any { "Grey Hoodie" in it })
        assertEquals("Kitchen", list.arguments?.getString("productListTitle"))
    }

    @Test
    fun productListSortsByPriceAndAddsACardToTheCart() {
        val home = startHome()
        val list = openFeatured(home)
        val cards = find(list.view) { it is com.obvomex.baselibrary.standin.RowList<*> } as androidx.recyclerview.widget.RecyclerView
        tapText(list.requireView(), "▦ / ☰") // the store's grid, switched to a list: the sorted pages keep it
        tapText(list.requireView(), "Sort")
        tapText(waitFor("the sort sheet") { home.supportFragmentManager.fragments.lastOrNull { it.javaClass.simpleName == "AMSSortingComposeView" }?.view }, "high to low")
        waitFor("the list sorted by price, highest first") {
            rows(list).takeIf { cards.adapter?.itemCount == 3 && it.firstOrNull()?.startsWith("Grey Hoodie") == true }
        }
        // The cheapest card lies below the window: the list is scrolled to it.
        cards.scrollToPosition(2)
        waitFor("the mug last") { rows(list).takeIf { it.lastOrNull()?.startsWith("Coffee Mug") == true } }
        assertFalse(cards.layoutManager is androidx.recyclerview.widget.GridLayoutManager)
        // A variable product is chosen on its page: its card offers no cart button.
        assertFalse("Add to cart" in buttons(list, "Plain T-Shirt"))
        tap(cardButton(list, "Coffee Mug", "Add to cart"))
        val line = waitFor("the mug in the cart") { ApiData.getInstance().getCartProducts(context).firstOrNull { it.name == "Coffee Mug" } }
        assertEquals("1", line.quantity)
    }

    @Test
    fun filterNarrowsTheListToTheChosenColour() {
        val home = startHome()
        val list = openFeatured(home)
        waitFor("three featured products") { rows(list).takeIf { it.size == 3 } }
        val cards = find(list.view) { it is com.obvomex.baselibrary.standin.RowList<*> } as androidx.recyclerview.widget.RecyclerView
        assertTrue(cards.layoutManager is androidx.recyclerview.widget.GridLayoutManager)
        tapText(list.requireView(), "▦ / ☰")
        assertFalse(cards.layoutManager is androidx.recyclerview.widget.GridLayoutManager)
        tapText(list.requireView(), "Filter")
        val filter = screen<ProductFilterFragment>(home)
        val grey = waitFor("the Grey option") { find(filter.view) { it is CheckBox && it.text == "Grey" } as CheckBox? }
        grey.isChecked = true
        tapText(filter.requireView(), "Apply")
        screen<ProductListComposeFragment>(home)
        waitFor("only the grey hoodie") { rows(list).takeIf { it.size == 1 && it[0].startsWith("Grey Hoodie") } }
    }

    @Test
    fun searchFindsProductsByName() {
        val home = startHome()
        val list = openFeatured(home)
        tap(waitFor("the search button") { find(list.view) { it.contentDescription == "SEARCH" } })
        val search = screen<SearchFragment>(home)
        val field = waitFor("the search field") { find(search.view) { it is EditText } as EditText? }
        field.setText("hoodie")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = waitFor("the search results") { (currentScreen(home) as? ProductListComposeFragment)?.takeIf { it !== list && it.view != null } }
        waitFor("both hoodies") { rows(results).takeIf { r -> r.size == 2 && r.all { "Hoodie" in it } } }
        assertEquals(arrayListOf("hoodie"), ApiData.getInstance().getProductSearchData(context))
        // The out-of-stock card offers no cart button.
        assertEquals(listOf("♡", "Add to cart"), buttons(results, "Grey Hoodie"))
        assertEquals(listOf("♡"), buttons(results, "Zip Hoodie"))
    }

    @Test
    fun productPageShowsTheChosenVariationsStockAndRelatedProductsAndAddsToTheCart() {
        val home = startHome()
        val detail = openDetail(home, "Plain T-Shirt")
        waitForText(home, "15 in stock")
        // The related products lie further down the page: scrolled to, and back up to the options.
        val page = detail.requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)
        page.scrollTo(0, detail.requireView().findViewById<View>(R.id.llRelatedProducts).top)
        waitForText(home, "Striped Shirt")
        page.scrollTo(0, 0)
        tapCompose(detail.view, "Blue")
        tapCompose(detail.view, "M")
        waitForText(home, "Plain T-Shirt - Blue, M")
        waitForText(home, "3 in stock")
        // The price to show, and the regular price struck through beside it while on sale.
        val newPrice = detail.requireView().findViewById<TextView>(R.id.tvNewPrice)
        val oldPrice = detail.requireView().findViewById<TextView>(R.id.tvOldPrice)
        assertEquals(listOf("$18.00", "$20.00", true), listOf(newPrice.text.toString(), oldPrice.text.toString(), oldPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0))
        assertTrue(oldPrice.isShown)
        detail.requireView().findViewById<View>(R.id.btnAddCart).performClick()
        val line = waitFor("the shirt in the cart") { ApiData.getInstance().getCartProducts(context).firstOrNull { it.id == 101L } }
        assertEquals(listOf("1", "1013", "18.00"), listOf(line.quantity, line.variationId, line.price))
        assertTrue("Blue" in line.attributes)
        // The stepper's + counts the variation's line up.
        tap(detail.requireView().findViewById(R.id.ivAddQuantity))
        assertEquals("2", ApiData.getInstance().getCartProducts(context).first { it.variationId == "1013" }.quantity)
        // A variation not on sale: its price alone.
        tapCompose(detail.view, "Red")
        waitForText(home, "Plain T-Shirt - Red, M")
        assertEquals("$20.00", newPrice.text.toString())
        assertFalse(oldPrice.isShown)
    }

    @Test
    fun stepperOfAProductAlreadyInTheCartCountsOnFromItsCartQuantity() {
        val mug = Gson().fromJson(get("/api/product-details/105"), Value::class.java)
        ApiData.getInstance().addCartProduct(context, CartProductItem(id = 105, name = "Coffee Mug", price = "12.00", oldPrice = mug.regular_price.orEmpty(),
            quantity = "3", value = mug, originalProduct = mug))
        val detail = openDetail(startHome(), "Coffee Mug")
        tap(detail.requireView().findViewById(R.id.ivAddQuantity))
        assertEquals("4", ApiData.getInstance().getCartProducts(context).first { it.id == 105L }.quantity)
    }

    @Test
    fun productImageOpensTheGallery() {
        val home = startHome()
        val detail = openDetail(home, "Plain T-Shirt")
        val pager = detail.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)
        val image = waitFor("the product image") { ((pager.getChildAt(0) as? ViewGroup)?.getChildAt(0) as? ViewGroup)?.let { find(it) { v -> v.hasOnClickListeners() } } }
        tap(image)
        val gallery = screen<GalleryFragment>(home)
        waitFor("the gallery's images") { gallery.images.takeIf { it.isNotEmpty() } }
        assertEquals(detail.productViewModel.getProduct().images?.size, gallery.images.size)
    }

    @Test
    fun allReviewsOfAProductShowWithTheStarSummary() {
        val home = startHome()
        val detail = openDetail(home, "Plain T-Shirt")
        tap(waitFor("the more-reviews arrow") { detail.view?.findViewById<View>(R.id.ivMoreReviews)?.takeIf { it.hasOnClickListeners() } })
        val reviews = screen<ReviewsFragmentNew>(home)
        val shown = waitFor("the reviews") { composeTexts(reviews.view).takeIf { t -> t.any { "Fits well." in it } && t.any { "Colour faded a little." in it } } }
        assertTrue(shown.containsAll(listOf("4.0", "2 reviews")))
    }

    @Test
    fun writtenReviewReachesTheStore() {
        signIn("bob", "bob-pass-2")
        val home = startHome()
        val detail = openDetail(home, "Coffee Mug")
        tap(detail.requireView().findViewById(R.id.llWriteReview))
        val form = screen<NewReviewFragmentNew>(home)
        waitFor("the review form") { composeTexts(form.view).takeIf { it.isNotEmpty() } }
        val root = semanticsRoot(form.view)!!
        // Signed in, the form asks only for the stars and the text: four stars, then the review.
        nodes(root).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("Holds a lot of coffee."))
        clickables(form.view)[3]()
        tapCompose(form.view, "Add review")
        waitFor("the review in the store") { get("/api/products/reviews?product_id=105").takeIf { "Holds a lot of coffee." in it } }
    }

    @Test
    fun wishlistHeartsFollowTheStoreOnPagesCardsAndTheWishlist() {
        signIn("alice", "alice-pass-1")
        val home = startHome()
        val detail = openDetail(home, "Grey Hoodie")
        tap(detail.requireView().findViewById(R.id.clWishlist))
        waitFor("the hoodie in the store's wishlist") { get("/api/wishlist", token).takeIf { "103" in it } }
        waitFor("the page's heart and the app's list") { detail.takeIf { it.isInWishlist && "103" in ApiData.getInstance().getWishListData(context) } }
        tap(detail.requireView().findViewById(R.id.clBack))
        val list = openFeatured(home)
        assertEquals("♥", buttons(list, "Grey Hoodie").first())
        tap(cardButton(list, "Plain T-Shirt", "♡"))
        waitFor("the shirt in the store's wishlist and the app's") { "101".takeIf { it in get("/api/wishlist", token) && it in ApiData.getInstance().getWishListData(context) } }
        waitFor("the card's heart filled") { buttons(list, "Plain T-Shirt").takeIf { it.first() == "♥" } }
        tap(waitFor("the wishlist button") { find(list.view) { it.contentDescription == "WISH" } })
        val wishlist = screen<WishListFragment>(home)
        waitFor("the wishlist") { rows(wishlist).takeIf { r -> listOf("Plain T-Shirt", "Coffee Mug", "Grey Hoodie").all { n -> r.any { n in it } } } }
        waitFor("no empty-list text beside the products") { Unit.takeIf { "No products found" !in composeTexts(wishlist.view) } }
        tap(cardButton(wishlist, "Coffee Mug", "♥"))
        waitFor("the mug gone from the store, the app's list and the screen") {
            Unit.takeIf { "105" !in get("/api/wishlist", token) && "105" !in ApiData.getInstance().getWishListData(context) && rows(wishlist).none { "Coffee Mug" in it } }
        }
    }

    // ---------------------------------------------------------------- helpers

    private var token: String? = null

    /** The signed-in state the login screen leaves: the login answer and profile stored, the flag set. */
    private fun signIn(user: String, password: String) {
        val login = call("POST", "/api/login", """{"username":"$user","password":"$password","login_type":"0"}""", null)
        token = JsonParser.parseString(login).asJsonObject["access_token"].asString
        context.getSharedPreferences("CMS_SHARED_PREFERENCES", 0).edit().putBoolean("isLoggedIn", true).commit()
        ApiData.getInstance().setLoginData(context, login)
        ApiData.getInstance().setUserProfileData(context, get("/api/user/profile", token))
    }

    private fun get(path: String, bearer: String? = null) = call("GET", path, null, bearer)

    private fun call(method: String, path: String, body: String?, bearer: String?): String {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        bearer?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return c.inputStream.use { it.readBytes().decodeToString() }
    }

    /** The dashboard's Featured row opened through its header's view-all button. */
    private fun openFeatured(home: HomeActivity): ProductListComposeFragment {
        val dashboard = screen<HomeFragment>(home)
        val label = waitFor("the Featured header") { find(dashboard.view) { it is TextView && it.text == "Featured" } }
        var header: View = label
        while (header.findViewById<View>(R.id.cvMoreInfo) == null) header = header.parent as View
        tap(header.findViewById(R.id.cvMoreInfo))
        val list = screen<ProductListComposeFragment>(home)
        waitFor("the featured products") { rows(list).takeIf { it.isNotEmpty() } }
        return list
    }

    /** A product's page opened from its dashboard card. */
    private fun openDetail(home: HomeActivity, name: String): ProductDetailsFragment {
        val dashboard = screen<HomeFragment>(home)
        val title = waitFor("the $name card") { find(dashboard.view) { it is TextView && it.id == R.id.product_name && it.text == name } }
        var card: View = title
        while (card.id != R.id.cardView) card = card.parent as View
        tap(card)
        val detail = screen<ProductDetailsFragment>(home)
        waitFor("$name's page") { detail.productViewModel.takeIf { it.isProductLoaded() && it.getProduct().name == name } }
        return detail
    }

    private inline fun <reified F : Fragment> screen(home: HomeActivity): F =
        waitFor("${F::class.simpleName} on top") { (currentScreen(home) as? F)?.takeIf { it.view != null } }

    private fun tap(view: View) {
        view.performClick()
        waitFor("") { Unit }
    }

    private fun tapText(root: View, text: String) =
        tap(waitFor("\"$text\" to tap") { find(root) { it is TextView && text in it.text.toString() && it.hasOnClickListeners() } })

    private fun find(view: View?, what: (View) -> Boolean): View? = when {
        view == null || view.visibility != View.VISIBLE || !reachable(view) -> null
        what(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), what) }
        else -> null
    }

    /** The cards a stand-in product list shows: each card's label, then its buttons. */
    private fun cards(screen: Fragment): List<ViewGroup> {
        val list = find(screen.view) { it is com.obvomex.baselibrary.standin.RowList<*> } as ViewGroup? ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }
    }

    private fun rows(screen: Fragment): List<String> = cards(screen).map { (it.getChildAt(0) as TextView).text.toString() }

    private fun card(screen: Fragment, name: String) =
        waitFor("the $name card") { cards(screen).firstOrNull { (it.getChildAt(0) as TextView).text.startsWith(name) } }

    private fun buttons(screen: Fragment, name: String): List<String> =
        card(screen, name).let { c -> (1 until c.childCount).map { (c.getChildAt(it) as TextView).text.toString() } }

    private fun cardButton(screen: Fragment, name: String, label: String): View =
        card(screen, name).let { c -> (1 until c.childCount).map(c::getChildAt).first { (it as TextView).text == label } }

    // Compose content is read and driven through its semantics, as the screen reader sees it.
    private fun semanticsRoot(view: View?): SemanticsNode? = when {
        view == null || view.visibility != View.VISIBLE -> null
        view is ViewRootForTest -> view.semanticsOwner.unmergedRootSemanticsNode
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { semanticsRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun allRoots(view: View?): List<SemanticsNode> = when {
        view == null || view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { allRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    private fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString("") { it.text }

    private fun composeTexts(view: View?): List<String> = allRoots(view).flatMap(::nodes).map(::text).filter { it.isNotBlank() }

    private fun clickables(view: View?): List<() -> Boolean> =
        allRoots(view).flatMap(::nodes).mapNotNull { it.config.getOrNull(SemanticsActions.OnClick)?.action }

    private fun tapCompose(view: View?, label: String) {
        val node = waitFor("\"$label\" in the compose content") { allRoots(view).flatMap(::nodes).firstOrNull { text(it) == label } }
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!()
        waitFor("") { Unit }
    }
}
