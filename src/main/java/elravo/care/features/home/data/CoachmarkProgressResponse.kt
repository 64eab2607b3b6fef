/*
 * Holds a JSON reply about coachmark progress, which Gson maps by serialized name into a status
 * envelope with one nested Data record.
 */
package elravo.care.features.home.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CoachmarkProgressResponse(
    @SerializedName("status")
    val status: Int? = null,

    @SerializedName("successCode")
    val successCode: String? = null,

    @SerializedName("data")
    val data: Data? = Data(),

    @SerializedName("language")
    val language: String? = null

) : Serializable {

    /**
     * The screen names default to an empty list, so a reply without that key still gives a list
     * with no screens.
     */
    data class Data(
        @SerializedName("patient_id_fk")
        val patientIdFk: Int? = null,

        @SerializedName("screen")
        val screen: ArrayList<String> = arrayListOf(),

        @SerializedName("id")
        val id: Int? = null
    )
}
