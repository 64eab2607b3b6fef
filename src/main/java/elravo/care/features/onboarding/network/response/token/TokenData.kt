/*
 * Gson model of the token payload, reading the token and refreshtoken JSON keys into strings that
 * default to empty.
 */
package elravo.care.features.onboarding.network.response.token

import com.google.gson.annotations.SerializedName

data class TokenData(

        @SerializedName("token")
        val token: String? = "",

        @SerializedName("refreshtoken")
        val refreshtoken : String?=""

                    )
