/*
 * Holds the stop condition for the timer's one-second ticks and a helper that builds a two-entry
 * string Bundle for the reminder alarm.
 */
package elravo.care.features.logging.logs.bloodsugar.lowbloodsugar

import android.os.Bundle

object ElapsedTimePredicate : io.reactivex.functions.Predicate<Long> {
    // Stops the one-second ticks after 15 minutes
    override fun test(t: Long): Boolean {
        // True only for tick 900 (15 × 60).
        return t == (15 * 60).toLong()
    }

    fun createBundle(key1: String, value1: String, key2: String, value2: String): Bundle {
        val bundle = Bundle()
        bundle.putString(key1, value1)
        bundle.putString(key2, value2)
        return bundle
    }
}
