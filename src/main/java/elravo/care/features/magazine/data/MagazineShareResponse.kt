/*
 * Models the JSON reply to a share-link request, which Gson fills through the @SerializedName
 * keys. Only the data object, holding the short link, is readable from outside. The other fields
 * serve only equality, hashing and toString.
 */
package elravo.care.features.magazine.data

import com.google.gson.annotations.SerializedName

class MagazineShareResponse {
    @SerializedName("status")
    private val status: String? = ""

    @SerializedName("successCode")
    private val successCode: String = ""

    @SerializedName("language")
    private val language: String = ""

    @SerializedName("data")
    val data: MagazineShareResponseData = MagazineShareResponseData()

    /**
     * Combines all four fields with the multiply-by-31 scheme, counting a null status as 0, so
     * that it agrees with equals.
     */
    override fun hashCode(): Int {
        var result = status?.hashCode() ?: 0
        result = 31 * result + successCode.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String = "MagazineShareResponse(" +
            "status=$status, " +
            "successCode=$successCode, " +
            "language=$language, " +
            "data=$data)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MagazineShareResponse) return false

        if (status != other.status) return false
        if (successCode != other.successCode) return false
        if (language != other.language) return false
        if (data != other.data) return false

        return true
    }
}
