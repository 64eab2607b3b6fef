/*
 * Loads older chat messages as the user scrolls up. On each scroll, unless a load is already in
 * flight, it compares the current first visible position with the one stored on the fragment. When
 * the list has moved up to position 0 and preferences do not mark the chat top as reached, it asks
 * the view model for messages before the first item's messageId.
 */
package elravo.care.features.chat.view.chat

import androidx.recyclerview.widget.RecyclerView
import elravo.care.analytics.ElravoAnalytics
import elravo.care.preferences.ElravoPreferences

class RecyclerScrollListener internal constructor(
    private val fragment: ChatFragment,
): RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        ElravoAnalytics().logDebugEvent("ChatFragment onScrolled")

        val layoutManager = fragment.mLayoutManager
        val firstVisible = layoutManager.findFirstVisibleItemPosition()

        val adapter = fragment.adapter
        val totalItemCount = adapter.getItemCount()

        // Skip when loading previous messages
        if (ChatFragment.isLoadingPrevMessagesApi(fragment)) return

        // Check if we've scrolled to the top and load more messages
        if (ChatFragment.getFirstVisibleItem(fragment) > firstVisible) {
            // Example: stored 3, now 0 starts a load; stored 0, now 0 does not, so resting at the
            // top asks only once.
            if (firstVisible == 0 && !ElravoPreferences().getIsChatTopReached()) {

                val adapter2 = fragment.adapter
                val message = adapter2.getMessageItem(0)

                if (message != null) {
                    val pageIndex = message.messageId
                    // Use ViewModel to loadPreviousMessages
                    fragment.viewModel.loadPreviousMessages(pageIndex)
                }
            }
        }

        // Reached only when no load is in flight; during a load the stored position keeps its
        // older value.
        ChatFragment.setFirstVisibleItem(fragment, firstVisible)
    }
}
