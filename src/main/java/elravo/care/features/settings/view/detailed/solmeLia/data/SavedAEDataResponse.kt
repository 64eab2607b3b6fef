package elravo.care.features.settings.view.detailed.solmeLia.data

import com.google.gson.annotations.SerializedName

/**
 * A side-effect report the patient saved earlier: its id (for updating it) and the answered
 * questions.
 */
data class SavedAEDataResponse(
    @SerializedName("data")
    val data: ArrayList<SavedData> = arrayListOf()
) {
    data class SavedData(
        @SerializedName("id")
        val id: Long = 0,
        @SerializedName("data")
        val data: ArrayList<AEFieldResponse.Data> = arrayListOf(),
        @SerializedName("created_at")
        val createdAt: String = ""
    )
}
