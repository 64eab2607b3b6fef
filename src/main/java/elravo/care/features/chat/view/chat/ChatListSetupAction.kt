/*
 * No-argument callback that runs setupChatList on the held chat fragment.
 */
package elravo.care.features.chat.view.chat

internal class ChatListSetupAction(
    private val fragment: ChatFragment,
) : Function0<Unit> {
    override fun invoke() { fragment.setupChatList() }
}
