/*
 * Persists one Realm record with the same fields as DPIEntity, keyed by trackId. Init fills each
 * lateinit property with an empty value, so reads of a new object do not throw.
 */
package elravo.care.features.settings.realm.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class DPIMULTIHALEREntity : RealmObject() {

    /**
     * Realm rejects a second object with an existing primary key on a plain insert, so two new
     * objects left at the empty default trackId collide.
     */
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
        this.durationValue = 1
        this.updatedAt = ""
        this.createdAt = ""
        this.localUpdate = ""
    }

}
