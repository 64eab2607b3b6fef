/*
 * Gson wrapper for a token reply: an error code, a numeric status and the TokenData found under
 * the data key.
 */
package elravo.care.features.onboarding.network.response.token

import com.google.gson.annotations.SerializedName

data class TokenResponse(

    @SerializedName("errorCode")
    val errorCode: String? = "",

    @SerializedName("status")
    val status: Int? = 0,

    @SerializedName("data")
    val tokenData: TokenData? = null

)
