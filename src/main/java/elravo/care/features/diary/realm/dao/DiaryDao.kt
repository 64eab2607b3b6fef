/*
 * Reads and writes diary, meal and streak records in a Realm database that the caller passes in
 * and every method shares. Most reads filter on log type, date window and the is_deleted flag,
 * then either detach the results with copyFromRealm and wrap them in a MutableLiveData, or return
 * the managed Realm object directly. The save and update methods run inside mRealm.use, which
 * closes that Realm once the block returns, so reads on the same instance must come before them.
 * Values matched against stored text are first formatted so that whole numbers carry no decimal
 * part.
 */
package elravo.care.features.diary.realm.dao

import androidx.lifecycle.MutableLiveData
import io.realm.Case
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import io.realm.kotlin.oneOf
import java.util.Calendar
import java.util.Date
import kotlin.math.roundToLong
import org.joda.time.DateTime
import elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity
import elravo.care.features.diary.realm.entity.MealEntity
import elravo.care.features.diary.realm.entity.StreakEntity
import elravo.care.features.googlefit.GoogleFitDataModel
import elravo.care.features.logging.data.LoggingType
import elravo.care.utils.ElravoSyncingDataType
import elravo.care.utils.formatIsoDate
import elravo.care.utils.parseUtcDate

/**
 * All queries run on mRealm, so each method must be called on the thread that opened it. LiveData
 * results are assigned with setValue, which must happen on the main thread.
 */
class DiaryDao(private val mRealm: Realm) {

    /**
     * Detached copies are returned so callers can read them after the Realm is closed.
     */
    fun getUnsyncedEntries(): List<DiaryConsolidatedEntity?> {
        return mRealm.where(DiaryConsolidatedEntity::class.java).notEqualTo(
            "is_synced",
            true
        ).findAll()
            .let { mRealm.copyFromRealm(it) }
    }


    fun saveConsolidatedEntries(entities: ArrayList<DiaryConsolidatedEntity>) {
        // insertOrUpdate replaces any stored entity that has the same primary key and adds the
        // rest. mRealm.use then closes the shared Realm.
        mRealm.use { realm -> realm.executeTransaction { it.insertOrUpdate(entities) } }
    }

    /**
     * All users diary entries which are not deleted
     */
    fun countActiveEntries(): MutableLiveData<Long> {
        // The count is taken once and is not refreshed when the table later changes.
        val activeCount = MutableLiveData<Long>()
        val count: Long = mRealm.where(
            DiaryConsolidatedEntity::class.java
        ).equalTo("is_deleted", false)
            .count()
        activeCount.value = count
        return activeCount
    }

    fun getEntriesBetweenDates(fromDate: String, toDate: String): MutableLiveData<List<DiaryConsolidatedEntity>> {
        val diaryEntries = MutableLiveData<List<DiaryConsolidatedEntity>>()

        // The lower bound is moved back to midnight of fromDate's day in the default time zone,
        // while toDate is used exactly as parsed. Both bounds are inclusive. For example, a
        // fromDate at 15:30 still includes entries from 00:00 of that day.
        val results: RealmResults<DiaryConsolidatedEntity>? = mRealm.where(
            DiaryConsolidatedEntity::class.java
        )
            .greaterThanOrEqualTo(
                "log_date",
                DateTime(parseUtcDate(fromDate))
                    .withTimeAtStartOfDay().toDate()
            )
            .lessThanOrEqualTo("log_date", parseUtcDate(toDate))
            .equalTo("is_deleted", false)
            .sort("log_date", Sort.DESCENDING).findAll()

        // Results are detached and ordered newest first.
        diaryEntries.value = if (results != null) mRealm.copyFromRealm(results) else ArrayList()
        return diaryEntries
    }

    fun getMealAndActivityForDay(
        date: String,
        getActivity: Boolean
    ): MutableLiveData<List<DiaryConsolidatedEntity>> {
        val diaryEntries = MutableLiveData<List<DiaryConsolidatedEntity>>()
        // "meal" is always queried, and "activity" is added only when getActivity is true.
        val logtypes = ArrayList<String>()
        logtypes.add("meal")
        if (getActivity) {
            logtypes.add("activity")
        }
        // The window is half-open, running from midnight of the given day up to, but not
        // including, midnight of the next day. An entry at exactly 00:00 of the following day is
        // therefore left out.
        val results: RealmResults<DiaryConsolidatedEntity>? = mRealm.where(
            DiaryConsolidatedEntity::class.java
        ).greaterThanOrEqualTo(
            "log_date",
            DateTime(parseUtcDate(date))
                .withTimeAtStartOfDay().toDate()
        )
            .lessThan(
                "log_date",
                DateTime(parseUtcDate(date))
                    .plusDays(1)
                    .withTimeAtStartOfDay().toDate()
            )
            .oneOf("log_type", logtypes.toTypedArray())
            .equalTo("is_deleted", false)
            .sort("log_date", Sort.DESCENDING).findAll()

        diaryEntries.value = if (results != null) mRealm.copyFromRealm(results) else ArrayList()
        return diaryEntries
    }

