package elravo.care.features.logging.data

class LoggedSymptomsItem : LoggingItem() {
    /**
     * Overrides the base default so this item reports SYMPTOMS.
     */
    override val loggingType : LoggingType = LoggingType.SYMPTOMS
    val id : Long = 0
    var log_date : String = ""
    var created_at : String = ""
    var updated_at : String = ""
    var is_active : Boolean = true
    var is_deleted : Boolean = false
    /**
     * A val, but entries can still be added to or removed from the list.
     */
    val symptom_ids : ArrayList<LoggedItemSymptomID> = arrayListOf()
    /**
     * The count is a String and is not kept in step with symptom_ids here.
     */
    var symptom_ids_count : String = ""
    var location_name : String = "0.0"
    var latitude : String = "0.0"
    var longitude : String = ""
    var mood : String = ""
}
