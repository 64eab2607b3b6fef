/*
 * Runs after a page of messages arrives. It ignores the observed value and uses the response and
 * two flags fixed at construction to decide which repo updates and events go out.
 */
package app.chat.callbacks

import androidx.lifecycle.Observer
import elravo.care.features.chat.data.LoadPrevMessagesApiResource
import elravo.care.features.chat.network.getmessages.GetMessageResponse
import elravo.care.features.chat.repo.ChatRepo
import elravo.care.utils.Event

class LoadMessagesObserver(
    val replaceMessages: Boolean,
    val repo: ChatRepo,
    val response: GetMessageResponse,
    val hasMore: Boolean,
) : Observer<Any?> {

        override fun onChanged(o: Any?) {
            if (replaceMessages) {
                repo.fetchMessagesIfFull(response.messages)
            }
            if (hasMore) {
                repo.updateHasMoreMessages(response.messages.size)
                repo.postInHandler(Event(LoadPrevMessagesApiResource.SUCCESS))
            } else {
                repo.getDbChangeLiveData().postValue(Event(true))
            }
            // So the success event is posted in every case except replaceMessages true with
            // hasMore false, where only the database-change event is posted.
            if (!hasMore && !replaceMessages) {
                repo.postInHandler(Event(LoadPrevMessagesApiResource.SUCCESS))
            }
            // Runs for every flag combination, after the events above.
            repo.checkPendingDownloads()
            repo.resumePendingUpload()
        }
    }
