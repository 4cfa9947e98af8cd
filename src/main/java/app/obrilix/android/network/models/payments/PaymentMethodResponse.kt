/*
 * Mutable holder for payment method fields, all nullable with defaults so it builds with no
 * arguments. It is a plain class, so two instances are equal only when identical. isChecked alone
 * is non-null, starting false.
 */
package app.obrilix.android.network.models.payments

class PaymentMethodResponse (
    var id: String? = null,
    var title: String? = null,
    var description: String? = null,
    var enabled: Boolean? = false,
    var method_title: String? = null,
    var method_description: String? = null,
    var method_supports: List<String>? = emptyList(),
    var method_logo: String? = null,
    var isChecked: Boolean=false
)
