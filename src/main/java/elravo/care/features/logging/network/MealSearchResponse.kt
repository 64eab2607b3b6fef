/*
 * Holds the parsed body of a meal search reply: a Gson-mapped list of food entries, each with a
 * name, unit and quantity, a block of nutrient amounts with their unit strings, and a list of
 * translations. Gson fills fields by their @SerializedName keys. Each class has a no-argument
 * constructor for Gson to call, so the defaults declared here stay wherever a key is absent. Every
 * class is Serializable, so a whole result can be written with Java serialization. Data and
 * NutritionData compare and hash by value over all of their fields, and Data also folds in its
 * checked flag, which has no @SerializedName.
 */
package elravo.care.features.logging.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Only the entry list is mapped, and serializing a response writes every Data in that list along
 * with it.
 */
class MealSearchResponse : Serializable {
    /**
     * The private set keeps reassignment inside this class, but the list itself is mutable, so
     * callers can still add or clear entries. Gson writes the field reflectively, so an explicit
     * JSON null leaves it null despite its non-null type, while a missing key keeps the empty
     * list.
     */
    @SerializedName("data")
    var data: ArrayList<Data> = ArrayList()
        private set

    /**
     * One search hit, compared by value. Every field is a var, so an entry must not change while
     * it sits in a HashSet or is used as a HashMap key, or lookups will no longer find it.
     */
    class Data : Serializable {
        @SerializedName("id")
        var id: String? = ""

        @SerializedName("food_name")
        var foodName: String? = ""

        @SerializedName("unit")
        var unit: String? = ""

        @SerializedName("quantity")
        var quantity: String? = ""

        /**
         * Defaults to a zero-valued NutritionData, so a reply without nutrition_data still yields
         * a non-null block. An explicit JSON null replaces it with null.
         */
        @SerializedName("nutrition_data")
        var nutritionData: NutritionData? = NutritionData()

        /**
         * The element type comes from LoggedItemResponse. Writing a Data that has translations
         * with Java serialization needs that type to be Serializable as well, or writing fails
         * with NotSerializableException.
         */
        @SerializedName("language_translation")
        var languageTranslation: ArrayList<LoggedItemResponse.Data.MealData.LanguageTranslation> =
            java.util.ArrayList()

        /**
         * Starts as null and is read from JSON only if the reply has a key matching the field
         * name. It takes part in equals and hashCode, so setting it changes both.
         */
        var checked: Boolean? = null
        /**
         * Embeds nutritionData's own string, so one entry prints its whole nutrient block.
         */
        override fun toString(): String {
            return "Data(id=$id, foodName=$foodName, unit=$unit, quantity=$quantity, nutritionData=$nutritionData, languageTranslation=$languageTranslation, checked=$checked)"
        }

