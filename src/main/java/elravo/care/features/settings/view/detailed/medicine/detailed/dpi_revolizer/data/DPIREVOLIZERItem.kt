/*
 * Extends MedicineItem with a dose volume and its unit, a list of reminder times and a duration
 * type, each starting at zero or empty.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi_revolizer.data

import elravo.care.features.settings.view.data.ReminderTimeItem
import elravo.care.features.settings.view.detailed.medicine.data.MedicineItem

class DPIREVOLIZERItem : MedicineItem() {
    var volume: Int = 0
    var volumeUnit: String = ""
    var reminderTime: ArrayList<ReminderTimeItem> = ArrayList()
    var durationType: String = ""
}
