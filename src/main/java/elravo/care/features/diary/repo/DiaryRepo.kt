/*
 * Keeps the diary in sync with the server and serves it from the local Realm store. fetchDiaryData
 * and fetchStreaksData call the API on the io scheduler, hand each successful response to a
 * DiarySyncHandler built with this repo and a mode number (0 or 1), store sync checkpoints in
 * ElravoPreferences, and report the outcome on the main thread through LiveData. The query methods
 * read DiaryConsolidatedEntity rows, filling in an empty start date with the therapy start date
 * and an empty end date with the current UTC time. The delete and L1/L2 methods change rows inside
 * Realm transactions. The global AppFlagsUtil.diaryConsolidatedApiInProgress flag and the
 * diaryData LiveData are shared between fetchDiaryData and onDiaryConsolidatedResponse.
 */
package elravo.care.features.diary.repo

import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import io.realm.Realm
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import org.joda.time.DateTime
import retrofit2.Response
import diary.sync.DiarySyncHandler
import elravo.care.api.ApiInterface
import elravo.care.features.diary.data.DiaryEntityData
import elravo.care.features.diary.data.FoodItemWithLanguage
import elravo.care.features.diary.realm.dao.DiaryDao
import elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity
import elravo.care.features.home.data.GetPermissionsResponse
import elravo.care.features.home.network.graphql.HomeFeedGraphQLConstants
import elravo.care.features.logging.data.LoggedActivityItem
import elravo.care.features.logging.data.LoggedMealItem
import elravo.care.features.logging.data.LoggedWaterItem
import elravo.care.features.logging.data.LoggingItem
import elravo.care.features.logging.data.LoggingType
import elravo.care.firebase.crashlytics.ElravoCrashLog
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.AppRxSchedulers
import elravo.care.utils.createDiaryDao
import elravo.care.utils.formatDateYmd
import elravo.care.utils.formatIsoDate
import elravo.care.utils.nowUtcIso
import elravo.care.utils.parseUtcDate
import elravo.care.utils.reportException
import elravo.care.utils.therapyStartDate
import elravo.care.features.diary.data.StreaksDataResponse

