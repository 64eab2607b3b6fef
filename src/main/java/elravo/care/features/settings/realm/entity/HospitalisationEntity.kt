/*
 * Stores one hospital stay as nullable text fields and can clone itself into a detached copy.
 */
package elravo.care.features.settings.realm.entity

import com.google.gson.Gson
import io.realm.Realm
import io.realm.RealmObject
import java.io.Serializable

open class HospitalisationEntity() : RealmObject(), Serializable {
    var duration_from: String? = null
    var duration_to: String? = null
    var next_doctor_visit: String? = null
    var procedures: String? = null
    var reason: String? = null
    var stay_details: String? = null
    var type: String? = null


    // Deep copy through a JSON round trip
    fun clone(): HospitalisationEntity {

        // Managed objects are live Realm proxies, so copyFromRealm detaches them, and use closes
        // the instance it opened.
        if (isManaged) return Realm.getDefaultInstance().use { it.copyFromRealm(this) }
        // Unmanaged objects are copied through Gson serialisation instead.
        val json = Gson().toJson(this)
        return Gson().fromJson(json, this::class.java)
    }

}
