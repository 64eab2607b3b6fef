/*
 * Collects, inside a Realm write transaction, the alarms of one reminder that should fire on a
 * given date, and appends detached copies to a list the caller owns. A weekday repeat option first
 * adds enabled weekday alarms that have no day interval. Then medication alarms with an interval
 * are matched by day-of-year distance, pump alarms are matched the same way but never on their
 * start day, and every hospitalisation alarm is added as it is. Results are copied out of Realm so
 * the list stays usable after the transaction ends, and the caller reads arrayList once execute
 * returns.
 */
package app.progress

import io.realm.Realm
import org.joda.time.DateTime
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.RepeatOption
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity
import elravo.care.features.settings.view.detailed.reminder.data.ReminderType

class AlarmCollectTransaction : Realm.Transaction {
    val repeatOption: RepeatOption
    val reminderId: Long
    /**
     * Filled in place by execute and never cleared here, so entries the caller put in beforehand
     * stay.
     */
    val arrayList: ArrayList<AlarmEntity>
    val date: DateTime

    constructor(
        repeatOption: RepeatOption,
        reminderId: Long,
        arrayList: ArrayList<AlarmEntity>,
        date: DateTime
    ) {
        this.repeatOption = repeatOption
        this.reminderId = reminderId
        this.arrayList = arrayList
        this.date = date


    }

    override fun execute(realm: Realm) {
        // Only the seven EVERY_* weekday options run a query here; any other option goes straight
        // to the interval-based loops below.
        when (repeatOption) {
            RepeatOption.EVERY_MONDAY -> arrayList.addAll(realm.copyFromRealm(realm.where(
                AlarmEntity::class.java).equalTo("enable", true).equalTo("reminderId", reminderId).equalTo(
                "isMon", true).isEmpty("customDayInterval").findAll()))

            RepeatOption.EVERY_TUESDAY -> arrayList.addAll(realm.copyFromRealm(realm.where(
                AlarmEntity::class.java).equalTo("enable", true).equalTo("reminderId", reminderId).equalTo(
                "isTue", true).isEmpty("customDayInterval").findAll()))

            RepeatOption.EVERY_WEDNESDAY -> arrayList.addAll(realm.copyFromRealm(realm.where(
                AlarmEntity::class.java).equalTo("enable", true).equalTo("reminderId", reminderId).equalTo(
                "isWed", true).isEmpty("customDayInterval").findAll()))

            RepeatOption.EVERY_THURSDAY -> arrayList.addAll(realm.copyFromRealm(realm.where(
                AlarmEntity::class.java).equalTo("enable", true).equalTo("reminderId", reminderId).equalTo(
                "isThu", true).isEmpty("customDayInterval").findAll()))

            RepeatOption.EVERY_FRIDAY -> arrayList.addAll(realm.copyFromRealm(realm.where(
                AlarmEntity::class.java).equalTo("enable", true).equalTo("reminderId", reminderId).equalTo(
                "isFri", true).isEmpty("customDayInterval").findAll()))

            RepeatOption.EVERY_SATURDAY -> arrayList.addAll(realm.copyFromRealm(realm.where(
                AlarmEntity::class.java).equalTo("enable", true).equalTo("reminderId", reminderId).equalTo(
                "isSat", true).isEmpty("customDayInterval").findAll()))

            RepeatOption.EVERY_SUNDAY -> arrayList.addAll(realm.copyFromRealm(realm.where(
                AlarmEntity::class.java).equalTo("enable", true).equalTo("reminderId", reminderId).equalTo(
                "isSun", true).isEmpty("customDayInterval").findAll()))
            else -> {
            }
        }



        // Any exception from the queries ends collection silently and keeps whatever was already
        // added to arrayList.
        try {
            for (alarm in realm.where(AlarmEntity::class.java).equalTo("reminderId", reminderId).isNotEmpty("customDayInterval").equalTo("reminderType",
                ReminderType.MEDICATION.value).findAll()) {
                try {
                    val reminderStartDate = DateTime(alarm.getReminderStartDate()).dayOfYear
                    val i = this.date.dayOfYear
                    // Example: start on day 10, date on day 16 and interval 3 give 6 % 3 == 0, so
                    // the alarm is added, while day 17 gives 7 % 3 == 1 and it is skipped. A null
                    // interval falls back to -1, and every integer % -1 is 0, so such an alarm
                    // always matches. An interval of 0 throws, and the inner catch turns that into
                    // a skip. Only the day of year is compared, not the year.
                    if ((i - reminderStartDate) % (alarm.getCustomDayInterval()?.toInt() ?: -1) == 0) {
                        arrayList.add(realm.copyFromRealm(alarm))
                    }
                } catch (e: Exception) {
                }
            }
            for (alarm in realm.where(AlarmEntity::class.java).equalTo("reminderId", reminderId).equalTo("reminderType",
                ReminderType.PUMP.value).findAll()) {
                try {
                    val reminderStartDate = DateTime(alarm.getReminderStartDate()).dayOfYear
                    val i = this.date.dayOfYear
                    // Same rule as the medication loop, but the start day itself is excluded:
                    // start day 10 with interval 3 matches days 13 and 16, not 10. This query has
                    // no interval filter, so a null interval matches every day but the start day,
                    // while an empty one fails toInt and is skipped.
                    if (!(i == reminderStartDate) && (i - reminderStartDate) % (alarm.getCustomDayInterval()?.toInt() ?: -1) == 0) {
                        arrayList.add(realm.copyFromRealm(alarm))
                    }
                } catch (e: Exception) {
                }
            }
            // Hospitalisation alarms are added with no date, enable or interval check.
            for (alarm in realm.where(AlarmEntity::class.java).equalTo("reminderId", reminderId).equalTo("reminderType",
                ReminderType.HOSPITALISATION.value).findAll()) {
                arrayList.add(realm.copyFromRealm(alarm))
            }
        } catch (e: Exception) {
        }
    }
}
