/*
 * Realm-stored record for one child condition entry, keyed by id; the init block gives every field
 * a default, so a new object holds no nulls.
 */
package elravo.care.features.home.realm.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class DiaryConditionChildEntity2 : RealmObject() {
    var condition_id_data_fk: String?

    @PrimaryKey
    var id: Long?

    var languageTranslation: String?
    var range: Int?
    var self_parent_fk: String?
    var subcategories: RealmList<String>?
    var title: String?
    var type: String
    var value: String

    init {
        id = 0
        type = ""
        title = ""
        range = 0
        // Starts as the literal none, not empty like the other text fields.
        value = "none"
        subcategories = RealmList()
        self_parent_fk = ""
        condition_id_data_fk = ""
        languageTranslation = ""
    }
}
