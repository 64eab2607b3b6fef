/*
 * Realm-stored parent condition record keyed by id, owning a list of child condition objects and
 * string subcategories; the init block fills every field with a default.
 */
package elravo.care.features.home.realm.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class DiaryConditionEntity : RealmObject() {
    var child_data: RealmList<DiaryConditionChildEntity>
    var condition_id_data_fk: String?
    @PrimaryKey
    var id: Long?
    var self_parent_fk: String?
    var subcategories: RealmList<String>?
    var title: String?
    var type: String
    var updated_at: String

    init {
        // Each new object starts at id 0, so set a distinct id before storing several.
        id = 0
        type = ""
        updated_at = ""
        title = ""
        subcategories = RealmList()
        self_parent_fk = ""
        condition_id_data_fk = ""
        child_data = RealmList()
    }
}
