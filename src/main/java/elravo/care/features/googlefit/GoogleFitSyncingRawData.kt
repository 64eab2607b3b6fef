/*
 * Reads Google Fit history for a date range as a chain of three queued reads (steps, estimated
 * step count, workouts) and saves every returned data point, grouped by day, as JSON through
 * SettingsRepo. startSyncing fills the queue and starts the first read. Each read's completion
 * listener collects its data points into mapDataDayWise and then calls processNextRequest. That
 * method starts the next queued read or, once the queue is empty, serializes the map and saves it.
 * The queue and the map are shared by every read of a run and reset by startSyncing.
 */
package elravo.care.features.googlefit

import android.content.Context

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.gson.Gson
import com.google.gson.JsonObject

import java.util.concurrent.TimeUnit

import org.joda.time.DateTime

import elravo.care.features.settings.repo.SettingsRepo
import elravo.care.utils.logException

class GoogleFitSyncingRawData {

    companion object {
        private var TAG = "google_fit_syncing_raw"
    }

    enum class SyncingDataType {
        STEPS, STEPS_COUNT, WORKOUT
    }

    class SyncingRequestCustom(
        val syncingDateType: SyncingDataType,
        val startDate: Long,
        val endDate: Long
    )


    /**
     * Pending reads, consumed from index 0; null until startSyncing runs, and processNextRequest
     * dereferences it with !!, so it must only be called after startSyncing.
     */
    private var arrSyncingRequestCustom: ArrayList<SyncingRequestCustom>? = null

    private var context: Context? = null

    /**
     * Maps the start-of-day millis of each data point's start time to the JSON strings of that
     * day's points from all three data types. LinkedHashMap keeps days in the order first seen,
     * which is the order Gson writes them.
     */
    private val mapDataDayWise: LinkedHashMap<Long, ArrayList<String>> = LinkedHashMap()
    private var settingsRepo: SettingsRepo? = null

    /**
     * With this constructor context and settingsRepo stay null, so the first read throws at
     * context!!, that exception is only logged, and nothing is saved.
     */
    constructor()

    constructor(settingsRepo: SettingsRepo, context: Context?) {
        this.settingsRepo = settingsRepo
        this.context = context
    }

    /**
     * Turns each data point into a flat JSON object holding the syncing type name, the ISO start
     * and end times, and every field's value as a string. It then appends that object to the list
     * for the day its start falls in; for example, a point starting mid-afternoon is filed under
     * that day's midnight in the default time zone.
     */
    private fun collectDataPoints(dataSet: DataSet, dataType: SyncingDataType) {
        for (dp in dataSet.dataPoints) {
            val startMs = dp.getStartTime(TimeUnit.MILLISECONDS)
            val jsonDP = JsonObject()
            jsonDP.addProperty("dataType", dataType.name)
            jsonDP.addProperty("startTime", DateTime(dp.getStartTime(TimeUnit.MILLISECONDS)).toString())
            jsonDP.addProperty("endTime", DateTime(dp.getEndTime(TimeUnit.MILLISECONDS)).toString())

            for (field in dp.dataType.fields) {
                jsonDP.addProperty(field.name, dp.getValue(field).toString())
            }
            var arrDPs = ArrayList<String>()
            val dayStart = DateTime().withMillis(startMs).withTimeAtStartOfDay().millis
            if (mapDataDayWise.containsKey(dayStart)) {
                arrDPs = mapDataDayWise[dayStart]!!
            }
            arrDPs.add(jsonDP.toString())
            mapDataDayWise[dayStart] = arrDPs
        }


    }

    private fun processNextRequest() {
        if (arrSyncingRequestCustom!!.size > 0) {
            readData(
                arrSyncingRequestCustom!![0].syncingDateType,
                arrSyncingRequestCustom!![0].startDate,
                arrSyncingRequestCustom!![0].endDate
            )
            arrSyncingRequestCustom!!.removeAt(0)
        } else {
            // Gson writes the Long keys as strings; with settingsRepo null the collected data is
            // dropped.
            val dataResult: String? = Gson().toJson(mapDataDayWise)
            if (settingsRepo != null)
                settingsRepo!!.saveGoogleFitRawData(dataResult!!)
        }
    }

