package app.base

/** The gallery's pager and thumbnails: the generic item list adapter with an image binder. */
typealias SimpleListAdapter = base.ItemListAdapter
