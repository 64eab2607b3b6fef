package elravo.care.features.logging.data

/**
 * A logged activity entry. Its defaults describe an active, undeleted record with zero amounts.
 */
class LoggedActivityItem(
        var activity_type: String = "",
        var id: Long = 0L,
        var quantity: Double = 0.0,
        var value: Double = 0.0,
        var steps_count: Int = 0,
        var log_date: String = "",
        var mood: String = "",
        var created_at: String = "",
        var unit: String = "",
        private var is_deleted: Boolean = false,
        private var updated_at: String = "",
        private var is_active: Boolean = true
) : LoggingItem() {
    /**
     * A fixed value, so every instance reports ACTIVITY however it is built.
     */
    override val loggingType: LoggingType = LoggingType.ACTIVITY

    fun activate(active: Boolean) {
        is_active = true
    }

    fun restore(restored: Boolean) {
        is_deleted = false
    }
}
