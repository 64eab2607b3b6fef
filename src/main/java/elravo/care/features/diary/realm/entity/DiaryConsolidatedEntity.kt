package elravo.care.features.diary.realm.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.io.Serializable
import java.util.Date

/**
 * A Realm entity representing consolidated diary log data within the application's database.
 *
 * This class is annotated with `@RealmClass` to indicate that it is managed by Realm
 * and can be persisted and queried in the Realm database. It also implements `Parcelable`
 * and `Serializable`.
 */
@RealmClass
open class DiaryConsolidatedEntity : RealmObject(), Parcelable, Serializable {

    /**
     * The primary key for this Realm object, uniquely identifying each consolidated diary entry.
     */
    @PrimaryKey
    var id: String? = ""

    /**
     * The date of the diary log entry.
     */
    var log_date: Date? = Date()

    /**
     * The type of the diary log.
     */
    var log_type: String? = ""

    /**
     * The timestamp when this log was created, stored as a String.
     */
    var created_at: String? = ""

    /**
     * The timestamp when this log was last updated, stored as a String.
     */
    var updated_at: String? = ""

    /**
     * The name of the location associated with the log.
     */
    var location_name: String? = ""

    /**
     * The latitude coordinate of the log's location, stored as a String.
     */
    var latitude: String? = ""

    /**
     * The longitude coordinate of the log's location, stored as a String.
     */
    var longitude: String? = ""

    /**
     * The ID of the item associated with this log.
     */
    var item_id: String? = ""

    /**
     * The volume of the item logged.
     */
    var volume: String? = ""

    /**
     * The unit of measurement for the volume or value.
     */
    var unit: String? = ""

    /**
     * The quantity of the item logged.
     */
    var quantity: String? = ""

    /**
     * A generic string value for the log, dependent on the `log_type`.
     */
    var value: String? = ""

    /**
     * A boolean indicating if the log entry is passive.
     */
    var isPassive: Boolean? = false

    /**
     * The number of steps counted.
     */
    var steps_count: String? = ""

    /**
     * The type of activity performed.
     */
    var activity_type: String? = ""

    /**
     * The type of blood sugar log.
     */
    var blood_sugar_log_type: String? = ""

    /**
     * The type of meal.
     */
    var meal_type: String? = ""

    /**
     * The systolic blood pressure value.
     */
    var systolic: String? = ""

    /**
     * The unit of measurement for systolic blood pressure.
     */
    var systolic_unit: String? = ""

    /**
     * The diastolic blood pressure value.
     */
    var diastolic: String? = ""

    /**
     * The unit of measurement for diastolic blood pressure.
     */
    var diastolic_unit: String? = ""

    /**
     * The heart rate value.
     */
    var heart_rate: String? = ""

    /**
     * The unit of measurement for heart rate.
     */
    var heart_rate_unit: String? = ""

    /**
     * The type of peakflow log.
     */
    var peakflow_log_type: String? = ""

    /**
     * The measured value for peakflow logs.
     */
    var measure: String? = ""

    /**
     * A JSON array string of image IDs associated with the log.
     */
    var image_ids: String? = "[]"

    /**
     * Food data associated with the log.
     */
    var food_data: String? = ""

    /**
     * Level-one JSON payload stored with the log.
     */
    var l1_json: String? = ""

    /**
     * Level-two JSON payload stored with the log.
     */
    var l2_json: String? = ""

    /**
     * The source of the log entry.
     */
    var source: String? = ""

    // --- Lab Reports Specific Fields ---
    /**
     * The type of lab report.
     */
    var lab_reports_type: String? = ""

    // Lipid Panel
    var total_cholesterol: String? = ""
    /**
     * Each lab result is a value string paired with a separate _unit string, and both default to
     * empty rather than null. Values stay as text, so any arithmetic needs parsing first, and an
     * empty string means not recorded.
     */
    var total_cholesterol_unit: String? = ""
    var hdl: String? = ""
    var hdl_unit: String? = ""
    var ldl: String? = ""
    var ldl_unit: String? = ""
    var triglycerides: String? = ""
    var triglycerides_unit: String? = ""

    // Blood Chemistry
    var sodium: String? = ""
    var sodium_unit: String? = ""
    var potassium: String? = ""
    var potassium_unit: String? = ""
    var chloride: String? = ""
    var chloride_unit: String? = ""
    var bicarbonate: String? = ""
    var bicarbonate_unit: String? = ""

    // Respiratory
    var blood_eosinophils: String? = ""
    var blood_eosinophils_unit: String? = ""
    var sputum_eosinophils: String? = ""
    var sputum_eosinophils_unit: String? = ""
    var absolute_eosinophils: String? = ""
    var absolute_eosinophils_unit: String? = ""
    var fev1: String? = ""
    var fev1_unit: String? = ""
    var fvc: String? = ""
    var fvc_unit: String? = ""
    /**
     * This ratio has no paired unit field, unlike the results around it.
     */
    var fev1_fvc_ratio: String? = ""

    // CBC WITH DIFFERENTIAL
    var neutrophile: String? = ""
    var neutrophile_unit: String? = ""
    var lymphocyte: String? = ""
    var lymphocyte_unit: String? = ""
    var monocyte: String? = ""
    var monocyte_unit: String? = ""
    var eosinophil: String? = ""
    var eosinophil_unit: String? = ""
    var basophil: String? = ""
    var basophil_unit: String? = ""
    var immature_granulocyte: String? = ""
    var immature_granulocyte_unit: String? = ""

    // Coagulation
    var aptt: String? = ""
    var aptt_unit: String? = ""
    var fibrinogen: String? = ""
    var fibrinogen_unit: String? = ""

