package elravo.care.features.logging.data

/**
 * A body temperature entry. value and quantity are doubles here, not floats as in the other
 * entries.
 */
class LoggedBodyTemperatureItem(
        var id: Long = 0L,
        var value: Double = 0.0,
        var quantity: Double = 0.0,
        var log_date: String = "",
        var mood: String = "",
        var created_at: String = "",
        var unit: String = "",
        private var is_deleted: Boolean = false,
        private var updated_at: String = "",
        private var steps_count: Int = 0,
        private var is_active: Boolean = true,
        private var activity_type: String = ""
) : LoggingItem() {
    /**
     * A fixed value, so every instance reports BODY_TEMPERATURE however it is built.
     */
    override val loggingType: LoggingType = LoggingType.BODY_TEMPERATURE

    fun activate(active: Boolean) {
        is_active = true
    }

    fun restore(restored: Boolean) {
        is_deleted = false
    }
}
