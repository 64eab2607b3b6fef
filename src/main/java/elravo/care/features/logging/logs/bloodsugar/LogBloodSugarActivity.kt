/*
 * Runs a screen for logging one blood sugar reading: a numeric value with a unit (mg/dL or mmol/L)
 * and a pre-meal or post-meal category. One button, told apart by a "Next" or "Log" tag, either
 * switches to the meal picker or sends the reading. A reading that isViewModel.isGlucoseLow flags
 * goes to BloodSugarLowActivity (request 2), and any other reading is submitted or updated through
 * the view model. The response lambdas, reached through companion bridges, fill the shared
 * `response` and open LogSuccessActivity (request 100), whose result code decides whether to
 * finish or go back to editing. `isEditEnabled`, `mUnit`, `selectedLogType` and `logType` are
 * shared between the click handler, the pickers and the callbacks.
 */
package elravo.care.features.logging.logs.bloodsugar

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.NumberPicker

import androidx.activity.viewModels

import dagger.hilt.android.AndroidEntryPoint

import builders.TextBuilder

import app.dialogs.handlers.ErrorLogConsumer

import kotlinx.android.synthetic.main.activity_log_blood_sugar.*

import org.eclipse.paho.client.mqttv3.util.Strings
import org.joda.time.DateTime

import retrofit2.Response

import elravo.care.R
import elravo.care.features.logging.LoggingViewModel
import elravo.care.features.logging.data.LoggedBloodSugarItem
import elravo.care.features.logging.data.LoggingItem
import elravo.care.features.logging.data.LoggingType
import elravo.care.features.logging.logs.bloodsugar.lowbloodsugar.BloodSugarLowActivity
import elravo.care.features.logging.network.LoggedItemResponse
import elravo.care.features.logging.network.LoggedItemResponseBatchAPI
import elravo.care.features.logging.success.LogSuccessActivity
import elravo.care.features.settings.view.data.MealCategoryOption
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.capitalizeWords
import elravo.care.utils.disableShortly
import elravo.care.utils.setGone
import elravo.care.utils.setInvisible
import elravo.care.utils.setOnTextChanged
import elravo.care.utils.setVisible

/**
 * Acts as the listener for the unit picker and for the back and log buttons. The meal picker gets
 * its own ValueChangeDispatcher instead.
 */
