/*
 * Runs a two-step form that logs one peak flow reading, either as a new entry or as an update to
 * an entry passed in through the "response" extra. On the first btnLog press the numeric field is
 * swapped for a before/after medication picker. On the second press a LoggedPeakFlowItem is built
 * from selectedDateTime, selectedLogType and the typed value, then sent through the view model's
 * submit or update call. The companion handlers take the activity as a parameter and change its
 * private state. On success they open LogSuccessActivity with request code 100, and
 * onActivityResult then edits again, resets or finishes depending on the code it gets back.
 */
package elravo.care.features.logging.logs.peakflow

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.TimeZone
import kotlinx.android.synthetic.main.activity_glucose_log.*
import org.eclipse.paho.client.mqttv3.util.Strings
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import retrofit2.Response
import elravo.care.R
import elravo.care.base.BaseActivity
import elravo.care.features.logging.LoggingViewModel
import elravo.care.features.logging.bottomsheets.BottomSheetDatePicker
import elravo.care.features.logging.data.LoggedPeakFlowItem
import elravo.care.features.logging.data.LoggingItem
import elravo.care.features.logging.data.LoggingType
import elravo.care.features.logging.logs.bloodsugar.ValueChangeDispatcher
import elravo.care.features.logging.network.LoggedItemResponse
import elravo.care.features.logging.network.LoggedItemResponseBatchAPI
import elravo.care.features.logging.success.LogSuccessActivity
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.disableShortly
import elravo.care.utils.invisible
import elravo.care.utils.setGone
import elravo.care.utils.setOnTextChanged
import elravo.care.utils.visible

