/*
 * Holds the syrup-specific data added to a MedicineItem: a volume with its unit, a list of
 * reminder times and a duration type.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.syrup.data

import elravo.care.features.settings.view.data.ReminderTimeItem
import elravo.care.features.settings.view.detailed.medicine.data.MedicineItem

open class SyrupItem : MedicineItem() {
    var volume: Int = 0
    var volumeUnit: String = ""
    var reminderTime: ArrayList<ReminderTimeItem> = ArrayList()
    var durationType: String = ""
}
