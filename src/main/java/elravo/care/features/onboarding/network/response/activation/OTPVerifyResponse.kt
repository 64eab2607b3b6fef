/*
 * Models the reply to OTP verification: an outer envelope like the send reply, and a nested
 * OTPData holding an id_token and, under a further data key, an optional ActivationData. Gson
 * fills fields by their JSON keys, and equals and hashCode compare every field by value through
 * the nested overrides.
 */
package elravo.care.features.onboarding.network.response.activation

import com.google.gson.annotations.SerializedName

class OTPVerifyResponse {
    @SerializedName("data")
    var data: OTPData = OTPData()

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

    @SerializedName("message")
    var message: String = ""

    class OTPData {
        @SerializedName("id_token")
        var id_token: String = ""
        
        /**
         * Nullable with a null default, so a reply without the inner data object leaves this null;
         * callers must check it before use.
         */
        @SerializedName("data")
        var activationData: ActivationData? = null

        override fun toString(): String {
            return "OTPData(id_token=$id_token, activationData=$activationData)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OTPData) return false
            if (id_token != other.id_token) return false
            if (activationData != other.activationData) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id_token.hashCode()
            // A null activationData adds 0, so a token alone gives 31 * id_token.hashCode().
            result = 31 * result + (activationData?.hashCode() ?: 0)
            return result
        }
    }

    override fun toString(): String {
        return "OTPVerifyResponse(data=$data, helpUrl=$helpUrl, language=$language, " +
            "requestId=$requestId, status=$status, successCode=$successCode, message=$message)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OTPVerifyResponse) return false
        // Compares through OTPData.equals, which checks id_token and activationData with ==.
        if (data != other.data) return false
        if (helpUrl != other.helpUrl) return false
        if (language != other.language) return false
        if (requestId != other.requestId) return false
        if (status != other.status) return false
        if (successCode != other.successCode) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        // Outer fields are mixed after data in declaration order, each step multiplying by 31
        // before adding.
        var result = data.hashCode()
        result = 31 * result + helpUrl.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + requestId.hashCode()
        result = 31 * result + status
        result = 31 * result + successCode.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }
}
