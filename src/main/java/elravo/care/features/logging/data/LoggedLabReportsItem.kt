/*
 * Holds one logged lab report as a LoggingItem fixed to LABREPORT, with a flat set of numeric
 * results and matching unit strings for every supported panel. Each panel field carries a
 * LoggingItemFieldMapping naming its LabReportType, so the fields of one panel, such as
 * CHOLESTROL's four values and four units, can be picked out by that tag. Fields shared by all
 * panels use the FieldForSerializationOfCommonProperties tag instead, and bookkeeping state is
 * private with setters only.
 */
package elravo.care.features.logging.data

class LoggedLabReportsItem: LoggingItem() {

    /**
     * id, measure, quantity, parentLabReport and lab_reports_type carry no mapping annotation, so
     * they fall outside every panel group and the common group.
     */
    var id: Long = 0
    private var is_deleted: Boolean = false
    /**
     * measure and quantity are untagged Floats starting at 0f, kept apart from the per-panel
     * results below.
     */
    var measure:Float = 0f
    var quantity : Float = 0f
    var parentLabReport: String? = ""


    /**
     * Only log_date, updated_at, unit and mood carry the common tag; created_at, is_active and
     * is_deleted do not, even though they are also shared bookkeeping.
     */
    @LoggingItemFieldMapping(LabReportType.FieldForSerializationOfCommonProperties)
    var log_date = ""
    private var created_at = ""
    /**
     * This class gives updated_at no setter, unlike created_at.
     */
    @LoggingItemFieldMapping(LabReportType.FieldForSerializationOfCommonProperties)
    private var updated_at = ""
    private var is_active = true
    @LoggingItemFieldMapping(LabReportType.FieldForSerializationOfCommonProperties)
    var unit:String = ""
    /**
     * lab_reports_type is a plain String rather than a LabReportType value.
     */
    var lab_reports_type: String = ""


