/*
 * One logged blood sugar reading, tagged LoggingType.BLOODSUGAR for the LoggingItem base, adding a
 * value, meal type and log type.
 */
package elravo.care.features.logging.data

/**
 * The private flags and update time can't be read from outside; the class, not being a data class,
 * compares by reference.
 */
class LoggedBloodSugarItem(
    var id: Long = 0L,
    var quantity: Float = 0f,
    var logDate: String = "",
    var mood: String = "",
    var createdAt: String = "",
    var unit: String = "",
    var value: Float = 0f,
    var mealType: String = "",
    var bloodSugarLogType: String = "",
    private var isDeleted: Boolean = false,
    private var updatedAt: String = "",
    private var isActive: Boolean = true
) : LoggingItem() {
    override val loggingType: LoggingType = LoggingType.BLOODSUGAR

    fun activate(active: Boolean) {
        isActive = true
    }

    fun restore(restored: Boolean) {
        isDeleted = false
    }
}
