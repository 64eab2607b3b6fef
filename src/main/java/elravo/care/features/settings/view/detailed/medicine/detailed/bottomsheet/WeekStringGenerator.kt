/*
 * Turns 1-based day numbers into a short label taken from R.array.week_short, or into the
 * every_day string when seven days are given.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet

import android.content.Context
import elravo.care.R

fun formatWeekDays(context: Context, days: ArrayList<Int>): String {
    val builder = StringBuilder()
    val weeksDays = context.resources.getStringArray(R.array.week_short)

    // For [1, 3], i = 0 appends name 0 plus a space, and i = 1 appends "& " plus name 2. A single
    // day keeps its short name, and an empty list gives "".
    for (i in days.indices) {
        if (days.size == 7) {
            builder.append(context.resources.getString(R.string.every_day))
            break
        }
        if (i != days.size - 1) {
            builder.append(weeksDays[days[i]-1])
            if (i != days.size - 2 && days.size > 1) {
                builder.append(",")
            }
            builder.append(" ")
        } else if (i != 0) {
            builder.append("&")
            builder.append(" ")
            builder.append(weeksDays[days[i]-1])
        } else {
            builder.append(weeksDays[days[i]-1])

        }
    }
    return builder.toString()
}
