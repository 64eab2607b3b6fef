/*
 * Provides a reply preview callback that performs no action when called.
 */
package elravo.care.features.chat.view.chat

internal data object ReplyPreviewCallback4 : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
