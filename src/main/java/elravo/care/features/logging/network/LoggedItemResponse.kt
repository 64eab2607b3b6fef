/*
 * Holds the answer for one log as a mutable Gson model that also travels between screens as an
 * Intent extra. LoggedItemResponse wraps the status fields and a Data payload. Data carries the
 * fields of every log type side by side, so for a given log only the fields of its type are set
 * and the rest keep their defaults. ExtraDetails, MealData and LanguageTranslation are nested in
 * Data. Every class in the tree implements Serializable, because serializing the outer object also
 * serializes each nested object it holds.
 */
package elravo.care.features.logging.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The server's answer to creating, updating or deleting one log: data is the stored log, with
 * food_data as an array. The screens also keep one of these per logged entry and hand it to the
 * success screen, filling data from what was logged (the batch endpoint answers with ids only).
 * Gson fills fields by their serialized key; a missing key keeps its default.
 */
class LoggedItemResponse : Serializable {
    /**
     * Numeric status of the answer as the server sends it; null when the key is missing.
     */
    @field:SerializedName("status")
    var status: Int? = null

    @field:SerializedName("successCode")
    var successCode: String? = null

    /**
     * Starts filled, so screens can record what they logged before any server answer.
     */
    @field:SerializedName("data")
    var data: Data? = Data()

    @field:SerializedName("language")
    var language: String? = null

    /**
     * A nested class, not inner, so it holds no reference to the outer response and serializes on
     * its own.
     */
    class Data : Serializable {
        /**
         * Non-nullable, so an answer without an id leaves 0.
         */
        @field:SerializedName("id")
        var id: Long = 0

        @field:SerializedName("type")
        var type: String? = null

        @field:SerializedName("log_type")
        var logType: String? = null

        /**
         * The main reading of single-value logs. CareyInsightActivity reads it together with unit,
         * for example to scale mmol/L blood sugar.
         */
        @field:SerializedName("value")
        var value: Float? = null

        @field:SerializedName("unit")
        var unit: String? = null

        /**
         * Unlike its neighbours it defaults to 0 rather than null. The activity branch of
         * CareyInsightActivity therefore still asks for a level when the key is missing. An
         * explicit JSON null still sets it to null.
         */
        @field:SerializedName("quantity")
        var quantity: Float? = 0f

        @field:SerializedName("volume")
        var volume: Float? = null

        @field:SerializedName("measure")
        var measure: Float? = null

        @field:SerializedName("log_date")
        var logDate: String? = null

        @field:SerializedName("created_at")
        var createdAt: String? = null

        @field:SerializedName("mood")
        var mood: String? = null

        @field:SerializedName("meal_type")
        var mealType: String? = null

        /**
         * Starts as an empty list, so a log with no food items can be iterated without a null
         * check.
         */
        @field:SerializedName("food_data")
        var mealData: ArrayList<MealData> = arrayListOf()

        @field:SerializedName("activity_type")
        var activityType: String? = null

        /**
         * Passed with the value to the blood sugar judgement on the insight screen.
         */
        @field:SerializedName("blood_sugar_log_type")
        var bloodSugarLogType: String? = null

        /**
         * The only pressure number CareyInsightActivity judges. The diastolic value is shown only.
         */
        @field:SerializedName("systolic")
        var systolic: Float? = null

        @field:SerializedName("diastolic")
        var diastolic: Float? = null

        @field:SerializedName("heart_rate")
        var heartRate: Float? = null

        @field:SerializedName("heart_rate_unit")
        var heartRateUnit: String? = null

        /**
         * Kept as a string, as the server sends it, not as a number.
         */
        @field:SerializedName("symptom_ids_count")
        var symptomIdsCount: String? = null

        /**
         * The logged symptoms by name, with their severity.
         */
        var symptomData: HashMap<String?, String?> = hashMapOf()

        @field:SerializedName("waist")
        var waist: String? = null

        @field:SerializedName("waist_unit")
        var waistUnit: String? = null

        @field:SerializedName("hip")
        var hip: String? = null

        @field:SerializedName("hip_unit")
        var hipUnit: String? = null

        @field:SerializedName("ratio")
        var ratio: String? = null

