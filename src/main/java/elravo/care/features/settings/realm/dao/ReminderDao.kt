/*
 * Reads and writes reminder and alarm records in Realm and builds the list of alarms that apply to
 * a given day. Reads copy results out of Realm with copyFromRealm and return them directly or
 * through LiveData. Saves and updates run as asynchronous transactions, and each transaction is
 * given the LiveData that it reports to. Day lookups open the default Realm and run a transaction
 * object synchronously. The companion's fillAlarmsForDay sets the selection rules: weekday alarms,
 * medication alarms on an interval, pump alarms on an interval except on their start day, and
 * every hospitalisation alarm, with isWithinReminderPeriod as the shared date-window check.
 */
package elravo.care.features.settings.realm.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.progress.AlarmCollectTransaction
import app.progress.RealmSuccessCallback
import app.progress.ReminderTimeUpdateTransaction
import app.progress2.EntityUpsertTransaction
import app.progress2.LessonProgressTransaction
import io.realm.Realm
import org.joda.time.DateTime
import org.joda.time.Days
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.RepeatOption
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity
import elravo.care.features.settings.view.detailed.reminder.data.ReminderType
import elravo.care.utils.logException

class ReminderDao(private val mRealm: Realm) {

    private val TAG = ReminderDao::class.java.simpleName

    /**
     * Returns the LiveData without waiting: the lookup runs in an async transaction that holds the
     * LiveData, so observers see a value only after that transaction acts.
     */
    fun getAlarmByIdAsync(alarmId: String): MutableLiveData<AlarmEntity> {
        val liveData = MutableLiveData<AlarmEntity>()

        // Kotlin's use closes mRealm as soon as this block returns, which is right after the async
        // transaction is queued.
        mRealm.use {
            it.executeTransactionAsync(
                EntityUpsertTransaction(alarmId, liveData, 18)
            )
        }
        return liveData
    }


    /**
     * Builds the alarm list for a day on a newly opened default Realm rather than on mRealm; the
     * transaction gets the same values, in the same order, that fillAlarmsForDay takes.
     */
    fun getAlarmsForRepeat(
        repeatOption: RepeatOption,
        time: DateTime
    ): ArrayList<AlarmEntity> {

        val alarms = ArrayList<AlarmEntity>()
        val tempList = ArrayList<AlarmEntity>()

        val realm = Realm.getDefaultInstance()

        realm.use {
            // executeTransaction runs on the calling thread and returns when it is done, so
            // anything the transaction adds to alarms is present at the return below.
            realm.executeTransaction(
                LessonProgressTransaction(
                    repeatOption,
                    tempList,
                    this,
                    alarms,
                    time,
                    2
                )
            )
        }
        return alarms
    }

    /**
     * True only when now lies strictly inside the window; any parse failure gives false, so an
     * alarm with a malformed date never counts as in period.
     */
    private fun isWithinReminderPeriod(startDate: String?, endDate: String?): Boolean {

        return try {

            val fromDate : DateTime =
            if(startDate.isNullOrBlank())
                // A blank start falls back to yesterday, which is always before now, so only the
                // end bound then decides.
                DateTime.now().minusDays(1)
            else
                DateTime.parse(startDate).withTimeAtStartOfDay()

            val toDate : DateTime =
                if(endDate.isNullOrBlank())
                    // A blank end falls back to a year from now, which leaves the window open on
                    // that side.
                    DateTime.now().plusYears(1)
                else
                    DateTime.parse(endDate).plusDays(1).withTimeAtStartOfDay().minusSeconds(1)

            fromDate.isBeforeNow && toDate.isAfterNow
        }
        catch (e : Exception) {
            false
        }
    }

    /**
     * Returns the first alarm the transaction collects, or null when it collects none, because
     * alarms[0] on an empty list throws and the catch logs that.
     */
    fun getFirstAlarmForRepeat(
        repeatOption: RepeatOption,
        time: DateTime,
        excludingId: Long
    ): AlarmEntity? {

        try {
            val alarms = ArrayList<AlarmEntity>()

            val realm = Realm.getDefaultInstance()

            realm.use {
                realm.executeTransaction(
                    AlarmCollectTransaction(repeatOption, excludingId, alarms, time)
                )
            }

            return alarms[0]

        } catch (e: Exception) {
            logException(e)
        }
        return null
    }

