/*
 * Defines the request body for syncing logged health data, built to be turned into JSON by Gson.
 * The body holds a list of LogData groups, and each group carries a type string and its own list
 * of Data entries. Callers build an entry by setting track id, patient, log date and readings
 * through its setters. The unit setters take no argument and write a fixed unit string.
 */
package elravo.care.features.googlefit.data

import com.google.gson.annotations.SerializedName

/**
 * Request body holding the logged health data to be synced.
 */
data class GoogleFitRequestModel(
    @SerializedName("log_data")
    var logData: ArrayList<LogData> = arrayListOf(),
) {
    /**
     * Groups entries under one type string; a new group starts with an empty entry list.
     */
    data class LogData(
        /* Type of the logged data. */
        @SerializedName("type")
        var type: String? = null,
        /* Logged entries. */
        @SerializedName("data")
        var data: ArrayList<Data> = arrayListOf(),
    ) {
        data class Data(
            /* Track id */
            private var track_id: String = "",
            private var patient_id_data_fk: Long = 0L,
            private var measure: Double? = null,
            private var unit: String? = null,
            private var value: Float? = null,
            private var blood_sugar_log_type: String? = null,
            private var meal_type: String? = null,
            /* Date of Logging */
            private var log_date: String = "",
            private var is_passive: Boolean = true,
            private var logged_by: String = "patient",
            /* Systolic Value */
            private var systolic: Double? = null,
            /* Systolic Unit */
            private var systolic_unit: String? = null,
            /* Diastolic Value */
            private var diastolic: Double? = null,
            /* Diastolic Unit */
            private var diastolic_unit: String? = null,
            /* Heart-Rate Value */
            private var heart_rate: Double? = null,
            /* Heart-Rate Unit */
            private var heart_rate_unit: String? = null,
            /* Quantity Value */
            private var quantity: Double? = null,
        ) {
            fun setTrackId(track_id: String) {
                this.track_id = track_id
            }

            fun setPatientIdDataFk(patient_id_data_fk: Long) {
                this.patient_id_data_fk = patient_id_data_fk
            }

            /**
             * Always writes "kg"; the numeric reading goes in a separate field.
             */
            fun setUnit() {
                unit = "kg"
            }

            /**
             * Stores the date string exactly as given; no format is checked here.
             */
            fun setLogDate(log_date: String) {
                this.log_date = log_date
            }

            fun setSystolic(systolic: Double?) {
                this.systolic = systolic
            }

            /**
             * Fixed "mmHg"; it is set apart from setSystolic, so a value can exist without its
             * unit.
             */
            fun setSystolicUnit() {
                systolic_unit = "mmHg"
            }

            fun setDiastolic(diastolic: Double?) {
                this.diastolic = diastolic
            }

            fun setDiastolicUnit() {
                diastolic_unit = "mmHg"
            }

            fun setHeartRate(heart_rate: Double?) {
                this.heart_rate = heart_rate
            }

            /**
             * Always writes "bpm", the unit that goes with heart_rate.
             */
            fun setHeartRateUnit() {
                this.heart_rate_unit = "bpm"
            }

            fun setQuantity(quantity: Double?) {
                this.quantity = quantity
            }
        }
    }
}
