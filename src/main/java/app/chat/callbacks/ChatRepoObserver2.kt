package app.chat.callbacks

import androidx.lifecycle.Observer
import elravo.care.features.chat.repo.ChatRepo
import elravo.care.utils.Event

class ChatRepoObserver2(
    private val obj: ChatRepo,
    private val which: Int
) : Observer<Any?> {
    /**
     * Cases 2, 3, 4 and 6 share the same action: they retry the upload only on true. Their
     * non-null cast throws on a null value. Cases 5, 7 and the last case ignore the value.
     */
    override fun onChanged(t: Any?) {
        when (which) {
            0 -> ChatRepo.notifyDbUpdated(obj, t as Boolean?)
            1 -> ChatRepo.onMessagesDbChanged(obj, t as Boolean?)
            2 -> if (t as Boolean) obj.retryUpload()
            3 -> if (t as Boolean) obj.retryUpload()
            4 -> if (t as Boolean) obj.retryUpload()
            5 -> ChatRepo.notifyMessagesDeleted(obj)
            6 -> if (t as Boolean) obj.retryUpload()
            7 -> ChatRepo.notifyMessageSelected(obj)
            8 -> ChatRepo.notifySelectedForReply(obj, t as List<*>?)
            9 -> ChatRepo.notifyDbChanged(obj, t as Boolean?)
            10 -> ChatRepo.deleteOwnMessages(obj, t as List<*>?)
            else -> {
                // onMessagesDeleted runs before the Event(true) is handed over.
                obj.onMessagesDeleted()
                ChatRepo.getMessagesDeletedLiveDataOf(obj).l(Event(true))
            }
        }
    }
}
