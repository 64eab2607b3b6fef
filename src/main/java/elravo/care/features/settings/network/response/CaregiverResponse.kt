package elravo.care.features.settings.network.response

import com.google.gson.annotations.SerializedName

/**
 * Reply to adding or updating the caregiver: the stored caregiver with its server id.
 */
data class CaregiverResponse(
    @SerializedName("data")
    val data: CaregiverData = CaregiverData(),
    @SerializedName("status")
    val status: Int = 0
)