    private fun readData(dataType: SyncingDataType, startDate: Long, endDate: Long) {
        try {
            val request = buildReadRequest(dataType, startDate, endDate)

            val context = context
            // An exception thrown here, such as from a null context, is caught below and only
            // logged; processNextRequest is then not called, so the remaining requests never run
            // and nothing is saved.
            Fitness.getHistoryClient(context!!, GoogleSignIn.getLastSignedInAccount(context)).readData(request)
                .addOnCompleteListener { task ->
                    try {
                        // task.result throws when the read failed, which lands in the catch below.
                        val result = task.result as DataReadResponse
                        for (bucket in result.buckets) {
                            for (dataSet in bucket.dataSets) {
                                collectDataPoints(dataSet, dataType)
                            }
                        }
                    } catch (e: Exception) {
                        // A failed read is skipped; the remaining requests still run.
                    } finally {
                        processNextRequest()
                    }
                }
        } catch (e: Exception) {
            e.logException()
        }
    }

    /**
     * Each type gets one request bucketed by day over the given range; every enum value has a
     * branch, so the trailing null is not reached for the current values.
     */
    private fun buildReadRequest(
        dataType: SyncingDataType,
        startDate: Long,
        endDate: Long
    ): DataReadRequest? {
        when {
            dataType === SyncingDataType.STEPS -> {
                val builderStepsDR = DataReadRequest.Builder()
                    .aggregate(DataType.AGGREGATE_STEP_COUNT_DELTA)
                    .bucketByTime(1, TimeUnit.DAYS)
                    .setTimeRange(startDate, endDate, TimeUnit.MILLISECONDS)
                    .build()

                return builderStepsDR
            }
            dataType === SyncingDataType.WORKOUT -> {
                val builderWorkoutDR = DataReadRequest.Builder()
                    .aggregate(DataType.TYPE_ACTIVITY_SEGMENT)
                    .bucketByTime(1, TimeUnit.DAYS)
                    .setTimeRange(startDate, endDate, TimeUnit.MILLISECONDS)
                    .build()
                return builderWorkoutDR
            }
            dataType === SyncingDataType.STEPS_COUNT -> {
                // Reads step deltas from the derived estimated_steps stream of the Google Play
                // services package, unlike the plain aggregate used for STEPS.
                val dataSourceBuilderStepCount = DataSource.Builder()
                    .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                    .setType(DataSource.TYPE_DERIVED)
                    .setStreamName("estimated_steps")
                    .setAppPackageName("com.google.android.gms")

                val ds = dataSourceBuilderStepCount.build()

                val builderStepCountDR = DataReadRequest.Builder()
                    .aggregate(ds)
                    .bucketByTime(1, TimeUnit.DAYS)
                    .setTimeRange(
                        DateTime(startDate).withTimeAtStartOfDay().millis,
                        endDate, TimeUnit.MILLISECONDS
                    )
                    .build()
                return builderStepCountDR
            }
        }
        return null
    }

    fun startSyncing(startDate: String, endDate: String) {

        mapDataDayWise.clear()

        // Both strings are parsed by Joda as ISO dates. The end is the midnight after endDate, so
        // endDate's whole day is included: an end date of day D gives the start of D+1.
        val startMillis =
            DateTime(startDate).withTimeAtStartOfDay().millis
        val endMillis =
            DateTime(endDate).plusDays(1).withTimeAtStartOfDay().millis


        arrSyncingRequestCustom = ArrayList()

        // Queue order fixes read order: STEPS, then STEPS_COUNT, then WORKOUT.
        arrSyncingRequestCustom!!.add(
            SyncingRequestCustom(
                SyncingDataType.STEPS,
                startMillis,
                endMillis
            )
        )

        arrSyncingRequestCustom!!.add(
            SyncingRequestCustom(
                SyncingDataType.STEPS_COUNT,
                startMillis,
                endMillis
            )
        )

        arrSyncingRequestCustom!!.add(
            SyncingRequestCustom(
                SyncingDataType.WORKOUT,
                startMillis,
                endMillis
            )
        )

        mapDataDayWise.clear()

        readData(
            arrSyncingRequestCustom!![0].syncingDateType,
            arrSyncingRequestCustom!![0].startDate,
            arrSyncingRequestCustom!![0].endDate
        )

        // The head is removed only after its read has been started; processNextRequest handles
        // later entries the same way.
        arrSyncingRequestCustom!!.removeAt(0)
    }
}
