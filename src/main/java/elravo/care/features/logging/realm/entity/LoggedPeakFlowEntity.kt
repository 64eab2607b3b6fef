/*
 * Defines a Realm model for one peak flow reading: the measured value with its unit and log type,
 * plus location, active and deleted flags, and timestamps kept as text.
 */
package elravo.care.features.logging.realm.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class LoggedPeakFlowEntity : RealmObject() {
    @PrimaryKey
    var id: Long = 0L
    var measure: Float = 0f
    var unit: String = ""
    var log_type: String = ""
    var log_date: String = ""
    var latitude: String = ""
    var longitude: String = ""
    var location_name: String = ""
    var is_active : Boolean = true
    var is_deleted: Boolean = false
    var created_at: String = ""
    var updated_at: String = ""
}
