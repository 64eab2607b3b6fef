/*
 * Describes the JSON shape of a medical history response, which Gson maps by the @SerializedName
 * keys. A single Data record holds the diagnosis fields, three counts and three lists of nested
 * records for comorbidities, previous conditions and hospitalisations. Every class here implements
 * Serializable, because Java serialization fails if any object reached through a field is not
 * serializable.
 */
package elravo.care.features.settings.view.data.medical_history

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; a
 * response without a "data" key then keeps an empty Data.
 */
data class MedicalHistoryDataResponse(
    @SerializedName("data")
    var data: Data? = Data()
) : Serializable {

    /**
     * The three counts are separate fields from the lists and nothing here keeps them in step, so
     * comorbidities_count may read 3 while comorbidities is empty.
     */
    data class Data(

        @SerializedName("id")
        var id: Long = 0L,

        @SerializedName("sub_type")
        var sub_type: String = "",

        @SerializedName("is_subtype_other")
        var is_subtype_other: Boolean = false,

        @SerializedName("functional_class")
        var functional_class: Int = 0,

        @SerializedName("date_of_diagnosis")
        var date_of_diagnosis: String? = "",

        @SerializedName("comorbidities_count")
        var comorbidities_count: Int = 0,

        @SerializedName("previous_conditions_count")
        var previous_conditions_count: Int = 0,

        @SerializedName("allergies")
        var allergies: String? = "",

        @SerializedName("general_symptoms")
        var general_symptoms: String? = "",

        @SerializedName("hospitalisations_count")
        var hospitalisations_count: Int = 0,

        @SerializedName("comorbidities")
        var comorbidities: ArrayList<ComorbiditieData> = ArrayList(),

        @SerializedName("previous_conditions")
        var previous_conditions: ArrayList<PreviousConditionsData> = ArrayList(),

        @SerializedName("hospitalisations")
        var hospitalisations: ArrayList<HospitalisationsData> = ArrayList()
    ) : Serializable {

        /**
         * Both fields default to an empty string; a null is seen only when the JSON carries an
         * explicit null.
         */
        data class ComorbiditieData(
            @SerializedName("name")
            var name: String? = "",

            @SerializedName("date_of_diagnosis")
            var date_of_diagnosis: String? = ""
        ) : Serializable

        data class PreviousConditionsData(

            @SerializedName("name")
            var name: String? = "",

            @SerializedName("date_of_diagnosis")
            var date_of_diagnosis: String? = "",

            @SerializedName("end_date")
            var end_date: String? = ""
        ) : Serializable

        data class HospitalisationsData(

            @SerializedName("reason")
            var reason: String? = "",

            @SerializedName("type")
            var type: String? = "",

            @SerializedName("procedures")
            var procedures: String? = "",

            @SerializedName("stay_details")
            var stay_details: String? = "",

            @SerializedName("duration_from")
            var duration_from: String? = "",

            @SerializedName("duration_to")
            var duration_to: String? = "",

            @SerializedName("next_doctor_visit")
            var next_doctor_visit: String? = ""
        ) : Serializable

        /**
         * Replaces the generated data-class toString and lists every constructor field in
         * declaration order, so a newly added field must be added here by hand to appear in the
         * output.
         */
        override fun toString(): String {
            return "Data(id=$id, sub_type=$sub_type, is_subtype_other=$is_subtype_other, " +
                "functional_class=$functional_class, date_of_diagnosis=$date_of_diagnosis, " +
                "comorbidities_count=$comorbidities_count, previous_conditions_count=" +
                "$previous_conditions_count, allergies=$allergies, general_symptoms=" +
                "$general_symptoms, hospitalisations_count=$hospitalisations_count, " +
                "comorbidities=$comorbidities, previous_conditions=$previous_conditions, " +
                "hospitalisations=$hospitalisations)"
        }
    }

    /**
     * The nested Data prints through its own toString override.
     */
    override fun toString(): String {
        return "MedicalHistoryDataResponse(data=$data)"
    }
}
