/*
 * Shows the detail screen for one insight chart. The screen runs on shared state in the companion
 * object (chartsModel, targetsMap, limitMap and the interval type), which must be set before it
 * opens, because onPostCreate dereferences chartsModel with !!. onPostCreate styles the tabs and
 * summary labels for the chart title. loadChartData then builds a ChartViewAdapter over the list
 * for the current interval and either animates the first window or smooth-scrolls toward the
 * intent position. Each RecyclerView snap is debounced into onChangeListen, which turns the
 * snapped position into a window and calls startAnimation. startAnimation rebuilds the date label,
 * average, count and y-axis scale, then flags the items that entered the window for animation.
 */
package elravo.care.features.diary.view

import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.activity_insights_details.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import org.joda.time.DateTime
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.Format
import java.util.Date
import java.util.Locale
import elravo.care.R
import elravo.care.analytics.ElravoAnalytics
import elravo.care.base.BaseActivity
import elravo.care.features.diary.network.DiaryConsolidatedResponse
import elravo.care.features.diary.view.adapter.ChartViewAdapter
import elravo.care.features.diary.view.calendar.model.ChartsModel
import elravo.care.features.settings.view.mchi.data.GraphIntervalType
import elravo.care.utils.CenterSmoothScroller
import elravo.care.utils.formatDateLocale
import elravo.care.utils.isRtl
import elravo.care.utils.logException
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible
import elravo.care.utils.show2
import elravo.care.utils.hide
import elravo.care.utils.theming.ThemeManager
import elravo.care.utils.theming.applyDefaultBackgroundTint
import elravo.care.widgets.graphWidget.chartdata.ChartBase
import elravo.care.widgets.graphWidget.chartdata.ListCharts
import elravo.care.widgets.seekbar.CustomTypefaceSpan
import elravo.care.widgets.verticalValuePicker.OnSnapPositionChangeListener
import elravo.care.widgets.verticalValuePicker.SnapOnScrollListener
import elravo.care.widgets.verticalValuePicker.attachGravitySnapHelper

/**
 * Implements OnSnapPositionChangeListener so that attachGravitySnapHelper in setAdapter can report
 * each snapped adapter position back to onSnapPositionChanged.
 */
