package elravo.care.features.settings.realm.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class PrescriptionEntity : RealmObject() {
    /**
     * This is the primary key, so each stored prescription needs its own trackId.
     */
    @PrimaryKey
    var trackId: String = ""
    var title: String = ""
    var testDate: String = ""
    var isDeleted = false

    var prescriptionIdsToString: String = ""
    var createdAt: String = ""
    /**
     * This is the only nullable field. Readers of pump_status must handle null even though it
     * starts as "".
     */
    var pump_status: String? = ""
    var fileList: RealmList<FileEntity> = RealmList()

    /**
     * trackId and isDeleted keep their initializer values here.
     */
    init {
        title = ""
        testDate = ""
        fileList = RealmList()
        prescriptionIdsToString = ""
        createdAt = ""
        pump_status = ""
    }

}
