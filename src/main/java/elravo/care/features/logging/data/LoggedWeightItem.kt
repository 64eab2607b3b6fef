package elravo.care.features.logging.data

class LoggedWeightItem : LoggingItem() {
    /**
     * Overrides the base default so this item reports WEIGHT.
     */
    override val loggingType : LoggingType = LoggingType.WEIGHT
    var id : Long = 0
    /**
     * The number alone has no scale; its unit is held separately in unit.
     */
    var quantity : Float = 0f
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
    var mood : String = ""
}
