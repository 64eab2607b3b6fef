package comparators

import java.util.Comparator

// Delegates ordering to the given function; index only tells the variants apart, all of them compare the same way.
class MetricComparator(
    val comparison: (first: Any?, second: Any?) -> Int,
    val index: Int
) : Comparator<Any?> {
    /**
     * The sign of the result and any null handling come entirely from comparison.
     */
    override fun compare(first: Any?, second: Any?) =
        comparison(first, second)
}
