/*
 * Defines a Realm model for one logged meal: its amount and unit, meal type, a list of food
 * entries, location, mood, image references and active or deleted flags.
 */
package elravo.care.features.logging.realm.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class LoggedMealEntity : RealmObject() {
    @PrimaryKey
    var id: Long = 0
    var quantity: Float = 0f
    var unit: String = ""
    var value: Float = 0f
    var meal_type: String = ""
    var food_data: RealmList<LoggedMealData> = RealmList()
    var location_name: String = ""
    var mood: String = ""
    var log_date: String = ""
    var latitude: String = ""
    var longitude: String = ""
    /**
     * The default is an empty JSON array, so an unset record still reads as having no images.
     */
    var image_ids: String = "[]" // Storing as JSON string
    var track_id: String = ""
    var is_active : Boolean = true
    var is_deleted: Boolean = false
    var created_at: String = ""
    var updated_at: String = ""
}
