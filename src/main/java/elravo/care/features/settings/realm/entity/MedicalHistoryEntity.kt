/*
 * Realm-stored medical history keyed by a Long id. Nullable text and number fields may be left
 * unset, and three RealmLists hold related condition, hospitalisation and comorbidity rows.
 */
package elravo.care.features.settings.realm.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class MedicalHistoryEntity : RealmObject() {
    @PrimaryKey
    var id: Long = 0
    var sub_type: String? = null
    var date_of_diagnosis: String? = null
    var functional_class: Int? = null
    var allergies: String? = null
    var general_symptoms: String? = null
    /**
     * Stored apart from the list below, so this class does not keep it equal to the list's size.
     */
    var previous_conditions_count: Int = 0
    var previous_conditions: RealmList<MedicalPreviousConditionEntity> = RealmList()

    var hospitalisations_count: Int = 0
    var hospitalisations: RealmList<HospitalisationEntity> = RealmList()

    var comorbidities_count: Int = 0
    var comorbidities: RealmList<ComorbilitiesEntity> = RealmList()

    var is_subtype_other: Boolean = false

}
