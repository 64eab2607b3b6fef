package elravo.care.features.settings.view.detailed.medicine.detailed.tablet.data

import java.util.ArrayList

import elravo.care.features.settings.view.data.ReminderTimeItem
import elravo.care.features.settings.view.detailed.medicine.data.MedicineItem

class TabletItem: MedicineItem() {
    var colorId: Int = 0

    var shapeId: Int = 0

    var volume: Int = 0

    var beforeMeal: Boolean = false

    var afterMeal: Boolean = false

    // The unit is always "Tablet"; the value passed to the setter is ignored.
    var volumeUnit: String = ""
        set(value) {
            // The initializer does not go through this setter, so the unit stays empty until
            // something first assigns it.
            field = "Tablet"
        }

    var reminderTime: ArrayList<ReminderTimeItem> = ArrayList()

    var durationType: String = ""

}
