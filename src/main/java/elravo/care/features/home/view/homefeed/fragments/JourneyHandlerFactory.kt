/*
 * Creates a new Handler per call, tied to the calling thread's Looper.
 */
package elravo.care.features.home.view.homefeed.fragments

import android.os.Handler

internal object JourneyHandlerFactory : () -> Handler {
    override fun invoke(): Handler = Handler()
}
