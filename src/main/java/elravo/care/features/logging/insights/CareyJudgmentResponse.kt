/*
 * Holds a JSON response that Gson decodes, with each property bound to a snake_case key through
 * @SerializedName. Every parameter has a default, so Kotlin also emits a no-argument constructor,
 * and a key missing from the JSON keeps its default. The nested MealData and Ranges types hold the
 * meal figures and lists of numbers. All three types implement Serializable, so the whole object
 * can be written with Java serialization.
 */
package elravo.care.features.logging.insights

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CareyJudgmentResponse(
    @SerializedName("carey_image_color")
    val careyImageColor: String = "green",

    @SerializedName("carey_image_link")
    val careyImageLink: String? = null,

    @SerializedName("expression")
    val expression: String = "neutral",

    @SerializedName("feedback_subtext")
    val feedbackSubtext: String? = null,

    @SerializedName("feedback_text")
    val feedbackText: String = "",

    @SerializedName("ranges")
    val ranges: Ranges? = Ranges(),

    @SerializedName("timer_minutes")
    val timerMinutes: Int = 0,

    @SerializedName("view_insights_enabled")
    val viewInsightsEnabled: Boolean = false,

    @SerializedName("meal_data")
    val mealData: MealData? = null
) : Serializable {

    /**
     * Each consumed and target nutrient is a nullable Double that defaults to null. Callers must
     * therefore tell a missing figure apart from a real zero before they compare consumed with
     * target.
     */
    data class MealData(
        @SerializedName("consumed_calories")
        val consumedCalories: Double? = null,

        @SerializedName("consumed_carbohydrate")
        val consumedCarbohydrate: Double? = null,

        @SerializedName("consumed_fat")
        val consumedFat: Double? = null,

        @SerializedName("consumed_fibre")
        val consumedFibre: Double? = null,

        @SerializedName("consumed_protein")
        val consumedProtein: Double? = null,

        @SerializedName("target_calories")
        val targetCalories: Double? = null,

        @SerializedName("target_carbohydrate")
        val targetCarbohydrate: Double? = null,

        @SerializedName("target_fat")
        val targetFat: Double? = null,

        @SerializedName("target_fibre")
        val targetFibre: Double? = null,

        @SerializedName("target_protein")
        val targetProtein: Double? = null
    ) : Serializable

    /**
     * Every list defaults to empty rather than null, so callers can iterate without checks.
     * However, ranges itself is nullable. in_range is the only list of Float; the other five hold
     * Int.
     */
    data class Ranges(
        @SerializedName("alert_zone")
        val alertZone: ArrayList<Int> = arrayListOf(),

        @SerializedName("g1")
        val g1: ArrayList<Int> = arrayListOf(),

        @SerializedName("g2")
        val g2: ArrayList<Int> = arrayListOf(),

        @SerializedName("h1")
        val h1: ArrayList<Int> = arrayListOf(),

        @SerializedName("h2")
        val h2: ArrayList<Int> = arrayListOf(),

        @SerializedName("in_range")
        val inRange: ArrayList<Float> = arrayListOf()
    ) : Serializable
}
