/*
 * Builds the side menu for the home screen from the app's default data and routes taps on its
 * entries. onViewCreated loads the default data, sets legacyMenu from the theme, and shows either
 * the classic view or the slider view. It fills that view from custom-pro lists in the theme or
 * from a menu fetched through the view model. Every custom-pro entry is stored in menusByKey while
 * it is built, so onItemClicked can find the full record for a tapped item. handleItemClick then
 * starts an email, share or dial intent, or passes the record to HomeActivity.
 */
package app.ui

import app.viewmodels.flagFetchLoader
import app.obrilix.android.dao.SwitchLambda
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.customMenu.CustomMenu
import app.viewmodels.cartFetchLoader
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ShareCompat
import androidx.viewbinding.ViewBinding
import base.BaseFragment
import app.obrilix.android.databinding.FragmentMenuBinding
import app.obrilix.android.network.API
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.models.customMenu.CustomMenuItem
import app.obrilix.android.network.models.defaultData.CustomProMenus
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.network.models.defaultData.Menu
import app.obrilix.android.ui.activities.AuthActivity
import app.obrilix.android.ui.activities.HomeActivity
import app.premium.PremiumAccessHelper
import app.theme.ShopUtils
import app.theme.ThemeColors
import app.theme.isOne
import app.viewmodels.ListViewModel
import api.requests.MenuRepository
import com.obvomex.baselibrary.model.AMSSideMenuItem
import com.obvomex.baselibrary.sidemenu.AMSComposeSideMenuValue
import com.obvomex.baselibrary.sidemenu.AMSNewSliderMenu
import com.obvomex.baselibrary.sidemenu.AMSSideMenuListener
import com.obvomex.baselibrary.sidemenu.AMSSideMenuView
import com.obvomex.baselibrary.sidemenu.AMSSocialValue
import com.obvomex.baselibrary.sidemenu.AMSSubSideMenuView
import io.sentry.android.core.SentryLogcatAdapter

/**
 * Acts as the listener for the classic menu, the slider menu and the sub-menu view, so every
 * button and item callback from those views comes back to this one fragment.
 */
