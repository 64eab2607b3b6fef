/*
 * Realm-stored MDI entry shaped like InsulinEntity, with volume and unit in place of colour, shots
 * and units. It is keyed by trackId and links to a ReminderTimeEntity list.
 */
package elravo.care.features.settings.realm.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class MDIEntity : RealmObject() {
    var amount: String = ""
    var checked: Boolean = false
    var date: String = ""
    var durationType: String = ""
    /**
     * Starts at 1, while the other counters here start at 0.
     */
    var durationValue: Int = 1
    var title: String = ""
    var type: String = ""
    var volume: Int = 0
    var volumeUnit: String = ""

    @PrimaryKey
    var trackId: String = ""

    // Holds multiple reminder times
    var reminderTime: RealmList<ReminderTimeEntity> = RealmList()

    var createdAt: String = ""
    var updatedAt: String = ""
    var isDeleted: Boolean = false
    var localUpdate: String = ""
}
