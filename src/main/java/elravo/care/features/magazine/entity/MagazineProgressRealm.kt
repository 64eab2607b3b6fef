/*
 * Realm container for a progress status flag and its list of items; the constructor starts it as
 * false with an empty list.
 */
package elravo.care.features.magazine.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class MagazineProgressRealm : RealmObject {
     var status: Boolean? = null

     var data: RealmList<MagazineProgressResponseData>

    constructor() {
        status = false
        data = RealmList()
    }

}
