/*
 * One logged activity entry, tagged LoggingType.ACTIVITY for the LoggingItem base; its public
 * fields are freely mutable, while the deletion flag, update time and active state stay private.
 */
package elravo.care.features.logging.data

/**
 * A plain class, so equality compares references, not field values.
 */
class LoggedActivityItem(
        var activityType: String = "",
        var id: Long = 0L,
        var quantity: Double = 0.0,
        var value: Double = 0.0,
        var stepsCount: Int = 0,
        var logDate: String = "",
        var mood: String = "",
        var createdAt: String = "",
        var unit: String = "",
        private var isDeleted: Boolean = false,
        private var updatedAt: String = "",
        private var isActive: Boolean = true
) : LoggingItem() {
    override val loggingType: LoggingType = LoggingType.ACTIVITY

    fun activate(active: Boolean) {
        isActive = true
    }

    fun restore(restored: Boolean) {
        isDeleted = false
    }
}
