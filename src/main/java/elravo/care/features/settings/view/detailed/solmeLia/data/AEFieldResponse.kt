package elravo.care.features.settings.view.detailed.solmeLia.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The side-effect report's questions. A question (Data) may hold sub-questions (Fields), and a
 * sub-question its options, each with the same shape. selectedOption and selectedOptionText hold
 * the patient's answer and are sent back as they are.
 */
data class AEFieldResponse(
    @SerializedName("data")
    val data: FieldList? = null
) : Serializable {

    /** The server's envelope: the report's questions, in the order they are asked. */
    class FieldList : Serializable {
        @SerializedName("fields")
        var fields: ArrayList<Data> = arrayListOf()
    }

    open class Data : Serializable {
        @SerializedName("id")
        var id: Long = 0
        @SerializedName("key")
        var key: String? = null
        @SerializedName("title")
        var title: String? = null
        @SerializedName("subtitle")
        var subtitle: String? = null
        @SerializedName("hint")
        var hint: String? = null
        @SerializedName("type")
        var type: String? = null
        @SerializedName("mandatory")
        var mandatory: Boolean? = null
        @SerializedName("language_translation")
        var languageTranslation: ArrayList<LanguageTranslation>? = null
        @SerializedName("fields")
        var fields: ArrayList<Fields>? = null
        @SerializedName("selected_option")
        var selectedOption: String? = null
        @SerializedName("selected_option_text")
        var selectedOptionText: String? = null
        @SerializedName("selected_option_index")
        var selectedOptionIndex: Int = 0
    }

    class Fields : Data()

    /** The texts of a question in one app language (id is the language id). */
    class LanguageTranslation : Serializable {
        @SerializedName("id")
        var id: String? = null
        @SerializedName("text")
        var text: String? = null
        @SerializedName("subtitle")
        var subtitle: String? = null
        @SerializedName("hint")
        var hint: String? = null
    }
}
