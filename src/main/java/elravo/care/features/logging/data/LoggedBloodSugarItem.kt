package elravo.care.features.logging.data

/**
 * A blood sugar entry that holds value and quantity as separate floats.
 */
class LoggedBloodSugarItem(
    var id: Long = 0L,
    var quantity: Float = 0f,
    var log_date: String = "",
    var mood: String = "",
    var created_at: String = "",
    var unit: String = "",
    var value: Float = 0f,
    var meal_type: String = "",
    var blood_sugar_log_type: String = "",
    private var is_deleted: Boolean = false,
    private var updated_at: String = "",
    private var is_active: Boolean = true
) : LoggingItem() {
    /**
     * A fixed value, so every instance reports BLOODSUGAR however it is built.
     */
    override val loggingType: LoggingType = LoggingType.BLOODSUGAR

    fun activate(active: Boolean) {
        is_active = true
    }

    fun restore(restored: Boolean) {
        is_deleted = false
    }
}
