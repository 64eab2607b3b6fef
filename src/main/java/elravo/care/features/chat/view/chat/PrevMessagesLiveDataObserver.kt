/*
 * Tracks the loading of earlier messages from status events. Each of LOADING, SUCCESS and ERROR
 * posts ChatFragmentTask to the chat list with its own code (2, 3 or 4) and sets the fragment's
 * loading flag, true only for LOADING. RecyclerScrollListener requests no further pages while
 * ChatFragment.isLoadingPrevMessagesApi reports true.
 */
package elravo.care.features.chat.view.chat

import androidx.recyclerview.widget.RecyclerView
import elravo.care.R
import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.chat.data.LoadPrevMessagesApiResource
import elravo.care.utils.Event

internal class PrevMessagesLiveDataObserver(
    private val fragment: ChatFragment,
): Function1<Event<LoadPrevMessagesApiResource>?, Unit> {
    override fun invoke(event: Event<LoadPrevMessagesApiResource>?) {
        if (event == null) return
        ElravoAnalytics().logDebugEvent("ChatFragment observePrevMessagesLiveData")
        // An event whose content is already consumed yields null and changes nothing.
        val action = event.getContentIfNotHandled()
        if (action != null) {
            when (action) {
                LoadPrevMessagesApiResource.LOADING -> {
                    val recyclerView = fragment.requireView().findViewById<RecyclerView>(R.id.rvChat)
                    // post queues the task on the list's UI thread, so when this observer runs on
                    // the main thread the flag below is already set before the task runs.
                    recyclerView.post(ChatFragmentTask(fragment, 2))
                    ChatFragment.setLoadingPrevMessagesApi(fragment, true)
                }
                LoadPrevMessagesApiResource.SUCCESS -> {
                    val recyclerView2 = fragment.requireView().findViewById<RecyclerView>(R.id.rvChat)
                    recyclerView2.post(ChatFragmentTask(fragment, 3))
                    ChatFragment.setLoadingPrevMessagesApi(fragment, false)
                }
                LoadPrevMessagesApiResource.ERROR -> {
                    val recyclerView3 = fragment.requireView().findViewById<RecyclerView>(R.id.rvChat)
                    recyclerView3.post(ChatFragmentTask(fragment, 4))
                    // Both SUCCESS and ERROR clear the flag, so after a failed load, scrolling can
                    // ask for the same page again.
                    ChatFragment.setLoadingPrevMessagesApi(fragment, false)
                }
                else -> Unit
            }
        }
    }
}
