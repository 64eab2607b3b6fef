/*
 * Describes a Realm-stored file record keyed by trackId, with a default for every field so Realm's
 * required no-argument constructor yields a usable object.
 */
package elravo.care.features.settings.realm.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class FileEntity() : RealmObject() {

    /**
     * Realm rejects a second object with the same key.
     */
    @PrimaryKey
    var trackId: String = ""
    var name: String = ""
    var location: String = ""
    var path: String = ""
    var mime: String = ""
    var size: String = ""
    var uploadType: String = ""
    var uploadFrom: String = ""
    var createdAt: String = ""
    var updatedAt: String = ""
    var downloadStatus: String = ""
    var checked: Boolean = false

}
