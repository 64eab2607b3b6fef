/*
 * Holds one entry as a Realm record keyed by trackId, with its volume, duration, reminder times as
 * linked ReminderTimeEntity rows, a deletion flag and string timestamps.
 */
package elravo.care.features.settings.realm.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * Declared open because Realm generates a proxy subclass of each model class.
 */
@RealmClass
open class DPIROTAHALEREntity: RealmObject() {
    @PrimaryKey
    var trackId:String = ""
    var type:String = ""
    var title:String = ""
    var date:String = ""
    var volume:Int = 0
    var volumeUnit:String = ""
    var reminderTime:RealmList<ReminderTimeEntity> = RealmList()
    var durationType:String = ""
    var durationValue:Int = 1
    var checked:Boolean = false
    var isDeleted:Boolean = false
    var updatedAt:String = ""
    var createdAt:String = ""
    var localUpdate:String = ""
    var amount:String = ""
}
