package app.ui

/** The order list screen; its callbacks and paging name it in this package. */
typealias MyOrdersFragment = fragments.MyOrdersFragment