        /**
         * Lab results follow one pattern: a nullable Float reading under its key, next to a String
         * unit under the same key with a _unit suffix.
         */
        @field:SerializedName("total_cholesterol") var totalCholesterol: Float? = null
        @field:SerializedName("total_cholesterol_unit") var totalCholesterolUnit: String? = null
        @field:SerializedName("hdl") var hdl: Float? = null
        @field:SerializedName("hdl_unit") var hdlUnit: String? = null
        @field:SerializedName("ldl") var ldl: Float? = null
        @field:SerializedName("ldl_unit") var ldlUnit: String? = null
        @field:SerializedName("triglycerides") var triglycerides: Float? = null
        @field:SerializedName("triglycerides_unit") var triglyceridesUnit: String? = null
        @field:SerializedName("sodium") var sodium: Float? = null
        @field:SerializedName("sodium_unit") var sodiumUnit: String? = null
        @field:SerializedName("potassium") var potassium: Float? = null
        @field:SerializedName("potassium_unit") var potassiumUnit: String? = null
        @field:SerializedName("chloride") var chloride: Float? = null
        @field:SerializedName("chloride_unit") var chlorideUnit: String? = null
        @field:SerializedName("bicarbonate") var bicarbonate: Float? = null
        @field:SerializedName("bicarbonate_unit") var bicarbonateUnit: String? = null
        @field:SerializedName("blood_eosinophils") var bloodEosinophils: Float? = null
        @field:SerializedName("blood_eosinophils_unit") var bloodEosinophilsUnit: String? = null
        @field:SerializedName("sputum_eosinophils") var sputumEosinophils: Float? = null
        @field:SerializedName("sputum_eosinophils_unit") var sputumEosinophilsUnit: String? = null
        @field:SerializedName("absolute_eosinophils") var absoluteEosinophils: Float? = null
        @field:SerializedName("absolute_eosinophils_unit") var absoluteEosinophilsUnit: String? = null
        @field:SerializedName("fev1") var fev1: Float? = null
        @field:SerializedName("fev1_unit") var fev1Unit: String? = null
        @field:SerializedName("fvc") var fvc: Float? = null
        @field:SerializedName("fvc_unit") var fvcUnit: String? = null
        /**
         * Unlike its neighbours, this reading has no unit field.
         */
        @field:SerializedName("fev1_fvc_ratio") var fev1FvcRatio: Float? = null
        @field:SerializedName("neutrophile") var neutrophile: Float? = null
        @field:SerializedName("neutrophile_unit") var neutrophileUnit: String? = null
        @field:SerializedName("lymphocyte") var lymphocyte: Float? = null
        @field:SerializedName("lymphocyte_unit") var lymphocyteUnit: String? = null
        @field:SerializedName("monocyte") var monocyte: Float? = null
        @field:SerializedName("monocyte_unit") var monocyteUnit: String? = null
        @field:SerializedName("eosinophil") var eosinophil: Float? = null
        @field:SerializedName("eosinophil_unit") var eosinophilUnit: String? = null
        @field:SerializedName("basophil") var basophil: Float? = null
        @field:SerializedName("basophil_unit") var basophilUnit: String? = null
        @field:SerializedName("immature_granulocyte") var immatureGranulocyte: Float? = null
        @field:SerializedName("immature_granulocyte_unit") var immatureGranulocyteUnit: String? = null
        @field:SerializedName("aptt") var aptt: Float? = null
        @field:SerializedName("aptt_unit") var apttUnit: String? = null
        @field:SerializedName("fibrinogen") var fibrinogen: Float? = null
        @field:SerializedName("fibrinogen_unit") var fibrinogenUnit: String? = null
        @field:SerializedName("t3") var t3: Float? = null
        @field:SerializedName("t3_unit") var t3Unit: String? = null
        @field:SerializedName("total_t4") var totalT4: Float? = null
        @field:SerializedName("total_t4_unit") var totalT4Unit: String? = null
        @field:SerializedName("free_t4") var freeT4: Float? = null
        @field:SerializedName("free_t4_unit") var freeT4Unit: String? = null
        @field:SerializedName("tsh") var tsh: Float? = null
        @field:SerializedName("tsh_unit") var tshUnit: String? = null
        @field:SerializedName("ast") var ast: Float? = null
        @field:SerializedName("ast_unit") var astUnit: String? = null
        @field:SerializedName("alp") var alp: Float? = null
        @field:SerializedName("alp_unit") var alpUnit: String? = null
        @field:SerializedName("alt") var alt: Float? = null
        @field:SerializedName("alt_unit") var altUnit: String? = null
        @field:SerializedName("ggt") var ggt: Float? = null
        @field:SerializedName("ggt_unit") var ggtUnit: String? = null
        @field:SerializedName("iron") var iron: Float? = null
        @field:SerializedName("iron_unit") var ironUnit: String? = null
        @field:SerializedName("ferritin") var ferritin: Float? = null
        @field:SerializedName("ferritin_unit") var ferritinUnit: String? = null
        @field:SerializedName("soluble_transferrin_receptor") var solubleTransferrinReceptor: Float? = null
        @field:SerializedName("soluble_transferrin_receptor_unit") var solubleTransferrinReceptorUnit: String? = null
        @field:SerializedName("serum_bilirubin") var serumBilirubin: Float? = null
        @field:SerializedName("serum_bilirubin_unit") var serumBilirubinUnit: String? = null
        @field:SerializedName("direct_bilirubin") var directBilirubin: Float? = null
        @field:SerializedName("direct_bilirubin_unit") var directBilirubinUnit: String? = null
        @field:SerializedName("indirect_bilirubin") var indirectBilirubin: Float? = null
        @field:SerializedName("indirect_bilirubin_unit") var indirectBilirubinUnit: String? = null
        @field:SerializedName("troponin_i") var troponinI: Float? = null
        @field:SerializedName("troponin_i_unit") var troponinIUnit: String? = null
        @field:SerializedName("troponin_t") var troponinT: Float? = null
        @field:SerializedName("troponin_t_unit") var troponinTUnit: String? = null
        @field:SerializedName("troponin_t_high_sensitivity") var troponinTHighSensitivity: Float? = null
        @field:SerializedName("troponin_t_high_sensitivity_unit") var troponinTHighSensitivityUnit: String? = null

