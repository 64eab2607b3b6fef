package elravo.care.features.settings.view.data.medication

class MedicationSearchListItem {
    var medication_id_fk: Long = 0L
    var user_medication_id: Long = 0L
    var title: String = ""
    var isUserMedication: Boolean = false
    /**
     * These defaults mirror MedicationDataModel: reminder active, reminder id empty.
     */
    var reminder_is_active: Boolean = true
    var reminder_id_data_fk: String? = ""
}
