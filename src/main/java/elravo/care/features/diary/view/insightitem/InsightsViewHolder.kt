/*
 * Binds one insights card: a titled summary header above a horizontally scrolling, snapping chart
 * of one health measure, with buttons that switch the chart between the model's three interval
 * lists. bind lays out the header for the model's title and can fetch data first.
 * resetAndLoadCharts then hands the list for the current interval to postChartData, which builds
 * the ChartViewAdapter and snap helper and draws the first window. After that, each snap goes
 * through onSnapPositionChanged to changePosition and then startAnimation, which recomputes the
 * visible window's date range, average, entry count and y-axis scale, and animates the bars that
 * came into view. The window bounds, the running animation job and the interval type are kept in
 * the holder, and openDetails hands them to InsightsDetailsActivity.
 */
package elravo.care.features.diary.view.insightitem

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import app.insights.holder.InsightsClickListener
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import org.joda.time.DateTime
import elravo.care.R
import elravo.care.databinding.ItemInsightsBinding
import elravo.care.features.diary.network.DiaryConsolidatedResponse
import elravo.care.features.diary.view.InsightsDetailsActivity
import elravo.care.features.diary.view.adapter.ChartViewAdapter
import elravo.care.features.diary.view.calendar.model.ChartsModel
import elravo.care.features.settings.view.mchi.data.GraphIntervalType
import elravo.care.utils.formatDateLocale
import elravo.care.utils.hide
import elravo.care.utils.logException
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible
import elravo.care.utils.show2
import elravo.care.utils.theming.ThemeManager
import elravo.care.utils.theming.applyCardBackground
import elravo.care.utils.theming.applyDefaultBackgroundTint
import elravo.care.utils.theming.applyTextColor
import elravo.care.widgets.graphWidget.chartdata.ChartBase
import elravo.care.widgets.graphWidget.chartdata.ListCharts
import elravo.care.widgets.seekbar.CustomTypefaceSpan
import elravo.care.widgets.verticalValuePicker.OnSnapPositionChangeListener
import elravo.care.widgets.verticalValuePicker.SnapOnScrollListener
import elravo.care.widgets.verticalValuePicker.attachSnapHelperWithListener

/**
 * Implements OnSnapPositionChangeListener so the snap helper attached in postChartData reports
 * idle positions here. Implements RecieveData so new chart lists can be pushed in through
 * onChartDataReceived. lifecycleScope runs every fetch and animation, and getChartData stores the
 * interval the user picks.
 */
