package elravo.care.features.settings.view.detailed.pump

import android.net.Uri
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import elravo.care.utils.Constants
import elravo.care.utils.writeStreamToFile

/**
 * Saves a selected document to local storage.
 * @param uri The URI of the document to save.
 */
internal suspend fun AddPumpActivity.saveDocumentToStorage(uri: Uri) {
    // Timestamp name, e.g. 1234.jpg; two saves in the same millisecond would share a name.
    val fileName = System.currentTimeMillis().toString() + ".jpg"
    // Opening and writing run on the IO dispatcher, off the caller's thread.
    val inputStream = withContext(Dispatchers.IO) {
        val inputStream = contentResolver.openInputStream(uri)
        writeStreamToFile(File(Constants.baseUrl, fileName), inputStream)
        inputStream
    } ?: return

    // Same directory and name as the write above, so the added path points at that file.
    val file = File(Constants.baseUrl, fileName)
    addDocumentPath(file.path)
}
