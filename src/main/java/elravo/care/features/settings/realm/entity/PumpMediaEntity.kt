/*
 * Records one pump media item for Realm, keyed by id: paths, type, format, upload type, byte size
 * and signed request.
 */
package elravo.care.features.settings.realm.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class PumpMediaEntity : RealmObject()
{
    @PrimaryKey
    var id: Long = 0
    var path: String = ""
    var thumbnail_path: String = ""
    var type: String = ""
    var title: String = ""
    var signed_request: String = ""
    /**
     * isApiDone and sizeOfByte keep their false and 0 defaults, since init resets only the
     * strings.
     */
    var isApiDone: Boolean = false
    var format: String = ""
    var upload_type: String = ""
    var sizeOfByte: Long = 0

    init {
        path = ""
        thumbnail_path = ""
        type = ""
        title = ""
        signed_request = ""
        format = ""
        upload_type = ""
    }
}
