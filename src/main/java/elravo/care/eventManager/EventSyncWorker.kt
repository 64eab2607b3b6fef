/*
 * WorkManager job that calls EventsRepo.postEvents and reports success once that call returns,
 * without waiting on the upload.
 */
package elravo.care.eventManager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

class EventSyncWorker(
    ctx: Context,
    params: WorkerParameters,
    private val eventsRepo: EventsRepo
) : CoroutineWorker(ctx, params) {

    override suspend fun doWork(): Result {
        eventsRepo.postEvents()
        return Result.success()
    }
}
