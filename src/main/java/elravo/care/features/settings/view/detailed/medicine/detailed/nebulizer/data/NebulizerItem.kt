/*
 * Holds a nebulizer medicine's settings on top of MedicineItem: the volume with its unit, the list
 * of reminder times and the duration type.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.nebulizer.data

import elravo.care.features.settings.view.data.ReminderTimeItem
import elravo.care.features.settings.view.detailed.medicine.data.MedicineItem

class NebulizerItem() :MedicineItem() {
    var volume = 0
    var volumeUnit = ""

    var reminderTime  = ArrayList<ReminderTimeItem>()
    var durationType = ""
}
