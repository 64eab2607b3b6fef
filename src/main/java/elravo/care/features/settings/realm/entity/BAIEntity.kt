/*
 * Stores one Realm record per trackId, holding its title, amount, duration, volume and timestamps
 * as strings, and its reminder times as a list of ReminderTimeEntity objects.
 */
package elravo.care.features.settings.realm.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class BAIEntity : RealmObject() {
    /**
     * Realm enforces uniqueness on this key, so a plain insert of an existing trackId throws
     * instead of updating.
     */
    @PrimaryKey
    var trackId : String = ""
    var type : String =""
    var amount : String =""
    var durationValue : Int =1
    var durationType : String =""
    var reminderTime : RealmList<ReminderTimeEntity> = RealmList()
    var title : String =""
    var volume : Int =0
    var volumeUnit : String =""
    var createdAt : String =""
    var date : String =""
    var updatedAt : String =""
    var checked : Boolean =false
    var localUpdate:String=""
    var isDeleted:Boolean=false
}
