/*
 * Realm row pairing a language name with a string id that serves as its primary key; it is also
 * Serializable.
 */
package elravo.care.features.onboarding.realm.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.io.Serializable

@RealmClass
open class LanguageEntity : RealmObject(), Serializable {

    @PrimaryKey
    var id: String = ""
    var language: String = ""
}
