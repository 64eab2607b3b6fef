/*
 * Persists a language as a Realm record, keyed by its unique integer id.
 */
package elravo.care.features.onboarding.realm.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * Declared open so Realm can generate its proxy subclass.
 */
@RealmClass
open class TherapyLanguageEntity : RealmObject(){

    /**
     * Language Id
     */
    @PrimaryKey
    var languageId: Int = 0

    /**
     * Language Name
     */
    var languageName: String = ""
}
