/*
 * Reply to a cursor update; Gson reads only the "status" key.
 */
package elravo.care.features.chat.network.cursor

import com.google.gson.annotations.SerializedName

data class UpdateCursorResponse(
    @SerializedName("status")
    var status: String = ""
)
