/*
 * Dispatches LiveData values to ChatRepo callbacks through a fixed selector, casting each value to
 * the type the chosen callback expects.
 */
package app.chat.callbacks

import androidx.lifecycle.Observer
import elravo.care.features.chat.realm.entity.MessageEntity
import elravo.care.features.chat.repo.ChatRepo
import elravo.care.utils.Event

class ChatRepoObserver2(
    private val obj: ChatRepo,
    private val which: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Selectors 0, 1 and 9 all call notifyDbUpdated. Selectors 2, 3, 4 and 6 resume a pending
        // upload only on true. Selector 5 and every selector above 10 report deletion without
        // reading the value.
        when (which) {
            0 -> obj.notifyDbUpdated(t as Boolean)
            1 -> obj.notifyDbUpdated(t as Boolean)
            2 -> if (t as Boolean) obj.resumePendingUpload()
            3 -> if (t as Boolean) obj.resumePendingUpload()
            4 -> if (t as Boolean) obj.resumePendingUpload()
            5 -> obj.notifyMessagesDeleted()
            6 -> if (t as Boolean) obj.resumePendingUpload()
            7 -> obj.notifyMessageSelected()
            8 -> obj.notifySelectedForReply(t as List<MessageEntity>)
            9 -> obj.notifyDbUpdated(t as Boolean)
            10 -> obj.deleteOwnMessages(t as List<MessageEntity>?)
            else -> obj.notifyMessagesDeleted()
        }
    }
}
