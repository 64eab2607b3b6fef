/*
 * A Realm-stored object that holds a list of string ids in one field.
 */
package elravo.care.features.home.realm.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * A list of question ids.
 */
@RealmClass
open class QuestionsIdListEntity : RealmObject() {
    /**
     * Starts as an empty list rather than null, so ids can be added without a null check.
     */
    var ids: RealmList<String> = RealmList()
}
