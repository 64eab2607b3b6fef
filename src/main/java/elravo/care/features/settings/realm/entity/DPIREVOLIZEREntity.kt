/*
 * Persists one Realm record that mirrors DPIEntity field for field, keyed by trackId. All lateinit
 * properties are set in init before any caller touches them.
 */
package elravo.care.features.settings.realm.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class DPIREVOLIZEREntity : RealmObject() {

    @PrimaryKey
    lateinit var trackId: String

    lateinit var type: String
    lateinit var title: String
    lateinit var date: String
    lateinit var amount: String
    lateinit var volumeUnit: String
    var volume: Int = 0
    lateinit var reminderTime: RealmList<ReminderTimeEntity>
    lateinit var durationType: String
    var durationValue: Int = 0
    lateinit var updatedAt: String
    var isDeleted: Boolean = false
    var checked: Boolean = false
    lateinit var createdAt: String
    lateinit var localUpdate: String

    init {
        this.trackId = ""
        this.type = ""
        this.title = ""
        this.date = ""
        this.amount = ""
        this.volumeUnit = ""
        // This is an empty unmanaged list, so reminder times can be added before the object is
        // copied into Realm.
        this.reminderTime = RealmList()
        this.durationType = ""
        // This overrides the initializer's 0, since init runs after the property initializers that
        // come before it.
        this.durationValue = 1
        this.updatedAt = ""
        this.createdAt = ""
        this.localUpdate = ""
    }

}
