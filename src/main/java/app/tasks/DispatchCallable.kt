package app.tasks

import android.content.Context
import com.clevertap.android.sdk.bitmap.BitmapDownloadRequest
import com.clevertap.android.sdk.bitmap.BitmapDownloadRequestHandlerWithTimeLimit
import com.clevertap.android.sdk.network.NetworkManager
import com.clevertap.android.sdk.pushnotification.PushProviders
import io.realm.Realm
import java.util.concurrent.Callable
import elravo.care.features.settings.realm.dao.PrescriptionDao

/**
 * Runs one task chosen by kind; first and second are cast to the types that kind expects, so a
 * mismatched pair throws ClassCastException inside call.
 */
class DispatchCallable(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int
) : Callable<Any?> {

    override fun call(): Any? {
        return when (kind) {
            0 -> BitmapDownloadRequestHandlerWithTimeLimit.b(
                first as BitmapDownloadRequestHandlerWithTimeLimit,
                second as BitmapDownloadRequest
            )

            // Kinds 1 and 2 return null whatever the call does.
            1 -> {
                NetworkManager.f(first as NetworkManager, second as Context)
                null
            }

            2 -> {
                PushProviders.c(first as PushProviders, second as List<*>)
                null
            }

            else -> {
                // Any kind other than 0, 1 or 2 expects a track id and a status string.
                val trackId = first as String
                val status = second as String

                val realm = Realm.getDefaultInstance()

                // The Realm instance is closed once the status is written.
                realm.use {
                    PrescriptionDao(realm).update(trackId, status)
                }
            }
        }
    }
}
