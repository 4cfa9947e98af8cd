/*
 * Holds a consent form's settings: Int flags, title and description text, layout, background
 * image, colour objects and button labels.
 */
package app.obrilix.android.network.models.defaultData

/**
 * form_bool is the only non-null Int and defaults to 0, while the close button text defaults to
 * Close App.
 */
class DataConsentFormFeature(
    val form_bool: Int = 0,
    val enforce_consent_form: Int? = null,
    val prompt_consent_form_on_app_launch: Int? = null,
    val form_title: String? = "",
    val form_description: String? = "",
    val consent_form_layout: String? = "",
    val consent_form_bg_image: String? = null,
    val consent_form_primary_text_colour_object: ButtonColorObject? = null,
    val consent_form_secondary_text_colour_object: ButtonColorObject? = null,
    val consent_form_button_colour_object: ButtonColorObject? = null,
    val consent_form_button_text_colour_object: ButtonColorObject? = null,
    val consent_form_accept_button_text: String = "",
    val consent_form_close_button_text: String = "Close App"
)
