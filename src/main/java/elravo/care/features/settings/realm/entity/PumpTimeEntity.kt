package elravo.care.features.settings.realm.entity

import io.realm.RealmObject

/**
 * Kept open with a no-argument constructor because Realm subclasses model classes.
 */
open class PumpTimeEntity() : RealmObject() {
    // Field names are part of the stored Realm schema
    var e: Boolean = false
    var i: String = ""
    var t: String = ""
}
