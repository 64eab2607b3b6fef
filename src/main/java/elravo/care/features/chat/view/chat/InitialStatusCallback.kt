/*
 * Sets the coach status line from the first load of chat messages. An empty list shows the help
 * prompt, and a list with only the current user's messages shows the waiting prompt. A null list,
 * or one with any message from another sender, leaves the status unchanged.
 */
package elravo.care.features.chat.view.chat

import app.chat.messageutils.UiHelpers
import elravo.care.R
import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.chat.realm.entity.MessageEntity

class InitialStatusCallback(private val fragment: ChatFragment) : (List<*>?) -> Unit {
    override fun invoke(messagesList: List<*>?) {
        ElravoAnalytics().logDebugEvent("ChatFragment getAllChatMessages count: ${messagesList?.size}")
        
        if (messagesList != null) {
            if (messagesList.isEmpty()) {
                fragment.setHealthCoachStatus(fragment.getString(R.string.how_can_i_help))
            } else {
                @Suppress("UNCHECKED_CAST")
                val messagesListInternal = messagesList as List<MessageEntity>
                // Messages not sent by the current user
                val healthCoachMessageCount =
                    messagesListInternal.count { it.senderId != UiHelpers.getPreferenceString() ?: "" }
                // For example, three messages all sent by the current user give a count of 0, so
                // the waiting prompt is shown.
                if (healthCoachMessageCount == 0) {
                    fragment.setHealthCoachStatus(fragment.getString(R.string.waiting_for_response))
                }
            }
        }
    }
}
