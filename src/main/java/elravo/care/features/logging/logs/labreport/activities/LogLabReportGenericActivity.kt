/*
 * One screen of a multi-step lab report entry: it reads the template, log date, edit state and
 * cached server response from its Intent, then lets the user pick a unit and type a value that is
 * checked against that unit's min/max range. Pressing the log button on a step before the last
 * starts another instance of this activity with an advanced copy of the template. On the last step
 * it builds a LoggedLabReportsItem and submits or updates it through the view model. Consumer
 * objects route the server's answer back into the companion functions, which update the cached
 * response, track an event and open LogSuccessActivity. Results flow back down the stack of steps:
 * 11 carries the edit id and response so earlier steps switch to edit mode, while 10 and 12 are
 * repeated by each step as it finishes, so the whole chain closes.
 */
package elravo.care.features.logging.logs.labreport.activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.activity.viewModels
import builders.StringBuilders
import com.google.gson.Gson
import app.dialogs.handlers.ErrorLogConsumer
import java.text.DecimalFormat
import org.eclipse.paho.client.mqttv3.util.Strings
import org.joda.time.DateTime
import elravo.care.R
import elravo.care.features.logging.LoggingViewModel
import elravo.care.features.logging.data.LabReportTemplate
import elravo.care.features.logging.data.LabReportType
import elravo.care.features.logging.data.LoggedLabReportsItem
import elravo.care.features.logging.data.LoggingType
import retrofit2.Response
import elravo.care.features.logging.network.LoggedItemResponse
import elravo.care.features.logging.success.LogSuccessActivity
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.disableShortly
import elravo.care.utils.logException
import elravo.care.utils.setGone
import elravo.care.utils.setInvisible
import elravo.care.utils.setOnTextChanged
import elravo.care.utils.setVisible
import elravo.care.utils.toUtcString

/**
 * The activity is its own listener: onClick handles both the back and log buttons, and
 * onValueChange handles the unit picker.
 */
