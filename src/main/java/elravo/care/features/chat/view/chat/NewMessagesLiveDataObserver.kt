/*
 * Handles status events for loading messages. LOADING drops pending callbacks on the fragment's
 * loading-animation handler and shows the loading indicators. SUCCESS ends the over-scroll state
 * after a delay, and ERROR ends it at once.
 */
package elravo.care.features.chat.view.chat

import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.chat.data.LoadPrevMessagesApiResource
import elravo.care.utils.Event
import elravo.care.utils.postDelayed500

internal class NewMessagesLiveDataObserver(
    private val fragment: ChatFragment,
): Function1<Event<LoadPrevMessagesApiResource>?, Unit> {
    override fun invoke(event: Event<LoadPrevMessagesApiResource>?) {
        if (event == null) return
        ElravoAnalytics().logDebugEvent("ChatFragment loadNewMessagesLiveData")
        // Null content skips all handling, so only an event that still yields its content has any
        // effect.
        val status = event.getContentIfNotHandled()
        if (status != null) {
            when (status) {
                LoadPrevMessagesApiResource.LOADING -> {
                    // Passing null removes every pending callback and message on this handler, so
                    // work scheduled earlier cannot run against the new loading state.
                    fragment.handlerLoadingAnimationCancel.removeCallbacksAndMessages(null)
                    ChatFragment.showLoadingFor(fragment)
                    ChatFragment.showLoadingAnimationFor(fragment)
                }
                LoadPrevMessagesApiResource.SUCCESS -> {
                    // Same call as the ERROR branch, deferred through postDelayed500 and
                    // OverScrollReleasedAction.
                    fragment.postDelayed500(OverScrollReleasedAction(fragment))
                }
                LoadPrevMessagesApiResource.ERROR -> {
                    ChatFragment.onOverScrollReleasedFor(fragment)
                }
                else -> Unit
            }
        }
    }
}
