/*
 * Stores one syrup entry as a Realm object keyed by trackId, holding its dosage, duration and
 * timestamp fields plus a list of linked ReminderTimeEntity objects.
 */
package elravo.care.features.settings.realm.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class SyrupEntity() : RealmObject() {
    @PrimaryKey
    var trackId: String = ""
    var title: String = ""
    var checked: Boolean = false
    var durationValue: Int = 1
    var durationType: String = ""
    var volumeUnit: String = ""
    var volume: Int = 0
    var type: String = ""
    var amount: String = ""
    var date: String = ""
    var isDeleted: Boolean = false
    var createdAt: String = ""
    var updatedAt: String = ""
    var localUpdate: String = ""
    /**
     * Entries are separately stored ReminderTimeEntity objects, each unique by its own trackId
     * primary key.
     */
    var reminderTime: RealmList<ReminderTimeEntity> = RealmList<ReminderTimeEntity>()
}
