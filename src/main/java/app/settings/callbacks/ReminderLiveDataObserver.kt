/*
 * Turns a reminder list into survey items for one weekday and cut-off date, adding one item per
 * entry in each reminder's time list. A null event posts nothing; otherwise the list is posted
 * even when empty.
 */
package app.settings.callbacks

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import org.joda.time.DateTime
import elravo.care.features.settings.mapper.toMedicationSurveyItem
import elravo.care.features.settings.network.response.ReminderModel

class ReminderLiveDataObserver(
    val date: DateTime,
    val day: Int,
    val context: Context,
    val reminderLiveData: MutableLiveData<Any?>
) : Observer<Any?> {
    override fun onChanged(event: Any?) {
        val reminder: List<ReminderModel>? = event as List<ReminderModel>?
        reminder?.let {
            val reminderList: ArrayList<Any?> = arrayListOf()
            reminder.forEach {
                // An unparseable created_at or a failing mapper skips only the rest of that
                // reminder, and items already added from it stay in the list.
                try {
                    val currentDate = DateTime.parse(it.created_at)

                    // Keeps a reminder created at 23:59 on date's own day but drops one created at
                    // 00:00 on the following day.
                    if (currentDate.isBefore(date.plusDays(1).withTimeAtStartOfDay())) {
                        if (it.days?.contains(day.toString()) ?: false) {
                            it.time?.forEach { time ->
                                reminderList.add(it.toMedicationSurveyItem(time, context))
                            }
                        }
                    }
                } catch (ex: Exception) {
                    // Reminders that cannot be read are skipped
                }
            }
            reminderLiveData.postValue(reminderList)
        }
    }
}
