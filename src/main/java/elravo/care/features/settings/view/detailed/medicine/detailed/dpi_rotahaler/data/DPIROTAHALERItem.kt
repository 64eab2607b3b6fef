/*
 * Holds rotahaler medicine settings on top of MedicineItem: dose volume and its unit, reminder
 * times, and a duration type.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi_rotahaler.data

import elravo.care.features.settings.view.data.ReminderTimeItem
import elravo.care.features.settings.view.detailed.medicine.data.MedicineItem

class DPIROTAHALERItem : MedicineItem() {
  var volume: Int = 0
  var volumeUnit: String = ""
  var reminderTime: ArrayList<ReminderTimeItem> = ArrayList()
  var durationType: String = ""
}
