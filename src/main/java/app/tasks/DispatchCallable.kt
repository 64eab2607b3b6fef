package app.tasks

import io.realm.Realm
import java.util.concurrent.Callable
import elravo.care.features.settings.realm.dao.PrescriptionDao

/**
 * Runs one task chosen by kind; first and second are cast to the types that kind expects, so a
 * mismatched pair throws ClassCastException inside call. The CleverTap tasks (bitmap download,
 * network and push providers) that the shipped app had merged into this class belong to the served
 * library, which keeps its own.
 */
class DispatchCallable(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int
) : Callable<Any?> {

    override fun call(): Any? {
        return when (kind) {
            else -> {
                // The kind expects a track id and a status string.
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
