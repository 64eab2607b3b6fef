/*
 * Holds one symptoms log entry tagged SYMPTOMS, with its dates, active and deleted flags,
 * location, mood and symptom IDs.
 */
package elravo.care.features.logging.data

class LoggedSymptomsItem : LoggingItem() {
    override val loggingType : LoggingType = LoggingType.SYMPTOMS
    val id : Long = 0
    var logDate : String = ""
    var createdAt : String = ""
    var updatedAt : String = ""
    var isActive : Boolean = true
    var isDeleted : Boolean = false
    /**
     * The reference is fixed, but the list contents can still change.
     */
    val symptomIds : ArrayList<LoggedItemSymptomID> = arrayListOf()
    var symptomIdsCount : String = ""
    var locationName : String = ""
    var latitude : String = "0.0"
    var longitude : String = "0.0"
    var mood : String = ""
}
