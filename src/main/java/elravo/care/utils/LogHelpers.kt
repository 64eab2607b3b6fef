package elravo.care.utils

import android.util.Log
import elravo.care.firebase.crashlytics.ElravoCrashLog

private const val LOG_TAG = "Elravo"

/**
 * Writes the throwable and its stack trace to the log and hands it to the crash reporter. These
 * run inside catch blocks, so a crash reporter that can't be reached is only noted in the log.
 */
fun logException(e: Throwable?) {
    Log.e(LOG_TAG, e?.message, e)
    if (e != null) {
        try {
            ElravoCrashLog.getInstance().logException(e)
        } catch (unavailable: Throwable) {
            Log.w(LOG_TAG, "crash report not sent", unavailable)
        }
    }
}

@JvmName("logExceptionOf")
fun Throwable?.logException() = logException(this)

fun logError(e: Throwable?) = logException(e)

@JvmName("logErrorOf")
fun Throwable?.logError() = logException(this)

fun handleException(e: Throwable?) = logException(e)

@JvmName("handleExceptionOf")
fun Throwable?.handleException() = logException(this)

fun reportError(e: Throwable?) = logException(e)

@JvmName("reportErrorOf")
fun Throwable?.reportError() = logException(this)

fun Throwable?.recordException() = logException(this)

fun Throwable?.log() = logException(this)

fun Throwable?.handle() = logException(this)

fun logMessage(e: Throwable?) = logException(e)
