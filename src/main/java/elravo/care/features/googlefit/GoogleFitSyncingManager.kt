/*
 * Runs the sync as a queue of data types that advances one type at a time on the main thread. Each
 * type's read ends in onDataRead, which converts and uploads the readings on the io scheduler. The
 * companion's result handlers end in finishSyncing or markTypeFailed, and both post the next type.
 * Once the queue is empty, the permission request and the diary fetch run, and complete clears the
 * global in-progress flag and calls the service. The companion functions take the manager as an
 * argument and reach its private repositories, queue and disposable. startSync must come first,
 * since it fills the queue and stores the service callbacks, and cancelSync stops every pending
 * step.
 */
package elravo.care.features.googlefit

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.callbacks3.FitSyncBooleanConsumer
import app.callbacks3.FitSyncCallable
import app.callbacks3.FitSyncErrorConsumer
import app.callbacks3.GoogleFitSyncCallable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import kotlin.jvm.internal.Ref
import org.joda.time.DateTime
import retrofit2.Response
import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.diary.data.DiaryEntityData
import elravo.care.features.diary.repo.DiaryRepo
import elravo.care.features.googlefit.data.GoogleFitRequestModel
import elravo.care.features.home.data.GetPermissionsResponse
import elravo.care.features.logging.data.LoggedActivityItem
import elravo.care.features.logging.data.LoggedBloodSugarItem
import elravo.care.features.logging.data.LoggingItem
import elravo.care.features.logging.data.PulseOximetryItem
import elravo.care.features.logging.repo.LoggingRepo
import elravo.care.services.IGoogleFitSyncingCallbacksInService
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.ElravoSyncingDataType
import elravo.care.utils.formatUtcIso
import elravo.care.utils.logException

/**
 * Drives one Health Connect sync: reads each data type in turn through [GoogleFitSyncing], turns
 * the records into log entries, sends them to the server's async diary routes, then posts the
 * permission state and refreshes the diary before telling the service it is done. A type that
 * fails is skipped and the next one still runs.
 *
 * A missing start date syncs from the last passive activity on record (or 30 days back), a missing
 * end date up to now.
 */
