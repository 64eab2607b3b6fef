/*
 * Realm-stored insulin entry with dose, schedule and display fields, identified by its string
 * trackId and linking to a list of ReminderTimeEntity rows for shot times. Timestamp strings and a
 * deletion flag sit beside the data, and every field defaults to a non-null value.
 */
package elravo.care.features.settings.realm.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class InsulinEntity : RealmObject() {
    var amount: String = ""
    var checked: Boolean = false
    var colorId: Int = 0
    var date: String = ""
    var durationType: String = ""
    var durationValue: Int = 1
    var shots: Int = 0
    var title: String = ""
    var type: String = ""
    var units: Int = 0
    // Holds multiple shot times
    var shotTime: RealmList<ReminderTimeEntity> = RealmList()
    /**
     * Realm rejects a second object with the same key, and the key cannot be changed once the
     * object is managed.
     */
    @PrimaryKey
    var trackId: String = ""

    var createdAt: String = ""
    var updatedAt: String = ""
    var isDeleted: Boolean = false
    var localUpdate: String = ""
}
