/*
 * Screen for logging one body temperature reading. The user picks a day with four radio buttons or
 * a bottom-sheet calendar, a unit on a two-entry NumberPicker, and a value that InputFilterMinMax
 * checks while it is typed. Tapping log builds a LoggedBodyTemperatureItem from selectedDateTime,
 * selectedUnit and the value, and sends it as new or as an update depending on isEditEnabled. The
 * consumers passed to subscribe report back through the companion functions, which open
 * LogSuccessActivity under request code 100. Its result codes then clear the field, allow an
 * update or close the screen.
 */
package elravo.care.features.logging.logs.bodymeasurement.bodytemperature

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat

import dagger.hilt.android.AndroidEntryPoint

import java.util.TimeZone

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import retrofit2.Response

import elravo.care.R
import elravo.care.features.logging.listener.LoggingDateSelectedListener
import elravo.care.features.logging.LoggingViewModel
import elravo.care.features.logging.bottomsheets.BottomSheetDatePicker
import elravo.care.features.logging.data.BodyTemperatureUnit
import elravo.care.features.logging.data.LoggedBodyTemperatureItem
import elravo.care.features.logging.data.LoggingItem
import elravo.care.features.logging.data.LoggingType
import elravo.care.features.logging.network.LoggedItemResponse
import elravo.care.features.logging.network.LoggedItemResponseBatchAPI
import elravo.care.features.logging.repo.LoggingRepo
import elravo.care.features.logging.success.LogSuccessActivity
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.disableShortly
import elravo.care.utils.setOnTextChanged

/**
 * Serves as its own click, picker-change and date-picked listener, so onClick and onValueChange
 * tell the sources apart by view identity or by the new index.
 */
