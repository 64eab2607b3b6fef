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

        /**
         * The observed value is not read. Only the constructor flags decide which steps run.
         */
        override fun onChanged(o: Any?) {
            if (replaceMessages) {
                ChatRepo.fetchMessagesIfFull(repo, response.messages)
            }
            if (hasMore) {
                ChatRepo.updateHasMoreMessages(repo, response.messages.size)
                ChatRepo.postInHandler(repo, Event(LoadPrevMessagesApiResource.SUCCESS))
            } else {
                ChatRepo.getDbChangeLiveDataFor(repo).l(Event(true))
            }
            // With no more pages and no replacement, SUCCESS is posted here, because the branches
            // above did not post it.
            if (!hasMore && !replaceMessages) {
                ChatRepo.postInHandler(repo, Event(LoadPrevMessagesApiResource.SUCCESS))
            }
            repo.notifyMediaReceivedIfPresent()
            // Pending sends run last, after the message state above has been updated.
            ChatRepo.sendPendingMessagesNow(repo)
        }
    }
