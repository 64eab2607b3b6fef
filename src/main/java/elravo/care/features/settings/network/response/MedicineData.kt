package elravo.care.features.settings.network.response

import com.google.gson.annotations.SerializedName

/**
 * One medicine of the patient as the server holds it. Numbers come as text; startDateTime holds
 * one entry per reminder time and color one hex colour per part of the pill.
 */
data class MedicineData(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("medicine_type")
    val medicineType: String = "",
    @SerializedName("color")
    val color: List<String> = listOf(),
    @SerializedName("volume")
    val volume: String = "0",
    @SerializedName("dosage")
    val dosage: String = "",
    @SerializedName("num_shots")
    val numShots: String = "0",
    @SerializedName("num_units")
    val numUnits: String = "0",
    @SerializedName("pre_meal")
    val preMeal: String = "",
    @SerializedName("duration")
    val duration: String = "1",
    @SerializedName("medicine_shape")
    val medicineShape: String = "",
    @SerializedName("start_date_time")
    val startDateTime: List<String> = listOf(),
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("updated_at")
    val updatedAt: String = ""
)
