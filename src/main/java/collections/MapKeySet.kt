/*
 * A mutable set view over the keys held by a BufferedSink, with no storage of its own: size,
 * lookups, adds and removals all go to the backing sink, so the set and the sink always agree.
 * Bulk operations first call checkIsMutable, then use AbstractMutableSet's element-by-element
 * logic. Serialization works only once the sink is read-only.
 */
package collections

import java.io.NotSerializableException
import java.io.Serializable

class MapKeySet<K>(
    val backing: BufferedSink<K, *>
) : AbstractMutableSet<K>(), Serializable {

    constructor() : this(BufferedSink<K, Any?>())

    override val size: Int get() = backing.size

    /**
     * Reports true only when addKey returns a non-negative index.
     */
    override fun add(element: K): Boolean = backing.addKey(element) >= 0

    override fun addAll(elements: Collection<K>): Boolean {
        backing.checkIsMutable()
        return super.addAll(elements)
    }

    override fun clear() = backing.clear()

    override fun contains(element: K): Boolean = backing.containsKey(element)

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<K> = MapIterator(backing, 1)

    override fun remove(element: K): Boolean {
        backing.checkIsMutable()
        val index = backing.findKey(element)
        // A negative index from findKey means the key is absent, so nothing is removed.
        if (index < 0) return false
        backing.removeKeyAt(index)
        return true
    }

    override fun removeAll(elements: Collection<K>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<K>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    @Throws(NotSerializableException::class)
    private fun writeReplace(): Any {
        if (!backing.isReadOnly) {
            throw NotSerializableException("The set cannot be serialized while it is being built.")
        }

        return SerializedCollection(this, 1)
    }

    companion object {
        val EMPTY = MapKeySet(BufferedSink.Empty)
    }
}
