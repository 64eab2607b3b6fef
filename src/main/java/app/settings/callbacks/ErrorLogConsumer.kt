/*
 * Adapts an index into one of four error-handling behaviours behind Rx's Consumer interface, with
 * shared instances for indices 0 to 4. Only ERROR, which indices 0 and 3 both select, produces
 * output, and it logs under the tag ERROR.
 */
package app.settings.callbacks

import android.util.Log
import io.reactivex.functions.Consumer

class ErrorLogConsumer(mode: Int) : Consumer<Any?> {
    companion object {
        val LOG_MESSAGE = ErrorLogConsumer(0)
        val IGNORE = ErrorLogConsumer(1)
        val CHECK_NOT_NULL = ErrorLogConsumer(2)
        val LOG_FAILURE = ErrorLogConsumer(3)
        val DISCARD = ErrorLogConsumer(4)
    }

    // The caller picks the behaviour by index; unknown indices ignore the error
    private val status: ErrorStatus = when (mode) {
        0, 3 -> ErrorStatus.ERROR
        1 -> ErrorStatus.NULL
        2 -> ErrorStatus.EMPTY
        else -> ErrorStatus.IGNORE
    }

    override fun accept(throwable: Any?) {
        status.error(throwable)
    }

    enum class ErrorStatus {
        ERROR {
            override fun error(throwable: Any?) {
                // A null or non-Throwable argument makes this cast throw, and a Throwable whose
                // message is null logs nothing.
                val error = throwable as Throwable
                error.message?.let { Log.e("ERROR", it) }
            }
        },
        NULL {
            override fun error(throwable: Any?) {
                // The result is unused, but a non-Throwable argument still throws at this cast.
                val error = throwable as Throwable?
            }
        },
        IGNORE {
            override fun error(throwable: Any?) {
                val error = throwable as Throwable?
            }
        },
        EMPTY {
            override fun error(throwable: Any?) {

            }
        };

        abstract fun error(throwable: Any?)
    }
}
