/*
 * Gson fills these nested classes by reflection from the consolidated diary reply: the outer
 * wrapper holds Data, and Data holds the list of LogData rows, the new stamp and a map of YObject
 * limits. Each class gets a no-argument constructor from its defaults. A key missing from the JSON
 * therefore keeps the default written here, while a key sent as null overwrites it with null. Most
 * measures of a row arrive as text rather than numbers. The lab, vital and body fields come in
 * value and unit pairs that stay null for log types that do not use them.
 */
package elravo.care.features.diary.network

import com.google.gson.annotations.SerializedName

/**
 * Reply of diary/consolidated/data: the log rows changed since the sent stamp, the new stamp and
 * the per-type upper limits. A row carries the fields of DiaryConsolidatedEntity under the same
 * names; food_data comes as JSON text.
 */
class DiaryConsolidatedResponse {
    /**
     * Null when the reply has no data key; the rows, the stamp and the limits are all reached only
     * through this object.
     */
    @SerializedName("data") var data: Data? = null

    /**
     * Groups the changed rows with the stamp and the limits that come with them in one reply.
     */
    class Data {
        /**
         * Empty by default, so a reply without log_data reads as no changed rows.
         */
        @SerializedName("log_data") var logData: List<LogData> = emptyList()
        /**
         * Defaults to an empty string when the key is absent, but can still become null when the
         * reply sends null, hence the nullable type.
         */
        @SerializedName("log_updated_at") var logUpdatedAt: String? = ""
        /**
         * Keyed by the property names of the JSON objects member, one entry a log type; null when
         * the reply leaves objects out.
         */
        @SerializedName("objects") var objects: Map<String, YObject>? = null

        /** An upper limit of one log type, e.g. activity 30 min. */
        class YObject {
            /**
             * A primitive Double, so a missing value reads as 0.0 rather than null; the example
             * above would arrive as 30.0 with unit min.
             */
            @SerializedName("value") var value: Double = 0.0
            @SerializedName("unit") var unit: String? = ""
        }

