package elravo.care.features.googlefit.data

import java.io.Serializable

/**
 * log_data is an ArrayList, a Serializable type, and each item must stay Serializable for the
 * whole model to serialize.
 */
data class GoogleFitRequestModelBloodGlucose(
    var log_type: String,
    var log_data: ArrayList<BloodGlucoseItem>
) : Serializable {

    /**
     * All parameters have defaults, which also gives a no-argument constructor. equals and
     * hashCode use every mutable field.
     */
    data class BloodGlucoseItem(
        var track_id: String = "",
        var patient_id_data_fk: Long = 0L,           // Patient ID (foreign key)
        var value: Float = 0.0F,                     // Blood glucose value
        var unit: String = "",
        var log_date: String = "",
        var blood_sugar_log_type: String = "",
        var meal_type: String = ""
    ) : Serializable {
        /**
         * Sets the track id of this entry.
         *
         * @param track_id The id to assign
         */
        fun setTrackId(track_id: String) {
            this.track_id = track_id
        }
        /**
         * Sets the ID of the patient this entry belongs to.
         *
         * @param patient_id_data_fk Foreign key linking to the patient's ID
         */
        fun setPatientIdDataFk(patient_id_data_fk: Long) {
            this.patient_id_data_fk = patient_id_data_fk
        }
        /**
         * Sets the measured blood glucose value.
         *
         * @param value The value to assign
         */
        @JvmName("assignValue")
        fun setValue(value: Float) {
            // A Float keeps about seven significant digits, unlike the Double used for activity
            // values: 5.5 is stored exactly, while 123.456789 becomes 123.45679.
            this.value = value
        }
        /**
         * Sets the unit of measurement for the value.
         *
         * @param unit The unit to assign
         */
        @JvmName("assignUnit")
        fun setUnit(unit: String) {
            this.unit = unit
        }
        /**
         * Sets the date when the entry was recorded.
         *
         * @param log_date Date in string format
         */
        fun setLogDate(log_date: String) {
            this.log_date = log_date
        }
        /**
         * Sets the blood sugar log type.
         *
         * @param blood_sugar_log_type The log type
         */
        fun setBloodSugarLogType(blood_sugar_log_type: String) {
            this.blood_sugar_log_type = blood_sugar_log_type
        }
        /**
         * Sets the meal type the reading relates to.
         *
         * @param meal_type The meal type
         */
        fun setMealType(meal_type: String) {
            this.meal_type = meal_type
        }

    }
}
