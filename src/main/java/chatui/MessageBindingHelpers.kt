package chatui

import android.content.Context
import android.widget.TextView
import app.chat.messageutils.UiHelpers
import elravo.care.features.chat.data.MessageItem

/**
 * Binding helpers of the incoming message rows.
 */
object MessageBindingHelpers {

    /**
     * Shows the message's local time in the row's status text.
     */
    fun bindStatusText(context: Context, displayDateAndTime: String, message: MessageItem, context1: Context, status: TextView) {
        UiHelpers.bindMessageText(context, displayDateAndTime, message, context1, status)
    }

    fun isLiked(message: MessageItem): Boolean = UiHelpers.unwrapBoolean(message)
}
