/*
 * Wraps a LoadPrevMessagesApiResource event as a no-argument function that, when run, sets it on
 * the repo's loadPrevMessagesLiveData.
 */
package elravo.care.features.chat.repo

import elravo.care.features.chat.data.LoadPrevMessagesApiResource
import elravo.care.utils.Event

/**
 * Helper class to post event in handler.
 */
internal class PostInHandlerAction(
    private val repo: ChatRepo,
    private val event: Event<LoadPrevMessagesApiResource>
) : Function0<Unit> {
    override fun invoke() {
        repo.loadPrevMessagesLiveData.value = event
    }
}
