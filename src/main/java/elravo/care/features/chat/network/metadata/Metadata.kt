/*
 * Maps one conversation entry of a metadata reply from snake_case JSON keys onto fields that Gson
 * fills. Keys absent from the reply keep the declared defaults. The nested LastMessageDetails
 * holds the newest message's id, body and creation time, and it takes part as a value in the outer
 * equals and hashCode. Callers read fields through getters. There are no setters, so an instance
 * is filled only by deserialization.
 */
package elravo.care.features.chat.network.metadata

import com.google.gson.annotations.SerializedName

class Metadata {
    @SerializedName("conv_id")
    private var convId: Long = 0

    /**
     * This compiles to a primitive int, so a JSON null for unread_count is skipped and 0 stays,
     * unlike the nullable cursor fields.
     */
    @SerializedName("unread_count")
    private var unreadCount = 0

    @SerializedName("self_read_cursor")
    private var selfReadCursor: Int? = 0

    @SerializedName("self_delivery_cursor")
    private var selfDeliveryCursor: Int? = 0

    @SerializedName("last_sender")
    private var lastSender: String? = ""

    @SerializedName("last_message_at")
    private var lastMessageAt: Long? = 0

    @SerializedName("read_cursor")
    private var readCursor: Int? = 0

    @SerializedName("delivery_cursor")
    private var deliveryCursor: Int? = 0

    @SerializedName("last_message_details")
    private var lastMessageDetails: LastMessageDetails? = null

    @SerializedName("status")
    private var status: String? = ""

    @SerializedName("user")
    private var user: String? = ""

    /**
     * Only id has a getter. Body and createdAt are seen only through equals, hashCode and
     * toString.
     */
    class LastMessageDetails {
        @SerializedName("id")
        private var id: Int? = 0
        fun getId(): Int? = id

        @SerializedName("body")
        private var body: String? = ""

        @SerializedName("created_at")
        private var createdAt: Long? = 0
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LastMessageDetails) return false
            val d = other
            if (id != d.id) return false
            if (body != d.body) return false
            if (createdAt != d.createdAt) return false
            return true
        }

        override fun hashCode(): Int {
            // A null part counts as 0. For id 1, body null and createdAt null, the result is 1,
            // then 31 * 1 + 0 = 31, then 31 * 31 + 0 = 961.
            var result: Int = if (id != null) id.hashCode() else 0
            result = 31 * result + (body?.hashCode() ?: 0)
            result = 31 * result + (if (createdAt != null) createdAt.hashCode() else 0)
            return result
        }

        override fun toString(): String {
            return "LastMessageDetails(id=$id, body=$body, createdAt=$createdAt)"
        }
    }

    /**
     * Compares all eleven fields, the nested details through their own equals. Two entries that
     * differ only in status are therefore unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Metadata) return false
        val m = other
        if (convId != m.convId) return false
        if (unreadCount != m.unreadCount) return false
        if (selfReadCursor != m.selfReadCursor) return false
        if (selfDeliveryCursor != m.selfDeliveryCursor) return false
        if (lastSender != m.lastSender) return false
        if (lastMessageAt != m.lastMessageAt) return false
        if (readCursor != m.readCursor) return false
        if (deliveryCursor != m.deliveryCursor) return false
        if (lastMessageDetails != m.lastMessageDetails) return false
        if (status != m.status) return false
        if (user != m.user) return false
        return true
    }

    /**
     * Folds the same eleven fields as equals, multiplying by 31 at each step. A null field adds 0,
     * so equal entries always hash alike.
     */
    override fun hashCode(): Int {
        var result = convId.hashCode()
        result = 31 * result + unreadCount.hashCode()
        result = 31 * result + (selfReadCursor?.hashCode() ?: 0)
        result = 31 * result + (selfDeliveryCursor?.hashCode() ?: 0)
        result = 31 * result + (lastSender?.hashCode() ?: 0)
        result = 31 * result + (lastMessageAt?.hashCode() ?: 0)
        result = 31 * result + (readCursor?.hashCode() ?: 0)
        result = 31 * result + (deliveryCursor?.hashCode() ?: 0)
        result = 31 * result + (lastMessageDetails?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (user?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Metadata(convId=$convId, unreadCount=$unreadCount, selfReadCursor=$selfReadCursor, " +
                "selfDeliveryCursor=$selfDeliveryCursor, lastSender=$lastSender, " +
                "lastMessageAt=$lastMessageAt, readCursor=$readCursor, deliveryCursor=$deliveryCursor, " +
                "lastMessageDetails=$lastMessageDetails, status=$status, user=$user)"
    }

    /**
     * status has no getter. It is seen only through equals, hashCode and toString.
     */
    fun getConvId(): Long = convId
    fun getUnreadCount(): Int = unreadCount
    fun getSelfReadCursor(): Int? = selfReadCursor
    fun getSelfDeliveryCursor(): Int? = selfDeliveryCursor
    fun getLastSender(): String? = lastSender
    fun getLastMessageAt(): Long? = lastMessageAt
    fun getReadCursor(): Int? = readCursor
    fun getDeliveryCursor(): Int? = deliveryCursor
    /**
     * Returns the nested object itself, so the caller shares its state with this entry.
     */
    fun getLastMessageDetails(): LastMessageDetails? = lastMessageDetails
    fun getUser(): String? = user
}
