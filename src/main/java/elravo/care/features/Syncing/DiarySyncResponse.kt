/*
 * These are Gson-mapped models for a diary sync reply: a status, a success code and a list of Data
 * entries. Each entry carries track, log and diary ids plus a type. From outside, only the data
 * list is readable, and from each Data only the diary id and type, which Mapper reads. Both
 * classes compare every field in equals and derive hashCode from the same fields, so equal objects
 * hash equally.
 */
package elravo.care.features.Syncing

import com.google.gson.annotations.SerializedName

class DiarySyncResponse {

    @SerializedName("status")
    private var status: String? = ""

    @SerializedName("successCode")
    private var successCode: String? = ""

    @SerializedName("data")
    private var data: ArrayList<Data>? = arrayListOf()
    /**
     * The field is nullable, so callers receive either the list or null and must handle both.
     */
    fun getData(): ArrayList<Data>? {
        return data
    }

    override fun toString(): String {
        return "DiarySyncResponse(status=$status, successCode=$successCode, data=$data)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DiarySyncResponse) {
            return false
        }

        if (status != other.status) {
            return false
        }
        if (successCode != other.successCode) {
            return false
        }
        if (data != other.data) {
            return false
        }
        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, and a null field contributes 0.
     * For example, if all three are null the result is 0; if only status is set, the result is
     * 31*31*status.hashCode().
     */
    override fun hashCode(): Int {
        var result = status?.hashCode() ?: 0
        result = 31 * result + (successCode?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    /**
     * One synced diary record as sent by the server; every field is a nullable String defaulting
     * to "".
     */
    class Data(){
        @SerializedName("track_id")
        private var track_id: String? = ""

        @SerializedName("log_id")
        private var log_id: String? = ""

        @SerializedName("diary_id")
        private var diary_id: String? = ""

        @SerializedName("type")
        private var type: String? = ""

        fun getDiaryId(): String? {
            return diary_id
        }
        fun getType(): String? {
            return type
        }

        override fun toString(): String {
            return "Data(track_id=$track_id, log_id=$log_id, diary_id=$diary_id, type=$type)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }

            if (track_id != other.track_id) {
                return false
            }
            if (log_id != other.log_id) {
                return false
            }
            if (diary_id != other.diary_id) {
                return false
            }
            if (type != other.type) {
                return false
            }
            return true
        }

        /**
         * Uses the same 31-based fold as the outer class over all four fields, in the order they
         * are compared in equals.
         */
        override fun hashCode(): Int {
            var result = track_id?.hashCode() ?: 0
            result = 31 * result + (log_id?.hashCode() ?: 0)
            result = 31 * result + (diary_id?.hashCode() ?: 0)
            result = 31 * result + (type?.hashCode() ?: 0)
            return result
        }


    }
}
