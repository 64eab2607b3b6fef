/*
 * Realm stores reminder records of this shape; Realm needs the class to be open so it can subclass
 * it. Non-null strings start empty, and the days and time lists start as null.
 */
package elravo.care.features.settings.network.response

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ReminderModel : RealmObject() {
    /**
     * Realm keeps id unique, so two reminders saved with the default 0 would clash.
     */
    @PrimaryKey
    var id: Long = 0L
    var name: String = ""
    var type: String = ""
    var sub_type: String? = ""
    var start_date: String? = ""
    var end_date: String? = ""
    var is_active: Boolean = false
    var medicine_shape: String? = ""
    var patient_id_fk: String = ""
    var days: RealmList<String>? = null
    var time: RealmList<Time>? = null
    var meal_type: String? = ""
    var created_at: String = ""
    var updated_at: String = ""
    var dosage_name: String? = ""
    var dosage_value: String? = ""
    var dosage_unit: String? = ""
    var customDayInterval: String? = ""
}
