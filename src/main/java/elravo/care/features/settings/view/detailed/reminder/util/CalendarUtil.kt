/*
 * Helpers for matching stored week-day strings against the current day.
 */
package elravo.care.features.settings.view.detailed.reminder.util

import io.realm.RealmList
import java.util.Calendar
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.RepeatOption

fun RealmList<String>.containsDay(today: RepeatOption): Boolean {
    // The match is an exact string match against today.value, so a stored "02" would not match a
    // value of 2.
    for (day in this) if (day == today.value.toString()) return true
    return false
}

fun getTodayRepeatOption(): RepeatOption {
    // The current day is read in the default time zone on every call.
    val calendar = Calendar.getInstance()
    // Each Calendar day constant maps to its EVERY_ option, and DEFAULT is reached only for a
    // value outside those seven.
    return when (calendar[Calendar.DAY_OF_WEEK]) {
        Calendar.SUNDAY -> RepeatOption.EVERY_SUNDAY
        Calendar.MONDAY -> RepeatOption.EVERY_MONDAY
        Calendar.TUESDAY -> RepeatOption.EVERY_TUESDAY
        Calendar.WEDNESDAY -> RepeatOption.EVERY_WEDNESDAY
        Calendar.THURSDAY -> RepeatOption.EVERY_THURSDAY
        Calendar.FRIDAY -> RepeatOption.EVERY_FRIDAY
        Calendar.SATURDAY -> RepeatOption.EVERY_SATURDAY
        else -> RepeatOption.DEFAULT
    }
}
