package app.obrilix.android.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.obrilix.android.R
import app.obrilix.android.base.BaseActivity
import app.obrilix.android.databinding.ActivityHomeBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.defaultData.BottomMenuItems
import app.obrilix.android.network.models.defaultData.CustomProMenus
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.network.models.notifications.NotificationHandler
import app.obrilix.android.network.models.settings.SettingsData
import app.observers.ExtendedFabList
import app.observers.ExtendedFabPage
import app.observers.HomeActivityCallback
import app.observers.HomeActivityNetworkTask
import app.observers.NotificationClickHandler
import app.premium.PremiumAccessHelper
import app.theme.ShopUtils
import app.ui.CartFragment
import app.ui.CategoryListFragment
import app.ui.CustomPostListFragment
import app.ui.CustomWebFragment
import app.ui.HomeFragment
import app.ui.PageListFragment
import ui.PageListFragment2
import app.ui.PostComposeListFragment
import app.ui.PostDetailFragment
import app.ui.ProductCategoryFragment
import app.ui.ProductDetailsFragment
import app.ui.ProductListComposeFragment
import app.ui.ProfileFragmentCompose
import app.ui.SearchFragment
import app.ui.SettingsFragment
import app.ui.SideMenuFragment
import app.ui.StartupFragment
import app.ui.WishListFragment
import fragments.MyOrdersFragment
import ui.BookmarkFragment
import ui.PageDetailFragment

import com.obvomex.baselibrary.bottomsheet.BottomSheetCommonFragment
import com.obvomex.baselibrary.bottomsheet.BottomSheetModel
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.utils.NetworkViewModel
import com.onesignal.OneSignal

/**
 * The shell of every shop screen: one fragment stack per bottom-bar tab in homeContainer, the
 * bottom bar built from theme.app_settings.app_bottom_menu, the side menu, the floating icons and
 * the routing of menu items and notifications to their screens.
 */
class HomeActivity : BaseActivity() {

    lateinit var mBinding: ActivityHomeBinding

    val binding: ActivityHomeBinding?
        get() = if (::mBinding.isInitialized) mBinding else null

    lateinit var defaultData: DefaultData

    var settingsData: SettingsData? = null

    /** The tab selected at start; null selects the first one. */
    var defaultPosition: Int? = null

    /** Tab position to its bottom-menu item. */
    val bottomMenuItemsById = LinkedHashMap<Int, BottomMenuItems>()

    /** Items past the bar's capacity, opened from the last tab. */
    val extraMenuItems = ArrayList<BottomMenuItems>()

    var currentTabId: Int = DEFAULT_TAB

    /** The StartupFragment shown while the network is gone; it sets itself here. */
    lateinit var contentStore: StartupFragment

    val networkListener: StartupFragment
        get() = contentStore

    val networkViewModel: NetworkViewModel by viewModels()

    val chatViewModel: Lazy<ChatViewModel> = lazy { ViewModelProvider(this)[ChatViewModel::class.java] }

    private var sideMenu: SideMenuFragment? = null
    private var notificationClickHandler: NotificationClickHandler? = null
    private var isNetworkConnected = true

    /** Set when a chat setting changes, so the tab screens are set up again. */
    class ChatViewModel : ViewModel() {
        val reloadRequired = MutableLiveData<Boolean>()
    }

    companion object {
        const val DEFAULT_TAB = 0

        /** Opens a premium module once PremiumAccessHelper grants it. */
        fun launchModule(home: HomeActivity, module: String, onGranted: () -> Unit) {
            val fragment = home.mBinding.homeContainer.getCurrentFragment(home.currentTabId) ?: return
            PremiumAccessHelper.checkAccess(fragment, module, home.defaultData, onGranted = onGranted)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        defaultData = ApiData.getInstance().getDefaultData(this)
        settingsData = ApiData.getInstance().getSettingsData(this)
        // Opened before the store's defaults were ever loaded (offline mode starts home at once):
        // the startup screen loads them here, then starts home again. A recreated activity keeps
        // the one it restored.
        if (defaultData.theme == null) {
            if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.home_container, StartupFragment()).commit()
            return
        }
        initViews()
        initObservers()
        // A notification tapped while the app was closed is opened once the tabs exist.
        if (ShopUtils.hasPendingUpdate) {
            ShopUtils.hasPendingUpdate = false
            ShopUtils.notificationHandler?.let { handleNotification(it) }
        }
    }

