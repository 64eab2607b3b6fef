/*
 * Mutable holder for one medication search row, with a user-medication flag and reminder settings.
 */
package elravo.care.features.settings.view.data.medication

class MedicationSearchListItem {
    var medicationIdFk: Long = 0L
    var userMedicationId: Long = 0L
    var title: String = ""
    var isUserMedication: Boolean = false
    var reminderIsActive: Boolean = true
    var reminderIdDataFk: String? = ""
}
