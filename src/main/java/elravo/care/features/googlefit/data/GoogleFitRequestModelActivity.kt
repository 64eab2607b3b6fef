package elravo.care.features.googlefit.data

import java.io.Serializable

/**
 * log_data is declared as ArrayList, which is itself Serializable, whereas List is not guaranteed
 * to be. Serialization of this class holds only while every field and item type stays
 * Serializable.
 */
data class GoogleFitRequestModelActivity(
    var log_type: String,
    var log_data: ArrayList<ActivityItem>
) : Serializable {

    /**
     * Every constructor parameter has a default, so a no-argument constructor also exists on the
     * JVM. equals and hashCode cover all these mutable fields, so changing one after storing an
     * item in a hash-based collection makes it unfindable there.
     */
    data class ActivityItem(
        var track_id: String = "",
        var patient_id_data_fk: Long = 0L,        // Patient ID (foreign key)
        var value: Double = 0.0,
        var quantity: Double = 0.0,
        var unit: String = "",
        var log_date: String = "",
        var activity_type: String = "",
        var steps_count: String = "",
        var logged_by: String = "patient",
        var source: String = "google_fit",
        var device_id: String = "",
        var device_type: String = "android",
        var account_id: String = ""
    ) : Serializable {
        /**
         * Sets the track id of this entry.
         *
         * @param track_id The id to assign
         */
        fun setTrackId(track_id: String) {
            // These setters do not clash with the generated property setters, which the JVM names
            // after the snake_case property, such as setTrack_id.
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
         * Sets the measured value of the activity.
         *
         * @param value The value to assign
         */
        @JvmName("assignValue")
        fun setValue(value: Double) {
            this.value = value
        }
        /**
         * Sets the quantity of the activity.
         *
         * @param quantity The quantity value
         */
        @JvmName("assignQuantity")
        fun setQuantity(quantity: Double) {
            this.quantity = quantity
        }
        /**
         * Sets the unit of measurement for the activity.
         *
         * @param unit The unit to assign
         */
        @JvmName("assignUnit")
        fun setUnit(unit: String) {
            this.unit = unit
        }
        /**
         * Sets the date when the activity was logged.
         *
         * @param log_date Date in string format
         */
        fun setLogDate(log_date: String) {
            this.log_date = log_date
        }
        /**
         * Sets the activity type.
         *
         * @param activity_type The type of activity
         */
        fun setActivityType(activity_type: String) {
            this.activity_type = activity_type
        }
        /**
         * Sets the step count.
         *
         * @param steps_count The step count as a string
         */
        fun setStepsCount(steps_count: String) {
            // Unlike value and quantity, the step count is text, so 1200 steps is stored as
            // "1200".
            this.steps_count = steps_count
        }
        /**
         * Sets the device identifier.
         *
         * @param device_id Identifier of the device
         */
        fun setDeviceId(device_id: String) {
            this.device_id = device_id
        }
    }
}
