/*
 * Model carrying a single integer code and no other fields.
 */
package app.obrilix.android.network.models.adminLogout

data class EmptyClass(val code: Int)