        /**
         * One changed diary entry. Its fields are the union of all log types, so a row fills only
         * those of its own type and leaves the rest null.
         */
        class LogData {
            /**
             * Kept as text even when the server sends a number.
             */
            @SerializedName("id") var id: String? = null
            @SerializedName("log_date") var logDate: String? = null
            @SerializedName("log_type") var logType: String? = null
            /**
             * Booleans are boxed, so a missing flag stays null rather than false and can be told
             * apart from an explicit false.
             */
            @SerializedName("is_active") var isActive: Boolean? = null
            @SerializedName("is_deleted") var isDeleted: Boolean? = null
            @SerializedName("created_at") var createdAt: String? = null
            @SerializedName("updated_at") var updatedAt: String? = null
            /**
             * Typed as Any, so Gson builds generic structures here: a JSON object becomes a map,
             * an array a list and a number a Double.
             */
            @SerializedName("l1_json") var l1Json: Any? = null
            @SerializedName("l2_json") var l2Json: Any? = null
            /**
             * Each entry names the log in one language; the same LanguageTranslation shape also
             * serves the symptoms below.
             */
            @SerializedName("language_translation") var languageTranslation: List<LanguageTranslation>? = null
            /**
             * Despite the name, this holds whole Symptom objects with title, value and
             * translations, not bare ids; empty when the key is absent.
             */
            @SerializedName("symptom_ids") var symptomIds: List<Symptom>? = emptyList()
            @SerializedName("location_name") var locationName: String? = null
            @SerializedName("latitude") var latitude: String? = null
            @SerializedName("longitude") var longitude: String? = null
            @SerializedName("item_id") var itemId: String? = null
            /**
             * Numeric measures are Strings. Gson turns a JSON number into its text, e.g. 2.5 into
             * 2.5 as a string, and the diary list parses such fields with toFloatOrNull when it
             * opens a log for editing.
             */
            @SerializedName("volume") var volume: String? = null
            @SerializedName("quantity") var quantity: String? = null
            @SerializedName("unit") var unit: String? = null
            /**
             * Unlike its neighbours this key is camelCase, so only a JSON key spelled isPassive
             * fills it.
             */
            @SerializedName("isPassive") var isPassive: Boolean? = null
            /**
             * A general reading: the diary list falls back to it for weight when quantity is null,
             * and shows it as the kcal of an activity logged in kcal.
             */
            @SerializedName("value") var value: String? = null
            /**
             * Text too; the diary list leaves the step count off when it is empty or 0.
             */
            @SerializedName("steps_count") var stepsCount: String? = null
            @SerializedName("source") var source: String? = null
            @SerializedName("activity_type") var activityType: String? = null
            @SerializedName("blood_sugar_log_type") var bloodSugarLogType: String? = null
            @SerializedName("meal_type") var mealType: String? = null
            @SerializedName("is_suggestion") var isSuggestion: Boolean? = null
            /**
             * Raw JSON text, not a parsed list; the diary list's foodItems turns it into food
             * items and yields an empty list for bad text.
             */
            @SerializedName("food_data") var foodData: String? = null
            /**
             * The diary list joins systolic and diastolic with a slash, e.g. 120 and 80 become
             * 120/80.
             */
            @SerializedName("systolic") var systolic: String? = null
            @SerializedName("systolic_unit") var systolicUnit: String? = null
            @SerializedName("diastolic") var diastolic: String? = null
            @SerializedName("diastolic_unit") var diastolicUnit: String? = null
            @SerializedName("heart_rate") var heartRate: String? = null
            @SerializedName("heart_rate_unit") var heartRateUnit: String? = null
            @SerializedName("peakflow_log_type") var peakflowLogType: String? = null
            @SerializedName("measure") var measure: String? = null
            @SerializedName("blood_eosinophils") var bloodEosinophils: String? = null
            @SerializedName("blood_eosinophils_unit") var bloodEosinophilsUnit: String? = null
            @SerializedName("sputum_eosinophils") var sputumEosinophils: String? = null
            @SerializedName("sputum_eosinophils_unit") var sputumEosinophilsUnit: String? = null
            @SerializedName("absolute_eosinophils") var absoluteEosinophils: String? = null
            @SerializedName("absolute_eosinophils_unit") var absoluteEosinophilsUnit: String? = null
            @SerializedName("fev1") var fev1: String? = null
            @SerializedName("fev1_unit") var fev1Unit: String? = null
            @SerializedName("fvc") var fvc: String? = null
            @SerializedName("fvc_unit") var fvcUnit: String? = null
            @SerializedName("fev1_fvc_ratio") var fev1FvcRatio: String? = null
            @SerializedName("aptt") var aptt: String? = null
            @SerializedName("aptt_unit") var apttUnit: String? = null
            @SerializedName("fibrinogen") var fibrinogen: String? = null
            @SerializedName("fibrinogen_unit") var fibrinogenUnit: String? = null
            @SerializedName("sodium") var sodium: String? = null
            @SerializedName("sodium_unit") var sodiumUnit: String? = null
            @SerializedName("potassium") var potassium: String? = null
            @SerializedName("potassium_unit") var potassiumUnit: String? = null
            @SerializedName("chloride") var chloride: String? = null
            @SerializedName("chloride_unit") var chlorideUnit: String? = null
            @SerializedName("bicarbonate") var bicarbonate: String? = null
            @SerializedName("bicarbonate_unit") var bicarbonateUnit: String? = null
            @SerializedName("t3") var t3: String? = null
            @SerializedName("t3_unit") var t3Unit: String? = null
            @SerializedName("total_t4") var totalT4: String? = null
            @SerializedName("total_t4_unit") var totalT4Unit: String? = null
            @SerializedName("free_t4") var freeT4: String? = null
            @SerializedName("free_t4_unit") var freeT4Unit: String? = null
            @SerializedName("tsh") var tsh: String? = null
            @SerializedName("tsh_unit") var tshUnit: String? = null
            /**
             * The four cholesterol values travel in their own fields; the diary list shows a row
             * with total_cholesterol set as named parts instead of value and unit.
             */
            @SerializedName("total_cholesterol") var totalCholesterol: String? = null
            @SerializedName("total_cholesterol_unit") var totalCholesterolUnit: String? = null
            @SerializedName("hdl") var hdl: String? = null
            @SerializedName("hdl_unit") var hdlUnit: String? = null
            @SerializedName("ldl") var ldl: String? = null
            @SerializedName("ldl_unit") var ldlUnit: String? = null
            @SerializedName("triglycerides") var triglycerides: String? = null
            @SerializedName("triglycerides_unit") var triglyceridesUnit: String? = null
            @SerializedName("neutrophile") var neutrophile: String? = null
            @SerializedName("neutrophile_unit") var neutrophileUnit: String? = null
            @SerializedName("lymphocyte") var lymphocyte: String? = null
            @SerializedName("lymphocyte_unit") var lymphocyteUnit: String? = null
            @SerializedName("monocyte") var monocyte: String? = null
            @SerializedName("monocyte_unit") var monocyteUnit: String? = null
            @SerializedName("eosinophil") var eosinophil: String? = null
            @SerializedName("eosinophil_unit") var eosinophilUnit: String? = null
            @SerializedName("basophil") var basophil: String? = null
            @SerializedName("basophil_unit") var basophilUnit: String? = null
            @SerializedName("immature_granulocyte") var immatureGranulocyte: String? = null
            @SerializedName("immature_granulocyte_unit") var immatureGranulocyteUnit: String? = null
            @SerializedName("infusion_site") var infusionSite: String? = null
            /**
             * The one Int of a row; every other count or measure here is text.
             */
            @SerializedName("reminder_days") var reminderDays: Int? = null
            @SerializedName("site_change_reason") var siteChangeReason: String? = null
            @SerializedName("ast") var ast: String? = null
            @SerializedName("ast_unit") var astUnit: String? = null
            @SerializedName("alp") var alp: String? = null
            @SerializedName("alp_unit") var alpUnit: String? = null
            @SerializedName("alt") var alt: String? = null
            @SerializedName("alt_unit") var altUnit: String? = null
            @SerializedName("ggt") var ggt: String? = null
            @SerializedName("ggt_unit") var ggtUnit: String? = null
            @SerializedName("troponin_i") var troponinI: String? = null
            @SerializedName("troponin_i_unit") var troponinIUnit: String? = null
            @SerializedName("troponin_t_high_sensitivity") var troponinTHighSensitivity: String? = null
            @SerializedName("troponin_t_high_sensitivity_unit") var troponinTHighSensitivityUnit: String? = null
            @SerializedName("troponin_t") var troponinT: String? = null
            @SerializedName("troponin_t_unit") var troponinTUnit: String? = null
            @SerializedName("serum_bilirubin") var serumBilirubin: String? = null
            @SerializedName("serum_bilirubin_unit") var serumBilirubinUnit: String? = null
            @SerializedName("direct_bilirubin") var directBilirubin: String? = null
            @SerializedName("direct_bilirubin_unit") var directBilirubinUnit: String? = null
            @SerializedName("indirect_bilirubin") var indirectBilirubin: String? = null
            @SerializedName("indirect_bilirubin_unit") var indirectBilirubinUnit: String? = null
            @SerializedName("iron") var iron: String? = null
            @SerializedName("iron_unit") var ironUnit: String? = null
            @SerializedName("ferritin") var ferritin: String? = null
            @SerializedName("ferritin_unit") var ferritinUnit: String? = null
            @SerializedName("soluble_transferrin_receptor") var solubleTransferrinReceptor: String? = null
            @SerializedName("soluble_transferrin_receptor_unit") var solubleTransferrinReceptorUnit: String? = null
            @SerializedName("hip") var hip: String? = null
            @SerializedName("hip_unit") var hipUnit: String? = null
            @SerializedName("waist") var waist: String? = null
            @SerializedName("waist_unit") var waistUnit: String? = null
            /**
             * Stored as sent, not computed from hip and waist here; the diary list shows it alone
             * as the value of a hip to waist ratio log.
             */
            @SerializedName("hip_waist_ratio") var hipWaistRatio: String? = null

            /** A name of the log (or of a symptom) in one language. */
            class LanguageTranslation {
                /**
                 * The same shape serves log names and symptom names, so any field may be null for
                 * one use or the other.
                 */
                @SerializedName("activity_type") var activityType: String? = null
                /**
                 * Filled from the JSON key id under another name in Kotlin.
                 */
                @SerializedName("id") var languageId: String? = null
                /**
                 * Gson accepts either title or text for this field; if one object carries both,
                 * the one read last wins.
                 */
                @SerializedName(value = "title", alternate = ["text"]) var title: String? = null
                @SerializedName("value") var value: String? = null
            }

            /** One symptom of a symptoms log, as the app sends it. */
            class Symptom {
                @SerializedName("id") var id: String? = null
                @SerializedName("title") var title: String? = null
                @SerializedName("value") var value: String? = null
                /**
                 * A non-null default, so a symptom without translations gives an empty list.
                 */
                @SerializedName("language_translation") var languageTranslation: List<LanguageTranslation> = emptyList()
            }
        }
    }
}
