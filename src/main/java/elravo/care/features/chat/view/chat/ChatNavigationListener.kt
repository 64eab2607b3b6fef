/*
 * When navigation reaches a destination labelled "ChatNewMainFragment", it calls the fragment's
 * onResume and clears the view model's camera photos, documents and gallery files. Other
 * destinations do nothing, and any exception is logged rather than thrown.
 */
package elravo.care.features.chat.view.chat

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import elravo.care.utils.logException

class ChatNavigationListener(private val fragment: ChatFragment) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        try {
            if (destination.label == "ChatNewMainFragment") {
                fragment.onResume()
                fragment.getViewModel().clearCameraPhotos()
                fragment.getViewModel().clearDocuments()
                fragment.getViewModel().clearGalleryFiles()
            }
        } catch (ex: Exception) {
            ex.logException()
        }
    }
}
