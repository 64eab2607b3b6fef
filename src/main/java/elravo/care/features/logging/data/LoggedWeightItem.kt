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
}
