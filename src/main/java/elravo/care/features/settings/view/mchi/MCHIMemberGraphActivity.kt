/*
 * Displays step counts as a horizontally scrolling bar graph with day, week and month views, plus
 * summary figures for the bars in view. Data comes either as serialized lists in the launching
 * intent or, when no daily list is passed, from a date-range request whose response is grouped
 * into week and month totals on a background coroutine. Every path ends in showStepsSummary, which
 * waits for the RecyclerView to be laid out before building the adapter, because the adapter needs
 * the measured width. After that, tab taps and snap-idle callbacks both lead into
 * updateGraphDisplay, which recomputes axis labels, totals and the date range for the bars
 * starting at the first visible position. The three interval lists and the selected interval are
 * shared state read by every display method.
 */
package elravo.care.features.settings.view.mchi

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.graphics.drawable.toDrawable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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
import elravo.care.utils.logException
import elravo.care.utils.setGone
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible
import elravo.care.widgets.verticalValuePicker.OnSnapPositionChangeListener
import elravo.care.widgets.verticalValuePicker.SnapOnScrollListener
import elravo.care.widgets.verticalValuePicker.attachLinearSnapHelperWithoutKey

/**
 * Serves as its own click listener, snap-position listener and graph-item listener, so the back
 * button, the snap helper and the adapter all call back into this instance.
 */
