package helpers

import android.util.Log

/**
 * Logging for background work.
 */
object Helpers {
    private const val TAG = "Elravo"

    fun logMessage(message: String) {
        Log.d(TAG, message)
    }
}
