/*
 * Extends MedicineItem with a mutable list of reminder times and a duration type, both starting
 * empty.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.ointment.data

import java.util.ArrayList

import elravo.care.features.settings.view.data.ReminderTimeItem
import elravo.care.features.settings.view.detailed.medicine.data.MedicineItem

class OintmentItem : MedicineItem() {
  var reminderTime: ArrayList<ReminderTimeItem> = ArrayList()
  var durationType: String = ""
}
