/*
 * Defines a Realm-stored ointment record that keeps its schedule, its reminder times and its
 * timestamps, with the dates kept as strings.
 */
package elravo.care.features.settings.realm.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class OintmentEntity : RealmObject() {
    /**
     * Realm keeps primary keys unique, so each stored record needs its own trackId and cannot keep
     * the empty default.
     */
    @PrimaryKey
    var trackId: String = ""
    var type: String = ""
    var title: String = ""
    var date: String = ""
    var amount: String = ""
    var reminderTime: RealmList<ReminderTimeEntity> = RealmList()
    var durationType: String = ""
    var durationValue: Int = 1
    var updatedAt: String = ""
    var createdAt: String = ""
    var checked: Boolean = false
    var isDeleted: Boolean = false
    var localUpdate: String = ""

    /**
     * Sets the same defaults as the declarations; trackId, checked and isDeleted keep the values
     * from their initializers.
     */
    init {
        type = ""
        title = ""
        date = ""
        amount = ""
        reminderTime = RealmList()
        durationType = ""
        durationValue = 1
        updatedAt = ""
        createdAt = ""
        localUpdate = ""
    }

}
