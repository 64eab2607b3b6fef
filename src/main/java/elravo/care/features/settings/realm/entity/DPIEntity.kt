/*
 * Persists one Realm record keyed by trackId, with text fields, numeric volume and duration, a
 * list of reminder times and two flags. The init block assigns every lateinit property, so a new
 * object can be read before any setter runs.
 */
package elravo.care.features.settings.realm.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class DPIEntity : RealmObject() {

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
        this.reminderTime = RealmList()
        this.durationType = ""
        // Init runs after the declaration above, so new objects end with durationValue 1, not 0.
        this.durationValue = 1
        this.updatedAt = ""
        this.createdAt = ""
        this.localUpdate = ""
    }

}
