/*
 * Mutable record for one prescription entry with its attached FileItem list; logDate starts at -1,
 * pump_status at null and both deletion flags false.
 */
package elravo.care.features.settings.view.detailed.prescription.data

class PrescriptionItem {


    var trackId: String = ""
    var title: String = ""
    var testDate: String = ""
    var fileList: ArrayList<FileItem> = ArrayList()
    var createdAt: String = ""
    var logDate: Long = -1L
    var isDeleted: Boolean = false
    var pump_status: String? = null
    var prescriptionIdsToString: String = ""
    var  isDeleteMode: Boolean = false
}
