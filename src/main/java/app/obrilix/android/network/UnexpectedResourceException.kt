package app.obrilix.android.network

/** Thrown from the else branch of a when over Resource that matched no state. */
class UnexpectedResourceException(val code: Int = 0) : IllegalStateException()