    override fun initViews() {
        mBinding.homeContainer.init(supportFragmentManager)
        val bottomMenu = defaultData.theme?.app_settings?.app_bottom_menu
        val items = bottomMenu?.bottom_menu_items.orEmpty()
            .filter { it.status == 1 }
            .sortedBy { it.item_position }
        items.take(5).forEachIndexed { index, item -> bottomMenuItemsById[index] = item }
        extraMenuItems.addAll(items.drop(5))
        defaultPosition = items.indexOfFirst { it.is_default == 1 }.takeIf { it >= 0 }
        mBinding.bottomBar.setItems(bottomMenuItemsById.values.map { it.item_title.ifEmpty { it.item_name.orEmpty() } })
        mBinding.bottomBar.setOnItemSelectedListener { selectTab(it) }
        if (bottomMenuItemsById.isEmpty()) {
            // Without a bottom menu the dashboard is the one tab.
            mBinding.homeContainer.setRootFragment(0, withTabArgs(HomeFragment()))
        } else {
            bottomMenuItemsById.forEach { (position, item) ->
                mBinding.homeContainer.setRootFragment(position, withTabArgs(createScreen(item) ?: HomeFragment()))
            }
        }
        selectTab(defaultPosition ?: DEFAULT_TAB)
        updateBottomBarVisibility()
        updateCartBadge()
        updateFloatingIconVisibility(mBinding.imgAllApps)
        mBinding.imgAllApps.setOnClickListener { showAllApps() }
        mBinding.imgChat.setOnClickListener { launchModule(this, "chat") { addFragment(app.ui.CustomChatFragment(), true) } }
        updateChatFloatVisibility(View.GONE)
        notificationClickHandler = NotificationClickHandler(this).also { OneSignal.Notifications.addClickListener(it) }
    }

    override fun initObservers() {
        chatViewModel.value.reloadRequired.observe(this) { HomeActivityCallback(this, 5).invoke(it) }
    }

    override fun onDestroy() {
        notificationClickHandler?.let { OneSignal.Notifications.removeClickListener(it) }
        notificationClickHandler = null
        super.onDestroy()
    }

    override fun onNetworkStatusChanged(isConnected: Boolean) {
        // The callback comes off the main thread; the network task runs on it.
        if (isConnected != isNetworkConnected) {
            runOnUiThread { HomeActivityNetworkTask(this, if (isConnected) 0 else 1).run() }
        }
    }

    private fun withTabArgs(fragment: Fragment): Fragment {
        fragment.arguments = (fragment.arguments ?: Bundle()).apply { putBoolean("fromBottom", true) }
        return fragment
    }

    // ---------- fragment stack ----------
    fun addFragment(fragment: Fragment?, addToStack: Boolean) {
        if (fragment == null) return
        // Home hosting the startup screen has no tabs yet: the start's next screen (consent, store
        // picker, login) takes the startup screen's place.
        if (defaultData.theme == null) {
            supportFragmentManager.beginTransaction().replace(R.id.home_container, fragment).commit()
            return
        }
        prepareNavigation()
        mBinding.homeContainer.addSubFragment(currentTabId, fragment, addToStack)
        updateBottomBarVisibility()
    }

    fun openFragment(fragment: Fragment?, addToStack: Boolean) = addFragment(fragment, addToStack)

    fun removeFragment(fragment: Fragment) {
        if (fragment === sideMenu) sideMenu = null
        mBinding.homeContainer.removeSubFragment(currentTabId, fragment)
        updateBottomBarVisibility()
    }

    fun clearBackStack() {
        mBinding.homeContainer.removeAllSubViewFragment(currentTabId)
        updateBottomBarVisibility()
    }

    fun selectTab(index: Int) {
        currentTabId = index
        mBinding.homeContainer.selectTab(index)
        mBinding.bottomBar.setSelectedItem(index)
        updateBottomBarVisibility()
    }

    fun resetTabs() {
        bottomMenuItemsById.keys.forEach { mBinding.homeContainer.removeAllSubViewFragment(it) }
        selectTab(defaultPosition ?: DEFAULT_TAB)
    }

