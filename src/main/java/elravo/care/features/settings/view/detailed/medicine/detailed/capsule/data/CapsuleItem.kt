/*
 * Holds a capsule medicine's settings on top of MedicineItem: meal timing flags, volume, two color
 * ids, the volume unit, reminder times and duration type, all mutable with defaults.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.capsule.data

import elravo.care.features.settings.view.data.ReminderTimeItem
import elravo.care.features.settings.view.detailed.medicine.data.MedicineItem

class CapsuleItem : MedicineItem() {
    var beforeMeal: Boolean = false
    var afterMeal: Boolean = false
    var volume: Int = 0
    var bottomColorId: Int = 0
    var upperColorId: Int = 0
    var volumeUnit: String = ""
        /**
         * The setter is private, so code outside the class changes volumeUnit only through
         * setVolumeUnitCapsule.
         */
        private set

    fun setVolumeUnitCapsule(unit: String) {
        this.volumeUnit = "Capsule"
    }

    var reminderTime: ArrayList<ReminderTimeItem> = ArrayList()
    var durationType: String = ""
}
