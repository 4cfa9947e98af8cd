/*
 * Fills the premium order details screen from a CreateOrderResponse, with the work chosen by a
 * mode fixed at construction. Mode 1 applies the fragment's colours and background resources, then
 * writes the order id, payment status, prices and a one-row product list, and finally applies
 * dynamic fonts. It sends the formatted date through the language utility, whose result reaches a
 * new instance in the final branch that writes it into tvDateText. Mode 0 sets the title heading.
 */
package app.ui

import app.obrilix.android.R
import androidx.compose.ui.graphics.toArgb
import androidx.recyclerview.widget.LinearLayoutManager
import product.adapter.OrderDetailsCallbacks
import app.obrilix.android.network.models.order.CreateOrderResponse
import app.obrilix.android.network.models.order.LineItem
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import java.text.SimpleDateFormat
import java.util.Date

class PremiumOrderDetailsCallback(val owner: PremiumOrderDetailsFragment, val mode: Int) : (Any?) -> Unit {
    
    override operator fun invoke(arg: Any?) {
        when (mode) {
            0 -> { // Title bar heading
                owner.binding.amsTitleBar.setTitleBarHeading(arg as String)
            }
            1 -> { // Main UI setup with data binding
                val orderResponse = arg as CreateOrderResponse
                
                // Background colors
                owner.binding.premiumOrderDetailsRoot.setBackgroundColor(owner.orderBackColor.toArgb())
                owner.binding.rlOrderDetails.setBackgroundColor(owner.orderBoxBackColor.toArgb())
                owner.binding.rlOrderDetails.setBackgroundResource(owner.backIconResId)
                owner.binding.rlProductDetails.setBackgroundResource(owner.backIconResId)
                owner.binding.rlPrice.setBackgroundResource(owner.backIconResId)
                
                // Text colors
                owner.binding.tvOrderId.setTextColor(owner.orderSecondaryColor.toArgb())
                owner.binding.tvPaymentStatus.setTextColor(owner.orderSecondaryColor.toArgb())
                owner.binding.tvDate.setTextColor(owner.orderSecondaryColor.toArgb())
                owner.binding.tvSubtotal.setTextColor(owner.orderSecondaryColor.toArgb())
                owner.binding.tvSubtotalAmount.setTextColor(owner.orderSecondaryColor.toArgb())
                owner.binding.tvOrderIdNumber.setTextColor(owner.orderPrimaryColor.toArgb())
                owner.binding.tvPaymentStatusText.setTextColor(owner.orderPrimaryColor.toArgb())
                owner.binding.tvDateText.setTextColor(owner.orderPrimaryColor.toArgb())
                owner.binding.tvPriceDetails.setTextColor(owner.orderPrimaryColor.toArgb())
                owner.binding.tvTotal.setTextColor(owner.orderPrimaryColor.toArgb())
                owner.binding.tvTotalAmount.setTextColor(owner.orderPrimaryColor.toArgb())
                
                // Order ID
                val orderId = orderResponse.iap_order_id ?: ""
                owner.binding.tvOrderIdNumber.text = "#$orderId"
                
                // Payment status
                val paymentStatus = orderResponse.verification_status ?: ""
                // Any status other than completed, in any letter case, is shown in red. The text
                // is shown with its first letter capitalised, so "pending" displays as "Pending"
                // and an empty status stays empty.
                if (!paymentStatus.equals("completed", ignoreCase = true)) {
                    owner.binding.tvPaymentStatusText.setTextColor(owner.requireContext().getColor(R.color.my_red))
                }
                owner.binding.tvPaymentStatusText.text = paymentStatus.replaceFirstChar { it.uppercase() }
                
                // Date formatting
                val dateString = orderResponse.iap_created_at ?: ""
                val formattedDate = if (dateString.isNotEmpty()) {
                    // Patterns are tried from most to least specific, and the first one that
                    // parses wins. A value with a T but no milliseconds fails the first pattern at
                    // the missing dot and matches the second. A date-only value fails the first
                    // three patterns at the missing T and matches the last.
                    val formats = listOf(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        "yyyy-MM-dd'T'HH:mm:ss'Z'",
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "yyyy-MM-dd"
                    )
                    var date: Date? = null
                    for (format in formats) {
                        try {
                            val sdf = SimpleDateFormat(format)
                            date = sdf.parse(dateString)
                            if (date != null) break
                        } catch (e: Exception) {
                            // Try next format
                        }
                    }
                    // A parsed date is reformatted as full month name, day and year. If no pattern
                    // parses, the raw string is kept, and an empty input stays empty.
                    date?.let {
                        SimpleDateFormat("MMMM d, yyyy").format(it)
                    } ?: dateString
                } else {
                    ""
                }
                // The date is not set here. The language utility passes its result to a mode-2
                // instance, which falls into the final branch and sets tvDateText.
                AMSLanguageUtils.downloadLanguageModel(formattedDate, PremiumOrderDetailsCallback(owner, 2))

                // Prices
                val subtotal = orderResponse.iap_product_price ?: ""
                // Subtotal and total both show the raw product price string. No sum is computed,
                // which matches the single line item built below.
                owner.binding.tvSubtotalAmount.text = subtotal
                owner.binding.tvTotalAmount.text = subtotal
                
                // Create line item for IAP product
                val productId = orderResponse.iap_product_id ?: ""
                val productTitle = orderResponse.product_title ?: ""
                val productPrice = orderResponse.iap_product_price ?: ""
                val productTotal = orderResponse.iap_product_price ?: ""
                
                // The in-app purchase is shown as one line item with quantity 1, whose price and
                // total are both the product price.
                val lineItem = LineItem(
                    product_id = productId,
                    quantity = 1,
                    name = productTitle,
                    total = productTotal,
                    price = productPrice
                )
                
                val lineItems = arrayListOf(lineItem)
                
                // Setup adapter; the in-app product's row opens nothing when tapped.
                val adapter = OrderDetailsCallbacks(
                    items = lineItems,
                    context = owner.requireContext(),
                    currency = orderResponse.currency_symbol ?: "",
                    showSeparators = false,
                    order = orderResponse,
                    onItemClick = {}
                )
                
                owner.binding.rvProductDetails.layoutManager = LinearLayoutManager(owner.binding.rvProductDetails.context)
                owner.binding.rvProductDetails.adapter = adapter
                
                // Apply custom fonts if available
                if (AMSFontUtils.hasDynamicFonts) {
                    val headingFont = AMSFontUtils.currentHeadingTypeface
                    if (headingFont != null) {
                        owner.binding.tvOrderIdNumber.typeface = headingFont
                        owner.binding.tvPaymentStatusText.typeface = headingFont
                        owner.binding.tvDateText.typeface = headingFont
                        owner.binding.tvPriceDetails.typeface = headingFont
                        owner.binding.tvTotal.typeface = headingFont
                        owner.binding.tvTotalAmount.typeface = headingFont
                    }
                    
                    val paragraphFont = AMSFontUtils.currentParagraphTypeface
                    if (paragraphFont != null) {
                        owner.binding.tvOrderId.typeface = paragraphFont
                        owner.binding.tvPaymentStatus.typeface = paragraphFont
                        owner.binding.tvDate.typeface = paragraphFont
                        owner.binding.tvSubtotal.typeface = paragraphFont
                        owner.binding.tvSubtotalAmount.typeface = paragraphFont
                    }
                }
            }
            else -> { // Date text setup
                // Receives the language-processed date requested from mode 1.
                owner.binding.tvDateText.text = arg as String
            }
        }
    }
}
