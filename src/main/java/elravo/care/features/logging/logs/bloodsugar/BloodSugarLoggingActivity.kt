/*
 * Shows the blood sugar logging screen. A row of date buttons picks the timestamp for a new entry,
 * and a list with one row per blood sugar sub type opens LogBloodSugarActivity for the tapped
 * type. selectedDateTime is the shared state: onCreate sets it to now, onClick and onDateSelected
 * replace it, and setupIntentForLoggingActivity hands it to the next screen. onActivityResult
 * moves it one second forward on every return, and closes this screen when request 100 comes back
 * with RESULT_OK. onCreate must run before any click, since it builds logList and the adapter.
 */
package elravo.care.features.logging.logs.bloodsugar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import app.support.DateTimeUtils2
import elravo.care.R
import elravo.care.features.logging.listener.LoggingDateSelectedListener
import elravo.care.features.logging.LoggingViewModel
import elravo.care.features.logging.bottomsheets.BottomSheetDatePicker
import elravo.care.features.logging.data.BSLogData
import elravo.care.features.logging.data.BloodSugarLoggingSubType
import elravo.care.utils.RVAdapterItemClickListener
import java.util.ArrayList
import java.util.TimeZone

@AndroidEntryPoint
class BloodSugarLoggingActivity : Hilt_BloodSugarLoggingActivity<LoggingViewModel>(),
    View.OnClickListener, RVAdapterItemClickListener, LoggingDateSelectedListener {
    /**
     * Timestamp handed to the entry screen. It is nullable only in type: onCreate sets it before
     * any listener is attached, and the safe call in onActivityResult keeps a null as null.
     */
    private var selectedDateTime: DateTime? = null
    /**
     * Holds the rows in the same order as the adapter, so a row position indexes it directly;
     * lateinit, filled in onCreate.
     */
    private lateinit var logList: ArrayList<BSLogData>
    override fun getLayoutId(): Int {
        return R.layout.activity_log_blood_sugar_main
    }

    /**
     * Used only when opening the date picker, to read its start date from preferences.
     */
    private val viewModelObj: LoggingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<TextView>(R.id.tvTitle).text =
            getString(R.string.blood_sugar)
        // rbOne to rbThree get the filled grey background and the text color selector; rbFour gets
        // only the calendar drawable, with no text color set.
        findViewById<AppCompatRadioButton>(R.id.rbOne).setBackgroundResource(R.drawable.logging_bg_button_grey_filled)
        findViewById<AppCompatRadioButton>(R.id.rbTwo).setBackgroundResource(R.drawable.logging_bg_button_grey_filled)
        findViewById<AppCompatRadioButton>(R.id.rbThree).setBackgroundResource(R.drawable.logging_bg_button_grey_filled)
        findViewById<AppCompatRadioButton>(R.id.rbFour).setBackgroundResource(R.drawable.logging_ic_calender)
        findViewById<AppCompatRadioButton>(R.id.rbOne).setOnClickListener(this)
        findViewById<AppCompatRadioButton>(R.id.rbTwo).setOnClickListener(this)
        findViewById<AppCompatRadioButton>(R.id.rbThree).setOnClickListener(this)
        findViewById<AppCompatRadioButton>(R.id.rbFour).setOnClickListener(this)
        findViewById<AppCompatRadioButton>(R.id.rbOne).setTextColor(
            ContextCompat.getColorStateList(
                this,
                R.color.logging_radio_button_text_color_selector
            )
        )
        findViewById<AppCompatRadioButton>(R.id.rbTwo).setTextColor(
            ContextCompat.getColorStateList(
                this,
                R.color.logging_radio_button_text_color_selector
            )
        )
        findViewById<AppCompatRadioButton>(R.id.rbThree).setTextColor(
            ContextCompat.getColorStateList(
                this,
                R.color.logging_radio_button_text_color_selector
            )
        )

        // The default is the current instant, the same as choosing rbOne, so an entry can be
        // opened without touching the date buttons.
        selectedDateTime =
            DateTimeUtils2.withTimeZone("UTC", DateTime.now())

        // One list entry per blood sugar sub type
        val list = ArrayList<BSLogData>()
        // Rows follow the enum's declaration order, and each BSLogData gets only its type set
        // here.
        for (type in BloodSugarLoggingSubType.values()) {
            val data = BSLogData()
            data.type = type
            list.add(data)
        }
        logList = list
        findViewById<RecyclerView>(R.id.rvLogs).layoutManager = LinearLayoutManager(this)
        // The click listener is set inside apply, before the RecyclerView creates any holder,
        // because each holder keeps the listener it was given at creation.
        findViewById<RecyclerView>(R.id.rvLogs).adapter = LogBloodSugarRVAdapter(logList).apply {
            setItemClickListener(this@BloodSugarLoggingActivity)
        }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        view?.let {
            // Each branch compares the clicked view with a view looked up by id; a view that
            // matches none does nothing.
            when (it) {
                findViewById<AppCompatRadioButton>(R.id.rbOne) -> {
                    selectedDateTime = DateTimeUtils2.withTimeZone(
                        "UTC",
                        DateTime.now()
                    )
                }
                // Subtracts whole days from the current instant in UTC and keeps the time of day:
                // at 09:30 UTC, rbTwo gives yesterday at 09:30 UTC and rbThree the day before
                // that.
                findViewById<AppCompatRadioButton>(R.id.rbTwo) -> {
                    selectedDateTime = DateTime()
                        .withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC")))
                        .minusDays(1)
                }
                findViewById<AppCompatRadioButton>(R.id.rbThree) -> {
                    selectedDateTime = DateTime()
                        .withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC")))
                        .minusDays(2)
                }
                findViewById<AppCompatRadioButton>(R.id.rbFour) -> {
                    // The !! throws NullPointerException if the preference holds no start date;
                    // the chosen date comes back through onDateSelected.
                    BottomSheetDatePicker(
                        this,
                        this,
                        viewModelObj.repo.get().pref.getDatePickerStartDate()!!
                    ).show()
                }
                findViewById<ImageView>(R.id.ivBack) -> {
                    finish()
                }
            }

        }
    }

    /**
     * The row's title view is looked up, but only the type at this position decides what opens.
     */
    override fun onItemChildClick(position: Int, view: View) {
        val title = view.findViewById<TextView>(R.id.tvTitle)
        setupIntentForLoggingActivity(logList[position].type, spannableTitle = title)

    }

    override fun onItemClick(position: Int) {
        //No action needed here
    }

    private fun setupIntentForLoggingActivity(
        type: BloodSugarLoggingSubType,
        spannableTitle: TextView
    ) {
        // The time goes in under "selectedDateTime" as a Joda DateTime, which is Serializable, and
        // the type's value string goes under "logType". onActivityResult checks for request code
        // 100.
        Intent(this, LogBloodSugarActivity::class.java).apply {
            putExtra("selectedDateTime", selectedDateTime)
            putExtra("logType", type.value)
        }.run {
            startActivityForResult(
                this,
                100
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs on every result, cancelled or not, before the check: 10:00:00 becomes 10:00:01, so
        // the next entry opened from here gets a later timestamp.
        selectedDateTime = selectedDateTime?.plusMillis(1000)
        // Only a successful return from the entry screen closes this list as well; any other
        // result leaves it open for another pick.
        if (requestCode == 100
            && resultCode == Activity.RESULT_OK
        ) {
            finish()
        }
    }

    override fun onDateSelected(selectedDate: DateTime, isDateSelected: Boolean) {
        // A picked date becomes the new timestamp. Otherwise rbOne is clicked in code, which runs
        // its onClick branch and resets the timestamp to now.
        if (isDateSelected) {
            selectedDateTime = DateTimeUtils2.withTimeZone(
                "UTC",
                selectedDate
            )
            return
        }
        findViewById<AppCompatRadioButton>(R.id.rbOne).performClick()
    }

    companion object {
        private const val TAG = "BloodSugarLoggingActivity"
    }
}
