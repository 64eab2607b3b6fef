/*
 * Keeps one dose as a Realm record keyed by trackId, with quantity and date held as strings beside
 * an integer requestCode.
 */
package elravo.care.features.settings.realm.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class DoseEntity:RealmObject() {
    var type:String = ""
    @PrimaryKey
    var trackId:String = ""
    var requestCode:Int = 0
    var quantity:String = ""
    var dateString:String = ""

}