class InsightsViewHolder(
    private val itemInsightsBinding: ItemInsightsBinding,
    private val lifecycleScope: LifecycleCoroutineScope,
    val getChartData: GetChartData,
) : RecyclerView.ViewHolder(itemInsightsBinding.root), OnSnapPositionChangeListener, RecieveData {

    /**
     * Set by bind before anything reads it. checkSelectedButton, startAnimation and openDetails
     * all read it, so calling them before the first bind throws for an uninitialized lateinit.
     */
    lateinit var chartsModel: ChartsModel
    lateinit var targetsMap: Map<String, String>
    /**
     * Created anew on every postChartData. startAnimation and cancelAnimation write into it, so
     * they must not run before the first posted setup has executed.
     */
    lateinit var chartAdapter: ChartViewAdapter
    /**
     * Adapter position of the last snap. bind and selectInterval reset it to 0, and changePosition
     * reads it as the start of the new window.
     */
    var currentPosition = 0
        private set
    /**
     * Per-measure limits keyed by names such as "weight" or "fluid_intake". startAnimation uses a
     * limit to raise the y-axis top when the limit exceeds the data.
     */
    lateinit var limitMap: Map<String, DiaryConsolidatedResponse.Data.YObject>
    /**
     * Only returned by hasChartData; this class sets it to false and nowhere to true.
     */
    var is_yearly_available = false
    private var fadeInAnimation: Animation
    private var fadeOutAnimation: Animation
    private var monthNames: Array<String>
    private var dayNames: Array<String>
    /**
     * Chooses which of the three chart lists is shown: Day uses listCharts, Week uses
     * weekListCharts and Month uses yearListCharts.
     */
    internal var currentSelectGraphIntervalType: GraphIntervalType = GraphIntervalType.Day
    /**
     * Direction flag for the first window drawn by postChartData; later windows take their
     * direction from changePosition.
     */
    var is_reverse = true
    /**
     * previouslowerbound and previousUpperbound hold the window drawn by the last startAnimation.
     * The next call compares against them to find how far the window moved, and openDetails passes
     * both on.
     */
    private var previouslowerbound = 0
    var previousUpperbound = 0
    /**
     * When the new y-axis top equals this value, startAnimation animates only the shifted bars;
     * any other top animates the whole window.
     */
    var previousYUpperbound = 0f
    /**
     * Reset to 0 on bind and on each load, and sent to the details screen as "position".
     */
    var cursorPosition = 0
    /**
     * True when the last window held at least one positive value; sent to the details screen as
     * "DATAAVAILABLE".
     */
    private var dataAvailable = false
    /**
     * changePosition subtracts this from the snapped position to get the scroll direction;
     * changePosition reads it but does not update it.
     */
    var prevposition = 0
    private var onChangeListen: Runnable = Runnable { changePosition(currentPosition) }
    /**
     * The stepwise bar animation launched by startAnimation. The next startAnimation cancels this
     * job and joins it before starting its own, so a new window does not begin while the old run
     * is still marking bars.
     */
    private var animationJob: Job? = null

    /**
     * Loads the fade animations and the lower-case month and day name arrays once per holder,
     * since the holder is reused across bindings.
     */
    init {
        is_yearly_available = false
        fadeInAnimation = AnimationUtils.loadAnimation(itemInsightsBinding.root.context, R.anim.fade_in_400)
        fadeOutAnimation = AnimationUtils.loadAnimation(itemInsightsBinding.root.context, R.anim.fade_out_400)
        monthNames = itemInsightsBinding.root.context.resources.getStringArray(R.array.month_shorts_array_lower_case)
        dayNames = itemInsightsBinding.root.context.resources.getStringArray(R.array.day_shorts_array_lower_case)
        currentSelectGraphIntervalType = GraphIntervalType.Day
        is_reverse = true
    }

    /**
     * Rebinds the card for a model. It resets position and interval to Day, restores the default
     * header text and visibility, then lets the title branch override them. getData decides
     * whether data is fetched first; when it is false, bind itself loads no chart.
     */
    fun bind(
        chartsModel: ChartsModel,
        targetsMap: Map<String, String>,
        limitMap: Map<String, DiaryConsolidatedResponse.Data.YObject>,
        getData: Boolean
    ) {
        itemInsightsBinding.cardView.applyCardBackground()
        this.limitMap = limitMap
        this.chartsModel = chartsModel
        this.targetsMap = targetsMap
        // A recycled holder keeps the previous item's position and interval, so both are reset
        // before checkSelectedButton restyles the buttons. chartsModel must already be assigned at
        // this point, because checkSelectedButton reads isYearAvail.
        this.currentPosition = 0
        this.cursorPosition = 0
        this.currentSelectGraphIntervalType = GraphIntervalType.Day
        checkSelectedButton(currentSelectGraphIntervalType)
        val title = chartsModel.title

        // Defaults for every card. Each title branch below changes only some views, so without
        // these a reused holder would show the previous card's labels and icons.
        itemInsightsBinding.tvYLabel1.text = "0"
        itemInsightsBinding.tvYLabel2.text = "0"
        itemInsightsBinding.tvYLabel3.text = "0"
        itemInsightsBinding.tvPrevious.text = "0"
        itemInsightsBinding.tvTotal.visibility = View.VISIBLE
        itemInsightsBinding.tvSubtitle.visibility = View.VISIBLE
        itemInsightsBinding.imgtvTotal.visibility = View.VISIBLE
        itemInsightsBinding.imgMiddle.visibility = View.VISIBLE
        itemInsightsBinding.imgLeft.visibility = View.GONE
        itemInsightsBinding.tvLabelBottom.visibility = View.GONE
        itemInsightsBinding.tvLabelLeft.visibility = View.VISIBLE
        itemInsightsBinding.tvTotalWeight.visibility = View.INVISIBLE
        itemInsightsBinding.tvTarget.visibility = View.GONE
        // All three icons are tinted with the theme's primary color on every bind.
        itemInsightsBinding.imgtvTotal.setColorFilter(
            ThemeManager.getThemeColor(itemInsightsBinding.imgtvTotal.context, R.color.colorPrimary),
            PorterDuff.Mode.SRC_IN
        )
        itemInsightsBinding.imgMiddle.setColorFilter(
            ThemeManager.getThemeColor(itemInsightsBinding.imgtvTotal.context, R.color.colorPrimary),
            PorterDuff.Mode.SRC_IN
        )
        itemInsightsBinding.imgLeft.setColorFilter(
            ThemeManager.getThemeColor(itemInsightsBinding.imgtvTotal.context, R.color.colorPrimary),
            PorterDuff.Mode.SRC_IN
        )

        // Matched on the exact title text. Titles with an empty branch, or with no branch, keep
        // the defaults set above.
        when (title) {
            "Water" -> {
                itemInsightsBinding.tvTitle.text =
                    itemInsightsBinding.tvSubtitle.context.resources.getString(R.string.water)
                itemInsightsBinding.imgtvTotal.setVisibility(View.GONE)
                itemInsightsBinding.tvLabelLeft.visibility = View.VISIBLE
                itemInsightsBinding.tvTotalWeight.visibility = View.VISIBLE
                itemInsightsBinding.imgMiddle.visibility = View.INVISIBLE

                itemInsightsBinding.tvTotal.visibility = View.VISIBLE
                itemInsightsBinding.tvSubtitle.text =
                    itemInsightsBinding.tvSubtitle.context.resources.getString(R.string.averageIntake)
                itemInsightsBinding.tvLabelLeft.text =
                    itemInsightsBinding.tvSubtitle.context.resources.getString(R.string.diary_axis_litres)
                // The target line appears only when the map holds a "water" entry, and its raw
                // string is put into the resource's format.
                if (targetsMap.containsKey("water")) {
                    itemInsightsBinding.tvTarget.visibility = View.VISIBLE
                    val temp = itemInsightsBinding.tvSubtitle.context.resources.getString(R.string.chart_water_target)
                    val water_target = String.format(temp, targetsMap["water"])
                    itemInsightsBinding.tvTarget.text = (water_target)
                }
            }

            "Blood Sugar,Fasting" -> {
                itemInsightsBinding.tvTitle.text =
                    itemInsightsBinding.tvSubtitle.context.resources.getString(R.string.blood_suagar) + " " + itemInsightsBinding.tvSubtitle.context.resources.getString(
                        R.string.fasting
                    )
                // Fasting sugar hides the middle icon and tvTotal, so only the average line
                // reports a value.
                itemInsightsBinding.imgMiddle.visibility = View.GONE
                itemInsightsBinding.tvLabelLeft.visibility = View.INVISIBLE
                itemInsightsBinding.imgtvTotal.visibility = View.VISIBLE
                itemInsightsBinding.tvSubtitle.visibility = View.VISIBLE
                itemInsightsBinding.tvTotal.visibility = View.INVISIBLE
                itemInsightsBinding.tvSubtitle.text =
                    itemInsightsBinding.tvSubtitle.context.resources.getString(R.string.fasting)
                itemInsightsBinding.tvLabelLeft.text =
                    itemInsightsBinding.tvSubtitle.context.resources.getString(R.string.fasting)
                itemInsightsBinding.imgtvTotal.setImageResource(R.drawable.blood_sugar_icon_fasting)
                // The target text is set here, but tvTarget keeps the GONE from the defaults; the
                // same holds in the post-meal branch.
                itemInsightsBinding.tvTarget.text =itemInsightsBinding.tvSubtitle.context.resources.getString(R.string.target_suagar)
            }

            "Blood Sugar,Post" -> {
                itemInsightsBinding.tvTitle.text =
                    itemInsightsBinding.tvSubtitle.context.resources.getString(R.string.blood_suagar) + " " + (itemInsightsBinding.tvSubtitle.context.resources.getString(
                        R.string.post
                    ))
                // Post-meal sugar is the only branch that shows all three icons together with the
                // bottom label.
                itemInsightsBinding.imgMiddle.visibility = View.VISIBLE
                itemInsightsBinding.imgLeft.visibility = View.VISIBLE
                itemInsightsBinding.tvLabelBottom.visibility = View.VISIBLE
                itemInsightsBinding.tvLabelLeft.visibility = View.VISIBLE
                itemInsightsBinding.imgtvTotal.visibility = View.VISIBLE
                itemInsightsBinding.tvSubtitle.visibility = View.VISIBLE
                itemInsightsBinding.tvTotal.visibility = View.INVISIBLE
                itemInsightsBinding.tvSubtitle.text =
                    itemInsightsBinding.tvSubtitle.context.resources.getString(R.string.insulated)
                itemInsightsBinding.tvLabelLeft.text =
                    itemInsightsBinding.tvSubtitle.context.resources.getString(R.string.no_Insulated)
                itemInsightsBinding.tvLabelBottom.text =
                    itemInsightsBinding.tvSubtitle.context.resources.getString(R.string.total)
                itemInsightsBinding.imgtvTotal.setImageResource(R.drawable.blood_sugar_icon)
                itemInsightsBinding.imgLeft.setImageResource(R.drawable.blood_sugar_icon_no_insulin)
                itemInsightsBinding.imgMiddle.setImageResource(R.drawable.blood_sugar_icon_postmeal)
                itemInsightsBinding.tvTarget.text = itemInsightsBinding.tvSubtitle.context.resources.getString(R.string.target_suagar)
            }

            "Steps" -> {
            }

            "Symptoms" -> {
            }

            "Weight" -> {
                itemInsightsBinding.tvTitle.text =
                    itemInsightsBinding.tvSubtitle.context.resources.getString(R.string.weight)
                itemInsightsBinding.imgMiddle.visibility = View.INVISIBLE
                itemInsightsBinding.imgtvTotal.visibility = View.GONE
                itemInsightsBinding.tvSubtitle.visibility = View.VISIBLE
                itemInsightsBinding.tvTotalWeight.visibility = View.VISIBLE
                itemInsightsBinding.tvLabelLeft.visibility = View.INVISIBLE
                itemInsightsBinding.tvTotal.visibility = View.INVISIBLE
                itemInsightsBinding.tvSubtitle.text =
                    itemInsightsBinding.tvSubtitle.context.resources.getString(R.string.kg)
                itemInsightsBinding.tvLabelLeft.text =
                    itemInsightsBinding.tvSubtitle.context.resources.getString(R.string.kg)
                // As with water, the target line appears only when the map has a "weight" entry.
                if (targetsMap.containsKey("weight")) {
                    itemInsightsBinding.tvTarget.visibility = View.VISIBLE

                    var temp = itemInsightsBinding.tvSubtitle.context.resources.getString(R.string.chart_weight_target)
                    val weight_target = String.format(temp, targetsMap["weight"])
                    itemInsightsBinding.tvTarget.text = (weight_target)
                }
            }

            "Blood Pressure" -> {
                itemInsightsBinding.tvTitle.text =
                    itemInsightsBinding.tvSubtitle.context.resources.getString(R.string.blood_pressure)
                itemInsightsBinding.imgMiddle.visibility = View.VISIBLE
                itemInsightsBinding.imgtvTotal.visibility = View.VISIBLE
                itemInsightsBinding.tvSubtitle.visibility = View.VISIBLE
                itemInsightsBinding.tvTotal.visibility = View.INVISIBLE
                itemInsightsBinding.imgtvTotal.setImageResource(R.drawable.systolic)
                itemInsightsBinding.tvSubtitle.text =
                    itemInsightsBinding.tvSubtitle.context.resources.getString(R.string.mmHG) + " /" + itemInsightsBinding.tvSubtitle.context.resources.getString(
                        R.string.days
                    )
                itemInsightsBinding.tvLabelLeft.text = itemInsightsBinding.tvSubtitle.context.resources.getString(R.string.cursive_diastolic)
                itemInsightsBinding.imgMiddle.setImageResource(R.drawable.blood_sugar_icon_fasting)
                itemInsightsBinding.imgtvTotal.visibility = View.VISIBLE
                itemInsightsBinding.tvTarget.text = itemInsightsBinding.tvSubtitle.context.resources.getString(R.string.target_bp)
                // Blood pressure always shows its target line, while water, weight, meal and
                // activity show theirs only when the map has an entry.
                itemInsightsBinding.tvTarget.visibility = View.VISIBLE
            }

            "Infusion Site" -> {
            }

            "Meal" -> {
                itemInsightsBinding.tvTitle.text =
                    itemInsightsBinding.tvSubtitle.context.resources.getString(R.string.meal)
                itemInsightsBinding.imgMiddle.visibility = View.INVISIBLE
                itemInsightsBinding.imgtvTotal.visibility = View.GONE
                itemInsightsBinding.tvTotalWeight.visibility = View.VISIBLE
                itemInsightsBinding.tvLabelLeft.visibility = View.VISIBLE
                itemInsightsBinding.tvTotal.visibility = View.VISIBLE
                itemInsightsBinding.tvSubtitle.text =
                    itemInsightsBinding.tvSubtitle.context.resources.getString(R.string.averageIntake)
                itemInsightsBinding.tvLabelLeft.text =
                    itemInsightsBinding.tvSubtitle.context.resources.getString(R.string.diary_axis_kcal)
                // The target is parsed as a number, so a non-numeric entry throws
                // NumberFormatException. It is printed with no decimals and rounded down, so
                // "1850.7" shows as 1850.
                if (targetsMap.containsKey("meal")) {
                    val df = DecimalFormat("0", DecimalFormatSymbols(Locale.US))
                    df.roundingMode = RoundingMode.DOWN
                    val meal_target: Double = targetsMap["meal"]!!.toDouble()
                    itemInsightsBinding.tvTarget.visibility = View.VISIBLE
                    var temp = itemInsightsBinding.tvSubtitle.context.resources.getString(R.string.chart_meal_target)
                    val kcal_target = String.format(temp, df.format(meal_target))
                    itemInsightsBinding.tvTarget.text = (kcal_target)
                }
            }

            "Activity" -> {
                itemInsightsBinding.tvTitle.text =
                    itemInsightsBinding.tvSubtitle.context.resources.getString(R.string.activity)
                itemInsightsBinding.imgMiddle.visibility = View.INVISIBLE
                itemInsightsBinding.imgtvTotal.visibility = View.GONE
                itemInsightsBinding.tvLabelLeft.visibility = View.VISIBLE
                itemInsightsBinding.tvTotalWeight.visibility = View.VISIBLE
                itemInsightsBinding.tvTotal.visibility = View.VISIBLE
                itemInsightsBinding.tvSubtitle.text =
                    itemInsightsBinding.tvSubtitle.context.resources.getString(R.string.averageIntake)
                itemInsightsBinding.tvLabelLeft.text =
                    itemInsightsBinding.tvSubtitle.context.resources.getString(R.string.mins)

                // Uses the same parsing and round-down formatting as the meal target.
                if (targetsMap.containsKey("activity")) {
                    val df = DecimalFormat("0", DecimalFormatSymbols(Locale.US))
                    df.roundingMode = RoundingMode.DOWN
                    val target: Double = targetsMap["activity"]!!.toDouble()
                    itemInsightsBinding.tvTarget.visibility = View.VISIBLE
                    var temp = itemInsightsBinding.tvSubtitle.context.resources.getString(R.string.chart_activity_target)
                    val activity_target = String.format(temp, df.format(target))
                    itemInsightsBinding.tvTarget.text = (activity_target)
                }
            }

            "Lab Reports" -> {
            }

            "Peak Flow" -> {
            }
        }

        // The fetch runs in lifecycleScope, and the chart is loaded only after that job completes,
        // so resetAndLoadCharts reads the model after the fetch.
        if (getData) {
            lifecycleScope.launch {
                // The chart data is asked for (InsightsViewHolderBind) while the model still wants it.
                InsightsViewHolderBind(chartsModel, this@InsightsViewHolder).run().join()
                chartsModel.isGetData = false
                resetAndLoadCharts()
            }
        }

        // Each button gets the holder and an index; the click handling itself lives in
        // InsightsClickListener.
        itemInsightsBinding.tvSeeMore.setOnClickListener(InsightsClickListener(this, 0))
        itemInsightsBinding.tvWeekly.setOnClickListener(InsightsClickListener(this, 1))
        itemInsightsBinding.tvMonthly.setOnClickListener(InsightsClickListener(this, 2))
        itemInsightsBinding.tvYearly.setOnClickListener(InsightsClickListener(this, 3))

        // The no-data overlay swallows touches so the chart beneath is not scrolled
        itemInsightsBinding.tvNoData.setOnTouchListener { _, _ -> true }
        itemInsightsBinding.tvSeeMore.applyTextColor(R.color.colorPrimary)
    }

    /**
     * Starts a fresh load for the current interval. It clears the cursor and the y-axis top, then
     * posts the matching list with its first-window size: 7 entries for Day, 4 for Week and 6 for
     * Month. Any exception from the setup is logged instead of thrown.
     */
    private fun resetAndLoadCharts() {
        cursorPosition = 0
        // Zeroing the top makes startAnimation rebuild the scale from the new window alone.
        chartsModel.yUpperbound = 0f
        try {
            when (currentSelectGraphIntervalType) {
                GraphIntervalType.Day -> postChartData(chartsModel.listCharts, 7)
                GraphIntervalType.Week -> postChartData(chartsModel.weekListCharts, 4)
                GraphIntervalType.Month -> postChartData(chartsModel.yearListCharts, 6)
                else ->{}
            }
        } catch (e: Exception) {
            logException(e)
        }
    }


    /**
     * Stops the running bar animation and waits for it to end. Then it clears isAnimate on every
     * entry outside lowerbound..size and refreshes those items, so bars that left the window stop
     * animating. The second argument works as an inclusive upper index; startAnimation passes
     * upperIndex.
     */
    suspend fun cancelAnimation(lowerbound: Int, size: Int, list: List<ListCharts>) {

        animationJob?.let {
            it.cancel()
            it.join()
        }

        list.forEachIndexed { index, listCharts ->
            if (index < lowerbound || index > size) {
                listCharts.isAnimate = false
                chartAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Shows the yearly button and its divider only when the model has yearly data, then styles the
     * three buttons for the interval. The highlight is offset by one step: Day highlights
     * tvWeekly, Week highlights tvMonthly and Month highlights tvYearly.
     */
    fun checkSelectedButton(currentSelectGraphIntervalType: GraphIntervalType) {
        if (chartsModel.isYearAvail) {

            itemInsightsBinding.viewDividerMenu2.setVisible()
            itemInsightsBinding.tvYearly.show2()
        } else {
            itemInsightsBinding.viewDividerMenu2.setInvisible()
            itemInsightsBinding.tvYearly.hide()
        }


        when (currentSelectGraphIntervalType) {

            GraphIntervalType.Day -> {
                // resetChartSelection is queued on the main dispatcher, so it runs after this
                // method returns, not inline.
                lifecycleScope.launch(Dispatchers.Main) {
                resetChartSelection()}
                itemInsightsBinding.viewDividerMenu1.setInvisible()
                // Set after the isYearAvail check above, so for Day the second divider is visible
                // even when the yearly button is hidden.
                itemInsightsBinding.viewDividerMenu2.setVisible()

                styleIntervalButton(itemInsightsBinding.tvWeekly, true)
                styleIntervalButton(itemInsightsBinding.tvMonthly, false)
                styleIntervalButton(itemInsightsBinding.tvYearly, false)
            }

            GraphIntervalType.Week -> {

                lifecycleScope.launch(Dispatchers.Main) {
                    resetChartSelection()}

                itemInsightsBinding.viewDividerMenu1.setInvisible()
                itemInsightsBinding.viewDividerMenu2.setInvisible()

                styleIntervalButton(itemInsightsBinding.tvWeekly, false)
                styleIntervalButton(itemInsightsBinding.tvMonthly, true)
                styleIntervalButton(itemInsightsBinding.tvYearly, false)
            }

            GraphIntervalType.Month -> {
                lifecycleScope.launch(Dispatchers.Main) {
                    resetChartSelection()}
                itemInsightsBinding.viewDividerMenu1.setVisible()
                itemInsightsBinding.viewDividerMenu2.setInvisible()
                styleIntervalButton(itemInsightsBinding.tvWeekly, false)
                styleIntervalButton(itemInsightsBinding.tvMonthly, false)
                styleIntervalButton(itemInsightsBinding.tvYearly, true)
            }

            else -> {}
        }

    }

    /**
     * An active button gets the selected background, the text_500 style and the theme tint. An
     * inactive one gets the default background and the notSelectedInterval style, with no tint
     * call.
     */
    private fun styleIntervalButton(button: TextView, active: Boolean) {
        button.setBackgroundResource(if (active) R.drawable.bg_selected_indicator else R.drawable.bg_default_indicator)
        button.setTextAppearance(if (active) R.style.text_500 else R.style.notSelectedInterval)
        if (active) button.applyDefaultBackgroundTint()
    }

    /**
     * Replaces the bound model's three lists with the received ones and reloads, so the chart is
     * redrawn from a zero y-axis top.
     */
    override fun onChartDataReceived(updatedChartsModel: ChartsModel) {
        chartsModel.listCharts = updatedChartsModel.listCharts
        chartsModel.weekListCharts = updatedChartsModel.weekListCharts
        chartsModel.yearListCharts = updatedChartsModel.yearListCharts
        chartsModel.yUpperbound = 0f
        chartsModel.isGetData = false
        resetAndLoadCharts()
    }

    /**
     * Clears isAnimate and previousYPosition on every animating entry of all three lists, so a new
     * interval or load starts with no bars left mid-animation.
     */
    fun resetChartSelection() {
        for (listCharts in chartsModel.listCharts.filter { it.isAnimate }) {
            listCharts.isAnimate = false
            for (chart in listCharts.chartList) {
                chart.previousYPosition = 0
            }
        }
        for (listCharts in chartsModel.weekListCharts.filter { it.isAnimate }) {
            listCharts.isAnimate = false
            for (chart in listCharts.chartList) {
                chart.previousYPosition = 0
            }
        }
        for (listCharts in chartsModel.yearListCharts.filter { it.isAnimate }) {
            listCharts.isAnimate = false
            for (chart in listCharts.chartList) {
                chart.previousYPosition = 0
            }
        }
    }

    /**
     * Redraws everything tied to the visible window. The window starts at max(0, lowerbound) and
     * spans min(list.size, size) entries. From it the method sets the date range, the average of
     * the positive values, the total log count, the y-axis top and labels, and then animates the
     * bars that entered view.
     */
    suspend fun startAnimation(lowerbound: Int, isReverse: Boolean, list: List<ListCharts>, size: Int) {
        Log.e("currentPosition", "start animation $currentPosition")
        val index = max(0, lowerbound)

        val intervalLabel = when (currentSelectGraphIntervalType) {
            GraphIntervalType.Day -> itemInsightsBinding.tvPrevious.context.getString(R.string.week_chart)
            GraphIntervalType.Week -> itemInsightsBinding.tvPrevious.context.getString(R.string.month_chart)
            GraphIntervalType.Month -> itemInsightsBinding.tvPrevious.context.getString(R.string.year_chart)
            else -> ""
        }
        // Example: lowerbound -2, size 7 and a list of 30 give index 0, animationSize 7 and
        // upperIndex 6. An empty window leaves upperIndex below index, which skips the value loop
        // and the animation.
        val animationSize = minOf(list.size, size)
        val upperIndex = index + animationSize - 1
        // Failures while building the date label, such as with an empty window, are logged and the
        // rest of the method still runs.
        try {
            updateDateRangeLabel(index, upperIndex, list)
        } catch (e: Exception) {
            Log.e("currentPosition","onSnapPositionChange exception")
        }
        // By default the value has one decimal, rounded down, so 1.86 shows as 1.8.
        val symbols = DecimalFormatSymbols(Locale.US)
        var display = DecimalFormat("0.#", symbols)

        display.roundingMode = RoundingMode.DOWN
        // The top is rebuilt from this window's largest value, so a scroll can shrink the axis as
        // well as grow it.
        chartsModel.yUpperbound = 0f
        var total = 0f
        var count = 0
        var totalEntries = 0

        if (index <= upperIndex) {
            // Dot charts contribute verticalPosition and bar charts contribute
            // verticalPositionTop. Only values above 0 count toward the average, but every
            // logcount adds to totalEntries. Example: values 0, 4 and 8 give total 12, count 2 and
            // an average of 6.
            for (i in index..upperIndex) {
                for (j in list[i].chartList.indices) {
                    val data = list[i].chartList[j]
                    if (data is ChartBase.Dotchart) {
                        val dotchart: ChartBase.Dotchart = data

                        totalEntries += dotchart.logcount
                        if (dotchart.verticalPosition > 0) {
                            total += dotchart.verticalPosition.toFloat()
                            count++
                        }
                        if (dotchart.verticalPosition > chartsModel.yUpperbound) chartsModel.yUpperbound =
                            dotchart.verticalPosition.toFloat()
                    } else if (data is ChartBase.BarChart) {
                        val dotchart: ChartBase.BarChart = data
                        totalEntries += dotchart.logcount

                        if (dotchart.verticalPositionTop > 0) {
                            total += dotchart.verticalPositionTop.toFloat()
                            count++
                        }

                        if (dotchart.verticalPositionTop > chartsModel.yUpperbound) chartsModel.yUpperbound =
                            dotchart.verticalPositionTop.toFloat()
                    }
                }

            }
        }

        // limit takes the limitMap entry for the title; titles without one keep 0, which does not
        // lift the axis above the data.
        var units = ""
        var limit = 0.0
        when (chartsModel.title) {
            "Blood Sugar,Fasting" -> {
                if (limitMap.containsKey("blood_suagar_fasting")) {
                    limit = limitMap["blood_suagar_fasting"]!!.value
                }

            }

            "Blood Sugar,Post" -> {
                if (limitMap.containsKey("blood_suagar_meal")) {

                    limit = limitMap["blood_suagar_meal"]!!.value
                }

            }

            "Blood Pressure" -> {

                if (limitMap.containsKey("blood_pressure")) {

                    limit = limitMap["blood_pressure"]!!.value
                }
            }

            "Water" -> {
                // The average is shown in litres while the chart values stay in ml: a total of
                // 5400 over 3 entries gives 1.8 litre.
                total = total / 1000
                units = "litre"
                if (limitMap.containsKey("fluid_intake")) {
                    // fluid_intake is turned into ml to match the chart values, using the factor
                    // for its unit; any unlisted unit leaves limit at 0.
                    val fluidLimit = limitMap["fluid_intake"]!!.value

                    // The limit is compared against values kept in ml
                    when (limitMap["fluid_intake"]!!.unit) {
                        "bottle", "ltr" -> limit = fluidLimit * 1000.0
                        "glass" -> limit = fluidLimit * 250.0
                        "ml" -> limit = fluidLimit
                    }
                }
            }
            "Activity" -> {
                // Shows whole numbers for minutes and kcal. This new formatter keeps
                // DecimalFormat's default half-even rounding instead of the DOWN set above.
                display= DecimalFormat("0", symbols)

                if (limitMap.containsKey("activity")) {

                    limit = limitMap["activity"]!!.value

                }
                units = "min"    }
            "Meal" -> {
                display= DecimalFormat("0", symbols)

                if (limitMap.containsKey("meal")) {
                    limit = limitMap["meal"]!!.value
                }
                units = "kcal"
            }

            "Weight" -> {
                if (limitMap.containsKey("weight")) {

                    limit = limitMap["weight"]!!.value
                }
            }
        }

        // A window with any positive value fades the no-data overlay out. An empty window fades it
        // in with the interval label and shows 0. Each fade runs only when the overlay actually
        // changes state.
        val data = if (count > 0) {
            if (itemInsightsBinding.tvNoData.visibility == View.VISIBLE) {
                itemInsightsBinding.tvNoData.startAnimation(fadeOutAnimation)
            }
            itemInsightsBinding.tvNoData.visibility = View.GONE

            dataAvailable = true
            display.format((total / count))
        } else {
            if (itemInsightsBinding.tvNoData.visibility == View.GONE) {
                itemInsightsBinding.tvNoData.startAnimation(fadeInAnimation)
            }
            dataAvailable = false
            itemInsightsBinding.tvNoData.text = String.format(itemInsightsBinding.tvPrevious.context.getString(R.string.no_data_ava), intervalLabel)
            itemInsightsBinding.tvNoData.visibility = View.VISIBLE

            "0"
        }

        // For Weight the entry count goes to tvTotalWeight, and the average line below then leaves
        // that view alone. Other titles put the count in tvTotal and the average in tvTotalWeight.
        if (chartsModel.title == "Weight") {
            itemInsightsBinding.tvTotalWeight.text = totalEntries.toString()
        } else {
            itemInsightsBinding.tvTotal.text = totalEntries.toString()
        }

        val async = ResourcesCompat.getFont(itemInsightsBinding.tvPrevious.context, R.font.lato_medium)
        val poppinsRegular = ResourcesCompat.getFont(itemInsightsBinding.tvPrevious.context, R.font.lato_bold)
        // The value is set bold in the medium font and the unit text in the bold font; with no
        // unit, only a space follows the value.
        val ssb = SpannableStringBuilder()
        val start = ssb.length
        ssb.append(data)

        ssb.setSpan(StyleSpan(Typeface.BOLD), start, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        ssb.append(" $units")
        ssb.setSpan(CustomTypefaceSpan(async), 0, data.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        ssb.setSpan(CustomTypefaceSpan(poppinsRegular), data.length, ssb.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        if (chartsModel.title != "Weight") {
            itemInsightsBinding.tvTotalWeight.text = ssb
        }


        Log.e("limit", "ylimit  " + chartsModel.title + " " + limit)
        Log.e("limit", "yUpperbound " + chartsModel.yUpperbound)

        // The axis top is 1.2 times the largest value, unless the limit is larger still, in which
        // case the limit becomes the top. Example: largest 100 with limit 0 gives top 120 and
        // labels 40, 80, 120; limit 150 gives top 150 and labels 50, 100, 150. The adapter
        // receives the top as an Int.
        var increment: Float
        if (limit > chartsModel.yUpperbound.toDouble() * 1.2) {
            chartsModel.yUpperbound = limit.toFloat()
            chartAdapter.upperbound = chartsModel.yUpperbound.toInt()
            increment = chartsModel.yUpperbound / 3
        } else {
            chartAdapter.upperbound = (chartsModel.yUpperbound.toDouble() * 1.2).toInt()
            increment = (chartsModel.yUpperbound.toDouble() * 1.2 / 3).toFloat()
        }


        // Only the labels are converted to litres: a largest value of 2000 ml gives top 2400 and
        // labels 0.8, 1.6, 2.4.
        if (chartsModel.title == "Water") {
            increment /= 1000
        }



        itemInsightsBinding.tvPrevious.text = "0"
        val ylimit1 = 1 * increment
        val ylimit2 = 2 * increment
        val ylimit3 = 3 * increment
        // Meal and Activity labels drop their decimals through Int conversion; the other titles
        // use display.
        if (chartsModel.title == "Meal" || chartsModel.title == "Activity") {
            itemInsightsBinding.tvYLabel1.text = ylimit1.toInt().toString()
            itemInsightsBinding.tvYLabel2.text = ylimit2.toInt().toString()
            itemInsightsBinding.tvYLabel3.text = ylimit3.toInt().toString()
        } else {
            itemInsightsBinding.tvYLabel1.text = display.format(ylimit1)
            itemInsightsBinding.tvYLabel2.text = display.format(ylimit2)
            itemInsightsBinding.tvYLabel3.text = display.format(ylimit3)
        }

        var animateCount = 0

        Log.e("is_reverse", isReverse.toString() + "")

        // With an unchanged scale, only the bars that scrolled into view animate. animateCount is
        // the shift from the previous window, used only if smaller than the window. Example,
        // reverse: previous upper 29, new upper 28 gives 1, so one bar animates. A shift that
        // covers the whole window animates the whole window.
        if (chartsModel.yUpperbound == previousYUpperbound) {
            if (isReverse) {
                // A shift in the opposite direction makes this difference negative; the launched
                // job then animates the whole window.
                val difference = previousUpperbound - upperIndex
                if (difference < animationSize) {
                    animateCount = difference
                }
                Log.e("is_reverse", " up" + (previousUpperbound - upperIndex).toString() + "")
                Log.e("is_reverse", " low" + (previouslowerbound - index).toString() + "")
                previouslowerbound = index
                previousUpperbound = upperIndex
            } else {
                val difference = upperIndex - previousUpperbound
                if (difference < animationSize) {
                    animateCount = difference
                }
                Log.e("is_reverse", " up" + (upperIndex - previousUpperbound).toString() + "")
                Log.e("is_reverse", " low" + (index - previouslowerbound).toString() + "")
                previouslowerbound = index
                previousUpperbound = upperIndex
            }

        } else {

            previouslowerbound = index
            previousUpperbound = upperIndex
        }
        // Runs before the new job is launched, so the old run is stopped and entries outside
        // index..upperIndex are cleared first.
        cancelAnimation(index, upperIndex, list)

        Log.e("is_reverse", "index $index")

        animationJob = this@InsightsViewHolder.lifecycleScope.launch(Dispatchers.Main) {
            Log.e("is_reverse", " in" + (animateCount).toString() + "")

            // An empty window has nothing to animate.
            if (upperIndex < index) {
                return@launch
            }
            // A window no shift of the same scale reaches (the first one, a new scale) animates
            // whole, as on the details screen; this also keeps the per-step delay below from
            // dividing by zero.
            if (animateCount < 1) {
                InsightsViewHolderStartAnimationParallel(index, this@InsightsViewHolder, animationSize, isReverse, 0, list).run()
                return@launch
            }

            // Marks one entry per step and waits 400 / animateCount ms, so the run lasts about 400
            // ms whatever the count; animateCount 2 gives two 200 ms steps. Reverse steps count
            // down from index, forward steps count down from the window's top, and indices outside
            // the list are skipped.
            for (i in 0..animateCount - 1) {
                if (isReverse) {
                    if (index - i > -1) {
                        list[index - i].isAnimate = true
                        chartAdapter.notifyItemChanged(index - i)
                    }
                } else {
                    if (index + (animationSize - 1) - i < list.size) {
                        list[index + (animationSize - 1) - i].isAnimate = true
                        chartAdapter.notifyItemChanged(index + (animationSize - 1) - i)
                    }
                }
                delay(400L / animateCount.toLong())
            }
        }
    }

    /**
     * Writes the window's dates as "upper - lower", so the entry at the higher index comes first.
     * The month name comes from java.util.Date's zero-based month, which indexes monthNames, and
     * the upper entry uses weekBeforeDate when it has one. Both entries must have a date, or the
     * !! throws.
     */
    private fun updateDateRangeLabel(lowerbound: Int, upperbound: Int, list: List<ListCharts>) {
        var dateString2 = Date(list[upperbound].date!!.millis)
        if (list[upperbound].weekBeforeDate != null) {
            dateString2 = Date(list[upperbound].weekBeforeDate!!.millis)
        }
        val dateString1 = Date(list[lowerbound].date!!.millis)
        Log.e("currentPosition", "onSnapPositionChange setting date")

        when (currentSelectGraphIntervalType) {
            // Day and Week differ only in the upper day of month: Week takes it from
            // weekBeforeDate.
            GraphIntervalType.Day -> itemInsightsBinding.tvDateRange.text = monthNames[dateString2.month] + " " + DateTime(list[upperbound].date).dayOfMonth().asText + " - " + monthNames[dateString1.month].trim() + " " + DateTime(list[lowerbound].date).dayOfMonth().asText
            GraphIntervalType.Week -> itemInsightsBinding.tvDateRange.text = (monthNames[dateString2.month] + " " + DateTime(list[upperbound].weekBeforeDate).dayOfMonth().asText + " - " + monthNames[dateString1.month].trim()
                    + " " + DateTime(list[lowerbound].date).dayOfMonth().asText)

            // Month shows one date with its year when both ends format the same under
            // formatDateLocale. It shows a range with one trailing year when the years match, and
            // a year on both ends otherwise.
            GraphIntervalType.Month -> {
                val first = DateTime(list[upperbound].date).year()
                val last = DateTime(list[lowerbound].date).year()
                val firyear = first.asText
                val lasyear = last.asText
                val monthyear1: String = formatDateLocale(list[upperbound].date!!.toDate())
                val monthyear2: String = formatDateLocale(list[lowerbound].date!!.toDate())

                if (monthyear1 == monthyear2) {
                    itemInsightsBinding.tvDateRange.text = (monthNames[dateString1.month].trim() + " " + DateTime(list[lowerbound].date).dayOfMonth().asText + " " + lasyear)
                } else {
                    if (firyear == lasyear) {
                        itemInsightsBinding.tvDateRange.text = (monthNames[dateString2.month] + " " + DateTime(list[upperbound].date).dayOfMonth().asText + " - " + monthNames[dateString1.month].trim()
                                + " " + DateTime(list[lowerbound].date).dayOfMonth().asText + " " + lasyear)
                    } else {
                        itemInsightsBinding.tvDateRange.text = (monthNames[dateString2.month] + " " + DateTime(list[upperbound].date).dayOfMonth().asText + "," + firyear + " - " + monthNames[dateString1.month].trim() + " " + DateTime(list[lowerbound].date).dayOfMonth().asText + "," + lasyear)
                    }
                }
            }

            else -> {}
        }
        // Trimmed as a whole because the upper month name is used untrimmed when the label is
        // built.
        itemInsightsBinding.tvDateRange.text = itemInsightsBinding.tvDateRange.text.toString().trim()
    }

    /**
     * Called by the snap listener once scrolling goes idle; snapID is not used.
     */
    override fun onSnapPositionChanged(position: Int, snapID: String) {
        currentPosition = position
        Log.e("currentPosition", "onSnapPositionChange $currentPosition")
        changePosition(currentPosition)
    }

    /**
     * Works out the new window for the snapped position and calls startAnimation in
     * lifecycleScope. Negative positions are clamped to 0 when finding the direction from pos -
     * prevposition, while the window bounds use currentPosition.
     */
    internal fun changePosition(pos: Int) {
        var pos = pos
        if (pos <= 0) {
            pos = 0
        }
        this.lifecycleScope.launch {
            when (currentSelectGraphIntervalType) {
                // For a short list, the window is only the part that moved. Moving forward by diff
                // starts 6 before the position with diff entries, and moving back starts at the
                // position with |diff| entries. Both size checks always pass, so size ends up as
                // |diff|, and diff 0 gives an empty window. Example: currentPosition 5 and
                // prevposition 3 give lowerbound -1 and size 2, which startAnimation clamps to
                // entries 0..1.
                GraphIntervalType.Day -> when (chartsModel.listCharts.size) {
                    in 0..6 -> {

                        val diff = pos - prevposition

                        var lowerbound = 0
                        var size = 0
                        Log.e("prev_position", diff.toString() + "")
                        if (diff > 0) {
                            lowerbound = (currentPosition - 6)
                            size = 1

                            if (lowerbound + size < currentPosition) {
                                size = diff
                            }
                        } else if (diff < 0) {
                            lowerbound = (currentPosition)
                            size = 1
                            if (lowerbound + size > currentPosition) {
                                size = abs(diff)
                            }
                        }

                        startAnimation(lowerbound, diff > 0, chartsModel.listCharts, size)
                    }

                    else -> {

                        // Otherwise the window starts at the snapped position with 8 entries, cut
                        // short at the end of the list: 30 entries at position 25 give 25..29.
                        val diff = pos - prevposition

                        var lowerbound = currentPosition
                        var size = 8

                        if (lowerbound + size > chartsModel.listCharts.size) {
                            size = chartsModel.listCharts.size - lowerbound
                        }

                        startAnimation(lowerbound, diff > 0, chartsModel.listCharts, size)
                    }
                }

                GraphIntervalType.Week -> when (chartsModel.weekListCharts.size) {
                    in 0..3 -> {

                        // Works like the daily short-list case, with an offset of 3 instead of 6.
                        val diff = pos - prevposition
                        Log.e("prev_position", diff.toString() + "")
                        var lowerbound = 0
                        var size = 0
                        if (diff > 0) {
                            lowerbound = (currentPosition - 3)
                            size = 1

                            if (lowerbound + size < currentPosition) {
                                size = diff
                            }
                        } else if (diff < 0) {
                            lowerbound = (currentPosition)
                            size = 1
                            if (lowerbound + size > currentPosition) {
                                size = abs(diff)
                            }
                        }

                        startAnimation(lowerbound, diff > 0, chartsModel.weekListCharts, size)
                    }
                    else -> {
                        // The 8-entry window is shifted back so it ends at the end of the list: 10
                        // entries at position 5 give 2..9. A list shorter than 8 makes lowerbound
                        // negative, which startAnimation clamps to 0.
                        val diff = pos - prevposition
                        val size = 8
                        var lowerbound = currentPosition
                        if (lowerbound + size > chartsModel.weekListCharts.size) {
                            lowerbound = chartsModel.weekListCharts.size - size
                        }

                        startAnimation(lowerbound, diff > 0, chartsModel.weekListCharts, size)
                    }
                }

                GraphIntervalType.Month -> when (chartsModel.yearListCharts.size) {
                    in 0..3 -> {

                        val diff = pos - prevposition

                        var lowerbound = 0
                        var size = 0
                        Log.e("prev_position", diff.toString() + "")
                        if (diff > 0) {
                            lowerbound = (currentPosition - 3)
                            size = 1

                            if (lowerbound + size < currentPosition) {
                                size = diff
                            }
                        } else if (diff < 0) {
                            lowerbound = (currentPosition)
                            size = 1
                            if (lowerbound + size > currentPosition) {
                                size = abs(diff)
                            }
                        }

                        startAnimation(lowerbound, diff > 0, chartsModel.yearListCharts, size)
                    }
                    else -> {

                        // Works like the weekly case, with a 6-entry window.
                        val diff = pos - prevposition
                        val size = 6
                        var lowerbound = currentPosition
                        if (lowerbound + size > chartsModel.yearListCharts.size) {
                            lowerbound = chartsModel.yearListCharts.size - size
                        }

                        startAnimation(lowerbound, diff > 0, chartsModel.yearListCharts, size)
                    }
                }

                else -> {}
            }


        }
    }

    /**
     * Builds a new adapter for the list and starts the first window of i entries. The work is
     * posted to rvGraph, so it runs from the view's message queue and reads measuredWidth and
     * measuredHeight then, not during bind.
     */
    private fun postChartData(list:List<ListCharts>,i:Int) {

        itemInsightsBinding.rvGraph.post {
            // Removes the previous snap listener before attaching a new one, so a single snap is
            // not reported more than once.
            itemInsightsBinding.rvGraph.clearOnScrollListeners()
            val context = itemInsightsBinding.rvGraph.context

            chartAdapter = ChartViewAdapter(
                list,
                context,
                false,
                currentSelectGraphIntervalType,
                itemInsightsBinding.rvGraph.measuredWidth,
                itemInsightsBinding.rvGraph.measuredHeight,
            )

            itemInsightsBinding.rvGraph.adapter = chartAdapter
            OverScrollDecoratorHelper.setUpOverScroll(itemInsightsBinding.rvGraph, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL)
            itemInsightsBinding.rvGraph.stopScroll()
            attachSnapHelperWithListener(itemInsightsBinding.rvGraph, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE, this@InsightsViewHolder)
            // View type 1 keeps no recycled views, so each item view of that type is created
            // fresh.
            itemInsightsBinding.rvGraph.recycledViewPool.setMaxRecycledViews(1, 0)

            // The first window shows the first i entries, the newest (slot 0 is today), as the list
            // opens at its start. Example: 30 items with i = 7 show 0..6.
            lifecycleScope.launch {
                startAnimation(0, is_reverse, list, i)
            }
        }
    }

    /**
     * Makes the next window compare against a lower bound of 0.
     */
    fun resetLowerbound(){
        previouslowerbound = 0
    }

    /**
     * Returns is_yearly_available, which this class only ever sets to false.
     */
    override fun hasChartData(): Boolean {return  is_yearly_available}

    companion object {
        @JvmStatic
        fun openDetails(holder: InsightsViewHolder, view: View?) = with(holder) {
            InsightsDetailsActivity.chartsModel = this.chartsModel
            InsightsDetailsActivity.targetsMap = this.targetsMap
            InsightsDetailsActivity.limitMap = this.limitMap
            InsightsDetailsActivity.currentSelectGraphIntervalType = this.currentSelectGraphIntervalType
            val context = itemInsightsBinding.tvSeeMore.context
            val intent = Intent(itemInsightsBinding.tvSeeMore.context, InsightsDetailsActivity::class.java)
            intent.putExtra("title", this.chartsModel.title)
            intent.putExtra("position", this.cursorPosition)
            intent.putExtra("DATAAVAILABLE", this.dataAvailable)
            intent.putExtra("PREVUP" ,this.previousUpperbound)
            intent.putExtra("PREVLOW" ,this.previouslowerbound)

            context.startActivity(intent)
        }

        /**
         * The three interval entry points call selectInterval with the interval type and the
         * string that is saved for it.
         */
        @JvmStatic
        fun onDailyClick(holder: InsightsViewHolder) = holder.selectInterval(GraphIntervalType.Day, "daily")

        @JvmStatic
        fun onWeeklyClick(holder: InsightsViewHolder) = holder.selectInterval(GraphIntervalType.Week, "weekly")

        @JvmStatic
        fun onMonthlyClick(holder: InsightsViewHolder) = holder.selectInterval(GraphIntervalType.Month, "monthly")
    }

    /**
     * Switches the interval. It resets the position, restyles the buttons, reloads the matching
     * list with its first window, and saves the interval string under the model's title through
     * getChartData.
     */
    private fun selectInterval(type: GraphIntervalType, interval: String) {
        currentPosition = 0
        currentSelectGraphIntervalType = type
        checkSelectedButton(currentSelectGraphIntervalType)
        resetAndLoadCharts()
        getChartData.saveChartValue(this.chartsModel.title, interval)
    }
}