class LogLabReportGenericActivity :
    Hilt_LogLabReportGenericActivity<LoggingViewModel>(),
    View.OnClickListener, NumberPicker.OnValueChangeListener {

  /**
   * The log date is passed unchanged to every step; buildLogItem writes its toString into log_date
   * and createdAt.
   */
  private var selectedDateTime: DateTime? = null
  private lateinit var labReportTemplate: LabReportTemplate
  private lateinit var progressDialog: Dialog
  /**
   * True when this screen was opened with editEnabled, or after a later screen returns result 11;
   * it makes the last step call updateLabReport instead of submitLabReport.
   */
  private var isEditEnabled = false
  /**
   * The id of the server record being edited; it comes from the Intent, from a result 11, or from
   * the record a successful add just created.
   */
  private var editId: Long? = 0
  /**
   * The cached server response is handed forward to each step and back on exit; a successful
   * update patches its data in place.
   */
  private var response: LoggedItemResponse = LoggedItemResponse()
  /**
   * These hold the bounds of the currently selected unit; a unit without bounds gives 0F..0F, so
   * only 0 passes the check in the text watcher.
   */
  var minValue = 0F
    private set
  var maxValue = 0F
    private set
  /**
   * Set from the template's serverUrlPath; used as both type and name in analytics and passed on
   * to the success screen.
   */
  private var logReportSubTypeString = ""
  private var parentLabReportTypeServerPath = ""

  val viewModelObj: LoggingViewModel by viewModels()
  /**
   * Holds the view model subscriptions until onStop clears them.
   */
  private val compositeDisposable = AndroidDisposable()

  override fun getLayoutId(): Int {
    return R.layout.activity_log_lab_report_generic
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?,
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    // Request code 100 is used both for the next step and for the success screen, so results from
    // either land here.
    if (requestCode == 100) {
      when (resultCode) {
        // A later screen came back in edit mode, so this step adopts its edit id and response; a
        // later Log press here then updates that record instead of creating another.
        11 -> {
          isEditEnabled = true
          editId = data?.getLongExtra("editId", 0)
          if (data != null && data.hasExtra("response")) {
            response = data.getSerializableExtra("response") as LoggedItemResponse
          }
        }
        // Results 10 and 12 are passed on unchanged and this step finishes, so each step below it
        // does the same in turn.
        10 -> {
          setResult(10)
          finish()
        }
        12 -> {
          setResult(12)
          finish()
        }
      }
    }
  }

  /**
   * exitWithResult already calls finish and sets any result before super runs.
   */
  public override fun onBackPressed() {
    exitWithResult()
    super.onBackPressed()
  }

  override fun onClick(v: View?) {
    if (v == null) {
      return
    }

    // Views are looked up by id on each click and compared by identity to decide which button was
    // tapped.
    if (v == findViewById<ImageView>(R.id.ivBack)) {
      exitWithResult()
    } else if (v == findViewById<TextView>(R.id.btnLog)) {
      // Proceed to next screen, if not available then perform logging
      val isLastScreen = labReportTemplate.arrSteps?.let { steps ->
        labReportTemplate.currentStepNumber == steps.size
      } ?: false
      // This is the last step when currentStepNumber equals the step count. With three steps, step
      // 3 logs, while steps 1 and 2 open the next screen. A null arrSteps counts as not last.
      if (isLastScreen) {
        // Let's perform logging
        val n = findViewById<EditText>(R.id.etValue)
            .text.toString().toFloatOrNull()
        findViewById<TextView>(R.id.btnLog).disableShortly()
        // The progress dialog is shown unless the activity is both finishing and destroyed;
        // hideProgressDialog applies the same check.
        if (isFinishing && isDestroyed) {
          // activity context isn't valid
        } else {
          progressDialog.show()
        }
        if (isEditEnabled) {
          // Cleared once the update succeeds. It becomes true again only when a result 11 comes
          // back.
          val loggedItem = buildLogItem()
          // Consumer flag 0 routes success to onModifyLogResponse, and error flag 1 routes
          // failures to onModifyLogError.
          compositeDisposable.add(
            viewModelObj.updateLabReport(loggedItem, labReportTemplate)
                .subscribe(LogLabReportResponseConsumer(this, loggedItem, 0), LogLabReportErrorConsumer(this, 1)),
          )
        } else {
          val loggedItem = buildLogItem()
          // Consumer flag 1 routes success to onAddLogResponse, and error flag 0 routes failures
          // to onAddLogError.
          compositeDisposable.add(
            viewModelObj.submitLabReport(loggedItem, labReportTemplate)
                .subscribe(LogLabReportResponseConsumer(this, loggedItem, 1), LogLabReportErrorConsumer(this, 0)),
          )
        }
      } else {
        val n = findViewById<EditText>(R.id.etValue)
            .text.toString().toFloatOrNull()
        // A round-trip through Gson gives an independent copy, so nextStep advances only the next
        // screen's template and leaves this screen's step number alone.
        val json = Gson().toJson(
            labReportTemplate, LabReportTemplate::class
            .java,
        )
        val lstModified =
          Gson().fromJson(json, LabReportTemplate::class.java)
        lstModified.nextStep()

        // The current edit flag, id and response are passed forward so the last step knows whether
        // to update or add.
        val intent = buildIntent(
            this@LogLabReportGenericActivity,
            selectedDateTime,
            lstModified,
            isEditEnabled,
            editId,
            response,
        )
        // Request code 100 makes the next step's 10, 11 and 12 results return to onActivityResult.
        startActivityForResult(intent, 100)
      }
    } else {
      // this is for ideal value text
      findViewById<TextView>(R.id.tvIdealValue).text = this@LogLabReportGenericActivity
          .getString(
              R.string.enter_valid_number,
          )
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    // The edit flag defaults to false, and editId defaults to 0 when the extra is absent.
    isEditEnabled = intent.getBooleanExtra("editEnabled", false)
    editId = intent.getLongExtra("editId", 0)

    // The cast is to a non-null DateTime and template, so both extras must be present or onCreate
    // throws.
    selectedDateTime = intent.getSerializableExtra("selectedDateTime") as DateTime
    labReportTemplate = intent.getSerializableExtra("labReportTemplate") as LabReportTemplate
    // The first unit is preselected to match the picker's starting index of 0, and its bounds
    // become the initial range.
    labReportTemplate.currentLabReportStep?.unitSelected =
      labReportTemplate.currentLabReportStep?.arrUnits?.get(0)
    minValue = labReportTemplate.currentLabReportStep?.arrUnits?.get(0)?.minValue ?: 0F
    maxValue = labReportTemplate.currentLabReportStep?.arrUnits?.get(0)?.maxValue ?: 0F
    logReportSubTypeString = labReportTemplate.serverUrlPath
    parentLabReportTypeServerPath = labReportTemplate.parentType
    if (intent != null && intent.hasExtra("response")) {
      response = intent.getSerializableExtra("response") as LoggedItemResponse
    }

    // The back key can cancel the loading dialog, but a touch outside it cannot.
    progressDialog = Dialog(this, R.style.ProgressDialogTheme).apply {
      this.window?.let { ErrorLogConsumer.setWindowBackground(0, it) }
      this.setContentView(
          this@LogLabReportGenericActivity.layoutInflater.inflate(R.layout.layout_loading_dialog, null),
      )
      this.setCanceledOnTouchOutside(false)
      this.setCancelable(true)
    }

    findViewById<TextView>(R.id.btnLog)
        .setOnClickListener(this)
    findViewById<ImageView>(R.id.ivBack)
        .setOnClickListener(this)
    findViewById<TextView>(R.id.tvTitle)
        .text = labReportTemplate.labReportTitle
    // Each picker label is the unit's unitString, or else its unit, or else a single space. Every
    // unit therefore keeps one slot, and picker index n always means arrUnits[n]. arrUnits must be
    // non-null.
    val lstUnitSymbols = ArrayList<String>()
    for (unit in labReportTemplate.currentLabReportStep?.arrUnits!!) {
      if (unit.unitString.isNullOrEmpty()) {
        lstUnitSymbols.add(unit.unit ?: " ")
      } else {
        unit.unitString?.let { lstUnitSymbols.add(it) }
      }
    }
    val unitPicker =
      findViewById<NumberPicker>(R.id.npUnitPicker)
    unitPicker.minValue = 0
    // For three units the picker runs from 0 to 2; onValueChange uses newVal directly as the
    // arrUnits index.
    unitPicker.maxValue = lstUnitSymbols.size - 1
    unitPicker.displayedValues = lstUnitSymbols.toTypedArray()
    unitPicker.setOnValueChangedListener(this)

    findViewById<TextView>(R.id.tvHeading)
        .text = getString(
            R.string.lab_report_heading,
            labReportTemplate.currentLabReportStep?.title,
        )
    // The step counter is hidden for single-step reports; otherwise, for step 2 of 3, the strings
    // "2" and "3" fill step_of_total.
    if (labReportTemplate.arrSteps?.size == 1) {
      findViewById<TextView>(R.id.tvIndex).setGone()
    } else {
      findViewById<TextView>(R.id.tvIndex).setVisible()
      findViewById<TextView>(R.id.tvIndex).text = getString(
          R.string.step_of_total,
          labReportTemplate.currentStepNumber.toString(),
          labReportTemplate.arrSteps?.size.toString(),
      )
    }

    // This is the same last-step test as in onClick; it picks the button label between log_now and
    // next.
    val isLastScreen = labReportTemplate.arrSteps?.let { steps ->
      labReportTemplate.currentStepNumber == steps.size
    } ?: false
    // Proceed to next screen, if not available then perform logging
    findViewById<TextView>(R.id.btnLog).text =
      if (isLastScreen) getString(R.string.log_now)
      else getString(R.string.next)

    findViewById<EditText>(R.id.etValue)
        .setOnTextChanged { s ->
          if (Strings.countMatches(s, ".") > 1) {
            findViewById<TextView>(R.id.tvIdealValue).setVisible()
            findViewById<TextView>(R.id.tvIdealValue).text =
              getString(R.string.enter_valid_number)
            findViewById<TextView>(R.id.btnLog)
                .isEnabled = false
            return@setOnTextChanged
          }

          // A lone "." is cleared rather than parsed, because toFloat cannot read it.
          if (findViewById<EditText>(R.id.etValue)
                  .text
                  .toString() == ".") {
            findViewById<EditText>(R.id.etValue)
                .setText(null)
            return@setOnTextChanged
          }

          if (s.isNotEmpty()) {
            val n = s.toFloat()
            // The range is inclusive. With min 135 and max 145, 140 enables the button, while 150
            // shows ideal_range_value. The bounds are formatted with up to six decimals, so 135F
            // prints "135" and 0.5F prints "0.5".
            val isValid = n in minValue..maxValue
            findViewById<TextView>(R.id.btnLog)
                .isEnabled = isValid

            if (isValid) {
              findViewById<TextView>(R.id.tvIdealValue).setInvisible()
            } else {
              val decimalFormat = DecimalFormat("#.######")
              findViewById<TextView>(R.id.tvIdealValue).setVisible()
              findViewById<TextView>(R.id.tvIdealValue).text =
                this@LogLabReportGenericActivity
                    .getString(
                        R.string.ideal_range_value,
                        decimalFormat
                            .format(minValue),
                        decimalFormat
                            .format(maxValue),
                    )
            }
            // valueSelected is stored on every successful parse, even out of range; only the
            // disabled button stops an out-of-range value from being used.
            labReportTemplate.currentLabReportStep?.valueSelected = n
          } else {
            // Emptying the field hides the hint and disables the button, but valueSelected keeps
            // its last parsed value.
            findViewById<TextView>(R.id.tvIdealValue).setInvisible()
            findViewById<TextView>(R.id.btnLog)
                .isEnabled = false
          }
        }
  }

  override fun onPause() {
    super.onPause()
    // The reverse slide animation runs only when the screen is actually leaving, not when another
    // activity covers it.
    if (isFinishing) {
      // Play the reverse animation when leaving this screen
      overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }
  }

  override fun onStop() {
    super.onStop()
    // Subscriptions added so far are cleared each time the screen stops.
    compositeDisposable.clear()
  }

  override fun onValueChange(
    picker: NumberPicker?,
    oldVal: Int,
    newVal: Int,
  ) {
    // The typed value is cleared because the new unit brings a different range. The selected unit
    // and its bounds are then taken from arrUnits at index newVal.
    findViewById<EditText>(R.id.etValue).setText(null)
    labReportTemplate.currentLabReportStep?.unitSelected =
      labReportTemplate.currentLabReportStep?.arrUnits?.get(newVal)
    minValue = labReportTemplate.currentLabReportStep?.arrUnits?.get(newVal)?.minValue ?: 0F
    maxValue = labReportTemplate.currentLabReportStep?.arrUnits?.get(newVal)?.maxValue ?: 0F
  }

  companion object {
    /** The server's answer to an edited lab report (LogLabReportResponseConsumer 0). */
    @JvmStatic
    fun onModifyLogResponse(activity: LogLabReportGenericActivity, loggedItem: LoggedLabReportsItem, it: Response<*>) = with(activity) {
      if (it.isSuccessful) {
        isEditEnabled = false
        // Copy the edited values into the cached response
        when (labReportTemplate.labReportType) {
          LabReportType.ELECTROLYTES -> {
            response.data!!.sodium = loggedItem.sodium
            response.data!!.sodiumUnit = loggedItem.sodium_unit
            response.data!!.potassium = loggedItem.potassium
            response.data!!.potassiumUnit = loggedItem.potassium_unit
            response.data!!.chloride = loggedItem.chloride
            response.data!!.chlorideUnit = loggedItem.chloride_unit
            response.data!!.bicarbonate = loggedItem.bicarbonate
            response.data!!.bicarbonateUnit = loggedItem.bicarbonate_unit
          }
          LabReportType.CHOLESTROL -> {
            response.data!!.totalCholesterol = loggedItem.total_cholesterol
            response.data!!.totalCholesterolUnit = loggedItem.total_cholesterol_unit
            response.data!!.hdl = loggedItem.hdl
            response.data!!.hdlUnit = loggedItem.hdl_unit
            response.data!!.ldl = loggedItem.ldl
            response.data!!.ldlUnit = loggedItem.ldl_unit
            response.data!!.triglycerides = loggedItem.triglycerides
            response.data!!.triglyceridesUnit = loggedItem.triglycerides_unit
          }
          LabReportType.EOSINOPHILCOUNT -> {
            response.data!!.bloodEosinophils = loggedItem.blood_eosinophils
            response.data!!.bloodEosinophilsUnit = loggedItem.blood_eosinophils_unit
            response.data!!.sputumEosinophils = loggedItem.sputum_eosinophils
            response.data!!.sputumEosinophilsUnit = loggedItem.sputum_eosinophils_unit
            response.data!!.absoluteEosinophils = loggedItem.absolute_eosinophils
            response.data!!.absoluteEosinophilsUnit =
              loggedItem.absolute_eosinophils_unit
          }
          LabReportType.SPIROMETRY -> {
            response.data!!.fev1 = loggedItem.fev1
            response.data!!.fev1Unit = loggedItem.fev1_unit
            response.data!!.fvc = loggedItem.fvc
            response.data!!.fvcUnit = loggedItem.fvc_unit
            response.data!!.fev1FvcRatio = loggedItem.fev1_fvc_ratio
          }
          LabReportType.WBCDIFFERENTIALCOUNT -> {
            response.data!!.neutrophile = loggedItem.neutrophile
            response.data!!.neutrophileUnit = loggedItem.neutrophile_unit
            response.data!!.lymphocyte = loggedItem.lymphocyte
            response.data!!.lymphocyteUnit = loggedItem.lymphocyte_unit
            response.data!!.monocyte = loggedItem.monocyte
            response.data!!.monocyteUnit = loggedItem.monocyte_unit
            response.data!!.eosinophil = loggedItem.eosinophil
            response.data!!.eosinophilUnit = loggedItem.eosinophil_unit
            response.data!!.basophil = loggedItem.basophil
            response.data!!.basophilUnit = loggedItem.basophil_unit
            response.data!!.immatureGranulocyte = loggedItem.immature_granulocyte
            response.data!!.immatureGranulocyteUnit =
              loggedItem.immature_granulocyte_unit
          }
          LabReportType.COAGULATIONFACTOR -> {
            response.data!!.aptt = loggedItem.aptt
            response.data!!.apttUnit = loggedItem.aptt_unit
            response.data!!.fibrinogen = loggedItem.fibrinogen
            response.data!!.fibrinogenUnit = loggedItem.fibrinogen_unit
          }
          LabReportType.THYROIDFUNCTION -> {
            response.data!!.t3 = loggedItem.t3
            response.data!!.t3Unit = loggedItem.t3_unit
            response.data!!.totalT4 = loggedItem.total_t4
            response.data!!.totalT4Unit = loggedItem.total_t4_unit
            response.data!!.freeT4 = loggedItem.free_t4
            response.data!!.freeT4Unit = loggedItem.free_t4_unit
            response.data!!.tsh = loggedItem.tsh
            response.data!!.tshUnit = loggedItem.tsh_unit
          }
          LabReportType.LIVER_ENZYMES -> {
            response.data!!.ast = loggedItem.ast
            response.data!!.astUnit = loggedItem.ast_unit
            response.data!!.alp = loggedItem.alp
            response.data!!.alpUnit = loggedItem.alp_unit
            response.data!!.alt = loggedItem.alt
            response.data!!.altUnit = loggedItem.alt_unit
            response.data!!.ggt = loggedItem.ggt
            response.data!!.ggtUnit = loggedItem.ggt_unit
          }
          LabReportType.IRON_STATUS -> {
            response.data!!.iron = loggedItem.iron
            response.data!!.ironUnit = loggedItem.iron_unit
            response.data!!.ferritin = loggedItem.ferritin
            response.data!!.ferritinUnit = loggedItem.ferritin_unit
            response.data!!.solubleTransferrinReceptor =
              loggedItem.soluble_transferrin_receptor
            response.data!!.solubleTransferrinReceptorUnit =
              loggedItem.soluble_transferrin_receptor_unit
          }
          LabReportType.BILIRUBIN -> {
            response.data!!.serumBilirubin = loggedItem.serum_bilirubin
            response.data!!.serumBilirubinUnit = loggedItem.serum_bilirubin_unit
            response.data!!.directBilirubin = loggedItem.direct_bilirubin
            response.data!!.directBilirubinUnit = loggedItem.direct_bilirubin_unit
            response.data!!.indirectBilirubin = loggedItem.indirect_bilirubin
            response.data!!.indirectBilirubinUnit = loggedItem.indirect_bilirubin_unit
          }
          LabReportType.CARDIAC_TROPONIN -> {
            response.data!!.troponinI = loggedItem.troponin_i
            response.data!!.troponinIUnit = loggedItem.troponin_i_unit
            response.data!!.troponinT = loggedItem.troponin_t
            response.data!!.troponinTUnit = loggedItem.troponin_t_unit
            response.data!!.troponinTHighSensitivity =
              loggedItem.troponin_t_high_sensitivity
            response.data!!.troponinTHighSensitivityUnit =
              loggedItem.troponin_t_high_sensitivity_unit
          }
          else -> {
            // Any other type copies the single-value quantity, unit and measure, along with the
            // four electrolyte values.
            response.data!!.quantity = loggedItem.quantity
            response.data!!.unit = loggedItem.unit
            response.data!!.measure = loggedItem.measure
            response.data!!.sodium = loggedItem.sodium
            response.data!!.potassium = loggedItem.potassium
            response.data!!.chloride = loggedItem.chloride
            response.data!!.bicarbonate = loggedItem.bicarbonate
          }
        }
        // Both timestamps are set to the current time in UTC, not to selectedDateTime.
        response.data!!.createdAt = DateTime().toUtcString()
        response.data!!.logDate = DateTime().toUtcString()

        // Quantity and unit are read from the cached response, so a null field is reported as the
        // text "null".
        val map = hashMapOf<String, String>()
        map["type"] = logReportSubTypeString
        map["name"] = logReportSubTypeString
        map["quantity"] = response.data?.quantity.toString()
        map["unit"] = response.data?.unit.toString()
        viewModelObj.trackEvent("Lab report log modified", map)

        // The success screen is started with request code 100, so its 10, 11 and 12 results come
        // back through onActivityResult.
        val intent = LogSuccessActivity.newIntent(
            this,
            loggedItem,
            response,
            LoggingType.LABREPORT.value,
            logReportSubTypeString,
            parentLabReportTypeServerPath,
        )
        startActivityForResult(intent, 100)
        hideProgressDialog()
      } else {
        // On an unsuccessful response the error is logged and the dialog hidden, but the screen
        // stays open so the user can press Log again.
        ErrorLogConsumer.logResponseError(
            it,
            StringBuilders.of("Message : "),
            " IT: ",
            it,
            "LOG_LABREPORT",
        )
        hideProgressDialog()
      }
    }

    /** An edit that could not be sent (LogLabReportErrorConsumer 1). */
    @JvmStatic
    fun onModifyLogError(activity: LogLabReportGenericActivity, it: Throwable) = with(activity) {
      // A failed update is only logged; edit mode stays on, so a retry still updates.
      ErrorLogConsumer.logError(
          it,
          StringBuilder().append("Error while logging : "),
          "LOG_LABREPORT",
      )
      hideProgressDialog()
    }

    /** The server's answer to a new lab report (LogLabReportResponseConsumer 1). */
    @JvmStatic
    fun onAddLogResponse(activity: LogLabReportGenericActivity, loggedItem: LoggedLabReportsItem, it: Response<*>) = with(activity) {
      // A successful add caches the returned body as the response and takes editId from the new
      // record's id. The body and its data must be non-null.
      if (it.isSuccessful) {
        val loggedItemResponse = it.body()!! as LoggedItemResponse
        response = loggedItemResponse
        editId = loggedItemResponse.data!!.id

        val map = hashMapOf<String, String>()
        map["type"] = logReportSubTypeString
        map["name"] = logReportSubTypeString
        map["quantity"] = response.data?.quantity.toString()
        map["unit"] = response.data?.unit.toString()
        viewModelObj.trackEvent("Lab report log added", map)

        val intent = LogSuccessActivity.newIntent(
            this,
            loggedItem,
            response,
            LoggingType.LABREPORT.value,
            logReportSubTypeString,
            parentLabReportTypeServerPath,
        )
        startActivityForResult(intent, 100)
        hideProgressDialog()
      } else {
        ErrorLogConsumer.logResponseError(
            it,
            StringBuilders.of("Message : "),
            " IT: ",
            it,
            "LOG_LABREPORT",
        )
        hideProgressDialog()
      }
    }

    /** A new report that could not be sent (LogLabReportErrorConsumer 0). */
    @JvmStatic
    fun onAddLogError(activity: LogLabReportGenericActivity, it: Throwable) = with(activity) {
      // A failed add is only logged; the screen stays in add mode, so a retry submits again.
      ErrorLogConsumer.logError(
          it,
          StringBuilder().append("Error while logging : "),
          "LOG_LABREPORT",
      )
      hideProgressDialog()
    }

    /**
     * This builds the Intent for the first step: add mode with an empty response.
     */
    fun buildNewIntent(
      context: Context,
      now: DateTime?,
      labReportTemplate: LabReportTemplate,
      editId: Long?,
    ): Intent {
      return buildIntent(context, now, labReportTemplate, false, editId, LoggedItemResponse())
    }

    /**
     * These extra keys are the ones onCreate reads, and the date, template and response travel as
     * Serializable extras.
     */
    fun buildIntent(
      context: Context,
      now: DateTime?,
      labReportTemplate: LabReportTemplate,
      isEditEnabled: Boolean,
      editId: Long?,
      response: LoggedItemResponse?,
    ): Intent {
      val intent = Intent(
          context,
          LogLabReportGenericActivity::class.java,
      )
      intent.putExtra("selectedDateTime", now)
      intent.putExtra("labReportTemplate", labReportTemplate)
      intent.putExtra("editEnabled", isEditEnabled)
      intent.putExtra("editId", editId)
      intent.putExtra("response", response)
      return intent
    }
  }

  private fun hideProgressDialog() {
    if (isFinishing && isDestroyed) {
      // activity context isn't valid
    } else {
      progressDialog.dismiss()
    }
  }

  /**
   * The template is stepped back, and in edit mode result 11 returns the id and response so the
   * previous step also switches to edit mode. In add mode no result is set.
   */
  private fun exitWithResult() {
    labReportTemplate.preStep()
    if (isEditEnabled) {
      val intent = Intent()
      intent.putExtra("editId", editId)
      intent.putExtra("response", response)
      setResult(11, intent)
    }
    finish()
  }

  private fun buildLogItem(): LoggedLabReportsItem {
    // The current step must hold a value (enforced by !!); the text watcher sets it whenever the
    // field parses.
    val valueSelected = labReportTemplate.currentLabReportStep?.valueSelected!!
    return LoggedLabReportsItem().apply {
      this.id = editId ?: 0
      // The log date and creation time both use DateTime.toString, the same selected moment for
      // each.
      this.log_date = selectedDateTime.toString()
      this.setCreatedAt(selectedDateTime.toString())
      this.setActive(true)
      this.setDeleted(false)
      this.lab_reports_type = labReportTemplate.labReportServerResponseKey
      this.setServerUrlPath(labReportTemplate.serverUrlPath)
      this.quantity = valueSelected
      this.parentLabReport = parentLabReportTypeServerPath
      // A single-step report stores its value as both quantity and measure, along with the unit
      // string of the first step's selected unit.
      if (labReportTemplate.arrSteps?.size == 1) {
        this.unit = labReportTemplate.arrSteps!![0].unitSelected?.unit!!
        this.measure = this.quantity
      } else {
        // Each step writes its value into the float field named by its serverKey, and its unit
        // into serverKey plus "_unit". For example, "sodium" fills sodium and sodium_unit.
        // valueSelected and unitSelected.unit are read with !! outside the try, so a step without
        // them throws.
        for (item in labReportTemplate.arrSteps!!) {
          val fieldName = item.serverKey
          val fieldValue = item.valueSelected!!
          try {
            val field =
              LoggedLabReportsItem::class.java.getDeclaredField(fieldName)
            // Fields are made accessible so that private backing fields can be written too.
            if (!field.isAccessible) {
              field.isAccessible = true
            }
            // setFloat needs a field of type float. A missing field or a type mismatch throws, and
            // the catch logs it and skips only that field.
            field.setFloat(this, fieldValue)
          } catch (e: Exception) {
            e.logException()
          }

          val fieldName1 = item.serverKey + "_unit"
          val fieldValue1 = item.unitSelected?.unit!!
          try {
            val field =
              LoggedLabReportsItem::class.java.getDeclaredField(fieldName1)
            if (!field.isAccessible) {
              field.isAccessible = true
            }
            field.set(this, fieldValue1)
          } catch (e: Exception) {
            e.logException()
          }
        }
      }
    }
  }
}
