/*
 * A Runnable whose kind picks a deferred step to run against a target typed as Any, which is cast
 * when run() executes. Kinds 0–13 expect a ChatFragment and any other kind expects a
 * ChatGroupListingActivity, so a mismatched pair throws ClassCastException. Kind 6 chains: it
 * posts kind 9 to the bottom view's queue, and kind 9 then schedules the coachmark 500 ms later.
 * Kind 0 is the task ChatUpdateObserver posts after the first list update.
 */
package elravo.care.features.chat.view.chat

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import elravo.care.R
import elravo.care.utils.postDelayedTask

class ChatFragmentTask(
    private val target: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> { val f = target as ChatFragment; Log.wtf("jdoe", "transferState5"); f.observeMessagesFromDbWithoutScroll(); f.downloadPendingAndFailedItems() }
            // Targets the last row, index itemCount - 1 (20 items gives 19). The following
            // scrollToPosition stops the smooth scroll that was just started and jumps straight
            // there.
            1 -> { val f = target as ChatFragment; f.requireView().findViewById<RecyclerView>(R.id.rvChat).smoothScrollToPosition(f.adapter.itemCount - 1); f.requireView().findViewById<RecyclerView>(R.id.rvChat).scrollToPosition(f.adapter.itemCount - 1) }
            2 -> { val f = target as ChatFragment; f.adapter.showLoadingHeader() }
            // Kinds 3 and 4 run the same two steps: hide the loading header, then re-observe the
            // messages without scrolling.
            3 -> { val f = target as ChatFragment; f.adapter.hideLoadingHeader(); f.observeMessagesFromDbWithoutScroll() }
            4 -> { val f = target as ChatFragment; f.adapter.hideLoadingHeader(); f.observeMessagesFromDbWithoutScroll() }
            5 -> { val f = target as ChatFragment; f.setupRecyclerListeners() }
            // Posting to the view's queue defers kind 9 until that view has been processed by the
            // UI thread, so the coachmark wait starts after layout rather than immediately.
            6 -> { val f = target as ChatFragment; f.requireView().findViewById<View>(R.id.layBottomView).post(ChatFragmentTask(f, 9)) }
            7 -> { val f = target as ChatFragment; f.measureMenuOptionsAndShow() }
            8 -> { val f = target as ChatFragment; f.resetSelectionAndRefresh() }
            9 -> { val f = target as ChatFragment; f.postDelayedTask(500L, ShowCoachMarkAction(f)) }
            10 -> { val f = target as ChatFragment; f.measureReloadLayout() }
            11 -> { val f = target as ChatFragment; f.hideReloadLottie() }
            12 -> { val f = target as ChatFragment; f.showMenuOptionsLayout() }
            13 -> { val f = target as ChatFragment; f.measureAttachmentOptionsAndShow() }
            else -> { val a = target as ChatGroupListingActivity; ChatGroupListingActivity.notifyAdapter(a) }
        }
    }
}
