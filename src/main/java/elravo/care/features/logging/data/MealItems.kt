package elravo.care.features.logging.data

import java.io.Serializable

import elravo.care.features.logging.network.LoggedItemResponse

class MealItems : Serializable {
    var id : Int = 0
    var food_item : String = ""
    var quantity : Float = 0f
    var unit : String = ""
    var value : Float = 0f
    var track_id : String = ""
    /**
     * Nullable, so readers must handle null as well as true and false.
     */
    var is_deleted : Boolean? = false
    /**
     * Starts as an empty list rather than null.
     */
    var language_translation : ArrayList<LoggedItemResponse.Data.MealData.LanguageTranslation> = arrayListOf()
}
