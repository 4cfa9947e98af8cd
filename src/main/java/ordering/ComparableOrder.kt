/*
 * Orders Comparable values ascending when order is NATURAL and descending for any other value.
 * reversed() returns one of the two shared instances rather than wrapping this one.
 */
package ordering

class ComparableOrder ( val order : Int ) : Comparator<Comparable<Any>> {
    override fun compare(a : Comparable<Any>, b : Comparable<Any>) : Int =
        when (order ) {
            NATURAL -> a.compareTo(b)
            else -> b.compareTo(a)
        }

    override fun reversed() : Comparator<Comparable<Any>> = if ( NATURAL == order ) REVERSE_ORDER else NATURAL_ORDER
    companion object {
        const val NATURAL = 0
        const val REVERSE = 1

        val NATURAL_ORDER = ComparableOrder( NATURAL )
        val REVERSE_ORDER = ComparableOrder( REVERSE )
    }
}
