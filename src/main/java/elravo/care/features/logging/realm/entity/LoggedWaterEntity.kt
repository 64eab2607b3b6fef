/*
 * Stores one logged water entry as a Realm object: amounts with a unit, status flags and text
 * dates.
 */
package elravo.care.features.logging.realm.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class LoggedWaterEntity : RealmObject() {
    /**
     * Realm keeps this id unique among stored water entries.
     */
    @PrimaryKey
    var id: Long = 0
    var log_date: String = ""
    var volume: Float? = 0f
    var quantity: Float? = 0f
    var unit: String = ""
    var is_active: Boolean = true
    var is_deleted: Boolean = false
    var created_at: String = ""
    var updated_at: String = ""
}
