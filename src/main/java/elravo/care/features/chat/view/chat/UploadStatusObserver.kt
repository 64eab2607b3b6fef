/*
 * Watches a file's upload status and logs each emission. When the status is UPLOADED it reloads
 * messages from the database without scrolling, then calls ChatFragment.uploadPendingFor. A null
 * file and every other status are only logged.
 */
package elravo.care.features.chat.view.chat

import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.chat.data.UploadFile
import elravo.care.features.chat.data.UploadStatus

internal class UploadStatusObserver(
    private val fragment: ChatFragment,
): Function1<UploadFile?, Unit> {
    override fun invoke(uploadPendingFile: UploadFile?) {
        val analytics = ElravoAnalytics()
        val sb = StringBuilder()
        sb.append("ChatFragment observeUploadStatus, status: ")
        // A null file or status is appended as the text "null".
        analytics.logDebugEvent(sb.append(uploadPendingFile?.uploadStatus?.toString()).toString())
        if (uploadPendingFile != null) {
            val status = uploadPendingFile.uploadStatus
            when (status) {
                UploadStatus.UPLOADED -> {
                    // The reload is started before uploadPendingFor runs.
                    ChatFragment.observeMessagesFromDbWithoutScroll(fragment)
                    ChatFragment.uploadPendingFor(fragment)
                }
                else -> Unit
            }
        }
    }
}
