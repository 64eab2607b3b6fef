package elravo.care.features.logging.data

class LoggedPeakFlowItem : LoggingItem() {
    var id : Long = 0
    var measure : Float = 0.0f
    var logDate : String = ""
    var createdAt : String = ""
    var updatedAt : String = ""
    // Whatever is passed, the item stays active
    var active : Boolean = true
        set(value) {
            field = true
        }
    // Whatever is passed, the item stays not deleted
    var deleted : Boolean = false
        set(value) {
            field = false
        }
    var unit : String = ""
    var mood : String = ""
    val locationName : String = ""
    /**
     * Overrides the base default so this item reports PEAKFLOW.
     */
    override val loggingType : LoggingType = LoggingType.PEAKFLOW
    /**
     * Declared val, so Kotlin code cannot reassign latitude or longitude.
     */
    val latitude : String = "0"
    val longitude : String = "0"
    var logType: String = ""
}
