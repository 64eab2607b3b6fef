/*
 * Receives the transfer manager's map of download statuses. Each COMPLETED entry is marked as
 * DOWNLOADED in the view model by its track id. The resulting live data is observed once against
 * the activity and passed to ChatUpdateObserver.
 */
package elravo.care.features.chat.view.chat

import android.util.Log
import kotlin.jvm.internal.Ref
import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.chat.data.DownloadStatus
import elravo.care.features.file_transfer.FileTransferStatus
import elravo.care.features.file_transfer.TransferState
import elravo.care.utils.observeOnce

internal class FileTransferDownloadObserver (private val fragment: ChatFragment): (HashMap<*, FileTransferStatus>?) -> Unit{
    override fun invoke(download: HashMap<*, FileTransferStatus>?) {
        ElravoAnalytics().logDebugEvent("ChatFragment getFileTransferManagerObserverDownload, count: ${download?.size}")
        download?.let {
            val size = it.size
            Log.wtf("alex", "transferState1")
            // There is one flag per call, shared by every ChatUpdateObserver created for the
            // entries below.
            val isAllTransferDone = Ref.BooleanRef()
            if (size > 0) {
                Log.wtf("alex", "transferState2")

                // Map keys are ignored. Only status values are scanned, and entries that are not
                // completed are skipped.
                it.values.forEach { t: FileTransferStatus ->
                    if (t.transferState == TransferState.COMPLETED) {
                        Log.wtf("alex", "transferState0 complete")
                        fragment.viewModel.updateDownloadStatus(t.transferTask.trackId, DownloadStatus.DOWNLOADED)
                            .observeOnce(
                                fragment.requireActivity()
                            ) { ChatUpdateObserver(isAllTransferDone, fragment).onChanged(it) }
                    }
                }
            }
        }
    }
}
