/*
 * Records one physical activity, of the type passed in the launching intent, entered either as
 * hours plus minutes or as kcal, and sends it as a new or edited log through LoggingViewModel. A
 * tap on the log button turns the input into a duration in minutes and a calorie figure, builds a
 * LoggedActivityItem and subscribes to the view model's submit or update call with the consumer
 * classes, which reach the private handlers through the companion functions. A successful answer
 * updates the shared response object, sends an analytics event and opens LogSuccessActivity with
 * request code 100. Its result code decides whether this screen closes or whether the next tap
 * edits instead of creating. The unit picker swaps field visibility and input filters, and
 * InputFilterMinMax rejects keystrokes that would leave a field out of range.
 */
package elravo.care.features.logging.logs.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import org.joda.time.DateTime
import retrofit2.Response
import elravo.care.R
import elravo.care.features.logging.LoggingViewModel
import elravo.care.features.logging.data.ActivityLoggingSubType
import elravo.care.features.logging.data.LoggedActivityItem
import elravo.care.features.logging.data.LoggingItem
import elravo.care.features.logging.data.LoggingType
import elravo.care.features.logging.network.LoggedItemResponse
import elravo.care.features.logging.network.LoggedItemResponseBatchAPI
import elravo.care.features.logging.success.LogSuccessActivity
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.disableShortly
import elravo.care.utils.setGone
import elravo.care.utils.setOnTextChanged
import elravo.care.utils.setVisible

