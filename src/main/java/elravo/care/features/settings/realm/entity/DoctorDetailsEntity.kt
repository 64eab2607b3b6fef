/*
 * Stores one doctor's profile as a Realm record keyed by id, with name, email, speciality,
 * hospital details and an updated_at value, every field a plain string.
 */
package elravo.care.features.settings.realm.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class DoctorDetailsEntity:RealmObject() {
    @PrimaryKey
    var id:String = ""
    var name:String = ""
    var email:String = ""
    var gender:String = ""
    var code:String = ""
    var speciality:String = ""
    var degree:String = ""
    var type:String = ""
    var typeLocalisations:String = ""
    var hospitalName:String = ""
    var hospitalAddress:String = ""
    var updated_at:String = ""
}
