/*
 * Turns the JSON body returned after an order is created into one Kotlin object, which Gson fills
 * by reflection using each @SerializedName key. A single class holds two reply shapes: a web order
 * (totals, billing and shipping addresses, line items, payment URLs) and an in-app purchase
 * (is_iap_order plus the iap_ and verification fields). Keys missing from a reply leave their
 * defaults in place. Billing, Shipping and LineItem are nested objects parsed the same way.
 * Amounts and dates stay as raw strings, and nothing here converts them.
 */
package app.obrilix.android.network.models.order

import app.obrilix.android.network.models.userProfile.Billing
import app.obrilix.android.network.models.userProfile.Shipping
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so on the JVM Kotlin also generates a no-argument
 * constructor; Gson uses it, and a key absent from the JSON keeps the default shown here instead
 * of becoming null. Property names may differ from the wire keys: iap_product_id reads product_id
 * and iap_created_at reads created_at, so renaming a property is harmless, but editing a
 * SerializedName string changes which key is read. prices_include_tax is Any?, so it takes
 * whatever JSON type arrives: true becomes a Boolean, 1 becomes a Double, "yes" becomes a String,
 * and readers must check the type.
 */
data class CreateOrderResponse(

    @Expose
    @SerializedName(value = "id")
    var id: Long? = 0L,

    @Expose
    @SerializedName(value = "parent_id")
    var parent_id: Int? = 0,

    @Expose
    @SerializedName(value = "status")
    var status: String? = "",

    @Expose
    @SerializedName(value = "currency")
    var currency: String? = "",

    @Expose
    @SerializedName(value = "version")
    var version: String? = "",

    @Expose
    @SerializedName(value = "prices_include_tax")
    var prices_include_tax: Any? = "",

    @Expose
    @SerializedName(value = "date_created")
    var date_created: String? = "",

    @Expose
    @SerializedName(value = "date_modified")
    var date_modified: String? = "",

    @Expose
    @SerializedName(value = "discount_total")
    var discount_total: String? = "",

    @Expose
    @SerializedName(value = "discount_tax")
    var discount_tax: String? = "",

    @Expose
    @SerializedName(value = "shipping_total")
    var shipping_total: String? = "",

    @Expose
    @SerializedName(value = "shipping_tax")
    var shipping_tax: String? = "",

    @Expose
    @SerializedName(value = "cart_tax")
    var cart_tax: String? = "",

    @Expose
    @SerializedName(value = "total")
    var total: String? = "",

    @Expose
    @SerializedName(value = "total_tax")
    var total_tax: String? = "",

    @Expose
    @SerializedName(value = "customer_id")
    var customer_id: Int? = 0,

    @Expose
    @SerializedName(value = "order_key")
    var order_key: String? = "",

    @Expose
    @SerializedName(value = "billing")
    var billing: Billing? = null,

    @Expose
    @SerializedName(value = "shipping")
    var shipping: Shipping? = null,

    @Expose
    @SerializedName(value = "payment_method")
    var payment_method: String = "",

    @Expose
    @SerializedName(value = "payment_method_title")
    var payment_method_title: String? = "",

    @Expose
    @SerializedName(value = "transaction_id")
    var transaction_id: String? = null,

    @Expose
    @SerializedName(value = "customer_ip_address")
    var customer_ip_address: String? = null,

    @Expose
    @SerializedName(value = "customer_user_agent")
    var customer_user_agent: String? = null,

    @Expose
    @SerializedName(value = "created_via")
    var created_via: String? = null,

    @Expose
    @SerializedName(value = "customer_note")
    var customer_note: String? = "",

    @Expose
    @SerializedName(value = "date_completed")
    var date_completed: String? = null,

    @Expose
    @SerializedName(value = "date_paid")
    var date_paid: String? = "",

    @Expose
    @SerializedName(value = "line_items")
    var line_items: ArrayList<LineItem>? = null,

    @Expose
    @SerializedName(value = "date_created_gmt")
    var date_created_gmt: String? = "",

    @Expose
    @SerializedName(value = "date_modified_gmt")
    var date_modified_gmt: String? = "",

    @Expose
    @SerializedName("order_checkout_payment_url")
    var order_checkout_payment_url: String? = "",

    @Expose
    @SerializedName("currency_symbol")
    var currency_symbol: String? = "",

    @Expose
    @SerializedName("payment_url")
    var payment_url: String? = "",

    @Expose
    @SerializedName("is_iap_order")
    var is_iap_order: Boolean? = false,

    @Expose
    @SerializedName("product_id")
    var iap_product_id: String? = "",

    @Expose
    @SerializedName("order_id")
    var iap_order_id: String? = "",

    @Expose
    @SerializedName("created_at")
    var iap_created_at: String? = "",

    @Expose
    @SerializedName("product_price")
    var iap_product_price: String? = "",

    @Expose
    @SerializedName("verification_status")
    var verification_status: String? = "",

    @Expose
    @SerializedName("payment_platform")
    var payment_platform: String? = "",

    @Expose
    @SerializedName("product_title")
    var product_title: String? = ""
)
