/*
 * Carries one logged intake record with quantity, volume, unit, log date, coordinates and active
 * and deleted flags.
 */
package elravo.care.features.diary.data

/**
 * Latitude and longitude are typed Any, so readers must cast them.
 */
data class MealWaterLog(
    val created_at: String,
    val id: Int,
    val is_active: Boolean,
    val is_deleted: Boolean,
    val latitude: Any,
    val log_date: String,
    val longitude: Any,
    val patient_id_data_fk: Int,
    val quantity: Double,
    val unit: String,
    val updated_at: String,
    val volume: Double
)
