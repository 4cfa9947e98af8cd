package com.obvomex.baselibrary.order

/**
 * Details of an in-app purchase order together with the labels used to display them.
 */
data class AMSIapOrderDetailsValue(
    val orderId: String = "",
    val status: String = "",
    val date: String = "",
    val subtotal: String = "",
    val total: String = "",

    // labels
    val orderIdLabel: String = "Order ID",
    val statusLabel: String = "Status",
    val dateLabel: String = "Date",
    val subtotalLabel: String = "Subtotal",
    val totalLabel: String = "Total",

    val priceSummaryTitle: String = "Price Summary",

    val products: List<AMSOrderProductItem> = emptyList(),

    val isStatusError: Boolean = false
)
