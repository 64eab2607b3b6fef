/*
 * Reads a user's health readings from Health Connect over a time range and hands them to a
 * callback. startSync cuts the range into yearly chunks and queues one read request per chunk, or
 * two for activity (daily step totals and exercise sessions), then starts the first. fetchData
 * runs each read in an IO coroutine and converts records into GoogleFitDataModel entries;
 * notifyCallbacks then either starts the next queued request or delivers the results. Activity
 * results gather in a day-keyed map and all other types in a flat list; both are shared across the
 * chunks of one sync and cleared by startSync, while cancelSync stops the chain through a flag and
 * by cancelling the running job.
 */
package elravo.care.features.googlefit

import android.content.Context

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.aggregate.AggregationResultGroupedByPeriod
import androidx.health.connect.client.records.BloodGlucoseRecord
import androidx.health.connect.client.records.BloodPressureRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.OxygenSaturationRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.request.AggregateGroupByPeriodRequest
import androidx.health.connect.client.request.AggregateRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.response.ReadRecordsResponse
import androidx.health.connect.client.time.TimeRangeFilter

import java.time.LocalDateTime
import java.time.Period
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.joda.time.Years

import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.diary.repo.DiaryRepo
import elravo.care.features.logging.repo.LoggingRepo
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.BloodGlucoseMealCategory
import elravo.care.utils.BloodGlucoseMealType
import elravo.care.utils.ElravoSyncingDataType
import elravo.care.utils.getHealthConnectClient
import elravo.care.utils.reportException

