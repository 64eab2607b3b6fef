/*
 * Models the reply to an OTP send request: an outer envelope with status, codes and a message, and
 * a nested OTPData with the otp, patient id and its own message and status. Gson binds each field
 * to its JSON key, and keys missing from the payload keep the defaults. equals and hashCode cover
 * every field, and the outer ones reach into OTPData through its own overrides, so equality is by
 * value all the way down.
 */
package elravo.care.features.onboarding.network.response.activation

import com.google.gson.annotations.SerializedName

class OTPSendResponse {
    @SerializedName("data")
    var data: OTPData = OTPData()

    @SerializedName("helpUrl")
    var helpUrl: String = ""

    @SerializedName("language")
    var language: String = ""

    @SerializedName("requestId")
    var requestId: String = ""

    /**
     * The outer status is an Int, while OTPData.status below is a String read from the nested
     * object.
     */
    @SerializedName("status")
    var status: Int = 0

    @SerializedName("successCode")
    var successCode: String = ""

    /**
     * This outer message is separate from OTPData.message; each comes from its own level of the
     * JSON.
     */
    @SerializedName("message")
    var message: String = ""

    class OTPData {
        @SerializedName("otp")
        var otp: String = ""

        @SerializedName("message")
        var message: String = ""

        @SerializedName("patient_id")
        var patient_id: String = ""

        @SerializedName("status")
        var status: String = ""

        override fun toString(): String {
            return "OTPData(otp=$otp, message=$message, patient_id=$patient_id, status=$status)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OTPData) return false
            if (otp != other.otp) return false
            if (message != other.message) return false
            if (patient_id != other.patient_id) return false
            if (status != other.status) return false
            return true
        }

        override fun hashCode(): Int {
            var result = otp.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + patient_id.hashCode()
            result = 31 * result + status.hashCode()
            return result
        }
    }

    override fun toString(): String {
        return "OTPSendResponse(data=$data, helpUrl=$helpUrl, language=$language, " +
            "requestId=$requestId, status=$status, successCode=$successCode, message=$message)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OTPSendResponse) return false
        // Uses OTPData.equals, so two replies with separately parsed but identical data compare
        // equal.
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
        var result = data.hashCode()
        result = 31 * result + helpUrl.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + requestId.hashCode()
        // status joins the hash as its raw Int; for example, a running result of 5 and a status of
        // 200 give 31*5 + 200 = 355.
        result = 31 * result + status
        result = 31 * result + successCode.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }
}
