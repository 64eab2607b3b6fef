/*
 * Serializable pair of an icon url and text that Gson fills from the JSON keys "url" and "text";
 * equals, hashCode and toString all use both fields.
 */
package elravo.care.features.logging.insights

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CareyIcon(
    @field:SerializedName("url") private var url: String = "",
    @field:SerializedName("text") private var text: String = ""
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CareyIcon) return false

        if (url != other.url) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        // Combines the two hashes with 31, so objects that equals treats as equal get the same
        // hash.
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String {
        return "CareyIcon(url=$url, text=$text)"
    }

}
