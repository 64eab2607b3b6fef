/*
 * Lets the user enter a body weight, choose its unit and day, and send it either as a new weight
 * log or as an update of an existing entry. onCreate wires the day chips, the unit picker and a
 * text listener that enables the log button only for valid input. onClick builds a
 * LoggedWeightItem and subscribes to the view model's submit or update call, whose results arrive
 * in the companion callbacks. On success these copy the item into `response`, call observeWeight,
 * record an analytics event and open LogSuccessActivity with request code 100. Its result code
 * decides whether the next tap edits, creates or closes the screen.
 */
package elravo.care.features.logging.logs.weight

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.NumberPicker

import androidx.activity.viewModels
import androidx.core.content.ContextCompat

import dagger.hilt.android.AndroidEntryPoint

import java.util.TimeZone

import kotlinx.android.synthetic.main.activity_log_weight.*

import org.eclipse.paho.client.mqttv3.util.Strings
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import retrofit2.Response

import elravo.care.R
import elravo.care.features.logging.listener.LoggingDateSelectedListener
import elravo.care.features.logging.LoggingViewModel
import elravo.care.features.logging.bottomsheets.BottomSheetDatePicker
import elravo.care.features.logging.data.LoggedWeightItem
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
import app.callbacks3.TaggedObserver
import kotlin.jvm.internal.Ref

