package elravo.care.features.settings.view.data.medical_history

/**
 * One row of the previous-conditions list: the name, diagnosis and end dates as the server's date
 * text, each with the same date in millis for the picker (0 when none is set).
 */
class PreviousConditionItem {
    var conditionName: String? = null
    var dateOfDiagnosis: String? = null
    var dateOfDiagnosisLong: Long = 0L
    var endDate: String? = null
    var endDateLong: Long = 0L
}
