/*
 * Lets the user record how much water they drank, either as a new entry or as an update of an
 * existing one, and sends it through LoggingViewModel. onCreate builds the progress dialog, wires
 * the date segments, unit picker and amount field, and switches into edit mode when the intent
 * carries a "response" extra with data. Tapping the log button builds a LoggedWaterItem from
 * selectedDateTime, waterUnit and the typed amount, then subscribes to either updateLoggingItem or
 * submitLoggingItem. The consumers call back into the companion handlers, which fill in response,
 * record an analytics event and open LogSuccessActivity with request code 100. onActivityResult
 * reads that screen's result code to close the task, return to edit mode or finish.
 */
package elravo.care.features.logging.logs.water

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import org.eclipse.paho.client.mqttv3.util.Strings
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import elravo.care.R
import elravo.care.features.logging.listener.LoggingDateSelectedListener
import elravo.care.features.logging.LoggingViewModel
import elravo.care.features.logging.bottomsheets.BottomSheetDatePicker
import elravo.care.features.logging.data.LoggedWaterItem
import elravo.care.features.logging.data.LoggingItem
import elravo.care.features.logging.data.LoggingType
import elravo.care.features.logging.network.LoggedItemResponse
import elravo.care.features.logging.network.LoggedItemResponseBatchAPI
import elravo.care.features.logging.success.LogSuccessActivity
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.disableShortly
import elravo.care.utils.setInvisible
import elravo.care.utils.setOnTextChanged
import elravo.care.utils.setVisible
import java.util.HashMap
import java.util.TimeZone
import retrofit2.Response

