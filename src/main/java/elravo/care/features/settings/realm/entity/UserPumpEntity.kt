/*
 * Stores one user's pump record as a Realm object keyed by a numeric id, holding nested lists of
 * media and time entries plus a list of integer status codes.
 */
package elravo.care.features.settings.realm.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class UserPumpEntity : RealmObject() {
    @PrimaryKey
    var id: Long = 0
    var pump_id_fk: String? = null
    var serial_number: String? = null
    var media_data: RealmList<PumpMediaEntity> = RealmList()
    var custom_days: Long? = null
    var title: String? = null
    var is_other_pump: Boolean = false
    var pump_route_type: String = ""
    var timeEntity: RealmList<PumpTimeEntity> = RealmList()
    var other_pump_name: String? = null
    var created_at: String = ""
    var updated_at: String = ""
    var pump_status: Int? = null
    var expiry_date: String? = null
    var valid_pump_status: RealmList<Int> = RealmList()

    init {
        pump_route_type = ""
        media_data = RealmList()
        timeEntity = RealmList()
        created_at = ""
        updated_at = ""
        // This overrides the null declared above, so a newly built instance reports status 0
        // rather than null.
        pump_status = 0
        valid_pump_status = RealmList() // Initialize the RealmList
    }
}
