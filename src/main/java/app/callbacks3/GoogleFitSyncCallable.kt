/*
 * Wraps one call to GoogleFitSyncingManager.buildLogDataObjects in a Callable, passing the five
 * constructor values through unchanged, so the work can run wherever a Callable is accepted.
 */
package app.callbacks3

import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref
import elravo.care.features.googlefit.GoogleFitSyncingManager
import elravo.care.features.googlefit.data.GoogleFitRequestModel
import elravo.care.utils.ElravoSyncingDataType

/**
 * Callable that runs `GoogleFitSyncingManager.buildLogDataObjects` and returns true.
 */
class GoogleFitSyncCallable(
    val syncManager: GoogleFitSyncingManager,
    val dataList: List<*>,
    val resultRef: Ref.ObjectRef<*>,
    val logData: GoogleFitRequestModel.LogData,
    val dataType: ElravoSyncingDataType
) : Callable<Any?> {
    override fun call(): Any? {
        GoogleFitSyncingManager.buildLogDataObjects(syncManager, dataList, resultRef, logData, dataType)
        // The constant true carries nothing from the build itself; a failure in
        // buildLogDataObjects reaches the caller only as an exception thrown from call.
        return true
    }
}
