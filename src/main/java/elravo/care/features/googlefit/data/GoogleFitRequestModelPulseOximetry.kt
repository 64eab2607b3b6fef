package elravo.care.features.googlefit.data

import java.io.Serializable

data class GoogleFitRequestModelPulseOximetry(
    var log_type: String,
    var log_data: ArrayList<PulseOximetryItem>
) : Serializable {

    /**
     * measure is nullable yet defaults to 0.0, so a reading of zero and a missing reading are
     * different states. is_passive and logged_by have defaults but no setter here.
     */
    data class PulseOximetryItem(
        var track_id: String = "",
        var patient_id_data_fk: Long = 0L,                // Patient ID (foreign key)
        var measure: Double? = 0.0,
        var unit: String = "",
        var log_date: String = "",
        var is_passive: Boolean = true,
        var logged_by: String = "patient"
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
         * Sets the measured value.
         *
         * @param measure The reading to assign
         */
        @JvmName("assignMeasure")
        fun setMeasure(measure: Double?) {
            // null is accepted and stored as is.
            this.measure = measure
        }
        /**
         * Sets the unit of measurement.
         *
         * @param unit The unit to assign
         */
        @JvmName("assignUnit")
        fun setUnit(unit: String) {
            this.unit = unit
        }
        /**
         * Sets the date when the reading was recorded.
         *
         * @param log_date Date in string format
         */
        fun setLogDate(log_date: String) {
            this.log_date = log_date
        }
    }
}
