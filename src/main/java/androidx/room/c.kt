/*
 * Works on one shared Ref.ObjectRef. Kinds 1 to 3 store the incoming String in it and return Unit.
 * Kind 4 and every other kind return true only when a CountryDataItem's code equals the stored
 * value, so matching compares against whatever was stored last.
 */
package androidx.room

import app.obrilix.android.network.models.countries.CountryDataItem
import kotlin.jvm.internal.Ref

class c(val holder: Ref.ObjectRef<Any?>, val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            1 -> {
                val selectedCountryName = value as String
                holder.element = selectedCountryName
                return Unit
            }
            2 -> {
                val selectedCountryName = value as String
                holder.element = selectedCountryName
                return Unit
            }
            3 -> {
                val selectedCountryState = value as String
                holder.element = selectedCountryState
                return Unit
            }
            4 -> {
                // With "FR" stored, an item with code "FR" gives true and any other code gives
                // false.
                return (value as CountryDataItem).code == holder.element
            }
            else -> {
                return (value as CountryDataItem).code == holder.element
            }
        }
    }
}
