/*
 * Routes LiveData values about one upload, identified by uniqueUploadId, to ChatRepo handlers. The
 * which selector chooses the handler, and selector 0 chains into a second observer that uses
 * selector 1.
 */
package app.chat.callbacks

import androidx.lifecycle.Observer
import io.realm.Realm
import elravo.care.features.chat.realm.dao.MessageDao
import elravo.care.features.chat.repo.ChatRepo

class ChatRepoKeyObserver(
    private val obj: ChatRepo,
    private val uniqueUploadId: String,
    private val which: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (which) {
            0 -> {
                // Selector 0 acts only on true. It starts an async delete of the messages carrying
                // this track id, and the selector-1 observer built next sends later values to
                // onUploadCancelled for the same id.
                if (t as Boolean) {
                    val currentUniqueUploadId = uniqueUploadId
                    // The realm is closed before the returned live data is observed
                    val data = Realm.getDefaultInstance().use { realm ->
                        MessageDao(realm).deleteByTrackIdAsync(currentUniqueUploadId)
                    }
                    data.i(ChatRepoKeyObserver(obj, currentUniqueUploadId, 1))
                }
            }
            1 -> ChatRepo.onUploadCancelled(obj, uniqueUploadId, t as Boolean?)
            // Selector 2 ignores the value. Any selector outside 0 to 2 reports a failure, passing
            // the value on as a nullable Boolean.
            2 -> ChatRepo.markUploadPending(obj, uniqueUploadId)
            else -> ChatRepo.onUploadFailed(obj, uniqueUploadId, t as Boolean?)
        }
    }
}