@AndroidEntryPoint
class ActivityLogActivity :
  Hilt_ActivityLogActivity<LoggingViewModel>(),
  View.OnClickListener,
  NumberPicker.OnValueChangeListener {

  val viewModelObj: LoggingViewModel by viewModels()
  private lateinit var progressDialog: Dialog
  private val compositeDisposable = AndroidDisposable()
  /**
   * Replaced in onCreate by the intent's logType extra; onCreate throws for any value outside the
   * listed ActivityLoggingSubType cases, so the later logType!! uses rely on that check.
   */
  private var logType: String? = "walking"
  /**
   * Either "Mins" or "kcal", set by the picker in onValueChange; compared ignoring case in onClick
   * and sent as the item's unit.
   */
  private var weightUnit = "Mins"
  /**
   * Shared with LogSuccessActivity: the handlers copy saved values into its data, and the edit
   * path reads data!!.id, so data must be non-null before an edit.
   */
  private var response = LoggedItemResponse()
  /**
   * True only after LogSuccessActivity returns 11 or an edit fails; chooses update over submit in
   * onClick.
   */
  private var isEditEnabled = false
  private var selectedDateTime: DateTime? = null
  /**
   * Read once when the activity object is constructed, and attached only to new logs.
   */
  private val trackId = AppFlagsUtil.getTrackId()

  override fun getLayoutId() = R.layout.activity_log_activity

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    // result codes sent back by LogSuccessActivity
    if (requestCode == 100) {
      // 10 closes without a result, 11 keeps the screen open so the next tap edits the same log,
      // and 12 closes with RESULT_OK for the caller.
      when (resultCode) {
        10 -> {
          runOnUiThread {
            finish()
          }
        }
        11 -> {
          isEditEnabled = true
        }
        12 -> {
          setResult(Activity.RESULT_OK)
          finish()
        }
      }
    }
  }

  /**
   * Compares the clicked view against looked-up views; any view other than back and log only shows
   * the enter-a-value prompt.
   */
  override fun onClick(v: View?) {
    if (v == null) return
    when (v) {
      findViewById<ImageView>(R.id.ivBack) -> finish()
      findViewById<TextView>(R.id.btnLog) -> {
        val weightInKgs: Double
        val eAC: Double
        // Mins mode: weightInKgs holds minutes and eAC the estimated kcal, pref weight × minutes /
        // 60 × the type's MET; e.g. 1 h 30 min gives 90, and with weight 70 and MET 3.5, 70 × 90 /
        // 60 × 3.5 = 367.5.
        if (weightUnit.equals("Mins", true)) {
          val hrVal = findViewById<EditText>(R.id.etHrValue).text.toString().toIntOrNull() ?: 0
          val minVal = findViewById<EditText>(R.id.etKcalValue).text.toString().toIntOrNull() ?: 0
          val totalMins = hrVal * 60 + minVal

          // Empty fields parse to 0 through toIntOrNull, so both empty or both zero count as no
          // entry.
          if (hrVal == defaultIntValue && minVal == defaultIntValue) {
            findViewById<TextView>(R.id.tvIdealValue).text = getString(R.string.enter_some_value)
            return
          }
          weightInKgs = totalMins.toDouble()
          val activityMet = viewModelObj.getActivityMet(logType!!)
          eAC = (pref.getWeight().toDouble() * weightInKgs / 60) * activityMet
        } else {
          val kcalVal = findViewById<EditText>(R.id.etKcalValue).text.toString().toIntOrNull() ?: 0
          if (kcalVal == 0) {
            findViewById<TextView>(R.id.tvIdealValue).text = getString(R.string.enter_some_value)
            return
          }
          eAC = kcalVal.toDouble()
          weightInKgs = (eAC * 60) / (viewModelObj.getActivityMet(logType!!) * pref.getWeight())
        }
        // Shown before the request; every handler path dismisses it.
        findViewById<TextView>(R.id.btnLog).disableShortly()
        if (!isFinishing && !isDestroyed) {
          progressDialog.show()
        }
        if (isEditEnabled) {
          // The flag is cleared before the request is sent and set again if the edit fails. After a
          // successful edit, a later tap creates a new log unless LogSuccessActivity returns 11 again.
          isEditEnabled = false
          val object_ = LoggedActivityItem()
          // Keeps the server id so the update targets the log that LogSuccessActivity displayed.
          object_.id = response.data!!.id
          object_.logDate = selectedDateTime.toString()
          object_.createdAt = selectedDateTime.toString()
          object_.activate(true)
          object_.restore(false)
          object_.unit = weightUnit
          object_.quantity = weightInKgs
          object_.activityType = logType!!
          object_.value = eAC
          compositeDisposable.add(
            viewModelObj.updateLoggingItem(object_, LoggingType.ACTIVITY.value)
              .subscribe(ActivityLogResponseConsumer(this, object_, 0), ActivityLogErrorConsumer(this, 1))
          )
        } else {
          // New log: the same fields as the edit path, plus trackId and without an id.
          val loggingItem = LoggedActivityItem()
          loggingItem.logDate = selectedDateTime.toString()
          loggingItem.createdAt = selectedDateTime.toString()
          loggingItem.activate(true)
          loggingItem.restore(false)
          loggingItem.unit = weightUnit
          loggingItem.quantity = weightInKgs
          loggingItem.activityType = logType!!
          loggingItem.value = eAC
          loggingItem.trackId = trackId
          compositeDisposable.add(
            viewModelObj.submitLoggingItem(loggingItem, LoggingType.ACTIVITY.value)
              .subscribe(ActivityLogResponseConsumer(this, loggingItem, 1), ActivityLogErrorConsumer(this, 0))
          )
        }
      }
      else -> {
        findViewById<TextView>(R.id.tvIdealValue).text = getString(R.string.enter_some_value)
      }
    }
  }

  /**
   * On success, takes logId from the first entry of the batch body (0 when null) and copies the
   * submitted item's fields into response.data, so LogSuccessActivity and a later edit see the
   * saved values. An unsuccessful answer is only logged.
   */
  private fun handleLogResponse(log: LoggingItem, responseBody: Response<out Any>) {
    if (responseBody.isSuccessful) {
      val responseBodyData = (responseBody.body() as LoggedItemResponseBatchAPI)
      if (response.data != null) {
        response.data?.logId = responseBodyData.data[0].logId ?: 0
        (log as LoggedActivityItem).let {
          response.data?.activityType = it.activityType
          response.data?.quantity = it.quantity.toFloat()
          response.data?.value = it.value.toFloat()
          response.data?.unit = it.unit
          response.data?.logDate = it.logDate
        }
      }
      val param = hashMapOf<String, String>()
      param["type"] = response.data!!.activityType.toString()
      param["name"] = "activity"
      param["quantity"] = response.data!!.quantity.toString()
      param["unit"] = response.data!!.unit.toString()
      viewModelObj.trackEvent("Activity log completed", param)
      // Request code 100 routes the result back to onActivityResult.
      startActivityForResult(
        LogSuccessActivity.newIntent(this, log, response, LoggingType.ACTIVITY.value),
        100
      )
      dismissProgressDialog()
    } else {
      Log.d(ActivityLogListingActivity.TAG, "Message : ${responseBody.message()} IT: $responseBody")
      dismissProgressDialog()
    }
  }

  /**
   * Only logs and hides the dialog; isEditEnabled stays false, so another tap submits a new log
   * again.
   */
  private fun handleLogError(throwable: Throwable) {
    Log.e(ActivityLogListingActivity.TAG, "Error while logging weight: ${throwable.message}")
    dismissProgressDialog()
  }

  /**
   * Copies only quantity, value and unit back into response.data; activityType and logDate there
   * keep their earlier values.
   */
  private fun handleModifyResponse(log: LoggingItem, responseBody: Response<out Any>) {
    if (responseBody.isSuccessful) {
      response.data!!.quantity = (log as LoggedActivityItem).quantity.toFloat()
      response.data!!.value = log.value.toFloat()
      response.data!!.unit = log.unit
      val param = hashMapOf<String, String>()
      param["type"] = response.data!!.activityType.toString()
      param["name"] = "activity"
      param["quantity"] = response.data!!.quantity.toString()
      param["unit"] = response.data!!.unit.toString()
      viewModelObj.trackEvent("Activity log modified", param)
      startActivityForResult(
        LogSuccessActivity.newIntent(
          this,
          log,
          response,
          LoggingType.ACTIVITY.value
        ),
        100
      )
      dismissProgressDialog()
    } else {
      Log.d(ActivityLogListingActivity.TAG, "Message : ${responseBody.message()} IT: $responseBody")
      // Restores edit mode so the next tap retries the update instead of submitting a new log.
      isEditEnabled = true
      dismissProgressDialog()
    }
  }

  /**
   * A failed request restores edit mode, as a rejected answer does.
   */
  private fun handleModifyError(throwable: Throwable) {
    Log.e(ActivityLogListingActivity.TAG, "Error while logging weight: ${throwable.message}")
    isEditEnabled = true
    dismissProgressDialog()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewModelObj.trackLogStarted(LoggingType.ACTIVITY.value)
    // The cast throws if the extra is missing, so callers must always pass selectedDateTime.
    selectedDateTime = intent.getSerializableExtra("selectedDateTime") as DateTime
    logType = intent.getStringExtra("logType")
    progressDialog = Dialog(this@ActivityLogActivity, R.style.CustomFullScreenDialog)
    progressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    progressDialog.setContentView(layoutInflater.inflate(R.layout.processing_layout, null))
    // Not cancelable by the user, so the dialog closes only through dismissProgressDialog.
    progressDialog.setCanceledOnTouchOutside(false)
    progressDialog.setCancelable(false)

    // Index 0 is minutes and 1 is kcal, matching the two branches of onValueChange.
    findViewById<NumberPicker>(R.id.npUnitPicker).apply {
      minValue = 0
      maxValue = 1
      displayedValues = arrayOf(
        getString(R.string.mins),
        "kcal"
      )
      setOnValueChangedListener(this@ActivityLogActivity)
    }
    findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
    findViewById<TextView>(R.id.btnLog).setOnClickListener(this)
    findViewById<TextView>(R.id.tvTitle).text = when (logType) {
      ActivityLoggingSubType.RUNNING.value -> {
        getString(R.string.running)
      }
      ActivityLoggingSubType.WALKING.value -> {
        getString(R.string.walking)
      }
      ActivityLoggingSubType.AEROBICS.value -> {
        getString(R.string.aerobics)
      }
      ActivityLoggingSubType.CYCLING.value -> {
        getString(R.string.cycling)
      }
      ActivityLoggingSubType.GYM.value -> {
        getString(R.string.gym)
      }
      ActivityLoggingSubType.YOGA.value -> {
        getString(R.string.yoga)
      }
      ActivityLoggingSubType.SWIMMING.value -> {
        getString(R.string.swimming)
      }
      else -> {
        throw IllegalArgumentException("Illegal Activity type")
      }
    }
    // Once a valid hour is typed, focus jumps to the minute field; "1" keeps focus because 10 or
    // 11 may follow. post defers the focus change until after the current edit.
    findViewById<EditText>(R.id.etHrValue).setOnTextChanged { str ->
      if (str.isNotEmpty() && str.toDouble() in 0.0..11.0 && str != "1") {
        findViewById<EditText>(R.id.etKcalValue).post {
          findViewById<EditText>(R.id.etKcalValue).requestFocus()
        }
      }
      updateLogButtonState()
      findViewById<TextView>(R.id.tvIdealValue).text = null
    }
    // Hours 0–11, and minutes 0–59 with at most two digits; onValueChange swaps the minute field's
    // filters when kcal is chosen.
    findViewById<EditText>(R.id.etHrValue).filters = arrayOf(InputFilterMinMax(0, 11))
    findViewById<EditText>(R.id.etKcalValue).filters = arrayOf(InputFilterMinMax(0, 59), InputFilter.LengthFilter(2))
    // In Mins mode the button is first switched off, so updateLogButtonState re-enables it only if
    // either field is above zero; in kcal mode it is not switched off here.
    findViewById<EditText>(R.id.etKcalValue).setOnTextChanged {
      if (weightUnit.equals("Mins", true)) {
        findViewById<TextView>(R.id.btnLog).isEnabled = false
        updateLogButtonState()
      } else {
        updateLogButtonState()
      }
      findViewById<TextView>(R.id.tvIdealValue).text = null
    }
  }

  /**
   * Only ever enables the button; empty or unparsable fields count as -1, so at least one field
   * must hold a positive number.
   */
  private fun updateLogButtonState() {
    val hr = findViewById<EditText>(R.id.etHrValue).text.toString().toIntOrNull() ?: -1
    val min = findViewById<EditText>(R.id.etKcalValue).text.toString().toIntOrNull() ?: -1
    if (min > 0 || hr > 0) {
      findViewById<TextView>(R.id.btnLog).isEnabled = true
    }
  }

  /**
   * Clears the request subscriptions collected in onClick and hides the dialog when the screen
   * stops.
   */
  override fun onStop() {
    super.onStop()
    compositeDisposable.clear()
    dismissProgressDialog()
  }

  /**
   * Clears both fields on every switch, then sets unit, visibility and filters; kcal accepts
   * 1–2000 with up to four digits.
   */
  override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
    findViewById<EditText>(R.id.etHrValue).text = null
    findViewById<EditText>(R.id.etKcalValue).text = null
    if (newVal == 0) {
      weightUnit = "Mins"
      findViewById<EditText>(R.id.etHrValue).setVisible()
      findViewById<TextView>(R.id.tvhrUnit).setVisible()
      findViewById<TextView>(R.id.tvDivider).setVisible()
      findViewById<EditText>(R.id.etHrValue).requestFocus()
      findViewById<EditText>(R.id.etKcalValue).filters =
        arrayOf(
          InputFilterMinMax(0, 59), InputFilter
            .LengthFilter(2)
        )
    } else {
      weightUnit = "kcal"
      findViewById<EditText>(R.id.etHrValue).setGone()
      findViewById<TextView>(R.id.tvhrUnit).setGone()
      findViewById<TextView>(R.id.tvDivider).setGone()
      findViewById<EditText>(R.id.etKcalValue).filters =
        arrayOf(
          InputFilterMinMax(1, 2000), InputFilter
            .LengthFilter(4)
        )
      findViewById<EditText>(R.id.etKcalValue).post {
        findViewById<EditText>(R.id.etKcalValue).requestFocus()
      }
    }
  }

  /**
   * Skips the dismiss while the activity is finishing or destroyed.
   */
  private fun dismissProgressDialog() {
    if (!isFinishing && !isDestroyed) progressDialog.dismiss()
  }

  /**
   * Accepts an edit only if the text it would produce parses to an integer within the bounds,
   * given in either order. Otherwise it drops the inserted text and shows the allowed range in
   * tvIdealValue.
   */
  inner class InputFilterMinMax(
    private val minimumValue: Int,
    private val maximumValue: Int
  ) : InputFilter {

    override fun filter(
      source: CharSequence,
      start: Int,
      end: Int,
      dest: Spanned,
      dstart: Int,
      dend: Int
    ): CharSequence {
      try {

        // Rebuilds the field's text as it would be after the edit, putting source in place of
        // dest's dstart–dend span; e.g. typing 2 after 1 in the hour field gives 12, outside 0–11,
        // so it is rejected.
        val input = Integer.parseInt(
          dest.subSequence(0, dstart).toString() + source + dest.subSequence(dend, dest.length)
        )
        val inRange = if (maximumValue > minimumValue) {
          input in minimumValue..maximumValue
        } else {
          input in maximumValue..minimumValue
        }
        if (inRange) {
          // Clears any earlier range message once the input is valid.
          findViewById<TextView>(R.id.tvIdealValue).text = ""
          return source
        }
      } catch (e: NumberFormatException) {
        // not a number: reject the edit and show the allowed range
      }

      findViewById<TextView>(R.id.tvIdealValue).text = getString(
        R.string.enter_values_in_range,
        minimumValue.toString(),
        maximumValue.toString()
      )
      // The empty result cancels typed characters, but a deletion still removes its span, since
      // only source is replaced; emptying a field this way also shows the range message.
      return ""
    }
  }

  companion object {
    /** The server's answer to a new activity log (ActivityLogResponseConsumer 1). */
    @JvmStatic
    fun handleLogResponse(activity: ActivityLogActivity, log: LoggingItem, responseBody: Response<out Any>) =
      activity.handleLogResponse(log, responseBody)

    /** A new log that could not be sent (ActivityLogErrorConsumer 0). */
    @JvmStatic
    fun handleLogError(activity: ActivityLogActivity, throwable: Throwable) = activity.handleLogError(throwable)

    /** The server's answer to an edited activity log (ActivityLogResponseConsumer 0). */
    @JvmStatic
    fun handleModifyResponse(activity: ActivityLogActivity, log: LoggingItem, responseBody: Response<out Any>) =
      activity.handleModifyResponse(log, responseBody)

    /** An edit that could not be sent (ActivityLogErrorConsumer 1). */
    @JvmStatic
    fun handleModifyError(activity: ActivityLogActivity, throwable: Throwable) = activity.handleModifyError(throwable)

    /**
     * Value of an hour or minute field that onClick treats as no entry.
     */
    const val defaultIntValue = 0
  }
}
