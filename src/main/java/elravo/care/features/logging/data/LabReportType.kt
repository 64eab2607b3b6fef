/*
 * Lists the lab report kinds, each pairing a lowercase display title with a serverUrlPath value.
 * When only one argument is given, the path falls back to the title, so HBA1C yields "hba1c" for
 * both, while SERUMCREATININE maps "serum creatinine" to "serumCreatinine".
 */
package elravo.care.features.logging.data

/**
 * The default serverUrlPath = title is evaluated per entry; every entry relying on it has a
 * single-word title, so no defaulted path contains a space. valueOf matches constant names such as
 * AntiCCP, not titles or paths.
 */
enum class LabReportType(
    val title: String,
    val serverUrlPath: String = title
) {
    /**
     * Its title and path are both the capitalised "Common", unlike every other entry's lowercase
     * title.
     */
    FieldForSerializationOfCommonProperties(title = "Common"),
    HBA1C("hba1c"),
    CHOLESTROL("cholesterol"),
    SERUMCREATININE("serum creatinine", "serumCreatinine"),
    URINECREATININE("urine creatinine", "urineCreatinine"),
    SERUMURICACID("serum uric acid", "serumUricAcid"),
    URINEURICACID("urine uric acid", "urineUricAcid"),
    BLOODUREA("blood urea", "bloodUrea"),
    URINEALBUMIN("urine albumin", "urineAlbumin"),
    EGFR("egfr"),
    HAEMOGLOBIN("haemoglobin"),
    PULSEOXIMETRY("pulse oximetry", "pulseOximetry"),
    IGE("ige"),
    /**
     * Shares the path "FeNO" with EXHALEDNITRICOXIDEFENO, just as ELECTROLYTES and
     * SERUMELECTROLYTE share "electrolytes", so a reverse lookup by serverUrlPath matches two
     * entries in those cases, while the titles stay distinct.
     */
    EXHALEDNITRICOXIDE("exhaled nitric oxide", "FeNO"),
    BNP("bnp"),
    NTPROBNP("nt-probnp", "NtProBNP"),
    SIX_MWT("6mwt"),
    INTERNATIONAL_NORMALISED_RATIO("international normalised ratio", "inr"),
    ALPHAFETOPROTEIN_AFP("alpha-fetoprotein afp", "afp"),
    FREE_BETA_HCG("free beta hcg - human chorionic gonadotropin", "betahcg"),
    ESTRIOL_FREE("estriol free", "estriol"),
    INHIBIN_A("inhibin a", "inhibina"),
    PAPPA("pregnancy-associated plasma protein-a - pappa", "pappa"),
    URINE_GLUCOSE("urine glucose", "urineglucose"),
    URINE_PROTEIN("urine - protein", "urineprotein"),
    FSH("fsh follicle-stimulating hormone", "fsh"),
    AMH("amh anti-m\u00fcllerian hormone", "amh"),
    ESTRADIOL("estradiol"),
    INHIBIN_B("inhibin b", "inhibinb"),
    ANTRAL_FOLLICULAR_COUNT("antral follicular count", "afc"),
    ELECTROLYTES(title = "electrolytes"),
    COMPLETEBLOODCOUNT("complete blood count", "cbc"),
    SERUMELECTROLYTE("serum electrolyte", "electrolytes"),
    EXHALEDNITRICOXIDEFENO("feno test/exhaled nitric oxide", "FeNO"),
    BILIRUBIN("bilirubin"),
    SPIROMETRY(title = "spirometry"),
    EOSINOPHILCOUNT("eosinophil count", "eosinophilCount"),
    THYROIDFUNCTION("thyroid function", "thyroidFunction"),
    COAGULATIONFACTOR("coagulation factor", "coagulationfactor"),
    LIVER_ENZYMES("liver enzymes", "liverenzymes"),
    CARDIAC_TROPONIN("cardiac troponin", "cardiactroponin"),
    IRON_STATUS("iron status", "ironstatus"),
    WBCCOUNT("white blood cell count", "wbc"),
    WBCDIFFERENTIALCOUNT("wbc differential count", "wbcDifferential"),
    RBCCOUNT("red blood cell count (rbc or erythrocyte count )", "rbc"),
    HEMATOCRIT("hematocrit (hct)", "hematocrit"),
    MCV("mean corpuscular volume (mcv)", "mcv"),
    MCH("mean corpuscular hemoglobin (mch)", "mch"),
    MCHC("mean corpuscular hemoglobin concentration (mchc)", "mchc"),
    RDW("red cell distribution width (rdw)", "rdw"),
    PLATELETCOUNT("platelet count", "plateletCount"),
    ESR(title="esr"),
    MPV("mean platelet volume", "meanPlateletVolume"),
    BLOOD_UREA_NITROGEN("blood urea nitrogen", "bloodUreaNitrogen"),
    CRP("crp"),
    ALBUMIN("albumin"),
    RF("rheumatoid factor", "rheumatoidFactor"),
    AntiCCP("anti cyclic citrullinated peptide antibodies", "antiCCP"),
    ANA("antinuclear antibody", "ana")
    ;
}
