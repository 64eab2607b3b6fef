/*
 * Realm model with three fields and no primary key, so its rows cannot be found or updated by key.
 */
package elravo.care.features.settings.realm.entity

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class MedicationTimeEntity : RealmObject() {
    var e: Boolean = false
    var i: String = ""
    var t: String = ""
}
