/*
 * Holds the app's theme settings as one Serializable data class: button and header colors as hex
 * strings and color objects, button shape, heading and paragraph font URLs, and icon entries for
 * the header, listing, profile and settings screens. Callers read each icon through a getter that
 * asks the matching IconObject to resolve itself against a DefaultData, and gets an empty
 * AMSIconModel when the entry is missing, so no icon getter returns null. The header separator
 * color is derived by handing the separator object's app_data to
 * ThemeColors.createHeaderColorModel and keeping the first color. areAllHeaderIconBlack reports
 * whether the eight header icons all carry the black flag.
 */
package app.obrilix.android.network.models.defaultData

import com.obvomex.baselibrary.model.AMSColorItem
import com.obvomex.baselibrary.model.AMSIconModel
import java.io.Serializable
import app.theme.ThemeColors

/**
 * Defaults apply only when an argument is omitted, and an explicit null stays null, so every field
 * can still be null despite the hex and "midround" defaults. The four color objects listed first
 * default to fresh instances, while the five header and button color objects after them and all
 * icon entries default to null. Java serialization of an instance succeeds only if every non-null
 * field value is itself serializable.
 */
data class BaseStyle(
    val button_color: String? = "#3064f9",
    val button_text_color: String? = "#FFFFFF",
    val header_app_name: String? = "",
    val header_font_name: String? = "",
    val header_primary_color: String? = "#3064f9",
    val header_secondary_color: String? = "#FFFFFF",
    val header_primary_color_object: HeaderPrimaryColorObject? = HeaderPrimaryColorObject(),
    val header_secondary_color_object: HeaderSecondaryColorObject? = HeaderSecondaryColorObject(),
    val button_color_object: ButtonColorObject? = ButtonColorObject(),
    val button_text_color_object: ButtonTextColorObject? = ButtonTextColorObject(),
    val header_background_color_object: ButtonColorObject? = null,
    val header_seperator_color_object: ButtonColorObject? = null,
    val header_text_color_object: ButtonColorObject? = null,
    val header_icon_color_object: ButtonColorObject? = null,
    val button_background_color_object: ButtonColorObject? = null,
    val button_shape: String? = "midround",
    val header_hamburger_menu_icon: IconObject? = null,
    val header_back_icon: IconObject? = null,
    val header_search_icon: IconObject? = null,
    val header_share_icon: IconObject? = null,
    val header_wishlist_icon: IconObject? = null,
    val header_bookmark_icon: IconObject? = null,
    val header_cart_icon: IconObject? = null,
    val header_profile_icon: IconObject? = null,
    val listing_sort_icon: IconObject? = null,
    val listing_filter_icon: IconObject? = null,
    val listing_list_view_icon: IconObject? = null,
    val listing_grid_view_icon: IconObject? = null,
    val profile_reward_icon: IconObject? = null,
    val profile_bookmark_icon: IconObject? = null,
    val profile_wishlist_icon: IconObject? = null,
    val profile_order_history_icon: IconObject? = null,
    val profile_saved_address_icon: IconObject? = null,
    val profile_change_password_icon: IconObject? = null,
    val profile_chat_icon: IconObject? = null,
    val profile_settings_icon: IconObject? = null,
    val profile_logout_icon: IconObject? = null,
    val profile_delete_account_icon: IconObject? = null,
    val setting_push_notifications_icon: IconObject? = null,
    val setting_notification_icon: IconObject? = null,
    val setting_appearance_icon: IconObject? = null,
    val setting_offline_mode_icon: IconObject? = null,
    val setting_site_icon: IconObject? = null,
    val setting_currency_icon: IconObject? = null,
    val setting_language_icon: IconObject? = null,
    val setting_terms_and_conditions_icon: IconObject? = null,
    val setting_chat_icon: IconObject? = null,
    val setting_restore_iap_purchase_icon: IconObject? = null,

    val theme_paragraph_font_url: String? = null,
    val theme_heading_font_url: String? = null,
) : Serializable {

    // Gives true only when all eight header icons are present and each has is_black equal to 1. A
    // missing icon counts as not black because null == 1 is false. For example, seven icons
    // flagged 1 with header_cart_icon null gives false.
    fun areAllHeaderIconBlack(): Boolean {
        // The && chain short-circuits, so checking stops at the first icon that is missing or not
        // flagged.
        return header_hamburger_menu_icon?.is_black == 1 && header_back_icon?.is_black == 1 &&
            header_search_icon?.is_black == 1 && header_share_icon?.is_black == 1 &&
            header_wishlist_icon?.is_black == 1 && header_bookmark_icon?.is_black == 1 &&
            header_cart_icon?.is_black == 1 && header_profile_icon?.is_black == 1
    }

    // Gives null when there is no separator object or it has no app_data. Otherwise the color
    // comes from the model that ThemeColors builds.
    fun getHeaderSeparatorColor(): AMSColorItem? {
        val item =   header_seperator_color_object?.app_data?.let {
            // Only index 0 is read, and any further colors in the built model are ignored. A null
            // colorList makes the safe call yield null.
            ThemeColors.createHeaderColorModel(it).colorList?.get(0)
        }
       return item
    }

    // Each icon getter has the same shape: the optional IconObject resolves itself with the given
    // DefaultData, and whenever that left side is null, the getter returns a new
    // default-constructed AMSIconModel. Callers therefore always get a model to render, but they
    // cannot tell a configured icon from a missing one by nullness.
    fun getHeaderHamburgerIcon(defaultData: DefaultData):
        AMSIconModel = (header_hamburger_menu_icon?.getIcon(defaultData)) ?: AMSIconModel()

    fun getHeaderBackIcon(defaultData: DefaultData):
        AMSIconModel = (header_back_icon?.getIcon(defaultData)) ?: AMSIconModel()

    fun getHeaderSearchIcon(defaultData: DefaultData):
        AMSIconModel = (header_search_icon?.getIcon(defaultData)) ?: AMSIconModel()

    fun getHeaderShareIcon(defaultData: DefaultData):
        AMSIconModel = (header_share_icon?.getIcon(defaultData)) ?: AMSIconModel()

    fun getHeaderWishlistIcon(defaultData: DefaultData):
        AMSIconModel = (header_wishlist_icon?.getIcon(defaultData)) ?: AMSIconModel()

    fun getHeaderBookmarkIcon(defaultData: DefaultData):
        AMSIconModel = (header_bookmark_icon?.getIcon(defaultData)) ?: AMSIconModel()

    fun getHeaderCartIcon(defaultData: DefaultData):
        AMSIconModel = (header_cart_icon?.getIcon(defaultData)) ?: AMSIconModel()

    fun getHeaderProfileIcon(defaultData: DefaultData):
        AMSIconModel = (header_profile_icon?.getIcon(defaultData)) ?: AMSIconModel()

    // The listing getters below resolve the sort, filter, list-view and grid-view entries with the
    // same null fallback.
    fun getListingSortIcon(defaultData: DefaultData):
        AMSIconModel = (listing_sort_icon?.getIcon(defaultData)) ?: AMSIconModel()

    fun getListingFilterIcon(defaultData: DefaultData):
        AMSIconModel = (listing_filter_icon?.getIcon(defaultData)) ?: AMSIconModel()

    fun getListingListViewIcon(defaultData: DefaultData):
        AMSIconModel = (listing_list_view_icon?.getIcon(defaultData)) ?: AMSIconModel()

    fun getListingGridViewIcon(defaultData: DefaultData):
        AMSIconModel = (listing_grid_view_icon?.getIcon(defaultData)) ?: AMSIconModel()

    // The profile getters resolve their entries with the same DefaultData and the same empty-model
    // fallback.
    fun getProfileRewardIcon(defaultData: DefaultData):
        AMSIconModel = (profile_reward_icon?.getIcon(defaultData)) ?: AMSIconModel()

    fun getProfileBookmarkIcon(defaultData: DefaultData):
        AMSIconModel = (profile_bookmark_icon?.getIcon(defaultData)) ?: AMSIconModel()

    fun getProfileWishlistIcon(defaultData: DefaultData):
        AMSIconModel = (profile_wishlist_icon?.getIcon(defaultData)) ?: AMSIconModel()

    fun getProfileOrderHistoryIcon(defaultData: DefaultData):
        AMSIconModel = (profile_order_history_icon?.getIcon(defaultData)) ?: AMSIconModel()

    fun getProfileSavedAddressIcon(defaultData: DefaultData):
        AMSIconModel = (profile_saved_address_icon?.getIcon(defaultData)) ?: AMSIconModel()

    fun getProfileChangePasswordIcon(defaultData: DefaultData):
        AMSIconModel = (profile_change_password_icon?.getIcon(defaultData)) ?: AMSIconModel()

    fun getProfileChatIcon(defaultData: DefaultData):
        AMSIconModel = (profile_chat_icon?.getIcon(defaultData)) ?: AMSIconModel()

    fun getProfileSettingsIcon(defaultData: DefaultData):
        AMSIconModel = (profile_settings_icon?.getIcon(defaultData)) ?: AMSIconModel()

    fun getProfileLogoutIcon(defaultData: DefaultData):
        AMSIconModel = (profile_logout_icon?.getIcon(defaultData)) ?: AMSIconModel()

    fun getProfileDeleteAccountIcon(defaultData: DefaultData):
        AMSIconModel = (profile_delete_account_icon?.getIcon(defaultData)) ?: AMSIconModel()

    // Reads setting_push_notifications_icon. The getter's name is singular, but the field it reads
    // is plural.
    fun getSettingPushNotificationIcon(defaultData: DefaultData):
        AMSIconModel = (setting_push_notifications_icon?.getIcon(defaultData)) ?: AMSIconModel()

    // This getter is separate from the push notification one above and reads
    // setting_notification_icon.
    fun getSettingNotificationIcon(defaultData: DefaultData):
        AMSIconModel = (setting_notification_icon?.getIcon(defaultData)) ?: AMSIconModel()

    fun getSettingAppearanceIcon(defaultData: DefaultData):
        AMSIconModel = (setting_appearance_icon?.getIcon(defaultData)) ?: AMSIconModel()

    // Reads setting_offline_mode_icon, although the getter's name leaves out "mode".
    fun getSettingOfflineIcon(defaultData: DefaultData):
        AMSIconModel = (setting_offline_mode_icon?.getIcon(defaultData)) ?: AMSIconModel()

    fun getSettingSiteIcon(defaultData: DefaultData):
        AMSIconModel = (setting_site_icon?.getIcon(defaultData)) ?: AMSIconModel()

    fun getSettingCurrencyIcon(defaultData: DefaultData):
        AMSIconModel = (setting_currency_icon?.getIcon(defaultData)) ?: AMSIconModel()

    fun getSettingLanguageIcon(defaultData: DefaultData):
        AMSIconModel = (setting_language_icon?.getIcon(defaultData)) ?: AMSIconModel()

    // Follows the same pattern, reading setting_terms_and_conditions_icon.
    fun getSettingTermsAndConditionsIcon(defaultData: DefaultData):
        AMSIconModel = (setting_terms_and_conditions_icon?.getIcon(defaultData)) ?: AMSIconModel()

    fun getSettingChatIcon(defaultData: DefaultData):
        AMSIconModel = (setting_chat_icon?.getIcon(defaultData)) ?: AMSIconModel()

    // Reads setting_restore_iap_purchase_icon, which is the last icon entry. A null entry falls
    // back to an empty model like the rest.
    fun getSettingRestoreIcon(defaultData: DefaultData):
        AMSIconModel = (setting_restore_iap_purchase_icon?.getIcon(defaultData)) ?: AMSIconModel()

}
