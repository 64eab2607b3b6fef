package elravo.care.features.chat.view.chat

import android.app.AlertDialog
import android.view.ContextThemeWrapper
import android.view.View

/**
 * Kind 0 asks for confirmation, 1 shares, 2 replies, and any other kind clears the selection.
 */
class ChatGroupClickListener(
    private val activity: ChatGroupListingActivity,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Ask for confirmation before deleting
                val builder = AlertDialog.Builder(
                    ContextThemeWrapper(activity, 2131951876)
                )
                builder.setTitle(2131886817)
                builder.setMessage(2131886764)
                    .setPositiveButton(2131886761, ChatDialogClickListener(activity, 1))
                    .setNegativeButton(2131886510, ChatDialogCancelListener.activityCancelListener)
                val dialog = builder.create()
                dialog.show()
                // The buttons exist only after show(), so styling has to come after it.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).isAllCaps = false
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isAllCaps = false
            }
            1 -> ChatGroupListingActivity.shareSelectedItems(activity)
            2 -> ChatGroupListingActivity.replyToSelectedItem(activity)
            else -> ChatGroupListingActivity.clearSelection(activity)
        }
    }
}
