/*
 * Loads newer messages for each pending-upload event that still holds content, but only while the
 * activity holds storage permission. Without that permission, or once the event is consumed,
 * nothing happens.
 */
package elravo.care.features.chat.view.chat

import elravo.care.features.chat.view.ChatViewModel
import elravo.care.utils.Event
import elravo.care.utils.PermissionType
import elravo.care.utils.isPermissionGranted

internal class UploadPendingObserver(
    private val fragment: ChatFragment,
    private val viewModel: ChatViewModel,
): Function1<Event<Boolean>?, Unit> {
    override fun invoke(event: Event<Boolean>?) {
        if (event == null) return
        val status: Boolean? = event.getContentIfNotHandled()
        if (status != null) {
            // requireActivity throws if the fragment is not attached to an activity.
            if (fragment.requireActivity().isPermissionGranted(PermissionType.STORAGE)) {
                viewModel.loadNewerMessages()
            }
        }
    }
}