    fun getConsolidatedById(dateObject: String): MutableLiveData<DiaryConsolidatedEntity> {
        val consolidatedEntity = MutableLiveData<DiaryConsolidatedEntity>()
        // Matches on the id field using the string as given. If no row matches, the LiveData holds
        // null.
        val consolidatedResults = mRealm.where(
            DiaryConsolidatedEntity::class.java
        ).equalTo("id", dateObject).findFirst()

        consolidatedEntity.value =
            if (consolidatedResults != null) mRealm.copyFromRealm(consolidatedResults) else null
        return consolidatedEntity
    }

    /**
     * Diary entries of the given log types between two dates which are not deleted
     */
    fun getEntriesByTypesAsync(
        fromDate: String,
        toDate: String,
        arrayOf: Array<String>
    ): MutableLiveData<List<DiaryConsolidatedEntity>> {

        val diaryEntries = MutableLiveData<List<DiaryConsolidatedEntity>>()

        val results: RealmResults<DiaryConsolidatedEntity>
        // When "steps" is among the requested types, the query also admits any entry whose
        // activity_type is "Steps passive", whatever its log_type.
        if (listOf(*arrayOf).contains("steps")) {
            // beginGroup and endGroup keep the OR inside the brackets, so the date bounds and the
            // is_deleted filter apply to both alternatives.
            results = mRealm.where(
                DiaryConsolidatedEntity::class.java
            )
                .greaterThanOrEqualTo("log_date", parseUtcDate(fromDate))
                .lessThanOrEqualTo("log_date", parseUtcDate(toDate))
                .beginGroup()
                .oneOf("log_type", arrayOf)
                .or()
                .equalTo(
                    "activity_type",
                    "Steps passive"
                )
                .endGroup()
                .equalTo("is_deleted", false)
                .sort("log_date", Sort.DESCENDING).findAll()
        } else {
            // Both bounds are inclusive and use the parsed timestamps as they are, with no move to
            // the start of the day.
            results = mRealm.where(
                DiaryConsolidatedEntity::class.java
            )
                .greaterThanOrEqualTo("log_date", parseUtcDate(fromDate))
                .lessThanOrEqualTo("log_date", parseUtcDate(toDate))
                .oneOf("log_type", arrayOf)
                .equalTo("is_deleted", false)
                .sort("log_date", Sort.DESCENDING)
                .findAll()
        }

        // findAll runs on the calling thread, and the LiveData is filled before this method
        // returns.
        diaryEntries.value = if (results != null) mRealm.copyFromRealm(results) else ArrayList()
        return diaryEntries
    }

