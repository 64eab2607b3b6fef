/*
 * Realm model for a dated, checkable medicine entry with a type and title.
 */
package elravo.care.features.settings.realm.entity

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class MedicineEntity : RealmObject() {

    /**
     * There is no primary key, so several rows may share one trackId.
     */
    var trackId: String = ""

    var type: String = ""

    var title: String = ""

    var date: String = ""

    var checked: Boolean = false
}