    fun refreshBottomNavigation() {
        mBinding.bottomBar.setSelectedItem(currentTabId)
        updateCartBadge()
    }

    /** Called right before a screen is pushed or popped: the side menu closes. */
    fun prepareNavigation() {
        sideMenu?.let { menu ->
            sideMenu = null
            mBinding.homeContainer.removeSubFragment(currentTabId, menu)
        }
    }

    fun prepareForNavigation() = prepareNavigation()

    fun prepareBackNavigation() = prepareNavigation()

    fun p0() = prepareNavigation()

    // ---------- bottom bar ----------
    /** The bar shows only while the current tab shows its root screen. */
    fun updateBottomBarVisibility() {
        val atRoot = mBinding.homeContainer.getSubFragmentCount(currentTabId) <= 1
        setBottomBarVisibility(if (atRoot && bottomMenuItemsById.size > 1) View.VISIBLE else View.GONE)
    }

    fun showBottomBar() = setBottomBarVisibility(View.VISIBLE)

    fun showBottomNav() = showBottomBar()

    fun hideBottomBar() = setBottomBarVisibility(View.GONE)

    fun setBottomBarVisibility(visibility: Int) {
        mBinding.bottomBar.visibility = visibility
    }

    fun resetBottomBar() = updateBottomBarVisibility()

    fun onChildFragmentResumed() = hideBottomBar()

    fun onChildFragmentStopped() = updateBottomBarVisibility()

    /** Puts the number of cart lines on the cart tab. */
    fun updateCartBadge() {
        val cartTab = bottomMenuItemsById.entries.firstOrNull { it.value.item_type == "cart" }?.key ?: return
        mBinding.bottomBar.setBadge(cartTab, ApiData.getInstance().getCartProducts(this).size)
    }

    // ---------- toolbar and status bar ----------
    fun showToolbar(animate: Boolean = true) {
        updateStatusBarStyle()
    }

    fun hideToolbar() {
        setStatusBarStyle(true)
    }

    fun resetToolbar() = updateStatusBarStyle()

    fun updateStatusBarStyle() {
        setStatusBarStyle(!app.theme.ThemeColors.isDarkMode())
    }

    fun setStatusBarStyle(light: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
    }

    fun showToast(message: String?, type: String = "error") {
        Toast.makeText(this, message.orEmpty(), Toast.LENGTH_SHORT).show()
    }

    // ---------- side menu ----------
    val isMenuEnabled: Boolean
        get() = defaultData.theme?.app_settings?.menu?.enable_menu == 1

    fun hasSideMenu() = isMenuEnabled

    val on_side_menu: Boolean
        get() = isMenuEnabled

    fun toggleMenu() {
        val menu = sideMenu
        if (menu != null) {
            removeFragment(menu)
        } else if (isMenuEnabled) {
            val fragment = SideMenuFragment()
            mBinding.homeContainer.addSubFragment(currentTabId, fragment, true)
            sideMenu = fragment
            hideBottomBar()
        }
    }

    fun refreshMenu() {
        updateBottomBarVisibility()
        updateCartBadge()
    }

    fun onTitleBarLeftClick(leftButton: AMSTitleBar.LeftButtonType, fragment: Fragment) {
        when (leftButton) {
            AMSTitleBar.LeftButtonType.MENU -> toggleMenu()
            AMSTitleBar.LeftButtonType.BACK -> removeFragment(fragment)
            else -> {}
        }
    }

    fun isHomeItemType(type: String) = type == "home" || type == "dashboard"

    fun isCustomPageType(type: String) = type == "pages" || type == "custom_pages"

    fun getFragmentUrl(menu: CustomProMenus): String? =
        menu.web_view_url.takeIf { menu.item_type == "web_view" || menu.item_type == "custom_link" || menu.item_type == "link" }

    fun hasSideMenuContent(menu: CustomProMenus) = !menu.children.isNullOrEmpty()

    fun isCustomProItem(menu: CustomProMenus) = menu.isCustomProMenu && menu.individual_selected_item_id.isNotEmpty()

