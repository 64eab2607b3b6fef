/*
 * Shows the Complete Blood Count lab reports as a list and opens the generic lab report logging
 * screen for the one tapped. On create it reads the selected date from the intent. It then
 * collects the child entries of every diary condition child whose title contains "Complete Blood
 * Count" and hands them to LogReportCBCRVAdapter with the stored language id. A row tap arrives
 * through onItemChildClick, which uses the row's tag to pick a template and starts the logging
 * screen under request code 100. onActivityResult then passes result OK or 12 to this screen's
 * caller and closes this screen.
 */
package elravo.care.features.logging.logs.labreport.activities.cbc

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import org.joda.time.DateTime
import elravo.care.R
import elravo.care.features.home.realm.entity.DiaryConditionChildEntity2
import elravo.care.features.logging.LoggingViewModel
import elravo.care.features.logging.data.LabReports
import elravo.care.features.logging.logs.labreport.activities.LogLabReportGenericActivity
import elravo.care.utils.RVAdapterItemClickListener

@AndroidEntryPoint
class LabReportCBCListActivity : Hilt_LabReportCBCListActivity<LoggingViewModel>(),
    RVAdapterItemClickListener,
    View.OnClickListener {
    val viewCache = mutableMapOf<Int, View>()

    private var logList = ArrayList<DiaryConditionChildEntity2>()
    private val viewModelObj by viewModels<LoggingViewModel>()
    private var selectedDateTime: DateTime? = null

    override fun getLayoutId(): Int = R.layout.activity_lab_report_cbc_list

    override fun onItemClick(position: Int) {
    }

    /**
     * The position is not used. The template is chosen from the tag the adapter set on the row,
     * which is the row's title trimmed and lower-cased. A null tag becomes an empty string before
     * the lookup.
     */
    override fun onItemChildClick(position: Int, obj: View) {
        val tag = obj.tag?.toString()

        startActivityForResult(
            LogLabReportGenericActivity.buildNewIntent(
                this,
                selectedDateTime,
                LabReports.getTemplate(this, tag.orEmpty().trim().toLowerCase()),
                0L,
            ), 100
        )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both passed-on results close this screen, so control goes straight back to whoever
        // started it. Any other result code from request 100 leaves this screen open.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
            if (resultCode == 12) {
                setResult(12)
                finish()
            }
        }
    }

    override fun onClick(view: View?) {
        if (view == null) return
        when (view) {
            findCachedViewById(R.id.ivBack) as ImageView? -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launching intent must carry a DateTime under "selectedDateTime", because this cast
        // throws when the extra is absent or of another type.
        selectedDateTime = (intent.getSerializableExtra("selectedDateTime") as DateTime)

        (findCachedViewById(R.id.tvTitle) as TextView).text = getString(R.string.complete_blood_count_cbc)
        for (i in viewModelObj.getDiaryCondition().child_data) {
            // A child with a null title throws here, and titles are matched case-sensitively.
            if (i.title!!.contains("Complete Blood Count")) {
                logList.addAll(i.child_data2)
            }
        }
        val adapter = LogReportCBCRVAdapter(logList, getPref().getLanguageId()!!)
        adapter.setItemClickListener(this)
        (findCachedViewById(R.id.rvLogs) as RecyclerView).layoutManager = LinearLayoutManager(this)
        (findCachedViewById(R.id.rvLogs) as RecyclerView).adapter = adapter

        (findCachedViewById(R.id.ivBack) as ImageView).setOnClickListener(this)
    }

    fun findCachedViewById(viewId: Int): View? {
        return viewCache.getOrPut(viewId) {
            // This return leaves findCachedViewById with null before getOrPut stores anything, so
            // an id that is not found is looked up again on every call.
            findViewById(viewId) ?: return null
        }
    }

    companion object {
        private const val TAG = "LabReportCBCListActivity"
    }
}
