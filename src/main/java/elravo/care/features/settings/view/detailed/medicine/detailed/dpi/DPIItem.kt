/*
 * Holds a DPI medicine's volume, unit, reminder times and duration type as mutable fields on top
 * of MedicineItem.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi

import elravo.care.features.settings.view.data.ReminderTimeItem
import elravo.care.features.settings.view.detailed.medicine.data.MedicineItem

class DPIItem : MedicineItem() {
    var volume: Int = 0
    var volumeUnit: String = ""
    var reminderTime: ArrayList<ReminderTimeItem> = ArrayList()
    var durationType: String = ""
}
