/*
 * Describes one media file from the gallery or from a chat message, with every property mutable.
 * The constructor takes the file name, path, check state, date and media and MIME types. The body
 * properties add message, sender, caption, size, track and timestamp data, which callers set after
 * construction. equals, hashCode and toString all cover the same fifteen properties.
 */
package elravo.care.features.chat.data

class GalleryFileItem(
    var name: String = "",
    var location: String = "",
    var isChecked: Boolean = false,
    var dateAdded: Long = 0,
    var mediaType: String = "",
    var mimeType: String = ""
) {
    var messageId: Int = 0
    var senderId = ""
    /**
     * The only nullable property; hashCode counts null as 0.
     */
    var locationOfSourceFile: String? = null
    var caption = ""
    var width: Int = 0
    var height: Int = 0
    var trackId = ""
    var updatedAt: String = ""
    var createdAt: String = ""

    override fun toString(): String {
        return "GalleryFileItem(messageId=$messageId, senderId=$senderId, name=$name, location=$location, locationOfSourceFile=$locationOfSourceFile, isChecked=$isChecked, dateAdded=$dateAdded, mediaType=$mediaType, mimeType=$mimeType, caption=$caption, width=$width, height=$height, trackId=$trackId, updatedAt=$updatedAt, createdAt=$createdAt)"
    }

    /**
     * Every property is var, so changing an item after it goes into a HashSet or becomes a HashMap
     * key leaves it under a stale hash, and lookups for it then miss.
     */
    override fun hashCode(): Int {
        var result1 = messageId.hashCode()
        result1 = 31 * result1 + senderId.hashCode()
        result1 = 31 * result1 + name.hashCode()
        result1 = 31 * result1 + location.hashCode()
        result1 = 31 * result1 + (locationOfSourceFile?.hashCode() ?: 0)
        // The flag adds 1 when checked and 0 when not, so two items that differ only in isChecked
        // get different hashes.
        result1 = 31 * result1 + (if (isChecked) 1 else 0)
        result1 = 31 * result1 + dateAdded.hashCode()
        result1 = 31 * result1 + mediaType.hashCode()
        result1 = 31 * result1 + mimeType.hashCode()
        result1 = 31 * result1 + caption.hashCode()
        // Width and height are Ints and are added directly as their own hash values.
        result1 = 31 * result1 + width
        result1 = 31 * result1 + height
        result1 = 31 * result1 + trackId.hashCode()
        result1 = 31 * result1 + updatedAt.hashCode()
        result1 = 31 * result1 + createdAt.hashCode()
        return result1
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GalleryFileItem) return false

        if (messageId != other.messageId) return false
        if (senderId != other.senderId) return false
        if (name != other.name) return false
        if (location != other.location) return false
        if (locationOfSourceFile != other.locationOfSourceFile) return false
        if (isChecked != other.isChecked) return false
        if (dateAdded != other.dateAdded) return false
        if (mediaType != other.mediaType) return false
        if (mimeType != other.mimeType) return false
        if (caption != other.caption) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (trackId != other.trackId) return false
        if (updatedAt != other.updatedAt) return false
        if (createdAt != other.createdAt) return false

        return true
    }

}
