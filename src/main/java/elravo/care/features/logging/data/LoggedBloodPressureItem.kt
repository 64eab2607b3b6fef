package elravo.care.features.logging.data

/**
 * A blood pressure entry. Both readings default to mmHg and heart rate defaults to bpm.
 */
class LoggedBloodPressureItem(
    var id: Long = 0L,
    var quantity: Float = 0f,
    var log_date: String = "",
    var mood: String = "",
    var created_at: String = "",
    var unit: String = "",
    var diastolic: Float = 0f,
    var systolic: Float = 0f,
    var systolic_unit: String = "mmHg",
    var diastolic_unit: String = "mmHg",
    var heart_rate: Float = 0f,
    var heart_rate_unit: String = "bpm",
    private var is_deleted: Boolean = false,
    private var updated_at: String = "",
    private var is_active: Boolean = true
) : LoggingItem() {
    /**
     * A fixed value, so every instance reports BLOODPRESSURE however it is built.
     */
    override val loggingType: LoggingType = LoggingType.BLOODPRESSURE

    fun activate(active: Boolean) {
        is_active = true
    }

    fun restore(restored: Boolean) {
        is_deleted = false
    }
}
