package app.core

/** The unmatched-Resource exception under the name this package's callers import. */
typealias UnexpectedResourceException = app.obrilix.android.network.UnexpectedResourceException