@AndroidEntryPoint
class LogBloodSugarActivity : Hilt_LogBloodSugarActivity<LoggingViewModel>(), NumberPicker.OnValueChangeListener,
    View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_log_blood_sugar
    }

    /**
     * Used for analytics events, the low-glucose check and the submit and update requests.
     */
    val viewModelObj: LoggingViewModel by viewModels()

    /**
     * Built in onCreate, so showProgress and hideProgress must not run before onCreate has
     * completed.
     */
    private lateinit var progressDialog: Dialog
    /**
     * Holds the subscriptions of the submit and update requests until onDestroy clears them.
     */
    private val compositeDisposable = AndroidDisposable()
    /**
     * Set in onCreate from the "selectedDateTime" extra. Its toString() becomes both logDate and
     * createdAt of every item sent.
     */
    private var selectedDateTime: DateTime? = null
    /**
     * Replaced in onCreate by the "logType" extra and sent as mealType. The values "fasting" and
     * "random" change the UI in updateLogTypeUi.
     */
    private var logType: String? = "breakfast"
    /**
     * Empty for a new log. It is replaced by the intent's entry in edit mode and is passed to
     * LogSuccessActivity after each success.
     */
    private var response: LoggedItemResponse = LoggedItemResponse()
    /**
     * Starts as pre-meal. It is changed by onMealCategoryChanged, or for fasting and random by the
     * capitalized logType.
     */
    private var selectedLogType = MealCategoryOption.PRE_MEAL.value
    /**
     * Follows the unit picker index (0 is mg/dL, 1 is mmol/L). It picks the valid range in the
     * text watcher and is passed to isGlucoseLow.
     */
    private var mUnit = "mg/dL"
    /**
     * Chooses between updateLoggingItem and submitLoggingItem when Log is pressed. It is set by an
     * intent entry or by success result 11.
     */
    private var isEditEnabled = false
    /**
     * Read once when the activity is constructed, and attached only to new submissions.
     */
    private val trackId = AppFlagsUtil.getTrackId()

    /**
     * Handles a new-log reply. When response.data exists, it gets the server's id and the item's
     * fields first, so the success screen receives the stored entry. The progress dialog is hidden
     * on both success and failure.
     */
    private val onLogResponse: (LoggingItem, Response<*>) -> Unit = { loggingItem: LoggingItem, res: Response<*> ->
        if (res.isSuccessful) {
            // The id comes from the first entry of the batch reply, and a null logId becomes 0.
            val apiResponse = res.body()!! as LoggedItemResponseBatchAPI
            if (response.data != null) {
                response.data!!.id = apiResponse.data[0].logId ?: 0

                val bloodSugarItem = loggingItem as LoggedBloodSugarItem
                response.data!!.bloodSugarLogType = bloodSugarItem.bloodSugarLogType
                response.data!!.mealType = bloodSugarItem.mealType
                response.data!!.unit = bloodSugarItem.unit
                response.data!!.value = bloodSugarItem.value
                response.data!!.quantity = bloodSugarItem.quantity
                response.data!!.logDate = bloodSugarItem.logDate
            }

            // The analytics properties are read back from response.data, so they carry the values
            // just copied in.
            val builder: HashMap<String, Any> = HashMap()
            builder["type"] = response.data!!.bloodSugarLogType!!
            builder["quantity"] = response.data!!.quantity!!
            builder["unit"] = response.data!!.unit!!

            viewModelObj.trackEvent("Blood Sugar log completed", builder)
            // Request code 100 is the code that onActivityResult checks for the success screen's
            // result codes.
            startActivityForResult(LogSuccessActivity.newIntent(this, loggingItem, response, LoggingType.BLOODSUGAR.value), 100)
            hideProgress()
        } else {
            ErrorLogConsumer.logResponseError(res, TextBuilder.start("Message : "), " IT: ", res, "Logging")
            hideProgress()
        }
    }

    /**
     * Handles an edit reply. It copies the edited fields into response.data but leaves id and
     * logDate unchanged, then sends an "edited" event instead of "completed".
     */
    private val onLogEditResponse: (LoggingItem, Response<*>) -> Unit = { loggingItem: LoggingItem, res: Response<*> ->
        if (res.isSuccessful) {
            val bloodSugarItem = loggingItem as LoggedBloodSugarItem
            response.data!!.quantity = bloodSugarItem.quantity
            response.data!!.mealType = bloodSugarItem.mealType
            response.data!!.unit = bloodSugarItem.unit
            response.data!!.bloodSugarLogType = bloodSugarItem.bloodSugarLogType
            response.data!!.value = bloodSugarItem.value

            val builder: HashMap<String, Any> = HashMap()
            builder["type"] = response.data!!.bloodSugarLogType!!
            builder["quantity"] = response.data!!.quantity!!
            builder["unit"] = response.data!!.unit!!

            viewModelObj.trackEvent("Blood Sugar log edited", builder)

            isEditEnabled = false
            startActivityForResult(LogSuccessActivity.newIntent(this, loggingItem, response, LoggingType.BLOODSUGAR.value), 100)
            hideProgress()
        } else {
            ErrorLogConsumer.logResponseError(res, TextBuilder.start("Message : "), " IT: ", res, "Logging")
            hideProgress()
        }
    }

    /** Error while submitting a new log. */
    private val onLogError: (Throwable) -> Unit = { throwable: Throwable ->
        ErrorLogConsumer.logError(throwable, StringBuilder().append("Error while logging Blood Sugar : "), "Logging")
        hideProgress()
    }

    /** Error while updating an existing log. */
    private val onLogErrorRetry: (Throwable) -> Unit = { throwable: Throwable ->
        ErrorLogConsumer.logError(throwable, StringBuilder().append("Error while logging Blood Sugar : "), "Logging")
        hideProgress()
    }

    /**
     * Has an effect only when logType is fasting or random. The log type then comes from logType
     * rather than the meal picker, and the button is retagged "Log", so the next press sends the
     * reading. It runs last in onCreate and showNextStep because both of those set the tag to
     * "Next" first.
     */
    private fun updateLogTypeUi() {
        if (logType == "fasting" || logType == "random") {
            selectedLogType = logType!!.capitalizeWords()
            tvIndex.setGone()
            btnLog.text = this.getString(R.string.log_now)
            btnLog.setTag(R.id.btnLog, "Log")
        }
    }

    /**
     * Skips the dismiss once the activity is finishing or destroyed, because its window may be
     * gone by then.
     */
    private fun hideProgress() {
        if (!isFinishing && !isDestroyed) {
            progressDialog.dismiss()
        }
    }

    private fun showProgress() {
        if (!isFinishing && !isDestroyed) {
            progressDialog.show()
        }
    }

    /**
     * For request 100, result 10 finishes with 10 passed on and 12 finishes with RESULT_OK. Result
     * 11 re-enables edit mode and returns to value entry. For request 2, only a result carrying
     * "Finish_Activity" is handled: true finishes with the data passed on, false with
     * RESULT_CANCELED returns to value entry, and anything else finishes. Every other combination
     * is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100: LogSuccessActivity, 2: BloodSugarLowActivity
        if (requestCode == 100) {
            when (resultCode) {
                10 -> {
                    setResult(10)
                    finish()
                    return
                }
                11 -> {
                    isEditEnabled = true
                    // LogBloodSugarRunnable 0 leads to showNextStep, which shows the value field
                    // again for the edit.
                    runOnUiThread(LogBloodSugarRunnable(this, 0))
                }
                12 -> {
                    setResult(RESULT_OK)
                    finish()
                    return
                }
            }
        } else if (data != null && requestCode == 2 && data.hasExtra("Finish_Activity")) {
            if (data.getBooleanExtra("Finish_Activity", false)) {
                setResult(RESULT_OK, data)
                finish()
            } else if (resultCode == RESULT_CANCELED) {
                // LogBloodSugarRunnable 1 leads to showNextStepFromTouch after the low-reading
                // screen is cancelled.
                runOnUiThread(LogBloodSugarRunnable(this, 1))
            } else {
                finish()
            }
        }
    }

    override fun onClick(view: View?) {
        view ?: return
        when (view) {
            flBack -> finish()
            btnLog -> {
                // The tag, not the button text, tells the two presses apart.
                if (btnLog.getTag(R.id.btnLog) == "Next") {
                    tvHeading.text = this.getString(R.string.blood_sugar_heading)
                    val focusedView = currentFocus
                    if (focusedView != null) {
                        // Hides the soft keyboard before the value field is hidden and the meal
                        // picker is shown.
                        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
                    }
                    btnLog.text = this.getString(R.string.log_now)
                    btnLog.setTag(R.id.btnLog, "Log")
                    wpPicker.setVisible()
                    etKcalValue.setGone()
                    npUnitPicker.setGone()
                    viewSelectedBackground.setVisible()
                    // The index text shows step 1 while the meal picker is visible.
                    tvIndex.text = this.getString(R.string.step_1)
                } else {
                    // The button is enabled only while the text parses inside the unit's range.
                    // For example, "5.5" in mmol/L becomes 5.5f as the value and 5.5 for the low
                    // check.
                    val value = etKcalValue.text.toString()
                    btnLog.disableShortly()
                    if (isEditEnabled) {
                        // Cleared once the edit succeeds, so one edit is sent per success round; a new
                        // edit needs result 11 again.
                        val loggedItem = LoggedBloodSugarItem()
                        // Reuses the stored entry's id so that the update targets it.
                        // response.data comes from the opening intent or from onLogResponse.
                        loggedItem.id = response.data!!.id
                        loggedItem.logDate = selectedDateTime.toString()
                        loggedItem.createdAt = selectedDateTime.toString()
                        loggedItem.activate(true)
                        loggedItem.restore(false)

                        loggedItem.bloodSugarLogType = selectedLogType
                        loggedItem.mealType = logType!!
                        loggedItem.unit = mUnit
                        loggedItem.value = value.toFloat()

                        // A low reading is not sent from here. It goes to BloodSugarLowActivity
                        // with the edit flag true, and that screen's result returns as request 2.
                        if (viewModelObj.isGlucoseLow(value.toDouble(), mUnit)) {
                            val intent = BloodSugarLowActivity.createIntent(this, loggedItem, true)
                            startActivityForResult(intent, 2)
                        } else {
                            showProgress()
                            // Response consumer 0 routes to onLogEditResponse, and error consumer
                            // 1 routes to onRequestError.
                            compositeDisposable.add(
                                viewModelObj
                                    .updateLoggingItem(loggedItem, LoggingType.BLOODSUGAR.value)
                                    .subscribe(LogBloodSugarResponseConsumer(this, loggedItem, 0), LogBloodSugarErrorConsumer(this, 1))
                            )
                        }
                    } else {
                        // Submit log
                        val loggedItem = LoggedBloodSugarItem()
                        loggedItem.logDate = selectedDateTime.toString()
                        loggedItem.createdAt = selectedDateTime.toString()
                        loggedItem.activate(true)
                        loggedItem.restore(false)

                        loggedItem.bloodSugarLogType = selectedLogType
                        loggedItem.mealType = logType!!
                        loggedItem.unit = mUnit
                        loggedItem.value = value.toFloat()

                        if (viewModelObj.isGlucoseLow(value.toDouble(), mUnit)) {
                            // Same low-reading route as in edit mode, but with the flag false for
                            // a new log.
                            val intent = BloodSugarLowActivity.createIntent(this, loggedItem, false)
                            startActivityForResult(intent, 2)
                        } else {
                            showProgress()
                            // The trackId is set only on a new log sent directly from this screen.
                            loggedItem.trackId = trackId
                            // Response consumer 1 routes to onLogResponse, and error consumer 0
                            // routes to onLogError.
                            compositeDisposable.add(
                                viewModelObj
                                    .submitLoggingItem(loggedItem, LoggingType.BLOODSUGAR.value)
                                    .subscribe(LogBloodSugarResponseConsumer(this, loggedItem, 1), LogBloodSugarErrorConsumer(this, 0))
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the extras before building the UI. The progress dialog is created before anything can
     * show it, and an existing entry is filled in last so that the unit reset in onValueChange
     * does not erase its value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModelObj.trackLogStarted(LoggingType.BLOODSUGAR.value)

        // The cast requires the extra to be present and of type DateTime.
        selectedDateTime = intent.getSerializableExtra("selectedDateTime") as DateTime
        logType = intent.getStringExtra("logType")

        // Picker index 0 is mg/dL and index 1 is mmol/L, the same mapping that onValueChange
        // applies.
        npUnitPicker.minValue = 0
        npUnitPicker.maxValue = 1
        npUnitPicker.displayedValues = arrayOf("mg/dL", "mmol/L")
        npUnitPicker.setOnValueChangedListener(this)

        flBack.setOnClickListener(this)
        btnLog.setOnClickListener(this)
        btnLog.setTag(R.id.btnLog, "Next")

        tvTitle.text = this.getString(R.string.blood_sugar)

        // The dialog cannot be cancelled or dismissed by touch, so only hideProgress closes it
        // once a request ends.
        progressDialog = Dialog(this, R.style.Theme_App_Dialog)
        progressDialog.window?.let { ErrorLogConsumer.setWindowBackground(Color.TRANSPARENT, it) }
        progressDialog.setContentView(layoutInflater.inflate(R.layout.logging_progress_dialog, null))
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setCancelable(false)

        tvBloodPressureText.setVisible()
        tvBloodPressureText.text = getBloodSugarTypeLabel(this, logType!!)

        // Index 0 is pre and index 1 is post, the same order onMealCategoryChanged expects.
        wpPicker.minValue = 0
        wpPicker.maxValue = 1
        wpPicker.displayedValues = arrayOf(this.getString(R.string.pre), this.getString(R.string.post))
        wpPicker.setOnValueChangedListener(ValueChangeDispatcher(this, 0))

        // Starts as integer-only input for mg/dL. onValueChange switches it to decimal for mmol/L.
        etKcalValue.inputType = InputType.TYPE_CLASS_NUMBER
        // More than one dot shows the invalid-value text and leaves the button state unchanged. A
        // lone "." is cleared. Otherwise the unit's inclusive range controls the button and the
        // hint: "700" in mg/dL disables the button and shows the hint, "7" in mmol/L enables it,
        // and empty text disables it with the hint hidden.
        etKcalValue.setOnTextChanged { text ->
            if (Strings.countMatches(text, ".") > 1) {
                tvIdealValue.setVisible()
                tvIdealValue.text = this.getString(R.string.invalid_value)
            } else if (text == ".") {
                etKcalValue.setText(null)
            } else {
                if (mUnit == "mg/dL") {
                    // 10 to 650 inclusive for mg/dL. For example, "9" disables the button and
                    // "650" enables it.
                    btnLog.isEnabled = (if (text.isNotEmpty()) text.toDouble() in 10.0..650.0 else false)
                    if ((text.isNotEmpty()) && ((text.toDouble() < 10.00) || (text.toDouble() > 650.00))) {
                        tvIdealValue.setVisible()
                    } else {
                        tvIdealValue.setInvisible()
                    }
                    tvIdealValue.text = this.getString(R.string.ideal_glucose_value, "10", "650")
                } else {
                    // 0.5 to 35 inclusive for mmol/L.
                    btnLog.isEnabled = (if (text.isNotEmpty()) text.toDouble() in 0.5..35.0 else false)
                    if ((text.isNotEmpty()) && ((text.toDouble() < 0.50) || (text.toDouble() > 35.00))) {
                        tvIdealValue.setVisible()
                    } else {
                        tvIdealValue.setInvisible()
                    }
                    tvIdealValue.text = this.getString(R.string.ideal_glucose_value, "0.5", "35")
                }
            }
        }
        // An entry opened from the diary: its values show, and the log is sent as an update of it.
        (intent.getSerializableExtra("response") as LoggedItemResponse?)?.data?.let {
            // Reads the same extra again, non-null this time, to keep the whole response for later
            // updates.
            response = intent.getSerializableExtra("response") as LoggedItemResponse
            isEditEnabled = true
            // Sets the unit first and then calls onValueChange directly, because setting a
            // NumberPicker value in code does not notify its listener.
            npUnitPicker.value = if (it.unit == "mmol/L") 1 else 0
            onValueChange(npUnitPicker, 0, npUnitPicker.value)
            // onMealCategoryChanged is also called by hand so that selectedLogType matches the
            // restored picker position.
            wpPicker.value = if (it.bloodSugarLogType == MealCategoryOption.POST_MEAL.value) 1 else 0
            onMealCategoryChanged(this, wpPicker.value)
            // Must come after the unit change, which clears the field. The ".0" is stripped so
            // that 120.0 shows as "120" in integer input, while 5.5 stays "5.5".
            etKcalValue.setText(it.value?.toString()?.removeSuffix(".0"))
        }

        // Runs last so that fasting and random override the "Next" tag set above.
        updateLogTypeUi()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending requests are dropped once the screen is destroyed, so their callbacks do not open the
        // success screen afterwards.
        compositeDisposable.clear()
    }

    /**
     * Shows the value field and unit picker, hides the meal picker and retags the button "Next".
     * updateLogTypeUi may then switch it to Log for fasting and random.
     */
    private fun showNextStep() {
        etKcalValue.requestFocus()
        etKcalValue.requestFocusFromTouch()
        btnLog.text = this.getString(R.string.next)
        btnLog.setTag(R.id.btnLog, "Next")
        wpPicker.setGone()
        etKcalValue.setVisible()
        npUnitPicker.setVisible()
        viewSelectedBackground.setGone()
        tvIndex.text = this.getString(R.string.step_2)
        updateLogTypeUi()
    }

    /**
     * Performs the same steps as showNextStep and is reached after the low-reading screen is
     * cancelled.
     */
    private fun showNextStepFromTouch() {
        etKcalValue.requestFocus()
        etKcalValue.requestFocusFromTouch()
        btnLog.text = this.getString(R.string.next)
        btnLog.setTag(R.id.btnLog, "Next")
        wpPicker.setGone()
        etKcalValue.setVisible()
        npUnitPicker.setVisible()
        viewSelectedBackground.setGone()
        tvIndex.text = this.getString(R.string.step_2)
        updateLogTypeUi()
    }

    /**
     * Any unit change clears the entered value, because the valid range differs between the units.
     * For example, 120 mg/dL would fall outside 0.5 to 35 mmol/L. Index 0 allows integers only,
     * and any other index allows decimals.
     */
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        if (newVal == 0) {
            etKcalValue.setText("")
            etKcalValue.inputType = InputType.TYPE_CLASS_NUMBER
            mUnit = "mg/dL"
        } else {
            etKcalValue.setText("")
            etKcalValue.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
            mUnit = "mmol/L"
        }
    }

    /**
     * Static bridges that give the consumer, runnable and dispatcher classes access to this
     * activity's private members.
     */
    companion object {
        /** The server's answer to a new log (LogBloodSugarResponseConsumer 1). */
        @JvmStatic
        fun onLogResponse(activity: LogBloodSugarActivity, loggingItem: LoggingItem, res: Response<*>) =
            activity.onLogResponse(loggingItem, res)

        /** The server's answer to an edited log (LogBloodSugarResponseConsumer 0). */
        @JvmStatic
        fun onLogEditResponse(activity: LogBloodSugarActivity, loggingItem: LoggingItem, res: Response<*>) =
            activity.onLogEditResponse(loggingItem, res)

        /** A new log that could not be sent (LogBloodSugarErrorConsumer 0). */
        @JvmStatic
        fun onLogError(activity: LogBloodSugarActivity, throwable: Throwable) = activity.onLogError(throwable)

        /** An edit that could not be sent (LogBloodSugarErrorConsumer 1). */
        @JvmStatic
        fun onRequestError(activity: LogBloodSugarActivity, throwable: Throwable) = activity.onLogErrorRetry(throwable)

        /** Back to value entry after the success screen asked for an edit (LogBloodSugarRunnable 0). */
        @JvmStatic
        fun showNextStep(activity: LogBloodSugarActivity) = activity.showNextStep()

        /** Back to value entry after the low-reading screen was cancelled (LogBloodSugarRunnable 1). */
        @JvmStatic
        fun runDeferredStep(activity: LogBloodSugarActivity) = activity.showNextStepFromTouch()

        /**
         * Index 0 maps to pre-meal and 1 to post-meal, in the order of the picker's displayedValues.
         */
        @JvmStatic
        fun onMealCategoryChanged(activity: LogBloodSugarActivity, newVal: Int) {
            if (newVal == 0) {
                activity.selectedLogType = MealCategoryOption.PRE_MEAL.value
            } else {
                activity.selectedLogType = MealCategoryOption.POST_MEAL.value
            }
        }
    }
}
