/*
 * A mutable doctor record made only of plain string fields, including speciality and hospital
 * details.
 */
package elravo.care.features.settings.data

/**
 * Every field defaults to an empty string, so a call with no arguments builds a blank record.
 */
data class DoctorDetails(
    var id: String = "",
    var name: String = "",
    var email: String = "",
    var updated_at: String = "",
    var gender: String = "",
    var speciality: String = "",
    var code: String = "",
    var degree: String = "",
    var type: String = "",
    var typeLocalisations: String = "",
    var hospitalName: String = "",
    var hospitalAddress: String = ""
)
