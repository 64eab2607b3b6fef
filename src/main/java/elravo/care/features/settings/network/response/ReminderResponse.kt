/*
 * Gson fills this response envelope from JSON, matching each key named in SerializedName. Any key
 * missing from the JSON keeps its default value.
 */
package elravo.care.features.settings.network.response

import com.google.gson.annotations.SerializedName

data class ReminderResponse(
    @SerializedName("data")
    var data: ReminderData = ReminderData(),
    @SerializedName("helpUrl")
    var helpUrl: String = "",
    @SerializedName("language")
    var language: String = "",
    @SerializedName("requestId")
    var requestId: String = "",
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("successCode")
    var successCode: String = ""
)
