package app.bottomsheet

import io.reactivex.functions.Predicate

// Passes once the countdown emits its last tick
object CountdownEndPredicate : Predicate<Any> {
    override fun test(any: Any): Boolean {
        // The cast throws ClassCastException if an emitted item is not a Long.
        return any as Long == 59L
    }
}
