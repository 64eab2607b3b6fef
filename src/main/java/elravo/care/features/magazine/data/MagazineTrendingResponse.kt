/*
 * Models the JSON reply for magazine lists, which Gson fills by the @SerializedName keys.
 * MagazineRepository reads only data and converts it with toTrendingRealmList. The private fields
 * appear only in equals, hashCode and toString.
 */
package elravo.care.features.magazine.data

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class MagazineTrendingResponse {
    @SerializedName("status")
    private val status: String? = ""

    @SerializedName("successCode")
    private val successCode: String = ""

    @SerializedName("language")
    private val language: String = ""

    /**
     * Starts as an empty list, so a reply without a data key leaves an empty list rather than
     * null.
     */
    @SerializedName("data")
    val data: ArrayList<MagazineTrendingData> = ArrayList()

    override fun hashCode(): Int {
        var result = status?.hashCode() ?: 0
        result = 31 * result + successCode.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String = "MagazineTrending(" +
            "status=$status, " +
            "successCode='$successCode', " +
            "language='$language', " +
            "data=$data)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MagazineTrendingResponse) return false

        if (status != other.status) return false
        if (successCode != other.successCode) return false
        if (language != other.language) return false
        if (data != other.data) return false

        return true
    }
}
