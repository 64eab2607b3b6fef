/*
 * Stores program status, a level list and therapy data as a Realm record keyed by language, so
 * Realm holds at most one per language.
 */
package elravo.care.features.home.realm.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class PatientProgramDataEntity() : RealmObject() {

    @PrimaryKey
    var language: String = ""
    var status: String = ""
    var homefeed_has_update: String? = ""
    open var level_data: RealmList<LevelEntity> = RealmList()
    var therapy_data: TherapyEntity? = TherapyEntity()

}
