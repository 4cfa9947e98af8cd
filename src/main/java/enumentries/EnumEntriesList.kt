/*
 * Presents an enum's constant array as a read-only EnumEntries list. Each constant's ordinal
 * serves as its index, so lookups take constant time. When serialized, the list is replaced by an
 * EnumEntriesSerialized proxy that holds only the enum class.
 */
package enumentries

import java.io.Serializable
import kotlin.enums.EnumEntries

internal class EnumEntriesList<E : Enum<E>>(
    private val entries: Array<E>,
) : AbstractList<E>(),
    EnumEntries<E>,
    Serializable {
    private fun writeReplace(): Any = EnumEntriesSerialized(this.entries)

    override val size: Int get() = this.entries.size

    override fun contains(element: E): Boolean {
        // An in-range ordinal whose slot holds a different constant is reported as absent, not
        // matched by position alone.
        return this.entries.getOrNull(element.ordinal) == element
    }

    override operator fun get(index: Int): E {
        // Bounds check before indexing, as the base list does
        if (index < 0 || index >= this.entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${this.entries.size}")
        }
        return this.entries[index]
    }

    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        return if (this.entries.getOrNull(ordinal) != element) -1 else ordinal
    }

    /**
     * Enum constants are unique, so the first and last index are always the same.
     */
    override fun lastIndexOf(element: E): Int = indexOf(element)
}
