/*
 * Extends MedicineItem with a numeric volume and its unit, a mutable list of reminder times and a
 * duration type, each starting at zero or empty.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi_multihaler.data

import java.util.ArrayList

import elravo.care.features.settings.view.data.ReminderTimeItem
import elravo.care.features.settings.view.detailed.medicine.data.MedicineItem

class DPIMULTIHALERItem : MedicineItem() {
    var volume: Int = 0
    var volumeUnit: String = ""
    var reminderTime: ArrayList<ReminderTimeItem> = arrayListOf()
    var durationType: String = ""
}
