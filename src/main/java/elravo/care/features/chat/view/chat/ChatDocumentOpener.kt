/*
 * Copies a picked document into a fixed cache file on the IO dispatcher. It then wraps that file
 * as one checked PDF gallery item, gives it to the view model, saves the scroll position and opens
 * the camera view.
 */
package elravo.care.features.chat.view.chat

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.documentfile.provider.DocumentFile
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import elravo.care.R
import elravo.care.features.chat.data.GalleryFileItem
import elravo.care.utils.writeStreamToFile

/**
 * The host must be attached, since requireContext throws otherwise. Each call overwrites the same
 * cache file.
 */
internal suspend fun openDocument(
    host: ChatFragment,
    uri: Uri,
    documentFile: DocumentFile
) {
    // Copies the picked document into the cache before it is shown
    val stream = withContext(Dispatchers.IO) {
        // Because of also, the result is the input stream itself, which is only checked for null
        // below.
        host.requireContext().contentResolver.openInputStream(uri).also { input ->
            val local = File(host.requireContext().cacheDir ,"tempChatDoc.pdf")
            local.writeStreamToFile(input)
        }
    }

    // Rebuilds the path used by local, so the two file names must stay equal.
    val availableSpace = File(host.requireContext().cacheDir, "tempChatDoc.pdf")
    // If the resolver returned null, nothing is set and no navigation happens.
    stream?.let { _ ->
        val galleryItem = GalleryFileItem().apply {
            name = documentFile.name.toString()
            location = availableSpace.path ?: ""
            mediaType = "pdf"
            mimeType = "application/pdf"
            dateAdded = documentFile.lastModified()
            isChecked = true
        }
        // Replaces the document list with exactly this one item.
        host.viewModel.setDocuments(arrayListOf(galleryItem))
        ChatFragment.saveScrollPositionFor(host)

        // The bundle tells the camera view which screen opened it and whether a reply preview was
        // showing.
        host.findNavController().navigate(
            R.id.navigate_to_camera_view,
            bundleOf(
                "parent" to "ChatDocumentFragment",
                "isReplay" to ChatFragment.isReplyVisible(host)
            )
        )
    }
}