    /** The home tab first: the other side-menu destinations open on top of it. */
    fun openHomeScreen(item: Any?, fromIap: Boolean, extra: Any?, onDone: () -> Unit) {
        prepareNavigation()
        selectTab(DEFAULT_TAB)
        clearBackStack()
        onDone()
    }

    fun showCustomPage(type: String, item: Any?, fromIap: Boolean, extra: Any?, onDone: () -> Unit) = onDone()

    /** The premium check of a side-menu web page (module web_view, by its URL); onDone opens it. */
    fun showWebViewFragment(url: String, item: Any?, fromIap: Boolean, extra: Any?, onDone: () -> Unit) {
        val current = mBinding.homeContainer.getCurrentFragment(currentTabId) ?: return onDone()
        PremiumAccessHelper.checkAccess(current, "web_view", defaultData, url, onGranted = onDone)
    }

    /** The premium check of a side-menu item that names one product, post, page or category. */
    fun openDynamicOptions(menu: CustomProMenus, item: Any?, fromIap: Boolean, extra: Any?, onDone: () -> Unit) {
        val current = mBinding.homeContainer.getCurrentFragment(currentTabId) ?: return onDone()
        val options = hashMapOf("slug" to menu.slug, "rest_base" to menu.rest_base, "post_type" to menu.post_type,
            "item_type" to menu.item_type, "item_id" to menu.individual_selected_item_id.toLongOrNull())
        PremiumAccessHelper.checkAccess(current, "dynamic_options", defaultData, options, onGranted = onDone)
    }

    /** The premium check of a side-menu item with sub-items (module side_menu). */
    fun openSideMenu(menu: CustomProMenus, item: Any?, fromIap: Boolean, extra: Any?, onDone: () -> Unit) {
        val current = mBinding.homeContainer.getCurrentFragment(currentTabId) ?: return onDone()
        PremiumAccessHelper.checkAccess(current, "side_menu", defaultData, menu, onGranted = onDone)
    }

    /** A side-menu module behind the premium check (HomeActivityProMenuAction). */
    fun openSideMenu(menu: CustomProMenus, fromIap: Boolean) = openMenuItem(menu, fromIap)

