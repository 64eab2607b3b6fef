/*
 * Receives the registration reply that Gson fills from the newUser, message, user_id and token
 * keys; a key missing from the JSON keeps its default. No getter is given for userId.
 */
package elravo.care.features.chat.network.register

import com.google.gson.annotations.SerializedName

data class RegisterUserResponse(
        @SerializedName("newUser")
        private var newUser: Boolean = false,

        @SerializedName("message")
        private var message: String = "",

        @SerializedName("user_id")
        private var userId: Int = 0,

        @SerializedName("token")
        private var token: String = ""
) {
    fun getNewUser() = this.newUser

    fun getMessage() = this.message

    fun getToken() = this.token
}
