/*
 * Holds the registration body that Gson writes under the snake_case keys given by each
 * @SerializedName. Every field is private and starts as an empty string, so callers build an empty
 * request and fill it through the setters.
 */
package elravo.care.features.chat.network.register

import com.google.gson.annotations.SerializedName

data class RegisterUserRequest (

        @SerializedName("user_object_id")
        private var userObjectId: String="",

        @SerializedName("type")
        private var osType: String="",

        @SerializedName("name")
        private var name: String="",

        @SerializedName("hc_name")
        private var hcName: String="",

        @SerializedName("device_token")
        private var deviceToken: String=""


){
    /**
     * Writes the fixed value "android" into the type key; no other setter touches that key, so any
     * other OS type has to come through the constructor.
     */
    fun setOsTypeAndroid() {
        this.osType = "android"
    }

    fun setName(name: String)
    {
        this.name=name
    }
    fun setUserObjectId(userObjectId:String)
    {
        this.userObjectId=userObjectId
    }

    fun setHcName(hcName:String)
    {
        this.hcName=hcName
    }

    fun setDeviceToken(deviceToken:String)
    {
        this.deviceToken=deviceToken
    }

}
