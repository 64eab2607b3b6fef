/*
 * Defines a Realm-stored user medication, keyed by a local numeric id, holding schedule, dosing,
 * route and flow fields plus a list of times. It also links to a medication id and a reminder id.
 * Optional values are nullable, so callers must handle null for them.
 */
package elravo.care.features.settings.realm.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class UserMedicationsEntity : RealmObject() {

    @PrimaryKey
    var id: Long = 0 //  local primary key from user medication
    var medication_id_fk: Long = 0 // user's medication id fk
    var title: String = ""
    var type: String? = null
    var created_at: String = ""
    var days: String? = null
    var custom_days: Long? = null
    var start_date: String? = null
    var medication_start_date: String? = null
    var medication_end_date: String? = null
    var drug_concentration: String? = null
    var drug_concentration_unit: String? = null
    var flow_rate: String? = null
    var flow_rate_unit: String? = null
    var meal_type: String? = null
    /**
     * Realm needs a mutable list property here, so it starts as an empty list rather than null.
     */
    var time: RealmList<MedicationTimeEntity> = RealmList()
    var medication_unit: String = ""
    var updated_at: String = ""
    var medication_route_type: String = ""
    var route_of_administration: String = ""
    var number_of_breaths: String? = null
    var dose: String? = null
    var dose_unit: String? = null
    var is_deleted: Boolean = false
    var reminder_id_data_fk: String? = null // user medication reminder id fk
    /**
     * A new record starts with its reminder on until this is set to false.
     */
    var reminder_is_active: Boolean = true

}
