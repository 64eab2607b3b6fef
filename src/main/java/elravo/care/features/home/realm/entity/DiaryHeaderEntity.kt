/*
 * Realm-stored header record keyed by its path string, with a type; both start empty.
 */
package elravo.care.features.home.realm.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class DiaryHeaderEntity : RealmObject() {
    @PrimaryKey
    var path: String

    var type: String

    init {
        path = ""
        type = ""
    }
}
