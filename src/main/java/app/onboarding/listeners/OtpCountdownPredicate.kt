package app.onboarding.listeners

import io.reactivex.functions.Predicate

// Passes once the OTP countdown emits its last tick
object OtpCountdownPredicate : Predicate<Any> {
    override fun test(any: Any): Boolean {
        // The cast throws ClassCastException if an emitted item is not a Long.
        return any as Long == 59L
    }
}
