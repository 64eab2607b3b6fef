/*
 * Models the client settings read from JSON, with Gson filling each property from the key named in
 * its @SerializedName, and the nested MediaData describing one media entry used for the light and
 * dark logo and banner slots. Since every parameter has a default, Kotlin on the JVM emits a
 * no-argument constructor, so keys missing from the payload keep these defaults. A key sent as
 * JSON null still yields null, which is why every type is nullable.
 */
package elravo.care.features.onboarding.network.response.activation

import com.google.gson.annotations.SerializedName

/**
 * ampm_format defaults to true and each media slot to an empty MediaData, so a sparse response
 * gives blanks, but callers must still null-check for explicit nulls.
 */
data class PatientClientData(
    @SerializedName("id")
    val id: Int? = 0,

    @SerializedName("title")
    val title: String? = "",

    @SerializedName("detailed_text")
    val detailed_text: String? = "",

    @SerializedName("privacy_policy_url")
    val privacy_policy_url: String? = "",

    @SerializedName("rewards_url")
    val rewards_url: String? = "",

    @SerializedName("support_email_id")
    val support_email_id: String? = "",

    @SerializedName("support_phone_number")
    val support_phone_number: String? = "",

    @SerializedName("logo_media")
    val logo_media: MediaData? = MediaData(),

    @SerializedName("banner_media")
    val banner_media: MediaData? = MediaData(),

    @SerializedName("colored_logo_media")
    val colored_logo_media: MediaData? = MediaData(),

    @SerializedName("ampm_format")
    val ampm_format: Boolean? = true,

    @SerializedName("dark_logo_media")
    val dark_logo_media: MediaData? = MediaData(),

    @SerializedName("dark_banner_media")
    val dark_banner_media: MediaData? = MediaData(),

    @SerializedName("dark_colored_logo_media")
    val dark_colored_logo_media: MediaData? = MediaData(),

    @SerializedName("banner_media_logging_light")
    val banner_media_logging_light: MediaData? = MediaData(),

    @SerializedName("banner_media_logging_dark")
    val banner_media_logging_dark: MediaData? = MediaData()
) {
    /**
     * thumbnail_path and size are private and can't be read outside this class, yet they still
     * count in the generated equals, hashCode, toString and copy.
     */
    data class MediaData(
        @SerializedName("id")
        val id: String? = "",

        @SerializedName("title")
        val title: String? = "",

        @SerializedName("thumbnail_path")
        private val thumbnail_path: String? = "",

        @SerializedName("path")
        val path: String? = "",

        @SerializedName("type")
        val type: String? = "",

        @SerializedName("mime")
        val mime: String? = "",

        @SerializedName("detailed_text")
        val detailed_text: String? = "",

        @SerializedName("size")
        private val size: Float? = 0.0f
    )
}