        /**
         * Folds the fields as 31 * result + next, and Kotlin's nullable hashCode gives 0 for null.
         * A default Data hashes to 31: the four empty strings and the zeroed NutritionData each
         * give 0, the empty list gives 1, and the last step adds 0 for a null checked to 31 * 1.
         * Setting checked to false adds Boolean's 1237, which gives 1268.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + foodName.hashCode()
            result = 31 * result + unit.hashCode()
            result = 31 * result + quantity.hashCode()
            result = 31 * result + nutritionData.hashCode()
            result = 31 * result + languageTranslation.hashCode()
            result = 31 * result + checked.hashCode()
            return result
        }

        /**
         * Checks the same seven fields that hashCode folds in. Data is final, so the is-check
         * cannot match a subclass. The nullable fields compare with ==, so two nulls count as
         * equal. Translation lists match only when they hold equal elements in the same order.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (id != other.id) return false
            if (foodName != other.foodName) return false
            if (unit != other.unit) return false
            if (quantity != other.quantity) return false
            if (nutritionData != other.nutritionData) return false
            if (languageTranslation != other.languageTranslation) return false
            if (checked != other.checked) return false

            return true
        }

        /**
         * Holds nutrient amounts and their unit strings. Only caloriesKcal is public. The other 27
         * fields are private, so outside code sees them only through toString, equals and
         * hashCode, while Gson still fills them by reflection. Every parameter has a default, so
         * NutritionData() is all zeros and empty units.
         */
        class NutritionData(
            @SerializedName("calories_kcal")
            var caloriesKcal: Float? = 0f,

            @SerializedName("carbohydrates")
            private var carbohydrates: Float? = 0f,

            @SerializedName("proteins")
            private var proteins: Float? = 0f,

            @SerializedName("fibers")
            private var fibers: Float? = 0f,

            @SerializedName("total_sugar")
            private var total_sugar: Float? = 0f,

            @SerializedName("sodium")
            private var sodium: Float? = 0f,

            @SerializedName("added_sugar")
            private var added_sugar: Float? = 0f,

            @SerializedName("fatty_acid_saturated")
            private var fatty_acid_saturated: Float? = 0f,

            @SerializedName("fatty_acid_monounsaturated")
            private var fatty_acid_monounsaturated: Float? = 0f,

            @SerializedName("fatty_acid_polyunsaturated")
            private var fatty_acid_polyunsaturated: Float? = 0f,

            @SerializedName("potassium")
            private var potassium: Float? = 0f,

            @SerializedName("cholesterol")
            private var cholesterol: Float? = 0f,

            @SerializedName("gi_est")
            private var gi_est: Float? = 0f,

            @SerializedName("gi_der")
            private var gi_der: Float? = 0f,

            @SerializedName("carbohydrates_unit")
            private var carbohydrates_unit: String? = "",

            @SerializedName("proteins_unit")
            private var proteins_unit: String? = "",

            @SerializedName("fats_unit")
            private var fats_unit: String? = "",

            @SerializedName("fibers_unit")
            private var fibers_unit: String? = "",

            @SerializedName("total_sugar_unit")
            private var total_sugar_unit: String? = "",

            @SerializedName("sodium_unit")
            private var sodium_unit: String? = "",

            @SerializedName("added_sugar_unit")
            private var added_sugar_unit: String? = "",

            @SerializedName("fatty_acid_saturated_unit")
            private var fatty_acid_saturated_unit: String? = "",

            @SerializedName("fatty_acid_monounsaturated_unit")
            private var fatty_acid_monounsaturated_unit: String? = "",

            @SerializedName("fatty_acid_polyunsaturated_unit")
            private var fatty_acid_polyunsaturated_unit: String? = "",

            @SerializedName("potassium_unit")
            private var potassium_unit: String? = "",

            @SerializedName("cholesterol_unit")
            private var cholesterol_unit: String? = "",

            @SerializedName("gi_est_unit")
            private var gi_est_unit: String? = "",

            @SerializedName("gi_der_unit")
            private var gi_der_unit: String? = ""
        ) : Serializable {

            // Covers the same 28 fields that equals checks, in the same order: the 14 amounts
            // first, then the 14 unit strings.
            override fun hashCode(): Int {
                // Each step multiplies by 31 and adds the next field's hash, for example 31 *
                // h(caloriesKcal) + h(carbohydrates) after two fields. Int overflow wraps
                // silently, and null entries add 0.
                var result = caloriesKcal.hashCode()
                result = result * 31 + carbohydrates.hashCode()
                result = result * 31 + proteins.hashCode()
                result = result * 31 + fibers.hashCode()
                result = result * 31 + total_sugar.hashCode()
                result = result * 31 + sodium.hashCode()
                result = result * 31 + added_sugar.hashCode()
                result = result * 31 + fatty_acid_saturated.hashCode()
                result = result * 31 + fatty_acid_monounsaturated.hashCode()
                result = result * 31 + fatty_acid_polyunsaturated.hashCode()
                result = result * 31 + potassium.hashCode()
                result = result * 31 + cholesterol.hashCode()
                result = result * 31 + gi_est.hashCode()
                result = result * 31 + gi_der.hashCode()
                result = result * 31 + carbohydrates_unit.hashCode()
                result = result * 31 + proteins_unit.hashCode()
                result = result * 31 + fats_unit.hashCode()
                result = result * 31 + fibers_unit.hashCode()
                result = result * 31 + total_sugar_unit.hashCode()
                result = result * 31 + sodium_unit.hashCode()
                result = result * 31 + added_sugar_unit.hashCode()
                result = result * 31 + fatty_acid_saturated_unit.hashCode()
                result = result * 31 + fatty_acid_monounsaturated_unit.hashCode()
                result = result * 31 + fatty_acid_polyunsaturated_unit.hashCode()
                result = result * 31 + potassium_unit.hashCode()
                result = result * 31 + cholesterol_unit.hashCode()
                result = result * 31 + gi_est_unit.hashCode()
                result = result * 31 + gi_der_unit.hashCode()
                return result
            }

            // Prints every field, the private ones included, so any log of a Data or its nutrient
            // block shows all of these values.
            override fun toString(): String {
                return "NutritionData(caloriesKcal=$caloriesKcal, carbohydrates=$carbohydrates, proteins=$proteins, fibers=$fibers, total_sugar=$total_sugar, sodium=$sodium, added_sugar=$added_sugar, fatty_acid_saturated=$fatty_acid_saturated, fatty_acid_monounsaturated=$fatty_acid_monounsaturated, fatty_acid_polyunsaturated=$fatty_acid_polyunsaturated, potassium=$potassium, cholesterol=$cholesterol, gi_est=$gi_est, gi_der=$gi_der, carbohydrates_unit=$carbohydrates_unit, proteins_unit=$proteins_unit, fats_unit=$fats_unit, fibers_unit=$fibers_unit, total_sugar_unit=$total_sugar_unit, sodium_unit=$sodium_unit, added_sugar_unit=$added_sugar_unit, fatty_acid_saturated_unit=$fatty_acid_saturated_unit, fatty_acid_monounsaturated_unit=$fatty_acid_monounsaturated_unit, fatty_acid_polyunsaturated_unit=$fatty_acid_polyunsaturated_unit, potassium_unit=$potassium_unit, cholesterol_unit=$cholesterol_unit, gi_est_unit=$gi_est_unit, gi_der_unit=$gi_der_unit)"
            }

            // The class is final, so the is-check admits only NutritionData itself. Fields are
            // compared in pairs in declaration order, and the first mismatch returns false.
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is NutritionData) return false