class GoogleFitSyncing(
  loggingRepo: LoggingRepo,
  diaryRepo: DiaryRepo,
  context: Context,
  callbacks: IGoogleFitAppDataSyncingCallbacks?
) {
  /**
   * Activity results keyed by the local start-of-day in epoch millis (Joda, default zone); each
   * value holds that day's step-count entry and its exercise-session entries, in the order they
   * were added.
   */
  private val mapDataDayWise = mutableMapOf<Long, ArrayList<GoogleFitDataModel>>()
  /**
   * Set by startSync; notifyCallbacks reads it to choose which callback gets the results, so it
   * must be set before any request finishes.
   */
  lateinit var currentSyncingDataType: ElravoSyncingDataType
  /**
   * Checked at the start of every fetchData call; once true, the next queued request ends the sync
   * instead of reading.
   */
  private var isCancelled: Boolean = false
  /**
   * Queue of pending chunk requests; the head is removed before fetchData is called for it.
   */
  private var arrSyncingRequestCustom: ArrayList<SyncingRequestCustom>? = null
  /**
   * Flat result list for every type other than activity, filled across all chunks of one sync.
   */
  private val arrData: MutableList<GoogleFitDataModel> = mutableListOf()
  private var context: Context? = null
  private var callbacks: IGoogleFitAppDataSyncingCallbacks? = null
  /**
   * Job of the most recently launched read; cancelSync and a missing client cancel only this one.
   */
  private var coroutineJob: Job? = null

  init {

    this.context = context
    this.callbacks = callbacks
  }

  /**
   * Maps each glucose reading to a model in mg/dL at its instant; meal context is not read from
   * the record, so every entry gets Unknown category and Random type. A record whose conversion
   * throws is skipped and the rest are still processed.
   */
  private fun processBloodGlucose(response: ReadRecordsResponse<BloodGlucoseRecord>) {
    for (item in response.records) {
      try {
        val model = GoogleFitDataModel()
        model.dataType = ElravoSyncingDataType.BLOOD_GLUCOSE
        model.startTime = item.time.toEpochMilli()
        model.bloodGlucoseValue = item.level.inMilligramsPerDeciliter.toFloat()
        model.mealCategory = BloodGlucoseMealCategory.Unknown
        model.mealType = BloodGlucoseMealType.Random

        arrData.add(model)
      } catch (e: Exception) {
      }
    }
  }

  /**
   * Stores systolic and diastolic in mmHg at the reading's instant; a failing record is dropped on
   * its own.
   */
  private fun processBloodPressure(response: ReadRecordsResponse<BloodPressureRecord>) {
    for (item in response.records) {
      try {
        val model = GoogleFitDataModel()
        model.dataType = ElravoSyncingDataType.BLOOD_PRESSURE
        model.startTime = item.time.toEpochMilli()
        model.systolic = item.systolic.inMillimetersOfMercury
        model.diastolic = item.diastolic.inMillimetersOfMercury

        arrData.add(model)
      } catch (e: Exception) {
      }
    }
  }

  /**
   * Copies the saturation percentage value as the library reports it, one model per record.
   */
  private fun processOxygen(response: ReadRecordsResponse<OxygenSaturationRecord>) {
    for (item in response.records) {
      try {
        val model = GoogleFitDataModel()
        model.dataType = ElravoSyncingDataType.OXYGEN_SATURATION
        model.startTime = item.time.toEpochMilli()
        model.pulseOximetry = item.percentage.value
        arrData.add(model)
      } catch (e: Exception) {
      }
    }
  }

  /**
   * Weight is stored in kilograms at the measurement instant.
   */
  private fun processWeight(response: ReadRecordsResponse<WeightRecord>) {
    for (item in response.records) {
      try {
        val model = GoogleFitDataModel()
        model.dataType = ElravoSyncingDataType.WEIGHT
        model.startTime = item.time.toEpochMilli()
        model.weight = item.weight.inKilograms
        arrData.add(model)
      } catch (e: Exception) {
      }
    }
  }

  /**
   * Keeps only the first sample of each heart-rate record for both time and rate; a record with no
   * samples throws on samples[0] and is skipped by the catch.
   */
  private fun processHeartRate(response: ReadRecordsResponse<HeartRateRecord>) {
    for (item in response.records) {
      try {
        val model = GoogleFitDataModel()
        model.dataType = ElravoSyncingDataType.HEART_RATE
        model.startTime = item.samples[0].time.toEpochMilli()
        model.heartRate = item.samples[0].beatsPerMinute.toDouble()
        arrData.add(model)
      } catch (e: Exception) {
      }
    }
  }

  /**
   * Turns each daily step bucket into a STEPS model; a bucket with no count gives 0.
   */
  private fun processActivity(list: List<AggregationResultGroupedByPeriod>) {
    for (item in list) {
      val model = GoogleFitDataModel()
      model.dataType = ElravoSyncingDataType.ACTIVITY
      model.activityType = FitnessActivityType.STEPS
      // Period bounds are local times and are converted in the device's zone to epoch millis.
      model.startTime = item.startTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
      model.endTime = item.endTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
      model.stepsCount = item.result[StepsRecord.COUNT_TOTAL]?.toInt() ?: 0

      // This local list shadows the field, so steps go only into the day map, never into the flat
      // list.
      var arrData = arrayListOf<GoogleFitDataModel>()

      // Buckets are keyed by their start-of-day. Example: a bucket starting at 00:00 local maps to
      // that day's midnight millis, the same key that workouts starting that day use.
      val dtDay = DateTime().withMillis(model.startTime).withTimeAtStartOfDay()
      // If the day already has a list, only the step count on its first entry is replaced and no
      // new entry is added; otherwise the step model starts the day's list.
      if (mapDataDayWise.containsKey(dtDay.millis)) {
        arrData = mapDataDayWise[dtDay.millis]!!
        arrData[0].stepsCount = model.stepsCount
      } else {
        arrData.add(model)
      }
      mapDataDayWise[dtDay.millis] = arrData
    }
  }

  /**
   * Each session costs two more Health Connect calls (a read and an aggregate) through
   * readAssociatedSessionData. There is no per-record catch here, so one failing session ends the
   * loop and the remaining sessions of this chunk are dropped by fetchData's catch.
   */
  private suspend fun processExerciseSessions(
    response: ReadRecordsResponse<ExerciseSessionRecord>,
    client: HealthConnectClient
  ) {

    for (item in response.records) {
      var model = GoogleFitDataModel()
      val sessionId = item.metadata.id
      val sessionData = readAssociatedSessionData(client, sessionId)

      model.dataType = ElravoSyncingDataType.ACTIVITY
      model.startTime = item.startTime.toEpochMilli()
      model.endTime = item.endTime.toEpochMilli()
      val exerciseSessionType = item.exerciseType

      // Picks the first FitnessActivityType whose values contain the Health Connect exercise type,
      // falling back to WORKOUT when none matches.
      val exerciseType = FitnessActivityType.values().find {
        it.values.contains(exerciseSessionType)
      } ?: FitnessActivityType.WORKOUT
      model.activityType = exerciseType
      // Duration is truncated to whole minutes, e.g. 95 seconds gives 1.0; 0.0 when the aggregate
      // has no duration.
      model.durationInMin = sessionData.totalActiveTime?.toMinutes()?.toDouble() ?: 0.0

      var arrData = arrayListOf<GoogleFitDataModel>()

      // Sessions are appended to the day of their start instant, after any steps entry already
      // there.
      val dtDay = DateTime().withMillis(model.startTime).withTimeAtStartOfDay()
      if (mapDataDayWise.containsKey(dtDay.millis)) {
        arrData = mapDataDayWise[dtDay.millis]!!
      }
      arrData.add(model)
      mapDataDayWise[dtDay.millis] = arrData
    }
  }

  /**
   * Each read helper below issues one readRecords call for its record type over the local range
   * built in fetchData.
   */
  private suspend fun readBloodGlucoseData(
    client: HealthConnectClient, startTime: LocalDateTime, endTime: LocalDateTime
  ) =
    client.readRecords(
      ReadRecordsRequest(
        BloodGlucoseRecord::class,
        timeRangeFilter =
        androidx.health.connect.client.time.TimeRangeFilter.between(startTime, endTime)
      )
    )

  private suspend fun readBloodPressureData(
    client: HealthConnectClient, startTime: LocalDateTime, endTime: LocalDateTime
  ) =
    client.readRecords(
      ReadRecordsRequest(
        BloodPressureRecord::class,
        timeRangeFilter =
        androidx.health.connect.client.time.TimeRangeFilter.between(startTime, endTime)
      )
    )

  private suspend fun readExercisesData(
    client: HealthConnectClient, startTime: LocalDateTime, endTime: LocalDateTime
  ) =
    client.readRecords(
      ReadRecordsRequest(
        ExerciseSessionRecord::class,
        timeRangeFilter =
        androidx.health.connect.client.time.TimeRangeFilter.between(startTime, endTime)
      )
    )

  private suspend fun readHeartRateData(
    client: HealthConnectClient, startTime: LocalDateTime, endTime: LocalDateTime
  ) = client.readRecords(
    ReadRecordsRequest(
      HeartRateRecord::class,
      timeRangeFilter =
      androidx.health.connect.client.time.TimeRangeFilter.between(startTime, endTime)
    )
  )

  private suspend fun readOxygenSaturationData(
    client: HealthConnectClient, startTime: LocalDateTime, endTime: LocalDateTime
  ) = client.readRecords(
    ReadRecordsRequest(
      OxygenSaturationRecord::class,
      timeRangeFilter =
      androidx.health.connect.client.time.TimeRangeFilter.between(startTime, endTime)
    )
  )

  private suspend fun readWeightData(
    client: HealthConnectClient, startTime: LocalDateTime, endTime: LocalDateTime
  ) =
    client.readRecords(
      ReadRecordsRequest(
        WeightRecord::class,
        timeRangeFilter =
        androidx.health.connect.client.time.TimeRangeFilter.between(startTime, endTime)
      )
    )

  /**
   * Aggregates the step total per calendar day instead of reading raw step records, so
   * processActivity gets one bucket per day of the range.
   */
  private suspend fun readStepsData(
    client: HealthConnectClient, startTime: LocalDateTime, endTime: LocalDateTime
  ) =
    client.aggregateGroupByPeriod(
      AggregateGroupByPeriodRequest(
        metrics =
        setOf(StepsRecord.COUNT_TOTAL),
        timeRangeFilter =
        androidx.health.connect.client.time.TimeRangeFilter.between(startTime, endTime),
        Period.ofDays(1)
      )
    )

  /**
   * Runs one queued request. This returns as soon as the coroutine is launched, and the coroutine
   * itself continues the chain through notifyCallbacks.
   */
  private fun fetchData(type: GoogleFitSyncDataType, startDate: Long, endDate: Long) {
    // Reached once cancelSync or a missing client has set the flag: clears the shared in-progress
    // flag and reports an empty grouped result, which also ends the chain because nothing calls
    // notifyCallbacks from here.
    if (isCancelled) {
      val appFlagsUtil = AppFlagsUtil
      appFlagsUtil.googleFitSyncingStatus.isSyncingInProgress = false
      callbacks?.onGroupedDataReady(
        hashMapOf()
      )
      return
    }

    try {
      val client = context?.getHealthConnectClient()
      // With no client the sync is marked cancelled and the previous job cancelled, but execution
      // continues: the new coroutine's client!! throws, its catch swallows it, and if another
      // request is queued, the fetchData it reaches returns early.
      if (client == null) {
        isCancelled = true
        coroutineJob?.cancel()
      }

      // Epoch millis are truncated to whole seconds and turned into local date-times with the
      // offset in effect now, used for both ends. Example: 1700000000999 ms becomes second
      // 1700000000.
      val startDateLocal = LocalDateTime.ofEpochSecond(startDate / 1000, 0, ZonedDateTime.now().offset)
      val endDateLocal = LocalDateTime.ofEpochSecond(endDate / 1000, 0, ZonedDateTime.now().offset)
      // A fresh scope per request; the chain only continues from inside this coroutine, so
      // requests run one after another.
      coroutineJob = CoroutineScope(Dispatchers.IO).launch {
        try {
          when (type) {
            GoogleFitSyncDataType.STEPS_COUNT -> processActivity(readStepsData(client!!, startDateLocal, endDateLocal))
            GoogleFitSyncDataType.WORKOUT -> processExerciseSessions(
              readExercisesData(client!!, startDateLocal, endDateLocal),
              client
            )

            GoogleFitSyncDataType.BLOOD_GLUCOSE -> processBloodGlucose(
              readBloodGlucoseData(
                client!!,
                startDateLocal,
                endDateLocal
              )
            )

            GoogleFitSyncDataType.OXYGEN_SATURATION -> processOxygen(
              readOxygenSaturationData(
                client!!,
                startDateLocal,
                endDateLocal
              )
            )

            GoogleFitSyncDataType.BLOOD_PRESSURE -> processBloodPressure(
              readBloodPressureData(
                client!!,
                startDateLocal,
                endDateLocal
              )
            )

            GoogleFitSyncDataType.WEIGHT -> processWeight(readWeightData(client!!, startDateLocal, endDateLocal))
            GoogleFitSyncDataType.HEART_RATE -> processHeartRate(
              readHeartRateData(
                client!!,
                startDateLocal,
                endDateLocal
              )
            )
          }
        } catch (e: Exception) {

        }

        // Read or processing errors, including the cancellation thrown by a cancelled read, are
        // swallowed above; after cancelSync isActive is false, so a cancelled job neither starts
        // the next request nor delivers results.
        if (isActive) notifyCallbacks()
      }
    } catch (e: Exception) {
      // Only failures while setting up the launch reach here; errors inside the coroutine are
      // handled there.
      reportException(e)
    }
  }

  /**
   * Cancels the running read and flags later requests, so no further read starts.
   */
  fun cancelSync() {
    isCancelled = true
    coroutineJob?.cancel()
  }
  /**
   * Re-reads the session by id, then aggregates exercise duration over exactly its start and end,
   * restricted to the data origin that wrote it so other sources in the same window are not
   * counted. Only the duration goes into the result.
   */
  suspend fun readAssociatedSessionData(
    healthConnectClient: HealthConnectClient,
    uid: String,
  ): ExerciseSessionData {
    val exerciseSession = healthConnectClient.readRecord(ExerciseSessionRecord::class, uid)
    val exerciseResponse = healthConnectClient.aggregate(
      AggregateRequest(
        metrics = setOf(
          ExerciseSessionRecord.EXERCISE_DURATION_TOTAL,
          StepsRecord.COUNT_TOTAL,
        ),
        timeRangeFilter = TimeRangeFilter.between(
          exerciseSession.record.startTime,
          exerciseSession.record.endTime
        ),
        dataOriginFilter = setOf(exerciseSession.record.metadata.dataOrigin),
      )
    )
    return ExerciseSessionData(
      uid = uid,
      totalActiveTime = exerciseResponse[ExerciseSessionRecord.EXERCISE_DURATION_TOTAL],
    )
  }
  /**
   * Called at the end of each request's coroutine. If requests remain, the next is taken off the
   * queue and started, so the chain recurses through fetchData; otherwise the collected data goes
   * out once. Activity syncs receive the day map, others the flat list; both are the class's own
   * collections, emptied by the next startSync. Any exception here, such as from a null callbacks,
   * is swallowed.
   */
  private fun notifyCallbacks() {
    try {
      if (arrSyncingRequestCustom!!.size > 0) {
        val businessRequests = arrSyncingRequestCustom!!.removeAt(0)
        fetchData(
          businessRequests.googleFitSyncDataType,
          businessRequests.startDate,
          businessRequests.endDate
        )
      } else if (currentSyncingDataType == ElravoSyncingDataType.ACTIVITY) {
        callbacks!!.onGroupedDataReady(mapDataDayWise)
      } else {
        callbacks!!.onDataSynced(currentSyncingDataType, arrData)
      }
    } catch (e: Exception) {
    }
  }

  /**
   * One queued read: the per-read data type and its epoch-millis range, one year at most.
   */
  class SyncingRequestCustom(
    syncingDateType: GoogleFitSyncDataType,
    startDate: Long,
    endDate: Long
  ) {
    var googleFitSyncDataType: GoogleFitSyncDataType = GoogleFitSyncDataType.STEPS_COUNT
    var startDate: Long = 0
    var endDate: Long = 0

    init {
      googleFitSyncDataType = syncingDateType
      this.startDate = startDate
      this.endDate = endDate
    }
  }

  /**
   * Kinds of single read; an activity sync expands into STEPS_COUNT plus WORKOUT for each chunk,
   * and every other handled type maps to its namesake.
   */
  enum class GoogleFitSyncDataType {
    STEPS_COUNT,
    WORKOUT,
    BLOOD_GLUCOSE,
    OXYGEN_SATURATION,
    BLOOD_PRESSURE,
    HEART_RATE,
    WEIGHT
  }

  /**
   * Builds the request queue and starts the first read; results arrive later through the
   * callbacks. dataType must be one of the six handled types and endDate must not precede
   * startDate, otherwise no request is queued and arrSyncRequests[0] below throws.
   */
  fun startSync(dataType: ElravoSyncingDataType, startDate: Long, endDate: Long) {
    isCancelled = false
    currentSyncingDataType = dataType
    val localDateTimeStart = DateTime(startDate)
    val localDateTimeEnd = DateTime(endDate)

    val arrSyncRequests = arrayListOf<SyncingRequestCustom>()
    // The range is split into one-year chunks that are fetched one after another
    val totalYearsToProcess = Years.yearsBetween(localDateTimeStart, localDateTimeEnd).years
    // yearsBetween counts whole years and the loop includes that count, giving one more chunk than
    // whole years. Example: 2 years 3 months gives chunks 0, 1 and 2, the last clipped to 3
    // months; an exact 2-year range yields a final chunk that starts and ends at endDate.
    for (i in 0..totalYearsToProcess) {
      val currentStartTime = localDateTimeStart.plusYears(i).millis
      var currentEndTime = localDateTimeStart.plusYears(i + 1)
      // Clips the last chunk so no request extends past endDate.
      currentEndTime =
        if (currentEndTime.isAfter(localDateTimeEnd)) localDateTimeEnd else currentEndTime
      when (currentSyncingDataType) {
        ElravoSyncingDataType.ACTIVITY -> {
          arrSyncRequests.add(
            SyncingRequestCustom(
              GoogleFitSyncDataType.STEPS_COUNT,
              currentStartTime,
              currentEndTime.millis
            )
          )
          arrSyncRequests.add(
            SyncingRequestCustom(
              GoogleFitSyncDataType.WORKOUT,
              currentStartTime,
              currentEndTime.millis
            )
          )
        }

        ElravoSyncingDataType.WEIGHT -> {
          arrSyncRequests.add(
            SyncingRequestCustom(
              GoogleFitSyncDataType.WEIGHT,
              currentStartTime,
              currentEndTime.millis
            )
          )
        }

        ElravoSyncingDataType.BLOOD_GLUCOSE -> {
          arrSyncRequests.add(
            SyncingRequestCustom(
              GoogleFitSyncDataType.BLOOD_GLUCOSE,
              currentStartTime,
              currentEndTime.millis
            )
          )
        }

        ElravoSyncingDataType.OXYGEN_SATURATION -> {
          arrSyncRequests.add(
            SyncingRequestCustom(
              GoogleFitSyncDataType.OXYGEN_SATURATION,
              currentStartTime,
              currentEndTime.millis
            )
          )
        }

        ElravoSyncingDataType.BLOOD_PRESSURE -> {
          arrSyncRequests.add(
            SyncingRequestCustom(
              GoogleFitSyncDataType.BLOOD_PRESSURE,
              currentStartTime,
              currentEndTime.millis
            )
          )
        }

        ElravoSyncingDataType.HEART_RATE -> {
          arrSyncRequests.add(
            SyncingRequestCustom(
              GoogleFitSyncDataType.HEART_RATE,
              currentStartTime,
              currentEndTime.millis
            )
          )
        }

        else -> {}
      }
    }

    // Logs only the first queued request's type.
    ElravoAnalytics().logDebugEvent(
      "google fit syncing fetching ${arrSyncRequests[0].googleFitSyncDataType}"
    )

    arrSyncingRequestCustom = arrSyncRequests
    // Results of a previous sync are discarded only now, after the queue is replaced and before
    // the first read starts.
    mapDataDayWise.clear()
    arrData.clear()
    // The first request is started directly. Each later one is started by notifyCallbacks after
    // the previous coroutine finishes. A request leaves the queue before it starts, as its
    // coroutine may finish (and take the next one) before fetchData returns.
    val first = arrSyncingRequestCustom!!.removeAt(0)
    fetchData(first.googleFitSyncDataType, first.startDate, first.endDate)
  }

  companion object {
    private var TAG: String = "google_fit_syncing"
  }
}
