package elravo.care.features.chat.view

import elravo.care.R
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import app.chat.messageutils.UiHelpers

/**
 * ChatFragmentWithNavGraph hosts the health coach chat.
 * It tells the view model when the chat is shown or hidden.
 */
@AndroidEntryPoint
class ChatFragmentWithNavGraph : Hilt_ChatFragmentWithNavGraph<ChatViewModel>() {
    /** Provides access to the ChatViewModel, scoped to the activity lifecycle */
    val viewModelObj: ChatViewModel by activityViewModels()

    /** Provides the layout resource ID for this fragment's view */
    override fun getLayoutId(): Int = R.layout.fragment_chat_with_nav_graph

    companion object {}

    /**
     * Called when the fragment's view is created.
     * Logs debug trace for view creation.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Tracing only; nothing here depends on the view being visible yet.
        UiHelpers.trackEvent("ChatFragmentWithNavGraphChatFragmentWithNavGraph onViewCreated")
    }

    /**
     * Called when fragment visibility changes.
     * Handles sending chat open/close messages when the fragment is shown/hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        UiHelpers.trackEvent("ChatFragmentWithNavGraphChatFragmentWithNavGraph onHiddenChanged")
        // onHiddenChanged only fires when a transaction shows or hides this fragment, not when it
        // is first added, so the first display sends no "HC chat started" text.
        if (hidden) {
            // Send a specific message when the fragment is hidden
            ChatViewModel.sendTextMessage(viewModelObj, "HC chat closed")
        } else {
            // Send a specific message when the fragment becomes visible and reconnect
            ChatViewModel.sendTextMessage(viewModelObj, "HC chat started")
            // The reconnect is requested only after the started text has been handed to the view
            // model, never on hide.
            viewModelObj.reconnectIfAvailable()
        }
    }

    /**
     * Called when the fragment's view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
