/*
 * Describes one customer language, with a mutable flag that marks whether it is selected.
 */
package app.obrilix.android.network.models.customerLanguage

data class CustomerLanguageModel(
        val name: String,
        val title: String,
        val code: String,
        val systemCode: String,
        var isChecked: Boolean = false
)
