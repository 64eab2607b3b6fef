/*
 * Shows a member's step summary. On creation it requests step data from a stored start date to
 * today, turns the reply into daily items plus weekly and monthly totals, and draws them in a
 * horizontal, snapping graph with scale ticks and total, average and latest-period labels. The
 * three lists are filled on an IO coroutine. Only afterwards does the main thread dismiss the
 * progress dialog and post setupGraph, which creates the adapter that tab changes, snap callbacks
 * and label updates depend on. A separate deactivate action checks the policy, then watches member
 * eligibility and closes the screen when it reports true.
 */
package elravo.care.features.settings.view.mchi

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import org.joda.time.DateTime
import org.joda.time.Days
import retrofit2.Response
import elravo.care.R
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.features.settings.view.mchi.adapters.GraphAdapter
import elravo.care.features.settings.view.mchi.data.GraphIntervalType
import elravo.care.features.settings.view.mchi.data.StepsGraphDataResponse
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.gone
import elravo.care.utils.invisible
import elravo.care.utils.logException
import elravo.care.utils.visible
import elravo.care.widgets.verticalValuePicker.OnSnapPositionChangeListener
import elravo.care.widgets.verticalValuePicker.SnapOnScrollListener
import elravo.care.widgets.verticalValuePicker.attachLinearSnapHelperWithoutKey
import kotlin.math.max
import kotlin.math.min

/**
 * Serves as the click listener for back and deactivate, as the graph's snap listener and as the
 * adapter's item listener. All three callbacks work on the shared lists and adapter declared
 * below.
 */
