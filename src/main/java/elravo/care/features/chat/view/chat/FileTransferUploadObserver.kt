/*
 * Logs how many upload statuses the transfer manager reports and changes no chat view state.
 */
package elravo.care.features.chat.view.chat

import android.util.Log
import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.file_transfer.FileTransferStatus

/**
 * This is a data object, so one instance serves every caller and holds no fragment.
 */
internal data object FileTransferUploadObserver : (HashMap<*, FileTransferStatus>?) -> Unit{
    override fun invoke(upload: HashMap<*, FileTransferStatus>?) {
        // A null map logs a null count.
        ElravoAnalytics().logDebugEvent("ChatFragment getFileTransferManagerObserverUpload, count: ${upload?.size}")
        upload?.let {
            val size = it.size
            Log.wtf("alex", "UPLOAD transferState1")

            if (size > 0) {
                Log.wtf("alex", "upload transferState2")
                it.values.forEach { _: FileTransferStatus ->
                }
            }
        }
    }
}
