/*
 * Holds one non-null background string that defaults to empty.
 */
package app.obrilix.android.network.models.defaultData

data class Consent(
    val background: String = ""
)
