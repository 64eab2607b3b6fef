/*
 * Lists one row per ActivityLoggingSubType under four date buttons, and passes the chosen type and
 * date to ActivityLogActivity. selectedDateTime starts at the current UTC time. It is replaced by
 * the date buttons or by the bottom-sheet picker through onDateSelected. A row click sends it with
 * the type's value as intent extras. When the started screen returns RESULT_OK for request code
 * 100, this screen closes as well.
 */
package elravo.care.features.logging.logs.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.TimeZone
import kotlinx.android.synthetic.main.activity_log_listing.*
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import app.support.DateTimeUtils2
import elravo.care.R
import elravo.care.features.logging.listener.LoggingDateSelectedListener
import elravo.care.features.logging.LoggingViewModel
import elravo.care.features.logging.bottomsheets.BottomSheetDatePicker
import elravo.care.features.logging.data.ActivityLogData
import elravo.care.features.logging.data.ActivityLoggingSubType
import elravo.care.features.logging.repo.LoggingRepo
import elravo.care.utils.RVAdapterItemClickListener

class ActivityLogListingActivity : Hilt_ActivityLogListingActivity<LoggingViewModel>(),
    View.OnClickListener,
    RVAdapterItemClickListener, LoggingDateSelectedListener {
    /**
     * Built in the same order as the adapter's copy, so a clicked adapter position indexes the
     * matching entry; it is assigned in onCreate before any click can arrive.
     */
    private lateinit var logList: ArrayList<ActivityLogData>
    private val viewModelObj: LoggingViewModel by viewModels()
    override fun getLayoutId(): Int = R.layout.activity_log_listing

    private var selectedDateTime: DateTime? = null

    /**
     * An invalid pick falls back to today by clicking rbOne, which runs onClick and resets
     * selectedDateTime to now in UTC.
     */
    override fun onDateSelected(time: DateTime, isValid: Boolean) {
        if (!isValid) {
            rbOne.performClick()
            return
        }

        // A valid pick goes through the same UTC conversion that the rbOne button uses for today.
        selectedDateTime = DateTimeUtils2.withTimeZone("UTC", time)
    }

    override fun onItemClick(position: Int) {
    }

    override fun onItemChildClick(position: Int, view: View) {
        val tvTitle = view.findViewById<TextView>(
            R.id
                .tvTitle
        )
        // The position comes from the row's ViewHolder; rows follow
        // ActivityLoggingSubType.values() order.
        val mData = logList[position]

        val selectedTime = selectedDateTime
        val type = mData.type.value

        val intent = Intent(this, ActivityLogActivity::class.java)
        // Joda DateTime is Serializable, so this uses the Serializable extra; it is non-null after
        // onCreate has set the default.
        intent.putExtra("selectedDateTime", selectedTime)
        intent.putExtra("logType", type)
        // This code must match the check in onActivityResult, or a finished log would not close
        // this list.
        val request = 100
        startActivityForResult(intent, request)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result closes the list; a cancelled log returns the user to it.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            finish()
        }
    }

    override fun onClick(view: View?) {
        if (view == null) return

        if (view == ivBack) {
            finish()
        } else if (view == rbOne) {
            selectedDateTime = DateTimeUtils2.withTimeZone("UTC", DateTime())
        } else if (view == rbTwo) {
            // rbTwo and rbThree subtract days from the current moment in UTC, keeping the time of
            // day: at 10:00 UTC, rbTwo gives 10:00 UTC yesterday and rbThree gives 10:00 UTC two
            // days back.
            val timeZone = DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC"))
            val dtObj = DateTime().withZone(timeZone).minusDays(1)
            selectedDateTime = dtObj
        } else if (view == rbThree) {
            selectedDateTime =
                DateTime().withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC"))).minusDays(2)
        } else if (view == rbFour) {
            // The !! throws if no start date is stored in the preferences.
            val startDate = viewModelObj.repo.get().pref.getStartDate()!!
            // The picker receives the start date stored in the repository preferences; this
            // activity implements LoggingDateSelectedListener, whose onDateSelected stores or
            // rejects the pick.
            BottomSheetDatePicker(this, this, startDate).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tvTitle.text = getString(R.string.string_log_activity_head)
        rbOne.setBackgroundResource(R.drawable.rb_grey_selector)
        rbTwo.setBackgroundResource(R.drawable.rb_grey_selector)
        rbThree.setBackgroundResource(R.drawable.rb_grey_selector)
        // rbFour gets its own background and keeps its default text color, unlike the three
        // preset-day buttons.
        rbFour.setBackgroundResource(R.drawable.bg_rb_date_selector)

        rbOne.setOnClickListener(this)
        rbTwo.setOnClickListener(this)
        rbThree.setOnClickListener(this)
        rbFour.setOnClickListener(this)

        rbOne.setTextColor(
            ContextCompat.getColorStateList(
                this,
                R.color.grey_to_color_primary_selector
            )
        )

        rbTwo.setTextColor(
            ContextCompat.getColorStateList(
                this,
                R.color.grey_to_color_primary_selector
            )
        )

        rbThree.setTextColor(
            ContextCompat.getColorStateList(
                this,
                R.color.grey_to_color_primary_selector
            )
        )

        // Defaulting to now in UTC lets a row click work before any date button is pressed.
        selectedDateTime = DateTimeUtils2.withTimeZone("UTC", DateTime())
        // one entry per activity type
        val list = ArrayList<ActivityLogData>()
        for (type in ActivityLoggingSubType.values()) {
            val data = ActivityLogData()
            data.type = type
            data.resetIcon()
            list.add(data)
        }
        // Must be assigned before the adapter is attached, since onItemChildClick indexes this
        // list.
        logList = list
        // set the RV here
        val logActivityListAdapter = LogActivityRVAdapter(list)
        // set the click listener for the adapter
        logActivityListAdapter.setItemClickListener(this)
        rvLogs.layoutManager = LinearLayoutManager(this)
        rvLogs.adapter = logActivityListAdapter

        // The back button shares onClick with the date buttons, which tells them apart by view
        // identity.
        ivBack.setOnClickListener(this)
    }

    companion object {
        const val TAG = "ActivityLogListingActivity"
    }
}
