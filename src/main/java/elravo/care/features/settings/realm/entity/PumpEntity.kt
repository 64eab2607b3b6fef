/*
 * Stores a titled pump as a Realm record keyed by id, with lists of route types and add-pump
 * status codes.
 */
package elravo.care.features.settings.realm.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

open class PumpEntity : RealmObject()
{
    @PrimaryKey
    var id: Long = 0L
    var title: String = ""
    @Required
    var route_type = RealmList<String>()
    var add_pump_status = RealmList<Int>()

    init
    {
        title = ""
        route_type = RealmList()
        add_pump_status = RealmList()
    }
}