    fun getRecentEntriesBefore(
        logDate: String,
        limit: Long,
        activittType: String,
        parentId: Long
    ): List<DiaryConsolidatedEntity> {

        // first get 'limit' number of rows before logDate from DB
        val results: RealmResults<DiaryConsolidatedEntity>? = mRealm.where(
            DiaryConsolidatedEntity::class.java
        )
            .sort("log_date", Sort.DESCENDING).and()
            .lessThan(
                "log_date",
                DateTime(parseUtcDate(logDate)).toDate()
            ).and()
            .equalTo("is_deleted", false)
            .limit(limit).findAll()

        // Holds at most limit entries, all strictly before logDate and ordered newest first.
        val recent_events: MutableList<DiaryConsolidatedEntity> =
            if (results != null)
                mRealm.copyFromRealm(results) else
                ArrayList()

        // now get records for previous day as well
        if (recent_events.size > 0) {
            // fetch the last log date
            val lastLogDate: Date =
                recent_events[recent_events.size - 1]?.log_date!!
            // The last element is the oldest of the first batch, so every entry in that batch is
            // at or after lastLogDate.
            val lastLogDateString = formatIsoDate(lastLogDate)
            val firstQueryLastDay = Calendar.getInstance()
            firstQueryLastDay.time = DateTime(parseUtcDate(lastLogDateString))
                .withTimeAtStartOfDay().toDate()
            // The lower bound becomes midnight of the day before the oldest entry. With the oldest
            // entry at 14:00 on day D, the second query covers from after 00:00 of day D-1 up to
            // before 14:00 of day D.
            firstQueryLastDay.add(Calendar.DATE, -1)
            // The upper bound is strictly before lastLogDate, so no entry from the first batch is
            // fetched twice. The number of extra rows is not limited.
            val results_prev_day = mRealm.where(
                DiaryConsolidatedEntity::class.java
            )
                .sort("log_date", Sort.DESCENDING)
                .greaterThan(
                    "log_date",
                    firstQueryLastDay.time
                )
                .lessThan(
                    "log_date",
                    DateTime(parseUtcDate(lastLogDateString)).toDate()
                )
                .equalTo("is_deleted", false)
                .findAll()

            val prev_day_manual_events = if (results_prev_day != null) mRealm.copyFromRealm(
                results_prev_day
            ) else ArrayList<DiaryConsolidatedEntity>()

            // The extra entries are appended after the first batch. They are older, so the list
            // stays newest first.
            recent_events.addAll(prev_day_manual_events)
        }
        // now filter out the deleted entries and the parent entry
        val iterator: MutableListIterator<DiaryConsolidatedEntity> =
            recent_events.listIterator()
        // Entries are removed through the iterator, which avoids a ConcurrentModificationException
        // while the list is being walked.
        while (iterator.hasNext()) {
            val event = iterator.next()
            if (event?.is_deleted!!) iterator.remove()
            // The string id is parsed as a double and then truncated, so "42.0" and "42" both
            // match a parentId of 42.
            if (event.id!!.toDouble()
                    .toLong() == parentId
            ) iterator.remove()
        }
        return recent_events
    }

    fun findLatestPassiveEntry(dataType: ElravoSyncingDataType): DiaryConsolidatedEntity? {

        // Only blood pressure, weight and heart rate map to a server log type; every other data
        // type falls to the else branch.
        val logType = when (dataType) {
            ElravoSyncingDataType.BLOOD_PRESSURE -> {
                LoggingType.BLOODPRESSURE.serverLogType
            }


            ElravoSyncingDataType.WEIGHT -> {
                LoggingType.WEIGHT.serverLogType
            }


            ElravoSyncingDataType.HEART_RATE -> {
                LoggingType.HEART_RATE.serverLogType
            }


            else -> {
                ""
            }

        }

        // Returns the newest passive entry as a managed object, not a copy. It stays valid only
        // while mRealm is open and can change under later transactions.
        return mRealm.where(
            DiaryConsolidatedEntity::class.java
        )
            .equalTo("is_deleted", false)
            .equalTo("log_type", logType)
            .equalTo("isPassive", true)
            .sort("log_date", Sort.DESCENDING)
            .findFirst()

    }

    /**
     * Picks the infusion_site entry with the latest log_date and returns a detached copy, or null
     * if none exists.
     */
    fun getLatestInfusionSite(): MutableLiveData<DiaryConsolidatedEntity?> {
        val results: DiaryConsolidatedEntity? =
            mRealm.where(DiaryConsolidatedEntity::class.java)
                .equalTo("is_deleted", false)
                .equalTo("log_type", "infusion_site")
                .sort("log_date", Sort.DESCENDING)
                .findFirst()

        val liveResult = MutableLiveData<DiaryConsolidatedEntity?>()
        liveResult.value = if (results != null) mRealm.copyFromRealm(results) else null
        return liveResult
    }

    /**
     * Returns a managed object for the newest activity whose activity_type is one of the given
     * values.
     */
    fun findLatestActivityByTypes(arrayOf: Array<String>): DiaryConsolidatedEntity? {
        return mRealm.where(
            DiaryConsolidatedEntity::class.java
        )
            .oneOf("activity_type", arrayOf)
            .equalTo("is_deleted", false)
            .equalTo("log_type", "activity")
            .sort("log_date", Sort.DESCENDING)
            .findFirst()
    }

    /**
     * Timestamp of the earliest non-deleted activity of the given activity types
     */
    fun getEarliestActivityTimestamp(arrayOf: Array<String>): MutableLiveData<Long> {

        // The LiveData holds the epoch milliseconds of the oldest matching entry, or null when
        // nothing matches.
        val earliestTimestampLive = MutableLiveData<Long>()
        val results: DiaryConsolidatedEntity? = mRealm.where(
            DiaryConsolidatedEntity::class.java
        )
            .oneOf("activity_type", arrayOf)
            .equalTo("is_deleted", false)
            .equalTo("log_type", "activity")
            .sort("log_date", Sort.ASCENDING)
            .findFirst()

        earliestTimestampLive.value = results?.log_date?.time
        return earliestTimestampLive
    }

