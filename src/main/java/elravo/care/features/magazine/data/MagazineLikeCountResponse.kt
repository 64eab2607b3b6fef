/*
 * Gson envelope for the like-count call. Unlike the other magazine responses, status here is an
 * Int defaulting to 0, and data holds one nested progress record.
 */
package elravo.care.features.magazine.data

import com.google.gson.annotations.SerializedName

data class MagazineLikeCountResponse(
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("successCode")
    var successCode: String? = null,
    @SerializedName("data")
    var data: MagazineLikeCountResponseData? = MagazineLikeCountResponseData(),
    @SerializedName("language")
    var language: String? = "",
) {
    /**
     * Gson fills these private fields by reflection under the listed JSON keys, so they need no
     * setters.
     */
    class MagazineLikeCountResponseData {
        @SerializedName("isIs_completed")
        private var isIs_completed: Boolean = false

        @SerializedName("like_count")
        private var like_count = 0

        @SerializedName("patient_id_data_fk")
        private var patient_id_data_fk: String? = ""

        @SerializedName("magazine_id_data_fk")
        private var magazine_id_data_fk: String? = ""

        @SerializedName("is_helpful")
        private var is_helpful: String = ""
    }
}