        /**
         * The batch endpoint's log_id is this log's id, so both names hold one value.
         */
        var logId: Long
            get() = id
            set(value) {
                id = value
            }

        // What the success screen's rows show, filled by the success screen from the fields above.
        var subType: String? = null
        var activitySubType: String? = null
        var duration: Float? = null
        var weight: Float? = null
        var extraDetails: ExtraDetails? = null

        /**
         * A label and its formatted value, one success row of a multi-value log.
         */
        class ExtraDetails(var firstValue: String? = null, var secondValue: String? = null) : Serializable

        /**
         * One food item of a meal log, as sent in food_data; the display fields hold the name and
         * unit in the app's language.
         */
        class MealData : Serializable {
            /**
             * An Int, unlike the Long id of Data.
             */
            @field:SerializedName("id")
            var id: Int? = null

            @field:SerializedName("food_item")
            var foodItem: String? = null

            @field:SerializedName("quantity")
            var quantity: Float? = null

            @field:SerializedName("unit")
            var unit: String? = null

            @field:SerializedName("value")
            var value: Float? = null

            @field:SerializedName("track_id")
            var trackId: String? = null

            /**
             * Starts empty, so a food item sent without translations reads as having none.
             */
            @field:SerializedName("language_translation")
            var languageTranslation: ArrayList<LanguageTranslation> = arrayListOf()

            /**
             * Not tied to any JSON key. They start null and hold only what the app sets.
             */
            var displayName: String? = null
            var displayUnit: String? = null

            /**
             * Every parameter has a default, so Kotlin generates a no-argument constructor, and
             * Gson can build the object while keeping those defaults for missing keys.
             */
            class LanguageTranslation(
                @field:SerializedName("id")
                var id: String? = null,
                @field:SerializedName("food_name")
                var foodName: String? = null,
                @field:SerializedName("unit")
                var unit: String? = null,
            ) : Serializable
        }
    }
}
