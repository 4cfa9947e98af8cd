package ui

/** The order list screen; the paging source and its view model name it in this package. */
typealias MyOrdersFragment = fragments.MyOrdersFragment
