/*
 * Holds the short and debug links from a share-link reply. Only shortLink is public, and
 * MagazineRepository reads it to publish the link.
 */
package elravo.care.features.magazine.data

import com.google.gson.annotations.SerializedName

class MagazineShareResponseData {
    @SerializedName("shortLink")
    var shortLink: String? = ""

    @SerializedName("debugLink")
    private var debugLink: String? = ""

    override fun toString(): String = "MagazineShareResponseData(shortLink=$shortLink, debugLink=$debugLink)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MagazineShareResponseData) return false

        if (shortLink != other.shortLink) return false
        if (debugLink != other.debugLink) return false

        return true
    }

    override fun hashCode(): Int {
        // A null link counts as 0, so an instance with both links null hashes to 0 * 31 + 0 = 0.
        var result = shortLink?.hashCode() ?: 0
        result = 31 * result + (debugLink?.hashCode() ?: 0)
        return result
    }
}
