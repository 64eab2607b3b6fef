/*
 * Defines a Realm-stored tablet record, keyed by a string track id, holding appearance ids, meal
 * timing, duration, dose and sync fields plus its own list of reminder times.
 */
package elravo.care.features.settings.realm.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class TabletEntity : RealmObject() {
    /**
     * Realm keeps one object per primary key value, so each saved tablet needs its own track id.
     */
    @PrimaryKey var trackId: String = ""
    var type: String = ""
    var title: String = ""
    var colorId: Int = 0
    var shapeId: Int = 0
    var beforeMeal: Boolean = false
    var afterMeal: Boolean = false
    var date: String = ""
    var checked: Boolean = false
    /**
     * Realm needs a mutable list property here, so it starts as an empty list rather than null.
     */
    var reminderTime: RealmList<ReminderTimeEntity> = RealmList()
    var createdAt: String = ""
    var updatedAt: String = ""
    var isDeleted: Boolean = false
    var localUpdate: String = ""
    var durationType: String = ""
    var durationValue: Int = 1
    var volume: Int = 0
    var volumeUnit: String = ""
    var amount: String = ""


}