                if (caloriesKcal != other.caloriesKcal) return false
                if (carbohydrates != other.carbohydrates) return false
                if (proteins != other.proteins) return false
                if (fibers != other.fibers) return false
                if (total_sugar != other.total_sugar) return false
                if (sodium != other.sodium) return false
                if (added_sugar != other.added_sugar) return false
                if (fatty_acid_saturated != other.fatty_acid_saturated) return false
                if (fatty_acid_monounsaturated != other.fatty_acid_monounsaturated) return false
                if (fatty_acid_polyunsaturated != other.fatty_acid_polyunsaturated) return false
                if (potassium != other.potassium) return false
                if (cholesterol != other.cholesterol) return false
                if (gi_est != other.gi_est) return false
                if (gi_der != other.gi_der) return false
                if (carbohydrates_unit != other.carbohydrates_unit) return false
                if (proteins_unit != other.proteins_unit) return false
                if (fats_unit != other.fats_unit) return false
                if (fibers_unit != other.fibers_unit) return false
                if (total_sugar_unit != other.total_sugar_unit) return false
                if (sodium_unit != other.sodium_unit) return false
                if (added_sugar_unit != other.added_sugar_unit) return false
                if (fatty_acid_saturated_unit != other.fatty_acid_saturated_unit) return false
                if (fatty_acid_monounsaturated_unit != other.fatty_acid_monounsaturated_unit) return false
                if (fatty_acid_polyunsaturated_unit != other.fatty_acid_polyunsaturated_unit) return false
                if (potassium_unit != other.potassium_unit) return false
                if (cholesterol_unit != other.cholesterol_unit) return false
                if (gi_est_unit != other.gi_est_unit) return false
                if (gi_der_unit != other.gi_der_unit) return false

                return true
            }
        }
    }
}
