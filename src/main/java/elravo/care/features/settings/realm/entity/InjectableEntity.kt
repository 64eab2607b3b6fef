/*
 * Realm record of one injectable, keyed by trackId, that owns a list of ReminderTimeEntity
 * reminders alongside its duration, volume and timestamp strings.
 */
package elravo.care.features.settings.realm.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class InjectableEntity() : RealmObject() {

    @PrimaryKey
    var trackId: String = ""
    var type: String = ""
    var title: String = ""
    var date: String = ""
    var amount: String = ""
    /**
     * The list starts empty and unmanaged, so reminders can be added before the object is saved.
     */
    var reminderTime: RealmList<ReminderTimeEntity> = RealmList()
    var durationType: String = ""
    var durationValue: Int = 1
    var updatedAt: String = ""
    var createdAt: String = ""
    var localUpdate: String = ""
    var checked: Boolean = false
    var isDeleted: Boolean = false
    var volume: Int = 0
    var volumeUnit: String = ""

}
