/*
 * Pairs a track id with upload progress and status; only the status is readable from outside.
 */
package elravo.care.features.chat.data

data class UploadFile(
    private val trackId: String,
    private val uploadProgressPercent: Int,
    val uploadStatus: UploadStatus
)