    /** Opens the screen of a side-menu item; ignoreFlags skips the premium check already done. */
    fun openMenuItem(menu: CustomProMenus, ignoreFlags: Boolean) {
        val open: () -> Unit = {
            if (menu.open_in_external_browser == true && menu.web_view_url.isNotEmpty()) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(menu.web_view_url)))
            } else {
                // An item of the store's WordPress menu names its kind in object (product_cat, category, page, post, custom).
                val type = if (menu.item_type in listOf("taxonomy", "post_type", "custom"))
                    mapOf("product_cat" to "product_category", "category" to "post_category", "custom" to "link")[menu.`object`] ?: menu.`object` else menu.item_type
                createScreen(type, menu.web_view_url, menu.individual_selected_item_id.ifEmpty { menu.objectId }, menu.item_title.ifEmpty { menu.item_name.orEmpty() },
                    menu.rest_base, menu.slug.orEmpty(), menu.post_type.orEmpty())?.let { addFragment(it, true) }
            }
        }
        val current = mBinding.homeContainer.getCurrentFragment(currentTabId)
        if (ignoreFlags || current == null) open() else PremiumAccessHelper.checkAccess(current, "side_menu", defaultData, menu, onGranted = open)
    }

    // ---------- screens of menu items ----------
    private fun createScreen(item: BottomMenuItems): Fragment? =
        createScreen(item.item_type, item.web_view_url, item.item_id.ifEmpty { item.invidual_selected_item_id },
            item.item_title.ifEmpty { item.item_name.orEmpty() }, item.rest_base, item.slug, item.post_type.orEmpty())

    /** The screen of a menu item type; null for a type with no screen. */
    private fun createScreen(type: String, url: String, id: String, title: String, restBase: String, slug: String, postType: String): Fragment? {
        val args = Bundle()
        val fragment: Fragment = when (type) {
            "home", "dashboard" -> HomeFragment()
            "cart" -> CartFragment()
            "my_account", "account", "profile" -> ProfileFragmentCompose()
            "wishlist" -> WishListFragment()
            "bookmark", "bookmarks" -> BookmarkFragment()
            "orders" -> MyOrdersFragment()
            "settings" -> SettingsFragment()
            "search" -> SearchFragment()
            "chat" -> app.ui.CustomChatFragment()
            "categories", "product_categories" -> ProductCategoryFragment().also {
                args.putString("category_url", defaultData.api_version_info?.api_ams_wc_get_all_categories?.apiUrl + "?category=")
                args.putString("category_title", title)
            }
            "products" -> ProductListComposeFragment()
            // The blog's categories, as the dashboard's blog categories row opens them (their taps open posts).
            "blogs", "post_categories" -> CategoryListFragment().also {
                args.putString("postTitle", title); HomeFragment.putIapArguments(args, "category", "categories", "posts", "taxonomy")
            }
            "pages", "custom_pages" -> PageListFragment2()
            "custom_post" -> CustomPostListFragment().also {
                args.putString("rest_base", restBase); args.putString("post_type", postType); args.putString("slug", slug)
                // The list's own URL and title, as the other callers of the post type list give them.
                args.putString("url", defaultData.api_version_info?.api_ams_wc_get_custom_posts?.apiUrl + "/" + restBase.ifEmpty { postType }); args.putString("postTitle", title)
            }
            // The list's title, product and filter URLs, as the category screens give them.
            "category", "product_category" -> ProductListComposeFragment().also {
                args.putString("productListTitle", title)
                args.putString("product_url", defaultData.api_version_info?.api_ams_wc_get_search_products?.apiUrl + "?category=" + id + "&category_title=" + title)
                args.putString("filter_url", defaultData.api_version_info?.api_ams_wc_get_product_attributes_and_terms?.apiUrl + "?category=" + id)
            }
            "post_category", "blog_category" -> PostComposeListFragment().also { args.putString("categories", id); args.putString("category_title", title) }
            "product" -> ProductDetailsFragment().also { args.putLong("product_id", id.toLongOrNull() ?: 0L) }
            "post" -> PostDetailFragment().also { args.putString("postId", id); args.putString("postTitle", title); args.putBoolean("fromPost", true) }
            "page" -> PageDetailFragment().also { args.putString("pageId", id); args.putString("pageTitle", title) }
            "web_view", "custom_link", "link" -> if (url.isEmpty()) return null else CustomWebFragment().also { args.putString("url", url) }
            else -> return null
        }
        fragment.arguments = args
        return fragment
    }

    fun getMenuLink(item: BottomMenuItems): String? = item.web_view_url.takeIf { it.isNotEmpty() }

    fun isStaticItemType(type: String) = type in listOf("home", "dashboard", "cart", "my_account", "account", "profile", "wishlist", "bookmark", "bookmarks", "orders", "settings", "search", "chat")

    fun isBuiltInItemType(type: String) = type in listOf("categories", "product_categories", "products", "blogs", "post_categories", "pages", "custom_pages", "custom_post")

    fun isListMenu(item: BottomMenuItems) = item.item_type in listOf("category", "product_category", "post_category", "blog_category")

    fun isDetailMenu(item: BottomMenuItems) = item.item_type in listOf("product", "post", "page")

    /** The tab's root screen when it is a page or post list (those carry an extended action button). */
    fun getExtendedFab(position: Int): Any? = when (val root = mBinding.homeContainer.getRootFragment(position)) {
        is PageListFragment -> ExtendedFabPage(root)
        is CustomPostListFragment -> ExtendedFabList(root)
        else -> null
    }

    /** Sets a tab's screen up again after a chat setting changed: the chat float follows it. */
    fun setupStaticScreen(fragment: Fragment?, isMyAccount: Boolean, click: Any?, noop: () -> Unit) {
        updateChatFloatVisibility(if (isMyAccount) View.GONE else View.VISIBLE)
        (click as? View.OnClickListener)?.let { mBinding.imgChat.setOnClickListener(it) }
        noop()
    }

    fun setupBuiltInScreen(type: String, fragment: Fragment?, isMyAccount: Boolean, click: Any?, noop: () -> Unit) =
        setupStaticScreen(fragment, isMyAccount, click, noop)

    fun setupLinkScreen(link: String, fragment: Fragment?, isMyAccount: Boolean, click: Any?, noop: () -> Unit) =
        setupStaticScreen(fragment, isMyAccount, click, noop)

    fun setupListScreen(item: BottomMenuItems, fragment: Fragment?, isMyAccount: Boolean, click: Any?, noop: () -> Unit) =
        setupStaticScreen(fragment, isMyAccount, click, noop)

    fun setupDetailScreen(item: BottomMenuItems, fragment: Fragment?, isMyAccount: Boolean, click: Any?, noop: () -> Unit) =
        setupStaticScreen(fragment, isMyAccount, click, noop)

    fun openExtraMenu(item: BottomMenuItems, index: Int) {
        createScreen(item)?.let { addFragment(it, true) }
    }

    // ---------- network ----------
    fun setNetworkConnected(connected: Boolean) {
        isNetworkConnected = connected
        networkViewModel.refreshStatus(connected)
    }

    fun onConnectionLost() {
        hideBottomBar()
    }

    fun refreshOfflineData() {
        mBinding.homeContainer.getCurrentFragment(currentTabId)?.let { (it as? BookmarkFragment)?.onRefreshButtonClick() }
    }

    // ---------- floats, cart, purchases, web views ----------
    fun updateChatFloatVisibility(visibility: Int) {
        val chat = defaultData.theme?.subscription_add_ons?.customer_support_modules
        mBinding.imgChat.visibility = if (chat == null) View.GONE else visibility
    }

    fun showAllApps() {
        startActivity(Intent(this, AuthActivity::class.java))
    }

    fun openCart(defaultData: DefaultData, settingsData: SettingsData?) {
        val cartUrl = settingsData?.firstOrNull { it.id == "ams_wc_cart_url" }?.value?.toString()
        if (defaultData.theme?.app_settings?.product_settings?.enable_web_view_interface_bool == 1 && !cartUrl.isNullOrEmpty()) {
            addFragment(CustomWebFragment().apply { arguments = Bundle().apply { putString("url", cartUrl) } }, true)
        } else {
            addFragment(CartFragment(), true)
        }
    }

    /** After a login: purchases are checked again against the new account. */
    fun updateIAP() {
        ApiData.getInstance().getDefaultData(this).let { defaultData = it }
    }

    fun handleData(data: Any?) {
        (data as? NotificationHandler)?.let { handleNotification(it) }
    }

    fun refreshHome() = refreshBottomNavigation()

    fun restoreHome() = updateBottomBarVisibility()

    fun syncPreferences() {
        defaultData = ApiData.getInstance().getDefaultData(this)
        settingsData = ApiData.getInstance().getSettingsData(this)
    }

    /** After a logout: the store's session cookies go and the web views load their pages again without them; the tabs stay. */
    fun refreshWebViews() {
        android.webkit.CookieManager.getInstance().removeAllCookies(null)
        fun reload(v: View) {
            if (v is android.webkit.WebView) v.reload()
            else if (v is android.view.ViewGroup) (0 until v.childCount).forEach { reload(v.getChildAt(it)) }
        }
        reload(mBinding.homeContainer)
    }

    fun confirmExit() {
        val sheet = BottomSheetCommonFragment()
        val model = BottomSheetModel()
        model.dialogTitle = getString(R.string.exit)
        model.dialogDescription = getString(R.string.exit_msg)
        model.positiveButtonText = getString(R.string.exit_okay)
        model.negativeButtonText = getString(R.string.cancel)
        sheet.setConfig(model)
        sheet.setListener { HomeActivityCallback(this, 1).invoke(true) }
        sheet.show(supportFragmentManager, "exit")
    }

    /** Opens what a push notification points at: a product, post, page, category or web page. */
    fun handleNotification(notification: NotificationHandler) {
        val fragment = if (notification.open_in_external_browser == "1" && !notification.web_view_url.isNullOrEmpty()) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(notification.web_view_url)))
            return
        } else {
            createScreen(notification.item_type.orEmpty(), notification.web_view_url.orEmpty(), notification.item_id.orEmpty(),
                notification.item_title.orEmpty(), notification.rest_base.orEmpty(), notification.slug.orEmpty(), notification.post_type.orEmpty())
        }
        fragment?.let { addFragment(it, true) }
    }
}