class DiaryRepo
constructor(
    private var api: ApiInterface,
    private var pref: ElravoPreferences,
    private var crashLog: ElravoCrashLog,
    private var rxSchedulers: AppRxSchedulers,
    private var homeFeedGraphQLConstants: HomeFeedGraphQLConstants
) {

    companion object {
        private const val TAG = "DiaryRepo"
    }

    // Only fetchPeakFlowTargetStatus adds its subscription here; the other fetches end with run {}
    // and keep no Disposable.
    private var disposable = AndroidDisposable()
    // One instance is returned by every fetchDiaryData call, so observers get results from
    // whichever fetch finishes, plus anything posted by onDiaryConsolidatedResponse.
    private val diaryData = MutableLiveData<DiaryEntityData>()
    private val updateDiaryDataObservable = MutableLiveData<Boolean>()
    // Set to true after every successful streaks response; exposed through
    // getStreakDataObservable.
    private val streakDataObservable = MutableLiveData<Boolean>()

    @SuppressLint("CheckResult")
    fun fetchDiaryData(type: String): MutableLiveData<DiaryEntityData> {
        // While a request is in flight, a second call starts nothing and returns the same
        // LiveData. The flag is cleared in map on any response and in the error callback.
        if (AppFlagsUtil.diaryConsolidatedApiInProgress) return diaryData
        AppFlagsUtil.diaryConsolidatedApiInProgress = true
        val paramss = LinkedHashMap<String, String>()
        paramss["patient_id_data_fk"] = pref.getUserId().toString()
        // Sends the last server checkpoint; it is an empty string until a response has stored one.
        paramss["log_updated_at"] = pref.getHas_update_diary_log() ?: ""
        
        // subscribeOn applies to the whole chain, so the DiarySyncHandler in doOnSuccess and the
        // map both run on the io scheduler, and the handler runs before map.
        api.getDiaryConsolidatedData(
            pref.getAccessToken() ?: "",
            paramss
        )
            .doOnSuccess { DiarySyncHandler(this, 0).apply(it) }
            .map {
                AppFlagsUtil.diaryConsolidatedApiInProgress = false
                if (it.isSuccessful) {
                    // Only a non-empty logUpdatedAt replaces the stored checkpoint, so a response
                    // without one keeps the previous value for the next request.
                    if (!it.body()?.data?.logUpdatedAt.isNullOrEmpty()) {
                        pref.setHas_update_diary_log(it.body()?.data?.logUpdatedAt!!)
                    }
                    val responseData = it.body()?.data?.objects
                    responseData?.let {
                        // The objects payload is stored as a JSON string in the minimum upper
                        // limit preference, and only when the body carries it.
                        pref.setMinimum_upper_limit(Gson().toJson(responseData))
                    }
                    return@map DiaryEntityData().apply { isSuccess = true }
                } else {
                    return@map DiaryEntityData().apply { isSuccess = false }
                }
            }
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.main())
            .subscribe(
                {
                    // Runs on the main scheduler, so setting value directly is allowed here.
                    diaryData.value = it
                },
                {
                    AppFlagsUtil.diaryConsolidatedApiInProgress = false
                    diaryData.value = DiaryEntityData().apply { isSuccess = false }
                    Log.e("MUIXX", it.message?: "")
                }
            )
            .run { }
        return diaryData
    }

    /**
     * get diary entries between two dates from the Realm database
     */

    fun getDiaryConsolidatedEntries(
        startDate: String,
        endDate: String
    ): MutableLiveData<List<DiaryConsolidatedEntity>> {

        // use closes this Realm instance as soon as the return leaves the block.
        Realm.getDefaultInstance().use {
            val diaryDao = DiaryDao(it)
            // Empty strings are the "no bound" signal: the start falls back to the therapy start
            // date and the end falls back to the current UTC ISO time.
            val startDate1 = if (startDate == "")
                therapyStartDate(pref.getTherapyStartDate(), false)
            else
                startDate
            val endDate1 = if (endDate == "")
                nowUtcIso()
            else
                endDate

            return diaryDao.getEntriesBetweenDates(startDate1, endDate1)
        }
    }

    // Uses the same empty-string defaults as getDiaryConsolidatedEntries and also filters by the
    // log types passed in arrayOf.
    fun getDiaryEntriesByTypes(
        startDate: String,
        endDate: String,
        arrayOf: Array<String>
    ): MutableLiveData<List<DiaryConsolidatedEntity>> {
        Realm.getDefaultInstance().use {
            val diaryDao = DiaryDao(it)
            val startDate1 = if (startDate == "")
                therapyStartDate(pref.getTherapyStartDate(), false)
            else
                startDate
            val endDate1 = if (endDate == "")
                nowUtcIso()
            else
                endDate
            return diaryDao.getEntriesByTypesAsync(startDate1, endDate1, arrayOf)
        }
    }

    fun fetchPeakFlowTargetStatus(): MutableLiveData<Boolean?> {
        // A new LiveData is created on each call. It gets true only for an HTTP success, and false
        // for a non-2xx response or a thrown error.
        val data = MutableLiveData<Boolean?>()
        val paramss = LinkedHashMap<String, String>()
        paramss["patient_id_data_fk"] = pref.getUserId().toString()
        disposable.add(
            api.getPeakFlowTarget(
                pref.getAccessToken() ?: "",
                paramss
            )
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.main())
                .subscribe(
                    { res ->
                        data.value = res.isSuccessful
                    },
                    { t: Throwable? ->
                        data.value = false
                    }
                )
        )
        return data
    }

    /**
     * call streak data api to get streak data for the user
     */
    @SuppressLint("CheckResult")
    fun fetchStreaksData(): MutableLiveData<Boolean?> {
        val data = MutableLiveData<Boolean?>()
        val map = LinkedHashMap<String, String>()
        map["patient_id_fk"] = pref.getUserId().toString()

        val date = pref.getHas_update_streaks_data()
        // With no stored checkpoint, the start is computed from Realm. Otherwise the stored string
        // is parsed by Joda and reformatted to year-month-day.
        val latestDate = if (date.isNullOrBlank()) {
            getStreakStartDate()
        } else {
            formatDateYmd(DateTime.parse(date).toDate())
        }

        map["updated_at"] = latestDate

        // Mode 1 selects the streaks path of the sync handler, which runs in doOnSuccess before
        // onStreaksResponse sees the response.
        api.getStreaksData(
            pref.getAccessToken() ?: "",
            map
        )
            .doOnSuccess { DiarySyncHandler(this, 1).apply(it) }
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.main())
            .subscribe(
                { onStreaksResponse(data, it) },
                {
                    data.value = false
                }
            )
            .run {}
        return data
    }

    /** The answer to fetchStreaksData (CallbackDispatcher 7). */
    internal fun onStreaksResponse(data: MutableLiveData<Boolean?>, it: Response<StreaksDataResponse>) {
        if (it.isSuccessful) {
            val updatedAt = it.body()?.data
            // getStreakStartDate queries Realm after the handler in doOnSuccess has already run,
            // so the stored checkpoint is taken from the rows as they are after this sync.
            if (!updatedAt.isNullOrEmpty()) {
                pref.setHas_update_streaks_data(getStreakStartDate())
            }
            // A successful response reports true even when data is empty; only the checkpoint
            // update depends on data being non-empty.
            data.value = true
            streakDataObservable.postValue(true)
        } else {
            data.value = false
        }
    }

    fun saveDiaryPermissions(permissionsResponse: GetPermissionsResponse) {
        try {
            // Each nullable access flag defaults to false. ask_for_rating and rating_number are
            // passed through as they are, and any exception is reported rather than thrown.
            permissionsResponse.data.let {
                pref.setGallery_access(it.gallery_access ?: false)
                pref.setCamera_access(it.camera_access ?: false)
                pref.setLocation_access(it.location_access ?: false)
                pref.setGoogle_fit_access(it.google_fit_access ?: false)
                pref.setWhatsapp_opt_in(it.whatsapp_opt_in ?: false)
                pref.setCall_opt_in(it.call_opt_in ?: false)
                pref.setAsk_for_rating_fromHC(it.ask_for_rating)
                pref.setRatingNumber(it.rating_number)
                pref.setResyncGoogleFit(it.ask_for_resync_google_health ?: false)
            }
        } catch (e: Exception) {
            reportException(e)
        }
    }

    /**
     * get start date to call streaks api
     */
    private fun getStreakStartDate(): String {
        // Stays 0 when Realm holds no streak, which selects the therapy-start branch below.
        var lastStreakUpdatedAt = 0L

        Realm.getDefaultInstance().use {
            val diaryDao = createDiaryDao(it)
            lastStreakUpdatedAt = diaryDao.getLatestStreak()?.date ?: 0L
        }

        // Values of 0 or 1 count as no streak. The start is then the therapy start date minus 7
        // days; otherwise the latest streak's date is read as epoch milliseconds and formatted
        // year-month-day.
        return if (lastStreakUpdatedAt <= 1) {
            formatDateYmd(DateTime
                .parse(pref.getTherapyStartDate())
                .minusDays(7)
                .toDate())
        } else {
            formatDateYmd(DateTime(lastStreakUpdatedAt).toDate())
        }
    }

    /**
     * query diary entries for a single day, falling back to the therapy start date
     */
     fun queryDiaryEntries(date: String, defaultDate: Boolean): MutableLiveData<List<DiaryConsolidatedEntity>> {
         // An empty date falls back to the therapy start date. defaultDate is passed unchanged to
         // the DAO.
         Realm.getDefaultInstance().use {
             val diaryDao = DiaryDao(it)
             val date1 = if (date == "")
                 therapyStartDate(pref.getTherapyStartDate(), false)
             else
                 date
             return diaryDao.getMealAndActivityForDay(date1, defaultDate)

         }
    }

    /**
     * for updating the meal data after a delete by setting the modified flag.
     */
    fun updateAllMealItemsAfterDelete(
        date: Date?,
        logType: String
    ) {
        Realm.getDefaultInstance().use { r -> r.executeTransaction {
            val nextDate = Calendar.getInstance()
            nextDate.time = DateTime(parseUtcDate(formatIsoDate(date!!))).withTimeAtStartOfDay().toDate()
            nextDate.add(Calendar.DATE, 1)

            val previousDate = Calendar.getInstance()
            previousDate.time = DateTime(parseUtcDate(formatIsoDate(date!!))).withTimeAtStartOfDay().toDate()

            val list = it.where(DiaryConsolidatedEntity::class.java)
                .equalTo("is_deleted", false)
                .and()
                .greaterThan("log_date", previousDate.time)
                .and()
                .lessThan("log_date", nextDate.time)
                .and()
                .equalTo("log_type", logType)
                .findAll()

            // Every non-deleted row of the given type in that window is flagged, and the changes
            // commit when executeTransaction returns.
            list.forEach { item ->
                item.is_modified = true
            }
        } }
        // Water deletes also flag that day's meal rows, in a second, separate transaction.
        if (logType == LoggingType.WATER.value && date != null) {
            val mealItems = LoggingType.MEAL.value
            Realm.getDefaultInstance().use { r -> r.executeTransaction { realm ->

                val nextDate = Calendar.getInstance()
                nextDate.time = DateTime(parseUtcDate(formatIsoDate(date))).withTimeAtStartOfDay().toDate()
                nextDate.add(Calendar.DATE, 1)

                val previousDate = Calendar.getInstance()
                previousDate.time = DateTime(parseUtcDate(formatIsoDate(date))).withTimeAtStartOfDay().toDate()

                val list = realm.where(DiaryConsolidatedEntity::class.java)
                    .equalTo("is_deleted", false)
                    .and()
                    .greaterThan("log_date", previousDate.time)
                    .and()
                    .lessThan("log_date", nextDate.time)
                    .and()
                    .equalTo("log_type", mealItems)
                    .findAll()

                // food_data is a JSON array string. Only the first food item's is_modified is set,
                // and the list is serialized back because Realm stores the string, not the parsed
                // objects. An empty array throws at t[0]; a null food_data leaves the row
                // unchanged.
                list.forEach { item ->
                    val oldFoodData = item?.food_data
                    val foodItem = if (oldFoodData != null) {
                        Gson().fromJson<ArrayList<FoodItemWithLanguage>>(
                            oldFoodData,
                            object : TypeToken<ArrayList<FoodItemWithLanguage?>?>() {}.type
                        )!!
                    } else {
                        null
                    }

                    foodItem?.let { t ->
                        t[0].is_modified = true
                        val mealJson = Gson().toJson(t)
                        item!!.food_data = mealJson
                    }
                }
            } }
        }
    }

    // The cast follows the type string, so passing an item of another class throws
    // ClassCastException. The query uses the item's own loggingType value, and any other type does
    // nothing.
    fun handleLoggingItemDelete(
        loggingItem: LoggingItem,
        type: String
    ) {

        if (type == LoggingType.MEAL.value) {
            val logDate = parseUtcDate((loggingItem as LoggedMealItem).logDate)
            this.updateAllMealItemsAfterDelete(logDate, loggingItem.loggingType.value)
        } else if (type == LoggingType.ACTIVITY.value) {
            val logDate = parseUtcDate((loggingItem as LoggedActivityItem).logDate)
            this.updateAllMealItemsAfterDelete(logDate, loggingItem.loggingType.value)
        } else if (type == LoggingType.WATER.value) {
            val logDate = parseUtcDate((loggingItem as LoggedWaterItem).logDate)
            this.updateAllMealItemsAfterDelete(logDate, loggingItem.loggingType.value)
        }
    }

    // Sends ask_for_resync_google_health as "false". The Single does nothing until the caller
    // subscribes, and then it delivers on the main scheduler.
    fun requestPermissionUpdate(): Single<GetPermissionsResponse> {
        val map = HashMap<String, String>()
        map["patient_id_fk"] = pref.getUserId().toString()
        map["device_id"] = pref.getDeviceId() ?: ""
        map["ask_for_resync_google_health"] = "false"
        return api.updatePermission(pref.getAccessToken() ?: "", map)
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.main())
    }

    /** Success side of DiarySyncHandler (mode 0): the rows are saved, the diary learns the outcome. */
    fun onDiaryConsolidatedResponse(response: Response<*>) {
        // postValue lets this run off the main thread. It writes to the same LiveData that
        // fetchDiaryData returns.
        diaryData.postValue(DiaryEntityData().apply { isSuccess = response.isSuccessful })
    }

    /** Error side of DiarySyncHandler (streaks). */
    fun onDiaryError(t: Throwable) {
        Log.e(TAG, t.message ?: "")
    }

    fun getPref() = pref

    fun getStreakDataObservable(): MutableLiveData<Boolean> {
        return streakDataObservable
    }

    fun getUpdateDiaryDataObservable(): MutableLiveData<Boolean> {
        return updateDiaryDataObservable
    }

    /**
     * saving the L1 json response on the diary entry
     */
    fun updateL1Response(
        l1Json: String?,
        entityId: String?,
        isFoodData: Boolean
    ) {
        // For food data, the L1 JSON goes on the first food item, a null l1Json is stored as an
        // empty string, and that item's is_modified is cleared. If no row has this id, the food
        // path does nothing, but the else branch throws at item!!.
        Realm.getDefaultInstance().use { r -> r.executeTransaction { realm ->
            val item = realm.where(DiaryConsolidatedEntity::class.java)
                .equalTo("id", entityId)
                .and()
                .findFirst()

            if (isFoodData) {
                val oldFoodData = item?.food_data
                val foodItem = if (oldFoodData != null) {
                    Gson().fromJson<ArrayList<FoodItemWithLanguage>>(
                        oldFoodData,
                        object : TypeToken<ArrayList<FoodItemWithLanguage?>?>() {}.type
                    )!!
                } else {
                    null
                }

                foodItem?.let { t ->
                    t[0].l1_json = l1Json?: ""
                    t[0].is_modified = false
                    val mealJson = Gson().toJson(t)
                    item!!.food_data = mealJson
                }
            } else {
                item!!.l1_json = l1Json
            }
        } }
    }

    /**
     * Saving the L2 JSON response on the diary entry
     */
    fun updateL2Response(
        l2Json: String?,
        entityId: String?
    ) {
        // A missing id throws at item!!. Otherwise l2_json is saved and is_modified is cleared in
        // the same transaction.
        Realm.getDefaultInstance().use { r -> r.executeTransaction { realm ->
            val item = realm.where(DiaryConsolidatedEntity::class.java)
                .equalTo("id", entityId)
                .and()
                .findFirst()

            item!!.l2_json = l2Json
            item.is_modified = false
        } }
    }
}
