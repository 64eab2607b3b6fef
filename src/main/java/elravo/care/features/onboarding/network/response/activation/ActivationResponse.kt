/*
 * Holds the activation reply as Gson maps it from JSON, each field bound to its key by
 * @SerializedName. equals and hashCode compare and mix all six fields, so two replies with the
 * same values match as keys in sets and maps.
 */
package elravo.care.features.onboarding.network.response.activation

import com.google.gson.annotations.SerializedName

class ActivationResponse {
    /**
     * Gson fills fields through the no-argument constructor, so a key absent from the JSON leaves
     * the default given here.
     */
    @SerializedName("data")
    var data: ActivationData = ActivationData()

    @SerializedName("helpUrl")
    var helpUrl: String = ""

    @SerializedName("language")
    var language: String = ""

    @SerializedName("requestId")
    var requestId: String = ""

    @SerializedName("status")
    var status: Int = 0

    @SerializedName("successCode")
    var successCode: String = ""
    
    override fun toString(): String {
        return "ActivationResponse(data=$data, helpUrl=$helpUrl, language=$language, requestId=$requestId, status=$status, successCode=$successCode)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivationResponse) return false
        if (data != other.data) return false
        if (helpUrl != other.helpUrl) return false
        if (language != other.language) return false
        if (requestId != other.requestId) return false
        if (status != other.status) return false
        if (successCode != other.successCode) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 before adding the next field; status adds its Int value
        // directly, since an Int needs no hashCode call.
        var result = data.hashCode()
        result = 31 * result + helpUrl.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + requestId.hashCode()
        result = 31 * result + status
        result = 31 * result + successCode.hashCode()
        return result
    }
}
