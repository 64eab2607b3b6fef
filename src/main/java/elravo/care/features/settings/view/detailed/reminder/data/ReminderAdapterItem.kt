/*
 * Plain mutable holder for one reminder, with public properties and defaults; it is not a
 * RealmObject itself, though its time and days lists are RealmLists.
 */
package elravo.care.features.settings.view.detailed.reminder.data

import io.realm.RealmList
import elravo.care.features.settings.network.response.Time

open class ReminderAdapterItem {

    var id: Long=0
    var name: String=""
    var type:String=""
    var sub_type:String?=""
    var medicine_shape:String?=""
    var dosage_value:String?=""
    var dosage_name:String?=""
    var dosage_unit:String?=""
    var meal_type:String?=""
    var updated_at:String=""
    var created_at:String=""
    var t:String?=null
    /**
     * Both lists start null, so readers must treat a missing list apart from an empty one.
     */
    var time : RealmList<Time>? = null
    var is_active : Boolean = false
    var i : String?= null
    var e : Boolean?= null
    var days: RealmList<String>? = null
    var start_date: String? = ""
    var end_date: String? = ""
    var patient_id_fk:String=""
    var isEditModeOn:Boolean=false
}
