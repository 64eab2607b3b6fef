package elravo.care.features.logging.data

class LoggedWaterItem : LoggingItem() {
    var id : Long = 0
    /**
     * quantity and volume are both stored; neither is computed from the other here.
     */
    var quantity : Float = 0f
    var volume : Float = 0f
    var log_date : String = ""
    var created_at : String = ""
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
    var unit : String = ""
    /**
     * Overrides the base default so this item reports WATER.
     */
    override val loggingType : LoggingType = LoggingType.WATER
    var mood : String = ""
}
