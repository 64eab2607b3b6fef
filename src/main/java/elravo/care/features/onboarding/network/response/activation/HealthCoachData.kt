/*
 * Describes a health coach as Gson reads it from JSON, with every field nullable so an explicit
 * JSON null can be stored. equals and hashCode cover all six fields and treat two nulls as equal.
 */
package elravo.care.features.onboarding.network.response.activation

import com.google.gson.annotations.SerializedName

class HealthCoachData {
    @SerializedName("id")
    var id: Int? = 0

    @SerializedName("name")
    var name: String? = ""

    @SerializedName("email")
    var email: String? = ""

    @SerializedName("profile_picture")
    var profilePicUrl: String? = ""

    @SerializedName("last_active_at")
    var lastActiveAt: String? = ""

    @SerializedName("profile_pic_uploaded")
    var profilePicUploaded: Boolean? = false

    override fun toString(): String {
        return "HealthCoachData(id=$id, name=$name, email=$email, profilePicUrl=$profilePicUrl, lastActiveAt=$lastActiveAt, profilePicUploaded=$profilePicUploaded)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HealthCoachData) return false
        // == on nullable values is null-safe, so a null on both sides counts as equal rather than
        // throwing.
        if (id != other.id) return false
        if (name != other.name) return false
        if (email != other.email) return false
        if (profilePicUrl != other.profilePicUrl) return false
        if (lastActiveAt != other.lastActiveAt) return false
        if (profilePicUploaded != other.profilePicUploaded) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode on a nullable value yields 0 for null. With all defaults, every step gives 0
        // until the last: 31*0 + false.hashCode(), which is 1237.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + profilePicUrl.hashCode()
        result = 31 * result + lastActiveAt.hashCode()
        result = 31 * result + profilePicUploaded.hashCode()
        return result
    }
}
