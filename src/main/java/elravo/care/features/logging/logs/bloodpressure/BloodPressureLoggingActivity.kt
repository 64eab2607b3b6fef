/*
 * Lets the user enter systolic, diastolic and heart-rate readings, pick a log date, and send them
 * either as a new blood-pressure entry or as an update of an entry passed in through the
 * "response" intent extra. onCreate wires the views, builds the progress dialog and attaches text
 * watchers. Those watchers and validateInputs keep the log button enabled only while all three
 * fields are in range and systolic is not below diastolic. onClick builds a
 * LoggedBloodPressureItem and subscribes to the view model's submit or update call. The companion
 * functions take the activity as a parameter: they send analytics, copy saved values into its
 * response, open LogSuccessActivity with request code 100 and hide the progress dialog, and
 * onActivityResult then reacts to that screen's result. selectedDateTime, isEditEnabled and
 * response are the state these steps share.
 */
package elravo.care.features.logging.logs.bloodpressure

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import app.dialogs.handlers.ErrorLogConsumer
import app.support.DateTimeUtils2
import java.util.HashMap
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import retrofit2.Response
import elravo.care.R
import elravo.care.base.BaseActivity
import elravo.care.features.logging.listener.LoggingDateSelectedListener
import elravo.care.features.logging.LoggingViewModel
import elravo.care.features.logging.bottomsheets.BottomSheetDatePicker
import elravo.care.features.logging.data.BloodPressureValue
import elravo.care.features.logging.data.LoggedBloodPressureItem
import elravo.care.features.logging.data.LoggingItem
import elravo.care.features.logging.data.LoggingType
import elravo.care.features.logging.logs.water.LogWaterActivity
import elravo.care.features.logging.network.LoggedItemResponse
import elravo.care.features.logging.network.LoggedItemResponseBatchAPI
import elravo.care.features.logging.success.LogSuccessActivity
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.disableShortly
import elravo.care.utils.setInvisible
import elravo.care.utils.setOnTextChanged
import elravo.care.utils.setVisible

/**
 * Besides being the screen, the activity is the click listener for every wired view and implements
 * LoggingDateSelectedListener for the date picker.
 */
