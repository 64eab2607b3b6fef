/*
 * Reacts to LiveData updates for one reminder row in ReminderListActivity, in one of two modes
 * fixed by which constructor built it. In mode 0 a non-null ReminderModel starts a view model
 * query, and its result goes to a ReminderListObserver. In mode 1 the received AlarmEntity gets
 * its enabled flag from the row's toggle and is passed to the view model's disableAlarm. When
 * enabling, an in-app notification broadcast is sent first, but only if the reminder time is still
 * ahead today and today is one of its repeat days.
 */
package elravo.care.features.settings.view.detailed.reminder

import android.os.Bundle
import androidx.lifecycle.Observer
import org.joda.time.DateTime
import org.joda.time.LocalTime
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity
import elravo.care.features.settings.view.detailed.reminder.data.ReminderAdapterItem
import elravo.care.features.settings.view.detailed.reminder.util.buildMealDaysText
import elravo.care.features.settings.view.detailed.reminder.util.containsDay
import elravo.care.features.settings.view.detailed.reminder.util.getTodayRepeatOption
import elravo.care.inAppNotifications.InAppNotificationUtils

class ReminderObserver : Observer<Any?> {

    val item : ReminderAdapterItem
    val activity : ReminderListActivity
    private val enabled : Boolean
    private val type : Int

    /**
     * Argument order alone tells this constructor (mode 0) from the other one (mode 1), so
     * swapping the arguments changes the behaviour.
     */
    constructor(activity: ReminderListActivity, item: ReminderAdapterItem, enabled: Boolean) {
        this.activity = activity
        this.item = item
        this.enabled = enabled
        this.type = 0

    }

    constructor(enabled: Boolean, activity: ReminderListActivity, item: ReminderAdapterItem) {
        this.enabled = enabled
        this.activity = activity
        this.item = item
        this.type = 1
    }

    override fun onChanged(any: Any?) {

        // type 0 observes a reminder model, otherwise an alarm entity
        when(type){
            0 -> {
                // A null value is ignored, while a non-null value of any other type throws
                // ClassCastException.
                var it = any as ReminderModel?
                if (it != null)
                    activity.viewModel.queryReminder(it , item.i,enabled).observe(activity, ReminderListObserver(activity,6))

            }
            else -> {
                // This is a non-null cast, so a null update in this mode throws.
                var alarm = any as AlarmEntity

                if (!enabled){
                    alarm.getRequestCode().let {
                        alarm.setEnable(false)
                        activity.viewModel.disableAlarm(alarm)
                    }
                }else{
                    // item.t holds a time of day, joined to today's date. For example, "08:30"
                    // gives today at 08:30.
                    var localTime = LocalTime(item.t)
                    // DateTime() is the current moment in the default zone, so withTime keeps
                    // today's date and replaces only the time.
                    var dateTime = DateTime().withTime(localTime);

                    // only schedule an in-app notification if the reminder is still due today
                    if (dateTime.isAfter(DateTime.now())){
                        // days!! throws if the item has no repeat days, but it is only reached
                        // when the reminder time is still ahead today.
                        if (item.days!!.containsDay(getTodayRepeatOption())){
                            val destination=item.id.toString()
                            val description=item.name
                            val repeat = buildMealDaysText(item.meal_type, item.days, activity)
                            InAppNotificationUtils.sendRefreshBroadcast(activity, Bundle().apply {
                                    putString("title", "Reminder")
                                    putString("repeat", repeat)
                                    putString("description", description)
                                    // The start time is sent as epoch milliseconds in string form.
                                    putString("startTime", dateTime.millis.toString())
                                    putString("destination", item.type)
                                    putString("requestCode", alarm.getRequestCode().toString())
                                    putString("repeatInterval", "10")
                                    putString("reminder_id", destination)
                                }, alarm.getRequestCode())
                        }
                    }
                    // The flag is set before the call so that the view model receives the updated
                    // alarm.
                    alarm.setEnable(true)
                    activity.viewModel.disableAlarm(alarm)
                }
            }
        }
    }
}
