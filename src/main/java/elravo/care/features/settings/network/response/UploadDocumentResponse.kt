/*
 * Maps the JSON envelope returned after a document upload, with request and status metadata at top
 * level and the stored document's record under "data". Every field defaults to an empty string, 0
 * or an empty record, so a missing key reads as blank rather than null.
 */
package elravo.care.features.settings.network.response

import com.google.gson.annotations.SerializedName

/**
 * Because status defaults to 0, a body lacking "status" cannot be told apart from one that sends
 * 0.
 */
data class UploadDocumentResponse (
    @SerializedName("data")
    val data: DocumentUploadData = DocumentUploadData(),

    @SerializedName("helpUrl")
    val helpUrl: String = "",

    @SerializedName("language")
    val language: String = "",

    @SerializedName("requestId")
    val requestId: String = "",

    @SerializedName("status")
    val status: Int = 0,

    @SerializedName("successCode")
    val successCode: String = ""
) {
    /**
     * Size, id and timestamps stay strings exactly as sent; callers needing numbers or dates must
     * parse them and handle the empty default.
     */
    data class DocumentUploadData(
        @SerializedName("title")
        val title: String = "",

        @SerializedName("detailed_text")
        val detailed_text: String = "",

        @SerializedName("path")
        val path: String = "",

        @SerializedName("size")
        val size: String = "",

        @SerializedName("mime")
        val mime: String = "",

        @SerializedName("media_type")
        val media_type: String = "",

        @SerializedName("upload_type")
        val upload_type: String = "",

        @SerializedName("id")
        val id: String = "",

        @SerializedName("created_at")
        val created_at: String = "",

        @SerializedName("updated_at")
        val updated_at: String = ""
    )
}
