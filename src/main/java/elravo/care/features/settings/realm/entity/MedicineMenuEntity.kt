/*
 * Realm model for a medicine menu item keyed by a string id.
 */
package elravo.care.features.settings.realm.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class MedicineMenuEntity : RealmObject() {

    @PrimaryKey
    var id: String = ""

    var type: String = ""

    var title: String = ""

    /**
     * This can hold null, but each new item starts with its own empty icon object.
     */
    var icon_data: ImageMediaBeanMMenu? = ImageMediaBeanMMenu()
}
