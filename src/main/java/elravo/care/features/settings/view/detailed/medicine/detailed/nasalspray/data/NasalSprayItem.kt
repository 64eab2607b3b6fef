/*
 * Holds the settings for one nasal spray medicine on top of the fields it inherits from
 * MedicineItem: an amount with its unit, a list of reminder times and a duration type.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.nasalspray.data

import java.util.ArrayList

import elravo.care.features.settings.view.data.ReminderTimeItem
import elravo.care.features.settings.view.detailed.medicine.data.MedicineItem

class NasalSprayItem: MedicineItem() {
    var volume: Int = 0
    var volumeUnit: String = ""
    var reminderTime: ArrayList<ReminderTimeItem> = ArrayList<ReminderTimeItem>()
    var durationType: String = ""
}