@AndroidEntryPoint
class ActivityLogBodyTemperature : Hilt_ActivityLogBodyTemperature<LoggingViewModel>(), View.OnClickListener, NumberPicker.OnValueChangeListener,
    LoggingDateSelectedListener {

    /**
     * Created in onCreate; onClick shows it and dismissProgressDialog hides it, so neither may run
     * before onCreate.
     */
    private lateinit var progressDialog: Dialog
    /**
     * Chooses between updateLoggingItem and submitLoggingItem in onClick; set when a stored entry
     * arrives in the intent or when the success screen returns 11.
     */
    private var isEditEnabled: Boolean = false
    /**
     * Kept in step with the picker by onValueChange; index 0 is Celsius and index 1 is Fahrenheit.
     */
    private var selectedUnit = BodyTemperatureUnit.Celsius
    val viewModelObj: LoggingViewModel by viewModels()
    private val compositeDisposable = AndroidDisposable()
    /**
     * Held in UTC; its toString, an ISO-8601 text in Joda, becomes both logDate and createdAt of
     * the sent item.
     */
    private var selectedDateTime: DateTime? = null
    /**
     * Read once, when the activity object is built; only new logs carry it.
     */
    private val trackId = AppFlagsUtil.getTrackId()
    /**
     * Starts empty and is replaced by the intent's entry in onCreate; the success handlers copy
     * the saved values into its data and pass it on to LogSuccessActivity.
     */
    private var response: LoggedItemResponse = LoggedItemResponse()

    override fun getLayoutId() = R.layout.activity_log_body_temperature


    /**
     * Never rejects a keystroke, since every path returns source unchanged; it only switches the
     * log button and the message under the field. The bounds may be given in either order.
     */
    inner class InputFilterMinMax(private val minimumValue: Int, private val maximumValue: Int) : InputFilter {
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {
            try {
                // Rebuilds the text as it will be after the edit. Typing "7" after "3" gives dest
                // "3", dstart and dend 1, so the result is "37".
                val inputString = dest.toString().substring(0, dstart) + source.toString() + dest.toString().substring(dend, dest.toString().length)
                // Empty field: the button goes off but no error shows.
                if (inputString.isBlank()) {
                    findViewById<TextView>(R.id.tvIdealValue).text = ""
                    findViewById<TextView>(R.id.btnLog).isEnabled = false
                    return source
                }
                val input = inputString.toFloat()
                // With bounds 50 and 150, a first "9" gives 9, out of range, so the error shows
                // until a second "8" makes 98.
                if (if (maximumValue > minimumValue) (input >= minimumValue && input <= maximumValue) else (input >= maximumValue && input <= minimumValue)) {
                    findViewById<TextView>(R.id.tvIdealValue).text = ""
                    findViewById<TextView>(R.id.btnLog).isEnabled = true
                    return source
                }
            } catch (nfe: NumberFormatException) {
            }
            // Reached for out-of-range numbers and for text that does not parse, such as a lone
            // ".".
            findViewById<TextView>(R.id.btnLog).isEnabled = false
            findViewById<TextView>(R.id.tvIdealValue).text = getString(R.string.invalid_value)
            return source
        }
    }

    /**
     * A pick of today falls back to the first button, as on the other log screens.
     */
    override fun onDateSelected(date: DateTime, updateData: Boolean) {
        if (!updateData) {
            // performClick goes through onClick, which checks rbOne and resets selectedDateTime to
            // the current moment.
            findViewById<AppCompatRadioButton>(R.id.rbOne).performClick()
        } else {
            selectedDateTime = date.withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC")))
        }
    }

    private fun dismissProgressDialog() {
        // The answer to a request can arrive after the screen has begun closing, when the dialog
        // can no longer be dismissed.
        if (!this.isFinishing && !this.isDestroyed) {
            progressDialog.dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 is the request code that both success handlers use to start LogSuccessActivity.
        if (requestCode == 100) {
            when (resultCode) {
                10 -> {
                    // Empties the value field, so the next reading starts blank.
                    runOnUiThread(
                        EditTextActionRunnable(
                            this,
                            EditTextActionRunnable.Action.ClearEditText
                        )
                    )
                }
                11 -> {
                    // The next tap on log sends an update of the stored entry instead of a new
                    // log.
                    isEditEnabled = true
                }
                12 -> {
                    // Ends this screen as well, telling its caller the log went through.
                    this.setResult(Activity.RESULT_OK)
                    this.finish()
                }
            }
        }
    }

    override fun onClick(view: View?) {
        if (view == null) {
            return
        }
        if (view == findViewById<AppCompatRadioButton>(R.id.rbOne)) {
            // The preset days keep the current time of day in UTC. At 10:00 UTC, rbTwo gives 10:00
            // UTC one calendar day earlier.
            selectedDateTime = DateTime().withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC")))
        } else if (view == findViewById<AppCompatRadioButton>(R.id.rbTwo)) {
            selectedDateTime =
                DateTime().withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC")))
                    .minusDays(1)
        } else if (view == findViewById<AppCompatRadioButton>(R.id.rbThree)) {
            selectedDateTime =
                DateTime().withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC")))
                    .minusDays(2)
        } else if (view == findViewById<AppCompatRadioButton>(R.id.rbFour)) {
            // Requires a stored start date; a null one throws here.
            val bottomSheetDatePicker = BottomSheetDatePicker(
                this,
                this, viewModelObj.repo.get().pref.getStartDate()!!
            )
            // The chosen day comes back through onDateSelected.
            bottomSheetDatePicker.show()
        } else if (view == findViewById<ImageView>(R.id.ivBack)) {
            finish()
        } else if (view == findViewById<TextView>(R.id.btnLog)) {
            // Text that does not parse becomes 0.0, so only a negative number is caught here; the
            // range check lives in InputFilterMinMax.
            val value = findViewById<EditText>(R.id.etValue).text.toString().toDoubleOrNull() ?: 0.0

            if (value < 0) {
                findViewById<TextView>(R.id.tvIdealValue).text =
                    getString(R.string.invalid_value)
            } else {
                findViewById<TextView>(R.id.btnLog).disableShortly()
                if (!isFinishing && !isDestroyed) {
                    progressDialog.show()
                }

                if (isEditEnabled) {
                    // Cleared once the update succeeds, so each result 11 allows a single update
                    // and a failed one is sent again as an update.
                    val logItem = LoggedBodyTemperatureItem().apply {
                        id = response.data!!.id
                        logDate = selectedDateTime.toString()
                        createdAt = selectedDateTime.toString()
                        activate(true)
                        restore(false)
                        unit = selectedUnit.value
                        this.value = value
                    }

                    // Kept in compositeDisposable so that onStop can clear it.
                    compositeDisposable.add(
                        viewModelObj.updateLoggingItem(
                            logItem,
                            LoggingType.BODY_TEMPERATURE.value
                        )
                            .subscribe(
                                BodyTemperatureResponseConsumer(this, logItem, 0),
                                BodyTemperatureErrorConsumer(this, 0)
                            )
                    )
                } else {
                    val logItem = LoggedBodyTemperatureItem().apply {
                        id = response.data!!.id
                        logDate = selectedDateTime.toString()
                        createdAt = selectedDateTime.toString()
                        activate(true)
                        restore(false)
                        unit = selectedUnit.value
                        this.value = value
                        // Only a new log carries the track id; the update path sends none.
                        this.trackId = this@ActivityLogBodyTemperature.trackId
                    }

                    compositeDisposable.add(viewModelObj.submitLoggingItem(logItem, LoggingType.BODY_TEMPERATURE.value)
                        .subscribe(
                            BodyTemperatureResponseConsumer(this, logItem, 1),
                            BodyTemperatureErrorConsumer(this, 0)
                        ))
                }
            }
        } else {
            findViewById<TextView>(R.id.tvIdealValue).text = getString(R.string.invalid_value)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Records that logging began, before any value is entered.
        viewModelObj.trackLogStarted(LoggingType.BODY_TEMPERATURE.value)

        findViewById<AppCompatRadioButton>(R.id.rbOne)
            .setBackgroundResource(R.drawable.bg_rb_date_selection)
        findViewById<AppCompatRadioButton>(R.id.rbTwo)
            .setBackgroundResource(R.drawable.bg_rb_date_selection)
        findViewById<AppCompatRadioButton>(R.id.rbThree)
            .setBackgroundResource(R.drawable.bg_rb_date_selection)
        findViewById<AppCompatRadioButton>(R.id.rbFour)
            .setBackgroundResource(R.drawable.bg_rb_date_selection_last)

        findViewById<AppCompatRadioButton>(R.id.rbOne).setOnClickListener(this)
        findViewById<AppCompatRadioButton>(R.id.rbTwo).setOnClickListener(this)
        findViewById<AppCompatRadioButton>(R.id.rbThree).setOnClickListener(this)
        findViewById<AppCompatRadioButton>(R.id.rbFour).setOnClickListener(this)

        // rbFour gets no color list here and keeps its default text color.
        findViewById<AppCompatRadioButton>(R.id.rbOne).setTextColor(
            ContextCompat.getColorStateList(
                this,
                R.color.rb_selector_text_color
            )
        )
        findViewById<AppCompatRadioButton>(R.id.rbTwo).setTextColor(
            ContextCompat.getColorStateList(
                this,
                R.color.rb_selector_text_color
            )
        )
        findViewById<AppCompatRadioButton>(R.id.rbThree).setTextColor(
            ContextCompat.getColorStateList(
                this,
                R.color.rb_selector_text_color
            )
        )

        // Defaults to the current moment, matching rbOne, until a date button or a stored entry
        // changes it.
        selectedDateTime = DateTime().withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC")))
        // Full-screen dialog over a transparent window that shows only the progress_bar layout;
        // back closes it, a touch outside does not.
        progressDialog = Dialog(this, R.style.Theme_AppCompat_NoActionBar)

        val window: Window? = progressDialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        progressDialog.setContentView(layoutInflater.inflate(R.layout.progress_bar, null))
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setCancelable(true)

        // Index 0 is °C and index 1 is °F, the same mapping as onValueChange and the stored-entry
        // branch below.
        findViewById<NumberPicker>(R.id.npUnitPicker).minValue = 0
        findViewById<NumberPicker>(R.id.npUnitPicker).maxValue = 1

        findViewById<NumberPicker>(R.id.npUnitPicker).displayedValues =
            arrayOf("°C", "°F")

        findViewById<NumberPicker>(R.id.npUnitPicker).setOnValueChangedListener(this)

        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        findViewById<TextView>(R.id.btnLog).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.log_item_title_body_temperature)

        findViewById<EditText>(R.id.etValue).requestFocus()
        // Same Celsius limits that onValueChange sets for index 0: at most four characters, such
        // as "37.5", within 0 to 50.
        findViewById<EditText>(R.id.etValue).filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(4), InputFilterMinMax(0, 50))
        findViewById<EditText>(R.id.etValue).setOnTextChanged {
        }
        // An entry opened from the diary: its values show, and the log is sent as an update of it.
        (intent.getSerializableExtra("response") as LoggedItemResponse?)?.data?.let {
            response = intent.getSerializableExtra("response") as LoggedItemResponse
            isEditEnabled = true
            // Picks up the stored entry's date, so an update keeps its original day.
            selectedDateTime = DateTime(it.logDate).withZone(DateTimeZone.UTC)
            findViewById<NumberPicker>(R.id.npUnitPicker).value = if (it.unit == BodyTemperatureUnit.Fahrenheit.value) 1 else 0
            // Setting the value in code does not fire the listener, so it is called by hand to
            // apply the unit's filters. It also empties the field, which is why setText comes
            // after it.
            onValueChange(findViewById(R.id.npUnitPicker), 0, findViewById<NumberPicker>(R.id.npUnitPicker).value)
            findViewById<EditText>(R.id.etValue).setText(it.value?.toString())
        }
    }

    override fun onStop() {
        super.onStop()
        // Clears the subscriptions made in onClick each time the screen stops.
        compositeDisposable.clear()
    }

    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {

        // Cleared first, since a value valid in one unit is mostly out of range in the other: 37
        // °C fails the Fahrenheit range of 50 to 150.
        findViewById<EditText>(R.id.etValue).text = null

        if (newVal == 0) {
            selectedUnit = BodyTemperatureUnit.Celsius
            findViewById<EditText>(R.id.etValue).filters =
                arrayOf(InputFilter.LengthFilter(4), InputFilterMinMax(0, 50))
        } else {
            selectedUnit = BodyTemperatureUnit.Fahrenheit
            // Fahrenheit allows five characters, such as "100.4", within 50 to 150.
            findViewById<EditText>(R.id.etValue).filters =
                arrayOf(InputFilter.LengthFilter(5), InputFilterMinMax(50, 150))
            // Posted to run on the field's queue after the current pass, rather than now.
            findViewById<EditText>(R.id.etValue).post(
                EditTextActionRunnable(
                    this,
                    EditTextActionRunnable.Action.FocusEditText
                )
            )
        }
    }

    private fun onLogCreated(loggingItem: LoggingItem, response: Response<*>) {
        with (response) {
            if (this.isSuccessful) {
                // Only the first entry of the batch answer is read; a missing logId becomes 0.
                val apiResponse = response.body() as LoggedItemResponseBatchAPI
                // Runs only when an entry was loaded from the intent; for a new log the stored
                // response has no data to update.
                this@ActivityLogBodyTemperature.response.data?.let {
                    it.logId = apiResponse.data[0].logId ?: 0L
                    val item = loggingItem as LoggedBodyTemperatureItem
                    it.unit = item.unit
                    it.value = item.value.toFloat()
                    it.logDate = item.logDate
                }

                val trackingMap = hashMapOf<String, String>()
                // The tracking fields come from the stored response, not from the item just sent.
                trackingMap["type"] = this@ActivityLogBodyTemperature.response.data!!.type.toString()
                trackingMap["name"] = "body temperature"
                trackingMap["quantity"] = this@ActivityLogBodyTemperature.response.data!!.quantity.toString()
                trackingMap["unit"] = this@ActivityLogBodyTemperature.response.data!!.unit.toString()
                viewModelObj.trackEvent("Body temperature log completed", trackingMap)

                // Request code 100 sends this screen's result back to onActivityResult.
                this@ActivityLogBodyTemperature.startActivityForResult(
                    LogSuccessActivity.newIntent(
                        this@ActivityLogBodyTemperature,
                        loggingItem,
                        this@ActivityLogBodyTemperature.response,
                        LoggingType.BODY_TEMPERATURE.value
                    ), 100
                )
                dismissProgressDialog()
            } else {
                // An unsuccessful answer only closes the dialog; the field and the button stay as
                // they were.
                dismissProgressDialog()
            }
        }
    }

    private fun onLogModified(loggingItem: LoggingItem, response: Response<*>) {
        with (response) {
            if (this.isSuccessful) {
                isEditEnabled = false
                this@ActivityLogBodyTemperature.response.let {
                    // Copies the saved figures into the stored response, so the success screen and
                    // any later update see the new reading.
                    it.data!!.quantity = (loggingItem as LoggedBodyTemperatureItem).quantity.toFloat()
                    it.data!!.value = (loggingItem).value.toFloat()
                    it.data!!.unit = (loggingItem).unit
                }

                val trackingMap = hashMapOf<String, String>()
                trackingMap["type"] = this@ActivityLogBodyTemperature.response.data!!.type.toString()
                trackingMap["name"] = "body temperature"
                trackingMap["quantity"] = this@ActivityLogBodyTemperature.response.data!!.quantity.toString()
                trackingMap["unit"] = this@ActivityLogBodyTemperature.response.data!!.unit.toString()
                viewModelObj.trackEvent("Body temperature log modified", trackingMap)

                this@ActivityLogBodyTemperature.startActivityForResult(
                    LogSuccessActivity.newIntent(this@ActivityLogBodyTemperature,
                        loggingItem, this@ActivityLogBodyTemperature.response, LoggingType.BODY_TEMPERATURE.value
                    ), 100
                )
                dismissProgressDialog()
            } else {
                // As with a new log, failure only closes the dialog.
                dismissProgressDialog()
            }
        }
    }

    private fun hideProgressOnFailure() {
        dismissProgressDialog()
    }

    /**
     * Gives code outside the activity a way to reach its private handlers. Each forwards to the
     * instance method of the same name, except hideProgressDialog, which calls
     * dismissProgressDialog.
     */
    companion object {
        /** The server's answer to a new temperature log (BodyTemperatureResponseConsumer 1). */
        @JvmStatic
        fun onLogCreated(activity: ActivityLogBodyTemperature, loggingItem: LoggingItem, response: Response<*>) =
            activity.onLogCreated(loggingItem, response)

        /** The server's answer to an edited temperature log (BodyTemperatureResponseConsumer 0). */
        @JvmStatic
        fun onLogModified(activity: ActivityLogBodyTemperature, loggingItem: LoggingItem, response: Response<*>) =
            activity.onLogModified(loggingItem, response)

        /** A log that could not be sent (BodyTemperatureErrorConsumer 0). */
        @JvmStatic
        fun hideProgressOnFailure(activity: ActivityLogBodyTemperature) = activity.hideProgressOnFailure()

        /** Closes the progress dialog (BodyTemperatureErrorConsumer, other kinds). */
        @JvmStatic
        fun hideProgressDialog(activity: ActivityLogBodyTemperature) = activity.dismissProgressDialog()
    }
}
