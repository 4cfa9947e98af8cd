/*
 * Serialization proxy that keeps only the enum's class. On deserialization it rebuilds the entries
 * from that class's current constants through ParcelUtils.createEnumEntries.
 */
package enumentries

import app.util.ParcelUtils
import java.io.Serializable

@PublishedApi
internal class EnumEntriesSerialized(entries: Array<out Enum<*>>) : Serializable {
    val enumClass: Class<*> = entries.javaClass.componentType!!

    private fun readResolve(): Any {
        @Suppress("UNCHECKED_CAST")
        return ParcelUtils.createEnumEntries(enumClass.enumConstants as Array<Enum<*>>)
    }

    private companion object {
        const val serialVersionUID: Long = 0
    }
}