    /**
     * Looks up by id and returns a detached copy; when nothing matches, index 0 throws, and the
     * catch turns that, like any other failure, into null.
     */
    fun getReminderModel(id: Long): ReminderModel? {

        return try {
            val realmResults =  mRealm.where(ReminderModel::class.java).equalTo("id", id)?.findAll()
            mRealm.copyFromRealm(realmResults)[0]
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Copies every reminder, sorted by type, out of Realm at once; because value is set directly,
     * the caller must be on the main thread, as LiveData requires.
     */
    fun getAllReminders(): LiveData<List<ReminderModel>> {

        val retVal = MutableLiveData<List<ReminderModel>>()

        val results = mRealm.where(ReminderModel::class.java).sort("type").findAll()
        retVal.value = mRealm.copyFromRealm(results)
        return retVal
    }

    fun getMedicineReminders(): LiveData<List<ReminderModel>> {

        val retVal = MutableLiveData<List<ReminderModel>>()

        // Both spellings, medicine and medication, count as medicine reminders.
        val results = mRealm.where(ReminderModel::class.java).equalTo("type", "medicine").or()
            .equalTo("type", "medication").findAll()
        retVal.value = mRealm.copyFromRealm(results)
        return retVal
    }

    /**
     * Runs the same query as getMedicineReminders but returns the detached list synchronously
     * instead of through LiveData.
     */
    fun getMedicineRemindersNow(): List<ReminderModel> {
        val results = mRealm.where(ReminderModel::class.java).equalTo("type", "medicine").or()
            .equalTo("type", "medication").findAll()
        return mRealm.copyFromRealm(results)
    }

    /**
     * Like getAlarmByIdAsync, returns before the async save runs and closes mRealm when the use
     * block ends.
     */
    fun saveAlarm(alarmEntity: AlarmEntity): MutableLiveData<Boolean> {

        val liveData = MutableLiveData<Boolean>()
        mRealm.use {
            it.executeTransactionAsync(
                EntityUpsertTransaction(alarmEntity, liveData, 19)
            )
        }

        return liveData
    }


    /**
     * Queues the save with a success callback and returns the LiveData that the transaction was
     * given.
     */
    fun saveReminder(
        reminderModel: ReminderModel
    ): MutableLiveData<Boolean> {


        val liveData = MutableLiveData<Boolean>()

        mRealm.use {
            it.executeTransactionAsync(
                EntityUpsertTransaction(reminderModel, liveData, 17),
                RealmSuccessCallback.CALLBACK_8
            )
        }
        return liveData
    }

    fun updateReminder(
        reminderModel: ReminderModel,
        timeId: String?,
        isActive: Boolean
    ): MutableLiveData<ReminderModel> {

        val liveData = MutableLiveData<ReminderModel>()

        mRealm.use {
            // A null timeId is passed on as an empty string; the LiveData is cast to
            // MutableLiveData<Any?> to fit the transaction's parameter, which generic erasure
            // allows at runtime.
            it.executeTransactionAsync(
                ReminderTimeUpdateTransaction(reminderModel, timeId ?: "", isActive, liveData as MutableLiveData<Any?>),
                RealmSuccessCallback.CALLBACK_9
            )
        }
        return liveData
    }

    companion object {

        /**
         * Adds to alarms, in this order: weekday alarms that are in period, then medication alarms
         * on an interval, pump alarms on an interval and all hospitalisation alarms; tempList only
         * holds weekday candidates, and only the interval checks use date.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        fun fillAlarmsForDay(
            repeatOption: RepeatOption,
            tempList: ArrayList<AlarmEntity>,
            ref: ReminderDao,
            alarms: ArrayList<AlarmEntity>,
            date: DateTime,
            realm: Realm
        ) {

            // Repeat options other than the seven weekdays add nothing here and leave tempList as
            // the caller passed it.
            when (repeatOption) {

                // Each weekday branch picks enabled alarms flagged for that day whose
                // customDayInterval is empty, so interval alarms never enter through this step.
                RepeatOption.EVERY_MONDAY -> {
                    tempList.addAll(realm.copyFromRealm(
                        realm.where(AlarmEntity::class.java)
                            .equalTo("enable", true)
                            .equalTo("isMon", true)
                            .isEmpty("customDayInterval")
                            .findAll()
                    ))
                }

                RepeatOption.EVERY_TUESDAY -> {
                    tempList.addAll(realm.copyFromRealm(
                        realm.where(AlarmEntity::class.java)
                            .equalTo("enable", true)
                            .equalTo("isTue", true)
                            .isEmpty("customDayInterval")
                            .findAll()
                    ))
                }
                RepeatOption.EVERY_WEDNESDAY -> {
                    tempList.addAll(realm.copyFromRealm(
                        realm.where(AlarmEntity::class.java)
                            .equalTo("enable", true)
                            .equalTo("isWed", true)
                            .isEmpty("customDayInterval")
                            .findAll()
                    ))
                }

                RepeatOption.EVERY_THURSDAY -> {
                    tempList.addAll(realm.copyFromRealm(
                        realm.where(AlarmEntity::class.java)
                            .equalTo("enable", true)
                            .equalTo("isThu", true)
                            .isEmpty("customDayInterval")
                            .findAll()
                    ))
                }

                RepeatOption.EVERY_FRIDAY -> {
                    tempList.addAll(realm.copyFromRealm(
                        realm.where(AlarmEntity::class.java)
                            .equalTo("enable", true)
                            .equalTo("isFri", true)
                            .isEmpty("customDayInterval")
                            .findAll()
                    ))
                }

                RepeatOption.EVERY_SATURDAY -> {
                    tempList.addAll(realm.copyFromRealm(
                        realm.where(AlarmEntity::class.java)
                            .equalTo("enable", true)
                            .equalTo("isSat", true)
                            .isEmpty("customDayInterval")
                            .findAll()
                    ))
                }

                RepeatOption.EVERY_SUNDAY -> {
                    tempList.addAll(realm.copyFromRealm(
                        realm.where(AlarmEntity::class.java)
                            .equalTo("enable", true)
                            .equalTo("isSun", true)
                            .isEmpty("customDayInterval")
                            .findAll()
                    ))
                }

                else -> {
                }

            }

            // Only weekday alarms inside their reminder period move into alarms, and anything the
            // caller had already put in tempList is filtered here too.
            for (realmResult in tempList) {
                // isWithinReminderPeriod measures against the current time, not against the day
                // being filled.
                if (ref.isWithinReminderPeriod(realmResult.getReminderStartDate(), realmResult.getReminderEndDate())) {
                    alarms.add(realmResult)
                }
            }

            // An exception outside the per-alarm catches ends the rest of the collection silently
            // and keeps whatever was added so far.
            try {
                val realmResults = realm.where(AlarmEntity::class.java)
                    .isNotEmpty("customDayInterval")
                    .equalTo("reminderType", ReminderType.MEDICATION.value)
                    .findAll()

                //Need to check if dates fall within the reminder effective period - otherwise shouldn't be added

                for (realmResult in realmResults) {

                    try {
                        // Counts whole calendar days from the start date to the target date; for
                        // example, a start on day 1 and a target on day 7 give 6.
                        val days = Days.daysBetween(DateTime(realmResult.getReminderStartDate()).toLocalDate(), date.toLocalDate()).days
                        // With interval 3 the example matches, since 6 % 3 is 0, while day 8 gives
                        // 7 % 3 = 1 and is skipped; a null interval becomes -1, and any count % -1
                        // is 0, so such an alarm matches every day, while a zero interval throws
                        // and the catch skips the alarm.
                        if ((days) % (realmResult.getCustomDayInterval()?.toInt() ?: -1) == 0) {
                            if (ref.isWithinReminderPeriod(realmResult.getReminderStartDate(), realmResult.getReminderEndDate())) {
                                alarms.add(realm.copyFromRealm(realmResult))
                            }
                        }
                    } catch (e: Exception) {
                    }
                }


                val syringReminders = realm.where(AlarmEntity::class.java)
                    .equalTo("reminderType", ReminderType.PUMP.value)
                    .findAll()
                for (syringReminder in syringReminders) {
                    try {
                        val startDayOfYear = DateTime(syringReminder.getReminderStartDate()).dayOfYear
                        // Pump reminders are not added on their start day
                        if (date.dayOfYear == startDayOfYear) {
                            continue
                        }
                        // After the start day the medication interval rule applies, without an
                        // enable or period check; for example, interval 2 adds the pump alarm on
                        // days 2, 4 and 6 after its start.
                        if (Days.daysBetween(DateTime(syringReminder.getReminderStartDate()).toLocalDate(), date.toLocalDate()).days % (syringReminder?.getCustomDayInterval()?.toInt() ?: -1) == 0) {
                            alarms.add(realm.copyFromRealm(syringReminder))
                        }
                    } catch (e: Exception) {
                    }
                }

                // Every hospitalisation alarm is added for any day, with no date, enable or period
                // filter.
                val hospitalisationReminder = realm.where(AlarmEntity::class.java)
                    .equalTo("reminderType", ReminderType.HOSPITALISATION.value)
                    .findAll()
                for (syringReminder in hospitalisationReminder) {
                    alarms.add(realm.copyFromRealm(syringReminder))
                }

            } catch (e: Exception) {
            }
        }

        /**
         * Loads the reminder with this id from the realm passed in and puts a copy, made through
         * ref's mRealm, into the LiveData; when nothing matches, the LiveData is left unchanged.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun fetchReminderAsync(
            id: Long,
            reminder: MutableLiveData<ReminderModel>,
            ref: ReminderDao,
            realm: Realm
        ) {
            val realResult = realm.where(ReminderModel::class.java).equalTo("id", id).findFirst()
            realResult?.let {
                reminder.value = ref.mRealm.copyFromRealm(realResult)
            }
        }
    }
}
