/*
 * Stores one reminder as a Realm object identified by its primary key id, with dates, timestamps
 * and schedule all held as plain strings rather than typed values.
 */
package elravo.care.features.settings.realm.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class ReminderEntity() : RealmObject() {
    /**
     * Realm keeps at most one stored object per id value.
     */
    @PrimaryKey
    var id: String = ""
    var title: String = ""
    var category: String = ""
    var dateTime: String = ""
    var schedule: String = ""
    var isDeleted: Boolean = false
    var createdAt: String = ""
    var updatedAt: String = ""
    var localUpdate: String = ""
    var scheduleValue: Int = 1
    var requestCode: Int = 0
}
