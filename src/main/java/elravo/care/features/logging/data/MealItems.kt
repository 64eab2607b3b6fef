package elravo.care.features.logging.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

import elravo.care.features.logging.network.LoggedItemResponse

/**
 * One food item of a meal log. It is sent as an element of food_data, so the serialized keys are
 * what the server stores.
 */
class MealItems : Serializable {
    var id : Int = 0
    @SerializedName("food_item")
    var foodItem : String = ""
    var quantity : Float = 0f
    var unit : String = ""
    var value : Float = 0f
    @SerializedName("track_id")
    var trackId : String = ""
    /**
     * Nullable, so readers must handle null as well as true and false.
     */
    @SerializedName("is_deleted")
    var isDeleted : Boolean? = false
    /**
     * Starts as an empty list rather than null.
     */
    @SerializedName("language_translation")
    var languageTranslation : ArrayList<LoggedItemResponse.Data.MealData.LanguageTranslation> = arrayListOf()
}
