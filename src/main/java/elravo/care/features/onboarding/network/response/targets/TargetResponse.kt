/*
 * Gson model for a goals reply: a status envelope wraps TargetData, whose goal list nests ranges
 * and their per-language popup texts. The nested classes mirror the JSON tree, so Gson builds the
 * whole object graph in one parse.
 */
package elravo.care.features.onboarding.network.response.targets

import com.google.gson.annotations.SerializedName

data class TargetResponse(
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("successCode")
    var successCode: String = "",
    @SerializedName("data")
    var targetData: TargetData = TargetData()
) {
    /**
     * Goals default to an empty list, so a missing key yields no goals rather than null.
     */
    data class TargetData(
        @SerializedName("goals")
        val goals: List<Goal> = ArrayList(),
        @SerializedName("updatedAt")
        val updatedAt: String? = ""
    )

    data class Goal(
        @SerializedName("type")
        var type: String? = "",
        @SerializedName("target")
        var target: Double? = 0.0,
        @SerializedName("completed")
        var completed: Double? = 0.0,
        @SerializedName("range")
        var range: ArrayList<Range> = ArrayList()
    ) {
        /**
         * The JSON key language_translation fills languageTranslation; min and max are nullable,
         * so either may be absent.
         */
        data class Range(
            @SerializedName("min")
            var min: Int? = 0,
            @SerializedName("max")
            var max: Int? = 0,
            @SerializedName("popup")
            var popup: String? = "",
            @SerializedName("language_translation")
            var languageTranslation: ArrayList<LanguageTranslation> = ArrayList()
        ) {
            /**
             * Each entry pairs a language id with its text.
             */
            data class LanguageTranslation(
                @SerializedName("id")
                var id: String? = "",
                @SerializedName("text")
                var text: String? = ""
            )
        }
    }
}
