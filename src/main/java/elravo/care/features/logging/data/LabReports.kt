/*
 * Builds the data-entry template for a lab report from that report's type title. getTemplate
 * compares the given string with each LabReportType title and returns a LabReportTemplate. The
 * template holds the type, a localized title, a server path, usually a response key, and an
 * ordered list of LabReportStep objects. Each step carries LabReportUnit entries with a unit label
 * and min and max values. Single-value reports go through createTemplate, which gives one step
 * with one unit; multi-value reports build several steps inline or in a private builder. Any title
 * that matches nothing falls back to the urine protein template, so callers always get a template.
 */
package elravo.care.features.logging.data

import android.content.Context
import elravo.care.R

/**
 * Holds no instance state; all construction lives in the companion, so callers use
 * LabReports.getTemplate(context, title) without creating an instance.
 */
class LabReports {
    /**
     * Every function here builds new LabReportTemplate, LabReportStep and LabReportUnit objects on
     * each call, so a caller can change the returned template without affecting later calls. The
     * Context is used only to resolve string resources for titles and some unit captions.
     */
    companion object {
        /**
         * Takes a report type title rather than the enum itself and turns it into a filled
         * template. The when expression yields null for an unknown title, and the final elvis step
         * swaps that null for the urine protein template. For example, passing "unknown" gives a
         * template whose labReportType is URINE_PROTEIN, the same result as passing
         * LabReportType.URINE_PROTEIN.title.
         */
        fun getTemplate(context: Context, labReportType: String): LabReportTemplate {
            // The when compares strings with equals, checking branches from top to bottom, so if
            // two LabReportType entries ever share a title, only the first branch listed is
            // reached. Each branch ends in a LabReportTemplate expression; only the else branch
            // gives null, which makes the local value nullable.
            val template = when (labReportType) {
                // Calls the same builder that the fallback after the when uses, so an explicit
                // urine protein title and an unrecognised title produce templates that are built
                // the same way.
                LabReportType.URINE_PROTEIN.title -> {
                    buildUrineProteinTemplate(context)
                }
                // Traced through createTemplate, this gives labReportType ALPHAFETOPROTEIN_AFP, a
                // title from R.string.afp, and serverUrlPath and response key both set to the
                // enum's serverUrlPath. It holds one step titled with that same string, with a
                // single "ng/ml" unit ranging from 0 to 1000, whose unitString is also "ng/ml"
                // because no subTitle is passed.
                LabReportType.ALPHAFETOPROTEIN_AFP.title -> {
                    createTemplate(
                        type = LabReportType.ALPHAFETOPROTEIN_AFP,
                        unitTitle = context.getString(R.string.afp),
                        unitName = "ng/ml",
                        minValue = 0f,
                        maxValue = 1000f
                    )
                }
                // Same single-step shape as the AFP branch, with the widest range among these
                // single-value reports: an "mIU/ml" unit from 0 to 90000.
                LabReportType.FREE_BETA_HCG.title -> {
                    createTemplate(
                        type = LabReportType.FREE_BETA_HCG,
                        unitTitle = context.getString(R.string.hcg),
                        unitName = "mIU/ml",
                        minValue = 0f,
                        maxValue = 90000f
                    )
                }
                // One "ng/ml" unit bounded 0 to 50; the label string is R.string.estriol, which
                // becomes both the template title and the step title inside createTemplate.
                LabReportType.ESTRIOL_FREE.title -> {
                    createTemplate(
                        type = LabReportType.ESTRIOL_FREE,
                        unitTitle = context.getString(R.string.estriol),
                        unitName = "ng/ml",
                        minValue = 0f,
                        maxValue = 50f
                    )
                }
                // Inhibin A and the inhibin B branch further down build identical ranges, 0 to
                // 1000 in "pg/ml", and differ only in type and title resource.
                LabReportType.INHIBIN_A.title -> {
                    createTemplate(
                        type = LabReportType.INHIBIN_A,
                        unitTitle = context.getString(R.string.inhibina),
                        unitName = "pg/ml",
                        minValue = 0f,
                        maxValue = 1000f
                    )
                }
                // Uses the "mIU/ml" unit like free beta hCG, but with a far smaller upper bound of
                // 50 instead of 90000.
                LabReportType.PAPPA.title -> {
                    createTemplate(
                        type = LabReportType.PAPPA,
                        unitTitle = context.getString(R.string.pappa),
                        unitName = "mIU/ml",
                        minValue = 0f,
                        maxValue = 50f
                    )
                }
                // Urine glucose keeps its own single "mg/dL" unit from 0 to 9000; its upper bound
                // matches the mg/dL unit inside the two-unit urine protein step.
                LabReportType.URINE_GLUCOSE.title -> {
                    createTemplate(
                        type = LabReportType.URINE_GLUCOSE,
                        unitTitle = context.getString(R.string.urine_glucose),
                        unitName = "mg/dL",
                        minValue = 0f,
                        maxValue = 9000f
                    )
                }
                // Single-step template with one "mIU/ml" unit from 0 to 500.
                LabReportType.FSH.title -> {
                    createTemplate(
                        type = LabReportType.FSH,
                        unitTitle = context.getString(R.string.fsh),
                        unitName = "mIU/ml",
                        minValue = 0f,
                        maxValue = 500f
                    )
                }
                // Note the unit label here is "ng/mL" with a capital L, while the AFP and estriol
                // branches use "ng/ml"; the label strings are stored exactly as written.
                LabReportType.AMH.title -> {
                    createTemplate(
                        type = LabReportType.AMH,
                        unitTitle = context.getString(R.string.amh),
                        unitName = "ng/mL",
                        minValue = 0f,
                        maxValue = 100f
                    )
                }
                // Single "pg/ml" unit from 0 to 9000.
                LabReportType.ESTRADIOL.title -> {
                    createTemplate(
                        type = LabReportType.ESTRADIOL,
                        unitTitle = context.getString(R.string.estradiol),
                        unitName = "pg/ml",
                        minValue = 0f,
                        maxValue = 9000f
                    )
                }
                // Same unit and range as the inhibin A branch, bound to the INHIBIN_B type.
                LabReportType.INHIBIN_B.title -> {
                    createTemplate(
                        type = LabReportType.INHIBIN_B,
                        unitTitle = context.getString(R.string.inhibin_b),
                        unitName = "pg/ml",
                        minValue = 0f,
                        maxValue = 1000f
                    )
                }
                // The only createTemplate call that passes a subTitle. In createTemplate a
                // non-empty subTitle replaces unitName as unitString, so this unit keeps unit =
                // "number" but its unitString becomes the localized R.string.number text. The
                // count is bounded 0 to 80.
                LabReportType.ANTRAL_FOLLICULAR_COUNT.title -> {
                    createTemplate(
                        type = LabReportType.ANTRAL_FOLLICULAR_COUNT,
                        unitTitle = context.getString(R.string.afc),
                        unitName = "number",
                        minValue = 0f,
                        maxValue = 80f,
                        subTitle = context.getString(R.string.number)
                    )
                }
                // One of the few single-value templates whose lower bound is above zero: the "%"
                // unit runs from 2 to 20.
                LabReportType.HBA1C.title -> {
                    createTemplate(
                        type = LabReportType.HBA1C,
                        unitTitle = context.getString(R.string.title_hba1c),
                        unitName = "%",
                        minValue = 2f,
                        maxValue = 20f
                    )
                }
                // Cholesterol is built inline as a four-step template, one step per measured
                // value, each with its own server key and a single mg/dL unit.
                LabReportType.CHOLESTROL.title -> {
                    // The local template shadows the outer template value being assigned by the
                    // when; the branch's last line returns this inner object as the branch result.
                    val template = LabReportTemplate()
                    template.labReportType = LabReportType.CHOLESTROL
                    template.labReportTitle = context.getString(R.string.title_cholesterol)
                    template.serverUrlPath = LabReportType.CHOLESTROL.serverUrlPath
                    // The response key is set from serverUrlPath, the same value as the path one
                    // line above, matching what createTemplate does for single-value reports.
                    template.labReportServerResponseKey = LabReportType.CHOLESTROL.serverUrlPath
                    // Steps are appended in display order, so the stored order is total
                    // cholesterol, HDL, LDL, then triglycerides.
                    val stepList: ArrayList<LabReportStep> = ArrayList()

                    // The first step has a non-empty server key, unlike createTemplate's single
                    // step. Each of the four steps here names its value with its own key, such as
                    // "total_cholesterol".
                    val step = LabReportStep()
                    step.title = context.getString(R.string.total_cholesterol)
                    step.serverKey = "total_cholesterol"
                    // Declared var because the same variable is pointed at a new list before each
                    // later step, so each step gets its own unit list instead of sharing one.
                    var unitList: ArrayList<LabReportUnit> = ArrayList()

                    val cholesterolUnit = LabReportUnit()
                    cholesterolUnit.unit = "mg/dL"
                    // Total cholesterol accepts 1 to 999 mg/dL; the lower bound is 1, not 0.
                    cholesterolUnit.minValue = 1f
                    cholesterolUnit.maxValue = 999f
                    unitList.add(cholesterolUnit)
                    // The list is attached before the step is added to stepList. Both orders give
                    // the same result, because the list holds a reference to this same step
                    // object.
                    step.arrUnits = unitList
                    stepList.add(step)

                    // A separate LabReportStep object per value: stepList holds references, so
                    // reusing and editing the earlier step would change the entry already added.
                    val step1 = LabReportStep()
                    step1.title = "HDL"
                    step1.serverKey = "hdl"
                    // Reassigning to a fresh ArrayList leaves the list attached to the total
                    // cholesterol step alone; adding the HDL unit to the old list would have put
                    // it on that step as well.
                    unitList = ArrayList()
                    val unit = LabReportUnit()
                    unit.unit = "mg/dL"
                    // HDL range is 15 to 150 mg/dL.
                    unit.minValue = 15f
                    unit.maxValue = 150f
                    unitList.add(unit)
                    step1.arrUnits = unitList
                    stepList.add(step1)

                    val step2 = LabReportStep()
                    step2.title = "LDL"
                    step2.serverKey = "ldl"
                    unitList = ArrayList()
                    val ldlUnit = LabReportUnit()
                    ldlUnit.unit = "mg/dL"
                    ldlUnit.minValue = 20f
                    // LDL range is 20 to 550 mg/dL.
                    ldlUnit.maxValue = 550f
                    unitList.add(ldlUnit)
                    step2.arrUnits = unitList
                    stepList.add(step2)

                    // The triglycerides title comes from a string resource, while the HDL and LDL
                    // titles above are fixed literals.
                    val step3 = LabReportStep()
                    step3.title = context.getString(R.string.triglycerides)
                    step3.serverKey = "triglycerides"
                    unitList = ArrayList()

                    val triUnit = LabReportUnit()
                    triUnit.unit = "mg/dL"
                    // Triglycerides range is 40 to 1000 mg/dL.
                    triUnit.minValue = 40f
                    triUnit.maxValue = 1000f
                    unitList.add(triUnit)
                    step3.arrUnits = unitList
                    stepList.add(step3)

                    // The finished list of four steps is stored on the template, and the template
                    // expression becomes this when branch's value.
                    template.arrSteps = stepList
                    template
                }
                // Electrolytes is built inline with four steps, sodium, potassium, chloride and
                // bicarbonate, all in mEq/L, each with a single unit.
                LabReportType.ELECTROLYTES.title -> {
                    val template = LabReportTemplate()
                    template.labReportType = LabReportType.ELECTROLYTES
                    template.labReportTitle = context.getString(R.string.electrolytes)
                    // Only the server path is set here; this branch assigns no
                    // labReportServerResponseKey, unlike the cholesterol branch.
                    template.serverUrlPath = LabReportType.ELECTROLYTES.serverUrlPath
                    val stepList: ArrayList<LabReportStep> = ArrayList()
                    // Here one var holds each step in turn; it is given a new LabReportStep before
                    // each use rather than being edited, because the previous object is already
                    // referenced from stepList.
                    var step = LabReportStep()
                    step.title = context.getString(R.string.sodium)
                    step.serverKey = "sodium"
                    // Declared var so it can point at a fresh list for each of the four steps.
                    var unitList: ArrayList<LabReportUnit> = ArrayList()

                    val sodiumUnit = LabReportUnit()
                    sodiumUnit.unit = "mEq/L"
                    sodiumUnit.minValue = 40f
                    // Sodium range is 40 to 205 mEq/L.
                    sodiumUnit.maxValue = 205f
                    unitList.add(sodiumUnit)
                    step.arrUnits = unitList
                    stepList.add(step)

                    // A new instance is needed here: changing the title on the sodium step object
                    // instead would rename the entry already stored at index 0 of stepList.
                    step = LabReportStep()
                    step.title = context.getString(R.string.potassium)
                    step.serverKey = "potassium"
                    unitList = ArrayList()

                    val potassiumUnit = LabReportUnit()
                    potassiumUnit.unit = "mEq/L"
                    potassiumUnit.minValue = 1.5f
                    // Potassium is the only electrolyte with a fractional bound, 1.5 to 15 mEq/L.
                    potassiumUnit.maxValue = 15f
                    unitList.add(potassiumUnit)
                    step.arrUnits = unitList
                    stepList.add(step)

                    step = LabReportStep()
                    step.title = context.getString(R.string.chloride)
                    step.serverKey = "chloride"
                    unitList = ArrayList()

                    val chlorideUnit = LabReportUnit()
                    chlorideUnit.unit = "mEq/L"
                    // Chloride range is 50 to 200 mEq/L.
                    chlorideUnit.minValue = 50f
                    chlorideUnit.maxValue = 200f
                    unitList.add(chlorideUnit)
                    step.arrUnits = unitList
                    stepList.add(step)

                    step = LabReportStep()
                    step.title = context.getString(R.string.bicarbonate)
                    step.serverKey = "bicarbonate"
                    unitList = ArrayList()

                    val unit = LabReportUnit()
                    unit.unit = "mEq/L"
                    // Bicarbonate range is 15 to 40 mEq/L.
                    unit.minValue = 15f
                    unit.maxValue = 40f
                    unitList.add(unit)
                    step.arrUnits = unitList
                    stepList.add(step)

                    // The finished list of four steps is attached, and the template becomes the
                    // branch result.
                    template.arrSteps = stepList
                    template
                }
                // Single "mg/dL" unit bounded 0.1 to 40, so the lower bound is above zero.
                LabReportType.SERUMCREATININE.title -> {
                    createTemplate(
                        type = LabReportType.SERUMCREATININE,
                        unitTitle = context.getString(R.string.title_serum_creatine),
                        unitName = "mg/dL",
                        minValue = 0.1f,
                        maxValue = 40f
                    )
                }
                // The 24-hour urine creatinine unit has the highest lower bound among these
                // single-value templates: 400 to 3000 "mg/24 hr".
                LabReportType.URINECREATININE.title -> {
                    createTemplate(
                        type = LabReportType.URINECREATININE,
                        unitTitle = context.getString(R.string.title_urine_creatinine),
                        unitName = "mg/24 hr",
                        minValue = 400f,
                        maxValue = 3000f
                    )
                }
                // Single "mg/dL" unit from 0.4 to 20.
                LabReportType.SERUMURICACID.title -> {
                    createTemplate(
                        type = LabReportType.SERUMURICACID,
                        unitTitle = context.getString(R.string.title_serum_uric_acid),
                        unitName = "mg/dL",
                        minValue = 0.4f,
                        maxValue = 20f
                    )
                }
                // Uses the same "mg/24 hr" label as urine creatinine, with a range of 0 to 1500.
                LabReportType.URINEURICACID.title -> {
                    createTemplate(
                        type = LabReportType.URINEURICACID,
                        unitTitle = context.getString(R.string.title_urine_uric_acid),
                        unitName = "mg/24 hr",
                        minValue = 0f,
                        maxValue = 1500f
                    )
                }
                // Blood urea is a separate type from BLOOD_UREA_NITROGEN further down; they differ
                // in type, title resource and range (3 to 120 here, 0 to 100 there), though both
                // use mg/dL.
                LabReportType.BLOODUREA.title -> {
                    createTemplate(
                        type = LabReportType.BLOODUREA,
                        unitTitle = context.getString(R.string.title_blood_urea),
                        unitName = "mg/dL",
                        minValue = 3f,
                        maxValue = 120f
                    )
                }
                // Single "mg/24 hr" unit from 0 to 800, the same bounds as the mg/24hr unit of the
                // urine protein step, whose label has no space before "hr".
                LabReportType.URINEALBUMIN.title -> {
                    createTemplate(
                        type = LabReportType.URINEALBUMIN,
                        unitTitle = context.getString(R.string.title_urine_albumin),
                        unitName = "mg/24 hr",
                        minValue = 0f,
                        maxValue = 800f
                    )
                }
                // The unit label is stored as the literal "mL/min/1.73 m^2" text, bounded 1 to
                // 500.
                LabReportType.EGFR.title -> {
                    createTemplate(
                        type = LabReportType.EGFR,
                        unitTitle = context.getString(R.string.title_egfr),
                        unitName = "mL/min/1.73 m^2",
                        minValue = 1f,
                        maxValue = 500f
                    )
                }
                // Single "g/dL" unit from 1 to 25.
                LabReportType.HAEMOGLOBIN.title -> {
                    createTemplate(
                        type = LabReportType.HAEMOGLOBIN,
                        unitTitle = context.getString(R.string.title_haemoglobin),
                        unitName = "g/dL",
                        minValue = 1f,
                        maxValue = 25f
                    )
                }
                // A "%" unit from 0 to 100.
                LabReportType.PULSEOXIMETRY.title -> {
                    createTemplate(
                        type = LabReportType.PULSEOXIMETRY,
                        unitTitle = context.getString(R.string.title_pulse_oxymetry),
                        unitName = "%",
                        minValue = 0f,
                        maxValue = 100f
                    )
                }
                // Single "IU/ml" unit from 20 to 2000.
                LabReportType.IGE.title -> {
                    createTemplate(
                        type = LabReportType.IGE,
                        unitTitle = context.getString(R.string.title_ige),
                        unitName = "IU/ml",
                        minValue = 20f,
                        maxValue = 2000f
                    )
                }
                // Two titles share one branch. Whichever of EXHALEDNITRICOXIDEFENO or
                // EXHALEDNITRICOXIDE matches, the template is built with type EXHALEDNITRICOXIDE.
                // The server path and response key then come from that enum entry, not from the
                // FENO entry.
                LabReportType.EXHALEDNITRICOXIDEFENO.title,
                LabReportType.EXHALEDNITRICOXIDE.title -> {
                    // For example, passing LabReportType.EXHALEDNITRICOXIDEFENO.title returns a
                    // template whose labReportType is EXHALEDNITRICOXIDE, with one "ppb" unit from
                    // 5 to 300.
                    createTemplate(
                        type = LabReportType.EXHALEDNITRICOXIDE,
                        unitTitle = context.getString(R.string.title_exhaled_nitric_oxide),
                        unitName = "ppb",
                        minValue = 5f,
                        maxValue = 300f
                    )
                }
                // BNP and NT-proBNP both use "pg/mL" with a lower bound of 5, but BNP stops at
                // 5000 while the next branch allows up to 35000.
                LabReportType.BNP.title -> {
                    createTemplate(
                        type = LabReportType.BNP,
                        unitTitle = context.getString(R.string.title_bnp),
                        unitName = "pg/mL",
                        minValue = 5f,
                        maxValue = 5000f
                    )
                }
                // Single "pg/mL" unit from 5 to 35000.
                LabReportType.NTPROBNP.title -> {
                    createTemplate(
                        type = LabReportType.NTPROBNP,
                        unitTitle = context.getString(R.string.title_nt_pro_bnp),
                        unitName = "pg/mL",
                        minValue = 5f,
                        maxValue = 35000f
                    )
                }
                // A distance entry: one "meter" unit from 0 to 1000.
                LabReportType.SIX_MWT.title -> {
                    createTemplate(
                        type = LabReportType.SIX_MWT,
                        unitTitle = context.getString(R.string.six_mwt),
                        unitName = "meter",
                        minValue = 0f,
                        maxValue = 1000f
                    )
                }
                // The unit name passed here is a single blank character, so createTemplate stores
                // that blank as both unit and unitString for the 0 to 10 range.
                LabReportType.INTERNATIONAL_NORMALISED_RATIO.title -> {
                    createTemplate(
                        type = LabReportType.INTERNATIONAL_NORMALISED_RATIO,
                        unitTitle = context.getString(R.string.lab_report_inr),
                        unitName = " ",
                        minValue = 0f,
                        maxValue = 10f
                    )
                }
                // Spirometry is built inline with three steps: FEV1, FVC and their ratio, each
                // with one unit from 0 to 99.
                LabReportType.SPIROMETRY.title -> {
                    val template = LabReportTemplate()
                    template.labReportType = LabReportType.SPIROMETRY
                    template.labReportTitle = context.getString(R.string.spirometry)
                    // The !! cannot fail here because labReportType was assigned on the line
                    // above; reading serverUrlPath through it gives the same value as
                    // LabReportType.SPIROMETRY.serverUrlPath.
                    template.serverUrlPath = template.labReportType!!.serverUrlPath
                    template.labReportServerResponseKey = template.labReportType!!.serverUrlPath
                    val stepList: ArrayList<LabReportStep> = ArrayList()
                    // The step variable is given a new object before each step rather than being
                    // edited, since stepList keeps a reference to every step already added.
                    var step: LabReportStep = LabReportStep()
                    step.title = "FEV1"
                    step.serverKey = "fev1"

                    // Both the list and the unit are vars and are replaced for every step, so each
                    // step gets its own list holding its own unit object.
                    var units: ArrayList<LabReportUnit> = ArrayList()
                    var unit = LabReportUnit()
                    unit.unit = "%"
                    unit.minValue = 0f
                    unit.maxValue = 99f
                    units.add(unit)
                    step.arrUnits = units
                    stepList.add(step)

                    step = LabReportStep()
                    step.title = "FVC"
                    step.serverKey = "fvc"

                    units = ArrayList()
                    // A new unit object is needed because the previous FEV1 unit is still
                    // referenced from the FEV1 list; changing it would change that step's bounds
                    // too.
                    unit = LabReportUnit()
                    unit.unit = "%"
                    unit.minValue = 0f
                    unit.maxValue = 99f
                    units.add(unit)
                    step.arrUnits = units
                    stepList.add(step)

                    step = LabReportStep()
                    step.title = "FEV1/FVC ratio"
                    step.serverKey = "fev1_fvc_ratio"

                    units = ArrayList()
                    unit = LabReportUnit()
                    // The ratio step uses a single blank as its unit label, unlike the "%" of the
                    // two steps before it, while keeping the same 0 to 99 range.
                    unit.unit = " "
                    unit.minValue = 0f
                    unit.maxValue = 99f
                    units.add(unit)
                    step.arrUnits = units
                    stepList.add(step)

                    // The three steps are stored in the order FEV1, FVC, ratio.
                    template.arrSteps = stepList
                    template
                }
                // Bilirubin is built with three steps, serum, direct and indirect. All three have
                // one "mg/dL" unit bounded 0 to 20 and differ only in title and server key.
                LabReportType.BILIRUBIN.title -> {
                    val template = LabReportTemplate()
                    template.labReportType = LabReportType.BILIRUBIN
                    template.labReportTitle = context.getString(R.string.title_bilirubin)
                    template.serverUrlPath = template.labReportType!!.serverUrlPath
                    template.labReportServerResponseKey = template.labReportType!!.serverUrlPath
                    val stepList: ArrayList<LabReportStep> = ArrayList()

                    val step = LabReportStep()
                    step.title = context.getString(R.string.title_serum_bilirubin)
                    step.serverKey = "serum_bilirubin"
                    // A var so it can be pointed at a new list for the direct and indirect steps.
                    var unitList: ArrayList<LabReportUnit> = ArrayList()

                    val serumUnit = LabReportUnit()
                    serumUnit.unit = "mg/dL"
                    serumUnit.minValue = 0f
                    serumUnit.maxValue = 20f
                    unitList.add(serumUnit)
                    step.arrUnits = unitList
                    stepList.add(step)

                    // Each step has its own val (step, step1, step2) rather than a reused var, so
                    // no earlier step object is touched.
                    val step1 = LabReportStep()
                    step1.title = context.getString(R.string.direct_bilirubin)
                    step1.serverKey = "direct_bilirubin"
                    // The new list keeps the direct bilirubin unit off the serum step's list.
                    unitList = ArrayList()

                    val directUnit = LabReportUnit()
                    directUnit.unit = "mg/dL"
                    directUnit.minValue = 0f
                    directUnit.maxValue = 20f
                    unitList.add(directUnit)
                    step1.arrUnits = unitList
                    stepList.add(step1)

                    val step2 = LabReportStep()
                    step2.title = context.getString(R.string.indirect_bilirubin)
                    step2.serverKey = "indirect_bilirubin"
                    unitList = ArrayList()

                    val indirectUnit = LabReportUnit()
                    indirectUnit.unit = "mg/dL"
                    indirectUnit.minValue = 0f
                    indirectUnit.maxValue = 20f
                    unitList.add(indirectUnit)
                    step2.arrUnits = unitList
                    stepList.add(step2)

                    // The three steps are stored in the order serum, direct, indirect.
                    template.arrSteps = stepList
                    template
                }
                // The eosinophil template has three steps: blood and sputum values as percentages,
                // and an absolute count on a much larger scale.
                LabReportType.EOSINOPHILCOUNT.title -> {
                    val template = LabReportTemplate()
                    template.labReportType = LabReportType.EOSINOPHILCOUNT
                    template.labReportTitle = context.getString(R.string.title_eosinophil_count)
                    template.serverUrlPath = template.labReportType!!.serverUrlPath
                    template.labReportServerResponseKey = template.labReportType!!.serverUrlPath
                    val stepList: ArrayList<LabReportStep> = ArrayList()

                    val step = LabReportStep()
                    step.title = context.getString(R.string.header_blood_eosinophils)
                    step.serverKey = "blood_eosinophils"
                    var unitList: ArrayList<LabReportUnit> = ArrayList()

                    val bloodUnit = LabReportUnit()
                    bloodUnit.unit = "%"
                    bloodUnit.minValue = 0f
                    // Blood eosinophils are entered as "%" from 0 to 99; the sputum step below
                    // uses the same range.
                    bloodUnit.maxValue = 99f
                    unitList.add(bloodUnit)
                    step.arrUnits = unitList
                    stepList.add(step)

                    val step1 = LabReportStep()
                    step1.title = context.getString(R.string.header_sputum_eosinophils)
                    step1.serverKey = "sputum_eosinophils"
                    unitList = ArrayList()

                    val sputumUnit = LabReportUnit()
                    sputumUnit.unit = "%"
                    sputumUnit.minValue = 0f
                    sputumUnit.maxValue = 99f
                    unitList.add(sputumUnit)
                    step1.arrUnits = unitList
                    stepList.add(step1)

                    val step2 = LabReportStep()
                    step2.title = context.getString(R.string.header_absolute_eosinophils)
                    step2.serverKey = "absolute_eosinophils"
                    unitList = ArrayList()

                    val absoluteUnit = LabReportUnit()
                    // The absolute count uses the "μ/L" label with a range up to 20000, so a value
                    // such as 450 is valid here but would be out of range on the two percentage
                    // steps.
                    absoluteUnit.unit = "μ/L"
                    absoluteUnit.minValue = 0f
                    absoluteUnit.maxValue = 20000f
                    unitList.add(absoluteUnit)
                    step2.arrUnits = unitList
                    stepList.add(step2)

                    // The three steps are stored in the order blood, sputum, absolute.
                    template.arrSteps = stepList
                    template
                }
                // The thyroid template has four steps, each with one unit: T3, total T4, free T4
                // and TSH, each on its own scale.
                LabReportType.THYROIDFUNCTION.title -> {
                    val template = LabReportTemplate()
                    template.labReportType = LabReportType.THYROIDFUNCTION
                    template.labReportTitle = context.getString(R.string.title_thyroid_function)
                    template.serverUrlPath = template.labReportType!!.serverUrlPath
                    template.labReportServerResponseKey = template.labReportType!!.serverUrlPath
                    val stepList: ArrayList<LabReportStep> = ArrayList()

                    var step: LabReportStep = LabReportStep()
                    step.title = "T3"
                    step.serverKey = "t3"

                    var units: ArrayList<LabReportUnit> = ArrayList()
                    var unit = LabReportUnit()
                    unit.unit = "ng/dL"
                    unit.minValue = 1f
                    // T3 range is 1 to 600 ng/dL.
                    unit.maxValue = 600f
                    units.add(unit)
                    step.arrUnits = units
                    stepList.add(step)

                    step = LabReportStep()
                    step.title = "Total T4"
                    step.serverKey = "total_t4"

                    units = ArrayList()
                    unit = LabReportUnit()
                    unit.unit = "mcg/dL"
                    unit.minValue = 0.1f
                    // Total T4 is in "mcg/dL" from 0.1 to 30, while free T4 below uses "ng/dL"
                    // from 0.1 to 15. The two T4 steps are told apart by server key, "total_t4"
                    // versus "free_t4".
                    unit.maxValue = 30f
                    units.add(unit)
                    step.arrUnits = units
                    stepList.add(step)

                    step = LabReportStep()
                    step.title = "Free T4"
                    step.serverKey = "free_t4"

                    units = ArrayList()
                    unit = LabReportUnit()
                    unit.unit = "ng/dL"
                    unit.minValue = 0.1f
                    unit.maxValue = 15f
                    units.add(unit)
                    step.arrUnits = units
                    stepList.add(step)

                    step = LabReportStep()
                    step.title = "TSH"
                    step.serverKey = "tsh"

                    units = ArrayList()
                    unit = LabReportUnit()
                    unit.unit = "mU/L"
                    unit.minValue = 0.1f
                    // TSH range is 0.1 to 25 mU/L.
                    unit.maxValue = 25f
                    units.add(unit)
                    step.arrUnits = units
                    stepList.add(step)

                    // The four steps are stored in the order T3, total T4, free T4, TSH.
                    template.arrSteps = stepList
                    template
                }
                // The coagulation template has two steps, APTT in seconds and fibrinogen in mg/dL.
                LabReportType.COAGULATIONFACTOR.title -> {
                    val template = LabReportTemplate()
                    template.labReportType = LabReportType.COAGULATIONFACTOR
                    template.labReportTitle = context.getString(R.string.coagulation_factor)
                    template.serverUrlPath = template.labReportType!!.serverUrlPath
                    template.labReportServerResponseKey = template.labReportType!!.serverUrlPath
                    val stepList: ArrayList<LabReportStep> = ArrayList()

                    var step: LabReportStep = LabReportStep()
                    step.title = "APTT"
                    step.serverKey = "aptt"

                    // Declared val because only the APTT step uses this list and unit; the
                    // fibrinogen step below builds its own list under a different name.
                    val units: ArrayList<LabReportUnit> = ArrayList()
                    val unit = LabReportUnit()
                    unit.unit = "seconds"
                    unit.minValue = 18f
                    // APTT range is 18 to 150 seconds.
                    unit.maxValue = 150f
                    units.add(unit)
                    step.arrUnits = units
                    stepList.add(step)

                    // The step var gets a new object here, leaving the APTT step already stored in
                    // stepList unchanged.
                    step = LabReportStep()
                    step.title = context.getString(R.string.fibrinogen)
                    step.serverKey = "fibrinogen"
                    val unitList: ArrayList<LabReportUnit> = ArrayList()

                    val fibrinogenUnit = LabReportUnit()
                    fibrinogenUnit.unit = "mg/dL"
                    fibrinogenUnit.minValue = 100f
                    // Fibrinogen range is 100 to 900 mg/dL.
                    fibrinogenUnit.maxValue = 900f
                    unitList.add(fibrinogenUnit)
                    step.arrUnits = unitList
                    stepList.add(step)

                    template.arrSteps = stepList
                    template
                }
                // The liver enzyme, cardiac troponin and iron status templates are built by the
                // private builders below rather than inline, but give the same kind of multi-step
                // result.
                LabReportType.LIVER_ENZYMES.title -> {
                    buildLiverEnzymesTemplate(context)
                }
                LabReportType.CARDIAC_TROPONIN.title -> {
                    buildCardiacTroponinTemplate(context)
                }
                LabReportType.IRON_STATUS.title -> {
                    buildIronStatusTemplate(context)
                }
                // The complete blood count entries from here to WBC count pass parentType, so
                // createTemplate also sets template.parentType to COMPLETEBLOODCOUNT's
                // serverUrlPath. Other single-value templates leave parentType unset.
                LabReportType.ESR.title -> {
                    createTemplate(
                        type = LabReportType.ESR,
                        unitTitle = context.getString(R.string.esr),
                        unitName = "mm/hr",
                        minValue = 0.1f,
                        maxValue = 999f,
                        parentType = LabReportType.COMPLETEBLOODCOUNT
                    )
                }
                // Same CBC parent link; a "%" unit from 1 to 100.
                LabReportType.HEMATOCRIT.title -> {
                    createTemplate(
                        type = LabReportType.HEMATOCRIT,
                        unitTitle = context.getString(R.string.hematocrit),
                        unitName = "%",
                        minValue = 1f,
                        maxValue = 100f,
                        parentType = LabReportType.COMPLETEBLOODCOUNT
                    )
                }
                // Single "pg" unit from 1 to 999 under the CBC parent.
                LabReportType.MCH.title -> {
                    createTemplate(
                        type = LabReportType.MCH,
                        unitTitle = context.getString(R.string.mch),
                        unitName = "pg",
                        minValue = 1f,
                        maxValue = 999f,
                        parentType = LabReportType.COMPLETEBLOODCOUNT
                    )
                }
                // The label is "g/dl" in lower case, with a range of 1 to 100.
                LabReportType.MCHC.title -> {
                    createTemplate(
                        type = LabReportType.MCHC,
                        unitTitle = context.getString(R.string.mchc),
                        unitName = "g/dl",
                        minValue = 1f,
                        maxValue = 100f,
                        parentType = LabReportType.COMPLETEBLOODCOUNT
                    )
                }
                // MCV and MPV both use "fL", but MCV stops at 200 while MPV runs from 0.2 to 9999.
                LabReportType.MCV.title -> {
                    createTemplate(
                        type = LabReportType.MCV,
                        unitTitle = context.getString(R.string.mcv),
                        unitName = "fL",
                        minValue = 1f,
                        maxValue = 200f,
                        parentType = LabReportType.COMPLETEBLOODCOUNT
                    )
                }
                LabReportType.MPV.title -> {
                    createTemplate(
                        type = LabReportType.MPV,
                        unitTitle = context.getString(R.string.mpv),
                        unitName = "fL",
                        minValue = 0.2f,
                        maxValue = 9999f,
                        parentType = LabReportType.COMPLETEBLOODCOUNT
                    )
                }
                // Platelet count keeps the multiplier inside the label, "x 10^3 /μl", so the 10 to
                // 1000 bounds apply to the scaled number.
                LabReportType.PLATELETCOUNT.title -> {
                    createTemplate(
                        type = LabReportType.PLATELETCOUNT,
                        unitTitle = context.getString(R.string.platelet_count),
                        unitName = "x 10^3 /μl",
                        minValue = 10f,
                        maxValue = 1000f,
                        parentType = LabReportType.COMPLETEBLOODCOUNT
                    )
                }
                // The label carries a 10^6 multiplier, and the bounds are 0.2 to 8 on that scale.
                LabReportType.RBCCOUNT.title -> {
                    createTemplate(
                        type = LabReportType.RBCCOUNT,
                        unitTitle = context.getString(R.string.rbc_count),
                        unitName = "x 10^6 /μl",
                        minValue = 0.2f,
                        maxValue = 8f,
                        parentType = LabReportType.COMPLETEBLOODCOUNT
                    )
                }
                // RDW range is 1 to 100 fL under the CBC parent.
                LabReportType.RDW.title -> {
                    createTemplate(
                        type = LabReportType.RDW,
                        unitTitle = context.getString(R.string.rdw),
                        unitName = "fL",
                        minValue = 1f,
                        maxValue = 100f,
                        parentType = LabReportType.COMPLETEBLOODCOUNT
                    )
                }
                // Shares the "x 10^3 /μl" label with platelet count, but with bounds of 0.2 to 99.
                LabReportType.WBCCOUNT.title -> {
                    createTemplate(
                        type = LabReportType.WBCCOUNT,
                        unitTitle = context.getString(R.string.wbc),
                        unitName = "x 10^3 /μl",
                        minValue = 0.2f,
                        maxValue = 99f,
                        parentType = LabReportType.COMPLETEBLOODCOUNT
                    )
                }
                // The WBC differential is the only multi-step template with a CBC parent; its
                // builder sets parentType itself, since it does not go through createTemplate.
                LabReportType.WBCDIFFERENTIALCOUNT.title -> {
                    buildWbcDifferentialTemplate(context)
                }
                // No parentType here, so this template carries no parent link; one "mg/dL" unit
                // from 0 to 100.
                LabReportType.BLOOD_UREA_NITROGEN.title -> {
                    createTemplate(
                        type = LabReportType.BLOOD_UREA_NITROGEN,
                        unitTitle = context.getString(R.string.blood_urea_nitrogen),
                        unitName = "mg/dL",
                        minValue = 0f,
                        maxValue = 100f
                    )
                }
                // Single "mg/L" unit from 0 to 1000.
                LabReportType.CRP.title -> {
                    createTemplate(
                        type = LabReportType.CRP,
                        unitTitle = context.getString(R.string.crp),
                        unitName = "mg/L",
                        minValue = 0f,
                        maxValue = 1000f
                    )
                }
                // Single "mg/dL" unit from 0 to 100.
                LabReportType.ALBUMIN.title -> {
                    createTemplate(
                        type = LabReportType.ALBUMIN,
                        unitTitle = context.getString(R.string.albumin),
                        unitName = "mg/dL",
                        minValue = 0f,
                        maxValue = 100f
                    )
                }
                // Single "IU/mL" unit from 0 to 100.
                LabReportType.RF.title -> {
                    createTemplate(
                        type = LabReportType.RF,
                        unitTitle = context.getString(R.string.rf),
                        unitName = "IU/mL",
                        minValue = 0f,
                        maxValue = 100f
                    )
                }
                // Single "EU/mL" unit from 0 to 1000.
                LabReportType.AntiCCP.title -> {
                    createTemplate(
                        type = LabReportType.AntiCCP,
                        unitTitle = context.getString(R.string.anti_ccp),
                        unitName = "EU/mL",
                        minValue = 0f,
                        maxValue = 1000f
                    )
                }
                // The last matched branch, with the generic "unit" label from 0 to 1000. Any title
                // not matched by this point reaches else, yields null, and is replaced by the
                // urine protein template on return.
                LabReportType.ANA.title -> {
                    createTemplate(
                        type = LabReportType.ANA,
                        unitTitle = context.getString(R.string.ana),
                        unitName = "unit",
                        minValue = 0f,
                        maxValue = 1000f
                    )
                }
                else -> null
            }

            // Always return a template, default to URINE_PROTEIN if none found
            return template ?: buildUrineProteinTemplate(context)
        }

        /**
         * Builds the urine protein template, used both for its own title and as getTemplate's
         * fallback. It is the only template here whose single step offers two alternative units.
         */
        private fun buildUrineProteinTemplate(context: Context): LabReportTemplate {
            val template = LabReportTemplate()
            template.labReportType = LabReportType.URINE_PROTEIN
            template.labReportTitle = context.getString(R.string.urine_protein)
            template.serverUrlPath = LabReportType.URINE_PROTEIN.serverUrlPath
            // The response key here is a fixed literal, where the other builders copy
            // serverUrlPath into it.
            template.labReportServerResponseKey = "urineprotein"
            val stepList: ArrayList<LabReportStep> = ArrayList()

            val step = LabReportStep()
            step.title = context.getString(R.string.urine_protein)
            // Gets the same empty server key that createTemplate gives its single step.
            step.serverKey = ""
            val unitList: ArrayList<LabReportUnit> = ArrayList()

            // The two units sit in one list on one step, first "mg/24hr" from 0 to 800, then
            // "mg/dL" from 0 to 9000; their order in the list is the order they were added.
            val mgUnit = LabReportUnit()
            mgUnit.unit = "mg/24hr"
            mgUnit.minValue = 0f
            mgUnit.maxValue = 800f
            unitList.add(mgUnit)
            val dlUnit = LabReportUnit()
            dlUnit.unit = "mg/dL"
            dlUnit.minValue = 0f
            dlUnit.maxValue = 9000f
            unitList.add(dlUnit)
            step.arrUnits = unitList
            stepList.add(step)

            // One step with two units makes up the whole template.
            template.arrSteps = stepList
            return template
        }

        /**
         * Builds the liver enzyme template with four steps, AST, ALP, ALT and GGT, each with one
         * "U/L" unit.
         */
        private fun buildLiverEnzymesTemplate(context: Context): LabReportTemplate {
            val template = LabReportTemplate()
            template.labReportType = LabReportType.LIVER_ENZYMES
            template.labReportTitle = context.getString(R.string.title_liver_enzymes)
            // The !! is safe because labReportType was assigned just above; the response key is
            // set to the same path value.
            template.serverUrlPath = template.labReportType!!.serverUrlPath
            template.labReportServerResponseKey = template.labReportType!!.serverUrlPath
            val stepList: ArrayList<LabReportStep> = ArrayList()

            // AST
            var step = LabReportStep()
            step.title = "AST"
            step.serverKey = "ast"
            var unitList: ArrayList<LabReportUnit> = ArrayList()
            val astUnit = LabReportUnit()
            astUnit.unit = "U/L"
            astUnit.minValue = 10f
            // AST range is 10 to 550 U/L.
            astUnit.maxValue = 550f
            unitList.add(astUnit)
            step.arrUnits = unitList
            stepList.add(step)

            // ALP
            step = LabReportStep()
            step.title = "ALP"
            step.serverKey = "alp"
            unitList = ArrayList()
            val alpUnit = LabReportUnit()
            alpUnit.unit = "U/L"
            alpUnit.minValue = 20f
            // ALP range is 20 to 900 U/L.
            alpUnit.maxValue = 900f
            unitList.add(alpUnit)
            step.arrUnits = unitList
            stepList.add(step)

            // ALT
            step = LabReportStep()
            step.title = "ALT"
            step.serverKey = "alt"
            unitList = ArrayList()
            val altUnit = LabReportUnit()
            altUnit.unit = "U/L"
            altUnit.minValue = 1f
            // ALT and GGT both allow 1 to 1200 U/L.
            altUnit.maxValue = 1200f
            unitList.add(altUnit)
            step.arrUnits = unitList
            stepList.add(step)

            // GGT
            step = LabReportStep()
            step.title = "GGT"
            step.serverKey = "ggt"
            unitList = ArrayList()
            val ggtUnit = LabReportUnit()
            ggtUnit.unit = "U/L"
            ggtUnit.minValue = 1f
            ggtUnit.maxValue = 1200f
            unitList.add(ggtUnit)
            step.arrUnits = unitList
            stepList.add(step)

            // The steps are stored in the order AST, ALP, ALT, GGT.
            template.arrSteps = stepList

            return template
        }

        /**
         * Builds the cardiac troponin template with three steps: troponin I, high-sensitivity
         * troponin T and troponin T.
         */
        private fun buildCardiacTroponinTemplate(context: Context): LabReportTemplate {
            val template = LabReportTemplate()
            template.labReportType = LabReportType.CARDIAC_TROPONIN
            template.labReportTitle = context.getString(R.string.title_cardiac_troponin)
            // The server path and response key both come from the CARDIAC_TROPONIN entry's
            // serverUrlPath.
            template.serverUrlPath = template.labReportType!!.serverUrlPath
            template.labReportServerResponseKey = template.labReportType!!.serverUrlPath
            val stepList: ArrayList<LabReportStep> = ArrayList()

            // Troponin I
            var step = LabReportStep()
            step.title = context.getString(R.string.title_troponinI)
            step.serverKey = "troponin_i"
            var unitList: ArrayList<LabReportUnit> = ArrayList()

            val tniUnit = LabReportUnit()
            tniUnit.unit = "ng/mL"
            tniUnit.minValue = 0f
            tniUnit.maxValue = 20f
            unitList.add(tniUnit)
            step.arrUnits = unitList
            stepList.add(step)

            // Troponin T High
            step = LabReportStep()
            step.title = context.getString(R.string.title_troponin_t_high_sensitivity)
            step.serverKey = "troponin_t_high_sensitivity"
            unitList = ArrayList()

            val tnthUnit = LabReportUnit()
            // The high-sensitivity step is the only one in ng/L, with a range of 0 to 50. The
            // other two steps use ng/mL, so the same number means a different amount here.
            tnthUnit.unit = "ng/L"
            tnthUnit.minValue = 0f
            tnthUnit.maxValue = 50f
            unitList.add(tnthUnit)
            step.arrUnits = unitList
            stepList.add(step)

            // Troponin T
            step = LabReportStep()
            step.title = context.getString(R.string.troponin_t)
            step.serverKey = "troponin_t"
            unitList = ArrayList()

            val tntUnit = LabReportUnit()
            tntUnit.unit = "ng/mL"
            tntUnit.minValue = 0f
            // Troponin T accepts 0 to 10 ng/mL.
            tntUnit.maxValue = 10f
            unitList.add(tntUnit)
            step.arrUnits = unitList
            stepList.add(step)

            // The steps are stored in the order I, T high sensitivity, T.
            template.arrSteps = stepList

            return template
        }

        /**
         * Builds the iron status template with three steps: iron, ferritin and soluble transferrin
         * receptor.
         */
        private fun buildIronStatusTemplate(context: Context): LabReportTemplate {
            val template = LabReportTemplate()
            template.labReportType = LabReportType.IRON_STATUS
            template.labReportTitle = context.getString(R.string.title_iron_status)
            template.serverUrlPath = template.labReportType!!.serverUrlPath
            template.labReportServerResponseKey = template.labReportType!!.serverUrlPath
            val stepList: ArrayList<LabReportStep> = ArrayList()

            // Iron
            var step = LabReportStep()
            // The iron step reuses R.string.title_iron_status, the same string as the template
            // title, while its server key is "iron".
            step.title = context.getString(R.string.title_iron_status)
            step.serverKey = "iron"
            var unitList: ArrayList<LabReportUnit> = ArrayList()

            val ironUnit = LabReportUnit()
            ironUnit.unit = "mcg/dL"
            ironUnit.minValue = 0f
            // Iron is in mcg/dL and ferritin below in ng/mL, both bounded 0 to 400.
            ironUnit.maxValue = 400f
            unitList.add(ironUnit)
            step.arrUnits = unitList
            stepList.add(step)

            // Ferritin
            step = LabReportStep()
            step.title = context.getString(R.string.ferritin)
            step.serverKey = "ferritin"
            unitList = ArrayList()

            val ferritinUnit = LabReportUnit()
            ferritinUnit.unit = "ng/mL"
            ferritinUnit.minValue = 0f
            ferritinUnit.maxValue = 400f
            unitList.add(ferritinUnit)
            step.arrUnits = unitList
            stepList.add(step)

            // Soluble Transferrin Receptor
            step = LabReportStep()
            step.title = context.getString(R.string.soluble_transferrin_receptor)
            step.serverKey = "soluble_transferrin_receptor"
            unitList = ArrayList()

            val stfrUnit = LabReportUnit()
            stfrUnit.unit = "mg/L"
            stfrUnit.minValue = 0f
            // Soluble transferrin receptor is in mg/L from 0 to 10.
            stfrUnit.maxValue = 10f
            unitList.add(stfrUnit)
            step.arrUnits = unitList
            stepList.add(step)

            // The steps are stored in the order iron, ferritin, soluble transferrin receptor.
            template.arrSteps = stepList

            return template
        }

        /**
         * Builds the WBC differential template, six percentage steps, one per cell type, all
         * bounded 0.1 to 100 with a "%" unit.
         */
        private fun buildWbcDifferentialTemplate(context: Context): LabReportTemplate {
            val template = LabReportTemplate()
            template.labReportType = LabReportType.WBCDIFFERENTIALCOUNT
            // The title is a fixed English literal rather than a string resource, unlike most
            // template titles here.
            template.labReportTitle = "WBC differential count"
            template.serverUrlPath = template.labReportType!!.serverUrlPath
            template.labReportServerResponseKey = template.labReportType!!.serverUrlPath
            // Set directly to the CBC serverUrlPath, the same value createTemplate stores for the
            // single-value CBC entries when given parentType.
            template.parentType = LabReportType.COMPLETEBLOODCOUNT.serverUrlPath
            val stepList: ArrayList<LabReportStep> = ArrayList()

            // Neutrophile
            var step = LabReportStep()
            step.title = context.getString(R.string.neutrophile)
            // Only the first step title comes from a string resource; the other five titles are
            // literals.
            step.serverKey = "neutrophile"
            // Reassigned to a fresh list before each of the following five steps, so each cell
            // type keeps its own unit object.
            var unitList: ArrayList<LabReportUnit> = ArrayList()

            val neutrophileUnit = LabReportUnit()
            neutrophileUnit.unit = "%"
            neutrophileUnit.minValue = 0.1f
            neutrophileUnit.maxValue = 100f
            unitList.add(neutrophileUnit)
            step.arrUnits = unitList
            stepList.add(step)

            // Lymphocyte
            step = LabReportStep()
            step.title = "Lymphocyte"
            step.serverKey = "lymphocyte"
            unitList = ArrayList()

            val lymphocyteUnit = LabReportUnit()
            lymphocyteUnit.unit = "%"
            lymphocyteUnit.minValue = 0.1f
            lymphocyteUnit.maxValue = 100f
            unitList.add(lymphocyteUnit)
            step.arrUnits = unitList
            stepList.add(step)

            // Monocyte
            step = LabReportStep()
            step.title = "Monocyte"
            step.serverKey = "monocyte"
            unitList = ArrayList()

            val monocyteUnit = LabReportUnit()
            monocyteUnit.unit = "%"
            monocyteUnit.minValue = 0.1f
            monocyteUnit.maxValue = 100f
            unitList.add(monocyteUnit)
            step.arrUnits = unitList
            stepList.add(step)

            // Eosinophil
            step = LabReportStep()
            step.title = "Eosinophil"
            step.serverKey = "eosinophil"
            unitList = ArrayList()

            val eosinophilUnit = LabReportUnit()
            eosinophilUnit.unit = "%"
            eosinophilUnit.minValue = 0.1f
            eosinophilUnit.maxValue = 100f
            unitList.add(eosinophilUnit)
            step.arrUnits = unitList
            stepList.add(step)

            // Basophill
            step = LabReportStep()
            // The title literal is spelled "Basophill", but the server key is "basophil"; each is
            // stored exactly as written.
            step.title = "Basophill"
            step.serverKey = "basophil"
            unitList = ArrayList()

            val basophilUnit = LabReportUnit()
            basophilUnit.unit = "%"
            basophilUnit.minValue = 0.1f
            basophilUnit.maxValue = 100f
            unitList.add(basophilUnit)
            step.arrUnits = unitList
            stepList.add(step)

            // Immature Granulocyte
            step = LabReportStep()
            step.title = "Immature Granulocyte"
            step.serverKey = "immature_granulocyte"
            unitList = ArrayList()

            val igUnit = LabReportUnit()
            igUnit.unit = "%"
            igUnit.minValue = 0.1f
            igUnit.maxValue = 100f
            unitList.add(igUnit)
            step.arrUnits = unitList
            stepList.add(step)

            // The six steps are stored in the order neutrophile, lymphocyte, monocyte, eosinophil,
            // basophil, immature granulocyte.
            template.arrSteps = stepList

            return template
        }

        /**
         * Shared builder for every single-value report. It takes the type, one title used for both
         * the template and its only step, a unit name, and min and max bounds. It optionally takes
         * a parent type, stored as that type's serverUrlPath, and a subTitle that overrides the
         * unit caption. The result always has exactly one step holding exactly one unit.
         */
        private fun createTemplate(
            type: LabReportType,
            unitTitle: String,
            unitName: String,
            minValue: Float,
            maxValue: Float,
            parentType: LabReportType? = null,
            subTitle: String? = ""
        ): LabReportTemplate {
            val template = LabReportTemplate()
            template.labReportType = type
            template.labReportTitle = unitTitle
            // parentType stays unset unless a parent is given; only the CBC entries in getTemplate
            // pass one.
            if (parentType != null) {
                template.parentType = parentType.serverUrlPath
            }
            // Both the path and the response key are read from the type just stored, so for a
            // given type they always hold the same string.
            template.serverUrlPath = template.labReportType!!.serverUrlPath
            template.labReportServerResponseKey = template.labReportType!!.serverUrlPath
            val stepList: ArrayList<LabReportStep> = ArrayList()

            val step = LabReportStep()
            step.title = unitTitle
            // The single step gets an empty server key, unlike the multi-step templates, where
            // each step names its value.
            step.serverKey = ""

            val arrUnitsForStep = ArrayList<LabReportUnit>()
            val unit = LabReportUnit()
            // isNullOrEmpty treats both null and the default "" as no subTitle. For example, AMH
            // gives unitString "ng/mL", the same as unit, while the antral follicle count passes
            // R.string.number and gets that localized text as unitString, with unit still
            // "number".
            unit.unitString = if (subTitle.isNullOrEmpty()) unitName else subTitle
            // unit always keeps the raw unitName, even when unitString shows the subTitle instead.
            unit.unit = unitName
            unit.minValue = minValue
            unit.maxValue = maxValue
            arrUnitsForStep.add(unit)
            step.arrUnits = arrUnitsForStep
            stepList.add(step)

            template.arrSteps = stepList

            return template
        }
    }
}
