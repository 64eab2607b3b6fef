/*
 * Refreshes the chat screen from each list of stored messages emitted by the database. A non-empty
 * list stores the message count on the view model and puts the grouped messages into the adapter,
 * keeping the scroll position. It also hides the hello animation and, once per media attachment,
 * posts a follow-up task to the list. A null or empty list clears the adapter and shows the
 * empty-chat state: the hello animation, the coach details card and the bottom view, then hides
 * the parent's shimmer. Either branch may then scroll to the bottom and always ends with
 * ChatFragment.afterMessagesObserved.
 */
package elravo.care.features.chat.view.chat

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import elravo.care.R
import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.chat.realm.entity.MessageEntity
import elravo.care.features.chat.mapper.groupMessages
import elravo.care.features.chat.utilities.loadProfileImage
import elravo.care.features.chat.view.ChatNewMainFragment
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

/**
 * scrollToBottom is fixed at construction, so a given observer either always or never jumps to the
 * newest message after an emission.
 */
internal class MessagesFromDbObserver(
    private val fragment: ChatFragment,
    private val scrollToBottom: Boolean,
): Function1<List<MessageEntity>?, Unit> {
    override fun invoke(messages: List<MessageEntity>?) {
        val analytics = ElravoAnalytics()
        val logMessage = "ChatFragment observeMessagesFromDb, count: ${messages?.size}"
        analytics.logDebugEvent(logMessage)

        // Gets the raw list, null included, before the empty check, so it runs on every emission.
        ChatFragment.updateMessageListItem(messages);

        if (messages != null && messages.isNotEmpty()) {
            fragment.viewModel.setMessagesCountInDb(messages.size)

            val recyclerView = fragment.requireView().findViewById<RecyclerView>(R.id.rvChat)
            val layoutManager = recyclerView.layoutManager
            // The layout manager's state is captured before the adapter gets the new data and
            // restored right after, so replacing the items keeps the user's scroll position; with
            // no layout manager the saved state is null and the restore is skipped.
            val savedState = layoutManager?.onSaveInstanceState()

            val adapter = fragment.adapter
            adapter.setMessages(messages.groupMessages())

            val recyclerView2 = fragment.requireView().findViewById<RecyclerView>(R.id.rvChat)
            val layoutManager2 = recyclerView2.layoutManager
            if (layoutManager2 != null) {
                layoutManager2.onRestoreInstanceState(savedState)
            }

            ChatFragment.hideHelloHCLottieFor(fragment)


            // isMediaAttached is shared static state on ChatFragment; clearing it right after
            // posting ChatFragmentTask with code 1 makes that post happen once per attachment, not
            // on later emissions.
            if (ChatFragment.isMediaAttached) {
                val recyclerView3 = fragment.requireView().findViewById<RecyclerView>(R.id.rvChat)
                recyclerView3.post(ChatFragmentTask(fragment, 1))
                ChatFragment.isMediaAttached = false
            }
        } else {
            val adapter2 = fragment.adapter
            adapter2.setMessages(ArrayList())

            // Empty chat: show the hello animation and the details card
            ElravoAnalytics().logDebugEvent("ChatFragment showHelloHCLottie")
            val lavHelloHC = fragment.requireView().findViewById<LottieAnimationView>(R.id.lavHelloHC)
            lavHelloHC.setVisible()
            lavHelloHC.playAnimation()
            val tvHelloHC = fragment.requireView().findViewById<TextView>(R.id.tvHelloHC)
            tvHelloHC.setVisible()
            val layBottomView = fragment.requireView().findViewById<View>(R.id.layBottomView)
            layBottomView.setVisible()
            val lavReloadChatLayout = fragment.requireView().findViewById<ConstraintLayout>(R.id.lavReloadChatLayout)
            lavReloadChatLayout.setGone()
            val layoutHCDetails = fragment.requireView().findViewById<ConstraintLayout>(R.id.layoutHCDetails)
            layoutHCDetails.setVisible()
            layoutHCDetails.findViewById<ImageView>(R.id.imvHcBadge).setImageResource(R.drawable.ic_health_coach)
            layoutHCDetails.findViewById<TextView>(R.id.tvHcDesignation)
                .setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.brand_primary))
            loadProfileImage(layoutHCDetails.findViewById<ImageView>(R.id.imvHc))
            layoutHCDetails.findViewById<TextView>(R.id.tvHcName).setText(ElravoPreferences().getHcName())
            layoutHCDetails.findViewById<TextView>(R.id.tvHcDesignation).setText(fragment.requireContext().getString(R.string.health_coach_designation))
            (fragment.parentFragment as ChatNewMainFragment).hideShimmer()
        }

        if (scrollToBottom) {
            ChatFragment.scrollToBottom(fragment)
        }
        ChatFragment.afterMessagesObserved(fragment)
    }
}
