package elravo.care.features.logging.data

class LoggedWaterItem : LoggingItem() {
    var id : Long = 0
    /**
     * quantity and volume are both stored; neither is computed from the other here.
     */
    var quantity : Float = 0f
    var volume : Float = 0f
    var logDate : String = ""
    var createdAt : String = ""
    var updatedAt : String = ""
    // Whatever is passed, the item stays active
    var isActive : Boolean = true
        set(value) {
            field = true
        }
    // Whatever is passed, the item stays not deleted
    var isDeleted : Boolean = false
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
