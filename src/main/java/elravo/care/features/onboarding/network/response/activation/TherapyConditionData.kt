/*
 * Models a therapy condition with its translations, plus a mutable isChecked flag.
 */
package elravo.care.features.onboarding.network.response.activation

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class TherapyConditionData(
    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("title")
    var title: String = "",

    var isChecked: Boolean = false,

    @SerializedName("language_translation")
    val language_translation: ArrayList<LanguageTranslation> = ArrayList()
) {
    data class LanguageTranslation(
        @SerializedName("id")
        val id: String? = "",

        @SerializedName("text")
        val text: String? = ""
    )

    // Marks this condition with an id of -1.
    fun resetId() {
        /**
         * id is part of the data-class equals and hashCode, so an instance already stored in a
         * hash-based set or map may not be found after this runs.
         */
        id = -1
    }
}
