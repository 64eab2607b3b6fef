/*
 * Starts one S3 download or upload for a TransferTask through the shared TransferUtility and turns
 * the AWS listener callbacks into this app's TransferState and percent values. Every change is
 * written into a single FileTransferStatus and passed to the callback, which is the manager.
 * Downloads are written to localFilePathTemp and copied to localFilePath when AWS reports
 * completion.
 */
package elravo.care.features.file_transfer

import android.util.Log
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState as AwsTransferState
import com.amazonaws.services.s3.model.AmazonS3Exception
import app.chat.messageutils.UiHelpers as Helpers
import java.io.File
import elravo.care.features.chat.repo.AmazonS3TransferUtility
import elravo.care.features.chat.utilities.getFileName

class FileTransferThread(
    private val task: TransferTask, private val callback: ITransferStatusCallback
) :
    TransferListener {
    /**
     * The download observer's id, or 0 if no observer was returned.
     */
    private var downloadObserverId = 0

    /**
     * The same object is reused for every report, so receivers holding it see later updates.
     */
    private val transferProgress: FileTransferStatus

    init {
        transferProgress = FileTransferStatus(task)
    }

    /**
     * A percent of -1 keeps the previous value; state callbacks pass it because they carry no
     * progress.
     */
    private fun updateProgress(percent: Int, state: TransferState) {
        if (percent >= 0) {
            transferProgress.transferProgressPercent = percent
        }
        transferProgress.transferState = state
        callback.onStatusChanged(transferProgress)
    }

    fun startTransfer() {
        var transferObserver: TransferObserver?

        if (task is DownloadTransferTask) {
            // Sent before the utility is fetched; if it returns null, no listener is attached and
            // no further status follows.
            updateProgress(0, TransferState.IN_PROGRESS)
            val file = File(task.localFilePathTemp)
            val s3ClientTransfer: TransferUtility? = AmazonS3TransferUtility.companion.getOrCreateTransferUtility()
            try {
                transferObserver = s3ClientTransfer?.download(
                    task.bucketName,
                    task.attachmentLink,
                    file,
                    null
                )
                downloadObserverId = transferObserver?.id ?: 0
                transferObserver?.setTransferListener(this)
            } catch (ex: AmazonS3Exception) {
                Log.e("javaClass", ex.getLocalizedMessage())
            }
        } else if (task.appModule === AppModule.CHAT) {
            updateProgress(0, TransferState.IN_PROGRESS)
            val file = File(task.localFilePath)
            transferObserver = null
            // Key under which the file is saved in S3.
            val keyName = "${Helpers.getPreferenceString() ?: ""}/${getFileName(task.localFilePath)}"
            val s3ClientTransfer: TransferUtility? = AmazonS3TransferUtility.companion.getOrCreateTransferUtility()
            transferObserver = s3ClientTransfer?.upload(
                task.bucketName,  // BUCKET_NAME
                keyName,  // KEY_NAME
                file
            )
            transferObserver?.setTransferListener(this)
        }
    }

    override fun onStateChanged(id: Int, state: AwsTransferState?) {
        val newState: TransferState
        // Any other AWS state, including null, WAITING or PAUSED, maps to ERROR, which the manager
        // treats as a failure.
        newState = when (state) {
            AwsTransferState.COMPLETED -> {
                try {
                    // Uploads also run this copy from localFilePathTemp; if it throws, an upload
                    // is still reported as COMPLETED.
                    val src = File(task.localFilePathTemp)
                    val dest = File(task.localFilePath)
                    // A download whose file did not reach localFilePath is reported as ERROR.
                    src.copyTo(dest, overwrite = true)
                    src.delete()
                    TransferState.COMPLETED
                } catch (e: Exception) {
                    if (task is DownloadTransferTask) TransferState.ERROR else TransferState.COMPLETED
                }
            }
            AwsTransferState.IN_PROGRESS -> TransferState.IN_PROGRESS
            AwsTransferState.FAILED -> TransferState.ERROR
            AwsTransferState.CANCELED -> TransferState.CANCELLED
            else -> TransferState.ERROR
        }

        Log.wtf("devlog", "fileTransferStateChanged: " + newState.name)
        updateProgress(-1, newState)
    }

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        // Example: 512 of 2048 bytes gives 25. When bytesTotal is 0, 0/0 yields NaN and becomes 0,
        // while a positive count over 0 yields Infinity and becomes Int.MAX_VALUE.
        val progressPercentage = (bytesCurrent.toFloat() / bytesTotal * 100).toInt()
        Log.wtf("devlog", "progressPercentChanged: $progressPercentage")
        updateProgress(progressPercentage, TransferState.IN_PROGRESS)
    }

    override fun onError(id: Int, ex: Exception?) {
        // The exception is discarded; the last percent stays and the state becomes ERROR.
        updateProgress(-1, TransferState.ERROR)
    }

}