    /**
     * Panel results are declared val with a 0f default, so no code in this class changes them
     * after construction.
     */
    @LoggingItemFieldMapping(LabReportType.CHOLESTROL)
    val total_cholesterol:Float = 0f
    @LoggingItemFieldMapping(LabReportType.CHOLESTROL)
    val hdl:Float = 0f
    @LoggingItemFieldMapping(LabReportType.CHOLESTROL)
    val ldl:Float = 0f
    @LoggingItemFieldMapping(LabReportType.CHOLESTROL)
    val triglycerides:Float = 0f
    @LoggingItemFieldMapping(LabReportType.ELECTROLYTES)
    val sodium:Float = 0f
    @LoggingItemFieldMapping(LabReportType.ELECTROLYTES)
    val potassium:Float= 0f
    @LoggingItemFieldMapping(LabReportType.ELECTROLYTES)
    val chloride:Float = 0f
    @LoggingItemFieldMapping(LabReportType.ELECTROLYTES)
    val bicarbonate:Float = 0f
    @LoggingItemFieldMapping(LabReportType.EOSINOPHILCOUNT)
    val blood_eosinophils:Float = 0f
    @LoggingItemFieldMapping(LabReportType.EOSINOPHILCOUNT)
    val sputum_eosinophils:Float = 0f
    @LoggingItemFieldMapping(LabReportType.EOSINOPHILCOUNT)
    val absolute_eosinophils:Float = 0f
    /**
     * SPIROMETRY has two results here, fev1 and fvc; its third field, fev1_fvc_ratio, sits further
     * down among the unit strings.
     */
    @LoggingItemFieldMapping(LabReportType.SPIROMETRY)
    val fev1:Float = 0f
    @LoggingItemFieldMapping(LabReportType.SPIROMETRY)
    val fvc:Float = 0f
    @LoggingItemFieldMapping(LabReportType.WBCDIFFERENTIALCOUNT)
    val neutrophile:Float = 0f
    @LoggingItemFieldMapping(LabReportType.WBCDIFFERENTIALCOUNT)
    val lymphocyte:Float = 0f
    @LoggingItemFieldMapping(LabReportType.WBCDIFFERENTIALCOUNT)
    val monocyte:Float = 0f
    @LoggingItemFieldMapping(LabReportType.WBCDIFFERENTIALCOUNT)
    val eosinophil:Float = 0f
    @LoggingItemFieldMapping(LabReportType.WBCDIFFERENTIALCOUNT)
    val basophil:Float = 0f
    @LoggingItemFieldMapping(LabReportType.WBCDIFFERENTIALCOUNT)
    val immature_granulocyte:Float = 0f
    /**
     * mood sits between panel fields but carries the common tag, and unlike the panel results it
     * is a var.
     */
    @LoggingItemFieldMapping(LabReportType.FieldForSerializationOfCommonProperties)
    var mood: String = ""
    @LoggingItemFieldMapping(LabReportType.COAGULATIONFACTOR)
    val aptt:Float = 0f
    @LoggingItemFieldMapping(LabReportType.COAGULATIONFACTOR)
    val fibrinogen:Float = 0f
    @LoggingItemFieldMapping(LabReportType.THYROIDFUNCTION)
    val t3:Float = 0f
    @LoggingItemFieldMapping(LabReportType.THYROIDFUNCTION)
    val total_t4:Float = 0f
    @LoggingItemFieldMapping(LabReportType.THYROIDFUNCTION)
    val free_t4:Float = 0f
    @LoggingItemFieldMapping(LabReportType.THYROIDFUNCTION)
    val tsh:Float = 0f
    @LoggingItemFieldMapping(LabReportType.LIVER_ENZYMES)
    val ast:Float = 0f
    @LoggingItemFieldMapping(LabReportType.LIVER_ENZYMES)
    val alp:Float = 0f
    @LoggingItemFieldMapping(LabReportType.LIVER_ENZYMES)
    val alt:Float = 0f
    @LoggingItemFieldMapping(LabReportType.LIVER_ENZYMES)
    val ggt:Float = 0f
    @LoggingItemFieldMapping(LabReportType.IRON_STATUS)
    val iron:Float = 0f
    @LoggingItemFieldMapping(LabReportType.IRON_STATUS)
    val ferritin:Float = 0f
    @LoggingItemFieldMapping(LabReportType.IRON_STATUS)
    val soluble_transferrin_receptor:Float = 0f
    @LoggingItemFieldMapping(LabReportType.BILIRUBIN)
    val serum_bilirubin:Float = 0f
    @LoggingItemFieldMapping(LabReportType.BILIRUBIN)
    val direct_bilirubin:Float = 0f
    @LoggingItemFieldMapping(LabReportType.BILIRUBIN)
    val indirect_bilirubin:Float = 0f
    @LoggingItemFieldMapping(LabReportType.CARDIAC_TROPONIN)
    val troponin_i:Float = 0f
    @LoggingItemFieldMapping(LabReportType.CARDIAC_TROPONIN)
    val troponin_t:Float = 0f
    @LoggingItemFieldMapping(LabReportType.CARDIAC_TROPONIN)
    val troponin_t_high_sensitivity:Float = 0f
    /**
     * loggingType is fixed, so every instance of this class reports LABREPORT.
     */
    override val loggingType: LoggingType = LoggingType.LABREPORT

    /**
     * serverUrlPath is private and only setServerUrlPath writes it.
     */
    private var serverUrlPath:String = ""

