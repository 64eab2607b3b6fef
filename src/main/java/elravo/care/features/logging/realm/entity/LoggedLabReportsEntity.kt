/*
 * Defines a Realm-persisted record for one logged lab report, holding many measurement values side
 * by side, each paired with its own unit string. Every field has a default so Realm can build the
 * object with no arguments, and the class stays open so Realm can subclass it for managed proxies.
 */
package elravo.care.features.logging.realm.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class LoggedLabReportsEntity : RealmObject() {
    /**
     * Realm keeps primary keys unique, so objects left at the default "0" collide: a plain insert
     * of a second one fails, while an insert-or-update overwrites the first.
     */
    @PrimaryKey
    var id: String = "0"

    /**
     * Fields typed Float? may be stored as null, while plain Float fields always hold a number, 0f
     * when unset.
     */
    var quantity: Float? = 0f

    var sodium_unit: String = ""
    var sodium: Float? = 0f

    var created_at: String = ""


    var free_t4_unit: String = ""

    var free_t4: Float = 0f


    var total_t4_unit: String = ""

    var total_t4: Float = 0f


    var chloride_unit: String = ""

    var chloride: Float? = 0f

    var log_date: String = ""

    var is_deleted: Boolean = false

    var is_active: Boolean = true

    var unit: String = ""

    var lab_reports_type: String = ""


    var neutrophile: Float = 0f

    var neutrophile_unit: String = ""

    var lymphocyte: Float = 0f

    var lymphocyte_unit: String = ""

    var monocyte: Float = 0f

    var monocyte_unit: String = ""

    var eosinophil: Float = 0f

    var eosinophil_unit: String = ""

    var basophil: Float = 0f

    var basophil_unit: String = ""

    var immature_granulocyte: Float = 0f

    var immature_granulocyte_unit: String = ""

    var aptt: Float = 0f

    var aptt_unit: String = ""

    var fibrinogen: Float = 0f

    var fibrinogen_unit: String = ""

    var tsh: Float = 0f

    var tsh_unit: String = ""

    var triglycerides: Float? = 0f

    var triglycerides_unit: String = ""

    var potassium: Float? = 0f

    var potassium_unit: String = ""

    var bicarbonate: Float? = 0f

    var bicarbonate_unit: String = ""

    var sputum_eosinophils_unit: String = ""

    var sputum_eosinophils: Float = 0f

    var absolute_eosinophils_unit: String = ""

    var absolute_eosinophils: Float = 0f

    var fev1_unit: String = ""

    var fev1: Float = 0f

    var fvc_unit: String = ""

    var fvc: Float = 0f

    var fev1_fvc_ratio_unit: String = ""

    var fev1_fvc_ratio: Float = 0f

    var ldl_unit: String = ""

    var ldl: Float? = 0f

    var hdl_unit: String = ""

    var hdl: Float? = 0f

    var blood_eosinophils_unit: String = ""

    var blood_eosinophils: Float = 0f

    var updated_at: String = ""

    var t3_unit: String = ""

    var t3: Float = 0f
    /**
     * measure and quantity are nullable numbers with no paired unit field.
     */
    var measure: Float? = 0f
}