    // Endocrine/Thyroid
    var t3: String? = ""
    var t3_unit: String? = ""
    var total_t4: String? = ""
    var total_t4_unit: String? = ""
    var free_t4: String? = ""
    var free_t4_unit: String? = ""
    var tsh: String? = ""
    var tsh_unit: String? = ""

    // Liver Function Tests (LFTs)
    var ast: String? = ""
    var ast_unit: String? = ""
    var alp: String? = ""
    var alp_unit: String? = ""
    var alt: String? = ""
    var alt_unit: String? = ""
    var ggt: String? = ""
    var ggt_unit: String? = ""

    // Cardiac Markers
    var troponin_i: String? = ""
    var troponin_i_unit: String? = ""
    var troponin_t_high_sensitivity: String? = ""
    var troponin_t_high_sensitivity_unit: String? = ""
    var troponin_t: String? = ""
    var troponin_t_unit: String? = ""

    // Bilirubin
    var serum_bilirubin: String? = ""
    var serum_bilirubin_unit: String? = ""
    var direct_bilirubin: String? = ""
    var direct_bilirubin_unit: String? = ""
    var indirect_bilirubin: String? = ""
    var indirect_bilirubin_unit: String? = ""

    // Iron Metabolism
    var iron: String? = ""
    var iron_unit: String? = ""
    var ferritin: String? = ""
    var ferritin_unit: String? = ""
    var soluble_transferrin_receptor: String? = ""
    var soluble_transferrin_receptor_unit: String? = ""

    // Body Measurements
    var hip: String? = ""
    var hip_unit: String? = ""
    var waist: String? = ""
    var waist_unit: String? = ""
    /**
     * Like fev1_fvc_ratio, this ratio has no paired unit field.
     */
    var hip_waist_ratio: String? = ""
    // --- End Lab Reports Specific Fields ---

    /**
     * Boolean flag indicating whether this log item consists of multiple sub-items.
     * This `@Ignore` field is not persisted in the Realm database.
     */
    @Ignore
    var is_multiple: Boolean = false

    /**
     * List of sub-items of this consolidated log.
     * This `@Ignore` field is not persisted in the Realm database.
     */
    @Ignore
    var items: ArrayList<DiaryConsolidatedEntity> = arrayListOf()

    /**
     * A sub-quantity of this log.
     * This `@Ignore` field is a transient property and not directly persisted in the Realm database.
     */
    @Ignore
    var subQuantity: String? = ""

    /**
     * A sub-value of this log.
     * This `@Ignore` field is a transient property and not directly persisted in the Realm database.
     */
    @Ignore
    var subValue: String? = ""
    
    /**
     * Boolean flag indicating if this log entry is currently active.
     */
    var is_active: Boolean = false
    
    /**
     * Boolean flag indicating if this log entry has been modified.
     */
    var is_modified: Boolean = false

    /**
     * Boolean flag indicating if this log entry has been deleted.
     */
    var is_deleted: Boolean = false

    /**
     * Boolean flag indicating if this log entry is a suggestion.
     */
    var is_suggestion: Boolean = false

    /**
     * Number of reminder days.
     */
    var reminder_days: Int? = 0

    /**
     * Reason for changing the infusion site.
     */
    var site_change_reason: String? = ""

    /**
     * Persisted text that defaults to empty, like the other string fields. It is kept next to
     * site_change_reason, but nothing here ties the two together.
     */
    var infusion_site: String? = ""

    /**
     * Symptoms associated with this log entry.
     */
    var symptom_ids: RealmList<DiarySymptomList> = RealmList()

    /**
     * A list of [LanguageTranslation] objects, used to store names of the log
     * type in multiple languages.
     */
    var language_translation: RealmList<LanguageTranslation> = RealmList()

    /**
     * Describes the kinds of special objects contained in this Parcelable's marshaled representation.
     *
     * @return A bitmask indicating the set of special object types. Always `0` for this implementation.
     */
    override fun describeContents(): Int {
        // Zero because the parcel carries no file descriptors, only the int marker.
        return 0
    }

    /**
     * Creator for creating instances of `DiaryConsolidatedEntity` from a `Parcel`.
     */
    class Creator : Parcelable.Creator<DiaryConsolidatedEntity> {
        /**
         * Creates an instance of `DiaryConsolidatedEntity` from the given `Parcel`.
         *
         * @param parcel The `Parcel` from which to read the object's data.
         * @return A new default instance of `DiaryConsolidatedEntity`.
         */
        override fun createFromParcel(parcel: Parcel): DiaryConsolidatedEntity {
            // Consumes the single int that writeToParcel writes, so anything read from the same
            // parcel afterwards starts at the right position. The write and this read must stay
            // matched one for one. If a field is written there, it has to be read back here in the
            // same order.
            parcel.readInt()
            // No fields are read back, so the result carries the property defaults: empty strings,
            // "[]" for image_ids, a fresh Date for log_date, false flags, zero reminder_days and
            // empty lists. Built with the constructor, it is an unmanaged Realm object until
            // copied into a Realm.
            return DiaryConsolidatedEntity()
        }

        /**
         * Creates an array of `DiaryConsolidatedEntity` objects.
         *
         * @param size The size of the array to create.
         * @return A new `Array<DiaryConsolidatedEntity?>` with the specified size.
         */
        override fun newArray(size: Int): Array<DiaryConsolidatedEntity?> {
            // Android requires an array of exactly the requested size. The entries start as null
            // and are filled later, which is why the element type is nullable.
            return arrayOfNulls(size)
        }
    }

    /**
     * Holds the single shared creator instance used when unparcelling this class.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiaryConsolidatedEntity> = Creator()
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be `0` or `Parcelable.PARCELABLE_WRITE_RETURN_VALUE`.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only a marker is written; no fields are parcelled.
        dest.writeInt(1)
    }
}
