/*
 * Stores one Realm record per trackId, with the same duration, volume and reminder fields as
 * BAIEntity, plus meal-timing flags and two color ids. The class is open so Realm can generate its
 * proxy subclass.
 */
package elravo.care.features.settings.realm.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class CapsuleEntity : RealmObject() {
    @PrimaryKey
    var trackId : String = ""
    var type : String =""
    var amount : String  =""
    var title : String =""
    var reminderTime : RealmList<ReminderTimeEntity> = RealmList()
    /**
     * beforeMeal and afterMeal are separate Booleans, so nothing here stops both being true at
     * once.
     */
    var beforeMeal : Boolean =false
    var afterMeal : Boolean =false
    var upperColorId : Int =0
    var bottomColorId : Int =0
    var createdAt : String =""
    var date : String =""
    var updatedAt : String =""
    var durationValue : Int =1
    var durationType : String =""
    var volume : Int =0
    var volumeUnit : String =""
    var checked : Boolean =false
    var localUpdate:String=""
    var isDeleted:Boolean=false
}
