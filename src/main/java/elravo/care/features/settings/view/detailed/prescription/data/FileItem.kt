/*
 * Mutable holder for one attached file's metadata; every String field defaults to empty, checked
 * to false, addindex to 0 and locationOfSourceFile to null.
 */
package elravo.care.features.settings.view.detailed.prescription.data

class FileItem {
    var name: String = ""
    var location: String = ""
    var path: String = ""
    var mime: String = ""
    var size: String = ""
    var uploadType: String = ""
    var createdAt: String = ""
    var updatedAt: String = ""
    var uploadedFrom: String = ""
    var checked: Boolean = false
    var addindex: Int = 0
    var trackId: String = ""
    var locationOfSourceFile: String? = null
}
