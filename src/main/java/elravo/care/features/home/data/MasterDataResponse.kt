/*
 * Holds the server's master-data settings as parsed by Gson, with each JSON key mapped by
 * @SerializedName to a property of the same spelling. The outer response wraps a single MasterData
 * object carrying feature flags, contact strings, version strings and survey settings, plus a
 * nested per-media attachment size object. Because every constructor parameter has a default,
 * Kotlin emits a no-argument constructor that Gson can use, so keys absent from the JSON keep the
 * defaults shown here.
 */
package elravo.care.features.home.data

import com.google.gson.annotations.SerializedName

/**
 * If the payload has no "data" key, data stays an all-default MasterData rather than null, so
 * callers can read its fields without a null check.
 */
data class MasterDataResponse(
    @SerializedName("data")
    val data: MasterData = MasterData()
){

    /**
     * Several numeric-looking settings, such as DEFAULT_PRESCRIPTION_MAX_LIMIT and the survey
     * frequencies, are typed as String, so callers must parse them; only that limit has a
     * non-empty default, "5".
     */
    data class MasterData(
        @SerializedName("SERVER_VERSION")
        val SERVER_VERSION: String = "",
        @SerializedName("IS_SERVER_DOWN")
        val IS_SERVER_DOWN: Boolean = false,
        @SerializedName("FORCE_LOGOUT")
        val FORCE_LOGOUT: Boolean = false,
        @SerializedName("FORCE_UPDATE")
        val FORCE_UPDATE: Boolean = false,
        @SerializedName("ELRAVO_DEFAULT_PHONE_NUMBER")
        val ELRAVO_DEFAULT_PHONE_NUMBER: String = "",
        @SerializedName("ELRAVO_DEFAULT_EMAIL_ID")
        val ELRAVO_DEFAULT_EMAIL_ID: String = "",
        @SerializedName("ANDROID_MIN_APP_VERSION")
        val ANDROID_MIN_APP_VERSION: String = "",
        @SerializedName("ANDROID_CURRENT_APP_VERSION")
        val ANDROID_CURRENT_APP_VERSION: String = "",
        @SerializedName("SERVER_LIVE_TIMESTAMP")
        val SERVER_LIVE_TIMESTAMP: String = "",
        @SerializedName("DEFAULT_FREE_CAMPAIGN_ID")
        val DEFAULT_FREE_CAMPAIGN_ID: String = "",
        @SerializedName("FERRER_LANGUAGE_ID")
        val FERRER_LANGUAGE_ID: String = "",
        @SerializedName("FERRER_CLIENT_ID")
        val FERRER_CLIENT_ID: String = "",
        @SerializedName("ELRAVO_DOMAIN_LINKS")
        val ELRAVO_DOMAIN_LINKS: String = "",
        @SerializedName("DEFAULT_PRESCRIPTION_MAX_LIMIT")
        val DEFAULT_PRESCRIPTION_MAX_LIMIT: String = "5",
        @SerializedName("DEFAULT_ONBOARDING_ACTIVATION_TYPE")
        val DEFAULT_ONBOARDING_ACTIVATION_TYPE: String = "",
        @SerializedName("MED_SURVEY_SHOW_FREQUENCY")
        val MED_SURVEY_SHOW_FREQUENCY: String = "",
        @SerializedName("MED_SURVEY_DAILY_FREQUENCY")
        val MED_SURVEY_DAILY_FREQUENCY: String = "",
        @SerializedName("MED_SURVEY_FREQUENCY_TIME_SPAN")
        val MED_SURVEY_FREQUENCY_TIME_SPAN: String = "",
        @SerializedName("MED_SURVEY_OFFLINE_EXPIRE_TIME")
        val MED_SURVEY_OFFLINE_EXPIRE_TIME: String = "",
        @SerializedName("MED_SURVEY_DELAY_TIME")
        val MED_SURVEY_DELAY_TIME: String = "",
        @SerializedName("ALLOWED_ATTACHMENT_MAXIMUM_SIZE")
        val ALLOWED_ATTACHMENT_MAXIMUM_SIZE: ALLOWEDATTACHMENTMAXIMUMSIZE? = null,
        @SerializedName("SOCIAL_STORE_LOGIN")
        val SOCIAL_STORE_LOGIN: Boolean? = false,
        @SerializedName("SHOW_FIT_POPUP")
        val SHOW_FIT_POPUP: Boolean? = false
    ) {
        // Each limit is a nullable Long, so a media type missing from the JSON object reads as
        // null rather than zero.
        data class ALLOWEDATTACHMENTMAXIMUMSIZE(
            @SerializedName("image")
            val image: Long? = null,
            @SerializedName("audio")
            val audio: Long? = null,
            @SerializedName("video")
            val video: Long? = null,
            @SerializedName("document")
            val document: Long? = null
        )
    }

}
