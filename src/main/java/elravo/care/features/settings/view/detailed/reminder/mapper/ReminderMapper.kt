/*
 * Converts reminder data between Realm lists (of String and of Time) and the plain ArrayList forms
 * used by the reminder screens, in both directions. toReminderTimeItems and toRealmTimes form the
 * pair for times, and toIntList and toRealmWeekDays form the pair for week days.
 */
package elravo.care.features.settings.view.detailed.reminder.mapper

import io.realm.RealmList
import elravo.care.features.settings.network.response.Time
import elravo.care.features.settings.view.data.ReminderTimeItem
import elravo.care.utils.formatTimeString

fun toIntList(list : RealmList<String>) : ArrayList<Int>{
    val arrList : ArrayList<Int> = arrayListOf()
    // Each entry must parse as an integer, or toInt throws.
    list.forEach { arrList.add(it.toInt()) }
    return arrList
}

fun toReminderTimeItems(list : RealmList<Time>) : ArrayList<ReminderTimeItem>{
    val arrTime : ArrayList<ReminderTimeItem> = arrayListOf()
    list.forEach {
        val reminderTimeItem = ReminderTimeItem().apply {
            trackId = it.i.toString()
            isEnable = it.e!!
            id = it.i!!
            time24Format = it.t!!
            // This has to follow the time24Format assignment, because it formats that value.
            timeText = formatTimeString(time24Format)
        }
        arrTime.add(reminderTimeItem)
    }
    return arrTime
}

fun toRealmTimes(arrayTime : ArrayList<ReminderTimeItem>) : RealmList<Time>{
    val times: RealmList<Time> = RealmList()
    arrayTime.forEach {
        val timeItem: Time = Time().apply {
            i = it.id.toString()
            e = it.isEnable
            t = it.time24Format
        }
        times.add(timeItem)
    }
    return times
}

fun toRealmWeekDays(arrayWeeks : ArrayList<Int>) : RealmList<String>{
    val daysOfWeek: RealmList<String> = RealmList()
    arrayWeeks.forEach {
        // Zero and negative values are dropped, so [0, 2, 0, 5] becomes ["2", "5"].
        if (it > 0) daysOfWeek.add(it.toString())
    }
    return daysOfWeek
}
