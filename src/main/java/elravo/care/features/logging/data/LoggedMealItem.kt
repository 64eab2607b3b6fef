/*
 * Holds one logged meal as a LoggingItem fixed to MEAL, with its food entries, image ids and mood
 * public, while audit, unit, location and upload state stay private.
 */
package elravo.care.features.logging.data

import java.util.ArrayList
import java.util.HashMap

class LoggedMealItem : LoggingItem() {

    var id: Long = 0
    private var isDeleted: Boolean = false
    var isSuggestion: Boolean = false
    var quantity: Float = 0.0f
    var value: Float = 0f
    var logDate = ""
    private var createdAt = ""
    private var updatedAt = ""
    private var isActive = true
    private var unit = ""
    var mealType = ""
    var foodData: ArrayList<MealItems> = arrayListOf()
    /**
     * imageIds holds a list as text, starting as the empty array "[]", not as a typed collection.
     */
    var imageIds: String = "[]"
    var mood: String = ""
    private var locationName: String = ""
    private var latitude: String = "0"
    private var longitude: String = "0"
    override val loggingType: LoggingType = LoggingType.MEAL

    /**
     * uploadDetails maps a string key to a list of FileItem and has no setter here.
     */
    private var uploadDetails: HashMap<String, ArrayList<FileItem>> = hashMapOf()

    fun setCreatedAt(created_at: String) {
        this.createdAt = created_at
    }


    fun setActive(is_active: Boolean) {
        this.isActive = is_active
    }


    fun setDeleted(is_deleted: Boolean) {
        this.isDeleted = is_deleted
    }

    fun setUnit(unit: String) {
        this.unit = unit
    }

}
