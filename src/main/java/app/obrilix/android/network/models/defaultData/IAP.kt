package app.obrilix.android.network.models.defaultData

/**
 * The in-app purchase add-on: on when status is 1 and data.android.status is 1; iap_linkings ties
 * store products to the app's modules, iap_settings styles the purchase screen.
 */
data class IAP(
    val status: Int? = 0,
    val data: IAPData? = null,
    val iap_linkings: List<IAPLinking>? = null,
    val iap_settings: IAPSettings? = null
)

/** The add-on's state per platform. */
data class IAPData(
    val android: AndroidIAPData? = null
)

/**
 * One store product linked to a module: to all of its items when select_all, else to the ids in
 * included_module_id_array, the side-menu item iap_product_id or the web view URL module_value.
 */
data class IAPLinking(
    val module_type: String? = null,
    val product_id: String? = null,
    val select_all: Boolean? = null,
    val iap_product_id: String? = null,
    val included_module_id_array: List<String>? = null,
    val module_identification_object: ModuleIdentificationObject? = null,
    val module_value: String? = null
)

/** Texts, colours and images of the purchase screen. */
data class IAPSettings(
    val heading: String? = null,
    val description: String? = null,
    val confirmation_button_text: String? = null,
    val cancel_button_text: String? = null,
    val icon: String? = null,
    val iconObject: IconObject? = null,
    val background_image: String? = null,
    val backgroundImageObject: IconObject? = null,
    val primary_text_color_object: ButtonColorObject? = null,
    val secondary_text_color_object: ButtonColorObject? = null,
    val button_background_color_object: ButtonColorObject? = null,
    val button_text_color_object: ButtonColorObject? = null
)
