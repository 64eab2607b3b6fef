package elravo.care.features.settings.view.detailed.medicine.data

/**
 * Represents a medicine record, including its ID, type, title, dates,
 * and whether it is "checked".
 */
open class MedicineItem {
    var trackId: String = ""
    var type: String = ""
    var title: String = ""
    var startDate: String = ""
    var amount: String = ""
    var createdAt: String = ""
    var updatedAt: String = ""
    var checked: Boolean = false

    private var reminderTimePerItem : String = ""

    /**
     * A new item starts with a duration of 1, while every text field starts empty rather than
     * null.
     */
    var durationValue: Int = 1

}
