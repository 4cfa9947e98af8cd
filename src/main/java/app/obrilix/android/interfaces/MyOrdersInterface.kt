package app.obrilix.android.interfaces

/** Marks the orders screen; it declares no members of its own. */
interface MyOrdersInterface
