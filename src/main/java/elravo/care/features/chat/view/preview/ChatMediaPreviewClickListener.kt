package elravo.care.features.chat.view.preview

import android.view.View
import androidx.navigation.fragment.findNavController

/**
 * Custom click listener class for the [ChatMediaPreviewFragment]
 * @param fragment Instance of the fragment.
 * @param viewId Selects the action: 0 navigates up, 1 enters full screen, any other value exits it.
 */
class ChatMediaPreviewClickListener(
    private val fragment: ChatMediaPreviewFragment,
    private val viewId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (viewId) {
            // viewId is a mode code fixed at construction, not the clicked view's id, so the view
            // passed to onClick never affects the action.
            0 -> fragment.findNavController().navigateUp()
            1 -> fragment.enterFullScreen()
            else -> fragment.exitFullScreen()
        }
    }
}
