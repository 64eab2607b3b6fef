/*
 * Extends MedicineItem with a mutable volume, a volume unit, a duration type and a list of
 * reminder times, all starting empty or zero.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.bai.data

import elravo.care.features.settings.view.data.ReminderTimeItem
import elravo.care.features.settings.view.detailed.medicine.data.MedicineItem

class BAIItem : MedicineItem() {
    var volume: Int = 0
    var volumeUnit: String = ""
    var reminderTime: ArrayList<ReminderTimeItem> = arrayListOf()
    var durationType: String = ""
}
