package app.ui.adapters

/** The product's first reviews: the generic item list adapter with a review row binder. */
typealias ReviewsAdapter = base.ItemListAdapter