@AndroidEntryPoint
class PeakFlowLogActivity : BottomSheetDatePicker.ISelectDate, View.OnClickListener,
  Hilt_PeakFlowLogActivity<LoggingViewModel>() {

  private val compositeDisposable: AndroidDisposable = AndroidDisposable()
  private lateinit var progressDialog: Dialog
  /**
   * Picker position 0 maps to this default and position 1 to "after_medication". It only changes
   * through onLogTypeSelected.
   */
  private var selectedLogType: String = "before_medication"
  /**
   * Stays an empty response unless the activity was opened with a "response" extra. The update
   * path dereferences its data with !!, so editing needs that extra.
   */
  private var response: LoggedItemResponse = LoggedItemResponse()
  /**
   * Always held in UTC. Its toString value becomes both logDate and createdAt of the item that is
   * sent.
   */
  private var selectedDateTime: DateTime? = null
  /**
   * True while the next Log press should update the entry in response instead of creating one.
   */
  private var isEditEnabled = false
  /**
   * Read once when the activity is constructed, and attached only to new entries.
   */
  private val trackId = AppFlagsUtil.getTrackId()
  val viewModelObj: LoggingViewModel by viewModels()

  override fun getLayoutId(): Int {
      return R.layout.activity_glucose_log
    }

  /**
   * When the picker returns a date without a time, the code falls back to the "today" button,
   * which stamps the current instant. Otherwise the picked moment is converted to UTC.
   */
  override fun onDateSelected(selectedOption: DateTime, isWithTime: Boolean) {
    if (!isWithTime)
      rbOne.performClick()
    else {
      selectedDateTime =
        selectedOption.withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC")))
    }
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    imageReturnedIntent: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, imageReturnedIntent)
    // Request code 100 matches the one both success handlers use to open LogSuccessActivity.
    // Result codes other than 10, 11 and 12 are ignored.
    if (requestCode == 100) {
      when (resultCode) {
        11 -> {
          isEditEnabled = true
          // Re-enables editing of the entry just saved before the reset task runs, so the next Log
          // press becomes an update.
          runOnUiThread(PeakFlowLogResetTask(this, 1))
        }
        10 -> {
          runOnUiThread(PeakFlowLogResetTask(this, 0))
        }
        12 -> {
          setResult(Activity.RESULT_OK)
          finish()
        }
      }
    }

  }

  override fun onClick(v: View?) {
    when (v) {
      // Each quick-date button keeps the current time of day and only shifts the day. For example,
      // at 03:00 UTC, rbTwo gives 03:00 UTC yesterday and rbThree gives 03:00 UTC two days ago.
      rbOne -> selectedDateTime =
        DateTime().withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC")))

      rbTwo -> {
        selectedDateTime =
          DateTime().withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC"))).minusDays(1)
      }
      rbThree -> {
        selectedDateTime =
          DateTime().withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC"))).minusDays(2)
      }
      rbFour -> {
        // The picker is bounded by the stored minimum log date, and the !! throws if that
        // preference is unset.
        val bsD =
          BottomSheetDatePicker(this, this, viewModelObj.repo.get().pref.minLogDate!!)
        bsD.show()
      }
      ivBack -> finish()
      btnLog -> {
        // The tag set in onCreate tracks the step: "Next" means the value was just entered, and
        // "Log" means the reading type is being chosen.
        if (btnLog.getTag(R.id.btnLogTag) == "Next") {
          val view = this.currentFocus
          if (view != null) {
            val imm =
              getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
          } else {
            Log.e(TAG, "Error -> View is null.")
          }
          btnLog.text = getString(R.string.log)
          btnLog.setTag(R.id.btnLogTag, "Log")
          wpPicker.visible()
          etKcalValue.setGone()
          tvPeakFlowUnit.setGone()
          viewSelectedBackground.visible()
          tvIndex.text = getString(R.string.before_after_medication)
          tvHeading.text = getString(R.string.hint_select_reading)
        } else {
          // Second step: the item is built and sent.
          btnLog.disableShortly()
          if (!(this.isFinishing && this.isDestroyed))
            progressDialog.show()
          val kcalText = etKcalValue.text.toString()
          // The flag is cleared once the update succeeds, so a later press creates a new entry unless
          // LogSuccessActivity returns 11 again. response.data must be non-null here, or the !!
          // throws.
          if (isEditEnabled) {
            val loggedPeakFlowItem = LoggedPeakFlowItem()
            loggedPeakFlowItem.id = response.data!!.id
            loggedPeakFlowItem.logDate = selectedDateTime.toString()
            loggedPeakFlowItem.createdAt = selectedDateTime.toString()
            loggedPeakFlowItem.logType = selectedLogType
            loggedPeakFlowItem.active = true
            loggedPeakFlowItem.deleted = false
            loggedPeakFlowItem.unit = getString(R.string.peak_flow_log_l_min)
            // toFloat throws on text that is not a number. The text watcher only enables the
            // button for values from 50 to 1000.
            loggedPeakFlowItem.measure = kcalText.toFloat()
            compositeDisposable.add(
              viewModelObj.updateLoggingItem(
                loggedPeakFlowItem,
                LoggingType.PEAKFLOW.value
              )
                .subscribe(
                  PeakFlowResponseConsumer(loggedPeakFlowItem, this),
                  PeakFlowErrorConsumer(this, 0)
                )
            )
          } else {
            // A new entry carries no id but does carry trackId, unlike the update branch.
            val loggedPeakFlowItem = LoggedPeakFlowItem()
            loggedPeakFlowItem.logDate = selectedDateTime.toString()
            loggedPeakFlowItem.createdAt = selectedDateTime.toString()
            loggedPeakFlowItem.unit = getString(R.string.peak_flow_log_l_min)
            loggedPeakFlowItem.measure = kcalText.toFloat()
            loggedPeakFlowItem.logType = selectedLogType
            loggedPeakFlowItem.active = true
            loggedPeakFlowItem.deleted = false
            loggedPeakFlowItem.trackId = trackId
            compositeDisposable.add(
              viewModelObj.submitLoggingItem(
                loggedPeakFlowItem,
                LoggingType.PEAKFLOW.value
              )
                .subscribe(
                  PeakFlowResponseConsumer(this, loggedPeakFlowItem),
                  PeakFlowErrorConsumer(this, 1)
                )
            )
          }
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    viewModelObj.trackLogStarted(LoggingType.PEAKFLOW.value)
    // The dialog cannot be cancelled by the user, so only hideProgressDialog removes it once a
    // request ends.
    progressDialog = Dialog(this, R.style.DialogTheme)
    progressDialog.window?.let {
      it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    progressDialog.setContentView(
      layoutInflater.inflate(R.layout.dialog_progress, null)
    )
    progressDialog.setCanceledOnTouchOutside(false)
    progressDialog.setCancelable(false)
    tvTitle.text = getString(R.string.peakflow_log)
    // Defaults to "now" in UTC, the same value the rbOne button sets.
    selectedDateTime = DateTime().withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC")))

    rbOne.setBackgroundResource(R.drawable.radiodatelog_selector)
    rbTwo.setBackgroundResource(R.drawable.radiodatelog_selector)
    rbThree.setBackgroundResource(R.drawable.radiodatelog_selector)
    rbFour.setBackgroundResource(R.drawable.radiolog_other_date_selector)
    rbOne.setOnClickListener(this)
    rbTwo.setOnClickListener(this)
    rbThree.setOnClickListener(this)
    rbFour.setOnClickListener(this)
    val typeface: Typeface? = ResourcesCompat.getFont(this, R.font.montserrat_semibold)
    rbOne.typeface = typeface
    rbTwo.typeface = typeface
    rbThree.typeface = typeface
    rbFour.typeface = typeface
    rbOne.setTextColor(
      ContextCompat.getColorStateList(
        this,
        R.color.selector_color_log_date_text
      )
    )
    rbTwo.setTextColor(
      ContextCompat.getColorStateList(
        this,
        R.color.selector_color_log_date_text
      )
    )
    rbThree.setTextColor(
      ContextCompat.getColorStateList(
        this,
        R.color.selector_color_log_date_text
      )
    )
    ivBack.setOnClickListener(this)
    btnLog.setOnClickListener(this)
    btnLog.setTag(R.id.btnLogTag, "Next")
    // Accepted peak flow readings lie between 50 and 1000
    etKcalValue.setOnTextChanged { s ->
      if (Strings.countMatches(s, ".") > 1) {
        tvIdealValue.visible()
        tvIdealValue.text = getString(R.string.error_in_value)
        btnLog.isEnabled = false
      } else if (s == ".") {
        etKcalValue.setText(null)
      } else if (s.isNotEmpty()) {
        // The range check is inclusive, so exactly 50 and exactly 1000 are accepted.
        val acceptablePH = s.isNotEmpty() && s.toFloat() in (50.0..1000.0)
        btnLog.isEnabled = acceptablePH
        if (acceptablePH) {
          tvIdealValue.invisible()
        } else {
          val df: NumberFormat = DecimalFormat("#.######")
          tvIdealValue.visible()
          tvIdealValue.text = getString(R.string.ideal_value, df.format(50.0), df.format(1000.0))
        }

      } else {
        tvIdealValue.invisible()
        btnLog.isEnabled = false
      }
    }
    // Two positions only: 0 is before medication and 1 is after, matching onLogTypeSelected.
    wpPicker.minValue = 0
    wpPicker.maxValue = 1
    wpPicker.displayedValues = arrayOf(getString(R.string.rb_before), getString(R.string.rb_after))
    wpPicker.setOnValueChangedListener(
      ValueChangeDispatcher(
        this,
        2
      )
    )

    viewModelObj.getDiaryRefreshState().observe(this, PeakFlowBooleanObserver.INSTANCE)
    // An entry opened from the diary: its values show, and the log is sent as an update of it.
    (intent.getSerializableExtra("response") as LoggedItemResponse?)?.data?.let {
      response = intent.getSerializableExtra("response") as LoggedItemResponse
      isEditEnabled = true
      // The stored logDate string is parsed by Joda and normalised to UTC, the same zone used by
      // every other date source here.
      selectedDateTime = DateTime(it.logDate).withZone(DateTimeZone.UTC)
      wpPicker.value = if (it.logType == "after_medication") 1 else 0
      // selectedLogType is set explicitly here from the picker position instead of relying on the
      // change listener.
      onLogTypeSelected(this, wpPicker.value)
      // Whole numbers lose the ".0", so 450.0 shows as "450" while 450.5 stays as is. Setting the
      // text also runs the range check above.
      etKcalValue.setText(it.measure?.toString()?.removeSuffix(".0"))
    }
  }

  override fun onStop() {
    super.onStop()
  }

  override fun onDestroy() {
    // Pending requests are disposed here, so their consumers do not run after the activity is destroyed.
    compositeDisposable.clear()
    super.onDestroy()
  }

  /**
   * Shared by every completion path, so the dialog shown on the Log press is removed whether the
   * request succeeds or fails.
   */
  private fun hideProgressDialog() {
    if (!(this.isFinishing && this.isDestroyed))
      progressDialog.dismiss()
  }

  companion object {

    private const val TAG = "PeakFlowLogActivity"

    /**
     * Requires response.data to be non-null, which holds in edit mode. On success it clears the
     * edit flag, mirrors the sent values into response.data, records the "modified" event and
     * opens LogSuccessActivity. A failed HTTP status only logs and hides the dialog.
     */
    @JvmStatic
    fun onUpdateLogResponse(
      f: LoggingItem,
      view: PeakFlowLogActivity,
      loggedPeakFlowLog: Response<*>
    ) {
      if (loggedPeakFlowLog.isSuccessful) {
        view.isEditEnabled = false
        val mLoggedPeakFlowItem = f as LoggedPeakFlowItem
        view.response.data!!.logType = mLoggedPeakFlowItem.logType
        view.response.data!!.unit = mLoggedPeakFlowItem.unit
        view.response.data!!.measure = mLoggedPeakFlowItem.measure
        val properties = HashMap<String, Any>()
        properties["type"] = "peak flow"
        properties["name"] = "peak flow"
        properties["measure"] = view.response.data!!.measure.toString()
        properties["log_type"] = view.response.data!!.logType.toString()
        properties["unit"] = view.response.data!!.unit!!
        view.viewModelObj.trackEvent("Peakflow log modified", properties)

        view.startActivityForResult(
          LogSuccessActivity.newIntent(
            view,
            f,
            view.response,
            LoggingType.PEAKFLOW.value
          ),
          100
        )
        view.hideProgressDialog()
      } else {
        Log.e(TAG, "Message: ${loggedPeakFlowLog.message()} IT: $loggedPeakFlowLog")
        view.hideProgressDialog()
      }
    }

    @JvmStatic
    fun onNewLogResponse(
      view: PeakFlowLogActivity,
      f: LoggingItem,
      loggedPeakFlowLog: Response<*>
    ) {
      // Only the first element of the batch body is read, and a missing logId becomes 0.
      // response.data is only filled in when it already exists.
      if (loggedPeakFlowLog.isSuccessful) {
        val loggedPeakFlowListResponse =
          loggedPeakFlowLog.body()!! as LoggedItemResponseBatchAPI
        val data = view.response.data
        if (data != null) {
          data.logId = loggedPeakFlowListResponse.data[0].logId ?: 0L
          val mLoggedPeakFlowItem = f as LoggedPeakFlowItem
          data.unit = mLoggedPeakFlowItem.unit
          data.measure = mLoggedPeakFlowItem.measure
          data.logType = mLoggedPeakFlowItem.logType
          data.logDate = mLoggedPeakFlowItem.logDate
        }
        // Analytics sits inside try, so a failure there is logged and does not stop the success
        // screen from opening.
        try {
          val properties = HashMap<String, Any>()
          properties["type"] = "peak flow"
          properties["name"] = "peak flow"
          properties["measure"] = (f as LoggedPeakFlowItem).measure
          properties["log_type"] = f.logType
          properties["unit"] = f.unit
          view.viewModelObj.trackEvent("Peakflow log completed", properties)
        } catch (e: Exception) {
          Log.e(TAG, "Analytics failed : $e")
        }
        view.startActivityForResult(
          LogSuccessActivity.newIntent(
            view,
            f,
            view.response,
            LoggingType.PEAKFLOW.value
          ),
          100
        )
        view.hideProgressDialog()
      } else {
        Log.e(TAG, "Message : ${loggedPeakFlowLog.message()} IT: $loggedPeakFlowLog")
        view.hideProgressDialog()
        // Unlike the update path, a failed status on a new entry also shows a snackbar on the root
        // layout.
        val cnslPeakFlowParent = view.cnslPeakFlowParent
        Snackbar.make(
          cnslPeakFlowParent,
          cnslPeakFlowParent.resources.getString(R.string.something_went_wrong),
          Snackbar.LENGTH_LONG
        ).show()
      }

    }

    /**
     * Network or stream errors only log and hide the dialog. The form keeps its values, so Log can
     * be pressed again.
     */
    @JvmStatic
    fun onUpdateLogError(view: PeakFlowLogActivity, e: Throwable) {
      Log.e(TAG, "Error while logging Blood Sugar : ${e.message}")
      view.hideProgressDialog()
    }

    @JvmStatic
    fun onNewLogError(view: PeakFlowLogActivity, e: Throwable) {
      Log.e(TAG, "Error while logging Blood Sugar : ${e.message}")
      view.hideProgressDialog()
    }

    /**
     * Any position other than 0 maps to "after_medication".
     */
    @JvmStatic
    fun onLogTypeSelected(view: PeakFlowLogActivity, typePosition: Int) {
      view.selectedLogType =
        if (typePosition == 0) "before_medication" else "after_medication"
    }
  }

}
