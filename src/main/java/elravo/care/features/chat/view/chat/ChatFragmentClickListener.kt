/*
 * One click listener serves many views on the chat screen, and the integer kind fixed at
 * construction decides what a click does; the clicked view is ignored. Kinds 0–16 forward to the
 * fragment's coachmark handler with one of four step numbers. Kinds 17–23 and 25–27 call fragment
 * actions directly. Kind 24 builds a confirmation dialog whose delete button hands off to
 * ChatDialogClickListener with kind 0. Any other value, including negatives, opens the favourites
 * screen.
 */
package elravo.care.features.chat.view.chat

import elravo.care.R
import android.app.AlertDialog
import android.view.ContextThemeWrapper
import android.view.View
import elravo.care.analytics.ElravoAnalytics

class ChatFragmentClickListener(
    private val fragment: ChatFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The step passed on is not the kind itself: for example kind 5 gives step 4, kind 9 gives
        // step 1 and kind 12 gives step 2, so one step can have several trigger views.
        when (kind) {
            0 -> fragment.onCoachmarkClicked(1)
            1 -> fragment.onCoachmarkClicked(3)
            2 -> fragment.onCoachmarkClicked(3)
            3 -> fragment.onCoachmarkClicked(3)
            4 -> fragment.onCoachmarkClicked(4)
            5 -> fragment.onCoachmarkClicked(4)
            6 -> fragment.onCoachmarkClicked(4)
            7 -> fragment.onCoachmarkClicked(4)
            8 -> fragment.onCoachmarkClicked(1)
            9 -> fragment.onCoachmarkClicked(1)
            10 -> fragment.onCoachmarkClicked(1)
            11 -> fragment.onCoachmarkClicked(1)
            12 -> fragment.onCoachmarkClicked(2)
            13 -> fragment.onCoachmarkClicked(2)
            14 -> fragment.onCoachmarkClicked(2)
            15 -> fragment.onCoachmarkClicked(2)
            16 -> fragment.onCoachmarkClicked(3)
            17 -> {
                ElravoAnalytics().logDebugEvent("ChatFragment imvChatReplyClose")
                fragment.closeReplyView()
            }
            18 -> {
                fragment.openDocumentFragment()
            }
            19 -> fragment.onAttachClick()
            20 -> fragment.onCameraClick()
            21 -> fragment.refreshSelectedMessages()
            22 -> fragment.clearSelectionAndRefresh()
            23 -> fragment.onCopyClicked()
            24 -> {
                // Ask for confirmation before deleting
                ElravoAnalytics().logDebugEvent("ChatFragment delete clicked")
                // The dialog is themed by wrapping the fragment's activity; requireActivity throws
                // if the fragment is not attached when the click arrives.
                val builder = AlertDialog.Builder(
                    ContextThemeWrapper(fragment.requireActivity(), R.style.AlertDialogRounded)
                )
                builder.setTitle(R.string.delete_message_title)
                builder.setMessage(R.string.delete_message)
                    .setPositiveButton(R.string.msg_delete, ChatDialogClickListener(fragment, 0))
                    .setNegativeButton(R.string.cancel, ChatDialogCancelListener.fragmentCancelListener)
                val dialog = builder.create()
                dialog.show()
                // AlertDialog buttons exist only once the dialog has been created and shown, so
                // these all-caps overrides must stay after show().
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).isAllCaps = false
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isAllCaps = false
            }
            25 -> { fragment.launchImagePicker() }
            26 -> fragment.openChatSearchFragment()
            27 -> fragment.openChatMediaFragment()
            else -> fragment.openChatFavoritesFragment()
        }
    }
}
