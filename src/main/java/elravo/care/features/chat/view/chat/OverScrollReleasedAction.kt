/*
 * Deferred callback that calls ChatFragment.onOverScrollReleasedFor on the held fragment.
 */
package elravo.care.features.chat.view.chat

internal class OverScrollReleasedAction(
    private val fragment: ChatFragment,
) : Function0<Unit> {
    override fun invoke() { ChatFragment.onOverScrollReleasedFor(fragment) }
}