@AndroidEntryPoint
class LogWaterActivity : Hilt_LogWaterActivity<LoggingViewModel>(), NumberPicker.OnValueChangeListener,
    View.OnClickListener, LoggingDateSelectedListener {

    /**
     * Created lazily on first use; the companion handlers reach it through with(activity), so it
     * is the same instance that sent the request.
     */
    val viewModelObj: LoggingViewModel by viewModels()

    companion object {
        /** The server's answer to an edited water log (LogWaterResponseConsumer 1). */
        @JvmStatic
        fun onModifySuccess(activity: LogWaterActivity, item: LoggingItem, apiResponse: Response<*>) = with(activity) {
            // The cast holds only if the consumer passes the item this activity built in onClick;
            // any other LoggingItem type throws ClassCastException here.
            val loggedWaterItem = item as LoggedWaterItem
            if (apiResponse.isSuccessful) {
                // Cleared before opening the success screen, so the next tap submits a new entry
                // unless the success screen returns 11.
                isEditEnabled = false
                // The copies into response.data make the success screen show the edited amount and
                // unit, not the values loaded from the intent.
                response.data!!.quantity = loggedWaterItem.quantity
                response.data!!.volume = loggedWaterItem.volume
                response.data!!.unit = loggedWaterItem.unit
                val properties = HashMap<String, String>()
                properties["type"] = "water"
                properties["name"] = "water"
                properties["quantity"] = response.data?.quantity.toString()
                properties["unit"] = response.data?.unit.toString()
                viewModelObj.trackEvent("Water log modified", properties)
                // Request code 100 must match the check in onActivityResult, or the result codes
                // 10, 11 and 12 are ignored.
                startActivityForResult(
                    LogSuccessActivity.newIntent(
                        this,
                        loggedWaterItem,
                        response,
                        LoggingType.WATER.value
                    ),
                    100
                )
                // The progress dialog is closed on both branches, so a failed response never
                // leaves the non-cancelable dialog on screen.
                dismissProgress()
            } else {
                Log.e(TAG, "Message : " + apiResponse.message() + " IT: " + apiResponse)
                dismissProgress()
            }
        }

        /** An edit that could not be sent (LogWaterErrorConsumer 1). */
        @JvmStatic
        fun onModifyError(activity: LogWaterActivity, throwable: Throwable) = with(activity) {
            // Only logs and closes the dialog; edit mode stays on, so the user can tap again to
            // retry the update.
            Log.e("LOG_WEIGHT", "Error while logging weight: " + throwable.message)
            dismissProgress()
        }

        /** The server's answer to a new water log (LogWaterResponseConsumer 0). */
        @JvmStatic
        fun onLogSuccess(activity: LogWaterActivity, item: LoggingItem, apiResponse: Response<*>) = with(activity) {
            val loggedWaterItem = item as LoggedWaterItem
            if (apiResponse.isSuccessful) {
                // The submit call answers with a batch body, and only its first entry is read; a
                // missing logId is stored as 0.
                val batchResponse = apiResponse.body()!! as LoggedItemResponseBatchAPI
                // With no data in response, as for a fresh entry whose response was never filled,
                // this block is skipped and the success screen gets response unchanged.
                response.data?.let {
                    it.logId = batchResponse.data[0].logId ?: 0L
                    it.unit = loggedWaterItem.unit
                    it.quantity = loggedWaterItem.quantity
                    // logDate is taken from the sent item, which holds selectedDateTime as ISO
                    // 8601 text in UTC.
                    it.logDate = loggedWaterItem.logDate
                }
                val properties = HashMap<String, String>()
                properties["type"] = "water"
                properties["name"] = "water"
                properties["quantity"] = response.data?.quantity.toString()
                properties["unit"] = response.data?.unit.toString()
                viewModelObj.trackEvent("Water log completed", properties)
                startActivityForResult(
                    LogSuccessActivity.newIntent(
                        this,
                        loggedWaterItem,
                        response,
                        LoggingType.WATER.value
                    ),
                    100
                )
                dismissProgress()
            } else {
                Log.e(TAG, "Message : " + apiResponse.message() + " IT: " + apiResponse)
                dismissProgress()
            }
        }

        /** A new log that could not be sent (LogWaterErrorConsumer 0). */
        @JvmStatic
        fun onLogError(activity: LogWaterActivity, throwable: Throwable) = with(activity) {
            // Only logs and closes the dialog; isEditEnabled is untouched, so a retry submits a
            // new entry again.
            Log.e("LOG_WEIGHT", "Error while logging weight: " + throwable.message)
            dismissProgress()
        }


        // Tag for the error logs written when a response is not successful.
        private val TAG = LogWaterActivity::class.java.simpleName
    }

    /**
     * Layout whose views every findViewById call in this class looks up.
     */
    override fun getLayoutId(): Int = R.layout.activity_log_water

    /**
     * Chooses the update path in onClick; set from the intent extra or result code 11, and cleared
     * after a successful update.
     */
    private var isEditEnabled: Boolean = false
    private lateinit var progressDialog: Dialog

    /**
     * Always held in UTC; onCreate sets it to the current time, and its toString becomes both
     * logDate and createdAt of the sent item.
     */
    private var selectedDateTime: DateTime? = null

    /**
     * Holds every request subscription so onDestroy can drop them together.
     */
    private val compositeDisposable = AndroidDisposable()

    /**
     * Following is the unit of measurement of water
     * [glass, bottle, ml]
     */
    private var waterUnit: String = "glass"

    /**
     * The entry being edited, or after a new log the entry filled from the batch answer; it is
     * handed to the success screen each time.
     */
    private var response = LoggedItemResponse()

    /**
     * Read once when the activity is constructed and attached only to new entries, not to updates.
     */
    private val trackId = AppFlagsUtil.getTrackId()

    /**
     * A non-custom pick does not use the given date: clicking rbOne runs onClick, which resets the
     * date to now and selects the first segment.
     */
    override fun onDateSelected(date: DateTime, isCustomDate: Boolean) {
        if (!isCustomDate) {
            findViewById<AppCompatRadioButton>(R.id.rbOne).performClick()
        } else {
            // withZone keeps the same instant and only changes the zone, so the picked moment is
            // unchanged when sent.
            selectedDateTime = date.withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC")))
        }
    }

    private fun dismissProgress() {
        // Touching a dialog on a finishing or destroyed activity can throw, so the dismiss is
        // skipped then.
        if (!isFinishing && !isDestroyed) {
            progressDialog.dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            // Codes from LogSuccessActivity: 10 closes this and the activities below it in the
            // task, 11 turns edit mode back on so the just-saved entry can be changed, 12 closes
            // only this screen.
            when (resultCode) {
                10 -> {
                    runOnUiThread {
                        finishAffinity()
                    }
                }
                11 -> {
                    isEditEnabled = true
                }
                12 -> {
                    finish()
                }
                else -> {
                    //no op
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Views are matched by identity against fresh findViewById lookups, so each branch checks
        // one specific view.
        if (v == null) return
        when (v) {
            findViewById<AppCompatRadioButton>(R.id.rbOne) -> {
                selectedDateTime = DateTime().withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC")))
            }
            findViewById<AppCompatRadioButton>(R.id.rbTwo) -> {
                // Yesterday means now minus 24 hours of the UTC clock, so the time of day is kept;
                // rbThree goes two days back the same way.
                selectedDateTime = DateTime().withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC"))).minusDays(1)
            }
            findViewById<AppCompatRadioButton>(R.id.rbThree) -> {
                selectedDateTime = DateTime().withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC"))).minusDays(2)
            }
            findViewById<AppCompatRadioButton>(R.id.rbFour) -> {
                // This activity is both context and listener, so the picked date returns through
                // onDateSelected; the stored start date is passed along as well.
                BottomSheetDatePicker(this, this, viewModelObj.repo.get().pref.startDate!!).show()
            }
            findViewById<ImageView>(R.id.ivBack) -> {
                finish()
            }
            findViewById<TextView>(R.id.btnLogWater) -> {
                val quantity = findViewById<EditText>(R.id.etWaterValue).text.toString()
                quantity.trim()
                // Same finishing guard as dismissProgress, since the dialog is shown before the
                // request starts.
                if (!isFinishing && !isDestroyed) {
                    progressDialog.show()
                }
                findViewById<View>(R.id.btnLogWater).disableShortly()

                if (isEditEnabled) {
                    // Edit mode lasts until the update succeeds; then the next tap submits a new
                    // entry unless the success screen returns 11 again.

                    val loggedWaterItem = LoggedWaterItem()
                    // The update reuses the id of the entry in response, so it changes that entry
                    // instead of creating a new one.
                    loggedWaterItem.id = response.data!!.id
                    loggedWaterItem.logDate = selectedDateTime.toString()
                    loggedWaterItem.createdAt = selectedDateTime.toString()
                    loggedWaterItem.isActive = true
                    loggedWaterItem.isDeleted = false
                    loggedWaterItem.unit = waterUnit
                    loggedWaterItem.quantity = quantity.toFloat()

                    compositeDisposable.add(
                        viewModelObj.updateLoggingItem(loggedWaterItem, LoggingType.WATER.value)
                            .subscribe(LogWaterResponseConsumer(this, loggedWaterItem, 1), LogWaterErrorConsumer(this, 1))
                    )
                } else {
                    val loggedWaterItem = LoggedWaterItem()
                    loggedWaterItem.logDate = selectedDateTime.toString()
                    loggedWaterItem.createdAt = selectedDateTime.toString()
                    loggedWaterItem.isActive = true
                    loggedWaterItem.isDeleted = false
                    loggedWaterItem.unit = waterUnit
                    loggedWaterItem.quantity = quantity.toFloat()
                    // Only new entries carry trackId; the update item keeps its existing id
                    // instead.
                    loggedWaterItem.trackId = trackId

                    compositeDisposable.add(
                        viewModelObj.submitLoggingItem(loggedWaterItem, LoggingType.WATER.value)
                            .subscribe(LogWaterResponseConsumer(this, loggedWaterItem, 0), LogWaterErrorConsumer(this, 0))
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Records the start of a water log as soon as the screen is created, before any input.
        viewModelObj.trackLogStarted(LoggingType.WATER.value)

        // Default date is now in UTC, matching what a click on rbOne sets.
        selectedDateTime = DateTime().withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC")))

        progressDialog = Dialog(this, R.style.ProgressDialogTheme)
        progressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog.setContentView(layoutInflater.inflate(R.layout.layout_loading_dialog, null))
        progressDialog.setCanceledOnTouchOutside(false)
        // Neither touch nor back closes the dialog, so only dismissProgress removes it.
        progressDialog.setCancelable(false)

        findViewById<AppCompatRadioButton>(R.id.rbOne).setBackgroundResource(R.drawable.bg_radio_segment)
        findViewById<AppCompatRadioButton>(R.id.rbTwo).setBackgroundResource(R.drawable.bg_radio_segment)
        findViewById<AppCompatRadioButton>(R.id.rbThree).setBackgroundResource(R.drawable.bg_radio_segment)
        // rbFour gets the end segment background and no text color selector, unlike the first
        // three segments.
        findViewById<AppCompatRadioButton>(R.id.rbFour).setBackgroundResource(R.drawable.bg_radio_segment_end)

        findViewById<AppCompatRadioButton>(R.id.rbOne).setOnClickListener(this)
        findViewById<AppCompatRadioButton>(R.id.rbTwo).setOnClickListener(this)
        findViewById<AppCompatRadioButton>(R.id.rbThree).setOnClickListener(this)
        findViewById<AppCompatRadioButton>(R.id.rbFour).setOnClickListener(this)
        findViewById<AppCompatRadioButton>(R.id.rbOne).setTextColor(ContextCompat.getColorStateList(this, R.color.water_unit_text_selector))
        findViewById<AppCompatRadioButton>(R.id.rbTwo).setTextColor(ContextCompat.getColorStateList(this, R.color.water_unit_text_selector))
        findViewById<AppCompatRadioButton>(R.id.rbThree).setTextColor(ContextCompat.getColorStateList(this, R.color.water_unit_text_selector))

        findViewById<TextView>(R.id.btnLogWater).setOnClickListener(this)
        findViewById<NumberPicker>(R.id.npUnitPicker).minValue = 0
        findViewById<NumberPicker>(R.id.npUnitPicker).maxValue = 2
        // Label order must match the index mapping in onValueChange and the list in the edit
        // branch below: 0 glass, 1 ml, 2 bottle.
        findViewById<NumberPicker>(R.id.npUnitPicker).displayedValues =
            arrayOf(getString(R.string.water_unit_glass), "ml", getString(R.string.water_unit_bottle))
        findViewById<NumberPicker>(R.id.npUnitPicker).setOnValueChangedListener(this)

        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.title_log_water)

        // Runs on every change and checks against the unit selected at that moment; the button
        // stays disabled while the text is out of range.
        findViewById<EditText>(R.id.etWaterValue).setOnTextChanged {
            if(Strings.countMatches(it, ".") > 1){
                findViewById<TextView>(R.id.tvIdealValue).setVisible()
                findViewById<TextView>(R.id.tvIdealValue).text = getString(R.string.enter_valid_number)
                findViewById<TextView>(R.id.btnLogWater).isEnabled = false
            } else if(it == "."){
                findViewById<EditText>(R.id.etWaterValue).text = null
            } else {
                when {
                    waterUnit == "glass" -> {
                        // For glass, "12" is outside 1 to 10, so the hint shows "1" and "10" and
                        // the button is disabled; "3" hides the hint and enables it.
                        if (it.isEmpty() || it.toDouble() !in 1.0..10.0) {
                            findViewById<TextView>(R.id.tvIdealValue).setVisible()
                            findViewById<TextView>(R.id.tvIdealValue).text =
                                getString(R.string.ideal_range_value, "1", "10")
                            findViewById<TextView>(R.id.btnLogWater).isEnabled = false
                        } else {
                            findViewById<TextView>(R.id.tvIdealValue).setInvisible()
                            findViewById<TextView>(R.id.btnLogWater).isEnabled = true
                        }
                    }
                    waterUnit == "ml" -> {
                        // For ml the range is 20 to 5000, so "15" is rejected and "250" is
                        // accepted.
                        if (it.isEmpty() || it.toDouble() !in 20.0..5000.0) {
                            findViewById<TextView>(R.id.tvIdealValue).setVisible()
                            findViewById<TextView>(R.id.tvIdealValue).text =
                                getString(R.string.ideal_range_value, "20", "5000")
                            findViewById<TextView>(R.id.btnLogWater).isEnabled = false
                        } else {
                            findViewById<TextView>(R.id.tvIdealValue).setInvisible()
                            findViewById<TextView>(R.id.btnLogWater).isEnabled = true
                        }
                    }
                    else -> {
                        // Every unit other than glass and ml, which in practice is bottle, accepts
                        // 0.5 to 20.
                        if (it.isEmpty() || it.toDouble() !in 0.5..20.0) {
                            findViewById<TextView>(R.id.tvIdealValue).setVisible()
                            findViewById<TextView>(R.id.tvIdealValue).text =
                                getString(R.string.ideal_range_value, "0.5", "20")
                            findViewById<TextView>(R.id.btnLogWater).isEnabled = false
                        } else {
                            findViewById<TextView>(R.id.tvIdealValue).setInvisible()
                            findViewById<TextView>(R.id.btnLogWater).isEnabled = true
                        }
                    }
                }
            }
        }
        // An entry opened from the diary: its values show, and the log is sent as an update of it.
        (intent.getSerializableExtra("response") as LoggedItemResponse?)?.data?.let {
            // The extra is read a second time so that response holds the whole object, not only
            // its data.
            response = intent.getSerializableExtra("response") as LoggedItemResponse
            isEditEnabled = true
            // The stored log date becomes the date to send, so an update keeps its original day
            // unless a segment is tapped.
            selectedDateTime = DateTime(it.logDate).withZone(DateTimeZone.UTC)
            // Any unit other than ml or bottle, null included, falls back to glass.
            waterUnit = if (it.unit == "ml" || it.unit == "bottle") it.unit!! else "glass"
            // Maps the unit to its picker index, for example "ml" to 1; this is set before the
            // amount so the amount is checked against the right range.
            findViewById<NumberPicker>(R.id.npUnitPicker).value = listOf("glass", "ml", "bottle").indexOf(waterUnit)
            // A null quantity sets no text, so the field stays empty and the button stays
            // disabled.
            findViewById<EditText>(R.id.etWaterValue).setText(it.quantity?.toString())
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending requests are dropped when the screen is destroyed, so their callbacks do not run
        // afterwards.
        compositeDisposable.clear()
    }

    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        // Any value outside 0 to 2 also maps to bottle; the picker's own range keeps values inside
        // it.
        waterUnit = when (newVal) {
            0 -> "glass"
            1 -> "ml"
            2 -> "bottle"
            else -> "bottle"
        }
        // Clearing the amount means a value typed for one unit is never sent under another, such
        // as 250 glasses.
        findViewById<EditText>(R.id.etWaterValue).setText(null)
        findViewById<TextView>(R.id.tvIdealValue).setInvisible()
    }
}
