/*
 * Plain holder of insulin settings added to MedicineItem: shot and unit counts, a color id, a
 * duration type and reminder times, each read and written through its own getter and setter with
 * no checks, so any value is stored as given.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.insulin.data

import elravo.care.features.settings.view.data.ReminderTimeItem
import elravo.care.features.settings.view.detailed.medicine.data.MedicineItem

class InsulinItem : MedicineItem() {
    private var shots = 0
    private var units = 0
    fun setShots(shots: Int) {
        this.shots = shots
    }

    fun setUnits(units: Int) {
        this.units = units
    }

    private var colorId = 0

    fun getColorId(): Int {
        return colorId
    }

    private var durationType: String = ""

    fun getDurationType(): String {
        return durationType
    }

    fun getReminderTime(): ArrayList<ReminderTimeItem> {
        return reminderTime
    }

    fun getShots(): Int {
        return shots
    }

    fun getUnits(): Int {
        return units
    }

    fun setColorId(colorId: Int) {
        this.colorId = colorId
    }

    fun setDurationType(durationType: String) {
        this.durationType = durationType
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getReminderTime.
     */
    fun setReminderTime(reminderTime: ArrayList<ReminderTimeItem>) {
        this.reminderTime = reminderTime
    }

    private var reminderTime =
        ArrayList<ReminderTimeItem>()
}
