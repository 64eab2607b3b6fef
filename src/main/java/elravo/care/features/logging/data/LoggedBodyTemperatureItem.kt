/*
 * One logged body temperature reading, tagged LoggingType.BODY_TEMPERATURE for the LoggingItem
 * base, holding value and quantity as doubles.
 */
package elravo.care.features.logging.data

/**
 * stepsCount and activityType are private here and no method changes them, so they keep whatever
 * the constructor received.
 */
class LoggedBodyTemperatureItem(
        var id: Long = 0L,
        var value: Double = 0.0,
        var quantity: Double = 0.0,
        var logDate: String = "",
        var mood: String = "",
        var createdAt: String = "",
        var unit: String = "",
        private var isDeleted: Boolean = false,
        private var updatedAt: String = "",
        private var stepsCount: Int = 0,
        private var isActive: Boolean = true,
        private var activityType: String = ""
) : LoggingItem() {
    override val loggingType: LoggingType = LoggingType.BODY_TEMPERATURE

    fun activate(active: Boolean) {
        isActive = true
    }

    fun restore(restored: Boolean) {
        isDeleted = false
    }
}
