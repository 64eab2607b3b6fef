/*
 * Holds one download's progress percentage and status, with equality, hashing and a string form
 * written by hand over the same fields.
 */
package elravo.care.features.chat.data

class DownloadFile(
    private val downloadProgressPercent: Int,
    val downloadStatus: DownloadStatus
) {
    private val trackId: String = ""

    override fun toString(): String {
        return "DownloadFile(trackId=$trackId, downloadProgressPercent=$downloadProgressPercent, downloadStatus=$downloadStatus)"
    }

    /**
     * Folds each field with the multiplier 31, in the order equals compares them, so equal objects
     * always give equal hashes.
     */
    override fun hashCode(): Int {
        var result1 = trackId.hashCode()
        result1 = 31 * result1 + downloadProgressPercent
        result1 = 31 * result1 + downloadStatus.hashCode()
        return result1
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadFile) return false

        if (trackId != other.trackId) return false
        if (downloadProgressPercent != other.downloadProgressPercent) return false
        if (downloadStatus != other.downloadStatus) return false

        return true
    }

}