class GoogleFitSyncingManager(
    private val loggingRepo: LoggingRepo,
    private val diaryRepo: DiaryRepo,
    context: Context,
    startDate: Long?,
    endDate: Long?,
) : IGoogleFitAppDataSyncingCallbacks {

    /**
     * A null or non-positive end date becomes the current time.
     */
    private val endDate: Long = endDate?.takeIf { it > 0 } ?: System.currentTimeMillis()
    /**
     * Falls back to the last steps time kept by loggingRepo, and then to midnight 30 days before
     * the resolved end, so an end at 15:00 gives a start at 00:00 thirty days earlier. It reads
     * this.endDate, the resolved property, which is already set because it is declared above.
     */
    private val startDate: Long = startDate?.takeIf { it > 0 }
        ?: loggingRepo.lastStepsTime.takeIf { it > 0 }
        ?: DateTime(this.endDate).minusDays(DEFAULT_DAYS).withTimeAtStartOfDay().millis
    /**
     * Receives this manager, whose IGoogleFitAppDataSyncingCallbacks overrides below take the read
     * results.
     */
    private val googleFitSyncing = GoogleFitSyncing(loggingRepo, diaryRepo, context, this)
    /**
     * Each queue step and each read result is posted here, so the queue advances on the main
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the Rx chains of a run so cancelSync can drop them; clear() rather than dispose()
     * leaves it usable for the next startSync.
     */
    private val disposable = CompositeDisposable()
    /**
     * Types still to sync, taken from the front.
     */
    private val pendingTypes = ArrayList<ElravoSyncingDataType>()
    /**
     * Only logged by complete; a failed type does not stop the run.
     */
    private val failedTypes = ArrayList<ElravoSyncingDataType>()
    /**
     * The type being read now. Results that arrive without a type, which are grouped data and the
     * onSync and onUpload handlers, are charged to it. It stays ACTIVITY until syncNextType sets
     * it.
     */
    private var currentType: ElravoSyncingDataType = ElravoSyncingDataType.ACTIVITY
    private var callbacks: IGoogleFitSyncingCallbacksInService? = null
    /**
     * Kept so onDiaryDataFetched can unregister the diary observer after its first value.
     */
    private var diaryObserver: Observer<DiaryEntityData>? = null
    /**
     * Lets cancelSync unregister the observer without holding the LiveData it was added to.
     */
    private var removeDiaryObserver: (() -> Unit)? = null
    /**
     * Checked by posted runnables and by read results, which may still arrive after cancelSync.
     */
    private var isCancelled = false

    fun startSync(callbacks: IGoogleFitSyncingCallbacksInService) {
        this.callbacks = callbacks
        isCancelled = false
        AppFlagsUtil.googleFitSyncingStatus.isSyncingInProgress = true
        pendingTypes.clear()
        failedTypes.clear()
        // Types run in the declaration order of ElravoSyncingDataType.
        pendingTypes.addAll(ElravoSyncingDataType.values())
        syncNextType()
    }

    fun cancelSync() {
        // Set first so that a read result delivered after this call is ignored by onDataRead.
        isCancelled = true
        googleFitSyncing.cancelSync()
        disposable.clear()
        // Drops queued steps, including a posted next type or a posted read result.
        mainHandler.removeCallbacksAndMessages(null)
        // Non-null only once the permission step has registered the diary observer.
        removeDiaryObserver?.invoke()
        removeDiaryObserver = null
        diaryObserver = null
        AppFlagsUtil.googleFitSyncingStatus.isSyncingInProgress = false
    }

    /**
     * Posted rather than called, so a reader that reports from inside its own loop has finished
     * that loop before the next type starts.
     */
    private fun syncNextType() {
        mainHandler.post {
            if (isCancelled) return@post
            // An empty queue means every type has finished or failed; the permission step then
            // leads to complete.
            if (pendingTypes.isEmpty()) {
                postPermissionState()
            } else {
                currentType = pendingTypes.removeAt(0)
                ElravoAnalytics().logDebugEvent("health connect syncing $currentType")
                googleFitSyncing.startSync(currentType, startDate, endDate)
            }
        }
    }

    /**
     * Grouped data carries no type, so it is charged to currentType, and the groups are flattened
     * in the map's iteration order.
     */
    override fun onGroupedDataReady(data: Map<Long, ArrayList<GoogleFitDataModel>>) {
        val items = data.values.flatten()
        mainHandler.post { onDataRead(currentType, items) }
    }

    override fun onDataSynced(dataType: ElravoSyncingDataType, dataModels: List<GoogleFitDataModel>) {
        // Copied before posting, so the list handled later does not follow changes the reader
        // makes to dataModels.
        val items = ArrayList(dataModels)
        mainHandler.post { onDataRead(dataType, items) }
    }

    private fun onDataRead(dataType: ElravoSyncingDataType, items: List<GoogleFitDataModel>) {
        if (isCancelled) return
        // A type with no readings counts as done, not failed, and nothing is uploaded.
        if (items.isEmpty()) {
            finishSyncing(this, dataType)
            return
        }
        // Activities and glucose or oxygen readings are converted in collect with different
        // variants; every other type goes through the generic route.
        when (dataType) {
            ElravoSyncingDataType.ACTIVITY -> collect(items, dataType, 0)
            ElravoSyncingDataType.BLOOD_GLUCOSE, ElravoSyncingDataType.OXYGEN_SATURATION -> collect(items, dataType, 1)
            else -> uploadGeneric(items, dataType)
        }
    }

    private fun collect(items: List<GoogleFitDataModel>, dataType: ElravoSyncingDataType, variant: Int) {
        // Shared by the callable, which runs on the io scheduler, and the consumer, which runs on
        // the main thread after it.
        val resultList = ArrayList<LoggingItem>()
        disposable.add(
            Single.fromCallable(FitSyncCallable(items, this, resultList, variant))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FitSyncBooleanConsumer(resultList, this, dataType, variant), FitSyncErrorConsumer(this, 0))
        )
    }

    private fun uploadGeneric(items: List<GoogleFitDataModel>, dataType: ElravoSyncingDataType) {
        // Carries the request from the callable into flatMap, which runs after the callable has
        // returned.
        val resultRef = Ref.ObjectRef<GoogleFitRequestModel>()
        // The server log type comes from GENERIC_LOG_TYPES, so HEART_RATE gives "heartrate".
        val logData = GoogleFitRequestModel.LogData(GENERIC_LOG_TYPES[dataType])
        // Weight goes through the upload handlers, vitals through the sync handlers; both end the
        // type the same way.
        val success = FitSyncErrorConsumer(this, if (dataType == ElravoSyncingDataType.WEIGHT) 3 else 1)
        val failure = FitSyncErrorConsumer(this, if (dataType == ElravoSyncingDataType.WEIGHT) 4 else 2)
        // The upload is the Single returned by uploadGenericLogs, and its result reaches success
        // or failure on the main thread.
        disposable.add(
            Single.fromCallable(GoogleFitSyncCallable(this, items, resultRef, logData, dataType))
                .subscribeOn(Schedulers.io())
                .flatMap { loggingRepo.uploadGenericLogs(resultRef.element) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, failure)
        )
    }

    /**
     * Runs after the last type, whether or not some types failed.
     */
    private fun postPermissionState() {
        disposable.add(
            diaryRepo.requestPermissionUpdate()
                .subscribe(FitSyncErrorConsumer(this, 5), FitSyncErrorConsumer(this, 6))
        )
    }

    /**
     * Reached from onDiaryDataFetched or, when the permission request fails, from onRequestError.
     */
    private fun complete() {
        AppFlagsUtil.googleFitSyncingStatus.isSyncingInProgress = false
        ElravoAnalytics().logDebugEvent("health connect syncing finished, failed types: $failedTypes")
        callbacks?.onSyncComplete()
    }

    companion object {
        private const val DEFAULT_DAYS = 30
        /**
         * Turns a step count into minutes of activity, so 8500 steps give 100.0.
         */
        private const val STEPS_PER_MINUTE = 85.0

        /** Server log types of the readings sent through the generic async route. */
        private val GENERIC_LOG_TYPES = mapOf(
            ElravoSyncingDataType.BLOOD_PRESSURE to "bloodpressure",
            ElravoSyncingDataType.HEART_RATE to "heartrate",
            ElravoSyncingDataType.WEIGHT to "weight",
        )

        /**
         * Turns epoch millis into entry and request dates through formatUtcIso.
         */
        private fun logDate(millis: Long): String = formatUtcIso(Date(millis))

        /** Steps and workouts become passive activity entries, e.g. "Walking passive". */
        @JvmStatic
        fun collectSyncData(items: List<*>, manager: GoogleFitSyncingManager, resultList: ArrayList<LoggingItem>) {
            // One creation time is shared by every entry of the batch.
            val now = formatUtcIso(Date())
            for (item in items) {
                val model = item as GoogleFitDataModel
                // A reading without an activity type is treated as a workout.
                val type = model.activityType ?: FitnessActivityType.WORKOUT
                val entry = LoggedActivityItem()
                // The enum name is lowercased with its first letter raised, so WORKOUT gives
                // "Workout passive".
                entry.activityType = type.name.lowercase().replaceFirstChar { it.uppercase() } + " passive"
                entry.unit = "mins"
                entry.createdAt = now
                // Steps are stored both as a count and as estimated minutes. Taking 100 ms off the
                // bucket end keeps a bucket that ends at midnight on its own day, at 23:59:59.900,
                // and startSync relies on that when it finds the entry's day.
                if (type == FitnessActivityType.STEPS) {
                    entry.stepsCount = model.stepsCount
                    entry.quantity = model.stepsCount / STEPS_PER_MINUTE
                    // A day's total is dated at the end of its bucket, clipped to the sync's end.
                    entry.logDate = logDate(minOf(model.endTime - 100L, manager.endDate))
                } else {
                    // Other activities already carry their minutes and are dated at the end of the
                    // session.
                    entry.quantity = model.durationInMin
                    entry.logDate = logDate(model.endTime)
                }
                // value mirrors quantity for every activity entry.
                entry.value = entry.quantity
                resultList.add(entry)
            }
        }

        /** Blood glucose and oxygen readings become their log entries. */
        @JvmStatic
        fun collectPendingData(items: List<*>, manager: GoogleFitSyncingManager, resultList: ArrayList<LoggingItem>) {
            for (item in items) {
                val model = item as GoogleFitDataModel
                // Any reading that is not oxygen saturation is built as blood glucose.
                if (model.dataType == ElravoSyncingDataType.OXYGEN_SATURATION) {
                    resultList.add(PulseOximetryItem().apply {
                        measure = model.pulseOximetry
                        logDate = logDate(model.startTime)
                    })
                } else {
                    resultList.add(LoggedBloodSugarItem().apply {
                        // A missing glucose value is logged as 0 mg/dL.
                        value = model.bloodGlucoseValue ?: 0f
                        quantity = value
                        unit = "mg/dL"
                        logDate = logDate(model.startTime)
                        // A missing meal type or category is sent as an empty string.
                        mealType = model.mealType?.name ?: ""
                        bloodSugarLogType = model.mealCategory?.name ?: ""
                    })
                }
            }
        }

        /**
         * Activity entries for days already logged with the same steps and minutes are dropped;
         * a day logged before keeps its id, so the server updates it.
         */
        @JvmStatic
        fun startSync(items: ArrayList<*>, manager: GoogleFitSyncingManager, dataType: ElravoSyncingDataType) {
            val toSend = ArrayList<LoggingItem>()
            for (item in items) {
                val entry = item as LoggedActivityItem
                // The day comes from the entry's own log date, and the lookup covers that day up
                // to 100 ms before the next midnight.
                val day = DateTime.parse(entry.logDate).withTimeAtStartOfDay()
                val logged = manager.loggingRepo.getLoggedActivity(day.toDate(), day.plusDays(1).minusMillis(100).toDate(), entry.activityType)
                // A day with nothing logged sends a new entry. A logged entry with other steps or
                // minutes sends this entry with its id, and an equal entry is dropped.
                if (logged == null) {
                    toSend.add(entry)
                } else if (logged.stepsCount != entry.stepsCount || logged.quantity != entry.quantity) {
                    entry.id = logged.id
                    toSend.add(entry)
                }
            }
            // An empty list still goes on, so the type is finished there.
            submitActivities(toSend, manager)
        }

        @JvmStatic
        fun submitActivities(items: ArrayList<LoggingItem>, manager: GoogleFitSyncingManager) {
            // Every activity was already logged unchanged, so the type counts as done without a
            // request.
            if (items.isEmpty()) {
                finishSyncing(manager, ElravoSyncingDataType.ACTIVITY)
                return
            }
            manager.disposable.add(
                manager.loggingRepo.uploadActivityLogs(items).subscribe(
                    SyncingCallback(manager, ElravoSyncingDataType.ACTIVITY, 6),
                    SyncingCallback(manager, ElravoSyncingDataType.ACTIVITY, 7),
                )
            )
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun continueSync(items: ArrayList<*>, manager: GoogleFitSyncingManager, dataType: ElravoSyncingDataType) {
            // The unchecked cast expects the list to hold only LoggingItem entries.
            val entries = items as ArrayList<LoggingItem>
            // Any type other than BLOOD_GLUCOSE goes to the pulse oximetry route.
            val upload = if (dataType == ElravoSyncingDataType.BLOOD_GLUCOSE) {
                manager.loggingRepo.uploadBloodGlucoseLogs(entries)
                    .subscribe(SyncingCallback(manager, dataType, 4), SyncingCallback(manager, dataType, 5))
            } else {
                manager.loggingRepo.uploadPulseOximetryLogs(entries)
                    .subscribe(SyncingCallback(manager, dataType, 6), SyncingCallback(manager, dataType, 7))
            }
            // Added to the manager's disposable so cancelSync can drop the upload.
            manager.disposable.add(upload)
        }

        /** Fills logData with one entry a reading and wraps it as the request in resultRef. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun buildLogDataObjects(
            manager: GoogleFitSyncingManager,
            dataList: List<*>,
            resultRef: Ref.ObjectRef<*>,
            logData: GoogleFitRequestModel.LogData,
            dataType: ElravoSyncingDataType,
        ) {
            // Read once; toLong is applied to it for each entry, so it must be numeric text.
            val userId = manager.loggingRepo.pref.userId2.toString()
            var counter = 0
            for (item in dataList) {
                val model = item as GoogleFitDataModel
                // The first reading gets 1.
                counter += 1
                // Only weight sets a measure, and the other types leave it null.
                val data = GoogleFitRequestModel.LogData.Data(
                    measure = if (dataType == ElravoSyncingDataType.WEIGHT) model.weight else null
                )
                // For user 42, the third reading gets 42_<current millis>_3; the counter separates
                // readings built in the same millisecond.
                data.setTrackId(userId + "_" + DateTime.now().millis + "_" + counter)
                data.setPatientIdDataFk(userId.toLong())
                data.setLogDate(logDate(model.startTime))
                // Any type other than WEIGHT and BLOOD_PRESSURE is written as a heart rate.
                when (dataType) {
                    ElravoSyncingDataType.WEIGHT -> data.setUnit()
                    ElravoSyncingDataType.BLOOD_PRESSURE -> {
                        data.setSystolic(model.systolic)
                        data.setSystolicUnit()
                        data.setDiastolic(model.diastolic)
                        data.setDiastolicUnit()
                    }
                    else -> {
                        data.setHeartRate(model.heartRate)
                        data.setHeartRateUnit()
                    }
                }
                // All readings go into the one LogData, so the request holds a single log type.
                logData.data.add(data)
            }
            (resultRef as Ref.ObjectRef<GoogleFitRequestModel>).element = GoogleFitRequestModel(arrayListOf(logData))
        }

        /**
         * The success path of a type: it logs the type and posts the next one.
         */
        @JvmStatic
        fun finishSyncing(manager: GoogleFitSyncingManager, dataType: ElravoSyncingDataType) {
            ElravoAnalytics().logDebugEvent("health connect syncing done: $dataType")
            manager.syncNextType()
        }

        /**
         * Records the type and posts the next one without logging; an unsuccessful response comes
         * here directly.
         */
        @JvmStatic
        fun markTypeFailed(manager: GoogleFitSyncingManager, dataType: ElravoSyncingDataType) {
            manager.failedTypes.add(dataType)
            manager.syncNextType()
        }

        /**
         * Adds a debug event before recording the failure.
         */
        @JvmStatic
        fun onTypeFailed(manager: GoogleFitSyncingManager, dataType: ElravoSyncingDataType) {
            ElravoAnalytics().logDebugEvent("health connect syncing failed: $dataType")
            markTypeFailed(manager, dataType)
        }

        /**
         * Glucose results take the same path as every other batch.
         */
        @JvmStatic
        fun onBloodGlucoseResponse(manager: GoogleFitSyncingManager, dataType: ElravoSyncingDataType, response: Response<*>) =
            onBatchResponse(manager, dataType, response)

        @JvmStatic
        fun onBloodGlucoseError(manager: GoogleFitSyncingManager, dataType: ElravoSyncingDataType, error: Throwable) =
            onBatchError(manager, dataType, error)

        /**
         * isSuccessful means a 2xx status; any other status marks the type failed without logging
         * an exception.
         */
        @JvmStatic
        fun onBatchResponse(manager: GoogleFitSyncingManager, dataType: ElravoSyncingDataType, response: Response<*>) {
            if (response.isSuccessful) finishSyncing(manager, dataType) else markTypeFailed(manager, dataType)
        }

        @JvmStatic
        fun onBatchError(manager: GoogleFitSyncingManager, dataType: ElravoSyncingDataType, error: Throwable) {
            logException(error)
            onTypeFailed(manager, dataType)
        }

        /** The type's readings could not be turned into entries. */
        @JvmStatic
        fun onSyncError(manager: GoogleFitSyncingManager) = onTypeFailed(manager, manager.currentType)

        /**
         * These handlers receive no type, so the result is charged to currentType, which only
         * changes when the next type starts.
         */
        @JvmStatic
        fun onSyncResponse(manager: GoogleFitSyncingManager, response: Response<*>) =
            onBatchResponse(manager, manager.currentType, response)

        @JvmStatic
        fun onSyncFailure(manager: GoogleFitSyncingManager, error: Throwable) =
            onBatchError(manager, manager.currentType, error)

        @JvmStatic
        fun onUploadResponse(manager: GoogleFitSyncingManager, response: Response<*>) =
            onBatchResponse(manager, manager.currentType, response)

        @JvmStatic
        fun onUploadFailure(manager: GoogleFitSyncingManager, error: Throwable) =
            onBatchError(manager, manager.currentType, error)

        /** The server has the permission state: keep it, then refresh the diary with the new logs. */
        @JvmStatic
        fun onPermissionsResponse(manager: GoogleFitSyncingManager, response: GetPermissionsResponse) {
            // The permission state is saved before the diary is fetched.
            manager.diaryRepo.saveDiaryPermissions(response)
            val diaryData = manager.diaryRepo.fetchDiaryData("")
            // onDiaryDataFetched removes this observer, so only the first value completes the
            // sync.
            val observer = Observer<DiaryEntityData> { onDiaryDataFetched(diaryData, manager, it) }
            manager.diaryObserver = observer
            manager.removeDiaryObserver = { diaryData.removeObserver(observer) }
            // LiveData hands an already set value to a new observer at once, so complete may run
            // inside this call; that is why the observer and its remover are stored first.
            diaryData.observeForever(observer)
        }

        /**
         * A failed permission request still completes the sync, without refreshing the diary.
         */
        @JvmStatic
        fun onRequestError(manager: GoogleFitSyncingManager) = manager.complete()

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onDiaryDataFetched(liveData: MutableLiveData<*>, manager: GoogleFitSyncingManager, data: DiaryEntityData?) {
            // The diary data itself is not used; its arrival only marks the refresh as done.
            manager.diaryObserver?.let { (liveData as MutableLiveData<DiaryEntityData>).removeObserver(it) }
            manager.diaryObserver = null
            manager.complete()
        }
    }
}
