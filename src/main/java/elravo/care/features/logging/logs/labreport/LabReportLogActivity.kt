/*
 * Lets the user pick a date for a lab report entry, then choose a report category and open the
 * matching entry screen. The date defaults to the current moment in UTC when the screen is
 * created. The first three buttons set it to today, yesterday or two days ago, and the fourth
 * opens a bottom-sheet picker that returns its date through onDateSelected. Category rows come
 * from the diary condition's child data, and a child click routes by the view's tag to the blood
 * count list or to the generic report screen. Both launches use request code 100, so a finished
 * entry also closes this screen.
 */
package elravo.care.features.logging.logs.labreport

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import elravo.care.utils.DateTimeUtils
import io.realm.RealmList
import kotlinx.android.synthetic.main.log_all_lab_reports_activity.*
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import elravo.care.R
import elravo.care.features.logging.listener.LoggingDateSelectedListener
import elravo.care.features.home.realm.entity.DiaryConditionChildEntity
import elravo.care.features.logging.LoggingViewModel
import elravo.care.features.logging.bottomsheets.BottomSheetDatePicker
import elravo.care.features.logging.data.LabReportType
import elravo.care.features.logging.data.LabReports
import elravo.care.features.logging.data.LoggingType
import elravo.care.features.logging.logs.labreport.activities.LogLabReportGenericActivity
import elravo.care.features.logging.logs.labreport.activities.cbc.LabReportCBCListActivity
import elravo.care.utils.RVAdapterItemClickListener
import elravo.care.utils.logException
import java.util.TimeZone

@AndroidEntryPoint
class LabReportLogActivity : Hilt_LabReportLogActivity<LoggingViewModel>(), RVAdapterItemClickListener, View.OnClickListener, LoggingDateSelectedListener {

    companion object {
        private const val TAG = "LabReportLogActivity"
    }

    val viewModelObj: LoggingViewModel by viewModels()
    /**
     * Holds the date handed to whichever report screen is launched next. It is set in onCreate, so
     * it is non-null before any click can happen.
     */
    private var selectedDateTime: DateTime? = null
    /**
     * Assigned only in onCreate. It holds the same list that the adapter displays.
     */
    private lateinit var logList: RealmList<DiaryConditionChildEntity>

    /**
     * Only the fourth button gets the select-date drawable and no text color list. The first three
     * share the single-day style.
     */
    private fun setupRadioButtons() {
        rbOne.setBackgroundResource(R.drawable.log_single_day_off)
        rbTwo.setBackgroundResource(R.drawable.log_single_day_off)
        rbThree.setBackgroundResource(R.drawable.log_single_day_off)
        rbFour.setBackgroundResource(R.drawable.log_selector_select_date)

        rbOne.setOnClickListener(this)
        rbTwo.setOnClickListener(this)
        rbThree.setOnClickListener(this)
        rbFour.setOnClickListener(this)

        rbOne.setTextColor(ContextCompat.getColorStateList(this, R.color.white_black))
        rbTwo.setTextColor(ContextCompat.getColorStateList(this, R.color.white_black))
        rbThree.setTextColor(ContextCompat.getColorStateList(this, R.color.white_black))
    }

    /**
     * A call not coming from the picker resets the choice to today by clicking the first button. A
     * picked date is stored in UTC.
     */
    override fun onDateSelected(date: DateTime, isFromDatePicker: Boolean) {
        if (!isFromDatePicker) {
            rbOne.performClick()
        } else {
            selectedDateTime = DateTimeUtils.withTimeZone("UTC", date)
        }
    }

    /**
     * Whole-row clicks do nothing; only child views inside a row start a report.
     */
    override fun onItemClick(position: Int) {}

    override fun onItemChildClick(position: Int, childView: View) {
        // The tag is trimmed and lowercased before comparison, so the enum title must also be
        // lowercase to match.
        when (childView.tag?.toString()?.trim()?.toLowerCase()) {
            LabReportType.COMPLETEBLOODCOUNT.title -> {
                val intentA = Intent(this, LabReportCBCListActivity::class.java)
                intentA.putExtra("selectedDateTime", selectedDateTime)
                startActivityForResult(intentA, 100)
            }
            else -> {
                val reportName = childView.tag.toString().trim().toLowerCase()
                // The template is looked up by the same normalized tag text.
                val reportTemplate = LabReports.getTemplate(this, reportName)
                startActivityForResult(
                    LogLabReportGenericActivity.buildNewIntent(
                        this,
                        selectedDateTime,
                        reportTemplate,
                        0L,
                    ),
                    100,
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, pData: Intent?) {
        super.onActivityResult(requestCode, resultCode, pData)
        // Cancelling the child screen leaves this one open. Only RESULT_OK or result code 12 on
        // request 100 closes it.
        if (requestCode == 100 && (resultCode == Activity.RESULT_OK || resultCode == 12)) {
            finish()
        }
    }

    override fun onClick(pV: View?) {
        when (pV) {
            ivBack -> finish()
            rbOne -> selectedDateTime = DateTimeUtils.withTimeZone("UTC", DateTime())
            // Only the day shifts, not the time of day. At 01:00 UTC, the first button gives 01:00
            // today, and this one gives 01:00 the previous day.
            rbTwo -> selectedDateTime = DateTime().withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC"))).minusDays(1)
            rbThree -> selectedDateTime = DateTime().withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC"))).minusDays(2)
            rbFour -> {
                // The picker starts at the program's start date saved in preferences.
                val startDate = viewModelObj.repo.get().pref.getStartDate()
                val bottomSheetDatePicker = BottomSheetDatePicker(
                    this,
                    this,
                    startDate!!,
                )
                bottomSheetDatePicker.show()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.log_all_lab_reports_activity
    }

    override fun onCreate(pSavedInstanceState: Bundle?) {
        super.onCreate(pSavedInstanceState)
        // Any failure during setup is logged rather than crashing. The steps after the failing one
        // are then skipped, such as the adapter or back button wiring.
        try {
            setupRadioButtons()
            // This default matches what the first button sets, apart from the UTC conversion
            // helper.
            selectedDateTime = DateTime().withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC")))
            viewModelObj.trackLogStarted(LoggingType.LABREPORT.value)

            tvTitle.text = getString(R.string.activity_new_fragment_header)
            logList = viewModelObj.getDiaryCondition().child_data
            val adapter = LogReportCategoryRVAdapter(
                logList,
                pref.getLanguage()!!,
            )
            adapter.setItemClickListener(this)
            rvLogs.layoutManager = LinearLayoutManager(this)
            rvLogs.adapter = adapter
            ivBack.setOnClickListener(this)
        } catch (pE: Exception) {
            pE.logException()
        }
    }
}
