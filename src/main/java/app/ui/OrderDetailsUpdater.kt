/*
 * Fills the order-details screen from a loaded order and writes translated labels into its views.
 * Each instance holds the fragment and a kind number, and invoke uses that number to choose the
 * job. Kind 11 takes the order response. It colours and fills every section, then requests a
 * translation for each label, status and date, passing a new instance of this class whose kind
 * picks the target view. Kind 10 opens the review screen for a product, and the other kinds write
 * one string into one view. All work goes through fragment.binding, so the fragment's view binding
 * must exist whenever any instance is invoked.
 */
package app.ui

import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.view.View
import androidx.compose.ui.graphics.toArgb
import androidx.recyclerview.widget.LinearLayoutManager
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentOrderDetailsBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.order.CreateOrderResponse
import app.obrilix.android.network.models.order.LineItem
import app.theme.ShopUtils
import com.obvomex.baselibrary.button.AMSButtonComposeValue
import com.obvomex.baselibrary.posts.PostsClickListener
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSViewUtils
import product.adapter.OrderDetailsCallbacks

/**
 * Callback for the order-details screen: writes a translated label or the loaded order into
 * the fragment's views. [kind] selects which view or action the value goes to.
 */
class OrderDetailsUpdater(val fragment: OrderDetailsFragment, val kind: Int) :
    Function1<Any?, Unit> {
    /**
     * Dispatches only on kind, which is fixed at construction, so the same value type must always
     * arrive for a given kind. Kinds 0 to 9 and 12 to 16 take a String and set it on one view.
     * Kind 17 capitalises its string first. Kind 11 is the only one that takes a
     * CreateOrderResponse. Any other kind, including 18 from the date request, writes to
     * tvDateText.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            // A non-String value makes the cast throw ClassCastException. fragment.binding must
            // also be a FragmentOrderDetailsBinding, or this cast throws too.
            0 -> (fragment.binding as FragmentOrderDetailsBinding).tvOrderId.setText(value as String)
            1 -> (fragment.binding as FragmentOrderDetailsBinding).tvPaymentStatus.setText(value as String)
            2 -> (fragment.binding as FragmentOrderDetailsBinding).tvDate.setText(value as String)
            3 -> (fragment.binding as FragmentOrderDetailsBinding).tvBillingDetails.setText(value as String)
            4 -> (fragment.binding as FragmentOrderDetailsBinding).tvShippingDetails.setText(value as String)
            5 -> (fragment.binding as FragmentOrderDetailsBinding).tvOrderNotes.setText(value as String)
            6 -> (fragment.binding as FragmentOrderDetailsBinding).tvSubtotal.setText(value as String)
            7 -> (fragment.binding as FragmentOrderDetailsBinding).tvDiscount.setText(value as String)
            8 -> (fragment.binding as FragmentOrderDetailsBinding).tvShipping.setText(value as String)
            // Sets the title bar heading instead of a TextView, through the custom title bar's own
            // setter.
            9 -> (fragment.binding as FragmentOrderDetailsBinding).amsTitleBar.setTitleBarHeading(value as String)
            // Used as the item callback of the product list adapter built in kind 11, so value is
            // the product id String that the adapter reports.
            10 -> {
                // The review screen receives the id only through its arguments Bundle, under the
                // key product_id.
                val frag = NewReviewFragmentNew()
                val b = Bundle()
                b.putString("product_id", value as String)
                frag.arguments = b
                // Navigation is delegated to the fragment, so the new screen is shown the way
                // openFragment shows any fragment.
                fragment.openFragment(frag)
            }
            11 -> {
                // value must be a CreateOrderResponse here, otherwise the cast throws before any
                // view is touched.
                val data = value as CreateOrderResponse
                // An order counts as IAP if the response marks it so or the fragment was opened in
                // IAP mode. This one flag then decides the order id, status, date, product list,
                // billing, shipping, notes, price box and pay button below.
                val isIAPorder = ((data.is_iap_order == true) || fragment.isIap)
                (fragment.binding as FragmentOrderDetailsBinding).orderDetailsNew.setBackgroundColor(fragment.orderBackColor.toArgb())
                (fragment.binding as FragmentOrderDetailsBinding).rlOrderDetails.setBackgroundColor(fragment.orderBoxBackColor.toArgb())
                (fragment.binding as FragmentOrderDetailsBinding).rlOrderDetails.setBackgroundResource(fragment.iconResId)
                (fragment.binding as FragmentOrderDetailsBinding).tvOrderId.setTextColor(
                    fragment.orderSecondaryColor.toArgb()
                )
                (fragment.binding as FragmentOrderDetailsBinding).tvOrderIdNumber.setTextColor(
                    fragment.orderPrimaryColor.toArgb()
                )

                (fragment.binding as FragmentOrderDetailsBinding).tvPaymentStatus.setTextColor(
                    fragment.orderSecondaryColor.toArgb()
                )
                (fragment.binding as FragmentOrderDetailsBinding).tvPaymentStatusText.setTextColor(
                    fragment.orderPrimaryColor.toArgb()
                )

                (fragment.binding as FragmentOrderDetailsBinding).tvPaymentMethod.setTextColor(
                    fragment.orderSecondaryColor.toArgb()
                )
                (fragment.binding as FragmentOrderDetailsBinding).tvPaymentMethodText.setTextColor(
                    fragment.orderPrimaryColor.toArgb()
                )

                (fragment.binding as FragmentOrderDetailsBinding).tvDate.setTextColor(
                    fragment.orderSecondaryColor.toArgb()
                )
                (fragment.binding as FragmentOrderDetailsBinding).tvDateText.setTextColor(
                    fragment.orderPrimaryColor.toArgb()
                )

                (fragment.binding as FragmentOrderDetailsBinding).rlBillingDetails.setBackgroundResource(fragment.iconResId)
                (fragment.binding as FragmentOrderDetailsBinding).rlShippingDetails.setBackgroundResource(fragment.iconResId)

                (fragment.binding as FragmentOrderDetailsBinding).tvShippingDetails.setTextColor(
                    fragment.orderPrimaryColor.toArgb()
                )
                (fragment.binding as FragmentOrderDetailsBinding).tvShippingDetailsText.setTextColor(
                    fragment.orderSecondaryColor.toArgb()
                )

                (fragment.binding as FragmentOrderDetailsBinding).tvBillingDetails.setTextColor(
                    fragment.orderPrimaryColor.toArgb()
                )
                (fragment.binding as FragmentOrderDetailsBinding).tvBillingDetailsText.setTextColor(
                    fragment.orderSecondaryColor.toArgb()
                )

                (fragment.binding as FragmentOrderDetailsBinding).rlProductDetails.setBackgroundResource(fragment.iconResId)
                (fragment.binding as FragmentOrderDetailsBinding).rlOrderNote.setBackgroundResource(fragment.iconResId)

                (fragment.binding as FragmentOrderDetailsBinding).tvOrderNotes.setTextColor(
                    fragment.orderPrimaryColor.toArgb()
                )
                (fragment.binding as FragmentOrderDetailsBinding).tvOrderNotesText.setTextColor(
                    fragment.orderSecondaryColor.toArgb()
                )

                (fragment.binding as FragmentOrderDetailsBinding).rlPrice.setBackgroundResource(fragment.iconResId)

                (fragment.binding as FragmentOrderDetailsBinding).tvPriceDetails.setTextColor(
                    fragment.orderPrimaryColor.toArgb()
                )
                (fragment.binding as FragmentOrderDetailsBinding).tvSubtotal.setTextColor(
                    fragment.orderSecondaryColor.toArgb()
                )
                (fragment.binding as FragmentOrderDetailsBinding).tvSubtotalAmount.setTextColor(
                    fragment.orderSecondaryColor.toArgb()
                )
                (fragment.binding as FragmentOrderDetailsBinding).tvDiscount.setTextColor(
                    fragment.orderSecondaryColor.toArgb()
                )
                (fragment.binding as FragmentOrderDetailsBinding).tvDiscountAmount.setTextColor(
                    fragment.orderSecondaryColor.toArgb()
                )
                (fragment.binding as FragmentOrderDetailsBinding).tvShipping.setTextColor(
                    fragment.orderSecondaryColor.toArgb()
                )
                (fragment.binding as FragmentOrderDetailsBinding).tvShippingAmount.setTextColor(
                    fragment.orderSecondaryColor.toArgb()
                )

                (fragment.binding as FragmentOrderDetailsBinding).tvTax.setTextColor(
                    fragment.orderSecondaryColor.toArgb()
                )
                (fragment.binding as FragmentOrderDetailsBinding).tvTaxAmount.setTextColor(
                    fragment.orderSecondaryColor.toArgb()
                )

                (fragment.binding as FragmentOrderDetailsBinding).tvTotal.setTextColor(
                    fragment.orderPrimaryColor.toArgb()
                )
                (fragment.binding as FragmentOrderDetailsBinding).tvTotalAmount.setTextColor(
                    fragment.orderPrimaryColor.toArgb()
                )

                //translation

                AMSLanguageUtils.downloadLanguageStaticModel(
                    fragment.getString(R.string.order_details),
                    OrderDetailsUpdater(fragment, 13)
                )
                // Each label string goes out with an updater whose kind names the view that
                // receives the returned text. Order id goes to 0 (tvOrderId), payment status to 1,
                // date to 2, billing to 3, shipping to 4, notes to 5, subtotal to 6, discount to 7
                // and shipping cost to 8. The order_details string above goes to 13
                // (tvPriceDetails), tax to 14 and total to 15.
                AMSLanguageUtils.downloadLanguageStaticModel(
                    fragment.getString(R.string.order_id),
                    OrderDetailsUpdater(fragment, 0)
                )
                AMSLanguageUtils.downloadLanguageStaticModel(
                    fragment.getString(R.string.payment_status),
                    OrderDetailsUpdater(fragment, 1)
                )
                AMSLanguageUtils.downloadLanguageStaticModel(
                    fragment.getString(R.string.date),
                    OrderDetailsUpdater(fragment, 2)
                )
                AMSLanguageUtils.downloadLanguageStaticModel(
                    fragment.getString(R.string.billing_details),
                    OrderDetailsUpdater(fragment, 3)
                )
                AMSLanguageUtils.downloadLanguageStaticModel(
                    fragment.getString(R.string.shipping_details),
                    OrderDetailsUpdater(fragment, 4)
                )
                AMSLanguageUtils.downloadLanguageStaticModel(
                    fragment.getString(R.string.order_notes),
                    OrderDetailsUpdater(fragment, 5)
                )
                AMSLanguageUtils.downloadLanguageStaticModel(
                    fragment.getString(R.string.subtotal),
                    OrderDetailsUpdater(fragment, 6)
                )
                AMSLanguageUtils.downloadLanguageStaticModel(
                    fragment.getString(R.string.discount),
                    OrderDetailsUpdater(fragment, 7)
                )
                AMSLanguageUtils.downloadLanguageStaticModel(
                    fragment.getString(R.string.shipping),
                    OrderDetailsUpdater(fragment, 8)
                )
                AMSLanguageUtils.downloadLanguageStaticModel(
                    fragment.getString(R.string.tax),
                    OrderDetailsUpdater(fragment, 14)
                )
                AMSLanguageUtils.downloadLanguageStaticModel(
                    fragment.getString(R.string.total),
                    OrderDetailsUpdater(fragment, 15)
                )


                (fragment.binding as FragmentOrderDetailsBinding).tvOrderIdNumber.text =
                    "#" + ((if (isIAPorder && !data.iap_order_id.isNullOrEmpty()) {
                        // For IAP orders the store's own order id wins when it is non-empty. An
                        // IAP order with an empty iap_order_id falls through to the numeric id.
                        data.iap_order_id
                    } else {
                        // If id is also null, the elvis gives "", so the view shows just "#". For
                        // example, id 42 and no IAP gives "#42".
                        data.id?.toString()
                    }) ?: "")

                // IAP orders show their verification status, other orders the shop status. Either
                // may be null.
                val status = if (isIAPorder) data.verification_status else data.status
                // Null becomes "" so the translation request below always gets a String.
                val status_temp = status ?: ""
                // Kind 16 writes the translated status unchanged into tvPaymentStatusText. The
                // request at 217 targets the same view through kind 17, so whichever callback runs
                // last decides what is shown.
                AMSLanguageUtils.downloadLanguageModel(status_temp, OrderDetailsUpdater(fragment, 16))

                // The comparison is exact and case-sensitive. Null, "Completed" and every other
                // value get the failed colour, replacing the primary colour set on this view
                // above.
                if (status != "completed")
                    (fragment.binding as FragmentOrderDetailsBinding).tvPaymentStatusText.setTextColor(
                        fragment.requireContext().getColor(R.color.order_status_failed)
                    )

                // A null or empty status clears the view directly, so kind 17 only ever receives a
                // status that was non-empty before translation.
                if (!status.isNullOrEmpty()) {
                    // Inside this branch the smart cast makes status a non-null String, so it can
                    // go to downloadLanguageModel as is.
                    val status_text = status
                    // Kind 17 upper-cases the first character of the translated text before
                    // showing it.
                    AMSLanguageUtils.downloadLanguageModel(status_text, OrderDetailsUpdater(fragment, 17))
                } else (fragment.binding as FragmentOrderDetailsBinding).tvPaymentStatusText.text = ""


                // Any exception thrown while formatting the date or starting its translation is
                // caught. The rest of the order still renders, and tvDateText keeps its earlier
                // text.
                try {
                    // IAP orders take their creation time from iap_created_at, other orders from
                    // date_created. The value may be null when handed to formatOrderDate.
                    val date_list = if (isIAPorder) data.iap_created_at else data.date_created
                    // The formatted date is translated and arrives at kind 18, which falls into
                    // the else branch and writes tvDateText.
                    AMSLanguageUtils.downloadLanguageModel(
                        OrderDetailsFragment.formatOrderDate(date_list),
                        OrderDetailsUpdater(fragment, 18)
                    )
                } catch (e: Exception) {
                    // The only trace of a failed date is this message on standard output; nothing
                    // is shown to the user.
                    System.out.print("-------Date Exception in MyOrdersAdapter--------")
                }

                //payment details
                if (isIAPorder) {
                    (fragment.binding as FragmentOrderDetailsBinding).tvPaymentMethod.visibility =
                        View.GONE
                    (fragment.binding as FragmentOrderDetailsBinding).tvPaymentMethodText.visibility =
                        View.GONE
                } else {
                    (fragment.binding as FragmentOrderDetailsBinding).tvPaymentMethod.visibility =
                        View.VISIBLE
                    (fragment.binding as FragmentOrderDetailsBinding).tvPaymentMethodText.visibility =
                        View.VISIBLE
                    (fragment.binding as FragmentOrderDetailsBinding).tvPaymentMethodText.text =
                        data.payment_method_title
                            ?: ""
                }
                //product details
                val line_items = if (isIAPorder) {
                    // An IAP order has no line items, so one is built from its product fields.
                    // Quantity is fixed at 1, and price and subtotal are both the IAP price, with
                    // "" for any missing field.
                    val lst_obj1 = LineItem(
                        product_id = data.iap_product_id ?: "",
                        quantity = 1,
                        name = data.product_title ?: "",
                        price = data.iap_product_price ?: "",
                        subtotal = data.iap_product_price ?: ""
                    )
                    // The IAP list therefore always has exactly one entry, so the product section
                    // is never hidden for IAP orders.
                    arrayListOf(lst_obj1)
                } else {
                    // A missing line_items list becomes an empty list, which hides the product
                    // section below.
                    data.line_items ?: arrayListOf()
                }

                // Only an empty list hides the section. Any non-empty list replaces the adapter
                // stored on the fragment.
                if (line_items.isEmpty()) {
                    (fragment.binding as FragmentOrderDetailsBinding).rlProductDetails.visibility =
                        View.GONE
                } else {
                    (fragment.binding as FragmentOrderDetailsBinding).rlProductDetails.visibility =
                        View.VISIBLE
                    // The adapter gets the currency symbol ("" when null) and the full response
                    // only for IAP orders, with null otherwise. Item events come back through kind
                    // 10, which opens the review screen.
                    fragment.detailsAdapter = OrderDetailsCallbacks(
                        line_items,
                        fragment.requireContext(),
                        data.currency_symbol ?: "",
                        true,
                        if (isIAPorder) data else null,
                        OrderDetailsUpdater(fragment, 10)
                    )

                    (fragment.binding as FragmentOrderDetailsBinding).rvProductDetails.apply {
                        // The layout manager is created from the RecyclerView's own context and
                        // replaced on every kind 11 call.
                        layoutManager = LinearLayoutManager(this.context)
                        // The adapter is read back from the fragment field just assigned, so the
                        // list and fragment.detailsAdapter refer to the same object.
                        adapter = fragment.detailsAdapter
                    }
                }

                //billing details
                if (data.billing != null) {
                    // With billing present, non-IAP orders get a text block and IAP orders hide
                    // the section. With billing null, only IAP orders hide it; a non-IAP order
                    // leaves the section as it was.
                    if (!isIAPorder) {
                        // Kotlin string concatenation turns a null first or last name into the
                        // text null. The name line always ends with a newline.
                        var billingDetails = data.billing?.first_name + " " + data.billing?.last_name + "\n"

                        // Company, email and phone are each added on their own line only when
                        // non-empty, so missing fields leave no blank lines.
                        if (!data.billing?.company.isNullOrEmpty()) {
                            // Inside the template the safe call is still needed because billing is
                            // a property that is read again, but the check above already ensures
                            // the value is non-empty.
                            billingDetails += "${data.billing?.company}\n"
                        }

                        // Same pattern as company: skipped when null or empty.
                        if (!data.billing?.email.isNullOrEmpty()) {
                            billingDetails += "${data.billing?.email}\n"
                        }

                        // Same pattern: the phone is added only when present.
                        if (!data.billing?.phone.isNullOrEmpty()) {
                            billingDetails += "${data.billing?.phone}\n"
                        }

                        // The address is written only when address_1 is non-empty. The remaining
                        // parts are joined with single spaces and inserted even when null, in
                        // which case they appear as null.
                        if (!data.billing?.address_1.isNullOrEmpty()) {
                            billingDetails += "${data.billing?.address_1} ${data.billing?.address_2} ${data.billing?.city} ${data.billing?.state} " +
                                    "${data.billing?.country} ${data.billing?.postcode}"
                        }
                        (fragment.binding as FragmentOrderDetailsBinding).tvBillingDetailsText.text =
                            billingDetails
                    } else {
                        (fragment.binding as FragmentOrderDetailsBinding).rlBillingDetails.visibility =
                            View.GONE
                    }


                } else if (isIAPorder) {
                    (fragment.binding as FragmentOrderDetailsBinding).rlBillingDetails.visibility =
                        View.GONE
                }

                //Shipping details
                if (data.shipping != null) {
                    // Shipping null hides the section for every order. When shipping is present,
                    // non-IAP orders build the text block and IAP orders hide the section.
                    if (!isIAPorder) {
                        var shippingDetails = data?.shipping?.first_name + " " + data?.shipping?.last_name + "\n"

                        if (!data.shipping?.company.isNullOrEmpty()) {
                            shippingDetails += "${data.billing?.company}\n"
                        }

                        shippingDetails += "${data.billing?.phone}\n"
                        if (!data.shipping?.address_1.isNullOrEmpty()) {
                            shippingDetails += "${data.billing?.address_1} ${data.billing?.address_2} ${data.billing?.city} ${data.billing?.state} " +
                                    "${data.billing?.country} ${data.billing?.postcode}"
                        }
                        (fragment.binding as FragmentOrderDetailsBinding).tvShippingDetailsText.text =
                            shippingDetails
                    } else {
                        (fragment.binding as FragmentOrderDetailsBinding).rlShippingDetails.visibility =
                            View.GONE
                    }

                } else {
                    (fragment.binding as FragmentOrderDetailsBinding).rlShippingDetails.visibility =
                        View.GONE
                }


                // Notes appear only for non-IAP orders with a non-empty customer_note. Every other
                // case hides the whole notes box, not just the text.
                if (!data.customer_note.isNullOrEmpty() && !isIAPorder) {
                    (fragment.binding as FragmentOrderDetailsBinding).tvOrderNotesText.text =
                        data.customer_note
                } else {
                    (fragment.binding as FragmentOrderDetailsBinding).rlOrderNote.visibility =
                        View.GONE
                }

                // IAP orders show only subtotal and total. Discount, shipping, tax and the
                // separator are hidden, and the total is recoloured with the primary colour.
                if (isIAPorder) {
                    (fragment.binding as FragmentOrderDetailsBinding).tvSubtotal.visibility =
                        View.VISIBLE
                    (fragment.binding as FragmentOrderDetailsBinding).tvSubtotalAmount.visibility =
                        View.VISIBLE
                    (fragment.binding as FragmentOrderDetailsBinding).tvDiscount.visibility =
                        View.GONE
                    (fragment.binding as FragmentOrderDetailsBinding).tvDiscountAmount.visibility =
                        View.GONE

                    (fragment.binding as FragmentOrderDetailsBinding).tvShipping.visibility =
                        View.GONE
                    (fragment.binding as FragmentOrderDetailsBinding).tvShippingAmount.visibility =
                        View.GONE

                    (fragment.binding as FragmentOrderDetailsBinding).tvTax.visibility = View.GONE
                    (fragment.binding as FragmentOrderDetailsBinding).tvTaxAmount.visibility =
                        View.GONE
                    (fragment.binding as FragmentOrderDetailsBinding).vwSeparator.visibility =
                        View.GONE

                    (fragment.binding as FragmentOrderDetailsBinding).tvTotal.setTextColor(
                        fragment.orderPrimaryColor.toArgb()
                    )
                    (fragment.binding as FragmentOrderDetailsBinding).tvTotalAmount.setTextColor(
                        fragment.orderPrimaryColor.toArgb()
                    )

                    // The IAP price string is used as is, without price formatting, and falls back
                    // to total and then "". The same value fills both subtotal and total.
                    val subTotal = data.iap_product_price ?: data.total ?: ""


                    (fragment.binding as FragmentOrderDetailsBinding).tvSubtotalAmount.text =
                        subTotal
                    (fragment.binding as FragmentOrderDetailsBinding).tvTotalAmount.text =
                        subTotal
                } else {
                    // The subtotal is the sum of the line item subtotals, not a field of the
                    // response. For example, "10.50" and "4" give 14.5, and a null or non-numeric
                    // subtotal adds 0.0.
                    var subTotal = if (!data.line_items.isNullOrEmpty()) {
                        // sumByDouble walks the list once. orEmpty is only a null guard because
                        // the branch already checked that the list is non-empty.
                        data.line_items.orEmpty().sumByDouble { lineItem ->
                            lineItem.subtotal?.toDoubleOrNull() ?: 0.0
                        }

                    } else {
                        // No line items gives a subtotal of 0.0, which is still formatted and
                        // shown.
                        0.0
                    }
                    // The currency symbol is converted through the HTML helper before formatting,
                    // because shop symbols may be HTML entities.
                    val currency = AMSViewUtils.asHtmlString2(data.currency_symbol)


                    // The shop settings are needed by every price formatter below. The !! throws
                    // if getSettingsData returns null.
                    val obj_settings = ApiData.instance.getSettingsData(fragment.requireContext())
                    (fragment.binding as FragmentOrderDetailsBinding).tvSubtotalAmount.text =
                        ShopUtils.formatPrice(subTotal.toString(), obj_settings!!, currency)

                    // The raw discount_total string is kept, and num is parsed from it separately
                    // at 405. The formatted text is used for display and the number only for the
                    // sign decision.
                    var discount = data.discount_total

                    // From here on currency_symbol must be non-null for non-IAP orders, or the !!
                    // throws. The formatted discount is HTML and is parsed at 411.
                    discount = ShopUtils.formatPriceOrDefault( discount, obj_settings ,data.currency_symbol!!)

                    // A null, empty or non-numeric discount_total gives 0.0.
                    val num = if (data.discount_total.isNullOrEmpty()) {
                        0.0
                    } else {
                        data.discount_total?.toDoubleOrNull() ?: 0.0
                    }

                    // FROM_HTML_MODE_COMPACT parses the formatted price so that entities in the
                    // symbol render as characters.
                    val text = Html.fromHtml(discount, Html.FROM_HTML_MODE_COMPACT)
                    // Only a positive discount gets a minus sign. For example, "5.00" shows as "-"
                    // plus the formatted price, while 0 or a negative value is shown without a
                    // prefix.
                    if(num > 0.0){
                        val neg = "-"
                        // A SpannableStringBuilder keeps the spans from the parsed HTML, which
                        // plain string concatenation would drop.
                        val neg_dis = SpannableStringBuilder()
                        neg_dis.append(neg)
                        neg_dis.append(text)

                        (fragment.binding as FragmentOrderDetailsBinding).tvDiscountAmount.text =
                            neg_dis
                    }else
                    (fragment.binding as FragmentOrderDetailsBinding).tvDiscountAmount.text =
                        text

                    // The shipping cost is formatted from shipping_total with the same settings
                    // and symbol, and shown without a sign.
                    val shipping =ShopUtils.formatPriceOrDefault(
                        data.shipping_total, obj_settings , data.currency_symbol!!
                    )

                    // Parsed the same way as the discount so the currency entity renders.
                    val spanned2 = Html.fromHtml(shipping, Html.FROM_HTML_MODE_COMPACT)

                    (fragment.binding as FragmentOrderDetailsBinding).tvShippingAmount.text =
                        spanned2

                    // Tax is formatted from total_tax in the same way as the other amounts.
                    val tax1 =ShopUtils.formatPriceOrDefault(
                        data.total_tax, obj_settings, data.currency_symbol!!
                    )

                    // A null, empty or non-numeric total_tax gives 0.0.
                    var total_amount = if (data.total_tax.isNullOrEmpty()) {
                        0.0
                    } else {
                        // A malformed tax string does not throw; it is read as 0.0.
                        data.total_tax?.toDoubleOrNull() ?: 0.0
                    }

                    // The parsed tax text is shown in tvTaxAmount, with or without the prefix
                    // chosen below.
                    val spanned3 = Html.fromHtml(tax1, Html.FROM_HTML_MODE_COMPACT)
                    if (total_amount >0.0){
                        val neg = "-"
                        val neg_dis = SpannableStringBuilder()
                        neg_dis.append(neg)
                        neg_dis.append(spanned3)

                        (fragment.binding as FragmentOrderDetailsBinding).tvTaxAmount.text =
                            neg_dis
                    }else
                    (fragment.binding as FragmentOrderDetailsBinding).tvTaxAmount.text =
                        spanned3


                    // The total is taken from the response's total field, not from the computed
                    // subtotal, discount, shipping and tax.
                    val total = ShopUtils.formatPriceOrDefault(
                        data.total, obj_settings, data.currency_symbol!!
                    )

                    // Parsed as HTML like the other amounts before it is shown.
                    val spanned4 = Html.fromHtml(total, Html.FROM_HTML_MODE_COMPACT)
                    (fragment.binding as FragmentOrderDetailsBinding).tvTotalAmount.text =
                        spanned4
                }

                // The pay button is rebuilt on every kind 11 call, using the localised pay_now
                // resource text instead of the translation requests above.
                val btnPay = (fragment.binding as FragmentOrderDetailsBinding).btnPay
                // A fresh AMSButtonComposeValue is filled and handed to createButtonView, so only
                // buttonText is set by this code.
                val buttonValue = AMSButtonComposeValue()
                buttonValue.buttonText =
                    btnPay.resources.getString(R.string.pay_now)
                // The view must be created before the click listener and the visibility are set on
                // it.
                btnPay.createButtonView(buttonValue)
                // The listener receives the order, the fragment, the number 5 and the button
                // itself.
                btnPay.setOnClickListener(PostsClickListener(data, fragment, 5, btnPay))
                // Only pending orders can still be paid; every other status hides the button
                if (isIAPorder) {
                    // IAP orders never show the pay button, whatever their status.
                    btnPay.visibility = View.GONE
                } else {
                    // The status is lower-cased first, so "Pending" also counts. A null status
                    // falls into else.
                    when (data?.status?.lowercase()) {
                        "pending" -> {
                            // This is the only branch that makes the button visible.
                            btnPay.visibility = View.VISIBLE
                        }

                        "processing", "on-hold", "completed",
                        "cancelled", "refunded", "failed", "trash" -> {
                            // The listed final or in-progress statuses hide the button, with the
                            // same result as else.
                            btnPay.visibility = View.GONE
                        }

                        else -> {
                            // Unknown statuses are hidden too, so a new status never exposes the
                            // button by accident.
                            btnPay.visibility = View.GONE
                        }
                    }
                }

                // Fonts are changed only when dynamic fonts are on. Otherwise the layout's own
                // typefaces remain.
                if (AMSFontUtils.hasDynamicFonts) {
                    // Heading and paragraph typefaces are checked separately, so either one can
                    // apply without the other.
                    if (AMSFontUtils.currentHeadingTypeface != null) {
                        (fragment.binding as FragmentOrderDetailsBinding).tvOrderIdNumber.typeface = AMSFontUtils.currentHeadingTypeface!!
                        (fragment.binding as FragmentOrderDetailsBinding).tvPaymentStatusText.typeface = AMSFontUtils.currentHeadingTypeface!!
                        (fragment.binding as FragmentOrderDetailsBinding).tvDateText.typeface = AMSFontUtils.currentHeadingTypeface!!
                        (fragment.binding as FragmentOrderDetailsBinding).tvPaymentMethodText.typeface = AMSFontUtils.currentHeadingTypeface!!
                        (fragment.binding as FragmentOrderDetailsBinding).tvBillingDetails.typeface = AMSFontUtils.currentHeadingTypeface!!
                        (fragment.binding as FragmentOrderDetailsBinding).tvShippingDetails.typeface = AMSFontUtils.currentHeadingTypeface!!
                        (fragment.binding as FragmentOrderDetailsBinding).tvOrderNotes.typeface = AMSFontUtils.currentHeadingTypeface!!
                        (fragment.binding as FragmentOrderDetailsBinding).tvPriceDetails.typeface = AMSFontUtils.currentHeadingTypeface!!
                        (fragment.binding as FragmentOrderDetailsBinding).tvTotal.typeface = AMSFontUtils.currentHeadingTypeface!!
                        (fragment.binding as FragmentOrderDetailsBinding).tvTotalAmount.typeface = AMSFontUtils.currentHeadingTypeface!!
                    }

                    // The paragraph typeface goes to the labels and the secondary amounts; the
                    // totals stay with the heading typeface.
                    if (AMSFontUtils.currentParagraphTypeface != null) {
                        (fragment.binding as FragmentOrderDetailsBinding).tvOrderId.typeface = AMSFontUtils.currentParagraphTypeface!!
                        (fragment.binding as FragmentOrderDetailsBinding).tvPaymentStatus.typeface = AMSFontUtils.currentParagraphTypeface!!
                        (fragment.binding as FragmentOrderDetailsBinding).tvDate.typeface = AMSFontUtils.currentParagraphTypeface!!
                        (fragment.binding as FragmentOrderDetailsBinding).tvPaymentMethod.typeface = AMSFontUtils.currentParagraphTypeface!!
                        (fragment.binding as FragmentOrderDetailsBinding).tvBillingDetailsText.typeface = AMSFontUtils.currentParagraphTypeface!!
                        (fragment.binding as FragmentOrderDetailsBinding).tvShippingDetailsText.typeface = AMSFontUtils.currentParagraphTypeface!!
                        (fragment.binding as FragmentOrderDetailsBinding).tvOrderNotesText.typeface = AMSFontUtils.currentParagraphTypeface!!
                        (fragment.binding as FragmentOrderDetailsBinding).tvSubtotal.typeface = AMSFontUtils.currentParagraphTypeface!!
                        (fragment.binding as FragmentOrderDetailsBinding).tvSubtotalAmount.typeface = AMSFontUtils.currentParagraphTypeface!!
                        (fragment.binding as FragmentOrderDetailsBinding).tvDiscount.typeface = AMSFontUtils.currentParagraphTypeface!!
                        (fragment.binding as FragmentOrderDetailsBinding).tvDiscountAmount.typeface = AMSFontUtils.currentParagraphTypeface!!
                        (fragment.binding as FragmentOrderDetailsBinding).tvShipping.typeface = AMSFontUtils.currentParagraphTypeface!!
                        (fragment.binding as FragmentOrderDetailsBinding).tvShippingAmount.typeface = AMSFontUtils.currentParagraphTypeface!!
                        (fragment.binding as FragmentOrderDetailsBinding).tvTax.typeface = AMSFontUtils.currentParagraphTypeface!!
                        (fragment.binding as FragmentOrderDetailsBinding).tvTaxAmount.typeface = AMSFontUtils.currentParagraphTypeface!!
                    }
                }
            }
            // Writes the translated payment method label.
            12 -> (fragment.binding as FragmentOrderDetailsBinding).tvPaymentMethod.setText(value as String)
            // Receives the translated order_details string, which is shown as the price section
            // heading.
            13 -> (fragment.binding as FragmentOrderDetailsBinding).tvPriceDetails.setText(value as String)
            // Writes the tax label translated from R.string.tax.
            14 -> (fragment.binding as FragmentOrderDetailsBinding).tvTax.setText(value as String)
            // Writes the total label translated from R.string.total.
            15 -> (fragment.binding as FragmentOrderDetailsBinding).tvTotal.setText(value as String)
            // Shows the translated status exactly as returned.
            16 -> (fragment.binding as FragmentOrderDetailsBinding).tvPaymentStatusText.setText(value as String)
            // Receives the translated non-empty status from 217.
            17 -> {
                // The String cast is required here too; a non-String value throws.
                val s = value as String
                // This is the same view kind 16 writes, so the two callbacks overwrite each other.
                val tv = (fragment.binding as FragmentOrderDetailsBinding).tvPaymentStatusText
                // Only the first character is upper-cased and the rest is kept, so "processing"
                // becomes "Processing". An empty result is shown empty, without indexing.
                tv.text = if (s.isNotEmpty()) s[0].uppercase() + s.substring(1) else s
            }
            else -> (fragment.binding as FragmentOrderDetailsBinding).tvDateText.setText(value as String)
        }
    }
}
