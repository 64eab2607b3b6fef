/*
 * Holds one logged weight entry as a Realm object with quantity, unit, status flags and text
 * dates.
 */
package elravo.care.features.logging.realm.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class LoggedWeightEntity : RealmObject() {
    @PrimaryKey
    var id: Long = 0
    var log_date: String = ""
    /**
     * Nullable despite its 0f default, so readers must handle a missing quantity.
     */
    var quantity: Float? = 0f
    var unit: String = ""
    var is_active: Boolean = true
    var is_deleted: Boolean = false
    var created_at: String = ""
    var updated_at: String = ""
}
