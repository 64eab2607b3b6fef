/*
 * A WorkManager coroutine worker that finishes at once: doWork returns a success result and
 * performs no other steps.
 */
package elravo.care.features.diary.view.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import elravo.care.features.logging.repo.LoggingRepo
import elravo.care.utils.AppRxSchedulers

class CleanUpWorker(ctx: Context, params: WorkerParameters, private val repo: LoggingRepo, private var rxSchedulers: AppRxSchedulers): CoroutineWorker(ctx, params) {
    override suspend fun doWork(): Result {
       return Result.Success()
    }
}
