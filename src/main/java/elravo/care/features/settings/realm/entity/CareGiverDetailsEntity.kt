/*
 * Stores one caregiver contact per id as a Realm record, with the phone number split into a
 * country code and the number.
 */
package elravo.care.features.settings.realm.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import elravo.care.R

@RealmClass
open class CareGiverDetailsEntity :RealmObject() {
    @PrimaryKey
    var id:String=""
    var name:String=""
    var relation:String=""
    var email:String=""
    /**
     * Holds an Android drawable resource id, not a country code string.
     */
    var flag:Int=R.drawable.ic_flag_in
    var countryCode:String=""
    var number:String=""
    var gender:String=""
    var created_at:String=""
    var updated_at:String=""
    var localUpdate:String=""
}
