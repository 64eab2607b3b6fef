package elravo.care.features.settings.network.response

import com.google.gson.annotations.SerializedName

/**
 * Reply to looking up or linking a doctor by code: the doctor found.
 */
data class DoctorMappingResponse(
    @SerializedName("data")
    val data: DoctorInfoResponse? = null,
    @SerializedName("status")
    val status: Int = 0
)
