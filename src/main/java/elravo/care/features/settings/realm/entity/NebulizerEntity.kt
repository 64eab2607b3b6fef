/*
 * Realm model for a nebulizer schedule keyed by trackId, with the same fields as the nasal spray
 * model: dose, reminder list, duration, string timestamps and a deletion flag.
 */
package elravo.care.features.settings.realm.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class NebulizerEntity : RealmObject() {

    @PrimaryKey
    var trackId: String = ""

    var type: String = ""

    var title: String = ""

    var date: String = ""

    var checked: Boolean = false

    var amount: String = ""

    var volume: Int = 0

    var volumeUnit: String = ""

    var reminderTime = RealmList<ReminderTimeEntity>()

    var durationType: String = ""

    /**
     * Duration starts at one unit of durationType, not zero.
     */
    var durationValue: Int = 1

    var updatedAt: String = ""

    var createdAt: String = ""

    var isDeleted = false

    var localUpdate: String = ""
}
