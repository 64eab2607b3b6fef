/*
 * Gson reads the "data" array into reused SaveUserMedicationDataResponse.Data records, and an
 * absent key leaves an empty ArrayList.
 */
package elravo.care.features.settings.view.data.medication

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserMedicationsDataResponse(
    @SerializedName("data")
    val data: ArrayList<SaveUserMedicationDataResponse.Data> = ArrayList()
) : Serializable