    fun findBloodSugarEntry(eventDate: Date, bloodSugar: Float): DiaryConsolidatedEntity? {

        var bloodSugarString: String? = null
        // Whole values are written without a decimal so they match the stored text. For example,
        // 120.0f becomes "120", while 5.5f stays "5.5".
        if ((bloodSugar % 1).equals(0f)) {
            bloodSugarString = bloodSugar.toInt().toString()
        } else {
            bloodSugarString = bloodSugar.toString()
        }

        // All filters must match: the exact timestamp, blood_sugar type, "random passive" meal
        // type and the formatted value. The first match is returned as a managed object.
        return mRealm.where(
            DiaryConsolidatedEntity::class.java
        ).equalTo("log_date", eventDate)
            .equalTo("is_deleted", false)
            .equalTo("log_type", "blood_sugar")
            .equalTo("meal_type", "random passive")
            .equalTo("value", bloodSugarString)
            .findFirst()
    }

    /**
     * Find matching blood pressure, weight or heart rate entries based on entry date
     */
    fun findMatchingVitalEntry(logType: String, entryDate: Date, data: GoogleFitDataModel): DiaryConsolidatedEntity? {

        // Each branch formats its values the same way as the blood sugar lookup, with whole
        // numbers losing their decimal part. For example, 80.0 becomes "80" and 72.5 stays "72.5".
        var myRealmQuery: RealmQuery<DiaryConsolidatedEntity>? = null
        try {
            // Blood pressure is matched only when both the diastolic and systolic strings equal
            // the stored values at the exact entryDate.
            if (logType == LoggingType.BLOODPRESSURE.serverLogType) {
                var diastolic = data.diastolic.toString()
                val diastolicValue = data.diastolic
                if (diastolicValue != null) {
                    if ((diastolicValue % 1).equals(0.0)) {
                        diastolic = data.diastolic?.toInt().toString()
                    }
                }
                var systolic = data.systolic.toString()
                val systolicValue = data.systolic
                if (systolicValue != null) {
                    if ((systolicValue % 1).equals(0.0)) {
                        systolic = data.systolic?.toInt().toString()
                    }
                }
                myRealmQuery = mRealm.where(
                    DiaryConsolidatedEntity::class.java
                ).equalTo("log_date", entryDate)
                    .equalTo("is_deleted", false)
                    .equalTo("log_type", logType)
                    .equalTo("diastolic", diastolic)
                    .equalTo("systolic", systolic)
            } else if (logType == LoggingType.WEIGHT.serverLogType) {
                var weight = data.weight.toString()
                val weightValue = data.weight
                if (weightValue != null) {
                    if ((weightValue % 1).equals(0.0)) {
                        weight = data.weight?.toInt().toString()
                    }
                }

                // Weight is compared against the stored quantity field.
                myRealmQuery = mRealm.where(DiaryConsolidatedEntity::class.java)
                    .equalTo("log_date", entryDate)
                    .equalTo("is_deleted", false)
                    .equalTo("log_type", logType)
                    .equalTo("quantity", weight)
            } else if (logType == LoggingType.HEART_RATE.serverLogType) {
                var heartRate = data.heartRate.toString()
                val heartRateValue = data.heartRate
                if (heartRateValue != null) {
                    if ((heartRateValue % 1).equals(0.0)) {
                        heartRate = data.heartRate?.toInt().toString()
                    }
                }

                // Heart rate is compared against the stored heart_rate field.
                myRealmQuery = mRealm.where(DiaryConsolidatedEntity::class.java)
                    .equalTo("log_date", entryDate)
                    .equalTo("is_deleted", false)
                    .equalTo("log_type", logType)
                    .equalTo("heart_rate", heartRate)
            } else {
                // Any other logType leaves the query null, so the method returns null.
                myRealmQuery = null
            }
        } catch (e: Exception) {
            // Any exception raised while building the query also yields null instead of
            // propagating.
            myRealmQuery = null
        }
        return myRealmQuery?.findFirst()
    }

