/*
 * One logged blood pressure reading, tagged LoggingType.BLOODPRESSURE for the LoggingItem base,
 * with separate systolic, diastolic and heart rate values and units.
 */
package elravo.care.features.logging.data

/**
 * Systolic and diastolic units default to "mmHg" and heart rate to "bpm", while the general unit
 * starts empty; all readings start at 0f.
 */
class LoggedBloodPressureItem(
    var id: Long = 0L,
    var quantity: Float = 0f,
    var logDate: String = "",
    var mood: String = "",
    var createdAt: String = "",
    var unit: String = "",
    var diastolic: Float = 0f,
    var systolic: Float = 0f,
    var systolicUnit: String = "mmHg",
    var diastolicUnit: String = "mmHg",
    var heartRate: Float = 0f,
    var heartRateUnit: String = "bpm",
    private var isDeleted: Boolean = false,
    private var updatedAt: String = "",
    private var isActive: Boolean = true
) : LoggingItem() {
    override val loggingType: LoggingType = LoggingType.BLOODPRESSURE

    fun activate(active: Boolean) {
        isActive = true
    }

    fun restore(restored: Boolean) {
        isDeleted = false
    }
}
