package app.obrilix.android.network.models.profile

import app.obrilix.android.network.models.userProfile.Billing
import app.obrilix.android.network.models.userProfile.Shipping

/**
 * The profile fields the edit screen sends.
 */
data class ProfileData(
    val id: Int,
    val first_name: String,
    val last_name: String,
    val email: String,
    val role: Int,
    val wallet_amount: Double,
    val billing_address: Billing?,
    val shipping_address: Shipping?
)
