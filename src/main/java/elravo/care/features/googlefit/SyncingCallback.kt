package elravo.care.features.googlefit

import io.reactivex.functions.Consumer
import retrofit2.Response
import elravo.care.utils.ElravoSyncingDataType

/**
 * SyncingCallback is a Consumer that forwards the results and errors of the
 * RxJava calls made during syncing to the GoogleFitSyncingManager.
 *
 * @param manager The GoogleFitSyncingManager instance managing the syncing process.
 * @param dataType The health data type being synced.
 * @param mode Selects which manager callback handles the received value.
 */
class SyncingCallback(
    private val manager: GoogleFitSyncingManager,
    private val dataType: ElravoSyncingDataType,
    private val mode: Int,
) : Consumer<Any?>
{
    /**
     * Forwards the received result or error to the manager according to mode.
     * @param data The received value, a result or a Throwable depending on mode.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(data: Any?) =
        when (mode) {
            // Modes 0 to 3 ignore the received value. Modes 0 and 1 both finish syncing the type.
            0 -> GoogleFitSyncingManager.finishSyncing(manager, dataType)
            1 -> GoogleFitSyncingManager.finishSyncing(manager, dataType)
            2 -> GoogleFitSyncingManager.markTypeFailed(manager, dataType)
            3 -> GoogleFitSyncingManager.onTypeFailed(manager, dataType)
            // Modes 4 to 7 cast the value, so a wrong type throws ClassCastException. Mode 5 and
            // any mode above 6 need a Throwable; mode 4 and mode 6 need a Response.
            4 -> GoogleFitSyncingManager.onBloodGlucoseResponse(manager, dataType, data as Response<*>)
            5 -> GoogleFitSyncingManager.onBloodGlucoseError(manager, dataType, data as Throwable)
            6 -> GoogleFitSyncingManager.onBatchResponse(manager, dataType, data as Response<Unit>)
            else -> GoogleFitSyncingManager.onBatchError(manager, dataType, data as Throwable)
        }
}
