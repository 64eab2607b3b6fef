/*
 * Defines a Realm model for one symptom log, pairing a list of symptom id entries with location,
 * active and deleted flags, and text timestamps.
 */
package elravo.care.features.logging.realm.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class LoggedSymptomEntity : RealmObject() {
    @PrimaryKey
    var id: Long = 0
    /**
     * Held as text and set on its own; nothing here ties it to the size of symptom_ids.
     */
    var symptom_ids_count: String = ""
    var symptom_ids: RealmList<LoggedSymptomID> = RealmList()
    var log_date: String = ""
    var latitude: String = ""
    var longitude: String = ""
    var location_name: String = ""
    var is_active : Boolean = true
    var is_deleted: Boolean = false
    var created_at: String = ""
    var updated_at: String = ""
}
