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
    private var trackId: String = ""
    private var title: String = ""
    private var testDate: String = ""
    private var isDeleted = false

    private var prescriptionIdsToString: String = ""
    private var createdAt: String = ""
    /**
     * This is the only nullable field. Callers of getPump_status must handle null even though it
     * starts as "".
     */
    private var pump_status: String? = ""
    private var fileList: RealmList<FileEntity> = RealmList()

    fun setTrackId(trackId: String) {
        this.trackId = trackId
    }

    fun getTrackId(): String {
        return this.trackId
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun getTitle(): String {
        return this.title
    }

    fun setTestDate(testDate: String) {
        this.testDate = testDate
    }

    fun getTestDate(): String {
        return this.testDate
    }

    /**
     * Marks the record as deleted without removing the object.
     */
    fun setDeleted(deleted: Boolean) {
        this.isDeleted = deleted
    }

    fun isDeleted(): Boolean {
        return this.isDeleted
    }

    fun setFileList(fileList: RealmList<FileEntity>) {
        this.fileList = fileList
    }

    /**
     * Returns the stored list, not a copy. Changes on a managed object need a write transaction.
     */
    fun getFileList(): RealmList<FileEntity> {
        return this.fileList
    }

    fun setPrescriptionIdsToString(prescriptionIdsToString: String) {
        this.prescriptionIdsToString = prescriptionIdsToString
    }

    fun getPrescriptionIdsToString(): String {
        return this.prescriptionIdsToString
    }

    fun setCreatedAt(createdAt: String) {
        this.createdAt = createdAt
    }

    fun getCreatedAt(): String {
        return this.createdAt
    }

    fun getPump_status(): String? {
        return this.pump_status
    }

    fun setPump_status(pump_status: String?) {
        this.pump_status = pump_status
    }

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