@AndroidEntryPoint
class MCHIMemberSummaryActivity : Hilt_MCHIMemberSummaryActivity<SettingsViewModel>(),
    View.OnClickListener,
    OnSnapPositionChangeListener,
    GraphAdapter.GraphItemClickListener {

    companion object

    /**
     * Supplies the graph data request, the policy check and the eligibility lookup used by this
     * screen.
     */
    val viewModelObj: SettingsViewModel by viewModels()
    /**
     * Holds deactivation check subscriptions and is cleared in every onStop, whereas
     * policyDisposable is cleared only in onDestroy.
     */
    private var disposable = AndroidDisposable()
    private val policyDisposable = AndroidDisposable()
    /**
     * Builds the lists off the main thread; cancelling it in onDestroy keeps a pending build from
     * switching back to the main thread to touch the views.
     */
    private val graphScope = CoroutineScope(Dispatchers.IO)

    override fun getLayoutId(): Int {
        return R.layout.activity_mchi_member_summary
    }

    /**
     * Ignores the snapped position and key and asks the layout manager for its first visible item
     * instead. findFirstVisibleItemPosition can return -1, which updateProgress clamps to 0.
     */
    override fun onSnapPositionChanged(position: Int, key: String) {
        val layoutManager = findViewById<RecyclerView>(R.id.rvGraph).layoutManager as LinearLayoutManager
        updateProgress(layoutManager.findFirstVisibleItemPosition())
    }

    /**
     * Taken from the launching intent, each becomes an empty string when its extra is missing;
     * they feed the policy check, the data request and the graph screen.
     */
    private var customerId: String = ""
    private var patientId: String = ""
    private var policyNumber: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        customerId = intent.getStringExtra("customerId").orEmpty()
        patientId = intent.getStringExtra("patientId").orEmpty()
        policyNumber = intent.getStringExtra("policyNumber").orEmpty()
        findViewById<TextView>(R.id.tvTitle).setText(intent.getStringExtra("memberName"))
        findViewById<TextView>(R.id.tvTherapyValue).setText(intent.getStringExtra("therapyName"))
        findViewById<TextView>(R.id.txvContactNumberValue).setText(intent.getStringExtra("phoneNo"))
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        findViewById<TextView>(R.id.tvDeactivate).setOnClickListener(this)
        // The tvWeekly tab selects the Day interval, tvMonthly the Week interval and tvYearly the
        // Month interval.
        findViewById<TextView>(R.id.tvWeekly).setOnClickListener {
            selectDayInterval()
        }
        findViewById<TextView>(R.id.tvMonthly).setOnClickListener {
            selectWeekInterval()
        }
        findViewById<TextView>(R.id.tvYearly).setOnClickListener {
            selectMonthInterval()
        }
        // The dialog stays up until updateStepsTarget runs, which happens on both the success and
        // the error path of the request below.
        showProgressDialog()
        // The stored value must be a string DateTime.parse accepts; one it cannot parse throws
        // here, inside onCreate.
        var startDate = pref.getGraphStartDate()
        if (startDate.isNullOrEmpty())
            startDate = pref.getDefaultStartDate()
        // The range runs from the start date to today, both reduced to ISO local dates, and is
        // requested for patientId only.
        policyDisposable.add(viewModelObj.requestPatientPolicy(
            DateTime.parse(startDate).toLocalDate().toString(),
            DateTime().toLocalDate().toString(), patientId
        )
            .subscribe({ response ->
                graphScope.launch {
                    // Runs on the IO scope because the reply is turned into three lists before any
                    // view is touched.
                    applyGraphResponse(response)
                }
            }, { error ->
                error.printStackTrace()
                // On failure the lists stay empty, yet the graph is still set up, so its first
                // updateProgress finds nothing to show and the labels keep their layout text.
                updateStepsTarget()
                Toast.makeText(this, R.string.common_error_message, Toast.LENGTH_SHORT).show()
            }))
        findViewById<TextView>(R.id.tvSeeMore).setOnClickListener {
            openGraphActivity()
        }
    }

    /**
     * Passes the lists and stepsTarget as they are when tapped, so a tap before the data arrives
     * hands over empty lists and a target of 0.
     */
    private fun openGraphActivity() {
        val memberName = ""
        val therapyName = ""
        startActivity(
            Intent(
                this,
                MCHIMemberGraphActivity::class.java
            )
                .putExtra("customerId", customerId)
                .putExtra("memberName", memberName)
                .putExtra("policyNumber", "")
                .putExtra("therapyName", therapyName)
                .putExtra("phoneNo", intent.getStringExtra("phoneNo").orEmpty())
                .putExtra("arrGraphDataDaily", arrGraphDataDaily)
                .putExtra("arrGraphDataWeekly", arrGraphDataWeekly)
                .putExtra("arrGraphDataMonthly", arrGraphDataMonthly)
                .putExtra("patientId", patientId)
                .putExtra("stepsTarget", stepsTarget)
        )
    }

    /**
     * Filled in applyGraphResponse by inserting each reply entry at index 0, so index 0 holds the
     * reply's last entry; that item drives the Today figure.
     */
    val arrGraphDataDaily: ArrayList<GraphItem> = ArrayList()
    /**
     * One total per week bucket and, below, one per month bucket, each in the order its bucket
     * first appears in the daily list.
     */
    val arrGraphDataWeekly: ArrayList<GraphItem> = ArrayList()
    val arrGraphDataMonthly: ArrayList<GraphItem> = ArrayList()
    /**
     * Chooses which list the adapter shows and which window size updateProgress uses.
     */
    private var currentSelectGraphIntervalType = GraphIntervalType.Day
    /**
     * Raw maximum of the last shown window; starting at -1 makes the first updateProgress always
     * pass a scale to the adapter.
     */
    private var maxStepValueInCurrentVisibleGraph = -1
    /**
     * Created only in setupGraph; code touching it earlier throws, which updateGraphAdapter and
     * updateProgress catch and log.
     */
    private lateinit var graphAdapter: GraphAdapter

    /**
     * Read inside a posted call, so layout has already measured the graph before the width reaches
     * the adapter.
     */
    private var rvWidth = 0
    /**
     * Target from the reply, 0 when the body or field is missing.
     */
    var stepsTarget = 0

    /**
     * Each interval selector sets the type, shows or hides the two dividers and styles the three
     * tabs in a fixed pattern, then rebinds the adapter and recomputes the labels.
     */
    private fun selectDayInterval() {
        currentSelectGraphIntervalType = GraphIntervalType.Day
        findViewById<View>(R.id.viewDividerMenu1).invisible()
        findViewById<View>(R.id.viewDividerMenu2).visible()
        styleFilterTab(findViewById(R.id.tvWeekly), true)
        styleFilterTab(findViewById(R.id.tvMonthly), false)
        styleFilterTab(findViewById(R.id.tvYearly), false)
        // Before setupGraph has run, graphAdapter is uninitialized; the resulting exception is
        // caught and logged inside both methods refreshGraph calls.
        refreshGraph()
    }

    private fun selectWeekInterval() {
        currentSelectGraphIntervalType = GraphIntervalType.Week
        findViewById<View>(R.id.viewDividerMenu1).invisible()
        findViewById<View>(R.id.viewDividerMenu2).invisible()
        styleFilterTab(findViewById(R.id.tvWeekly), false)
        styleFilterTab(findViewById(R.id.tvMonthly), true)
        styleFilterTab(findViewById(R.id.tvYearly), false)
        refreshGraph()
    }

    private fun selectMonthInterval() {
        currentSelectGraphIntervalType = GraphIntervalType.Month
        findViewById<View>(R.id.viewDividerMenu1).visible()
        findViewById<View>(R.id.viewDividerMenu2).invisible()
        styleFilterTab(findViewById(R.id.tvWeekly), false)
        styleFilterTab(findViewById(R.id.tvMonthly), false)
        styleFilterTab(findViewById(R.id.tvYearly), true)
        refreshGraph()
    }

    /**
     * The active tab gets the selected background and the white style; the others get a
     * transparent background and the white_active style.
     */
    private fun styleFilterTab(view: TextView, isActive: Boolean) {

        val backgroundResourceId = if (isActive) R.drawable.bg_finance_filter_selected
        else R.drawable.bg_transparent
        val textColorReferenceId = if (isActive) R.style.white else R.style.white_active

        view.setBackgroundResource(backgroundResourceId)
        view.setTextAppearance(textColorReferenceId)
    }

    /**
     * Runs posted on the graph after the data step, so measuredWidth is known. The adapter starts
     * empty and is filled by updateGraphAdapter at the end.
     */
    internal fun setupGraph() {
        rvWidth = findViewById<RecyclerView>(R.id.rvGraph).measuredWidth
        graphAdapter = GraphAdapter(arrayListOf(), this, rvWidth)
        findViewById<RecyclerView>(R.id.rvGraph).layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, true)
        findViewById<RecyclerView>(R.id.rvGraph).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rvGraph).adapter = graphAdapter

        OverScrollDecoratorHelper.setUpOverScroll(
            findViewById<RecyclerView>(R.id.rvGraph),
            OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL
        )

        // Reports to onSnapPositionChanged only once a scroll has settled, not on every scrolled
        // pixel.
        findViewById<RecyclerView>(R.id.rvGraph).attachLinearSnapHelperWithoutKey(
            SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
            this
        )

        updateGraphAdapter()
        updateProgress(0)
    }

    /**
     * Gives the adapter the list for the selected interval and jumps back to item 0, so the graph
     * and the label window both restart at the first item.
     */
    private fun updateGraphAdapter() {
        try {
            when (currentSelectGraphIntervalType) {
                GraphIntervalType.Day -> {
                    graphAdapter.updateItems(arrGraphDataDaily, currentSelectGraphIntervalType)
                }
                GraphIntervalType.Week -> {
                    graphAdapter.updateItems(arrGraphDataWeekly, currentSelectGraphIntervalType)
                }
                GraphIntervalType.Month -> {
                    graphAdapter.updateItems(arrGraphDataMonthly, currentSelectGraphIntervalType)
                }
                else -> {
                }
            }
            findViewById<RecyclerView>(R.id.rvGraph).scrollToPosition(0)
        } catch (e: Exception) {
            logException(e)
        }
    }

    /**
     * Matches the clicked view against fresh lookups of the two views: deactivate shows the dialog
     * and starts the policy check, back closes the screen.
     */
    override fun onClick(view: View?) {
        when (view) {
            findViewById<TextView>(R.id.tvDeactivate) -> {
                showProgressDialog()
                disposable.add(
                    viewModelObj.checkPolicy(customerId, policyNumber)
                        .subscribe({ response -> handleResponse(response) }, { error ->
                            error.printStackTrace()
                            // A failed check, like a non-successful reply, dismisses the dialog
                            // and shows the common error toast.
                            onDeactivationFailed()
                        })
                )
            }
            findViewById<ImageView>(R.id.ivBack) -> finish()
        }
    }

    /**
     * Recomputes every summary label from a window of the selected list that starts at the first
     * visible item. Any exception is caught and logged, so on failure the labels keep their
     * earlier text.
     */
    private fun updateProgress(scrollPosition: Int) {
        try {

            val arrGraphData = arrayListOf<GraphItem>()
            // Read from index 0 of the whole list, not of the window, so it stays the same as the
            // graph scrolls.
            var todaySteps: Int? = null
            try {
                todaySteps = when (currentSelectGraphIntervalType) {
                    GraphIntervalType.Day -> arrGraphDataDaily[0].graphValue
                    GraphIntervalType.Week -> arrGraphDataWeekly[0].graphValue
                    GraphIntervalType.Month -> arrGraphDataMonthly[0].graphValue
                    else -> null
                }
            } catch (e: Exception) {
                // Without data the visible window stays empty and the lookup below fails
            }

            var position = scrollPosition
            todaySteps?.let {
                // -1 comes from findFirstVisibleItemPosition when nothing is visible.
                if (position < 0)
                    position = 0

                try {
                    // Windows are 7 items for days, 5 for weeks and 13 for months. For example, 10
                    // daily items at position 5 collect indexes 5 to 9, and that 5-item window
                    // still feeds the labels.
                    when (currentSelectGraphIntervalType) {
                        GraphIntervalType.Day -> {
                            arrGraphData.add(arrGraphDataDaily[position])
                            arrGraphData.add(arrGraphDataDaily[position + 1])
                            arrGraphData.add(arrGraphDataDaily[position + 2])
                            arrGraphData.add(arrGraphDataDaily[position + 3])
                            arrGraphData.add(arrGraphDataDaily[position + 4])
                            arrGraphData.add(arrGraphDataDaily[position + 5])
                            arrGraphData.add(arrGraphDataDaily[position + 6])
                        }
                        GraphIntervalType.Week -> {
                            arrGraphData.add(arrGraphDataWeekly[position])
                            arrGraphData.add(arrGraphDataWeekly[position + 1])
                            arrGraphData.add(arrGraphDataWeekly[position + 2])
                            arrGraphData.add(arrGraphDataWeekly[position + 3])
                            arrGraphData.add(arrGraphDataWeekly[position + 4])
                        }
                        GraphIntervalType.Month -> {
                            arrGraphData.add(arrGraphDataMonthly[position])
                            arrGraphData.add(arrGraphDataMonthly[position + 1])
                            arrGraphData.add(arrGraphDataMonthly[position + 2])
                            arrGraphData.add(arrGraphDataMonthly[position + 3])
                            arrGraphData.add(arrGraphDataMonthly[position + 4])
                            arrGraphData.add(arrGraphDataMonthly[position + 5])
                            arrGraphData.add(arrGraphDataMonthly[position + 6])
                            arrGraphData.add(arrGraphDataMonthly[position + 7])
                            arrGraphData.add(arrGraphDataMonthly[position + 8])
                            arrGraphData.add(arrGraphDataMonthly[position + 9])
                            arrGraphData.add(arrGraphDataMonthly[position + 10])
                            arrGraphData.add(arrGraphDataMonthly[position + 11])
                            arrGraphData.add(arrGraphDataMonthly[position + 12])
                        }
                        else -> {
                        }
                    }
                } catch (e: Exception) {
                    // Near the end of the data fewer items exist; the ones collected are still shown
                }
            }

            var totalKms = 0
            // minDate is the window's first item and maxDate its last, and the duration label
            // prints the last one first. An empty window throws here, so the outer catch leaves
            // all labels unchanged.
            val minDate = arrGraphData[0].date
            val maxDate = arrGraphData[arrGraphData.size - 1].date

            arrGraphData.forEach {
                totalKms += it.graphValue
            }

            // Integer division: 7 items totalling 7005 give an average of 1000.
            val averageKms = (totalKms / arrGraphData.size).toString()

            // Day and week ranges print a three-letter month directly followed by the day number.
            // Month ranges add a space before the day and the year after a comma.
            val duration = when (currentSelectGraphIntervalType) {
                GraphIntervalType.Day -> {
                    "${DateTime(maxDate).monthOfYear().asText.substring(
                        0,
                        3
                    )}${DateTime(maxDate).dayOfMonth().asText} - ${DateTime(minDate).monthOfYear().asText.substring(
                        0,
                        3
                    )}${DateTime(minDate).dayOfMonth().asText}"
                }
                GraphIntervalType.Week -> {
                    "${DateTime(maxDate).monthOfYear().asText.substring(
                        0,
                        3
                    )}${DateTime(maxDate).dayOfMonth().asText} - ${DateTime(minDate).monthOfYear().asText.substring(
                        0,
                        3
                    )}${DateTime(minDate).dayOfMonth().asText}"
                }
                GraphIntervalType.Month -> {
                    "${DateTime(maxDate).monthOfYear().asText.substring(0, 3)} ${DateTime(maxDate).dayOfMonth().asText},${DateTime(maxDate).year().asText} - ${DateTime(minDate).monthOfYear().asText.substring(
                        0,
                        3
                    )} ${DateTime(minDate).dayOfMonth().asText},${DateTime(minDate).year().asText}"
                }
                else -> null
            }
            //Graph Steps Progress
            val rawMaxStepValue = (arrGraphData.maxByOrNull { it.graphValue }?.graphValue ?: 0).toFloat()
            // A raw maximum of 3250 leaves 250, so the scale becomes 3250 + 1000 - 250 = 4000. A
            // maximum of 7000 leaves 0 and stays 7000, while 0 or 1500 fall short and are raised
            // to 2000.
            val maxStepValue = (rawMaxStepValue % 1000).let {
                if (it == 0f) rawMaxStepValue else rawMaxStepValue + 1000 - it
            }.let {
                // Scale rounded up to the next thousand, at least 2000
                max(2000.0f, it)
            }

            // The four ticks show a quarter, half, three quarters and all of the scale; a 4000
            // scale gives 1000, 2000, 3000 and 4000, printed as 1K to 4K.
            val progress1 = maxStepValue / 4

            val steps = arrayListOf<TextView>(
                findViewById(R.id.tvProgress1)
                   , findViewById(R.id.tvProgress2)
                   , findViewById(R.id.tvProgress3)
                   , findViewById(R.id.tvProgress4))
            steps[0].text = formatValue(maxStepValue - (progress1 * 3), 1000f)

            steps[1].text = formatValue(maxStepValue - (progress1 * 2), 1000f)

            steps[2].text = formatValue(maxStepValue - (progress1), 1000f)

            steps[3].text = formatValue(maxStepValue, 1000f)
            // Total, today and average use the suffix form only from 10000, so 9500 shows as 9500
            // and 12345 as 12.3K.
            findViewById<TextView>(R.id.tvTotalValue).text = formatValue(totalKms.toFloat(), 10000f)

            findViewById<TextView>(R.id.tvTodayValue).text = formatValue((todaySteps ?: 0).toFloat(), 10000f)
            findViewById<TextView>(R.id.tvAverageValue).text = formatValue(averageKms.toFloat(), 10000f)

            when (currentSelectGraphIntervalType) {
                GraphIntervalType.Day -> {
                    findViewById<TextView>(R.id.tvToday).text = "Today"
                    findViewById<TextView>(R.id.tvFilterDuration).text = duration
                }
                GraphIntervalType.Week -> {
                    findViewById<TextView>(R.id.tvToday).text = "This week"
                    findViewById<TextView>(R.id.tvFilterDuration).text = duration
                }
                GraphIntervalType.Month -> {
                    findViewById<TextView>(R.id.tvToday).text = "This month"
                    findViewById<TextView>(R.id.tvFilterDuration).text = duration
                }
                else -> {
                }
            }

            // The adapter's scale is the raw maximum plus a fifth by integer division, so 5000
            // becomes 6000. It is sent only when the window's raw maximum differs from the last
            // one sent.
            if (maxStepValueInCurrentVisibleGraph != rawMaxStepValue.toInt())
                graphAdapter.setMaxStepValue(rawMaxStepValue.toInt() + rawMaxStepValue.toInt() / 5)

            maxStepValueInCurrentVisibleGraph = rawMaxStepValue.toInt()

            // A window whose values are all zero shows the no-data label.
            if (rawMaxStepValue < 1) {
                findViewById<TextView>(R.id.tv_no_data_available).visible()
            } else {
                findViewById<TextView>(R.id.tv_no_data_available).gone()
            }
        } catch (e: Exception) {
            logException(e)
        }
    }

    // Values of at least unitChange are shortened with a thousands suffix (K, M, ...)
    private fun formatValue(value: Float, unitChange: Float): String {
        // Below unitChange the plain float text is kept. Otherwise the magnitude is the integer
        // base-1000 logarithm: 2000 gives 1, so it is divided by 1000 with suffix K, and 2500000
        // gives 2, printed as 2.5M. Callers pass unitChange of at least 1000, so the suffix index
        // is never negative.
        var stringBuilder = if (value < unitChange) "" + value
        else {
            val magnitude = (Math.log(value.toDouble()) / Math.log(1000.0)).toInt()
            val divisor = Math.pow(1000.0, magnitude.toDouble()).toDouble()
            val unit = "KMGTPE"[magnitude - 1].toString() + ""
            String.format("%.1f%c", value / divisor, unit[0])
        }

        // Strips the trailing .0 of whole numbers, so 2.0K becomes 2K and 500.0 becomes 500.
        stringBuilder = stringBuilder.replace(".0", "")

        return stringBuilder
    }

    /**
     * Shared by the three tab selectors. It starts the labels at position 0 because
     * updateGraphAdapter has just scrolled there.
     */
    private fun refreshGraph() {
        updateGraphAdapter()
        updateProgress(0)
    }

    /**
     * Required by GraphAdapter.GraphItemClickListener; item selection leaves the summary
     * untouched.
     */
    override fun onSelectionChanged() {
    }

    override fun onStop() {
        super.onStop()
        disposable.clear()
    }

    override fun onDestroy() {
        // The data subscription and the list-building scope are released only here, so both can
        // finish across a stop and restart.
        policyDisposable.clear()
        graphScope.cancel()
        super.onDestroy()
    }

    /**
     * Runs on graphScope's IO thread and only appends to the three lists. The views read them only
     * after the withContext switch at the end.
     */
    private suspend fun applyGraphResponse(response: Response<StepsGraphDataResponse>) {
        stepsTarget = response.body()?.data?.target ?: 0
        val data = response.body()?.data?.graphData
        val currentMonthDay = DateTime.now().dayOfMonth
        val now = DateTime.now()
        if (data != null) {
            data.forEach { stepsData ->
                val date = DateTime.parse(stepsData.key)
                val item = GraphItem().apply {
                    this.graphValue = stepsData.steps ?: 0
                    this.date = date
                    // Counts whole weeks back from now. A date 10 days ago gives 10 / 7 = 1,
                    // keying it to midnight one week before today, and dates 0 to 6 days ago share
                    // today's midnight. Buckets are therefore 7-day spans that end on today's
                    // weekday.
                    this.week =
                        now.minusWeeks(Days.daysBetween(date, now).days / 7).withTimeAtStartOfDay()

                    // Keys a day by its calendar month, moved to today's day of month. If today is
                    // the 20th, a date on the 15th of a month lands on the 20th of that date's
                    // month; in a shorter month it lands on that month's last day.
                    this.month =
                        date.withDayOfMonth(min(currentMonthDay, date.dayOfMonth().maximumValue))
                            .withTimeAtStartOfDay()
                }
                // Inserting at 0 reverses the reply's order.
                arrGraphDataDaily.add(0, item)
            }
            // groupBy keeps keys in first-appearance order, so the weekly list follows the daily
            // order; each total is dated by its bucket key.
            with(arrGraphDataDaily.groupBy { it.week }) {
                forEach { (week, dataList) ->
                    arrGraphDataWeekly.add(
                        GraphItem().apply {
                            this.date = week
                            this.graphValue = dataList.sumBy { it.graphValue }
                        }
                    )
                }
            }

            // The month key differs only by calendar month, so every entry lands in exactly one
            // month total.
            with(arrGraphDataDaily.groupBy { it.month }) {
                forEach { (month, dataList) ->
                    arrGraphDataMonthly.add(
                        GraphItem().apply {
                            this.date = month
                            this.graphValue = dataList.sumBy { it.graphValue }
                        }
                    )
                }
            }
        }
        // View work has to run on the main thread, and this switch is what lets the UI read the
        // finished lists.
        withContext(Dispatchers.Main) {
            updateStepsTarget()
        }
    }

    private var progressDialog: Dialog? = null
    private fun showProgressDialog() {
        // Builds a new full-screen dialog on each call, using the app theme, a transparent window
        // and the progress layout; touching outside cancels it.
        progressDialog = Dialog(this, R.style.AppTheme)
        progressDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog?.setContentView(layoutInflater.inflate(R.layout.layout_progress, null))
        progressDialog?.setCanceledOnTouchOutside(true)
        progressDialog?.show()
    }

    /**
     * Shared end point of the data request on both paths. It hides the dialog, shows the target
     * through the format string and posts setupGraph so the graph is measured first.
     */
    private fun updateStepsTarget() {
        progressDialog?.dismiss()
        findViewById<TextView>(R.id.tvTargetSteps).text = getString(R.string.format_steps, stepsTarget.toString())
        findViewById<RecyclerView>(R.id.rvGraph).post { setupGraph() }
    }

    /**
     * A 2xx policy reply leads to an eligibility lookup whose every emission goes to
     * onDeactivated; any other reply counts as a failure.
     */
    private fun handleResponse(response: Response<*>) {
        if (response.isSuccessful) {
            viewModelObj.getMemberEligibility(
                customerId,
                false
            ).observe(this) { onDeactivated(it) }
        } else {
            onDeactivationFailed()
        }
    }

    private fun onDeactivationFailed() {
        progressDialog?.dismiss()
        Toast.makeText(this, R.string.common_error_message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Closes the screen only when eligibility reports true. False is handled like a failed check,
     * and the screen stays open.
     */
    internal fun onDeactivated(deactivated: Boolean) {
        if (deactivated) {
            progressDialog?.dismiss()
            finish()
        } else {
            onDeactivationFailed()
        }
    }

}
