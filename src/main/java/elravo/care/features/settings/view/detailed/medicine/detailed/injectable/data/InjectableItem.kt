/*
 * Extends MedicineItem with an injectable's volume and unit, reminder times and duration type,
 * defaulting to zero, empty strings and an empty list.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.injectable.data

import elravo.care.features.settings.view.data.ReminderTimeItem
import elravo.care.features.settings.view.detailed.medicine.data.MedicineItem

class InjectableItem : MedicineItem() {
    var volume: Int = 0
    var volumeUnit = ""
    var reminderTime: ArrayList<ReminderTimeItem> = ArrayList()
    var durationType = ""
}