@AndroidEntryPoint
class LogWeightActivity :
    Hilt_LogWeightActivity<LoggingViewModel>(),
    View.OnClickListener,
    NumberPicker.OnValueChangeListener, LoggingDateSelectedListener {

    /**
     * Built in onCreate. Every callback and onStop close it through dismissProgressDialog.
     */
    private lateinit var progressDialog: Dialog
    /**
     * Kept in UTC. It starts at the current instant, is changed by the day chips and the date
     * picker, and its toString() becomes both logDate and createdAt of the sent item.
     */
    private var selectedDateTime: DateTime? = null
    /**
     * Holds the entry being edited, or the one just created. Its data id is what an update sends.
     * onLogResponse writes into data only when data is non-null.
     */
    private var response = LoggedItemResponse()
    /**
     * Always "kg" or "lbs", matching picker index 0 or 1. It chooses the validation range and is
     * sent as the item's unit.
     */
    private var weightUnit: String = "kg"
    /**
     * Chooses update over submit in onClick. It is set by an opened entry or result code 11, and
     * cleared by a successful update or result code 10.
     */
    private var isEditEnabled = false
    val viewModelObj: LoggingViewModel by viewModels()
    override fun getLayoutId(): Int = R.layout.activity_log_weight
    /**
     * Cleared in onStop, so a request still running when the screen stops delivers no callback.
     */
    private val compositeDisposable = AndroidDisposable()
    /**
     * Read once when the activity is constructed, and sent only with new logs.
     */
    private val trackId: String = AppFlagsUtil.getTrackId()

    /**
     * The callbacks receive the activity as a parameter instead of capturing it.
     */
    companion object {
        // The body is cast to LoggedItemResponseBatchAPI. The logId of its first element becomes
        // the stored id, or 0 when that logId is null, so a later update can refer to it.
        @JvmStatic
        fun onLogResponse(activity: LogWeightActivity, loggedItem: LoggedWeightItem, resp: Response<*>) {
            if (resp.isSuccessful) {
                val responseData = resp.body() as LoggedItemResponseBatchAPI
                activity.response.data?.apply {
                    id = responseData.data[0].logId ?: 0L
                    unit = loggedItem.unit
                    quantity = loggedItem.quantity
                    logDate = loggedItem.logDate
                }
                activity.observeWeight()
                val bundle = HashMap<String, String>()
                bundle["type"] = "Weight"
                bundle["name"] = "Weight"
                bundle["quantity"] = activity.response.data?.quantity.toString()
                bundle["unit"] = activity.response.data?.unit.toString()
                activity.viewModelObj.trackEvent("Weight log completed", bundle)
                activity.startActivityForResult(
                    LogSuccessActivity.newIntent(
                        activity,
                        loggedItem,
                        activity.response,
                        LoggingType.WEIGHT.value
                    ),
                    100
                )
                // The dialog is closed after the success screen is launched, on both success and
                // failure.
                activity.dismissProgressDialog()
            } else {
                Log.e("LOG_WEIGHT", "Message : ${resp.message()} IT: $resp")
                activity.dismissProgressDialog()
            }
        }

        @JvmStatic
        fun onLogError(activity: LogWeightActivity, throwable: Throwable) {
            Log.e("LOG_WEIGHT", "Error while logging weight: ${throwable.message}")
            activity.dismissProgressDialog()
        }

        // Requires response.data to be non-null, because its fields are written with !!.
        @JvmStatic
        fun onModifyResponse(activity: LogWeightActivity, loggedItem: LoggedWeightItem, resp: Response<*>) {
            if (resp.isSuccessful) {
                // The update keeps the id from the earlier create and records the new unit,
                // quantity and logDate.
                activity.isEditEnabled = false
                activity.response.data!!.quantity = loggedItem.quantity
                activity.response.data!!.unit = loggedItem.unit
                activity.response.data!!.logDate = loggedItem.logDate
                activity.observeWeight()
                val bundle = HashMap<String, String>()
                bundle["type"] = "weight"
                bundle["name"] = "weight"
                bundle["quantity"] = activity.response.data?.quantity.toString()
                bundle["unit"] = activity.response.data?.unit.toString()
                activity.viewModelObj.trackEvent("Weight log modified", bundle)
                activity.startActivityForResult(
                    LogSuccessActivity.newIntent(
                        activity,
                        loggedItem,
                        activity.response,
                        LoggingType.WEIGHT.value
                    ),
                    100
                )
                activity.dismissProgressDialog()
            } else {
                Log.e("LOG_WEIGHT", "Message : ${resp.message()} IT: $resp")
                activity.dismissProgressDialog()
            }
        }

        @JvmStatic
        fun onModifyError(activity: LogWeightActivity, throwable: Throwable) {
            Log.e("LOG_WEIGHT", "Error while logging weight: ${throwable.message}")
            activity.dismissProgressDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Records that a weight log was started before any input is taken.
        viewModelObj.trackLogStarted(LoggingType.WEIGHT.value)
        // Same value as tapping rbOne, so a log sent without touching a chip is dated now.
        selectedDateTime = DateTime().withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC")))
        rbOne.setBackgroundResource(R.drawable.note_priority_low_background_filled)
        rbTwo.setBackgroundResource(R.drawable.note_priority_low_background_filled)
        rbThree.setBackgroundResource(R.drawable.note_priority_low_background_filled)
        rbFour.setBackgroundResource(R.drawable.button_default_yellow)
        rbOne.setOnClickListener(this)
        rbTwo.setOnClickListener(this)
        rbThree.setOnClickListener(this)
        rbFour.setOnClickListener(this)
        rbOne.setTextColor(ContextCompat.getColorStateList(this, R.color.selector_radio_buttons))
        rbTwo.setTextColor(ContextCompat.getColorStateList(this, R.color.selector_radio_buttons))
        rbThree.setTextColor(ContextCompat.getColorStateList(this, R.color.selector_radio_buttons))
        btnLogWeight.setOnClickListener(this)
        // With metric-only preferences the picker offers index 0 alone, so onValueChange can never
        // switch to "lbs".
        if (viewModelObj.pref.isMetricOnly()) {
            npUnitPicker.minValue = 0
            npUnitPicker.maxValue = 0
            npUnitPicker.displayedValues = arrayOf("kg")
        } else {
            npUnitPicker.minValue = 0
            npUnitPicker.maxValue = 1
            npUnitPicker.displayedValues = arrayOf("kg", "lbs")
        }
        npUnitPicker.setOnValueChangedListener(this)
        // The dialog cannot be cancelled by back or outside touches, so only dismissProgressDialog
        // closes it while a request runs.
        progressDialog = Dialog(this, R.style.TransparentDialog).apply {
            val window = window
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            setContentView(
                this@LogWeightActivity.layoutInflater.inflate(
                    R.layout.layout_please_wait,
                    null
                )
            )
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
        ivBack.setOnClickListener(this)
        tvTitle.text = getString(R.string.title_log_weight)
        // Runs on every edit. More than one dot is rejected, and a lone "." is cleared, which
        // re-runs this listener with empty text. Otherwise the number must lie in 20–400 for kg or
        // 20–800 for lbs. For example "75.5" in kg enables the button, "15" disables it and shows
        // the 20–400 message, and "450" is accepted only in lbs.
        etWeightValue.setOnTextChanged {
            if (Strings.countMatches(it, ".") > 1) {
                tvIdealValue.setVisible()
                tvIdealValue.text = getString(R.string.invalid_weight)
                btnLogWeight.isEnabled = false
            } else if (it == ".") {
                etWeightValue.setText(null)
            } else if (weightUnit == "kg") {
                if (it.isEmpty() || it.toDouble() !in 20.0..400.0) {
                    tvIdealValue.setVisible()
                    tvIdealValue.setVisible()
                    tvIdealValue.text = getString(
                        R.string.invalid_weight_kg, "20", "400"
                    )
                    btnLogWeight.isEnabled = false
                } else {
                    tvIdealValue.setInvisible()
                    btnLogWeight.isEnabled = true
                }
            } else {
                if (it.isEmpty() || it.toDouble() !in 20.0..800.0) {
                    tvIdealValue.setVisible()
                    tvIdealValue.text = getString(
                        R.string.invalid_weight_kg, "20", "800"
                    )
                    btnLogWeight.isEnabled = false
                } else {
                    tvIdealValue.setInvisible()
                    btnLogWeight.isEnabled = true
                }
            }
        }
        // An entry opened from the diary: its values show, and the log is sent as an update of it.
        (intent.getSerializableExtra("response") as LoggedItemResponse?)?.data?.let {
            // weightUnit is set before setText, so the validation listener triggered by setText
            // checks the restored quantity against the right range. Any unit other than "lbs" is
            // treated as kg.
            response = intent.getSerializableExtra("response") as LoggedItemResponse
            isEditEnabled = true
            selectedDateTime = DateTime(it.logDate).withZone(DateTimeZone.UTC)
            weightUnit = if (it.unit == "lbs") "lbs" else "kg"
            npUnitPicker.value = if (weightUnit == "kg") 0 else 1
            etWeightValue.setText(it.quantity?.toString())
        }
    }

    /**
     * Shared click handler for the day chips, back arrow and log button.
     */
    override fun onClick(view: View?) {
        if (view == null) return
        when (view) {
            rbOne -> {
                // The rbTwo and rbThree cases keep the current time of day and go back one or two
                // days in UTC. At 01:00 UTC, rbTwo gives 01:00 UTC of the previous day.
                selectedDateTime = DateTime().withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC")))
            }
            rbTwo -> {
                selectedDateTime =
                    DateTime().withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC")))
                        .minusDays(1)
            }
            rbThree -> {
                selectedDateTime =
                    DateTime().withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC")))
                        .minusDays(2)
            }
            rbFour -> {
                // The picker needs the stored start date, which must be non-null here. The chosen
                // day comes back through onDateSelected.
                BottomSheetDatePicker(
                    this,
                    this,
                    viewModelObj.repo.get().pref.getStartDate()!!,
                ).show()
            }
            ivBack -> {
                finish()
            }
            btnLogWeight -> {
                val weightValue = etWeightValue.text.toString()
                // Empty text sends nothing. The request path starts only with text the validation
                // listener accepted.
                if (weightValue.isNotEmpty()) {
                    weightValue.contains(".")
                    // Showing a dialog on a finishing or destroyed activity would fail, so the
                    // dialog is skipped then and the request still goes out.
                    if (!isFinishing && !isDestroyed) {
                        progressDialog.show()
                    }
                    btnLogWeight.disableShortly()
                    if (isEditEnabled) {
                        // The flag is reset after a successful update, so the next tap creates a
                        // new entry unless the success screen returns 11 again.
                        val loggedWeightItem = LoggedWeightItem()
                        // An update reuses the stored id and sends no trackId. The new-log branch
                        // below sends no id and sends the trackId.
                        loggedWeightItem.id = response.data!!.id
                        loggedWeightItem.logDate = selectedDateTime.toString()
                        loggedWeightItem.createdAt = selectedDateTime.toString()
                        loggedWeightItem.active = true
                        loggedWeightItem.deleted = false
                        loggedWeightItem.unit = weightUnit
                        loggedWeightItem.quantity = weightValue.toFloat()
                        compositeDisposable.add(
                            viewModelObj.updateLoggingItem(loggedWeightItem, LoggingType.WEIGHT.value)
                                .subscribe(
                                    { onModifyResponse(this, loggedWeightItem, it) },
                                    { onModifyError(this, it) }
                                )
                        )
                    } else {
                        val loggedWeightItem = LoggedWeightItem()
                        loggedWeightItem.logDate = selectedDateTime.toString()
                        loggedWeightItem.createdAt = selectedDateTime.toString()
                        loggedWeightItem.active = true
                        loggedWeightItem.deleted = false
                        loggedWeightItem.unit = weightUnit
                        loggedWeightItem.quantity = weightValue.toFloat()
                        loggedWeightItem.trackId = trackId
                        compositeDisposable.add(
                            viewModelObj.submitLoggingItem(loggedWeightItem, LoggingType.WEIGHT.value)
                                .subscribe(
                                    { onLogResponse(this, loggedWeightItem, it) },
                                    { onLogError(this, it) }
                                )
                        )
                    }
                }
            }
            else -> {
                tvIdealValue.text = getString(R.string.invalid_weight)
            }
        }
    }

    /**
     * A future date is not used: rbOne is clicked instead, which resets the day to now. A past
     * date is stored in UTC.
     */
    override fun onDateSelected(date: DateTime, isFuture: Boolean) {
        if (!isFuture)
            rbOne.performClick()
        else {
            selectedDateTime = date.withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC")))
        }
    }

    private fun observeWeight() {
        // Logged weight converted to kg
        var weight = response.data!!.quantity!!.toDouble()
        if (weightUnit != "kg") {
            weight *= 0.454
        }
        // TaggedObserver 5 stores the whole-number part of it as the profile weight.
        val weightX = Ref.DoubleRef()
        weightX.element = weight
        // Observes the cached profile details with this activity as lifecycle owner.
        viewModelObj.getProfileDetailsCache().observe(this, TaggedObserver(this, weightX, 5))
    }

    override fun onStop() {
        super.onStop()
        // Dropping subscriptions here means their callbacks, which would dismiss the dialog, never
        // run, so the dialog is closed directly.
        compositeDisposable.clear()
        dismissProgressDialog()
    }

    /**
     * setText(null) runs first, while weightUnit still holds the old unit. The listener sees empty
     * text, disables the button and shows a message, which is then hidden here. The user must
     * re-enter the weight in the new unit.
     */
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        etWeightValue.setText(null)
        weightUnit = if (newVal == 0) "kg" else "lbs"
        tvIdealValue.setInvisible()
    }

    private fun dismissProgressDialog() {
        // Skips dismissal on a finishing or destroyed activity, matching the guard used when
        // showing.
        if (!isFinishing && !isDestroyed) progressDialog.dismiss()
    }

    /**
     * Only results for request 100, the success screen, are handled. Code 10 stops editing, 11
     * edits the entry just saved (whose id `response` holds), and 12 closes this screen. Any other
     * code leaves the state unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            when (resultCode) {
                10 -> {
                    runOnUiThread {
                        isEditEnabled = false
                    }
                }
                11 -> {
                    isEditEnabled = true
                }
                12 -> {
                    finish()
                }
            }
        }
    }

}
