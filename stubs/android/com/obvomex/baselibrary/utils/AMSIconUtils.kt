// Stand-in for the vendor UI library (com.obvomex.baselibrary): the store's icons (header, listing, profile,
// settings), the header icon tint and the button shape, as set by the app and read by the library's views.
package com.obvomex.baselibrary.utils

import androidx.annotation.DrawableRes
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.obrilix.android.R
import com.obvomex.baselibrary.model.AMSColorItem
import com.obvomex.baselibrary.model.AMSIconModel

object AMSIconUtils {
    private val icons = HashMap<String, AMSIconModel>()
    internal var buttonShape = "midround"
        private set
    var headerIconBlack = false
        private set
    var headerSeparatorColor: AMSColorItem? = null
        private set

    /** The icon stored by `set<key>`, e.g. icon("HeaderBackIcon"); null until the app sets it. */
    fun icon(key: String): AMSIconModel? = icons[key]

    fun setButtonShape(shape: String) { buttonShape = shape }

    /** Corner radius of buttons in dp for classic views: "sharp" 0, "round" a pill, anything else ("midround") 8. */
    internal fun buttonCornerDp(): Float = when (buttonShape) { "sharp" -> 0f; "round" -> 100f; else -> 8f }

    /** "sharp" square corners, "round" a pill, anything else ("midround") slightly rounded. */
    fun getButtonShape(): Shape = when (buttonShape) {
        "sharp" -> RectangleShape
        "round" -> RoundedCornerShape(50)
        else -> RoundedCornerShape(8.dp)
    }

    @DrawableRes fun getDropDownState(): Int = R.drawable.ic_variation_arrow

    fun setHeaderIconBlack(black: Boolean) { headerIconBlack = black }
    fun setHeaderSeparatorColorObject(color: AMSColorItem?) { headerSeparatorColor = color }

    fun setHeaderHamburgerIconUrl(icon: AMSIconModel) { icons["HeaderHamburgerIconUrl"] = icon }
    fun setHeaderBackIcon(icon: AMSIconModel) { icons["HeaderBackIcon"] = icon }
    fun setHeaderSearchIcon(icon: AMSIconModel) { icons["HeaderSearchIcon"] = icon }
    fun setHeaderShareIcon(icon: AMSIconModel) { icons["HeaderShareIcon"] = icon }
    fun setHeaderWishlistIcon(icon: AMSIconModel) { icons["HeaderWishlistIcon"] = icon }
    fun setHeaderBookmarkIcon(icon: AMSIconModel) { icons["HeaderBookmarkIcon"] = icon }
    fun setHeaderCartIcon(icon: AMSIconModel) { icons["HeaderCartIcon"] = icon }
    fun setHeaderProfileIcon(icon: AMSIconModel) { icons["HeaderProfileIcon"] = icon }
    fun setListingSortIcon(icon: AMSIconModel) { icons["ListingSortIcon"] = icon }
    fun setListingFilterIcon(icon: AMSIconModel) { icons["ListingFilterIcon"] = icon }
    fun setListingListViewIcon(icon: AMSIconModel) { icons["ListingListViewIcon"] = icon }
    fun setListingGridViewIcon(icon: AMSIconModel) { icons["ListingGridViewIcon"] = icon }
    fun setProfileRewardIcon(icon: AMSIconModel) { icons["ProfileRewardIcon"] = icon }
    fun setProfileBookmarkIcon(icon: AMSIconModel) { icons["ProfileBookmarkIcon"] = icon }
    fun setProfileWishlistIcon(icon: AMSIconModel) { icons["ProfileWishlistIcon"] = icon }
    fun setProfileOrderHistoryIcon(icon: AMSIconModel) { icons["ProfileOrderHistoryIcon"] = icon }
    fun setProfileSavedAddressIcon(icon: AMSIconModel) { icons["ProfileSavedAddressIcon"] = icon }
    fun setProfileChangePasswordIcon(icon: AMSIconModel) { icons["ProfileChangePasswordIcon"] = icon }
    fun setProfileChatIcon(icon: AMSIconModel) { icons["ProfileChatIcon"] = icon }
    fun setProfileSettingsIcon(icon: AMSIconModel) { icons["ProfileSettingsIcon"] = icon }
    fun setProfileLogoutIcon(icon: AMSIconModel) { icons["ProfileLogoutIcon"] = icon }
    fun setProfileDeleteAccountIcon(icon: AMSIconModel) { icons["ProfileDeleteAccountIcon"] = icon }
    fun setSettingPushNotificationsIcon(icon: AMSIconModel) { icons["SettingPushNotificationsIcon"] = icon }
    fun setSettingNotificationIcon(icon: AMSIconModel) { icons["SettingNotificationIcon"] = icon }
    fun setSettingSiteIcon(icon: AMSIconModel) { icons["SettingSiteIcon"] = icon }
    fun setSettingCurrencyIcon(icon: AMSIconModel) { icons["SettingCurrencyIcon"] = icon }
    fun setSettingLanguageIcon(icon: AMSIconModel) { icons["SettingLanguageIcon"] = icon }
    fun setSettingTermsAndConditionsIcon(icon: AMSIconModel) { icons["SettingTermsAndConditionsIcon"] = icon }
    fun setSettingChatIcon(icon: AMSIconModel) { icons["SettingChatIcon"] = icon }
    fun setSettingAppearanceIcon(icon: AMSIconModel) { icons["SettingAppearanceIcon"] = icon }
    fun setSettingOfflineIcon(icon: AMSIconModel) { icons["SettingOfflineIcon"] = icon }
    fun setSettingRestorePurchaseIcon(icon: AMSIconModel) { icons["SettingRestorePurchaseIcon"] = icon }
}
