package elravo.care.features.logging.data

import java.util.ArrayList
import java.util.HashMap

class LoggedMealItem : LoggingItem() {

    var id: Long = 0
    private var is_deleted: Boolean = false
    var is_suggestion: Boolean = false
    var quantity: Float = 0.0f
    var value: Float = 0f
    var log_date = ""
    private var created_at = ""
    private var updated_at = ""
    private var is_active = true
    private var unit = ""
    var meal_type = ""
    var food_data: ArrayList<MealItems> = arrayListOf()
    /**
     * Image_ids is a String, not a list. Its default "[]" is bracketed text.
     */
    var image_ids: String = "[]"
    var mood: String = ""
    private var location_name: String = ""
    private var latitude: String = "0"
    private var longitude: String = "0"
    override val loggingType: LoggingType = LoggingType.MEAL

    /**
     * UploadDetails is private and has no setter or getter in this class.
     */
    private var uploadDetails: HashMap<String, ArrayList<FileItem>> = hashMapOf()

    fun setCreatedAt(created_at: String) {
        this.created_at = created_at
    }


    fun setActive(is_active: Boolean) {
        this.is_active = is_active
    }


    fun setDeleted(is_deleted: Boolean) {
        this.is_deleted = is_deleted
    }

    fun setUnit(unit: String) {
        this.unit = unit
    }

}
