/*
 * Models the JSON body of a settings fetch as nested Gson-mapped data classes: a wrapper holds a
 * "data" object carrying medicine, prescription and reminder lists, doctor, caregiver and medical
 * sub-objects, and a settings update timestamp. Lists default to empty and the single sub-objects
 * to null, so callers can iterate the lists directly but must null-check the objects.
 */
package elravo.care.features.settings.network.response

import com.google.gson.annotations.SerializedName

/**
 * The default only applies when the "data" key is absent; an explicit JSON null still leaves data
 * null, so readers must check it.
 */
data class SettingsCompleteDataResponse(
    @SerializedName("data")
    val data: SettingsData? = SettingsData()
) {
    /**
     * Every parameter has a default, so Kotlin generates a no-arg constructor and Gson-built
     * instances keep empty lists and an empty settingUpdatedAt for keys missing from the JSON.
     */
    data class SettingsData(
        @SerializedName("medicine_data")
        val medicineList: ArrayList<MedicineData> = arrayListOf(),

        @SerializedName("prescription_data")
        val prescriptionList: ArrayList<PrescriptionData> = arrayListOf(),

        @SerializedName("reminder_data")
        val reminderList: ArrayList<ReminderModel> = arrayListOf(),

        @SerializedName("doctor_data")
        val doctorMappingData: DoctorInfoResponse? = null,

        @SerializedName("caregiver_data")
        val caregiverList: CaregiverData? = null,

        @SerializedName("medical_data")
        val medical_data: MedicalData? = null,

        @SerializedName("setting_updated_at")
        val settingUpdatedAt: String = ""
    ) {
        /**
         * Every answer, flags like gym_access included, is a nullable String, so null means the
         * key was not sent, which differs from an empty value.
         */
        data class MedicalData(
            @SerializedName("id")
            val id: String? = null,

            @SerializedName("mother_tongue")
            val mother_tongue: String? = null,

            @SerializedName("diet")
            val diet: String? = null,

            @SerializedName("diabetic_since")
            val diabetic_since: String? = null,

            @SerializedName("hypertension_since")
            val hypertension_since: String? = null,

            @SerializedName("blood_sugar_monitor")
            val blood_sugar_monitor: String? = null,

            @SerializedName("eye_problem")
            val eye_problem: String? = null,

            @SerializedName("gym_access")
            val gym_access: String? = null,

            @SerializedName("location_access")
            val location_access: String? = null,

            @SerializedName("working_professional")
            val working_professional: String? = null
        )
    }
}
