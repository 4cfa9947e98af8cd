/*
 * Holds chat display settings parsed by Gson from JSON, with each field bound to a snake_case key
 * through @SerializedName. It covers a floating chat icon, with its colors, and chat links shown
 * in the profile and settings screens.
 */
package app.obrilix.android.network.models.defaultData

import com.google.gson.annotations.SerializedName

/**
 * The show flags are nullable Ints rather than Booleans. Every field defaults to null, so a key
 * missing from the JSON leaves its property null.
 */
data class ChatSettings(

    @SerializedName("show_floating_chat_icon")
    var showFloatingChatIcon: Int? = null,

    @SerializedName("floating_chat_icon_name")
    var floatingChatIconName: String? = null,

    @SerializedName("floating_chat_icon_type")
    var floatingChatIconType: String? = null,

    @SerializedName("floating_chat_icon_bg_color_object")
    var floatingChatIconBgColorObject: ButtonColorObject? = null,

    @SerializedName("floating_chat_icon_color_object")
    var floatingChatIconColorObject: ButtonColorObject? = null,

    @SerializedName("show_chat_link_in_profile")
    var showChatLinkInProfile: Int? = null,

    @SerializedName("chat_link_text_in_profile")
    var chatLinkTextInProfile: String? = null,

    @SerializedName("chat_link_icon_name_in_profile")
    var chatLinkIconNameInProfile: String? = null,

    @SerializedName("chat_link_icon_type_in_profile")
    var chatLinkIconTypeInProfile: String? = null,

    @SerializedName("show_chat_link_in_settings")
    var showChatLinkInSettings: Int? = null,

    @SerializedName("chat_link_text_in_settings")
    var chatLinkTextInSettings: String? = null,
)
