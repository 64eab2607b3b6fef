package elravo.care.features.settings.view.data.pump

import elravo.care.features.settings.realm.entity.MedicationTimeEntity

class PumpDataModel {
    var pump_id_UserPump : Long = 0
    var pump_id_fk : Long = 0
    var name : String =""
    var pump_status : String?=""
    var pump_route_type : String =""
    var serial_number : String =""
    var expiry_date : Long=0L
    var days_interval : Int=0
    /**
     * Declared val, so the list itself is never replaced; fill or clear it in place.
     */
    val time : ArrayList<MedicationTimeEntity> = arrayListOf()
    var media_ids : ArrayList<String> = arrayListOf()
    var is_other_pump : Boolean = false
}
