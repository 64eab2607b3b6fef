package elravo.care.features.settings.view.data.medical_history

/**
 * One row of the comorbidities list: the name and the diagnosis date as the server's date text,
 * with the same date in millis for the picker (0 when none is set).
 */
class ComorbiditiesItem {
    var conditionName: String? = null
    var dateOfDiagnosis: String? = null
    var dateOfDiagnosisLong: Long = 0L
}