class InsightsDetailsActivity : Hilt_InsightsDetailsActivity<DiaryViewModel>(),
    OnSnapPositionChangeListener {
    private var dayNames: Array<String>? = null
    /**
     * Adapter position taken from the "position" intent extra. setAdapter uses it to choose
     * between animating from index 0 and smooth-scrolling, and selectInterval resets it to 0.
     */
    private var position: Int = 0
    /**
     * Indexed with java.util.Date.getMonth(), which returns 0 to 11, so the string array needs at
     * least twelve entries.
     */
    lateinit var monthNames: Array<String>
    private val viewModelObj: DiaryViewModel by viewModels()
    /**
     * Assigned only inside the rvGraph.post block of setAdapter. Reading it before that block
     * runs, for example through clearSelections(true) or startAnimation, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chartAdapter: ChartViewAdapter
    /**
     * Last snapped position that onChangeListen acted on. A snap to the same position is ignored,
     * and a smaller new position marks the move as reverse.
     */
    private var prevposition: Int = 0
    /**
     * Latest position from onSnapPositionChanged, read only when the debounced runnable finally
     * runs.
     */
    private var currentPosition: Int = 0
    /**
     * Posted 200 ms after each snap and cancelled by the next one, so only the last snap in a
     * burst turns into a window change and an animation.
     */
    private val onChangeListen = Runnable {
        var index = currentPosition
        if (index <= 0) {
            index = 0
        }

        lifecycleScope.launch {
            when {
                index != prevposition -> {
                    // Moving to a lower position counts as reverse, and startAnimation then
                    // animates items from the end of the window back toward its start.
                    is_reverse = index < prevposition
                    // Saves the current scale and zeroes yUpperbound so startAnimation rebuilds
                    // the maximum from the new window alone. Comparing the two afterwards tells
                    // whether the axis scale changed.
                    previousYUpperbound = chartsModel!!.yUpperbound
                    chartsModel!!.yUpperbound = 0f
                    prevposition = index
                    var list: List<ListCharts> = ArrayList()

                    var size = 0
                    try {
                        // The size per interval (7, 4, 6) must match the counts loadChartData
                        // passes to setAdapter, or the window here and the initial window would
                        // differ.
                        when (currentSelectGraphIntervalType) {
                            GraphIntervalType.Day -> {
                                list = chartsModel!!.listCharts
                                size = 7
                            }
                            GraphIntervalType.Week -> {
                                list = chartsModel!!.weekListCharts
                                size = 4
                            }
                            GraphIntervalType.Month -> {
                                list = chartsModel!!.yearListCharts
                                size = 6
                            }
                            else -> {}
                        }
                    } catch (e: Exception) {
                    }
                    // The snapped position is treated as the last item of the window, so the start
                    // moves back by size - 1. For example, Day with snap 10 gives window 4..10,
                    // while snap 3 gives -3, which startAnimation clamps to 0.
                    if (index > 0) {
                        index -= size - 1
                    }
                    startAnimation(index, is_reverse, list, size)

                }
            }
        }

    }

    /**
     * Clears the animate flag and resets previousYPosition on every flagged item in all three
     * lists, so a later window starts its animation from zero rather than from the old bar
     * heights.
     */
    private fun clearSelections(refreshAdapter: Boolean?) {
        chartsModel!!.listCharts.filter { it.isAnimate }.forEach {
            it.isAnimate = false
            it.chartList.forEach { base ->
                base.previousYPosition = 0
            }
        }
        chartsModel!!.weekListCharts.filter { it.isAnimate }.forEach {
            it.isAnimate = false
            it.chartList.forEach { base ->
                base.previousYPosition = 0
            }
        }
        chartsModel!!.yearListCharts.filter { it.isAnimate }.forEach {
            it.isAnimate = false
            it.chartList.forEach { base ->
                base.previousYPosition = 0
            }
        }
        // refreshAdapter must be non-null because of the !!. Pass false while chartAdapter is
        // still unassigned.
        if (refreshAdapter!!) {
            chartAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Selected tabs get the green semibold style and the theme background with the default tint
     * applied. Unselected tabs get the gray style and the light label background.
     */
    private fun setTabStyle(textView: TextView, isSelected: Boolean) {
        val style =
            if (isSelected) R.style.TextViewStyle_S2_SemiBold_Green else R.style.TextViewStyle_S3_Medium_Gray600
        val background =
            if (isSelected) R.drawable.bg_theme_layout else R.drawable.bg_button_labeltext_light
        textView.run {
            setBackgroundResource(background)
            setTextAppearance(style)
            if (isSelected) {
                textView.applyDefaultBackgroundTint()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        monthNames = resources.getStringArray(R.array.month_shorts_array_lower_case)
        dayNames = resources.getStringArray(R.array.day_name_en)
        ElravoAnalytics().logDebugEvent("${BaseActivity.getLogTag()}: created")
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // PREVUP and PREVLOW seed the last animated window, but both setAdapter branches overwrite
        // these bounds before their first animation or scroll.
        position = intent.getIntExtra("position", 0)
        // Sets only the initial no-data state below. startAnimation recomputes that state from the
        // real values in each window.
        dataAvailable = intent.getBooleanExtra("DATAAVAILABLE", true)
        previousUpperbound = intent.getIntExtra("PREVUP", 0)
        previouslowerbound = intent.getIntExtra("PREVLOW", 0)
        updateMenuSelection(currentSelectGraphIntervalType)

        ivBack.setOnClickListener(DiaryActionClickListener(this, 0))
        tvWeekly.setOnClickListener(DiaryActionClickListener(this, 1))
        tvMonthly.setOnClickListener(DiaryActionClickListener(this, 2))
        tvYearly.setOnClickListener(DiaryActionClickListener(this, 3))
        // Passes false because chartAdapter is not assigned until the block posted by setAdapter
        // runs.
        clearSelections(false)
        val title = chartsModel!!.title
        // The interval picks the span text used in the no-data message: Day maps to the week chart
        // text, Week to month and Month to year.
        val duration = when (currentSelectGraphIntervalType) {
            GraphIntervalType.Day -> {
                getString(R.string.week_chart)
            }
            GraphIntervalType.Week -> {
                getString(R.string.month_chart)
            }
            GraphIntervalType.Month -> {
                getString(R.string.year_chart)
            }
            else -> {
                ""
            }

        }
        // With data available, the no-data text, the scroll prompt and both swipe hints are
        // hidden. Otherwise they are shown with the span inserted into the message.
        if (dataAvailable) {
            no_data_ava.visibility = View.GONE
            scroll_left.visibility = View.GONE
            ivLeftSwipe.visibility = View.GONE
            ivRightSwipe.visibility = View.GONE
        } else {

            no_data_ava.text = String.format(getString(R.string.no_data_ava), duration)
            no_data_ava.visibility = View.VISIBLE
            scroll_left.visibility = View.VISIBLE
            ivLeftSwipe.visibility = View.VISIBLE
            ivRightSwipe.visibility = View.VISIBLE
        }
        // Default visibility for the summary fields. The title branches below override these per
        // chart type.
        tvTodayValue.visibility = View.VISIBLE
        tvTotal.visibility = View.VISIBLE
        imgtvTotal.visibility = View.VISIBLE
        imgtvToday.visibility = View.VISIBLE
        imgtvAverage.visibility = View.GONE
        tvAverage.visibility = View.GONE
        tvToday.visibility = View.VISIBLE
        tvTotalValue.visibility = View.INVISIBLE
        tvTargetSteps.visibility = View.INVISIBLE
        // All three summary icons are tinted with the theme's green icon colour, using SRC_IN so
        // only the icon shape takes the colour.
        imgtvTotal.setColorFilter(
            ThemeManager.instance.getThemeColor(
                imgtvTotal.context,
                R.color.colorIcon_Green
            ), PorterDuff.Mode.SRC_IN
        )
        imgtvToday.setColorFilter(
            ThemeManager.instance.getThemeColor(
                imgtvTotal.context,
                R.color.colorIcon_Green
            ), PorterDuff.Mode.SRC_IN
        )
        imgtvAverage.setColorFilter(
            ThemeManager.instance.getThemeColor(
                imgtvTotal.context,
                R.color.colorIcon_Green
            ), PorterDuff.Mode.SRC_IN
        )
        // The title string, compared exactly, chooses the heading, the summary labels and which
        // value fields are visible. Titles with empty branches, or titles not listed, keep the
        // defaults set above.
        when (title) {
            "Activity" -> {
                tvTitle.text = tvTotal.context.resources.getString(R.string.activity)
                tvTotal.context.resources.getString(R.string.activity)
                imgtvToday.visibility = View.INVISIBLE
                imgtvTotal.visibility = View.GONE
                tvToday.visibility = View.VISIBLE
                tvTotalValue.visibility = View.VISIBLE
                tvTodayValue.visibility = View.VISIBLE
                tvTotal.text = tvTotal.context.resources.getString(R.string.dy_average)
                tvToday.text = tvTotal.context.resources.getString(R.string.today)
                // The target is shown only when targetsMap holds the key. The value is cut to a
                // whole number with DOWN rounding and US symbols, so "45.9" displays as "45".
                if (targetsMap != null && targetsMap!!.containsKey("activity")) {
                    val otherSymbols2 = DecimalFormatSymbols(Locale.US)
                    val df = DecimalFormat("0", otherSymbols2)
                    df.roundingMode = RoundingMode.DOWN
                    val value = df.format(targetsMap!!["activity"]!!.toDouble())
                    tvTargetSteps.visibility = View.VISIBLE
                    tvTargetSteps.text =
                        String.format(resources.getString(R.string.chart_activity_target), value)
                }

            }
            "Meal" -> {
                tvTitle.text = tvTotal.context.resources.getString(R.string.meal)
                imgtvToday.visibility = View.INVISIBLE
                imgtvTotal.visibility = View.GONE
                tvToday.visibility = View.VISIBLE
                tvTotalValue.visibility = View.VISIBLE
                tvTodayValue.visibility = View.VISIBLE
                tvTotal.text = resources.getString(R.string.dy_average)
                tvToday.text = resources.getString(R.string.today)
                if (targetsMap != null && targetsMap!!.containsKey("meal")) {
                    val otherSymbols2 = DecimalFormatSymbols(Locale.US)
                    val df = DecimalFormat("0", otherSymbols2)
                    df.roundingMode = RoundingMode.DOWN
                    val value = df.format(targetsMap!!["meal"]!!.toDouble())
                    tvTargetSteps.visibility = View.VISIBLE
                    tvTargetSteps.text =
                        String.format(resources.getString(R.string.chart_meal_target), value)
                }
            }
            "Lab Reports" -> {
            }
            "Water" -> {
                tvTitle.text = tvTotal.context.resources.getString(R.string.water)
                imgtvToday.visibility = View.INVISIBLE
                imgtvTotal.visibility = View.GONE
                tvToday.visibility = View.VISIBLE
                tvTotalValue.visibility = View.VISIBLE
                tvTodayValue.visibility = View.VISIBLE
                tvTotal.text = resources.getString(R.string.dy_average)
                tvToday.text = resources.getString(R.string.today)
                // Unlike Activity and Meal, the water and weight targets are inserted as the raw
                // stored string, without numeric formatting.
                if (targetsMap != null && targetsMap!!.containsKey("water")) {
                    tvTargetSteps.visibility = View.VISIBLE
                    tvTargetSteps.text =
                        String.format(
                            resources.getString(R.string.chart_water_target),
                            targetsMap!!["water"]
                        )
                }
            }
            "Weight" -> {
                tvTitle.text = tvTotal.context.resources.getString(R.string.weight)
                imgtvToday.visibility = View.INVISIBLE
                imgtvTotal.visibility = View.GONE
                tvToday.visibility = View.INVISIBLE
                tvTotal.visibility = View.VISIBLE
                tvTotalValue.visibility = View.VISIBLE
                tvTodayValue.visibility = View.INVISIBLE
                tvTotal.text = resources.getString(R.string.today)
                tvToday.text = resources.getString(R.string.today)
                if (targetsMap != null && targetsMap!!.containsKey("weight")) {
                    tvTargetSteps.visibility = View.VISIBLE
                    tvTargetSteps.text =
                        String.format(
                            resources.getString(R.string.chart_weight_target),
                            targetsMap!!["weight"]
                        )
                }
            }

            "Blood Sugar,Fasting" -> {
                // The heading joins two localised strings with a space, while the summary shows a
                // single fasting label next to the glucose icon.
                tvTitle.text =
                    tvTotal.context.resources.getString(R.string.blood_sugar) + " " + tvTotal.context.resources.getString(
                        R.string.fasting
                    )
                imgtvToday.visibility = View.GONE
                tvToday.visibility = View.INVISIBLE
                imgtvTotal.visibility = View.VISIBLE
                tvTotal.visibility = View.VISIBLE
                tvTodayValue.visibility = View.INVISIBLE
                tvTotal.text = resources.getString(R.string.fasting)
                tvToday.text = resources.getString(R.string.fasting)
                imgtvTotal.setImageResource(R.drawable.ic_glucose)
                tvTargetSteps.text = resources.getString(R.string.chart_target)
            }

            "Blood Sugar,Post" -> {
                // Post-meal sugar is the only case that shows three summary labels (peak, lowest,
                // average), each with its own icon.
                tvTitle.text =
                    tvTotal.context.resources.getString(R.string.blood_sugar) + " " + tvTotal.context.resources.getString(
                        R.string.post_meal
                    )
                imgtvToday.visibility = View.VISIBLE
                imgtvAverage.visibility = View.VISIBLE
                tvAverage.visibility = View.VISIBLE
                tvToday.visibility = View.VISIBLE
                imgtvTotal.visibility = View.VISIBLE
                tvTotal.visibility = View.VISIBLE
                tvTodayValue.visibility = View.INVISIBLE
                tvTotal.text = tvTotal.context.resources.getString(R.string.peak)
                tvToday.text = tvTotal.context.resources.getString(R.string.lowest)
                tvAverage.text = tvTotal.context.resources.getString(R.string.average)
                imgtvTotal.setImageResource(R.drawable.ic_glucose_average)
                imgtvAverage.setImageResource(R.drawable.ic_avg_colord)
                imgtvToday.setImageResource(R.drawable.ic_glucose_today)
                tvTargetSteps.text = tvTotal.context.resources.getString(R.string.chart_target)
            }
            "Blood Pressure" -> {
                // The total label combines the systole and diastole strings around " /", and the
                // target caption is always visible for this chart.
                tvTitle.text = resources.getString(R.string.blood_pressure)
                imgtvToday.visibility = View.VISIBLE
                imgtvTotal.visibility = View.VISIBLE
                tvTotal.visibility = View.VISIBLE
                tvTodayValue.visibility = View.INVISIBLE
                imgtvTotal.setImageResource(R.drawable.ic_bp_grey)
                tvTotal.text =
                    resources.getString(R.string.systole) + " /" + resources.getString(R.string.diastole)
                tvToday.text = resources.getString(R.string.today_all_capitals)
                imgtvToday.setImageResource(R.drawable.ic_glucose)
                imgtvTotal.visibility = View.VISIBLE
                tvTargetSteps.text = resources.getString(R.string.target)
                tvTargetSteps.visibility = View.VISIBLE
            }
            "Steps" -> {
            }
            "Symptoms" -> {
            }
            "Peak Flow" -> {
            }
            "Infusion Site" -> {
            }
        }

        // Records this detail view for the chart title with the "daily" interval.
        fetchChartDetails(chartsModel!!.title, "daily")
        // Builds the adapter for the current interval. The window animation itself starts later,
        // from the posted block in setAdapter.
        loadChartData()



        // Swipe hint animations are started here, but they are visible only while the no-data
        // state is shown.
        ivLeftSwipe.setAnimation(leftLottieFile)
        ivLeftSwipe.playAnimation()

        ivRightSwipe.setAnimation(rightLottieFile)
        ivRightSwipe.playAnimation()

        // Mirrors both hints horizontally in right-to-left layouts so the swipe direction matches
        // the reading direction.
        if (isRtl()) {
            ivRightSwipe.setScaleX(-1f);
            ivLeftSwipe.setScaleX(-1f);
        }
    }

    private val leftLottieFile = "left_swipe.json"

    private val rightLottieFile = "right_swipe.json"
    /**
     * Passes the title, the interval and the fixed "detail" source to the view model's insights
     * tracking.
     */
    fun fetchChartDetails(title: String, interval: String) {
        viewModelObj.trackInsightsViewed(title, interval, "detail")
    }

    /**
     * Resets the scale so the first window builds its own maximum. Only exceptions raised while
     * choosing the list and posting are logged, because the adapter is built later inside
     * rvGraph.post, outside this try.
     */
    private fun loadChartData() {
        chartsModel!!.yUpperbound = 0f
        try {
            when (currentSelectGraphIntervalType) {
                GraphIntervalType.Day -> {
                    setAdapter(chartsModel!!.listCharts, 7)
                }
                GraphIntervalType.Week -> {
                    setAdapter(chartsModel!!.weekListCharts, 4)
                }
                GraphIntervalType.Month -> {
                    setAdapter(chartsModel!!.yearListCharts, 6)
                }
                else -> {}
            }
        } catch (e: Exception) {
            logException(e)
        }
    }

    fun updateMenuSelection(currentSelectGraphIntervalType: GraphIntervalType) {

        // The yearly tab and its divider are shown only when the model reports year data.
        if (chartsModel!!.isYearAvail) {
            viewDividerMenu2.setVisible()
            tvYearly.show2()
        } else {
            viewDividerMenu2.setInvisible()
            tvYearly.hide()
        }

        // Each interval type highlights a tab named one step up: Day selects tvWeekly, Week
        // selects tvMonthly and Month selects tvYearly, matching the week, month and year chart
        // texts used elsewhere.
        when (currentSelectGraphIntervalType) {
            GraphIntervalType.Day -> {
                viewDividerMenu1.setInvisible()
                viewDividerMenu2.setVisible()
                setTabStyle(tvWeekly, true)
                setTabStyle(tvMonthly, false)
                setTabStyle(tvYearly, false)
            }

            GraphIntervalType.Week -> {
                viewDividerMenu1.setInvisible()
                viewDividerMenu2.setInvisible()
                setTabStyle(tvWeekly, false)
                setTabStyle(tvMonthly, true)
                setTabStyle(tvYearly, false)
            }

            GraphIntervalType.Month -> {
                viewDividerMenu1.setVisible()
                viewDividerMenu2.setInvisible()
                setTabStyle(tvWeekly, false)
                setTabStyle(tvMonthly, false)
                setTabStyle(tvYearly, true)
            }


            else -> {}
        }

    }

    /**
     * Bounds of the last animated window (first and last index). They are compared with the new
     * window to find how many items are new.
     */
    private var previouslowerbound: Int = 0
    private var dataAvailable: Boolean = true
    private var previousUpperbound: Int = 0
    /**
     * Scale of the previous window. It equals the new yUpperbound only when the axis did not
     * change.
     */
    private var previousYUpperbound = 0f
    private var is_reverse: Boolean = true
    /**
     * Job flagging items in the current window. cancelAnimation cancels and joins it before a new
     * one starts.
     */
    private var animationJob: Job? = null

    /**
     * Does everything for one window: it writes the date range label, aggregates the window's
     * values into the average and count, sets the axis scale and tick labels, then launches the
     * item animation. It suspends because cancelAnimation joins the previous job.
     */
    suspend fun startAnimation(
        index: Int,
        isReverse: Boolean,
        listCharts: List<ListCharts>,
        chartCount: Int,
    ) {
        var index = index
        if (index <= 0) {
            index = 0
        }
        Log.e("is_reverse", "position ${index}")
        // A list shorter than the window shrinks the window. For example, a Day list of 3 entries
        // gives chartCount 3 and index1 = index + 2.
        val chartCount = if (listCharts.size < chartCount) listCharts.size else chartCount
        val index1 = index + chartCount - 1
        // Every entry in the window needs a non-null date, because of the !!. For Week entries,
        // weekBeforeDate replaces the end-item date when present.
        var beforeToDate = Date(listCharts[index1].date!!.millis)
        if (listCharts[index1].weekBeforeDate != null) {
            beforeToDate = Date(listCharts[index1].weekBeforeDate!!.millis)
        }
        val weekdays = Date(listCharts[index].date!!.millis)

        // The label puts the item at index1 first and the item at index second. Each side is built
        // from a short month name and a day-of-month.
        when (currentSelectGraphIntervalType) {
            GraphIntervalType.Day -> {
                tvFilterDuration.text =
                    monthNames[beforeToDate.month] + " " + DateTime(listCharts[index1].date).dayOfMonth()
                        .asText + " - " + monthNames[weekdays.month].capitalize() + " " + DateTime(
                        listCharts[index].date
                    ).dayOfMonth().asText

            }
            GraphIntervalType.Week -> {
                tvFilterDuration.text =
                    monthNames[beforeToDate.month] + " " + DateTime(listCharts[index1].weekBeforeDate).dayOfMonth()
                        .asText + " - " + monthNames[weekdays.month].capitalize() + " " + DateTime(
                        listCharts[index].date
                    ).dayOfMonth().asText
            }
            // For Month, equal formatted dates give a single date with its year. Ends in the same
            // year give a range followed by one year. Otherwise each end carries its own year
            // after a comma.
            GraphIntervalType.Month -> {
                val newYear = DateTime(listCharts[index1].date).year()
                val oldYear = DateTime(listCharts[index].date).year()
                if (formatDateLocale(listCharts[index1].date!!.toDate()) == formatDateLocale(
                        listCharts[index].date!!.toDate()
                    )
                ) {
                    tvFilterDuration.text = monthNames[weekdays.month].capitalize() + " " + DateTime(
                        listCharts[index].date
                    ).dayOfMonth().asText + " " + oldYear.asText
                } else if (newYear.asText == oldYear.asText) {
                    tvFilterDuration.text =
                        monthNames[beforeToDate.month] + " " + DateTime(listCharts[index1].date).dayOfMonth().asText + " - " + monthNames[weekdays.month].capitalize() + " " + DateTime(
                            listCharts[index].date
                        ).dayOfMonth().asText + " " + oldYear.asText
                } else {
                    tvFilterDuration.text =
                        monthNames[beforeToDate.month] + " " + DateTime(listCharts[index1].date).dayOfMonth().asText + "," + newYear.asText + " - " + monthNames[weekdays.month].capitalize() + " " + DateTime(
                            listCharts[index].date
                        ).dayOfMonth().asText + "," + oldYear.asText
                }
            }
            else -> {}
        }
        // Capitalises only the first character of the whole label, since the first month name
        // comes from the lower-case array.
        tvFilterDuration.text = tvFilterDuration.text.toString().capitalize()


        // Default value format keeps at most one decimal and truncates, so an average of 72.46
        // displays as "72.4".
        val otherSymbols = DecimalFormatSymbols(Locale.US)
        val df2 = DecimalFormat("0.#", otherSymbols)
        df2.roundingMode = RoundingMode.DOWN
        var avgCount = 0
        var totValue = 0.0f
        var totCount = 0
        // Sums log counts over the window and averages only positive values. The largest value
        // becomes yUpperbound. Chart types other than Dotchart and BarChart are ignored.
        if (index <= index1) {
            for (k in index..index1) {
                listCharts[k].chartList.forEach {
                    when (it) {
                        is ChartBase.Dotchart -> {
                            totCount += it.logcount
                            // Zero values are excluded from the average. For example, values 4, 0
                            // and 8 give avgCount 2 and an average of 6, not 4.
                            if (it.verticalPosition > 0.0f) {
                                avgCount++
                                totValue += it.verticalPosition
                            }
                            if (it.verticalPosition > chartsModel!!.yUpperbound) {
                                chartsModel!!.yUpperbound = it.verticalPosition.toFloat()
                            }
                        }
                        is ChartBase.BarChart -> {
                            totCount += it.logcount
                            if (it.verticalPositionTop > 0.0f) {
                                avgCount++
                                totValue += it.verticalPositionTop
                            }
                            if (it.verticalPositionTop > chartsModel!!.yUpperbound) {
                                chartsModel!!.yUpperbound = it.verticalPositionTop.toFloat()
                            }
                        }
                    }

                }
            }
        }
        // Stays "0" when the window has no positive value, because the average is computed only
        // when avgCount is above zero.
        var value = "0"
        var tragetNumber = 0.0
        var units = ""
        // Activity and Meal switch to a whole-number format. All other titles keep the one-decimal
        // truncating format.
        var numberFormat: Format = df2
        when (chartsModel!!.title) {
            "Activity" -> {
                numberFormat = DecimalFormat("0", otherSymbols)
                if (limitMap.containsKey("activity")) {
                    tragetNumber = limitMap["activity"]!!.value
                }
                units = "min"
            }
            "Meal" -> {
                numberFormat = DecimalFormat("0", otherSymbols)
                if (limitMap.containsKey("meal")) {
                    tragetNumber = limitMap["meal"]!!.value
                }
                units = "kcal"
            }

            "Weight" -> {
                if (limitMap.containsKey("weight")) {
                    tragetNumber = limitMap["weight"]!!.value
                }
                units = "kg"
            }
            "Blood Sugar,Post" -> {
                if (limitMap.containsKey("blood_suagar_meal")) {
                    tragetNumber = limitMap["blood_suagar_meal"]!!.value
                }
            }
            "Blood Pressure" -> {
                if (limitMap.containsKey("blood_pressure")) {
                    tragetNumber = limitMap["blood_pressure"]!!.value
                }
            }
            "Blood Sugar,Fasting" -> {
                if (limitMap.containsKey("blood_suagar_fasting")) {
                    tragetNumber = limitMap["blood_suagar_fasting"]!!.value
                }
            }
            "Water" -> {
                // Water values are summed in the same base as the target conversion below (1 ltr =
                // 1000), then divided by 1000 so the average is shown in litres. For example, 1500
                // and 2500 give 4 and an average of 2.
                totValue /= 1000
                if (limitMap.containsKey("fluid_intake")) {
                    val amt = limitMap["fluid_intake"]!!.value
                    // Normalises the limit to the chart's base: ml as is, ltr and bottle times
                    // 1000, glass times 250. Any other unit leaves the target at 0.
                    when (limitMap["fluid_intake"]!!.unit) {
                        "ml" -> {
                            tragetNumber = amt
                        }
                        "ltr" -> {
                            tragetNumber = amt * 1000
                        }
                        "glass" -> {
                            tragetNumber = amt * 250
                        }
                        "bottle" -> {
                            tragetNumber = amt * 1000
                        }
                    }
                }
                units = "litre"
            }
        }
        val desc = when (currentSelectGraphIntervalType) {
            GraphIntervalType.Day -> getString(R.string.week_chart)
            GraphIntervalType.Week -> getString(R.string.month_chart)
            GraphIntervalType.Month -> getString(R.string.year_chart)
            else -> {
                ""
            }
        }
        // The no-data state is decided per window: any positive value hides the message and the
        // hints, and none shows them with the span inserted.
        if (avgCount > 0) {
            no_data_ava.visibility = View.GONE
            scroll_left.visibility = View.GONE
            ivLeftSwipe.visibility = View.GONE
            ivRightSwipe.visibility = View.GONE
            val average = totValue / avgCount
            value = numberFormat.format(average)
        } else {
            no_data_ava.text = String.format(getString(R.string.no_data_ava), desc)
            no_data_ava.visibility = View.VISIBLE
            scroll_left.visibility = View.VISIBLE
            ivLeftSwipe.visibility = View.VISIBLE
            ivRightSwipe.visibility = View.VISIBLE
        }

        // For Weight, the count goes into tvTotalValue and the average text is not shown. For
        // every other title, the count goes into tvTodayValue and the average fills tvTotalValue
        // below.
        if (chartsModel!!.title == "Weight") {
            tvTotalValue.text = totCount.toString()
        } else
            tvTodayValue.text = totCount.toString()

        val robotoBold: Typeface? = ResourcesCompat.getFont(
            this@InsightsDetailsActivity,
            R.font.muli_bold
        )

        val robotoRegular: Typeface? = ResourcesCompat.getFont(
            this@InsightsDetailsActivity,
            R.font.muli_regular
        )

        val ssb = SpannableStringBuilder()
        // Arguments are evaluated left to right, so the start is 0 and the end is value.length.
        // The bold style therefore covers exactly the number.
        ssb.setSpan(StyleSpan(Typeface.BOLD), ssb.length, ssb.append(value).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // After the unit is appended, the bold font covers the number and the regular font covers
        // the space and the unit.
        ssb.append(" $units")
            .setSpan(
                CustomTypefaceSpan(robotoBold), 0, value.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        ssb.setSpan(
            CustomTypefaceSpan(robotoRegular), value.length, ssb.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        if (chartsModel!!.title != "Weight") tvTotalValue.text = ssb

        // The axis top becomes the target only when it exceeds 1.2 times the data maximum.
        // Otherwise the top is the maximum plus 20 percent. For example, max 100 with target 150
        // gives ticks 0/50/100/150, and with target 110 gives 0/40/80/120.
        val labelDiv = if (tragetNumber > chartsModel!!.yUpperbound * 1.2) {
            chartsModel!!.yUpperbound = tragetNumber.toFloat()
            chartAdapter.upperbound = chartsModel!!.yUpperbound.toInt()
            chartsModel!!.yUpperbound / 3
        } else {
            chartAdapter.upperbound = (chartsModel!!.yUpperbound * 1.2).toInt()
            (chartsModel!!.yUpperbound * 1.2 / 3).toFloat()
        }
        // Water ticks are divided by 1000 so they use the same litre scale as the displayed
        // average.
        val chartfactor =
            if (chartsModel!!.title == "Water") labelDiv / 1000 else labelDiv
        tvProgress1.text = "0"
        val title = chartsModel!!.title
        // Meal and Activity ticks are truncated to integers. Other titles use the chart's number
        // format.
        if (title == "Meal" || title == "Activity") {
            tvProgress2.text = ((chartfactor.toInt()).toString())
            tvProgress3.text = (((2 * chartfactor).toInt()).toString())
            tvProgress4.text = (((3 * chartfactor).toInt()).toString())
        } else {
            tvProgress2.text = numberFormat.format(chartfactor)
            tvProgress3.text = numberFormat.format(2 * chartfactor)
            tvProgress4.text = numberFormat.format(3 * chartfactor)
        }
        Log.e("is_reverse", "" + isReverse)
        var diffCount = 0
        // When the scale is unchanged, only items that entered the window are animated. diff
        // counts how far the window's end moved, and it is kept only when smaller than the window.
        // If the scale changed, diffCount stays 0 and the whole window animates.
        if (chartsModel!!.yUpperbound == previousYUpperbound) {
            if (isReverse) {
                val diff = previousUpperbound - index1
                if (diff < chartCount) diffCount = diff
                Log.e("is_reverse", " up" + (previousUpperbound - index1))
                Log.e("is_reverse", " low" + (previouslowerbound - index))
                previouslowerbound = index
                previousUpperbound = index1
            } else {
                val diff = index1 - previousUpperbound
                if (diff < chartCount) diffCount = diff
                Log.e("is_reverse", " up" + (index1 - previousUpperbound))
                Log.e("is_reverse", " low" + (index - previouslowerbound))
                previouslowerbound = index
                previousUpperbound = index1
            }
        } else {
            previouslowerbound = index
            previousUpperbound = index1
        }

        // Must run before the new job starts, so an old loop cannot flag items while flags outside
        // the new window are being cleared.
        cancelAnimation(index, index1, listCharts)
        Log.e("is_reverse", "index ${index}")
        animationJob = lifecycleScope.launch(Dispatchers.Main) {
            // Hands the adapter the first and last index of the visible window before any item is
            // flagged.
            chartAdapter.setBounds(index, index + chartCount - 1)
            // Reverse runs from high to low index. For example, moving from 5..11 to 4..10 gives
            // diff 1, so k starts at 5 and flags items 5 and 4. With diffCount 0, it starts at the
            // window end.
            if (isReverse) {
                var k = if (diffCount > 0) {
                    index + diffCount
                } else {
                    index + chartCount - 1
                }
                chartAdapter.is_reverse = !isReverse
                while (k >= index) {
                    listCharts[k].isAnimate = true
                    chartAdapter.notifyItemChanged(k)
                    k--
                    Log.e("is_reverse", "index upperbound" + k)
                }
            } else {
                // Forward skips to the newly entered tail. For example, moving from 4..10 to 5..11
                // gives diffCount 1, so k starts at 5 + 6 = 11 and flags only item 11.
                var k = index
                val upperbound = index + chartCount - 1
                if (diffCount > 0) {
                    k += (chartCount - diffCount)
                }
                chartAdapter.is_reverse = !isReverse
                while (k <= upperbound) {
                    Log.e("is_reverse", "index k" + k)
                    listCharts[k].isAnimate = true
                    chartAdapter.notifyItemChanged(k)
                    k++
                }
            }
        }
    }

    /**
     * Waits for the previous animation job to finish cancelling, then clears the animate flag and
     * refreshes every item outside fromIndex..toIndex. Items inside the range keep their flags.
     */
    suspend fun cancelAnimation(
        fromIndex: Int,
        toIndex: Int,
        listCharts: List<ListCharts>,
    ) {
        val job = animationJob
        job?.let {
            job.cancel()
            job.join()
        }

        listCharts.forEachIndexed { index, listBars ->
            if (index in fromIndex..toIndex) {
            } else {
                listBars.isAnimate = false
                chartAdapter.notifyItemChanged(index)
            }
        }


    }

    /**
     * The first tab selects GraphIntervalType.Day and reports "daily". position resets to 0 so
     * setAdapter starts from the beginning of the new list.
     */
    fun selectDailyInterval() = selectInterval(GraphIntervalType.Day, "daily")

    /** The second tab selects GraphIntervalType.Week and reports "weekly". */
    fun selectWeeklyInterval() = selectInterval(GraphIntervalType.Week, "weekly")

    /** The third tab selects GraphIntervalType.Month and reports "monthly". */
    fun selectMonthlyInterval() = selectInterval(GraphIntervalType.Month, "monthly")

    /**
     * Order matters: flags are cleared, and the adapter refreshed, before the interval changes.
     * The companion interval is set before loadChartData, which reads it to pick the list.
     * Clearing with refresh requires chartAdapter to exist already.
     */
    private fun selectInterval(type: GraphIntervalType, interval: String) {
        position = 0
        clearSelections(true)
        currentSelectGraphIntervalType = type
        updateMenuSelection(currentSelectGraphIntervalType)
        loadChartData()
        fetchChartDetails(chartsModel!!.title, interval)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Static state shared with the screen that opens this one. It outlives the activity, and its
     * values persist between launches until reassigned.
     */
    companion object {
        var chartsModel: ChartsModel? = null
        var targetsMap: Map<String, String>? = null
        var currentSelectGraphIntervalType: GraphIntervalType = GraphIntervalType.Day
        var limitMap: Map<String, DiaryConsolidatedResponse.Data.YObject> = LinkedHashMap<String, DiaryConsolidatedResponse.Data.YObject>()
    }

    /**
     * Rebuilds the adapter inside rvGraph.post so that the measured width and height passed to
     * ChartViewAdapter come from a completed layout pass.
     */
    private fun setAdapter(
        listCharts: List<ListCharts>,
        chartCount: Int,
    ) {
        rvGraph.post {
            // Removes the previous snap listener so that rebuilding for a new interval does not
            // stack several listeners on the same RecyclerView.
            rvGraph.clearOnScrollListeners()
            chartAdapter = ChartViewAdapter(
                listCharts,
                rvGraph.context,
                true,
                currentSelectGraphIntervalType,
                rvGraph.measuredWidth,
                rvGraph.measuredHeight
            )

            rvGraph.adapter = chartAdapter
            OverScrollDecoratorHelper.setUpOverScroll(rvGraph, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
            attachGravitySnapHelper(
                rvGraph,
                SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                this
            )
            // Disables recycling for view type 1 by keeping zero of those views in the pool.
            rvGraph.recycledViewPool.setMaxRecycledViews(1, 0)

            // Positions within the first half-window animate window 0 after 500 ms. For example,
            // Day with position 3 gives 3 - 3 = 0. Later positions smooth-scroll instead, and the
            // resulting snap drives the animation through onChangeListen.
            if (position - chartCount / 2 <= 0) {
                lifecycleScope.launch {
                    delay(500)
                    previousUpperbound = chartCount - 1
                    previouslowerbound = 0
                    try {
                        startAnimation(0, false, listCharts, chartCount)
                    } catch (e: Exception) {
                        Log.e("exception", "Thrown and caught")
                    }
                }

            } else {
                rvGraph.postDelayed(Runnable {
                    previousUpperbound = chartCount - 1
                    previouslowerbound = 0
                    val smoothScroller: RecyclerView.SmoothScroller =
                        CenterSmoothScroller(rvGraph.context)
                    // For even window sizes the target moves back one item. For example, Week with
                    // position 5 targets item 4.
                    smoothScroller.targetPosition = if (chartCount % 2 == 0) position - 1 else position
                    rvGraph.layoutManager!!.startSmoothScroll(smoothScroller)
                }, 500)

            }
        }
    }

    /**
     * Debounces snaps: each call replaces any pending runnable, so onChangeListen runs only 200 ms
     * after the last snap.
     */
    override fun onSnapPositionChanged(position: Int, key: String) {
        this.currentPosition = position
        rvGraph.removeCallbacks(onChangeListen)
        rvGraph.postDelayed(onChangeListen, 200)
    }

    override fun getLayoutId(): Int = R.layout.activity_insights_details

}
