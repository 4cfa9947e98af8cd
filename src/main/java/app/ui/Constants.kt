package app.ui

/** Values of subscription_add_ons.iap_type_preference. */
object Constants {
    const val IAP = "iap"
    const val PAYWALL = "paywall"
}
