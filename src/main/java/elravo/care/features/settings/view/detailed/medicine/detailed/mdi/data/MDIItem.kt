/*
 * Data holder that extends MedicineItem with a volume and its unit, a list of reminder times and a
 * duration type.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.mdi.data

import elravo.care.features.settings.view.data.ReminderTimeItem
import elravo.care.features.settings.view.detailed.medicine.data.MedicineItem

class MDIItem : MedicineItem() {
    var volume: Int = 0
    var volumeUnit: String = ""
    var reminderTime: ArrayList<ReminderTimeItem> = ArrayList()
    var durationType: String = ""
}
