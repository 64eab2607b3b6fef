/*
 * Stores one reminder time as a Realm object keyed by trackId; SyrupEntity holds these in its
 * reminderTime list.
 */
package elravo.care.features.settings.realm.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class ReminderTimeEntity() : RealmObject() {
    @PrimaryKey
    var trackId: String = ""
    var time: String = ""
    var requestCode: Int = 0
}