    /**
     * The average is rounded to the nearest whole number before matching, so 97.4 becomes "97" and
     * 97.5 becomes "98".
     */
    fun findPulseOximetryEntry(date: Date, averageSpo2: Double): DiaryConsolidatedEntity? {
        return mRealm.where(
            DiaryConsolidatedEntity::class.java
        ).equalTo("log_date", date)
            .equalTo("log_type", LoggingType.PULSE_OXIMETRY.serverLogType)
            .equalTo(
                "measure",
                averageSpo2.roundToLong().toString()
            )
            .findFirst()
    }

    fun findActivityByTypeInRange(
        startDate: Date,
        endDate: Date,
        activityType: String
    ): DiaryConsolidatedEntity? {
        // Both date bounds are inclusive. The query has no sort, so when several activities match
        // it returns whichever row Realm yields first.
        return mRealm.where(
            DiaryConsolidatedEntity::class.java
        )
            .greaterThanOrEqualTo("log_date", startDate)
            .lessThanOrEqualTo("log_date", endDate)
            .equalTo("is_deleted", false)
            .equalTo("log_type", "activity")
            .equalTo(
                "activity_type",
                activityType
            )
            .findFirst()
    }

    fun saveMealsAsync(mealEntities: MutableList<MealEntity>) {
        // executeTransactionAsync runs the write on a background thread and returns before the
        // write completes.
        mRealm.use { realm ->
            realm.executeTransactionAsync {
                it.insertOrUpdate(mealEntities)
            }
        }
    }

    fun saveStreak(entity: StreakEntity) {
        mRealm.use { realm ->
            realm.executeTransaction {
                it.insertOrUpdate(entity)
            }
        }
    }

    fun getLatestStreak(): StreakEntity? {

        // Returns a detached copy of the streak with the latest date, or null if the table is
        // empty.
        val streakEntity = mRealm.where(StreakEntity::class.java).sort(
            "date",
            Sort.DESCENDING
        ).findFirst()

        return if (streakEntity == null) null else mRealm.copyFromRealm(streakEntity)
    }

    fun getAllStreaks(): MutableLiveData<List<StreakEntity>> {
        val streaks = MutableLiveData<List<StreakEntity>>()

        // All streaks are returned oldest first.
        val allStreaks = mRealm.where(StreakEntity::class.java).sort(
            "date",
            Sort.ASCENDING
        ).findAll()
        streaks.value = if (allStreaks != null) mRealm.copyFromRealm(allStreaks) else ArrayList()
        return streaks
    }

    fun getMealsByIds(mealIds: List<Int>): MutableLiveData<List<MealEntity>> {
        val meals = MutableLiveData<List<MealEntity>>()

        // Matches any meal whose id appears in mealIds. Ids that are not found are skipped, so the
        // result can be shorter than the input.
        val results: RealmResults<MealEntity>? =
            mRealm.where(MealEntity::class.java)
                .`in`("id", mealIds.toTypedArray<Int?>()).findAll()
        meals.setValue(if (results != null) mRealm.copyFromRealm(results) else ArrayList())
        return meals
    }

    fun searchMeals(
        searchString: String,
        isAliasSearch: Boolean
    ): MutableLiveData<MutableList<MealEntity?>?> {

        val results: RealmResults<MealEntity>?
        val searchMealList = MutableLiveData<MutableList<MealEntity?>?>()
        if (isAliasSearch) {
            // This is a case-insensitive substring match across the linked alias list; a meal
            // qualifies when any one of its aliases contains the search string.
            results = mRealm.where(MealEntity::class.java).contains(
                "aliasList.alias",
                searchString, Case.INSENSITIVE
            ).sort(
                "id",
                Sort.ASCENDING
            ).limit(1000).findAll()
        } else {
            // Searches the translated food names instead of the aliases, using the same
            // case-insensitive substring match.
            results = mRealm.where(MealEntity::class.java).contains(
                "language_translation.food_name",
                searchString, Case.INSENSITIVE
            ).sort(
                "id",
                Sort.ASCENDING
            ).limit(1000).findAll()
        }
        // Either branch is ordered by id and capped at 1000 meals before being detached.
        searchMealList.setValue(if (results != null) mRealm.copyFromRealm(results) else ArrayList())

        return searchMealList
    }

    fun updateConsolidatedEntries(mergedEntries: List<DiaryConsolidatedEntity>) {
        // Writes the merged entries the same way as saveConsolidatedEntries, replacing stored rows
        // by primary key, and mRealm.use then closes the Realm.
        mRealm.use { realm -> realm.executeTransaction { it.insertOrUpdate(mergedEntries) } }
    }
}
