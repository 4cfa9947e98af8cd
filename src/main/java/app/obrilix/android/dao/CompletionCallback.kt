package app.obrilix.android.dao

/** The completion callback PremiumAccessCallback invokes: a Kotlin function (Boolean) -> Unit. */
typealias CompletionCallback = (Boolean) -> Unit
