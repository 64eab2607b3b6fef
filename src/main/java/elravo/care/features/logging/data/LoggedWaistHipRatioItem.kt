package elravo.care.features.logging.data

class LoggedWaistHipRatioItem : LoggingItem() {
    var id : Long = 0
    var logDate : String = ""
    var createdAt : String = ""
    var waist : Int = 0
    var unit : String = ""
    var hip : Int = 0
    /**
     * hip_unit and waist_unit sit apart from unit, so each measurement carries its own unit.
     */
    var hipUnit : String = ""
    var waistUnit : String = ""
    var value : Double = 0.0
    var quantity : Double = 0.0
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
