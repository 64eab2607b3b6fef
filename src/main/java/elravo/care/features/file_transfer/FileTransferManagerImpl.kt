/*
 * Runs file transfers with at most four in flight: waiting tasks sit in transferQueue and running
 * ones in transferQueueCurrent, both keyed by trackId. enqueueTransfer adds a task and fills free
 * slots, and each started FileTransferThread reports back through onStatusChanged. That method
 * throttles status posts to LiveData, frees a slot when a transfer ends, and, when a retry policy
 * is set, parks failed tasks in retryQueue and schedules a later restart. Status maps are posted
 * as copies, so observers are unaffected when the pending map is cleared.
 */
package elravo.care.features.file_transfer

import android.util.Log
import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import elravo.care.utils.AndroidDisposable

class FileTransferManagerImpl : ITransferStatusCallback {
    /**
     * Upper bound on entries in transferQueueCurrent.
     */
    private val maxParallelProcessLimit = 4
    /**
     * Minimum gap in milliseconds between LiveData posts.
     */
    private val progressUpdateTimeInterval = 600
    private var lastUpdateTime: Long = System.currentTimeMillis()
    /**
     * While NONE, an ERROR frees its slot just like COMPLETED and nothing is retried.
     */
    private var retryPolicy = RetryPolicy.NONE
    /**
     * Each posted map holds the latest status per trackId gathered since the previous post.
     */
    var transferStatusLiveData = MutableLiveData<HashMap<String, FileTransferStatus>>()
        private set
    private var transferQueue = HashMap<String, TransferTask>()
    private val retryQueue = HashMap<String, TransferTask>()
    private val transferQueueCurrent = HashMap<String, TransferTask>()
    /**
     * Statuses not yet posted, keeping only the newest per trackId.
     */
    private val mapProgressUpdate = HashMap<String, FileTransferStatus>()
    /**
     * Holds at most one pending delayed flush, cleared on every new status.
     */
    private var disposableStatusChange = AndroidDisposable()
    /**
     * Doubles each time a retry actually starts: 5000, then 10000, then 20000 ms.
     */
    private var lastRetryInterval: Long = 5000

    /**
     * Moves one task per call and recurses until the queue is empty or four are running; for
     * example, with six waiting and one running, three tasks start and the fourth call stops.
     */
    private fun startQueuedTransfers() {
        if (transferQueue.size > 0 && transferQueueCurrent.size < maxParallelProcessLimit) {
            // Takes whichever entry HashMap iteration yields first, so start order is not
            // insertion order.
            val trackId: String = transferQueue.values.iterator().let {
                return@let if (it.hasNext()) {
                    it.next().trackId
                } else {
                    ""
                }
            }
            transferQueueCurrent[trackId] = transferQueue[trackId] as TransferTask
            transferQueue.remove(trackId)
            val transferTask = transferQueueCurrent[trackId]
            transferTask?.let {
                // startTransfer reports IN_PROGRESS synchronously, so onStatusChanged can run
                // before transferThread is assigned below.
                val transferThread = FileTransferThread(it, this)
                transferThread.startTransfer()
                it.transferThread = transferThread
            }
            startQueuedTransfers()
        }
    }

    /**
     * Listener callbacks and the delayed flush share this object's lock.
     */
    @Synchronized
    override fun onStatusChanged(fileTransferStatus: FileTransferStatus) {
        val currentTimeMillis = System.currentTimeMillis()
        mapProgressUpdate[fileTransferStatus.transferTask.trackId] = fileTransferStatus
        disposableStatusChange.clear()
        // Example: last post at 1000 ms and a status at 1500 ms gives 500, not above 600, so a
        // flush is scheduled for about 2100; a status at 1700 cancels it and schedules about 2300.
        if (currentTimeMillis - lastUpdateTime > progressUpdateTimeInterval) {
            lastUpdateTime = currentTimeMillis
            transferStatusLiveData.postValue(HashMap(mapProgressUpdate))
            mapProgressUpdate.clear()
        } else {
            // Updates arriving too quickly are collected and posted together after a delay.
            disposableStatusChange.add(
                Completable.complete().delay(progressUpdateTimeInterval.toLong(), TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io()).subscribe {
                        // Fires progressUpdateTimeInterval ms later unless a newer status
                        // cancels it.
                        synchronized(this@FileTransferManagerImpl) {
                            // Uses the arrival time of the status that scheduled this flush, not
                            // the time the flush runs.
                            lastUpdateTime = currentTimeMillis
                            transferStatusLiveData.postValue(HashMap(mapProgressUpdate))
                            mapProgressUpdate.clear()
                        }
                    })
        }
        // A finished transfer, or a failed one without a retry policy, frees a slot for the next
        // waiting task.
        if (fileTransferStatus.transferState == TransferState.COMPLETED ||
            (fileTransferStatus.transferState == TransferState.ERROR && retryPolicy == RetryPolicy.NONE)) {
            transferQueueCurrent.remove(fileTransferStatus.transferTask.trackId)
            startQueuedTransfers()
        }
        if (fileTransferStatus.transferState == TransferState.ERROR && retryPolicy != RetryPolicy.NONE) {
            val trackId = fileTransferStatus.transferTask.trackId
            val transferTask = transferQueueCurrent[trackId]
            if (transferTask != null) {
                retryQueue[trackId] = transferTask
                transferQueueCurrent.remove(transferTask.trackId)
            }
            // Failed transfers are retried once nothing is running, doubling the delay each time.
            Completable.complete().delay(lastRetryInterval, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io()).subscribe {
                    // The check runs once per failure; if transfers are still running, this retry
                    // is dropped.
                    if (transferQueueCurrent.isEmpty()) {
                        lastRetryInterval *= 2
                        // retryQueue is not emptied here, so every task ever placed in it is
                        // queued again on each later retry.
                        transferQueue = HashMap(retryQueue)
                        startQueuedTransfers()
                    }
                }
        }
        Log.wtf(
            "devlog",
            "transferStatusChanged: " + fileTransferStatus.transferTask.trackId + ",  " + fileTransferStatus.transferState + ": " + fileTransferStatus.transferProgressPercent
        )
    }

    /**
     * A trackId that is already running is ignored; one that is still waiting is replaced by the
     * new task.
     */
    fun enqueueTransfer(transferTask: TransferTask) {
        if (!transferQueueCurrent.containsKey(transferTask.trackId)) {
            transferQueue[transferTask.trackId] = transferTask
            startQueuedTransfers()
        }
    }
}