class SideMenuFragment :
    BaseFragment<ListViewModel, app.obrilix.android.databinding.FragmentMenuBinding, MenuRepository>(),
    AMSSideMenuListener {
    /**
     * Bound from the binding in onViewCreated and later used with !!, so callbacks that reach it
     * must come after that setup.
     */
    var sideMenu: AMSSideMenuView? = null
    /**
     * Same lifetime as sideMenu; applyMenuSettings and setupSecondaryMenu both write to it with
     * !!.
     */
    var newSideMenu: AMSNewSliderMenu? = null
    /**
     * Set in onViewCreated and again in openSubMenu.
     */
    private var subSideMenu: AMSSubSideMenuView? = null
    /**
     * Assigned at the start of onViewCreated; every click handler reads it, so none may run before
     * the view is created.
     */
    private lateinit var defaultData: DefaultData
    /**
     * Gathers settings, primary list, secondary list and social links for the slider menu. It must
     * be created before applyMenuSettings or setupSecondaryMenu runs, because both read it.
     */
    lateinit var amsComposeMenuValue: AMSComposeSideMenuValue

    // Classic side menu when the theme has no primary menu status, otherwise the new slider menu
    private var legacyMenu: Boolean = true
    /**
     * Key is name, type and web view URL joined with underscores; a later entry with the same
     * three values replaces the earlier one.
     */
    private val menusByKey = HashMap<String, CustomProMenus>()

    companion object {
        // Converts a fetched menu tree recursively, so each child list gets its own numbering that
        // starts at 0. For example, three top-level children get positions "0", "1" and "2", and
        // each child's own children again start from "0". All converted items get status 1 and are
        // marked as not custom-pro. They are never put in menusByKey, so a tap on them falls back
        // to the record built in onItemClicked.
        fun toSideMenuItems(children: List<CustomMenuItem>): java.util.ArrayList<AMSSideMenuItem> {
            val out = java.util.ArrayList<AMSSideMenuItem>()
            var pos = 0
            for (child in children) {
                val item = AMSSideMenuItem()
                item.setItemName(child.title)
                item.setItemPosition(pos++.toString())
                item.setItemStatus(1)
                item.setItemType(child.type)
                item.setItemUrl(child.url)
                item.setSideMenuSubItemList(toSideMenuItems(child.children))
                item.setItemObject(child.`object`)
                item.setItemObjectId(child.object_id)
                item.setCustomPro(false)
                out.add(item)
            }
            return out
        }

        // True only for the exact text "black"; a null or any other colour gives false.
        private fun isBlackIcon(menuItem: CustomProMenus): Boolean {
            try {
                return menuItem.item_icon_flaticon_color != null && menuItem.item_icon_flaticon_color == "black"
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        // Returns true only when the list is non-empty and every entry is "black". For example,
        // three entries with two black ones give false, and an empty list also gives false.
        private fun allItemsBlack(list: List<CustomProMenus>): Boolean {
            try {
                if (list.isEmpty()) return false
                val blackItems = list.filter { it.item_icon_flaticon_color == "black" }
                return blackItems.size == list.size
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }

        // Picks a ShopUtils prefix by item_icon_type ("bold", "light", "regular" or anything else)
        // and appends item_icon to it.
        private fun getIconUrl(menu: CustomProMenus): String {
            return when (menu.item_icon_type) {
                "bold" -> "${ShopUtils.currencySymbol}${menu.item_icon}"
                "light" -> "${ShopUtils.siteUrl}${menu.item_icon}"
                "regular" -> "${ShopUtils.languageCode}${menu.item_icon}"
                else -> "${ShopUtils.currentLanguage}${menu.item_icon}"
            }
        }
    }

    // Stored under the same key that onItemClicked builds from the clicked item
    private fun cacheMenu(menu: CustomProMenus) {
        // Null parts appear as "null" in the template. The string concatenation in onItemClicked
        // does the same, so a record with a null URL is still found on tap.
        val key = "${menu.item_name}_${menu.item_type}_${menu.web_view_url}"
        menusByKey[key] = menu
    }

    override fun getViewModelClass(): Class<ListViewModel> {
        return ListViewModel::class.java
    }

    override fun getApplication2(): Application {
        return requireActivity().application
    }

    /**
     * attachToParent is false, so the fragment system adds the view itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentMenuBinding.inflate(inflater, container, false)
    }

    /**
     * Each call builds a new ApiInterface service from remoteDataSource and wraps it with the
     * shared database and networkManager.
     */
    override fun getRepository(): MenuRepository {
        val service = remoteDataSource.buildApi(
            ApiInterface::class.java
        )
        return MenuRepository(service, database, networkManager)
    }

    override fun onArrowClicked(position: AMSSideMenuItem) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Everything below runs inside this try. Any exception, such as a !! on a missing value,
        // stops the rest of the setup and is only printed.
        try {
            defaultData = ApiData.instance.getDefaultData(requireContext())

            sideMenu = binding.amsSideMenu
            newSideMenu = binding.amsNewSideMenu
            subSideMenu = binding.amsSideSubMenu

            val menu = defaultData.theme?.app_settings?.menu
            // legacyMenu must be set before applyMenuSettings is called, because that method does
            // nothing when the classic menu is in use.
            legacyMenu = menu?.primary_menu_status == null
            if (legacyMenu) {
                binding.amsSideMenu.visibility = View.VISIBLE
                binding.amsNewSideMenu.visibility = View.GONE
            } else {
                binding.amsSideMenu.visibility = View.GONE
                binding.amsNewSideMenu.visibility = View.VISIBLE
            }

            val loginDisabled =
                defaultData.theme?.app_settings?.general_settings?.disable_login_signup_module?.let { it == 1 }
            // loginDisabled is null when any link in the settings chain is missing; that counts as
            // login not disabled.
            val showProfile = loginDisabled != true && defaultData.store_authorization != 0

            sideMenu!!.setAMSSideMenuListener(this)
            sideMenu!!.setVersion("Version ${API.APP_CODE_VERSION}")
            sideMenu!!.enableAllApps(API.IS_DEMO)
            // Only the classic menu can show the profile button; the slider menu always gets false
            // here, and applyMenuSettings sets it to false again.
            sideMenu!!.enableProfile(showProfile)

            newSideMenu!!.setAMSSideMenuListener(this)
            newSideMenu!!.setVersion("Version ${API.APP_CODE_VERSION}")
            newSideMenu!!.enableAllApps(API.IS_DEMO)
            newSideMenu!!.enableProfile(false)

            arguments?.let {
                try {
                    // When the fragment is opened with fromBottom set to true, both views hide
                    // their close button.
                    if (it.containsKey("fromBottom") && it.getBoolean("fromBottom")) {
                        sideMenu!!.enableClose(false)
                        newSideMenu!!.enableClose(false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Falls back to the theme header name when app_name is empty; the !! there throws if
            // that name is also missing.
            if (defaultData.app_name.isNotEmpty()) {
                sideMenu?.setTitleName(defaultData.app_name)
                newSideMenu?.setTitleName(defaultData.app_name)
            } else {
                sideMenu?.setTitleName(defaultData.theme?.base_style?.header_app_name!!.toString())
                newSideMenu?.setTitleName(defaultData.theme?.base_style?.header_app_name!!.toString())
            }
            amsComposeMenuValue = AMSComposeSideMenuValue()
            // Runs before any list is built, so the slider menu is first created with settings and
            // social links only; the lists are added later by setLists.
            applyMenuSettings()
            val menuItems = ArrayList<AMSSideMenuItem>()
            if (legacyMenu) {
                // Both spellings of the custom-pro type are accepted.
                if (menu?.menu_type == "custompro" || menu?.menu_type == "custom_pro") {
                    val menusFromResponse = menu?.custom_pro_menus
                    if (!menusFromResponse.isNullOrEmpty()) {
                        // index counts every entry in the source list, including disabled ones, so
                        // the check on it below depends on source order, not on the number of
                        // items shown.
                        var index = 0
                        for (menuCustom in menusFromResponse) {
                            if (menuCustom.status == 1) {
                                // Cached before the item is built, so a tap can find this record
                                // again through the same key.
                                cacheMenu(menuCustom)
                                val itemCustom = AMSSideMenuItem()
                                itemCustom.setItemImageUrl(getIconUrl(menuCustom))
                                itemCustom.setItemName(menuCustom.item_name)
                                itemCustom.setItemPosition(menuCustom.item_position.toString())
                                itemCustom.setItemStatus(menuCustom.status)
                                itemCustom.setItemType(menuCustom.item_type)
                                itemCustom.setItemUrl(menuCustom.web_view_url)
                                itemCustom.setIndividual_id(menuCustom.individual_selected_item_id)
                                itemCustom.setSlug(menuCustom.slug)
                                itemCustom.setRestBase(menuCustom.rest_base)
                                itemCustom.setItemTitle(menuCustom.item_title)
                                itemCustom.setPostType(menuCustom.post_type)
                                itemCustom.setItemObject(menuCustom.`object`)
                                itemCustom.setItemValue(menuCustom.value)
                                itemCustom.setCustomPro(true)
                                // The entry at source index 1 is the only one not given tree "0".
                                // If that entry is disabled, every shown item gets tree "0".
                                if (index != 1) itemCustom.setTree("0".toString())
                                itemCustom.setFlatIcon(isBlackIcon(menuCustom))
                                menuItems.add(itemCustom)
                            }
                            index++
                        }
                        sideMenu!!.createMenuItems(menuItems)
                        // Contacts are added only on this custom-pro path and, per the comment
                        // below, when the fetched menu arrives; they are skipped when no menus are
                        // enabled in the list.
                        setupCustomerContacts()
                    }
                } else {
                    //Static Menu
                    binding.progressBar.visibility = View.VISIBLE
                    // Throws when the version info or its menu endpoint is missing, which ends the
                    // setup through the outer catch.
                    var fragmentUrl = defaultData.api_version_info!!.api_ams_wc_get_menu!!.apiUrl
                    var menuFromApi = menu?.default_menus?.toString()!!
                    // Strips the list brackets so the ids go out as plain text. For example, a
                    // list printed as [3, 7] is sent as "3, 7".
                    menuFromApi = menuFromApi.replace("[", "").replace("]", "")
                    viewModel.flagFetchLoader(fragmentUrl!!, menuFromApi)
                    try {
                        // Each emission appends to the same menuItems list that was captured when
                        // setup ran. A second emission would add the items again after the earlier
                        // ones.
                        // The legacy menu arrives as the store's WordPress menu; SwitchLambda case 20 appends it
                        // to menuItems, fills the side menu and adds the customer contact entries.
                        viewModel.items.observe(viewLifecycleOwner) { menuResponse ->
                            SwitchLambda(20, this, menuItems).invoke(menuResponse)
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                // Slider menu path. Both custom-pro branches return early, so the default_menus
                // fetch below is reached only for other menu types.
                if (menu?.menu_type == "custompro" || menu?.menu_type == "custom_pro") {
                    val primaryMenu = menu?.primary_menu
                    val primaryStatus = menu?.primary_menu_status
                    if (primaryStatus == 1 && !primaryMenu.isNullOrEmpty()) {
                        // Worked out once for the whole primary list and passed to every top-level
                        // item and to buildSubItems as the starting value.
                        val flatIcon = allItemsBlack(primaryMenu)
                        var index = 0
                        for (menuCustom in primaryMenu) {
                            if (menuCustom.status == 1) {
                                // Sets the flag on the shared theme object itself, not on a copy
                                // made here.
                                menuCustom.isCustomProMenu = true
                                cacheMenu(menuCustom)
                                val itemCustom = AMSSideMenuItem()
                                itemCustom.setItemImageUrl(getIconUrl(menuCustom))
                                itemCustom.setItemName(menuCustom.item_name)
                                itemCustom.setItemPosition(menuCustom.item_position.toString())
                                itemCustom.setItemStatus(menuCustom.status)
                                itemCustom.setItemType(menuCustom.item_type)
                                itemCustom.setItemUrl(menuCustom.web_view_url)
                                itemCustom.setIndividual_id(menuCustom.individual_selected_item_id)
                                itemCustom.setSlug(menuCustom.slug)
                                itemCustom.setRestBase(menuCustom.rest_base)
                                itemCustom.setItemTitle(menuCustom.item_title)
                                itemCustom.setPostType(menuCustom.post_type)
                                itemCustom.setItemObject(menuCustom.`object`)
                                itemCustom.setBlackIcon(isBlackIcon(menuCustom))
                                itemCustom.setItemValue(menuCustom.value)
                                itemCustom.setCustomPro(true)
                                // Builds all enabled descendants recursively and caches each one,
                                // so taps on nested entries also find their full record.
                                itemCustom.setSideMenuSubItemList(buildSubItems(menuCustom.children ?: emptyList(), flatIcon))
                                if (index != 1) itemCustom.setTree("0")
                                itemCustom.setFlatIcon(flatIcon)
                                menuItems.add(itemCustom)
                            }
                            index++
                        }
                        // The secondary list is added in setupSecondaryMenu, which also calls
                        // setLists to hand both lists to the slider view.
                        amsComposeMenuValue.setPrimaryList(menuItems)
                        setupSecondaryMenu(menu!!)
                        return
                    } else {
                        // Primary status is not 1 or the primary list is empty, so only a
                        // secondary list is shown; the primary list stays as the compose value
                        // holds it.
                        setupSecondaryMenu(menu!!)
                        return
                    }
                }

                val defaultStatus = menu?.primary_menu_status
                // Here the menu type is not custom-pro and the primary menu is on, so the primary
                // items come from the same fetch the legacy path uses.
                if (defaultStatus == 1) {
                    //Static Menu
                    binding.progressBar.visibility = View.VISIBLE
                    var fragmentUrl = defaultData.api_version_info!!.api_ams_wc_get_menu!!.apiUrl
                    var menuFromApi = menu?.default_menus?.toString()!!
                    menuFromApi = menuFromApi.replace("[", "").replace("]", "")
                    viewModel.flagFetchLoader(fragmentUrl!!, menuFromApi)
                    try {
                        // Each emission appends to the captured menuItems and calls
                        // setupSecondaryMenu again. A non-success result adds no items but still
                        // refreshes the lists.
                        viewModel.items.observe(viewLifecycleOwner) { menuResponse ->
                            // The static primary menu is the store's WordPress menu, converted as the legacy menu is.
                            binding.progressBar.visibility = View.GONE
                            val fetched = (menuResponse as? Resource.Success<*>)?.value as? CustomMenu
                            menuItems.addAll(toSideMenuItems(fetched.orEmpty()))
                            amsComposeMenuValue.setPrimaryList(menuItems)
                            setupSecondaryMenu(menu!!)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // With the primary menu off, only the secondary settings are applied.
                    if (menu != null) {
                        setupSecondaryMenu(menu)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Always ends by calling setLists on the slider view with the compose value's current primary
     * and secondary lists, on every branch. Secondary items come from the theme's secondary_menu
     * when secondary_menu_type is empty, and otherwise from a fetch of default_secondary_menu.
     */
    private fun setupSecondaryMenu(menu: Menu) {
        val defaultStatus = menu.secondary_menu_status
        val menuDefaultType = menu.secondary_menu_type
        // A secondary status other than 1 still pushes the lists, so a primary list built earlier
        // still appears.
        if (defaultStatus == 1) {
            if (menuDefaultType.isNullOrEmpty()) {
                val menuItems = ArrayList<AMSSideMenuItem>()
                val list = menu.secondary_menu
                if (!list.isNullOrEmpty()) {
                    // As for the primary list: one colour check for the whole list, which also
                    // seeds the nested items.
                    val flatIcon = allItemsBlack(list)
                    var index = 0
                    // This loop variable hides the menu parameter inside the loop, so menu here
                    // means the current secondary entry.
                    for (menu in list) {
                        if (menu.status == 1) {
                            menu.isCustomProMenu = true
                            cacheMenu(menu)
                            val item = AMSSideMenuItem()
                            item.setItemImageUrl(getIconUrl(menu))
                            item.setItemName(menu.item_name)
                            item.setItemPosition(menu.item_position.toString())
                            item.setItemStatus(menu.status)
                            item.setItemType(menu.item_type)
                            item.setItemUrl(menu.web_view_url)
                            item.setIndividual_id(menu.individual_selected_item_id)
                            item.setSlug(menu.slug)
                            item.setRestBase(menu.rest_base)
                            item.setItemTitle(menu.item_title)
                            item.setPostType(menu.post_type)
                            item.setItemObject(menu.`object`)
                            item.setCustomPro(true)
                            item.setBlackIcon(isBlackIcon(menu))
                            item.setSideMenuSubItemList(buildSubItems(menu.children ?: emptyList(), flatIcon))
                            item.setItemValue(menu.value)
                            // Same index rule as the primary list: only the entry at source index
                            // 1 is left without tree "0".
                            if (index != 1) item.setTree("0".toString())
                            item.setFlatIcon(flatIcon)
                            menuItems.add(item)
                        }
                        index++
                    }
                    amsComposeMenuValue.setSecondaryList(menuItems)
                }
                // Runs even when the list is empty, so the slider view still receives the primary
                // list.
                newSideMenu!!.setLists(amsComposeMenuValue.getPrimaryList(), amsComposeMenuValue.getSecondaryList())
            } else {
                val defaultList = menu.default_secondary_menu
                // With no default secondary ids, only the existing lists are pushed to the view.
                if (!defaultList.isNullOrEmpty()) {
                    binding.progressBar.visibility = View.VISIBLE
                    var fragmentUrl =
                        defaultData.api_version_info!!.api_ams_wc_get_menu!!.apiUrl
                    var menuFromApi =
                        menu.default_secondary_menu.toString()
                    // Same bracket stripping as the primary fetch: the printed list becomes a
                    // comma-separated id string.
                    menuFromApi = menuFromApi.replace("[", "").replace("]", "")
                    viewModel.cartFetchLoader(fragmentUrl!!, menuFromApi)
                    try {
                        // Each emission replaces the secondary list with the converted result, or
                        // with an empty list when the result is not a success. It then runs
                        // applyMenuSettings again, so the slider view is rebuilt before setLists.
                        viewModel.errors.observe(viewLifecycleOwner) { menuResponse ->
                            binding.progressBar.visibility = View.GONE
                            // The fetched secondary menu is the store's WordPress menu, converted as the primary one is.
                            val fetched = (menuResponse as? Resource.Success<*>)?.value as? CustomMenu
                            amsComposeMenuValue.setSecondaryList(toSideMenuItems(fetched.orEmpty()))
                            applyMenuSettings()
                            newSideMenu!!.setLists(amsComposeMenuValue.getPrimaryList(), amsComposeMenuValue.getSecondaryList())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Reached only if registering the observer throws; the lists already in
                        // the compose value are shown.
                        newSideMenu!!.setLists(
                            amsComposeMenuValue.getPrimaryList(),
                            amsComposeMenuValue.getSecondaryList()
                        )
                    }
                } else {
                    newSideMenu!!.setLists(amsComposeMenuValue.getPrimaryList(), amsComposeMenuValue.getSecondaryList())
                }
            }
        } else {
            newSideMenu!!.setLists(amsComposeMenuValue.getPrimaryList(), amsComposeMenuValue.getSecondaryList())
        }
    }

    /**
     * Does nothing for the classic menu. For the slider menu it copies theme settings into the
     * compose value, adds the social links and calls createSideMenu. It does this even when the
     * theme has no settings block, in which case only the social links and earlier values are
     * used.
     */
    private fun applyMenuSettings() {
        if (!legacyMenu) {
            val menuOb = amsComposeMenuValue
            val menuSettings = defaultData.theme?.app_settings?.menu
            if (menuSettings != null) {
                val t = menuSettings.settings
                if (t != null) {
                    // The background takes the whole colour model; the single-colour fields below
                    // take only its first entry through colorList?.get(0).
                    menuOb.setMainBackgroundColor(
                        ThemeColors.createColorModel(t.menu_bg_colour_object?.app_data)
                    )
                    menuOb.setTitleName(t.menu_text)
                    menuOb.setMenuBarType(t.menu_bar_type)
                    menuOb.setEnableProfile(false)
                    menuOb.setEnableCloseButton(true)
                    menuOb.setEnableAllAppsButton(API.IS_DEMO)
                    menuOb.setEnableSettingsButton(false)
                    menuOb.setVersion("Version ${API.APP_CODE_VERSION}")
                    menuOb.setMainBorderColor(
                        ThemeColors.createColorModel(t.menu_border_colour_object?.app_data).colorList?.get(0)
                    )
                    menuOb.setStatusTextColor(
                        ThemeColors.createColorModel(t.menu_text_colour_object?.app_data).colorList?.get(0)
                    )
                    // The logo URL is built from the storage base URL, user id, app id, flaticon
                    // directory and logo file name, joined with slashes.
                    if (t.menu_logo.isNotEmpty()) {
                        menuOb.setStatusImage(
                            "${defaultData.aws_url}/${defaultData.user_id}/${defaultData.app_id}/${defaultData.aws_directory?.icons?.flaticon}/${t.menu_logo}"
                        )
                    }
                    menuOb.setTextColorPrimary(
                        ThemeColors.createColorModel(t.primary_menu_text_color_object?.app_data).colorList?.get(0)
                    )
                    menuOb.setIconColorPrimary(
                        ThemeColors.createColorModel(t.primary_menu_icon_color_object?.app_data).colorList?.get(0)
                    )
                    menuOb.setIconBorderColorPrimary(
                        ThemeColors.createColorModel(t.primary_menu_grid_border_colour_object?.app_data).colorList?.get(0)
                    )
                    menuOb.setIconBackgroundPrimary(
                        ThemeColors.createColorModel(t.primary_menu_grid_bg_colour_object?.app_data)
                    )
                    menuOb.setImageShapePrimary(t.primary_menu_icon_shape)
                    // Each flag is on only when isOne() holds for the theme value.
                    menuOb.setPrimaryGridEnabled(t.primary_menu_show_grid_layout.isOne())
                    menuOb.setPrimaryShowTextEnabled(t.primary_menu_show_text.isOne())
                    menuOb.setPrimaryShowIconsEnabled(t.primary_menu_show_icons.isOne())
                    menuOb.setColumnsPrimary(t.primary_menu_grid_column)

                    menuOb.setTextColorSecondary(
                        ThemeColors.createColorModel(t.secondary_menu_text_color_object?.app_data).colorList?.get(0)
                    )
                    menuOb.setIconColorSecondary(
                        ThemeColors.createColorModel(t.secondary_menu_icon_color_object?.app_data).colorList?.get(0)
                    )
                    menuOb.setIconBorderColorSecondary(
                        ThemeColors.createColorModel(t.secondary_menu_grid_border_color_object?.app_data).colorList?.get(0)
                    )
                    menuOb.setIconBackgroundSecondary(
                        ThemeColors.createColorModel(t.secondary_menu_grid_bg_color_object?.app_data)
                    )
                    menuOb.setImageShapeSecondary(t.secondary_menu_icon_shape)
                    menuOb.setSecondaryGridEnabled(t.secondary_menu_show_grid_layout.isOne())
                    menuOb.setSecondaryShowTextEnabled(t.secondary_menu_show_text.isOne())
                    menuOb.setSecondaryShowIconsEnabled(t.secondary_menu_show_icons.isOne())
                    menuOb.setColumnsSecondary(t.secondary_menu_grid_column)

                    // Reads the same settings block again through the full chain; inside this
                    // branch that chain is already non-null.
                    menuOb.setEnableHaptics(
                        defaultData.theme?.app_settings?.menu?.settings?.enable_haptic_on_touch.isOne()
                    )
                }
            }
            val defaultStatus = defaultData.theme?.app_settings?.menu?.social_menu_status
            if (defaultStatus == 1) {
                // Only enabled social entries are used, in the order ItemComparator(2) gives.
                val list = defaultData.theme?.app_settings?.menu?.social_menu?.filter { it.status == 1 }?.sortedWith(ItemComparator(2))
                if (!list.isNullOrEmpty()) {
                    val socialValue = ArrayList<AMSSocialValue>()
                    for (menu in list) {
                        var path: String? = null
                        // The icon path stays null when the entry has no icon. It becomes an empty
                        // string when the social icon directory is missing, and otherwise is the
                        // storage base URL, that directory and the icon name joined directly.
                        if (menu.item_icon != null) {
                            path = if (defaultData.aws_directory?.SocialIcon?.default != null) {
                                "${defaultData.aws_url}${defaultData.aws_directory?.SocialIcon?.default}${menu.item_icon}"
                            } else {
                                ""
                            }
                        }
                        var url = if (menu.item_value != null) {
                            if (menu.item_value?.isNotEmpty() == true && !menu.item_value!!.contains(
                                    "http"
                                )
                            ) {
                                "https://${menu.item_value}"
                            } else {
                                menu.item_value!!
                            }
                        } else {
                            ""
                        }
                        socialValue.add(
                            AMSSocialValue(
                                path, url
                            )
                        )
                    }
                    // Set only when at least one enabled social entry exists; otherwise the
                    // compose value keeps whatever social list it had.
                    menuOb.setSocialList(socialValue)
                }
            }
            // Called on each run of this method, so it runs again when the secondary menu arrives.
            newSideMenu!!.createSideMenu(menuOb)
        }
    }

    /**
     * Adds email, call and share entries to the classic menu only. Each entry needs the master
     * switch at 1, its own enable flag at 1 and a non-empty value.
     */
    fun setupCustomerContacts() {
        val customerInfo =
            defaultData.theme?.app_settings?.customer_information
        if (customerInfo != null) {
            if (customerInfo.enable_customer_information_bool != null
                && customerInfo.enable_customer_information_bool == 1
            ) {
                // Icon files sit in the app's icons folder under the storage base URL. An empty
                // icon name gives an empty icon URL instead of a bare folder path.
                val path =
                    "${defaultData.aws_url}/${defaultData.user_id}/${defaultData.app_id}/icons/"
                var email: String
                // The !! on each icon name throws when that field is null, even if the matching
                // entry is disabled.
                if (customerInfo.business_email_icon!!.isNotEmpty()) {
                    email = path + customerInfo.business_email_icon
                } else {
                    email = ""
                }
                var call: String
                if (customerInfo.business_phone_icon!!.isNotEmpty()) {
                    call = path + customerInfo.business_phone_icon
                } else {
                    call = ""
                }
                var share: String
                if (customerInfo.share_app_icon!!.isNotEmpty()) {
                    share = path + customerInfo.share_app_icon
                } else {
                    share = ""
                }
                if (customerInfo.enable_business_email_bool != null
                    && customerInfo.enable_business_email_bool == 1
                ) {
                    // The icon is drawn black only for the exact colour text "black".
                    val emailBlack =
                        customerInfo.business_email_iconcolor != null && !customerInfo.business_email_iconcolor.isNullOrEmpty() && customerInfo.business_email_iconcolor == "black"
                    if (customerInfo.business_email_value != null && customerInfo.business_email_value.toString().isNotEmpty()) {
                        // The title is read with !!, so an enabled entry with a value but no title
                        // throws.
                        sideMenu!!.enableEmail(
                            customerInfo.business_email_title!!,
                            email,
                            emailBlack
                        )
                    }
                }
                if (customerInfo.enable_business_phone_bool != null &&
                    customerInfo.enable_business_phone_bool == 1
                ) {
                    val callBlack =
                        customerInfo.business_phone_iconcolor != null && !customerInfo.business_phone_iconcolor.isNullOrEmpty() && customerInfo.business_phone_iconcolor == "black"
                    if (customerInfo.business_phone_value != null && customerInfo.business_phone_value.toString().isNotEmpty()) {
                        sideMenu!!.enableCall(
                            customerInfo.business_phone_title!!,
                            call,
                            callBlack
                        )
                    }
                }
                if (customerInfo.enable_share_app_bool != null &&
                    customerInfo.enable_share_app_bool == 1
                ) {
                    val shareBlack =
                        customerInfo.share_app_iconcolor != null && !customerInfo.share_app_iconcolor.isNullOrEmpty() && customerInfo.share_app_iconcolor == "black"
                    if (customerInfo.share_app_value != null && customerInfo.share_app_value.toString().isNotEmpty()) {
                        sideMenu!!.enableShare(
                            customerInfo.share_app_title!!,
                            share,
                            shareBlack
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds nested items for one level and recurses into each child. Whether icons count as flat
     * is worked out from the siblings at this level when there are any; the children's own colours
     * decide this for the next level.
     */
    private fun buildSubItems(
        children: List<CustomProMenus>,
        flatIcon: Boolean
    ): java.util.ArrayList<AMSSideMenuItem> {
        val subItems = java.util.ArrayList<AMSSideMenuItem>()
        var isFlat = flatIcon
        if (children.isNotEmpty()) {
            // For example, children whose colours are black and white give isFlat false, so
            // neither child is marked black below, whatever its own colour.
            isFlat = allItemsBlack(children)
        }
        children.forEach { child ->
            if (child.status == 1) {
                // Only enabled children are cached and shown; a disabled child also hides its
                // whole subtree.
                cacheMenu(child)
                val childFlat = if (!child.children.isNullOrEmpty()) allItemsBlack(child.children ?: emptyList()) else isFlat
                val subItem = AMSSideMenuItem()
                subItem.setItemImageUrl(getIconUrl(child))
                subItem.setItemName(child.item_name)
                subItem.setItemPosition(child.item_position.toString())
                subItem.setItemStatus(child.status)
                subItem.setItemType(child.item_type)
                subItem.setItemUrl(child.web_view_url)
                subItem.setIndividual_id(child.individual_selected_item_id)
                subItem.setSlug(child.slug)
                subItem.setRestBase(child.rest_base)
                subItem.setItemTitle(child.item_title)
                subItem.setPostType(child.post_type)
                subItem.setItemObject(child.`object`)
                subItem.setItemValue(child.value)
                subItem.setCustomPro(true)
                subItem.setFlatIcon(isFlat)
                // A child is marked black only when its whole sibling group is flat and its own
                // colour is "black".
                subItem.setBlackIcon(if (isFlat) isBlackIcon(child) else false)
                subItem.setSideMenuSubItemList(buildSubItems(child.children ?: emptyList(), childFlat))
                subItems.add(subItem)
            }
        }
        return subItems
    }

    override fun onProfileButtonClicked() {
        // Assumes the host is HomeActivity; the cast throws with any other activity.
        val act = requireActivity() as HomeActivity
        val editProfileFragment = ProfileFragment()
        act.addFragment(editProfileFragment, true)
    }

    override fun onCloseButtonClicked() {
        try {
            val home = requireActivity() as HomeActivity
            // A failed cast or removal is only printed, so the menu stays open.
            home.removeFragment(this)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onItemClicked(position: AMSSideMenuItem) {
        // Logs each tap through Sentry's logcat adapter at error level.
        SentryLogcatAdapter.e(SideMenuFragment::class.java.name, "On Item Click")

        val key =
            position.getItemName() + "_" + position.getItemType() + "_" + position.getItemUrl()
        // Items built by toSideMenuItems are never cached, so taps on fetched menu entries always
        // take this fallback, which builds a record from the item's own fields with the remaining
        // constructor arguments fixed.
        val menuItem = menusByKey[key] ?: CustomProMenus(
            position.getItemStatus(),
            null,
            position.getItemName(),
            position.getItemType() ?: "",
            "",
            "",
            "",
            position.getRestBase() ?: "",
            position.getSlug() ?: "",
            position.getPostType(),
            position.getItemTitle() ?: "",
            position.getItemUrl() ?: "",
            position.getIndividual_id() ?: "",
            "",
            "",
            null,
            position.getItemObject() ?: "",
            position.getItemObjectId() ?: "",
            position.getType() ?: "",
            position.isCustomPro(),
            null,
            null,
            null,
            false,
            "",
        )
        // Entries with an in-app product id go through PremiumAccessHelper first. handleItemClick
        // runs only from its callback, and the return stops a second, unchecked call.
        if (!menuItem.iap_product_id.isNullOrEmpty()) {
            PremiumAccessHelper.checkAccess(
                fragment = this,
                moduleType = "side_menu",
                data = defaultData,
                extra = menuItem,
                isRequired = false,
                onDenied = null
            ) {
                handleItemClick(position, menuItem)
            }
            return
        }

        handleItemClick(position, menuItem)
    }

    /**
     * Entries of type email, share, or phone/call start an intent directly. Every other entry goes
     * to HomeActivity.
     */
    fun handleItemClick(position: AMSSideMenuItem, menuItem: CustomProMenus) {
        // The cached record's type wins; the tapped item's type is used only when the record's
        // type is empty, and the match below ignores case.
        val itemType = if (menuItem.item_type.isNotEmpty()) menuItem.item_type else position.getItemType() ?: ""
        if (itemType.equals("email", true)) {
            // The tapped item's value wins over the record's; with neither set, the tap does
            // nothing.
            val value = position.getItemValue() ?: menuItem.value
            if (value != null) {
                try {
                    val intent = Intent(Intent.ACTION_SENDTO)
                    // ACTION_SENDTO with a mailto URI limits the chooser to email apps; a missing
                    // handler is caught and printed.
                    intent.data = Uri.parse("mailto:$value")
                    requireActivity().startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (itemType.equals("share", true)) {
            val value = position.getItemValue() ?: menuItem.value
            if (value != null) {
                // Shows a system chooser that shares the value as plain text.
                val intentShare = ShareCompat.IntentBuilder(requireContext())
                    .setType("text/plain")
                    .setChooserTitle("Share URL")
                    .setText(value)
                intentShare.startChooser()
            }
        } else if (itemType.equals("phone", true) || itemType.equals("call", true)) {
            val value = position.getItemValue() ?: menuItem.value
            if (value != null) {
                val number = Uri.parse("tel:$value")
                // ACTION_DIAL only fills in the dialer and does not place the call.
                val callIntent = Intent(Intent.ACTION_DIAL, number)
                try {
                    startActivity(callIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // The checks below run in a fixed order, and the first match wins. Each match passes
            // HomeActivity a callback that opens the item with ignoreFlags = true. They test the
            // record's own item_type, not the resolved type used above.
            val parentActivity = requireActivity() as HomeActivity

            if (parentActivity.isHomeItemType(menuItem.item_type)) {
                parentActivity.openHomeScreen(null, false, null) {
                    parentActivity.openMenuItem(menuItem, ignoreFlags = true)
                }
                return
            }
            if (parentActivity.isCustomPageType(menuItem.item_type)) {
                parentActivity.showCustomPage(menuItem.item_type, null, false, null) {
                    parentActivity.openMenuItem(menuItem, ignoreFlags = true)
                }
                return
            }
            // Checked after the home and custom-page types, so an item that is both a page type
            // and has a URL opens as a page.
            val fragmentUrl = parentActivity.getFragmentUrl(menuItem)
            if (!fragmentUrl.isNullOrEmpty()) {
                parentActivity.showWebViewFragment(fragmentUrl, null, false, null) {
                    parentActivity.openMenuItem(menuItem, ignoreFlags = true)
                }
                return
            }
            if (parentActivity.hasSideMenuContent(menuItem)) {
                parentActivity.openSideMenu(menuItem, null, false, null) {
                    parentActivity.openMenuItem(menuItem, ignoreFlags = true)
                }
                return
            }
            if (parentActivity.isCustomProItem(menuItem)) {
                parentActivity.openDynamicOptions(menuItem, null, false, null) {
                    parentActivity.openMenuItem(menuItem, ignoreFlags = true)
                }
                return
            }
            // Reached only when no check matched; this is the one call that passes ignoreFlags =
            // false.
            parentActivity.openMenuItem(menuItem, ignoreFlags = false)
        }
    }

    /**
     * Reuses the one sub-menu view from the layout. Each call rebuilds its items and title from
     * the tapped item and registers this fragment as its listener.
     */
    override fun openSubMenu(item: AMSSideMenuItem, menu: AMSComposeSideMenuValue, fileTypes: Boolean) {
        binding.amsSideSubMenu.visibility = View.VISIBLE
        subSideMenu = binding.amsSideSubMenu
        subSideMenu?.setTitleName(item.getItemName() ?: "")
        subSideMenu?.createSubMenuItems(item, menu, fileTypes)
        subSideMenu?.setAMSSideSubMenuListener(this)
        subSideMenu?.setVersion("Version ${API.APP_CODE_VERSION}")
    }

    override fun removeSubMenu() {
        // Only hides the view; its items remain until the next openSubMenu rebuilds them.
        binding.amsSideSubMenu.visibility = View.GONE
    }

    override fun onEmailClicked() {
        try {
            // Reads the address from the theme each time; a null value is put into the URI as the
            // text "null".
            val email =
                defaultData.theme?.app_settings?.customer_information?.business_email_value
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:${email}")
            requireActivity().startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCallClicked() {
        // Uses the same theme phone value that setupCustomerContacts checks before it shows the
        // call entry.
        val number = Uri.parse("tel:${
            defaultData.theme?.app_settings?.customer_information?.business_phone_value
        }")
        val callIntent = Intent(Intent.ACTION_DIAL, number)
        try {
            startActivity(callIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAppMenuClicked() {
        // Without a network connection the tap does nothing.
        if (ShopUtils.isNetworkAvailable(requireContext())) {
            val intent = Intent(requireActivity(), AuthActivity::class.java)
            var bundle = Bundle()
            // FromStartUp false is passed to AuthActivity in its extras.
            bundle.putBoolean("FromStartUp", false)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    override fun onShareClicked() {
        // Shares the theme's share_app_value through the same plain-text chooser as share items.
        val intent = ShareCompat.IntentBuilder(requireContext())
            .setType("text/plain")
            .setChooserTitle("Share URL")
            .setText(defaultData.theme?.app_settings?.customer_information?.share_app_value)
        intent.startChooser()
    }

    override fun onSettingButtonClicked() {
        // Settings opens through the same addFragment call as the profile screen.
        val act = requireActivity() as HomeActivity
        val settingsFragment = SettingsFragment()
        act.addFragment(settingsFragment, true)
    }
}
