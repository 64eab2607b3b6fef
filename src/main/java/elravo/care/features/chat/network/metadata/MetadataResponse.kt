/*
 * Receives the metadata reply: an error text, a status and a list of per-conversation Metadata
 * entries, each parsed through the Metadata mapping. Missing keys leave an empty string or an
 * empty list.
 */
package elravo.care.features.chat.network.metadata

import com.google.gson.annotations.SerializedName

class MetadataResponse {
    @SerializedName("error")
    private var error: String = ""

    @SerializedName("metadata")
    private var metadata: List<Metadata> = ArrayList()

    @SerializedName("status")
    private var status: String = ""
    fun getError(): String = error
    fun getMetadata(): List<Metadata> = metadata
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MetadataResponse) return false
        val r = other
        if (error != r.error) return false
        // List equality compares the entries in order with Metadata.equals, so the same entries in
        // another order are unequal.
        if (metadata != r.metadata) return false
        if (status != r.status) return false
        return true
    }

    override fun hashCode(): Int {
        var result = error.hashCode()
        result = 31 * result + metadata.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "MetadataResponse(error=$error, metadata=$metadata, status=$status)"
    }

}