    /**
     * Each unit string pairs by name with a result above and shares its tag, e.g. hdl_unit and hdl
     * both map to CHOLESTROL; units are val with empty defaults.
     */
    @LoggingItemFieldMapping(LabReportType.CHOLESTROL)
    val total_cholesterol_unit = ""
    @LoggingItemFieldMapping(LabReportType.CHOLESTROL)
    val hdl_unit = ""
    @LoggingItemFieldMapping(LabReportType.CHOLESTROL)
    val ldl_unit = ""
    @LoggingItemFieldMapping(LabReportType.CHOLESTROL)
    val triglycerides_unit = ""
    @LoggingItemFieldMapping(LabReportType.ELECTROLYTES)
    val sodium_unit = ""
    @LoggingItemFieldMapping(LabReportType.ELECTROLYTES)
    val potassium_unit = ""
    @LoggingItemFieldMapping(LabReportType.ELECTROLYTES)
    val chloride_unit = ""
    @LoggingItemFieldMapping(LabReportType.ELECTROLYTES)
    val bicarbonate_unit = ""
    @LoggingItemFieldMapping(LabReportType.EOSINOPHILCOUNT)
    val blood_eosinophils_unit = ""
    @LoggingItemFieldMapping(LabReportType.EOSINOPHILCOUNT)
    val sputum_eosinophils_unit = ""
    @LoggingItemFieldMapping(LabReportType.EOSINOPHILCOUNT)
    val absolute_eosinophils_unit = ""
    @LoggingItemFieldMapping(LabReportType.SPIROMETRY)
    val fev1_unit = ""
    @LoggingItemFieldMapping(LabReportType.SPIROMETRY)
    val fvc_unit = ""
    /**
     * fev1_fvc_ratio is a Float result, not a unit string, despite its place in this block; with
     * fev1 and fvc it makes three SPIROMETRY numbers.
     */
    @LoggingItemFieldMapping(LabReportType.SPIROMETRY)
    val fev1_fvc_ratio:Float = 0f
    @LoggingItemFieldMapping(LabReportType.WBCDIFFERENTIALCOUNT)
    val neutrophile_unit = ""
    @LoggingItemFieldMapping(LabReportType.WBCDIFFERENTIALCOUNT)
    val lymphocyte_unit = ""
    @LoggingItemFieldMapping(LabReportType.WBCDIFFERENTIALCOUNT)
    val monocyte_unit = ""
    @LoggingItemFieldMapping(LabReportType.WBCDIFFERENTIALCOUNT)
    val eosinophil_unit = ""
    @LoggingItemFieldMapping(LabReportType.WBCDIFFERENTIALCOUNT)
    val basophil_unit = ""
    @LoggingItemFieldMapping(LabReportType.WBCDIFFERENTIALCOUNT)
    val immature_granulocyte_unit = ""
    @LoggingItemFieldMapping(LabReportType.COAGULATIONFACTOR)
    val aptt_unit = ""
    @LoggingItemFieldMapping(LabReportType.COAGULATIONFACTOR)
    val fibrinogen_unit = ""
    @LoggingItemFieldMapping(LabReportType.THYROIDFUNCTION)
    val t3_unit = ""
    @LoggingItemFieldMapping(LabReportType.THYROIDFUNCTION)
    val total_t4_unit = ""
    @LoggingItemFieldMapping(LabReportType.THYROIDFUNCTION)
    val free_t4_unit = ""
    @LoggingItemFieldMapping(LabReportType.THYROIDFUNCTION)
    val tsh_unit = ""
    @LoggingItemFieldMapping(LabReportType.LIVER_ENZYMES)
    val ast_unit = ""
    @LoggingItemFieldMapping(LabReportType.LIVER_ENZYMES)
    val alp_unit= ""
    @LoggingItemFieldMapping(LabReportType.LIVER_ENZYMES)
    val alt_unit = ""
    @LoggingItemFieldMapping(LabReportType.LIVER_ENZYMES)
    val ggt_unit = ""
    @LoggingItemFieldMapping(LabReportType.IRON_STATUS)
    val iron_unit =""
    @LoggingItemFieldMapping(LabReportType.IRON_STATUS)
    val ferritin_unit = ""
    @LoggingItemFieldMapping(LabReportType.IRON_STATUS)
    val soluble_transferrin_receptor_unit = ""
    @LoggingItemFieldMapping(LabReportType.BILIRUBIN)
    val serum_bilirubin_unit = ""
    @LoggingItemFieldMapping(LabReportType.BILIRUBIN)
    val direct_bilirubin_unit = ""
    @LoggingItemFieldMapping(LabReportType.BILIRUBIN)
    val indirect_bilirubin_unit = ""
    @LoggingItemFieldMapping(LabReportType.CARDIAC_TROPONIN)
    val troponin_i_unit = ""
    @LoggingItemFieldMapping(LabReportType.CARDIAC_TROPONIN)
    val troponin_t_unit = ""
    @LoggingItemFieldMapping(LabReportType.CARDIAC_TROPONIN)
    val troponin_t_high_sensitivity_unit = ""

    /**
     * created_at, is_active and is_deleted are private, so these setters are the only way to write
     * them.
     */
    fun setCreatedAt(created_at: String) {
        this.created_at = created_at
    }


    fun setActive(active: Boolean) {
        this.is_active = active
    }


    fun setDeleted(deleted: Boolean) {
        this.is_deleted = deleted
    }

    fun setServerUrlPath(serverUrlPath: String) {
        this.serverUrlPath = serverUrlPath
    }

}
