/*
 * Mutable holder for one user pump's details; every field starts at zero, false or empty, so an
 * instance can be filled in one field at a time.
 */
package elravo.care.features.settings.view.data.pump

import elravo.care.features.settings.realm.entity.MedicationTimeEntity

class PumpDataModel {
    var pumpIdUserPump : Long = 0
    var pumpIdFk : Long = 0
    var name : String =""
    var pumpStatus : String?=""
    var pumpRouteType : String =""
    var serialNumber : String =""
    var expiryDate : Long=0L
    var daysInterval : Int=0
    /**
     * The reference is fixed, so times are changed in place.
     */
    val time : ArrayList<MedicationTimeEntity> = arrayListOf()
    var mediaIds : ArrayList<String> = arrayListOf()
    var isOtherPump : Boolean = false
}
