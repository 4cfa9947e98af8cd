/*
 * Holds an id and a name plus an option, which, unlike the other two fields, can be reassigned.
 */
package app.obrilix.android.network.models.asyncDashboard

data class DefaultAttribute(
        val id: Int,
        val name: String,
        var option: String
)
