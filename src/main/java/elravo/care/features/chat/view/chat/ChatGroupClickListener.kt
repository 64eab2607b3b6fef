/*
 * A click listener for the chat group listing screen, with the action chosen by the kind given at
 * construction. Kind 0 asks for confirmation and passes the delete on to ChatDialogClickListener
 * with kind 1. Kinds 1 and 2 share or reply to the current selection, and any other kind clears
 * it. All of these go through functions on ChatGroupListingActivity that take the activity as an
 * argument.
 */
package elravo.care.features.chat.view.chat

import elravo.care.R
import android.app.AlertDialog
import android.view.ContextThemeWrapper
import android.view.View

class ChatGroupClickListener(
    private val activity: ChatGroupListingActivity,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Ask for confirmation before deleting
                val builder = AlertDialog.Builder(
                    ContextThemeWrapper(activity, R.style.AlertDialogRounded)
                )
                builder.setTitle(R.string.delete_message_title)
                builder.setMessage(R.string.delete_message)
                    .setPositiveButton(R.string.msg_delete, ChatDialogClickListener(activity, 1))
                    .setNegativeButton(R.string.cancel, ChatDialogCancelListener.activityCancelListener)
                val dialog = builder.create()
                dialog.show()
                // The buttons exist only after show(), so this order must be kept.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).isAllCaps = false
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isAllCaps = false
            }
            1 -> ChatGroupListingActivity.shareSelectedItems(activity)
            2 -> ChatGroupListingActivity.replyToSelectedItem(activity)
            else -> ChatGroupListingActivity.clearSelection(activity)
        }
    }
}