@Suppress("DEPRECATION", "unused")
@AndroidEntryPoint
class BloodPressureLoggingActivity : Hilt_BloodPressureLoggingActivity<LoggingViewModel>(), View.OnClickListener, LoggingDateSelectedListener {
    /**
     * Maps view ids to views from findViewById, so every lookup after the first is a map read; ids
     * that are not found are never stored.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Holds the submit and update subscriptions so onDestroy can clear them together.
     */
    private val compositeDisposable = AndroidDisposable()
    /**
     * Public, and read by the companion functions through their activity parameter to send
     * analytics events.
     */
    val viewModelObj: LoggingViewModel by viewModels()
    override fun getLayoutId(): Int = R.layout.activity_blood_pressure_logging
    /**
     * Assigned in onCreate; onClick and hideProgressDialog use it, so neither may run before
     * onCreate.
     */
    private lateinit var progressDialog: Dialog
    /**
     * True selects the update path in onClick. It is set true only in onCreate and on result 11,
     * and both check that response.data is non-null first, so response.data!! on the update path
     * holds.
     */
    private var isEditEnabled = false
    /**
     * Set to the current time in UTC in onCreate, then replaced by the radio buttons, the date
     * picker or an edited entry's logDate; its text becomes both logDate and createdAt.
     */
    private var selectedDateTime: DateTime? = null
    /**
     * Starts empty; replaced by the intent extra when editing. The success handlers write the
     * saved values into its data and pass it on to LogSuccessActivity.
     */
    private var response: LoggedItemResponse = LoggedItemResponse()
    /**
     * Read once when the activity object is constructed, and attached only to newly created
     * entries, never to updates.
     */
    private val trackId = AppFlagsUtil.getTrackId()

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 is the one the companion functions use when they open
        // LogSuccessActivity; other request codes are ignored.
        when (requestCode) {
            100 -> when (resultCode) {
                11 -> {
                    // When response.data is present, the next press of the log button takes the update
                    // path and sends its id instead of creating a new entry.
                    isEditEnabled = response.data != null
                }

                // Ends this screen and hands RESULT_OK back to the screen that started it.
                12 -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                // Clearing the fields fires their text watchers, so validateInputs disables the
                // button and shows the systolic range message.
                10 -> {
                    // Start a new entry
                    runOnUiThread {
                        (getCachedView(R.id.etSystolicValue) as EditText).text.clear()
                        (getCachedView(R.id.etDiastolicValue) as EditText).text.clear()
                        (getCachedView(R.id.etHeartRateValue) as EditText).text.clear()
                    }
                }
            }
        }
    }

    /**
     * Dispatches by comparing the clicked view with cached views; a null view does nothing.
     */
    override fun onClick(view: View?) {
        view?.let {
            when (it) {
                // Today: the current instant, passed through DateTimeUtils2.withTimeZone with
                // "UTC".
                getCachedView(R.id.rbOne) -> {
                    selectedDateTime = DateTimeUtils2.withTimeZone(
                        "UTC",
                        DateTime(),
                    )
                }

                getCachedView(R.id.rbTwo) -> {
                    // Yesterday: the current UTC clock time minus one day, so the time of day is
                    // kept.
                    selectedDateTime = DateTime().withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC"))).minusDays(1)
                }

                // Two days back, built the same way as the previous option.
                getCachedView(R.id.rbThree) -> {
                    selectedDateTime = DateTime().withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC"))).minusDays(2)
                }

                getCachedView(R.id.rbFour) -> {
                    // Requires a stored signup date, as the !! throws when it is null. The
                    // activity is passed in, and it implements LoggingDateSelectedListener.
                    val datePickerBottomSheet = BottomSheetDatePicker(this, this, viewModelObj.repo.get().pref.getSignupDate()!!)
                    datePickerBottomSheet.show()
                }

                getCachedView(R.id.ivBack) -> {
                    finish()
                }

                getCachedView(R.id.btnLogBloodPressure) -> {
                    // The fields are read as text and converted below. The button is only enabled
                    // after validateInputs found all three non-empty and in range.
                    val systolicValue = (getCachedView(R.id.etSystolicValue) as EditText).text.toString()
                    val diastolicValue = (getCachedView(R.id.etDiastolicValue) as EditText).text.toString()
                    val heartRateValue = (getCachedView(R.id.etHeartRateValue) as EditText).text.toString()

                    // Compares whole numbers. For example, 120 over 80 goes on to log, while 80
                    // over 90 shows the order error and disables the button.
                    if (systolicValue.toInt() < diastolicValue.toInt()) {
                        (getCachedView(R.id.tvIdealValue) as TextView).setVisible()
                        (getCachedView(R.id.tvIdealValue) as TextView).text = getString(R.string.error_systolic_less_diastolic)
                        (getCachedView(R.id.btnLogBloodPressure) as TextView).isEnabled = false
                    } else {
                        (getCachedView(R.id.btnLogBloodPressure) as TextView).disableShortly()
                        // Showing a dialog on a finishing or destroyed activity can fail, so it is
                        // shown only while the activity is live.
                        if (!isFinishing && !isDestroyed) {
                            progressDialog.show()
                        }
                        // The flag is cleared once the update succeeds, so one edit result
                        // allows exactly one update. Later presses create new entries.
                        if (isEditEnabled) {
                            // The update item carries the existing entry's id, which the create
                            // path leaves unset.
                            val loggedBloodPressureItem = LoggedBloodPressureItem()
                            loggedBloodPressureItem.id = response.data!!.id
                            // Joda's DateTime.toString gives ISO-8601 text, used for both logDate
                            // and createdAt.
                            loggedBloodPressureItem.logDate = selectedDateTime.toString()
                            loggedBloodPressureItem.createdAt = selectedDateTime.toString()
                            loggedBloodPressureItem.activate(true)
                            loggedBloodPressureItem.restore(false)
                            // Values are sent as floats, for example "120" becomes 120.0.
                            loggedBloodPressureItem.systolic = systolicValue.toFloat()
                            loggedBloodPressureItem.diastolic = diastolicValue.toFloat()
                            loggedBloodPressureItem.heartRate = heartRateValue.toFloat()
                            // The subscription is added to compositeDisposable so onDestroy can
                            // clear it. The error consumer gets 0 here and 1 on the create path.
                            compositeDisposable.add(
                                viewModelObj.updateLoggingItem(loggedBloodPressureItem, LoggingType.BLOODPRESSURE.value)
                                .subscribe(
                                    BloodPressureResponseConsumer(this, loggedBloodPressureItem),
                                    BloodPressureErrorConsumer(this, 0),
                                )
                            )
                        } else {
                            // The create item has no id; trackId is set only on this path.
                            val loggedBloodPressureItem = LoggedBloodPressureItem()
                            loggedBloodPressureItem.logDate = selectedDateTime.toString()
                            loggedBloodPressureItem.createdAt = selectedDateTime.toString()
                            loggedBloodPressureItem.activate(true)
                            loggedBloodPressureItem.restore(false)
                            loggedBloodPressureItem.systolic = systolicValue.toFloat()
                            loggedBloodPressureItem.diastolic = diastolicValue.toFloat()
                            loggedBloodPressureItem.heartRate = heartRateValue.toFloat()
                            loggedBloodPressureItem.trackId = trackId

                            // Submits a new entry through the view model; the returned
                            // subscription is kept in compositeDisposable.
                            compositeDisposable.add(
                                viewModelObj.submitLoggingItem(loggedBloodPressureItem, LoggingType.BLOODPRESSURE.value)
                                .subscribe(
                                    BloodPressureResponseConsumer(loggedBloodPressureItem, this),
                                    BloodPressureErrorConsumer(this, 1),
                                )
                            )
                        }
                    }
                }
                else -> {
                    (getCachedView(R.id.tvIdealValue) as TextView).text = getString(R.string.log_blood_pressure_warning)
                }
            }
        }
    }

    override fun onCreate(instance: Bundle?) {
        super.onCreate(instance)
        // Reports that a blood-pressure log was started before any view setup runs.
        viewModelObj.trackLogStarted(LoggingType.BLOODPRESSURE.value)

        // Default date, so logging without touching the date options uses the current time; an
        // edited entry overrides it below.
        selectedDateTime = DateTimeUtils2.withTimeZone(
            "UTC",
            DateTime(),
        )
        (getCachedView(R.id.ivBack) as ImageView).setOnClickListener(this)
        (getCachedView(R.id.tvTitle) as TextView).text = getString(R.string.log_blood_pressure)

        (getCachedView(R.id.rbOne) as AppCompatRadioButton).setBackgroundResource(R.drawable.rb_calendar_selector)
        (getCachedView(R.id.rbTwo) as AppCompatRadioButton).setBackgroundResource(R.drawable.rb_calendar_selector)
        (getCachedView(R.id.rbThree) as AppCompatRadioButton).setBackgroundResource(R.drawable.rb_calendar_selector)
        (getCachedView(R.id.rbFour) as AppCompatRadioButton).setBackgroundResource(R.drawable.rb_calendar_selector_calendar)

        (getCachedView(R.id.rbOne) as AppCompatRadioButton).setOnClickListener(this)
        (getCachedView(R.id.rbTwo) as AppCompatRadioButton).setOnClickListener(this)
        (getCachedView(R.id.rbThree) as AppCompatRadioButton).setOnClickListener(this)
        (getCachedView(R.id.rbFour) as AppCompatRadioButton).setOnClickListener(this)

        (getCachedView(R.id.rbOne) as AppCompatRadioButton).setTextColor(ContextCompat.getColorStateList(this, R.color.radio_button))
        (getCachedView(R.id.rbTwo) as AppCompatRadioButton).setTextColor(ContextCompat.getColorStateList(this, R.color.radio_button))
        (getCachedView(R.id.rbThree) as AppCompatRadioButton).setTextColor(ContextCompat.getColorStateList(this, R.color.radio_button))
        (getCachedView(R.id.btnLogBloodPressure) as TextView).setOnClickListener(this)

        // The dialog can't be dismissed by back or by touching outside, so it stays up until
        // hideProgressDialog runs.
        progressDialog = Dialog(this, R.style.TransparentProgressDialog)
        progressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflate = layoutInflater.inflate(R.layout.progress_save, null)
        progressDialog.setContentView(inflate)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setCancelable(false)

        (getCachedView(R.id.etSystolicValue) as EditText).setOnTextChanged {
            (getCachedView(R.id.btnLogBloodPressure) as TextView).isEnabled =
                if (it.isNotEmpty()) {
                    // Checks the changed text against its own inclusive range plus both other
                    // fields. For example, 120, 80 and 70 enable the button; a heart rate of 250
                    // disables it.
                    it.toDouble() in 30.0..300.0 &&
                        (getCachedView(R.id.etDiastolicValue) as EditText).text.isNotEmpty() &&
                        (getCachedView(R.id.etDiastolicValue) as EditText).text.toString().toDouble() in
                        30.0..300.0 &&
                        (getCachedView(R.id.etHeartRateValue) as EditText).text.isNotEmpty() &&
                        (getCachedView(R.id.etHeartRateValue) as EditText).text.toString().toDouble() in
                        20.0..200.0
                } else {
                    false
                }

            // validateInputs then sets the final button state and the message, adding the
            // systolic-versus-diastolic check.
            validateInputs()
        }

        (getCachedView(R.id.etDiastolicValue) as EditText).setOnTextChanged {
            (getCachedView(R.id.btnLogBloodPressure) as TextView).isEnabled =
                if (it.isNotEmpty()) {
                    // Same check as the systolic watcher, here starting from the diastolic text.
                    it.toDouble() in 30.0..300.0 &&
                        (getCachedView(R.id.etSystolicValue) as EditText).text.isNotEmpty() &&
                        (getCachedView(R.id.etSystolicValue) as EditText).text.toString().toDouble() in
                        30.0..300.0 &&
                        (getCachedView(R.id.etHeartRateValue) as EditText).text.isNotEmpty() &&
                        (getCachedView(R.id.etHeartRateValue) as EditText).text.toString().toDouble() in
                        20.0..200.0
                } else {
                    false
                }

            validateInputs()
        }

        (getCachedView(R.id.etHeartRateValue) as EditText).setOnTextChanged {
            (getCachedView(R.id.btnLogBloodPressure) as TextView).isEnabled =
                if (it.isNotEmpty()) {
                    // Heart rate uses the 20 to 200 range; both pressures use 30 to 300, bounds
                    // included.
                    it.toDouble() in 20.0..200.0 &&
                        (getCachedView(R.id.etDiastolicValue) as EditText).text.isNotEmpty() &&
                        (getCachedView(R.id.etDiastolicValue) as EditText).text.toString().toDouble() in
                        30.0..300.0 &&
                        (getCachedView(R.id.etSystolicValue) as EditText).text.isNotEmpty() &&
                        (getCachedView(R.id.etSystolicValue) as EditText).text.toString().toDouble() in
                        30.0..300.0
                } else {
                    false
                }

            validateInputs()
        }
        // An entry opened from the diary: its values show, and the log is sent as an update of it.
        (intent.getSerializableExtra("response") as LoggedItemResponse?)?.data?.let {
            // Reads the same extra again as a non-null LoggedItemResponse and keeps it, so later
            // success handlers can update its data.
            response = intent.getSerializableExtra("response") as LoggedItemResponse
            isEditEnabled = true
            // Joda parses the stored logDate string and the result is moved to UTC.
            selectedDateTime = DateTime(it.logDate).withZone(DateTimeZone.UTC)
            (getCachedView(R.id.etSystolicValue) as EditText).setText(it.systolic?.toInt()?.toString())
            (getCachedView(R.id.etDiastolicValue) as EditText).setText(it.diastolic?.toInt()?.toString())
            (getCachedView(R.id.etHeartRateValue) as EditText).setText(it.heartRate?.toInt()?.toString())
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        // Clears subscriptions still held here when the screen is destroyed, including any request
        // still in flight.
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * Called with the date picker's choice.
     */
    override fun onDateSelected(
        dateTime: DateTime,
        isManualInput: Boolean,
    ) {
        // A non-manual choice clicks rbOne, which runs its onClick branch and resets the date to
        // now.
        if (!isManualInput) {
            (getCachedView(R.id.rbOne) as AppCompatRadioButton).performClick()
        } else {
            // A manual choice goes through DateTimeUtils2.withTimeZone with "UTC", as in onCreate.
            selectedDateTime =
                DateTimeUtils2.withTimeZone(
                    "UTC",
                    dateTime,
                )
        }
    }

    private fun hideProgressDialog() {
        // Uses the same live-activity guard as showing the dialog.
        if (!isFinishing && !isDestroyed) {
            this.progressDialog.dismiss()
        }
    }

    private fun getCachedView(id: Int): View? {
        // The non-local return leaves getCachedView with null when findViewById finds nothing, so
        // that id is not cached and a later call looks it up again.
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }

    companion object {
        private val TAG = "BloodPressureLoggingActivity"

        @JvmStatic
        fun onLogSuccess(
            item: LoggingItem,
            activity: BloodPressureLoggingActivity,
            response: Response<*>,
        ) {
            val loggingItem = item as LoggedBloodPressureItem
            // A successful response means an HTTP 2xx status.
            if (response.isSuccessful) {
                val properties = HashMap<String, String>()
                properties["name"] = "Blood pressure"
                // Float values appear with a decimal, for example "120.0" followed by the item's
                // systolic unit.
                properties[BloodPressureValue.Systolic.value] = "${loggingItem.systolic} ${loggingItem.systolicUnit}"
                properties[BloodPressureValue.Diastolic.value] = "${loggingItem.diastolic} ${loggingItem.diastolicUnit}"
                properties[BloodPressureValue.HeartRate.value] = "${loggingItem.heartRate} ${loggingItem.heartRateUnit}"
                activity.viewModelObj.trackEvent("Blood Pressure log completed", properties)

                // The body must be a LoggedItemResponseBatchAPI; its first element supplies the
                // new log id.
                val responseBatchBackend = response.body()!! as LoggedItemResponseBatchAPI

                // Only true when response holds an entry, as when editing; otherwise the success
                // screen gets the response as it is.
                if (activity.response.data != null) {
                    // A null logId in the batch result is stored as 0.
                    activity.response.data!!.logId = responseBatchBackend.data[0].logId ?: 0L
                    activity.response.data!!.quantity = loggingItem.quantity
                    activity.response.data!!.unit = loggingItem.unit
                    activity.response.data!!.systolic = loggingItem.systolic
                    activity.response.data!!.diastolic = loggingItem.diastolic
                    activity.response.data!!.heartRate = loggingItem.heartRate
                    activity.response.data!!.logDate = loggingItem.logDate
                }
                // Request code 100 routes that screen's result back to onActivityResult.
                activity.startActivityForResult(
                    LogSuccessActivity.newIntent(
                        activity,
                        loggingItem,
                        activity.response,
                        LoggingType.BLOODPRESSURE.value,
                    ),
                    100,
                )
                // The dialog is hidden after the success screen is opened. The else branch logs the
                // error and dismisses it.
                activity.hideProgressDialog()
            } else {
                // A failed response is logged and the dialog dismissed, leaving the entered values
                // in place.
                ErrorLogConsumer.logResponseError(response, StringBuilder().append("Message : "), " IT: ", response, BaseActivity.getLogTag())
                activity.hideProgressDialog()
            }
        }

        @JvmStatic
        fun onModifySuccess(
            activity: BloodPressureLoggingActivity,
            item: LoggingItem,
            response: Response<*>,
        ) {
            val loggingItem = item as LoggedBloodPressureItem
            if (response.isSuccessful) {
                activity.isEditEnabled = false
                // response.data is non-null here because the update path runs only while
                // isEditEnabled is true.
                activity.response.data!!.systolic = loggingItem.systolic
                activity.response.data!!.diastolic = loggingItem.diastolic
                activity.response.data!!.heartRate = loggingItem.heartRate
                val properties = HashMap<String, String>()
                properties["name"] = "Blood pressure"
                properties[BloodPressureValue.Systolic.value] = "${loggingItem.systolic} ${loggingItem.systolicUnit}"
                properties[BloodPressureValue.Diastolic.value] = "${loggingItem.diastolic} ${loggingItem.diastolicUnit}"
                properties[BloodPressureValue.HeartRate.value] = "${loggingItem.heartRate} ${loggingItem.heartRateUnit}"
                activity.viewModelObj.trackEvent("Blood Pressure log modified", properties)
                // Opens the same success screen as after a create, with request code 100.
                activity.startActivityForResult(
                    LogSuccessActivity.newIntent(
                        activity,
                        loggingItem,
                        activity.response,
                        LoggingType.BLOODPRESSURE.value,
                    ),
                    100,
                )
                activity.hideProgressDialog()
            } else {
                ErrorLogConsumer.logResponseError(response, StringBuilder().append("Message : "), " IT: ", response, BaseActivity.getLogTag())
                activity.hideProgressDialog()
            }
        }

        @JvmStatic
        fun handleLogError(
            activity: BloodPressureLoggingActivity,
            throwable: Throwable,
        ) {
            ErrorLogConsumer.logError(throwable, StringBuilder().append("Error while logging weight: "), "LOG_WEIGHT")
            activity.hideProgressDialog()
        }

        @JvmStatic
        fun handleModifyError(
            activity: BloodPressureLoggingActivity,
            throwable: Throwable,
        ) {
            ErrorLogConsumer.logError(throwable, StringBuilder().append("Error while logging weight: "), "LOG_WEIGHT")
            activity.hideProgressDialog()
        }

        // Shows only the first out-of-range field, or the systolic/diastolic order error
        private fun BloodPressureLoggingActivity.validateInputs() {
            // Checks fields in order and keeps only the first failure. For example, systolic 120,
            // diastolic empty and heart rate 300 shows only the diastolic message.
            var errorMessage: String
            var hasError = true

            val systolicText = (getCachedView(R.id.etSystolicValue) as EditText).text
            if (systolicText.isNullOrEmpty() || systolicText.toString().toDouble() !in 30.0..300.0) {
                errorMessage = "${getString(R.string.systolic)}: ${getString(R.string.range_error_systolic, "30", "300")}"
            } else {
                val diastolicText = (getCachedView(R.id.etDiastolicValue) as EditText).text
                if (diastolicText.isNullOrEmpty() || diastolicText.toString().toDouble() !in 30.0..300.0) {
                    // Diastolic reuses the systolic range string with the same 30 and 300
                    // arguments.
                    errorMessage = "${getString(R.string.diastolic)}: ${getString(R.string.range_error_systolic, "30", "300")}"
                } else {
                    val heartRateText = (getCachedView(R.id.etHeartRateValue) as EditText).text
                    if (heartRateText.isNullOrEmpty() || heartRateText.toString().toDouble() !in 20.0..200.0) {
                        errorMessage = "${getString(R.string.heart_rate)}: ${getString(R.string.range_error_systolic, "20", "200")}"
                    } else {
                        errorMessage = ""
                        hasError = false
                    }
                }
            }

            // The order check runs only once all three fields are in range. For example, 90 over
            // 110 is in range but shows the order error.
            if (!hasError) {
                val systolic = (getCachedView(R.id.etSystolicValue) as EditText).text.toString()
                val diastolic = (getCachedView(R.id.etDiastolicValue) as EditText).text.toString()
                if (systolic.toInt() < diastolic.toInt()) {
                    errorMessage = getString(R.string.error_systolic_less_diastolic)
                    hasError = true
                }
            }

            (getCachedView(R.id.tvIdealValue) as TextView).text = errorMessage

            // The button state set here replaces whatever the calling watcher assigned just
            // before.
            if (hasError) {
                (getCachedView(R.id.tvIdealValue) as TextView).setVisible()
                (getCachedView(R.id.btnLogBloodPressure) as TextView).isEnabled = false
            } else {
                (getCachedView(R.id.tvIdealValue) as TextView).setInvisible()
                (getCachedView(R.id.btnLogBloodPressure) as TextView).isEnabled = true
            }
        }
    }
}
