package elravo.care.features.logging.data

class LoggedWaistHipRatioItem : LoggingItem() {
    var id : Long = 0
    var log_date : String = ""
    var created_at : String = ""
    var waist : Int = 0
    var unit : String = ""
    var hip : Int = 0
    /**
     * hip_unit and waist_unit sit apart from unit, so each measurement carries its own unit.
     */
    var hip_unit : String = ""
    var waist_unit : String = ""
    var value : Double = 0.0
    var quantity : Double = 0.0
    var updated_at : String = ""
    // Whatever is passed, the item stays active
    var is_active : Boolean = true
        set(value) {
            field = true
        }
    // Whatever is passed, the item stays not deleted
    var is_deleted : Boolean = false
        set(value) {
            field = false
        }
    /**
     * Stored as a String; nothing in this class derives it from waist and hip.
     */
    var ratio : String = ""
    var mood : String = ""
    /**
     * Overrides the base default so this item reports HIP_WAIST_RATIO.
     */
    override val loggingType : LoggingType = LoggingType.HIP_WAIST_RATIO
}
