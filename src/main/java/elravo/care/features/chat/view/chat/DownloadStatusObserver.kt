/*
 * Watches a download file's status. Once it is DOWNLOADED, the observer refreshes messages without
 * scrolling and then calls the fragment's downloadPendingFor.
 */
package elravo.care.features.chat.view.chat

import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.chat.data.DownloadFile
import elravo.care.features.chat.data.DownloadStatus

internal class DownloadStatusObserver (private val fragment: ChatFragment): (DownloadFile?) -> Unit{
    override fun invoke(file: DownloadFile?) {
        // A null file is still logged, with a null status.
        ElravoAnalytics().logDebugEvent("ChatFragment observeDownloadStatus, status: ${file?.downloadStatus}")
        file?.let {
            when (it.downloadStatus) {
                // Any other status, and a null file, leave the view untouched.
                DownloadStatus.DOWNLOADED -> {
                    fragment.observeMessagesFromDbWithoutScroll()
                    fragment.downloadPendingFor()
                }
                else -> {}
            }
        }
    }
}
