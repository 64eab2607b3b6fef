/*
 * Builds the display strings for a medicine reminder. buildReminderDetails gives the dose-and-name
 * line. buildMealDaysText gives the meal timing and a readable list of repeat days, drawn from
 * string resources.
 */
package elravo.care.features.settings.view.detailed.reminder.util

import android.content.Context
import android.text.TextUtils
import io.realm.RealmList
import java.util.Collections
import java.util.Locale
import elravo.care.R
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.view.data.MealOption
import elravo.care.features.settings.view.detailed.reminder.data.DosageNameEnum

fun buildReminderDetails(reminderModel: ReminderModel): String {
    // If any exception occurs while building the text, the result falls back to an empty string.
    return try {
        val sb = StringBuilder()
        if (TextUtils.isEmpty(reminderModel.dosage_name)) {
            sb.append(reminderModel.name)
        } else if (DosageNameEnum.VOLUME.value == reminderModel.dosage_name) {
            sb.append(reminderModel.dosage_value)
            sb.append("ml")
            sb.append(" ")
            sb.append(reminderModel.name)
        } else {
            sb.append(reminderModel.dosage_value)
            sb.append(" x")
            sb.append(" ")
            sb.append(reminderModel.name)
        }
        sb.toString()
    } catch (e: Exception) {
        ""
    }
}

fun buildMealDaysText(
    meal: String?, days: RealmList<String>?,
    context: Context
): String {
    val textBuilder = StringBuilder()

    if (!TextUtils.isEmpty(meal)) {
        // Only PREMEAL, matched ignoring case, gives the before-meal text, and any other non-empty
        // meal gives the after-meal text.
        if (meal.equals(MealOption.PREMEAL.name, ignoreCase = true)) {
            textBuilder
                .append(
                    context.resources.getString(R.string.before_meal)
                        .lowercase(Locale.getDefault())
                )
                .append(" ")
        } else {
            textBuilder
                .append(
                    context.resources.getString(R.string.after_meal)
                        .lowercase(Locale.getDefault())
                )
                .append(" ")
        }
    }

    // days must not be null. The sort is numeric and in place, so the caller's list is reordered,
    // and ["5","1","3"] becomes ["1","3","5"].
    if (days!!.size > 1) {
        Collections.sort(days) { s1, s2 -> s1.toInt().compareTo(s2.toInt()) }
    }
    // Each day string indexes this array as its value minus one, so days must hold values from 1
    // to the array's length.
    val arrDays = context.resources.getStringArray(R.array.week_short)
    for (i in days.indices) {
        val day = days[i]
        // When all seven days are set, the every-day text is printed on the first pass and the
        // loop stops.
        if (days.size == 7) {
            textBuilder.append(context.resources.getString(R.string.every_day))
            break
        }
        // For days 1, 3 and 5 this yields "x1, x3 & x5", where xN is the lowercased arrDays entry
        // N-1. Commas follow all but the last two days, and a single day gets no "&".
        if (i != days.size - 1) {
            textBuilder
                .append(arrDays[day!!.toInt() - 1].lowercase(Locale.getDefault()))
                .append(if ((i != days.size - 2 && days.size > 1)) "," else "")
                .append(" ")
        } else {
            if (i != 0) textBuilder.append("&")
                .append(" ")
            textBuilder.append(arrDays[day!!.toInt() - 1].lowercase(Locale.getDefault()))
        }
    }

    return textBuilder.toString()
}
