/*
 * Asks the view model to download pending media, once for each unhandled media-received event. It
 * holds only the view model.
 */
package elravo.care.features.chat.view.chat

import app.chat.messageutils.UiHelpers
import elravo.care.features.chat.view.ChatViewModel
import elravo.care.utils.Event

internal class MediaReceivedObserver (private val viewModel: ChatViewModel): (Event<Boolean>?) -> Unit{
    override fun invoke(event: Event<Boolean>?) {
        UiHelpers.trackEvent("ChatFragment observeMediaReceived")
        event?.getContentIfNotHandled()?.let {
            viewModel.downloadPendingMedia()
        }
    }
}
