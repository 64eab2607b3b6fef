/*
 * Realm model for a medication, storing its title, route of administration, concentration and both
 * units as plain strings; it is also Serializable.
 */
package elravo.care.features.settings.realm.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.io.Serializable

@RealmClass
open class MedicationsEntity : RealmObject(), Serializable {

    /**
     * Unique key for the row; new objects all start at 0.
     */
    @PrimaryKey
    var id: Long = 0

    var title: String = ""

    var route_of_administration: String = ""

    var drug_concentration: String = ""

    var medication_unit: String = ""

    var drug_concentration_unit: String = ""
}