@AndroidEntryPoint
class MCHIMemberGraphActivity : Hilt_MCHIMemberGraphActivity<SettingsViewModel>(), View.OnClickListener,
    OnSnapPositionChangeListener, GraphAdapter.GraphItemClickListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_mchi_member_graph
    }

    private val viewModelObj: SettingsViewModel by viewModels()


    private lateinit var graphAdapter: GraphAdapter
    private var progressDialog: Dialog? = null
    /**
     * Measured width of the graph RecyclerView, read only after layout and handed to the adapter.
     */
    private var rvWidth: Int = 0
    private var stepsTarget: Int = 0
    /**
     * Cleared in onStop.
     */
    private var disposable: AndroidDisposable = AndroidDisposable()
    /**
     * Holds the dispose call for the graph request so that onDestroy can cancel a request still in
     * flight.
     */
    private var cancelGraphRequest: (() -> Unit)? = null
    private var customerId: String = ""
    private var patientId: String = ""
    private var policyNumber: String = ""

    /**
     * One list per interval. Index 0 is the bar drawn first, at the end edge of the reversed
     * layout, and it supplies the "today" figure.
     */
    private val arrGraphDataDaily: ArrayList<GraphItem> = ArrayList()
    private val arrGraphDataWeekly: ArrayList<GraphItem> = ArrayList()
    private val arrGraphDataMonthly: ArrayList<GraphItem> = ArrayList()

    private var currentSelectGraphIntervalType =
        GraphIntervalType.Day
    /**
     * Starts at -1, so the first updateGraphDisplay call always sends a maximum to the adapter.
     */
    private var maxStepValueInCurrentVisibleGraph: Int = -1

    companion object {
        const val DEFAULT_RESULT_CODE = 0
    }

    override fun onClick(v: View?) {
        // Compares by identity with the back button, so any other view that uses this listener is
        // ignored.
        if (v === findViewById<View>(R.id.ivBack)) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        customerId = intent.getStringExtra("customerId") ?: ""
        patientId = intent.getStringExtra("patientId") ?: ""
        policyNumber = intent.getStringExtra("policyNumber") ?: ""

        findViewById<TextView>(R.id.tvTitle).text = "Step Details"
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)

        //----------------animations----------------//
        findViewById<LottieAnimationView>(R.id.ivLeftSwipe).setAnimation("left_swipe.json")
        findViewById<LottieAnimationView>(R.id.ivLeftSwipe).playAnimation()

        findViewById<LottieAnimationView>(R.id.ivRightSwipe).setAnimation("right_swipe.json")
        findViewById<LottieAnimationView>(R.id.ivRightSwipe).playAnimation()

        //-----------------Set Listeners--------------------//
        findViewById<TextView>(R.id.tvWeekly).setOnClickListener {
            onDaySelected()
        }
        findViewById<TextView>(R.id.tvMonthly).setOnClickListener {
            onWeekSelected()
        }
        findViewById<TextView>(R.id.tvYearly).setOnClickListener {
            onMonthSelected()
        }

        // The unchecked cast assumes the extra is an ArrayList of GraphItem. Items are appended to
        // the field lists, not swapped in.
        if (null != intent.getSerializableExtra("arrGraphDataDaily")) {
            arrGraphDataDaily.addAll((intent.getSerializableExtra("arrGraphDataDaily") as ArrayList<GraphItem>))
        }

        if (null != intent.getSerializableExtra("arrGraphDataWeekly")) {
            arrGraphDataWeekly.addAll((intent.getSerializableExtra("arrGraphDataWeekly") as ArrayList<GraphItem>))
        }
        if (null != intent.getSerializableExtra("arrGraphDataMonthly")) {
            arrGraphDataMonthly.addAll((intent.getSerializableExtra("arrGraphDataMonthly") as ArrayList<GraphItem>))
        }

        stepsTarget = intent.getIntExtra("stepsTarget", 0)
        // A remote fetch happens only when no daily list was passed. Weekly or monthly extras
        // alone do not prevent it.
        if (arrGraphDataDaily.isEmpty()) {

            progressDialog = Dialog(this, R.style.ProgressDialogTheme)
            val window: Window? = progressDialog?.window
            if (window != null) {
                window.setBackgroundDrawable(0.toDrawable())
            }
            progressDialog?.setContentView(layoutInflater.inflate(R.layout.layout_loading_dialog, null))
            progressDialog?.setCanceledOnTouchOutside(true)
            progressDialog?.show()


            // The request start date comes from preferences, with a second preference used when
            // the first is null or empty.
            var startDate = pref.getGraphStartDate()
            if(startDate.isNullOrEmpty()){
                startDate = pref.getFallbackStartDate()
            }
            // Both bounds are reduced to ISO yyyy-MM-dd text through LocalDate.toString.
            val cal = DateTime.parse(startDate).toLocalDate().toString()
            val cal2: String = DateTime().toLocalDate().toString()
            val graphRequest = viewModelObj
                .requestPatientPolicy(
                    startDate = cal,
                    endDate = cal2,
                    patientId = patientId
                )
                .subscribe(
                    { response -> onGraphDataResponse(response) },
                    { error ->
                        error.printStackTrace()
                        // On failure the summary is still shown, so the loading dialog is
                        // dismissed and the graph draws whatever the lists already hold.
                        runOnUiThread { showStepsSummary() }
                    }
                )
            // Stores the subscription's dispose call for onDestroy.
            cancelGraphRequest = { graphRequest.dispose() }
        } else {
            showStepsSummary()
        }
    }

    internal fun onGraphDataResponse(response: Response<StepsGraphDataResponse>) {
        if (response.isSuccessful) {
            // Grouping runs on the Default dispatcher. The lists are changed off the main thread,
            // and views are touched only after the switch back to Main.
            CoroutineScope(Dispatchers.Default).launch {
                setStepsTarget(response.body()?.data?.target ?: 0)
                val dataList = response.body()?.data?.graphData

                // Calculate current day of month
                val currentDayOfMonth = org.joda.time.DateTime.now().dayOfMonth
                val monthITem = org.joda.time.DateTime.now()

                dataList?.forEach {
                    val dateItem = org.joda.time.DateTime.parse(it.key)
                    // Inserting at index 0 reverses the response order, so the last graphData
                    // entry ends up at index 0. A null step count becomes 0.
                    arrGraphDataDaily.add(0, GraphItem().apply {
                        this.graphValue = (it.steps ?: 0)
                        this.date = dateItem
                        // Week key: today minus whole elapsed weeks. Example: today is Wednesday
                        // the 20th and an item is dated the 10th, which is 10 days back. 10/7 = 1,
                        // so the key is the 13th at midnight. Items 0 to 6 days old share today's
                        // key, so weeks are seven-day blocks ending today, not calendar weeks.
                        this.week =
                            monthITem.minusWeeks(Days.daysBetween(dateItem, monthITem).days / 7)
                                .withTimeAtStartOfDay()
                        // Moves the item to today's day of month inside the item's month, so every
                        // day of one month shares a key. Example: today is the 20th and an item is
                        // on the 15th, so the key is the 20th of the item's month. If today's day
                        // number exceeds the length of the item's month, the key is that month's
                        // last day.
                        this.month =
                            dateItem.withDayOfMonth(min(currentDayOfMonth, dateItem.dayOfMonth().maximumValue))
                                .withTimeAtStartOfDay()
                    })
                }
                // groupBy keeps keys in first-seen order, so the weekly list follows the daily
                // order and index 0 stays the most recent block. Each bucket holds the sum of its
                // days.
                arrGraphDataDaily.groupBy { graphITem1 -> graphITem1.week }
                    .forEach { (weekStartDate, graphItems) ->
                        arrGraphDataWeekly.add(GraphItem().apply {
                            this.date = weekStartDate
                            this.graphValue = (graphItems.sumOf { graphItem1 -> graphItem1.graphValue })
                        })
                    }

                // Monthly buckets are built the same way from the per-month keys set above.
                arrGraphDataDaily.groupBy { graphITem1 -> graphITem1.month }
                    .forEach { (monthStartDate, graphItems) ->
                        arrGraphDataMonthly.add(GraphItem().apply {
                            this.date = monthStartDate
                            this.graphValue = (graphItems.sumOf { graphItem1 -> graphItem1.graphValue })
                        })
                    }

                // The views are built on the main thread once all three lists are filled.
                withContext(Dispatchers.Main) {
                    showStepsSummary()
                }
            }
        } else {
            // An unsuccessful HTTP response is handled like an error: the summary is shown with no
            // new data.
            runOnUiThread { showStepsSummary() }
        }
    }

    private fun showStepsSummary() {
        progressDialog?.dismiss()
        findViewById<TextView>(R.id.tvTargetSteps).text =
            getString(R.string.format_steps, stepsTarget.toString())
        // post defers the setup until after layout, so measuredWidth is no longer 0 when the
        // adapter is built.
        findViewById<RecyclerView>(R.id.rvGraph).post {
            setupGraphView()
        }
    }

    internal fun setupGraphView() {
        rvWidth = findViewById<RecyclerView>(R.id.rvGraph).measuredWidth
        graphAdapter = GraphAdapter(
            itemList = ArrayList(),
            graphItemClickListener = this,
            rvWidth = rvWidth
        )
        // The orientation argument 0 equals LinearLayoutManager.HORIZONTAL. reverseLayout true
        // puts position 0 at the end edge, so older items lie behind a scroll toward the start.
        findViewById<RecyclerView>(R.id.rvGraph).layoutManager =
            LinearLayoutManager(
                this@MCHIMemberGraphActivity,
                DEFAULT_RESULT_CODE,
                true
            )
        findViewById<RecyclerView>(R.id.rvGraph).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rvGraph).adapter = graphAdapter
        //-----------------------Overscroll Decoration Helper-----------------//
        OverScrollDecoratorHelper.setUpOverScroll(findViewById<RecyclerView>(R.id.rvGraph), 1)

        // The snap helper calls onSnapPositionChanged when scrolling settles, and that call
        // redraws the summary for the new window.
        findViewById<RecyclerView>(R.id.rvGraph)
            .attachLinearSnapHelperWithoutKey(
                SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                this
            )

        // The first draw uses the currently selected interval, which is Day unless a tab was
        // tapped earlier.
        updateAdapterData()
        updateGraphDisplay(0)
    }

    private fun onWeekSelected() {
        this.currentSelectGraphIntervalType = GraphIntervalType.Week
        // With Week selected both dividers are hidden and only tvMonthly is highlighted. Each tab
        // handler sets the interval before reloadGraph reads it.
        setInvisible(findViewById<View>(R.id.viewDividerMenu1))
        setInvisible(findViewById<View>(R.id.viewDividerMenu2))
        styleTab(findViewById<TextView>(R.id.tvWeekly), false)
        styleTab(findViewById<TextView>(R.id.tvMonthly), true)
        styleTab(findViewById<TextView>(R.id.tvYearly), false)
        reloadGraph()
    }

    private fun onMonthSelected() {
        this.currentSelectGraphIntervalType = GraphIntervalType.Month
        // With Month selected divider 1 shows and divider 2 hides.
        setVisible(findViewById<View>(R.id.viewDividerMenu1))
        setInvisible(findViewById<View>(R.id.viewDividerMenu2))
        styleTab(findViewById<TextView>(R.id.tvWeekly), false)
        styleTab(findViewById<TextView>(R.id.tvMonthly), false)
        styleTab(findViewById<TextView>(R.id.tvYearly), true)
        reloadGraph()
    }

    private fun onDaySelected() {
        this.currentSelectGraphIntervalType = GraphIntervalType.Day
        // With Day selected divider 2 shows and divider 1 hides.
        setInvisible(findViewById<View>(R.id.viewDividerMenu1))
        setVisible(findViewById<View>(R.id.viewDividerMenu2))
        styleTab(findViewById<TextView>(R.id.tvWeekly), true)
        styleTab(findViewById<TextView>(R.id.tvMonthly), false)
        styleTab(findViewById<TextView>(R.id.tvYearly), false)
        reloadGraph()
    }

    /**
     * Swaps both the background drawable and the text appearance, so selected and unselected tabs
     * differ in shape and text style.
     */
    private fun styleTab(v: TextView, isSelected: Boolean) {
        val style: Int
        val background: Int
        if (isSelected) {
            style = R.style.TabTextSelected
            background = R.drawable.bg_rounded_selected
        } else {
            style = R.style.TabTextUnselected
            background = R.drawable.bg_rounded_unselected
        }
        v.setBackgroundResource(background)
        v.setTextAppearance(style)
    }

    override fun onSelectionChanged() {
    }

    /**
     * Sends the list for the current interval to the adapter and jumps back to position 0. If a
     * tab is tapped before setupGraphView has run, the uninitialized graphAdapter throws, and the
     * exception is only logged.
     */
    private fun updateAdapterData() {
        try {
            when (currentSelectGraphIntervalType) {
                GraphIntervalType.Day -> {
                    graphAdapter.updateItems(
                        itemList = arrGraphDataDaily,
                        currentSelectGraphIntervalType = currentSelectGraphIntervalType
                    )
                }

                GraphIntervalType.Week -> {
                    graphAdapter.updateItems(
                        itemList = arrGraphDataWeekly,
                        currentSelectGraphIntervalType = currentSelectGraphIntervalType
                    )
                }

                GraphIntervalType.Month -> {
                    graphAdapter.updateItems(
                        itemList = arrGraphDataMonthly,
                        currentSelectGraphIntervalType = currentSelectGraphIntervalType
                    )
                }
            }
            findViewById<RecyclerView>(R.id.rvGraph).scrollToPosition(0)
        } catch (e: Exception) {
            e.logException()
        }
    }

    /**
     * Both steps read currentSelectGraphIntervalType, so it must be set first.
     */
    private fun reloadGraph() {
        updateAdapterData()
        updateGraphDisplay(0)
    }

    /**
     * Builds the summary for a window of bars starting at firstVisibleItem: 7 days, 5 weeks or 13
     * months. Any exception, including an empty window, is logged and leaves the previous labels
     * unchanged.
     */
    @SuppressLint("SetTextI18n")
    private fun updateGraphDisplay(firstVisibleItem: Int) {
        try {
            val displayItems = ArrayList<GraphItem>()
            var startIndex = firstVisibleItem
            var todaysGraphValue = 0
            var itemList: ArrayList<GraphItem>? = null
            val totalDisplayItems: Int
            totalDisplayItems = when (currentSelectGraphIntervalType) {
                GraphIntervalType.Day -> {
                    itemList = this.arrGraphDataDaily
                    7
                }

                GraphIntervalType.Week -> {
                    itemList = this.arrGraphDataWeekly
                    5
                }

                GraphIntervalType.Month -> {
                    itemList = this.arrGraphDataMonthly
                    13
                }

                else -> {
                    -1
                }
            }
            if (null != itemList) {
                try {
                    // "Today" always comes from index 0 of the full list, not from the visible
                    // window. On an empty list the IndexOutOfBoundsException is swallowed here.
                    todaysGraphValue = itemList[0].graphValue
                    if (startIndex < 0) startIndex = 0
                } catch (e: IndexOutOfBoundsException) {
                    // No data for the selected interval
                }
                // Collects up to the window size and stops at the list end, so the last window can
                // be shorter.
                for (i in 0 until totalDisplayItems) {
                    try {
                        displayItems.add(itemList[startIndex + i])
                    } catch (e: IndexOutOfBoundsException) {
                        break
                    }
                }
            }

            val graphAverage: Int
            // On an empty window this throws, which skips everything below.
            val startDate = displayItems[0].date
            val endDate = displayItems[displayItems.size - 1].date

            val totalSum = displayItems.sumOf { it.graphValue }
            // Integer division, so the average is truncated.
            val average = totalSum / displayItems.size
            val maxStepValue = displayItems.maxByOrNull { it.graphValue }
            val maxValue = maxStepValue?.graphValue ?: 0
            val maxValueFloat: Float = maxValue.toFloat()

            // Round the axis maximum up to the next thousand, at least 2000
            val divider = 1000f
            val minimumValueToShow = divider * 2.0f
            var plotValue = max(minimumValueToShow,
                    if(maxValueFloat%divider != 0.0f){ maxValueFloat+divider-(maxValueFloat%divider)}
                    else{maxValueFloat}
                    )
            // Example: a peak of 5300 has a remainder of 300 and rounds up to 6000. Max with 2000
            // keeps 6000, and the quarter step is 1500.
            plotValue /= 4

            // The four axis labels are one, two, three and four quarters of the rounded maximum.
            // With a step of 1500 they read 1.5K, 3K, 4.5K and 6K.
            findViewById<TextView>(R.id.tvProgress1).text =
                (plotValue * 4 - plotValue * 3).formatCompactValue(divider)
            findViewById<TextView>(R.id.tvProgress2).text =
                (plotValue * 4 - plotValue * 2).formatCompactValue(divider)
            findViewById<TextView>(R.id.tvProgress3).text =
                (plotValue * 4 - plotValue).formatCompactValue(divider)
            findViewById<TextView>(R.id.tvProgress4).text =
                (plotValue * 4).formatCompactValue(divider)

            graphAverage = average
            // Summary figures use a 10000 threshold, so 9500 shows as "9500" and 12345 as "12.3K".
            findViewById<TextView>(R.id.tvTotalValue).text =totalSum.toFloat().formatCompactValue(10000f)
            findViewById<TextView>(R.id.tvTodayValue).text =todaysGraphValue.toFloat().formatCompactValue(10000f)
            findViewById<TextView>(R.id.tvAverageValue).text =graphAverage.toFloat().formatCompactValue(10000f)

            // The range text puts the date of the window's last item first and the date of its
            // first item second. Day and week views join the three-letter month and the day
            // without a space. The month view adds a space and the year.
            when (currentSelectGraphIntervalType) {
                GraphIntervalType.Day -> {
                    findViewById<TextView>(R.id.tvToday).text = "Today"
                    findViewById<TextView>(R.id.tvFilterDuration).text =
                        "${
                            DateTime(endDate).monthOfYear().asText.substring(
                                0,
                                3
                            )
                        }${DateTime(endDate).dayOfMonth().asText} - " +
                            "${DateTime(startDate).monthOfYear().asText.substring(0, 3)}${
                                DateTime(startDate).dayOfMonth().asText
                            }"
                }

                GraphIntervalType.Week -> {
                    findViewById<TextView>(R.id.tvToday).text = "This week"
                    findViewById<TextView>(R.id.tvFilterDuration).text =
                        "${
                            DateTime(endDate).monthOfYear().asText.substring(
                                0,
                                3
                            )
                        }${DateTime(endDate).dayOfMonth().asText} - " +
                            "${DateTime(startDate).monthOfYear().asText.substring(0, 3)}${
                                DateTime(startDate).dayOfMonth().asText
                            }"
                }

                GraphIntervalType.Month -> {
                    findViewById<TextView>(R.id.tvToday).text = "This month"
                    findViewById<TextView>(R.id.tvFilterDuration).text =
                        "${
                            DateTime(endDate).monthOfYear().asText.substring(
                                0,
                                3
                            )
                        } ${DateTime(endDate).dayOfMonth().asText},${DateTime(endDate).year().asText} - " +
                            "${
                                DateTime(startDate).monthOfYear().asText.substring(
                                    0,
                                    3
                                )
                            } ${
                                DateTime(startDate).dayOfMonth().asText
                            },${
                                DateTime(startDate).year().asText
                            }"
                }
            }

            // The adapter limit adds 20% headroom: a peak of 5300 gives 5300 + 1060 = 6360. It is
            // sent only when the peak changes.
            if (maxStepValueInCurrentVisibleGraph != maxValue) {
                val maxGraphLimit = maxValue + (maxValue / 5)
                graphAdapter.setMaxStepValue(maxGraphLimit)
            }
            maxStepValueInCurrentVisibleGraph = maxValue


            // A peak below 1 means every bar in view is zero, so the no-data text and swipe hints
            // are shown.
            if (maxValue < 1) {
                setVisible(findViewById<TextView>(R.id.tv_no_data_available))
                setVisible(findViewById<TextView>(R.id.scroll_left))
                setVisible(findViewById<LottieAnimationView>(R.id.ivLeftSwipe))
                setVisible(findViewById<LottieAnimationView>(R.id.ivRightSwipe))
            } else {
                setGone(findViewById<TextView>(R.id.tv_no_data_available))
                setGone(findViewById<TextView>(R.id.scroll_left))
                setGone(findViewById<LottieAnimationView>(R.id.ivLeftSwipe))
                setGone(findViewById<LottieAnimationView>(R.id.ivRightSwipe))
            }

        } catch (e: java.lang.Exception) {
            e.logException()
        }
    }

    // Values below the threshold are shown as is, larger ones with a K/M/G/T/P/E suffix
    private fun Float.formatCompactValue(threshold: Float): String {
        val text: String
        if (this < threshold) {
            text = "" + this
        } else {
            val value = this.toDouble()
            // The exponent is the power-of-1000 group. Example: 2,500,000 gives ln ratio 2.12, so
            // the exponent is 2 and the result is "2.5M". Callers pass thresholds of at least
            // 1000, so the exponent is at least 1 and the suffix index is at least 0.
            val exponent = (ln(value) / ln(1000.0)).toInt()
            text = String.format("%.1f%c", value / 1000.0.pow(exponent), "KMGTPE"[exponent - 1])
        }
        // Removes a zero decimal, so "3.0K" becomes "3K" and "500.0" becomes "500".
        return text.replace(".0", "")
    }

    /**
     * Called from the background coroutine. showStepsSummary then shows the value as the target
     * text.
     */
    fun setStepsTarget(target: Int) {
        this.stepsTarget = target
    }

    override fun onSnapPositionChanged(position: Int, key: String) {
        val manager = findViewById<RecyclerView>(R.id.rvGraph).layoutManager
        // The first visible position, counted from the end edge because of reverseLayout, becomes
        // the start of the summary window.
        updateGraphDisplay((manager as LinearLayoutManager).findFirstVisibleItemPosition())
    }

    override fun onStop() {
        super.onStop()
        // Clears the shared disposable when the screen stops being visible.
        disposable.clear()
    }

    override fun onDestroy() {
        // Disposes the graph request, if one was started, before the activity is torn down.
        cancelGraphRequest?.invoke()
        super.onDestroy()
    }

}
