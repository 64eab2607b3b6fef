/*
 * Gson model for a response that lists prescriptions along with request metadata. It declares its
 * own nested PrescriptionData.
 */
package elravo.care.features.settings.network.response

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Inside this class the name PrescriptionData resolves to the nested class, not the top-level one
 * in the same package, so data holds the nested type.
 */
data class PrescriptionResponse(
    @SerializedName("data")
    val data: ArrayList<PrescriptionData> = ArrayList(),
    @SerializedName("helpUrl")
    val helpUrl: String = "",
    @SerializedName("language")
    val language: String = "",
    @SerializedName("requestId")
    val requestId: String = "",
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("successCode")
    val successCode: String = ""
) {
    /**
     * The JSON key test_date fills the property color. Because prescription_ids is typed Any, Gson
     * leaves its elements as generic values such as maps or numbers.
     */
    data class PrescriptionData(
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("name")
        val name: String = "",
        @SerializedName("prescription_ids")
        val prescription_ids: ArrayList<Any> = ArrayList(),
        @SerializedName("test_date")
        val color: String = "",
        @SerializedName("created_at")
        val created_at: String = "",
        @SerializedName("updated_at")
        val updated_at: String = "",
    )
}
