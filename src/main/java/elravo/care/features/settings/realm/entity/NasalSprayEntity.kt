/*
 * Realm model for a nasal spray schedule keyed by trackId, holding dose amount and volume, a list
 * of reminder times, a duration, string timestamps and a deletion flag.
 */
package elravo.care.features.settings.realm.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class NasalSprayEntity : RealmObject() {

    @PrimaryKey
    var trackId: String = ""

    var type: String = ""

    var title: String = ""

    var date: String = ""

    var amount: String = ""

    var volume: Int = 0

    var volumeUnit: String = ""

    var checked: Boolean = false

    var reminderTime = RealmList<ReminderTimeEntity>()

    var durationType: String = ""

    /**
     * Duration defaults to one unit of durationType, not zero.
     */
    var durationValue: Int = 1

    var updatedAt: String = ""

    var createdAt: String = ""

    var isDeleted = false

    var localUpdate: String = ""
}
