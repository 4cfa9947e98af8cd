/*
 * Shows a picker of connected multisite stores and switches the app to the chosen store.
 * onViewCreated styles the status bar and reads the "fromBottom" and "fromStart" arguments to set
 * up the title bar. It then turns each entry of the cached default data's
 * multisite_connected_stores into an AMSMergeAppModel. Settings from the parent store (title, map,
 * distance, layout) go into one AMSMergeAppValue, and both are handed to the merge-app view.
 * onItemClick, which the view calls back, stores the picked client credentials, clears the cached
 * init data and opens SplashFragment. onDestroyView undoes the light status-bar style set on
 * creation.
 */
package app.ui

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.edit
import androidx.viewbinding.ViewBinding
import api.requests.InitRepository
import base.BaseFragment
import app.data.BaseRepository
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentMultiSiteBinding
import app.obrilix.android.network.API
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.ui.activities.HomeActivity
import app.obrilix.android.ui.activities.MainActivity
import app.theme.ShopUtils
import app.theme.ThemeColors
import app.viewmodels.ShopViewModel
import com.obvomex.baselibrary.mergeapp.AMSMergeAppListener
import com.obvomex.baselibrary.mergeapp.AMSMergeAppValue
import com.obvomex.baselibrary.mergeapp.AMSMergeComposeView
import com.obvomex.baselibrary.model.AMSMergeAppModel
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MultiSiteFragment : BaseFragment<ShopViewModel, FragmentMultiSiteBinding, InitRepository>(),
    AMSMergeAppListener, AMSTitleBarListener {
    /**
     * Assigned from the binding in onViewCreated before any listener is attached, so it must not
     * be read before that point.
     */
    lateinit var mergeAppView: AMSMergeComposeView
    /**
     * Taken from the "fromBottom" argument and then overwritten by "fromStart" if that key is
     * present. Whatever value remains is passed to AMSMergeAppValue.setTitleEnabled.
     */
    var titleEnabled = false
    override fun getApplication2(): Application = requireActivity().application
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentMultiSiteBinding.inflate(inflater, container, false)

    /**
     * The repository wraps an ApiInterface built by remoteDataSource, which BaseFragment supplies.
     */
    override fun getRepository(): BaseRepository = InitRepository(remoteDataSource.buildApi(ApiInterface::class.java))
    override fun getViewModelClass(): Class<ShopViewModel> = ShopViewModel::class.java

    /**
     * Shows the store list and hides the fallback image, which is the reverse of onRelease.
     */
    override fun onInitialize() {
        binding.amsMergeApp.visibility = View.VISIBLE
        binding.imgNoBlog.visibility = View.GONE
    }

    /**
     * Sets up the same fallback screen as the not-logged-in branch of onViewCreated: no-internet
     * image, default background and a visible title bar under HomeActivity.
     */
    override fun onRelease() {
        binding.amsMergeApp.visibility = View.GONE
        binding.imgNoBlog.visibility = View.VISIBLE
        binding.imgNoBlog.setImageResource(AMSThemeColorUtils.getNoInternet())
        binding.siteMain.setBackgroundColor(
            AMSThemeColorUtils.getDefaultBackgroundColor().toArgb()
        )
        if (activity is HomeActivity) {
            binding.titleBar.visibility = View.VISIBLE
            (activity as HomeActivity).updateBottomBarVisibility()
        }
    }

    /**
     * Reverts the status-bar styling applied in onViewCreated. HomeActivity handles this itself;
     * any other host has the light-status-bar appearance cleared directly.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (activity is HomeActivity) {
            (activity as HomeActivity).updateStatusBarStyle()
        } else {
            // Restore default status bar behavior (non-HomeActivity)
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                val controller = requireActivity().window?.insetsController
                controller?.let {
                    // With a mask of APPEARANCE_LIGHT_STATUS_BARS and a value of 0, only that one
                    // appearance bit is cleared.
                    it.setSystemBarsAppearance(0, android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
                }
            } else {
                // This clears only the light-status-bar flag and keeps the other
                // systemUiVisibility bits.
                @Suppress("DEPRECATION")
                requireActivity().window.decorView.systemUiVisibility =
                    (requireActivity().window.decorView.systemUiVisibility and android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
            }
        }
    }

    /**
     * The order of steps matters. Status-bar style comes first, then the title bar from the
     * arguments, then the host callbacks, and the store list is built last from cached default
     * data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity is HomeActivity) {
            (activity as HomeActivity).setStatusBarStyle(false)
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                val controller = requireActivity().window?.insetsController
                controller?.let {
                    // Passing the flag as both value and mask turns on light status bars without
                    // touching other appearance bits.
                    it.setSystemBarsAppearance(android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
                }
            } else {
                // This assignment replaces the whole systemUiVisibility value, so the
                // light-status-bar flag ends up as the only bit set.
                requireActivity().window.decorView.systemUiVisibility =
                    android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
        mergeAppView = binding.amsMergeApp
        binding.titleBar.setTitleBarListener(this)
        // The cast on the next lines assumes a HomeActivity host. With any other host it throws,
        // and the empty catch leaves the left button as it was, although titleEnabled has already
        // been set.
        try {
            val bundle = arguments
            if (bundle != null) {
                if (bundle.containsKey("fromBottom")) {
                    titleEnabled = bundle.getBoolean("fromBottom")

                    // true shows a MENU or NONE left button depending on the host's isMenuEnabled;
                    // false shows BACK.
                    if (titleEnabled) {
                        if ((requireActivity() as HomeActivity).isMenuEnabled) {
                            binding.titleBar.setLeftButton(AMSTitleBar.LeftButtonType.MENU)
                        } else {
                            binding.titleBar.setLeftButton(AMSTitleBar.LeftButtonType.NONE)
                        }
                    } else {
                        binding.titleBar.setLeftButton(AMSTitleBar.LeftButtonType.BACK)
                    }
                }
            }
        } catch (_: Exception) {
        }
        // Runs after the "fromBottom" block, so "fromStart" wins whenever both keys are present.
        // When it is true, the title bar is hidden entirely.
        try {
            val bundle = arguments
            if (bundle != null) {
                if (bundle.containsKey("fromStart")) {
                    titleEnabled = bundle.getBoolean("fromStart")

                    if (titleEnabled) {
                        binding.titleBar.visibility = View.GONE
                    } else {
                        binding.titleBar.visibility = View.VISIBLE
                    }
                }
            }
        } catch (_: Exception) {
        }
        mergeAppView.setMergeAppListener(this)
        if (activity is MainActivity) {
            (activity as MainActivity).onMultiSiteShown()
        }
        // The bottom bar is hidden while the picker is open; onRelease and the not-logged-in
        // branch call updateBottomBarVisibility instead.
        if (activity is HomeActivity) {
            (activity as HomeActivity).resetToolbar()
            (activity as HomeActivity).setBottomBarVisibility(View.GONE)
        }
        // Store data is read from the cached default data, not fetched here. That cache is what
        // onItemClick later removes.
        val defaultData = ApiData.getInstance().getDefaultData(requireContext())
        val multisiteStores = defaultData.multisite_connected_stores
        // The list is built only when ensureLoggedIn passes and the store list is non-empty. When
        // the list is null or empty, nothing is drawn and no fallback image is shown.
        if (ensureLoggedIn(requireContext(), this)) {
            if (multisiteStores != null && multisiteStores.isNotEmpty()) {
                val newList =
                    multisiteStores.filter { it.is_parent == 1 }

                // Only the first parent store is checked. Unless its show_on_every_launch is 1,
                // "multiSite" is saved as true in CMS_SHARED_PREFERENCES.
                if (newList.isNotEmpty() && newList[0].show_on_every_launch != 1) {
                    requireContext().getSharedPreferences(
                        "CMS_SHARED_PREFERENCES",
                        Context.MODE_PRIVATE
                    )
                        .edit {
                            putBoolean("multiSite", true)
                        }
                }
                val mergeAppList = arrayListOf<AMSMergeAppModel>()
                // One model per store, in list order, parents and children alike.
                for (i in 0 until multisiteStores.size) {
                    val model = AMSMergeAppModel()
                    model.clientId = multisiteStores[i].client_id
                    model.countryIso = multisiteStores[i].country_iso
                    model.secret = multisiteStores[i].client_secret
                    model.countryName = multisiteStores[i].country_name
                    model.appName = multisiteStores[i].app_name
                    model.setParent(multisiteStores[i].is_parent)
                    model.setShowAppIcon(multisiteStores[i].show_app_icon)
                    model.setShowAppName(multisiteStores[i].show_app_name)
                    model.setShowCountryFlag(multisiteStores[i].show_country_flag)
                    model.setShowCountryName(multisiteStores[i].show_country_name)
                    model.setShowSiteUrl(multisiteStores[i].show_site_url)

                    // A store is marked selected if its client_id equals the saved "client_id"
                    // preference or the current API.AMS_CLIENT_ID, so more than one row can be
                    // marked.
                    model.isSelected = (multisiteStores[i].client_id ==
                            requireContext().getSharedPreferences(
                                "CMS_SHARED_PREFERENCES",
                                Context.MODE_PRIVATE
                            ).getString("client_id", "").toString() || multisiteStores[i].client_id == API.AMS_CLIENT_ID)
                    model.id = multisiteStores[i].app_id.toString()
                    // siteUrl is set only for values starting with "http", which also covers
                    // "https". A bare host name without a scheme leaves siteUrl unset.
                    if (multisiteStores[i].store_url.isNotEmpty()) {
                        if (multisiteStores[i].store_url.startsWith("http")) {
                            model.siteUrl = multisiteStores[i].store_url
                        }
                    }

                    // The flag takes priority over the app icon. For a country_iso of "IN", the
                    // URL is flag_url followed by "in.png". If neither flag is 1, imageUrl is not
                    // set.
                    if (multisiteStores[i].show_country_flag == 1) {
                        model.imageUrl =
                            multisiteStores.let { it[i].country_iso }.let { defaultData.aws_directory?.CountriesFlagUrl?.flag_url + (multisiteStores.let { it[i].country_iso }.let { it.lowercase() } + ".png") }
                    } else if (multisiteStores[i].show_app_icon == 1) {
                        // Built as aws_url/user_id/app_id/ followed by the Display directory and
                        // the icon file name, with no separator added between those last two.
                        model.imageUrl =
                            defaultData.aws_url + "/" + multisiteStores.let { it[i].user_id } + "/" +
                                    multisiteStores.let { it[i].app_id } + "/" + defaultData.aws_directory?.AppIcon?.Display + multisiteStores.let { it[i].app_icon_image }
                    }
                    mergeAppList.add(model)
                }

                val amsMergeAppValue = AMSMergeAppValue()
                // Reads the same cached default data again; it is the same source as
                // multisiteStores above.
                val connectedStores =
                    ApiData.getInstance().getDefaultData(requireContext()).multisite_connected_stores
                var appId = ""
                if (ensureLoggedIn(requireContext(), this)) {
                    if (connectedStores != null && connectedStores.isNotEmpty()) {
                        // Title, map, distance, layout and appId are taken from whichever parent
                        // store is reached. If there are several parents, the last one wins.
                        for (i in connectedStores) {
                            if (i.is_parent == 1) {
                                if (i.title.isNotEmpty()) {
                                    binding.titleBar.setTitleBarHeading(i.title)
                                    amsMergeAppValue.setTitle(i.title)
                                } else {
                                    // A parent with an empty title gets the select_store string as
                                    // its heading, but amsMergeAppValue's title is left unset.
                                    binding.titleBar.setTitleBarHeading(
                                        getString(
                                            R.string.select_store
                                        )
                                    )
                                }
                                if (i.show_locations == 1) {
                                    amsMergeAppValue.setMapEnabled(true)
                                } else {
                                    amsMergeAppValue.setMapEnabled(false)
                                }
                                if (i.show_distance == 1) {
                                    amsMergeAppValue.setShowDistance(true)
                                } else {
                                    amsMergeAppValue.setShowDistance(false)
                                }
                                amsMergeAppValue.setTitleEnabled(titleEnabled)
                                appId = i.app_id.toString()
                                // Only the exact string "layout-1" selects map layout 1; any other
                                // value selects 0.
                                if (i.layout == "layout-1") amsMergeAppValue.setMapLayout(1) else amsMergeAppValue.setMapLayout(
                                    0
                                )
                            }
                            // This check runs for every store, not only the parent. A store listed
                            // before the parent is judged against the map setting and appId as
                            // they stand at that moment, since the parent has not yet been
                            // processed.
                            if (amsMergeAppValue.isMapEnabled()) {
                                i.map_coordinates?.let {
                                    val lat = it.latitude
                                    val lng = it.longitude
                                    // A point is added only when both coordinates are non-zero, so
                                    // a store with either coordinate exactly 0.0 gets no marker.
                                    if (lat != 0.0 && lng != 0.0) {
                                        // The marker path uses the default data's user_id and the
                                        // parent's appId for every store, not each store's own
                                        // ids. Without a location_marker_image the URL is left
                                        // empty.
                                        val markerUrl =
                                            if (i.location_marker_image?.isNotEmpty() == true) {
                                                val icons =
                                                    defaultData.aws_directory?.icons?.flaticon
                                                "${defaultData.aws_url}/${defaultData.user_id}/${appId}/${icons}/${i.location_marker_image}"
                                            } else ""

                                        // Each marker takes the first color of its color objects,
                                        // falling back to #FF4848 when selected and #838383 when
                                        // unselected. A null is_black_icon counts as 0.
                                        amsMergeAppValue.getLocationPoints()?.add(
                                            AMSMergeAppValue.MapCoordinates(
                                                isParent = i.is_parent,
                                                lat = lat,
                                                lng = lng,
                                                appName = i.app_name,
                                                countryName = i.country_name,
                                                appId = i.app_id.toString(),
                                                imageUrl = markerUrl,
                                                selectedMarkerColor = i.selected_location_marker_color_object?.app_data?.colors?.get(
                                                    0
                                                )?.hex ?: "#FF4848",
                                                unSelectedMarkerColor = i.location_marker_color_object?.app_data?.colors?.get(
                                                    0
                                                )?.hex ?: "#838383",
                                                isLocationMarkerBlack = i.is_black_icon ?: 0
                                            )
                                        )

                                    }
                                }
                            }
                        }
                    }
                    // Both lists are passed together; item clicks come back through onItemClick
                    // because of the listener set earlier.
                    mergeAppView.createMergeApp(mergeAppList.toList(), amsMergeAppValue)
                }
            }
        } else {
            // Not logged in: shows the no-internet image on the default background, matching
            // onRelease.
            binding.amsMergeApp.visibility = View.GONE
            binding.imgNoBlog.visibility = View.VISIBLE
            binding.imgNoBlog.setImageResource(AMSThemeColorUtils.getNoInternet())
            binding.siteMain.setBackgroundColor(
                AMSThemeColorUtils.getDefaultBackgroundColor().toArgb()
            )
            if (activity is HomeActivity) {
                binding.titleBar.visibility = View.VISIBLE
                (activity as HomeActivity).updateBottomBarVisibility()
            }
        }


    }

    /**
     * Switches the app to the tapped store. The steps are: persist its credentials, point API at
     * it, drop the cached init data, then restart through SplashFragment.
     */
    override fun onItemClick(positionItem: AMSMergeAppModel) {
        try {
            // In offline mode the cache is cleared on an IO coroutine that is not awaited, so
            // navigation can start before clearing finishes.
            if (ThemeColors.offlineModeEnabled) {
                CoroutineScope(Dispatchers.IO).launch {
                    AppCache(requireContext()).clearAllCache()
                }
            }
            CoroutineScope(Dispatchers.IO).launch {}
            // A null clientId or secret makes the `!!` throw. The catch at the end only prints the
            // trace, and any values saved before the throw stay saved.
            BaseRepository.saveString(
                requireContext(),
                "client_id",
                positionItem.clientId!!
            )
            BaseRepository.saveString(
                requireContext(),
                "client_secret",
                positionItem.secret!!
            )
            BaseRepository.saveBoolean(requireContext(), "multisite_selected", true)
            BaseRepository.saveString(
                requireContext(),
                "MergeAppName",
                positionItem.appName ?: ""
            )

            // Updating these globals means API calls made from here on use the picked store's
            // credentials.
            API.AMS_CLIENT_ID = positionItem.clientId!!
            API.AMS_CLIENT_SECRET = positionItem.secret!!
            ShopUtils.isStorePicked = true
            // Removing the init timestamp, default data and dashboard data forces
            // SplashFragment to load everything again for the new client.
            BaseRepository.remove(requireContext(), "init_timestamp")
            ApiData.getInstance().removeDefaultData(requireContext())
            ApiData.getInstance().removeDashboardData(requireContext())
            // The progress bar is shown just before the fragment switch and is not hidden again
            // here.
            binding.progressBarMerge.visibility = View.VISIBLE
            val bundle = Bundle()
            // "from_skip" tells SplashFragment that it was opened by this store selection.
            bundle.putBoolean("from_skip", true)
            val fragment = SplashFragment()
            fragment.arguments = bundle
            openFragment(fragment)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hands the post-navigation update to updateHomeState with the current context.
     */
    override fun onAfterNavigation() {
        updateHomeState(requireContext())
    }

    /**
     * The left button action (MENU, NONE or BACK, chosen in onViewCreated) is delegated to
     * setTitleBar.
     */
    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        setTitleBar(leftButton, this)
    }

    /**
     * This override and the search overrides below only call the inherited listener behavior and
     * add nothing.
     */
    override fun onRightButtonClick(buttonType: AMSTitleBar.RightButtonType?) {
        super.onRightButtonClick(buttonType)
    }

    override fun onSearchBarClicked() {
        super.onSearchBarClicked()
    }

    override fun onSearchFinished(searchText: String?) {
        super.onSearchFinished(searchText)
    }

    override fun onSearchClearClicked() {
        super.onSearchClearClicked()
    }

}
