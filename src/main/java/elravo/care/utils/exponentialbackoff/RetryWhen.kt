package elravo.care.utils.exponentialbackoff

import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import org.reactivestreams.Publisher

/**
 * The retry handler for Flowable.retryWhen: each error is retried after a delay, up to
 * maxRetries times; the error after the last retry is passed on.
 */
class RetryWhen private constructor(
    private val maxRetries: Int,
    private val delaySeconds: (attempt: Int) -> Long,
) : Function<Flowable<Throwable>, Publisher<*>> {

    override fun apply(errors: Flowable<Throwable>): Publisher<*> =
        errors.zipWith(Flowable.range(1, maxRetries + 1)) { error, attempt -> Pair(error, attempt) }
            .flatMap { (error, attempt) ->
                if (attempt > maxRetries) Flowable.error(error)
                else Flowable.timer(delaySeconds(attempt), TimeUnit.SECONDS)
            }

    class Builder {
        private var maxRetries = 0
        private var delaySeconds: (Int) -> Long = { 0L }

        /**
         * Three retries, 1, 2 and 4 seconds after the failures.
         */
        fun exponentialBackoff(): Builder {
            maxRetries = 3
            delaySeconds = { attempt -> 1L shl (attempt - 1) }
            return this
        }

        fun build() = RetryWhen(maxRetries, delaySeconds)
    }

    companion object {
        fun builder() = Builder()
    }
}
