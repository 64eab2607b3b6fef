/*
 * Groups doses in one Realm record keyed by trackId, pairing before-meal and after-meal flags with
 * a RealmList of linked DoseEntity rows.
 */
package elravo.care.features.settings.realm.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class DosageEntity:RealmObject() {
    var beforeMeal:Boolean = false
    var afterMeal:Boolean = false
    @PrimaryKey
    var trackId = ""
    var doseList:RealmList<DoseEntity> = RealmList()
}
