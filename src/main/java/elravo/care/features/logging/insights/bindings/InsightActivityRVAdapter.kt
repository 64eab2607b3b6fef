/*
 * Renders an insight chat as a RecyclerView list. Each ChatScripts item is mapped by its type and
 * chartType to one of eight view-type ids, inflated into a matching holder, and bound as one of
 * these: a text bubble, an image, an MPAndroidChart line, bar or scatter chart, a header card, or
 * an animated judgement card. Incoming bubbles and charts first show a progress placeholder.
 * Unless the item is already marked shown, a one-second RxJava timer hands the holder to
 * InsightItemConsumer, and the companion reveal functions then swap in the content, mark the item
 * shown and scroll the list. The judgement card parses JSON content and, for some log types,
 * passes the logged value and a result-handler object to the fragment. The adapter shares its
 * context, items, logged diary entity, fragment and attached RecyclerView with all its holders.
 */
package elravo.care.features.logging.insights.bindings

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.insight.click.InsightItemConsumer

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlin.math.pow

import elravo.care.R
import elravo.care.databinding.ItemCareyCardBinding
import elravo.care.features.chat.view.CareyInsightChatFragment
import elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity
import elravo.care.features.logging.insights.CareyJudgmentResponse
import elravo.care.features.logging.insights.ChatScripts
import elravo.care.features.logging.insights.ResultWrapper
import elravo.care.features.logging.insights.buildAnimationFileName
import elravo.care.features.logging.insights.getInsightColorRes
import elravo.care.features.logging.insights.getInsightIconRes
import elravo.care.features.logging.insights.enum_.InsightLogType
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.DateTimeUtils
import elravo.care.utils.RVAdapterItemClickListener
import elravo.care.utils.capitalizeWords
import elravo.care.utils.hide
import elravo.care.utils.loadImageCached
import elravo.care.utils.scaleByDensity
import elravo.care.utils.setBackgroundTint
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.show2
import elravo.care.widgets.seekbar.CustomTypefaceSpan

/**
 * Every adapter callback reads items by position. actionLoggedData is read with !! by the blood
 * sugar, weight and body temperature branches of the judgement card, so it must be non-null
 * whenever such an item is bound.
 */
class InsightActivityRVAdapter(
    private val context: Context,
    private var items: List<ChatScripts>,
    val actionLoggedData: DiaryConsolidatedEntity?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be assigned before an l1 item of type blood sugar, activity, weight or body temperature
     * is bound, because those branches call it through !! and throw NullPointerException when it
     * is null. It receives the value to evaluate together with a result handler built by the card.
     */
    var fragment: CareyInsightChatFragment? = null
    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder; they only need
     * to be distinct from one another.
     */
    private val viewTypeMessageSent = 1
    private val viewTypeMessageReceived = 2
    private val viewTypeImageReceived = 3
    private val viewTypeLineChartReceived = 5
    private val viewTypeBarChartReceived = 6
    private val viewTypeScatterChartReceived = 7
    private val viewTypeHeader = 8
    private val viewTypeL1 = 9
    /**
     * Set in onAttachedToRecyclerView and read by the scroll helpers, so a reveal that scrolls
     * before the adapter is attached throws UninitializedPropertyAccessException.
     */
    private lateinit var mRecyclerView: RecyclerView

    private var rvAdapterItemClickListener: RVAdapterItemClickListener? = null
    /**
     * Chooses the layout from the item's type string, testing the branches in order: header, input
     * (sent text), icon or image, chart, then l1. Anything else falls back to a received text
     * bubble. For example, an item with type "chart" whose chartType contains the
     * activity-comparison resource text gets viewTypeBarChartReceived.
     */
    override fun getItemViewType(position: Int): Int {

        return if (items[position].type == "header") {
            viewTypeHeader
        } else if (items[position].type == "input") {

            viewTypeMessageSent
        } else if (items[position].type == "icon" || items[position].type.equals(
                "image"
            )
        ) {

            viewTypeImageReceived
        } else if (items[position].type == "chart") {

            // Chart subtypes are recognised by a substring match against string resources, so
            // chartType must contain the text of the current locale's resource. A chartType
            // matching none of the three names becomes a line chart.
            if (items[position].chartType.contains(context.getString(R.string.chart_fbs)))
                viewTypeScatterChartReceived
            else if (items[position].chartType.contains(context.getString(R.string.chart_activity_comparison))
                || items[position].chartType.contains(context.getString(R.string.chart_blood_sugar_comparison))
            )
                viewTypeBarChartReceived
            else
                viewTypeLineChartReceived
        } else if (items[position].type.equals("l1")) {
            viewTypeL1
        } else {
            viewTypeMessageReceived
        }

    }

    /**
     * Branches on the holder class rather than on the view type, so each branch relies on
     * onCreateViewHolder having built the holder that matches getItemViewType. Received bubbles
     * and charts start hidden behind ivProgress. An item already marked shown is displayed at
     * once; otherwise a delayed reveal is scheduled.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SendMessageViewHolder) {
            holder.tvMessage.text = items[position].content
        } else if (holder is ReceiveImageViewHolder) {
            // Images and icons share this holder. An "image" item gets a padded frame and no
            // caption, while an icon shows its content as a caption unless the content is empty.
            holder.ivMessage.loadImageCached(items[position].url)
            if (items[position].type.contains("image")) {
                holder.ivMessage.setPadding(
                    context.scaleByDensity(5),
                    context.scaleByDensity(5),
                    context.scaleByDensity(5),
                    context.scaleByDensity(10)
                )
                setGone(holder.tvMessage)
            } else {
                // Empty content hides the caption and leaves the padding as it was before.
                if (items[position].content == "") {
                    setGone(holder.tvMessage)
                } else {
                    holder.tvMessage.text = items[position].content
                    setVisible(holder.tvMessage)
                    holder.ivMessage.setPadding(0, 0, 0, 0)
                }
            }

            // isShown is set by markShown in the reveal methods, so a rebind after the first
            // reveal skips both the delay and the progress placeholder.
            if (items[position].isShown) {
                setGone(holder.ivProgress)
                setVisible(holder.cvMain)
            } else {
                // Fires once after 1000 ms and is observed on the main thread, so the reveal
                // changes views on the UI thread; action 0 selects the image reveal.
                Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(InsightItemConsumer(holder, this, position, 0))
            }
        } else if (holder is ReceivedScatterChartViewHolder) {
            // X values are list positions 0, 1, 2…, so points are evenly spaced whatever the gaps
            // between timestamps; each position is labelled with its date. Granularity 1 keeps at
            // most one x label per point.
            val values = ArrayList<Entry>()
            val labelList = ArrayList<String>()
            for (item in items[position].chartData) {
                values.add(Entry(items[position].chartData.indexOf(item).toFloat(), item.value.toFloat()))
                // Timestamps are in seconds and are multiplied by 1000 because Date takes
                // milliseconds. Each label is formatted as day and short month in the device time
                // zone and default locale.
                val time = Date((item.timestamp).toLong() * 1000)
                val sdf: DateFormat = SimpleDateFormat("dd MMM")
                sdf.timeZone = TimeZone.getDefault()
                val dateTxt = sdf.format(time)
                labelList.add(dateTxt)
            }
            // An empty dataset label does no harm because the legend is disabled below; the
            // secondary color is used for both the points and the shape hole.
            val scatterDataSet = ScatterDataSet(values, "")
            scatterDataSet.color = context.getResources().getColor(R.color.insight_secondary)
            scatterDataSet.setScatterShapeHoleColor(context.getResources().getColor(R.color.insight_secondary))

            // Combine data and add to chart
            val data1 = ScatterData(scatterDataSet)

            // The right axis is hidden, grid lines are off, and the x labels sit below the chart,
            // rotated 45 degrees. A label count of 5 is a request, so a chart with fewer points
            // shows fewer labels.
            holder.scatterChart.axisRight.isEnabled = false
            holder.scatterChart.axisRight.setDrawGridLines(false)
            holder.scatterChart.axisLeft.setDrawGridLines(false)
            holder.scatterChart.xAxis.setDrawGridLines(false)
            holder.scatterChart.xAxis.granularity = 1f // minimum axis-step (interval) is 1
            holder.scatterChart.xAxis.setLabelCount(5)
            holder.scatterChart.xAxis.labelRotationAngle = 45f
            holder.scatterChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
            // IndexAxisValueFormatter turns each x value back into an index into labelList, so
            // labelList must keep the same order as the entries; x value 2 shows the third date.
            holder.scatterChart.xAxis.valueFormatter = IndexAxisValueFormatter(labelList)
            holder.scatterChart.description.isEnabled = false
            holder.scatterChart.legend.isEnabled = false
            // Pinch zoom and vertical scaling are switched off, leaving horizontal scaling at the
            // chart's own setting.
            holder.scatterChart.setPinchZoom(false)
            holder.scatterChart.setScaleYEnabled(false)
            holder.scatterChart.data = data1
            // invalidate the chart to update it
            holder.scatterChart.invalidate()

            // Action 1 routes the delayed reveal to the scatter chart.
            if (items[position].isShown) {
                setGone(holder.ivProgress)
                setVisible(holder.cvChat)
            } else {
                Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(InsightItemConsumer(holder, this, position, 1))
            }
        } else if (holder is ReceivedBarChartViewHolder) {
            // Bars use the same index-as-x scheme as the scatter chart. A blood sugar comparison
            // is labelled by date from each timestamp and drawn in the secondary color. Every
            // other bar chart, such as the activity comparison, is labelled with each point's tag
            // and drawn in the primary color.
            val entries = ArrayList<BarEntry>()
            val labelList = ArrayList<String>()
            for (item in items[position].chartData) {
                entries.add(
                    BarEntry(
                        items[position].chartData.indexOf(item).toFloat(),
                        item.value.toFloat()
                    )
                )
                if (items[position].chartType.contains(context.getString(R.string.chart_blood_sugar_comparison))) {
                    val time = Date((item.timestamp).toLong() * 1000)
                    val sdf: DateFormat = SimpleDateFormat("dd MMM")
                    sdf.timeZone = TimeZone.getDefault()
                    val dateTxt = sdf.format(time)
                    labelList.add(dateTxt)
                } else {
                    labelList.add(item.tag)
                }
            }
            val barDataSet = BarDataSet(entries, "")
            if (items[position].chartType.contains(context.getString(R.string.chart_blood_sugar_comparison))) {
                barDataSet.color = context.getResources().getColor(R.color.insight_secondary)
            } else {
                barDataSet.color = context.getResources().getColor(R.color.insight_primary)
            }

            // Combine data and add to chart
            val data1 = BarData(barDataSet)

            holder.barChart.axisRight.isEnabled = false
            holder.barChart.axisRight.setDrawGridLines(false)
            holder.barChart.axisLeft.setDrawGridLines(false)
            holder.barChart.xAxis.setDrawGridLines(false)
            holder.barChart.xAxis.granularity = 1f // minimum axis-step (interval) is 1
            holder.barChart.xAxis.setLabelCount(5)
            holder.barChart.xAxis.labelRotationAngle = 45f
            holder.barChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
            holder.barChart.xAxis.valueFormatter = IndexAxisValueFormatter(labelList)
            holder.barChart.description.isEnabled = false
            holder.barChart.legend.isEnabled = false
            holder.barChart.setPinchZoom(false)
            holder.barChart.setScaleYEnabled(false)
            holder.barChart.data = data1
            // invalidate the chart to update it
            holder.barChart.invalidate()

            // Action 2 routes the delayed reveal to the bar chart.
            if (items[position].isShown) {
                hide(holder.ivProgress)
                show2(holder.cvChat)
            } else {
                Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(InsightItemConsumer(holder, this, position, 2))
            }
        } else if (holder is HeaderViewHolder) {
            // Known chartType keys map to localized titles. Any other chartType is shown as it
            // stands, after going through the phrase replacement below.
            var headerTxt: String = when (items[position].chartType) {
                "meal" -> {
                    holder.itemView.context.getString(R.string.meal_logging)
                }
                "blood sugar fasting" -> {
                    holder.itemView.context.getString(R.string.fasting_sugar)
                }
                "blood sugar post meal" -> {
                    holder.itemView.context.getString(R.string.post_meal_sugar)
                }
                "blood sugar random" -> {
                    holder.itemView.context.getString(R.string.random_sugar)
                }
                "weight" -> {
                    holder.itemView.context.getString(R.string.weight_logging)
                }
                "activity" -> {
                    holder.itemView.context.getString(R.string.activity_logging)
                }
                "blood pressure" -> {
                    holder.itemView.context.getString(R.string.blood_pressure_statement)
                }
                "heart rate" -> {
                    holder.itemView.context.getString(R.string.heart_rate_logging)
                }
                else -> {
                    items[position].chartType
                }
            }
            // Swaps one English phrase inside the title for its localized string. The else-if
            // chain stops at the first match, so longer phrases are tested first: for "Post-meal
            // Lunch" the post_meal_lunch string replaces the whole phrase instead of only "Lunch".
            // Only one phrase is replaced per title, so a title holding both "Fasting" and "Kg"
            // keeps "Kg" in English.
            if (headerTxt.contains("Pre-meal Breakfast"))
                headerTxt = headerTxt.replace("Pre-meal Breakfast", holder.itemView.context.getString(R.string.pre_meal_breakfast))
            else if (headerTxt.contains("Pre-meal Lunch"))
                headerTxt = headerTxt.replace("Pre-meal Lunch", holder.itemView.context.getString(R.string.pre_meal_lunch))
            else if (headerTxt.contains("Pre-meal Snacks"))
                headerTxt = headerTxt.replace("Pre-meal Snacks", holder.itemView.context.getString(R.string.pre_meal_snacks))
            else if (headerTxt.contains("Pre-meal Dinner"))
                headerTxt = headerTxt.replace("Pre-meal Dinner", holder.itemView.context.getString(R.string.pre_meal_dinner))
            else if (headerTxt.contains("Post-meal Breakfast"))
                headerTxt = headerTxt.replace("Post-meal Breakfast", holder.itemView.context.getString(R.string.post_meal_breakfast))
            else if (headerTxt.contains("Post-meal Lunch"))
                headerTxt = headerTxt.replace("Post-meal Lunch", holder.itemView.context.getString(R.string.post_meal_lunch))
            else if (headerTxt.contains("Post-meal Snacks"))
                headerTxt = headerTxt.replace("Post-meal Snacks", holder.itemView.context.getString(R.string.post_meal_snacks))
            else if (headerTxt.contains("Post-meal Dinner"))
                headerTxt = headerTxt.replace("Post-meal Dinner", holder.itemView.context.getString(R.string.post_meal_dinner))
            else if (headerTxt.contains("Random"))
                headerTxt = headerTxt.replace("Random", holder.itemView.context.getString(R.string.random))
            else if (headerTxt.contains("Fasting"))
                headerTxt = headerTxt.replace("Fasting", holder.itemView.context.getString(R.string.fasting))
            else if (headerTxt.contains("Breakfast"))
                headerTxt = headerTxt.replace("Breakfast", holder.itemView.context.getString(R.string.breakfast))
            else if (headerTxt.contains("Lunch"))
                headerTxt = headerTxt.replace("Lunch", holder.itemView.context.getString(R.string.lunch))
            else if (headerTxt.contains("Snacks"))
                headerTxt = headerTxt.replace("Snacks", holder.itemView.context.getString(R.string.snacks))
            else if (headerTxt.contains("Dinner"))
                headerTxt = headerTxt.replace("Dinner", holder.itemView.context.getString(R.string.dinner))
            else if (headerTxt.contains("systolic")) {
                // This is the only branch that replaces two words; "diastolic" is localized only
                // when "systolic" is also present.
                headerTxt = headerTxt.replace("systolic", holder.itemView.context.getString(R.string.systolic))
                headerTxt = headerTxt.replace("diastolic", holder.itemView.context.getString(R.string.diastolic))
            } else if (headerTxt.contains("Walking"))
                headerTxt = headerTxt.replace("Walking", holder.itemView.context.getString(R.string.walking))
            else if (headerTxt.contains("Running"))
                headerTxt = headerTxt.replace("Running", holder.itemView.context.getString(R.string.running))
            else if (headerTxt.contains("Swimming"))
                headerTxt = headerTxt.replace("Swimming", holder.itemView.context.getString(R.string.swimming))
            else if (headerTxt.contains("Cycling"))
                headerTxt = headerTxt.replace("Cycling", holder.itemView.context.getString(R.string.cycling))
            else if (headerTxt.contains("Gym"))
                headerTxt = headerTxt.replace("Gym", holder.itemView.context.getString(R.string.gym))
            else if (headerTxt.contains("Aerobic"))
                headerTxt = headerTxt.replace("Aerobic", holder.itemView.context.getString(R.string.aerobics))
            else if (headerTxt.contains("Yoga"))
                headerTxt = headerTxt.replace("Yoga", holder.itemView.context.getString(R.string.yoga))
            else if (headerTxt.contains("Kg"))
                headerTxt = headerTxt.replace("Kg", holder.itemView.context.getString(R.string.kg))
            // capitalizeWords runs after localization, so it applies to the translated words.
            holder.tvHeading.text = capitalizeWords(headerTxt)
            // When the subtitle contains "hours", both "hours" and "mins" are localized, as in "1
            // hours 20 mins". Otherwise only "mins" is replaced.
            var subHeaderTxt = items[position].content
            if (subHeaderTxt.contains("hours")) {
                subHeaderTxt = subHeaderTxt.replace("hours", holder.itemView.context.getString(R.string.hours))
                subHeaderTxt = subHeaderTxt.replace("mins", holder.itemView.context.getString(R.string.mins))
            } else if (subHeaderTxt.contains("mins")) {
                subHeaderTxt = subHeaderTxt.replace("mins", holder.itemView.context.getString(R.string.mins))
            }
            holder.tvSubHeading.text = subHeaderTxt
            // The icon and card color are picked by chatChartType, not chartType. The weight and
            // fallback branches set no color filter on the icon. Any unrecognised type shows the
            // blood sugar icon on the secondary color.
            when (items[position].chatChartType) {
                "blood sugar" -> {
                    holder.ivIcon.setImageResource(R.drawable.ic_blood_sugar)
                    holder.ivIcon.setColorFilter(context.getResources().getColor(R.color.insight_blood_sugar))
                    holder.cvChat.setCardBackgroundColor(context.getResources().getColor(R.color.insight_blood_sugar))
                }
                "blood pressure" -> {
                    holder.ivIcon.setImageResource(R.drawable.ic_blood_pressure)
                    holder.ivIcon.setColorFilter(context.getResources().getColor(R.color.insight_blood_pressure))
                    holder.cvChat.setCardBackgroundColor(context.getResources().getColor(R.color.insight_blood_pressure))
                }
                "weight" -> {
                    holder.ivIcon.setImageResource(R.drawable.ic_weight)
                    holder.cvChat.setCardBackgroundColor(context.getResources().getColor(R.color.insight_weight))
                }
                "meal" -> {
                    holder.ivIcon.setImageResource(R.drawable.ic_meal)
                    holder.ivIcon.setColorFilter(context.getResources().getColor(R.color.insight_meal))
                    holder.cvChat.setCardBackgroundColor(context.getResources().getColor(R.color.insight_meal))
                }
                "activity" -> {
                    holder.ivIcon.setImageResource(R.drawable.ic_activity)
                    holder.ivIcon.setColorFilter(context.getResources().getColor(R.color.insight_activity))
                    holder.cvChat.setCardBackgroundColor(context.getResources().getColor(R.color.insight_activity))
                }
                else -> {
                    holder.ivIcon.setImageResource(R.drawable.ic_blood_sugar)
                    holder.cvChat.setCardBackgroundColor(context.getResources().getColor(R.color.insight_secondary))
                }
            }
        } else if (holder is ReceivedLineChartViewHolder) {
            // Line points also use the list index as x, so readings with uneven gaps in time are
            // drawn evenly spaced.
            val values = ArrayList<Entry>()
            val labelList = ArrayList<String>()
            for (item in items[position].chartData) {
                values.add(
                    Entry(
                        items[position].chartData.indexOf(item).toFloat(),
                        item.value.toFloat()
                    )
                )
                val time = Date((item.timestamp).toLong() * 1000)
                // Weight charts label points by day and month. Activity charts and all other
                // charts use the pattern from DateTimeUtils.getDateTimeDisplayFormat, in the
                // default locale either way.
                val sdf: DateFormat =
                    if (items[position].chartType.contains(context.getString(R.string.chart_your_weight)) ||
                        items[position].chartType.contains(context.getString(R.string.chart_weight_trend))
                    )
                        SimpleDateFormat("dd MMM")
                    else if (items[position].chartType.contains(context.getString(R.string.chart_your_activity)) ||
                        items[position].chartType.contains(context.getString(R.string.chart_activity_today))
                    )
                        SimpleDateFormat(DateTimeUtils.getDateTimeDisplayFormat())
                    else
                        SimpleDateFormat(
                            DateTimeUtils.getDateTimeDisplayFormat(),
                            Locale.getDefault()
                        )
                sdf.timeZone = TimeZone.getDefault()
                val dateTxt = sdf.format(time)
                labelList.add(dateTxt)
            }
            // Setting the data for the line chart.
            val chart1DataSet = LineDataSet(values, "")
                .apply {
                    // Weight charts draw the line and circles in the weight color, while other
                    // charts use the primary color; neither fills the area under the line.
                    if (items[position].chartType.contains(context.getString(R.string.chart_your_weight)) ||
                        items[position].chartType.contains(context.getString(R.string.chart_weight_trend))
                    ) {
                        setDrawFilled(false)
                        color = context.getResources().getColor(R.color.insight_weight)
                        setCircleColor(context.getResources().getColor(R.color.insight_weight))
                        holder.lineChart.xAxis.setLabelCount(4)
                    } else {
                        setDrawFilled(false)
                        color = context.getResources().getColor(R.color.insight_primary)
                        setCircleColor(context.getResources().getColor(R.color.insight_primary))
                        holder.lineChart.xAxis.setLabelCount(5)
                    }
                    valueTextSize = 10f
                    setDrawCircleHole(false)
                }

            // Combine data and add to chart
            val data1 = LineData(chart1DataSet)

            holder.lineChart.axisRight.isEnabled = false
            holder.lineChart.axisRight.setDrawGridLines(false)
            holder.lineChart.axisLeft.setDrawGridLines(false)
            holder.lineChart.xAxis.setDrawGridLines(false)
            val stHeitiMedium: Typeface? =
                ResourcesCompat.getFont(context, R.font.st_heiti_medium_1)
            holder.lineChart.xAxis.typeface = stHeitiMedium
            holder.lineChart.axisLeft.typeface = stHeitiMedium
            // Half a step of padding on each side of the x range keeps the first and last points,
            // at x 0 and x n-1, off the chart edges. With granularity 1, labels fall only on whole
            // indices.
            holder.lineChart.xAxis.spaceMin = 0.5f
            holder.lineChart.xAxis.spaceMax = 0.5f
            holder.lineChart.xAxis.granularity = 1f // minimum axis-step (interval) is 1
            holder.lineChart.xAxis.setLabelCount(5)
            holder.lineChart.xAxis.labelRotationAngle = 45f
            holder.lineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
            holder.lineChart.xAxis.valueFormatter = IndexAxisValueFormatter(labelList)
            holder.lineChart.description.isEnabled = false
            holder.lineChart.legend.isEnabled = false
            holder.lineChart.setPinchZoom(false)
            holder.lineChart.setScaleYEnabled(false)
            holder.lineChart.data = data1
            // invalidate the chart to update it
            holder.lineChart.invalidate()

            // Action 3 routes the delayed reveal to the line chart.
            if (items[position].isShown) {
                hide(holder.ivProgress)
                show2(holder.cvChat)
            } else {
                Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(InsightItemConsumer(holder, this, position, 3))
            }
        } else if (holder is ReceiveMessageViewHolder) {
            // A holder marked non-recyclable is not handed to another position, so the view that
            // the delayed reveal changes keeps showing this message; action 4 selects the message
            // reveal.
            holder.setIsRecyclable(false)
            holder.tvMessage.text = items[position].content
            if (items[position].isShown) {
                hide(holder.ivProgress)
                show2(holder.cvChat)
            } else {
                Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(InsightItemConsumer(holder, this, position, 4))
            }
        } else if (holder is CareyL1ViewHolder) {

            // The judgement card does all its own binding in CareyL1ViewHolder.bind.
            holder.bind(items[position])
        }

    }


    /**
     * Inflates the layout for each view-type id with attachToRoot false, because RecyclerView
     * attaches the view itself. Any id not listed, including viewTypeMessageReceived, gets the
     * incoming text layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == viewTypeMessageSent) {
            SendMessageViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_insights_outgoing_text,
                    parent, false
                )
            )
        } else if (viewType == viewTypeImageReceived) {
            ReceiveImageViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_insights_incoming_image,
                    parent, false
                )
            )
        } else if (viewType == viewTypeHeader) {
            HeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_carey_header,
                    parent, false
                )
            )
        } else if (viewType == viewTypeLineChartReceived) {
            ReceivedLineChartViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_insights_chart_received,
                    parent, false
                )
            )
        } else if (viewType == viewTypeBarChartReceived) {
            ReceivedBarChartViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_insights_bar_chart_received,
                    parent, false
                )
            )
        } else if (viewType == viewTypeScatterChartReceived) {
            ReceivedScatterChartViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_insights_scatter_chart_received,
                    parent, false
                )
            )
        } else if (viewType == viewTypeL1) {
            // Only the l1 card uses data binding. The generic inflate result is cast to
            // ItemCareyCardBinding, which throws ClassCastException unless item_carey_card is the
            // layout that produces that binding class.
            val binding =
                DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(
                        parent.context
                    ), R.layout.item_carey_card, parent, false
                )
            CareyL1ViewHolder(
                binding as ItemCareyCardBinding
            )
        } else
            ReceiveMessageViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_insights_incoming_text,
                    parent, false
                )
            )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Keeps the list that hosts this adapter so the reveal methods can scroll it. If the adapter
     * is attached to several lists, only the last one is kept.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        mRecyclerView = recyclerView
    }


    /**
     * Each scroll helper smooth-scrolls the list down by 800 pixels, measured from the current
     * position rather than to a given item.
     */
    private fun scrollRecyclerToBottom() {
        mRecyclerView.smoothScrollBy(0, 800)
    }

    private fun scrollRecyclerAfterImage() {
        mRecyclerView.smoothScrollBy(0, 800)

    }

    private fun scrollRecyclerAfterLine() {
        mRecyclerView.smoothScrollBy(0, 800)
    }


    private fun scrollRecyclerAfterBar() {
        mRecyclerView.smoothScrollBy(0, 800)
    }

    /**
     * Swaps the progress placeholder for the message card and marks the item shown, so later binds
     * skip the delay. Unlike the other reveals it does not scroll. The cast throws
     * ClassCastException if the holder is not a ReceiveMessageViewHolder.
     */
    private fun revealReceiveMessage(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val holder = viewHolder as ReceiveMessageViewHolder
        hide(holder.ivProgress)
        show2(holder.cvChat)
        items[i].markShown()
    }

    /**
     * Image reveal: hides the placeholder, shows cvMain, marks the item shown, then scrolls.
     */
    private fun revealReceivedImage(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val holder = viewHolder as ReceiveImageViewHolder
        setGone(holder.ivProgress)
        setVisible(holder.cvMain)
        items[i].markShown()
        // Posting queues the scroll behind the current main-thread work, so it runs after this
        // method has finished changing visibility.
        Handler(Looper.getMainLooper()).post { scrollRecyclerAfterImage() }
    }

    private fun revealLineChart(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val holder = viewHolder as ReceivedLineChartViewHolder
        hide(holder.ivProgress)
        show2(holder.cvChat)
        items[i].markShown()
        Handler(Looper.getMainLooper()).post { scrollRecyclerAfterLine() }
    }

    private fun revealBarChart(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val holder = viewHolder as ReceivedBarChartViewHolder
        hide(holder.ivProgress)
        show2(holder.cvChat)
        items[i].markShown()
        Handler(Looper.getMainLooper()).post { scrollRecyclerAfterBar() }
    }

    private fun revealScatterChart(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val holder = viewHolder as ReceivedScatterChartViewHolder
        setGone(holder.ivProgress)
        setVisible(holder.cvChat)
        items[i].markShown()
        Handler(Looper.getMainLooper()).post { scrollRecyclerToBottom() }
    }

    /**
     * Each holder looks up its views once, at creation, and binding reuses those references.
     */
    class SendMessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvMessage: TextView = itemView.findViewById(R.id.tvMessage)
    }

    /**
     * Received holders pair a progress placeholder (ivProgress) with the content card that the
     * reveal shows.
     */
    class ReceiveMessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvMessage: TextView = itemView.findViewById(R.id.tvMessage)
        var ivProgress: MaterialCardView = itemView.findViewById(R.id.ivProgress)
        var cvChat: MaterialCardView = itemView.findViewById(R.id.cvChat)
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvHeading: TextView = itemView.findViewById(R.id.tvHeading)
        var tvSubHeading: TextView = itemView.findViewById(R.id.tvSubHeading)
        var ivIcon: ImageView = itemView.findViewById(R.id.ivIcon)
        var cvChat: MaterialCardView = itemView.findViewById(R.id.cvChat)
    }

    class ReceivedBarChartViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var barChart: BarChart = itemView.findViewById(R.id.barChart)
        var ivProgress: MaterialCardView = itemView.findViewById(R.id.ivProgress)
        var cvChat: MaterialCardView = itemView.findViewById(R.id.cvChat)
    }

    class ReceivedScatterChartViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var scatterChart: ScatterChart = itemView.findViewById(R.id.scatterChart)
        var ivProgress: MaterialCardView = itemView.findViewById(R.id.ivProgress)
        var cvChat: MaterialCardView = itemView.findViewById(R.id.cvChat)
    }

    class ReceivedLineChartViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var lineChart: LineChart = itemView.findViewById(R.id.lineChart)
        var ivProgress: MaterialCardView = itemView.findViewById(R.id.ivProgress)
        var cvChat: MaterialCardView = itemView.findViewById(R.id.cvChat)
    }

    /**
     * The image holder's placeholder and main card are plain CardViews, while the other received
     * holders use MaterialCardView.
     */
    class ReceiveImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var ivMessage: ImageView = itemView.findViewById(R.id.ivMessage)
        var tvMessage: TextView = itemView.findViewById(R.id.tvMessage)
        var cvMain: CardView = itemView.findViewById(R.id.cvMain)
        var ivProgress: CardView = itemView.findViewById(R.id.ivProgress)
    }

    /**
     * An inner class, so context, fragment and actionLoggedData resolve to the adapter's fields.
     * bind parses the item and then either starts a one-shot card animation through initViews or
     * hands a value to the fragment. The two public animate methods run the seek-bar animations
     * and read mProgress and insightThemeColor from this holder.
     */
    inner class CareyL1ViewHolder(
        val binding: ItemCareyCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {


        /**
         * Color resource id chosen in bind from the response's careyImageColor; the tint
         * animations end at this color.
         */
        private var insightThemeColor = 0
        /**
         * Drawable resource id for the seek bar's progress drawable, chosen alongside
         * insightThemeColor.
         */
        private var insightSeekDrawable = 0
        /**
         * Target value of the seek-bar animation, read by both animate methods. They animate from
         * 10 (or 2) to this value, so it must be set before they run; it starts at 0.
         */
        var mProgress = 0
        /**
         * Assigned on every bind, including when parsing fails.
         */
        private lateinit var judgementResponse: CareyJudgmentResponse
        fun bind(
            chatScripts: ChatScripts
        ) {
            // Any exception from Gson, such as malformed JSON, yields an empty
            // CareyJudgmentResponse, so the rest of bind runs with its default fields.
            this.judgementResponse = try {
                Gson().fromJson(chatScripts.content, CareyJudgmentResponse::class.java)
            } catch (e: java.lang.Exception) {
                CareyJudgmentResponse()
            }


            this.binding.seekBar.setOnTouchListener(ConsumeTouchListener())

            // Empty feedbackText falls back to the n_a string. The MEAL branch later measures
            // whichever text ends up in this view.
            if (this.judgementResponse.feedbackText.isNotEmpty()) {
                this.binding.tvFeedback.text = this.judgementResponse.feedbackText
            } else {
                this.binding.tvFeedback.text =
                    this.binding.root.context.getString(R.string.n_a)
            }

            // Subtext is written only when present; with a null or empty subtext the view keeps
            // the text it already had.
            if (!this.judgementResponse.feedbackSubtext.isNullOrEmpty()) {
                this.binding.tvFeedbackSubtext.text = this.judgementResponse.feedbackSubtext
            }
            // Any exception from getInsightColorRes falls back to insight_primary_20. The seek
            // drawable below falls back to the insight_primary_25 color resource in the same way.
            this.insightThemeColor = try {
                getInsightColorRes(this.judgementResponse.careyImageColor)
            } catch (_: Exception) {
                R.color.insight_primary_20
            }
            this.insightSeekDrawable = try {
                getInsightIconRes(this.judgementResponse.careyImageColor)
            } catch (_: Exception) {
                R.color.insight_primary_25
            }
            // The resolved drawable becomes the seek bar's progress drawable, not its thumb.
            val thumbDrawable = ContextCompat.getDrawable(context, this.insightSeekDrawable)
            this.binding.seekBar.progressDrawable = thumbDrawable

            // Set Lottie animation based on the image color and expression from response
            this.binding.careyAnimation.setAnimation(
                buildAnimationFileName(
                    this.judgementResponse.careyImageColor,
                    this.judgementResponse.expression
                )
            )
            // The animation file name is built from careyImageColor and expression, and the
            // animation is started on every bind.
            this.binding.careyAnimation.playAnimation()

            // Local vals let the branches use smart casts: once entity!! succeeds, later uses of
            // entity in the same branch need no further check.
            val entity = actionLoggedData
            val response = this.judgementResponse
            // chartType chooses the card content. Water, blood pressure, heart rate, lab report,
            // symptoms, hip-waist ratio and peak flow show only the feedback layout with the
            // initViews animation. A type matching no branch gets neither a layout nor an
            // animation.
            when (chatScripts.chartType) {
                InsightLogType.WATER.type -> {
                    this.binding.feedbackLayout.visibility = View.VISIBLE
                    this.initViews()
                }
                InsightLogType.BLOOD_PRESSURE.type -> {
                    this.binding.feedbackLayout.visibility = View.VISIBLE
                    this.initViews()
                }
                InsightLogType.HEART_RATE.type -> {
                    this.binding.feedbackLayout.visibility = View.VISIBLE
                    this.initViews()
                }
                InsightLogType.LAB_REPORT.type -> {
                    this.binding.feedbackLayout.visibility = View.VISIBLE
                    this.initViews()
                }
                InsightLogType.SYMPTOMS.type -> {
                    this.binding.feedbackLayout.visibility = View.VISIBLE
                    this.initViews()
                }
                InsightLogType.HIP_WAIST_RATIO1.type -> {
                    this.binding.feedbackLayout.visibility = View.VISIBLE
                    this.initViews()
                }
                // Blood sugar needs actionLoggedData with a non-null value and
                // blood_sugar_log_type; a null in either throws NullPointerException here.
                InsightLogType.BLOOD_SUGAR.type -> {
                    this.binding.rangeLayout.visibility = View.VISIBLE
                    this.binding.seekLayout.visibility = View.VISIBLE
                    val value = entity!!.value!!.toDouble()
                    val isPostMeal = entity.blood_sugar_log_type!!.lowercase()
                        .contains("Post".lowercase())
                    // Readings in mmol/L are multiplied by 18 before use, so 5.5 mmol/L becomes
                    // 99.0; any other unit passes through unchanged. isPostMeal is true when the
                    // log type contains "post" in any letter case.
                    val sugarValue = if (entity.unit == "mmol/L") value * 18 else value
                    val resultCallback = WrapperResultHandler(this, entity)
                    // With ranges or inRange null or empty, the fragment evaluates the value
                    // together with the meal type and the post-meal flag. Otherwise it receives
                    // the first two entries as bounds, so a one-element list throws
                    // IndexOutOfBoundsException.
                    if (response.ranges?.inRange.isNullOrEmpty()) {
                        this@InsightActivityRVAdapter.fragment!!.observeAmountWithNote(
                            sugarValue,
                            entity.meal_type,
                            isPostMeal,
                            resultCallback
                        )
                    } else {
                        response.ranges?.inRange?.let {
                            this@InsightActivityRVAdapter.fragment!!.observeCoordinates(
                                sugarValue,
                                it[0],
                                it[1],
                                resultCallback
                            )
                        }
                    }
                }

                // Activity shows the seek and activity layouts and starts the label at "0" plus
                // the calorie unit. It passes the item's own value, not the logged entity, to the
                // fragment. ProgressResultHandler receives the unit text, this holder, the entity
                // and the item.
                InsightLogType.ACTIVITY.type -> {
                    this.binding.seekLayout.visibility = View.VISIBLE
                    this.binding.activityLayout.visibility = View.VISIBLE
                    val units =
                        context.getString(R.string.tab_activity_unit_cal).toString()
                    this.binding.tvActivityValue.text = StringBuilder()
                        .append("0 ")
                        .append(context.getString(R.string.tab_activity_unit_cal))
                        .toString()
                    this@InsightActivityRVAdapter.fragment!!.observeAmount(
                        chatScripts.value.toDouble(),
                        ProgressResultHandler(units, this, entity, chatScripts)
                    )
                }

                InsightLogType.PEAK_FLOW.type -> {
                    this.binding.feedbackLayout.visibility = View.VISIBLE
                    this.initViews()
                }
                InsightLogType.MEAL.type -> {
                    Log.e("text", this.binding.tvFeedback.text.toString())
                    Log.e("text", "length ${this.binding.tvFeedback.text.toString().length}")
                    // Feedback longer than 50 characters goes to tvFeedbackLong instead of the
                    // feedback layout, so a 60-character text appears there. The text measured is
                    // what bind set above, so the n_a fallback takes the short path.
                    if (this.binding.tvFeedback.text.toString().length > 50) {
                        this.binding.tvFeedbackLong.visibility = View.VISIBLE
                        this.binding.tvFeedbackLong.text = this.binding.tvFeedback.text
                    } else {
                        this.binding.feedbackLayout.visibility = View.VISIBLE
                    }
                    this.initViews()
                }

                // Weight needs actionLoggedData with a non-null quantity or throws
                // NullPointerException.
                InsightLogType.WEIGHT.type -> {
                    this.binding.rangeLayout.visibility = View.VISIBLE
                    this.binding.seekLayout.visibility = View.VISIBLE
                    val rawValue = entity!!.quantity!!.toDouble()
                    // A quantity in lbs is multiplied by 0.454, so 150 lbs gives 68.1; other units
                    // are used as they are.
                    val weightKg =
                        if (entity.unit == "lbs") entity.quantity!!.toDouble() * 0.454 else rawValue
                    val heightCm = ElravoPreferences().getUserHeight2()
                    // BMI is weight divided by the square of height in metres, so 70 kg at 175 cm
                    // gives 70 / 3.0625 ≈ 22.9. A stored height of 0 makes the divisor 0.0, and
                    // the Double division yields Infinity.
                    val bmi = weightKg / (heightCm / 100.0).pow(2)
                    // The handler receives the unconverted quantity, in the user's own unit,
                    // together with the height.
                    val resultCallback = MinValueResultHandler(this, heightCm.toDouble(), entity, rawValue)
                    this@InsightActivityRVAdapter.fragment!!.observeSingleValue(bmi, resultCallback)
                }

                // Body temperature needs a non-null value string that parses as a float, or
                // toFloat throws NumberFormatException. A missing unit is passed as an empty
                // string. TemperatureResultHandler receives both the adapter and this holder.
                InsightLogType.BODY_TEMPERATURE.type -> {
                    this.binding.rangeLayout.visibility = View.VISIBLE
                    this.binding.seekLayout.visibility = View.VISIBLE
                    val valueStr = entity!!.value!!
                    val unit = entity.unit ?: ""
                    val resultCallback = TemperatureResultHandler(
                        unit, this@InsightActivityRVAdapter, this, entity
                    )
                    this@InsightActivityRVAdapter.fragment!!.observeTextAndFloat(
                        valueStr.toFloat(),
                        unit, resultCallback
                    )
                }
            }
        }

        /**
         * Resets both seek-bar tint lists to insight_primary_30. All three entries match the
         * enabled state and carry the same color, so the list yields that one color in every
         * state.
         */
        fun resetSeekBarTints() {
            val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_enabled)
            )
            val colors = intArrayOf(
                ContextCompat.getColor(context, R.color.insight_primary_30),
                ContextCompat.getColor(context, R.color.insight_primary_30),
                ContextCompat.getColor(context, R.color.insight_primary_30)
            )
            binding.seekBar.progressTintList = ColorStateList(states, colors)
            binding.seekBar.backgroundTintList = ColorStateList(states, colors)
        }

        /**
         * Per-frame listener for the slider animation. It sets the progress, sizes the value
         * background to the label, then moves the label, pointer and background so they follow the
         * thumb. Thumb bounds are relative to the bar's padded area, hence the bar's left plus its
         * left padding. Example: left 40, paddingLeft 20, thumb centre 150, scaleByDensity(8)
         * returning 16 and label width 60 give label x 40+20+150-16-30 = 164 and pointer x 194.
         */
        private fun updateThumbPosition(
            holder: CareyL1ViewHolder,
            adapter: InsightActivityRVAdapter,
            animation: ValueAnimator
        ) {
            val progressAni = animation.animatedValue as Int
            holder.binding.seekBar.progress = progressAni
            holder.binding.seekValueBackground.layoutParams.width =
                holder.binding.tvSeekValue.width
            val thumbX = holder.binding.seekBar.thumb.bounds.exactCenterX()
            holder.binding.tvSeekValue.x =
                holder.binding.seekBar.left + holder.binding.seekBar.paddingLeft + thumbX - adapter.context.scaleByDensity(8) - holder.binding.tvSeekValue.width / 2
            holder.binding.seekPointer.x =
                holder.binding.seekBar.left + holder.binding.seekBar.paddingLeft + thumbX - adapter.context.scaleByDensity(8)
            holder.binding.seekValueBackground.x =
                holder.binding.seekBar.left + holder.binding.seekBar.paddingLeft + thumbX - adapter.context.scaleByDensity(8) - holder.binding.seekValueBackground.width / 2
        }

        /**
         * Frame listener for the activity color animation. It applies the current animated color
         * to the card, both background images, the character background, and the seek bar's
         * progress and background tints.
         */
        private fun applyBackgroundTints(
            holder: CareyL1ViewHolder,
            valueAnimator: ValueAnimator
        ) {
            val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_enabled)
            )
            val colors = intArrayOf(
                valueAnimator.animatedValue as Int,
                valueAnimator.animatedValue as Int,
                valueAnimator.animatedValue as Int
            )
            holder.binding.mainLayout.backgroundTintList =
                ColorStateList(states, colors)
            holder.binding.backgroundImageThird.backgroundTintList =
                ColorStateList(states, colors)
            holder.binding.backgroundImageLast.backgroundTintList =
                ColorStateList(states, colors)
            holder.binding.careyBackground.backgroundTintList =
                ColorStateList(states, colors)
            holder.binding.seekBar.progressTintList = ColorStateList(states, colors)
            holder.binding.seekBar.setBackgroundTintList(ColorStateList(states, colors))
        }

        /**
         * Same layers as applyBackgroundTints except the seek-bar background; used for the first
         * step of the slider color chain.
         */
        private fun applyProgressTints(
            holder: CareyL1ViewHolder,
            valueAnimator: ValueAnimator
        ) {
            val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_enabled)
            )
            val colors = intArrayOf(
                valueAnimator.animatedValue as Int,
                valueAnimator.animatedValue as Int,
                valueAnimator.animatedValue as Int
            )
            holder.binding.mainLayout.backgroundTintList =
                ColorStateList(states, colors)
            holder.binding.backgroundImageThird.backgroundTintList =
                ColorStateList(states, colors)
            holder.binding.backgroundImageLast.backgroundTintList =
                ColorStateList(states, colors)
            holder.binding.careyBackground.backgroundTintList =
                ColorStateList(states, colors)
            holder.binding.seekBar.progressTintList = ColorStateList(states, colors)
        }

        /**
         * Second step of the slider color chain. Besides the card layers, it tints every seek-bar
         * layer: progress, indeterminate, secondary progress and background.
         */
        private fun applyIndeterminateTints(
            holder: CareyL1ViewHolder,
            valueAnimator: ValueAnimator
        ) {
            val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_enabled)
            )
            val colors = intArrayOf(
                valueAnimator.animatedValue as Int,
                valueAnimator.animatedValue as Int,
                valueAnimator.animatedValue as Int
            )
            holder.binding.mainLayout.backgroundTintList =
                ColorStateList(states, colors)
            holder.binding.backgroundImageThird.backgroundTintList =
                ColorStateList(states, colors)
            holder.binding.backgroundImageLast.backgroundTintList =
                ColorStateList(states, colors)
            holder.binding.careyBackground.backgroundTintList =
                ColorStateList(states, colors)
            holder.binding.seekBar.progressTintList = ColorStateList(states, colors)
            holder.binding.seekBar.indeterminateTintList = ColorStateList(states, colors)
            holder.binding.seekBar.secondaryProgressTintList = ColorStateList(states, colors)
            holder.binding.seekBar.backgroundTintList = ColorStateList(states, colors)
        }

        /**
         * Tints only the card layers and leaves the seek bar untouched; initViews uses it for
         * cards without a slider.
         */
        private fun applyCardTints(
            holder: CareyL1ViewHolder,
            valueAnimator: ValueAnimator
        ) {
            val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_enabled)
            )
            val colors = intArrayOf(
                valueAnimator.animatedValue as Int,
                valueAnimator.animatedValue as Int,
                valueAnimator.animatedValue as Int
            )
            holder.binding.mainLayout.backgroundTintList =
                ColorStateList(states, colors)
            holder.binding.backgroundImageThird.backgroundTintList =
                ColorStateList(states, colors)
            holder.binding.backgroundImageLast.backgroundTintList =
                ColorStateList(states, colors)
            holder.binding.careyBackground.backgroundTintList =
                ColorStateList(states, colors)
        }

        /**
         * Scales the card in, then runs the seek-bar progress and card color animations.
         * Low and recommended results start from a lower value and run shorter.
         */
        fun animateActivityProgress(type: String, unit: String) {
            // If mProgress is below the start value, the bar runs downwards. Durations are 1000 ms
            // for kcal and 800 ms otherwise, or 600 and 400 ms for low and recommended.
            var animation = ValueAnimator.ofInt(10, mProgress)
            if (type != "low" && type != "recommended") {
                animation.duration = if (unit == "kcal") 1000L else 800L
            } else {
                animation = ValueAnimator.ofInt(2, mProgress)
                animation.duration = if (unit == "kcal") 600L else 400L
            }
            val typeFaceSp: Typeface? =
                ResourcesCompat.getFont(context, R.font.st_heiti_sc_medium)
            val typeFaceLight: Typeface? =
                ResourcesCompat.getFont(context, R.font.st_heiti_sc_light)

            // The card color runs from insight_primary_30 to the theme color over the same
            // duration as the value animation, so color and progress end together.
            val animator = ValueAnimator.ofArgb(
                ContextCompat.getColor(context, R.color.insight_primary_30),
                ContextCompat.getColor(context, this.insightThemeColor)
            )
            animator.duration = animation.duration
            animator.interpolator = LinearInterpolator()
            animator.addUpdateListener { valueAnimator -> applyBackgroundTints(this, valueAnimator) }
            // Each frame of the value animation rewrites the label with the current integer and
            // moves it along with the thumb.
            animation.addUpdateListener { valueAnimator ->
                updateSliderAnimation(
                    this,
                    unit,
                    typeFaceSp,
                    typeFaceLight,
                    this@InsightActivityRVAdapter,
                    valueAnimator
                )
            }

            // Scales from zero to full size on both axes about a pivot at x = 1 pixel and the
            // bottom edge, so the card grows upward and rightward from its bottom-left corner over
            // 500 ms.
            val scaleAnimation = ScaleAnimation(
                0f, 1f, 0f, 1f,
                Animation.ABSOLUTE, 1f,
                Animation.RELATIVE_TO_SELF, 1f
            )
            scaleAnimation.duration = 500
            scaleAnimation.interpolator = AccelerateDecelerateInterpolator()
            // Neither value animator is started in this method; both are handed to
            // ActivityProgressAnimationListener.
            scaleAnimation.setAnimationListener(
                ActivityProgressAnimationListener(animation, animator)
            )

            this.binding.mainLayout.startAnimation(scaleAnimation)
        }

        /**
         * Slider version of the card animation. The type decides which of three color stops
         * becomes the theme color, and two 400 ms color animators step through the stops. The
         * thumb animates from 10 to mProgress, while the label is set once to the final progress
         * instead of counting up.
         */
        fun animateSliderProgress(
            progress: Float,
            unit: String,
            type: String
        ) {
            // Default stops are primary_30, primary_20 and primary_40; the branch below replaces
            // one of them with the theme color.
            var firstColor = ContextCompat.getColor(
                context,
                R.color.insight_primary_30
            )
            var secondColor = ContextCompat.getColor(
                context,
                R.color.insight_primary_20
            )

            var thirdColor = ContextCompat.getColor(
                context,
                R.color.insight_primary_40
            )


            // For "low", the first stop becomes the theme color and the card layers are tinted
            // with the theme color resource at once. "recommended" replaces the middle stop, and
            // any other type replaces the last. For "recommended", the chain runs from primary_30
            // to the theme color, then from the theme color to primary_40.
            if (type == "low") {
                firstColor = ContextCompat.getColor(context, this.insightThemeColor)
                val color = this.insightThemeColor
                setBackgroundTint(this.binding.mainLayout, color)
                setBackgroundTint(this.binding.backgroundImageThird, color)
                setBackgroundTint(this.binding.backgroundImageLast, color)
                setBackgroundTint(this.binding.careyBackground, color)
            } else if (type == "recommended") {
                secondColor = ContextCompat.getColor(
                    context,
                    this.insightThemeColor
                )
            } else {
                thirdColor = ContextCompat.getColor(
                    context,
                    this.insightThemeColor
                )
            }
            val animator = ValueAnimator.ofArgb(
                firstColor,
                secondColor
            )
            animator.duration = 400
            animator.interpolator = LinearInterpolator()
            animator.addUpdateListener { valueAnimator -> applyProgressTints(this, valueAnimator) }

            val animator2 = ValueAnimator.ofArgb(
                secondColor,
                thirdColor
            )
            animator2.duration = 400
            animator2.interpolator = LinearInterpolator()
            animator2.addUpdateListener { valueAnimator -> applyIndeterminateTints(this, valueAnimator) }

            // Uses the default duration, since none is set here, unlike the two color animators.
            val animation = ValueAnimator.ofInt(10, mProgress)

            val typeFaceSp: Typeface? =
                ResourcesCompat.getFont(context, R.font.st_heiti_sc_medium)
            val typeFaceLight: Typeface? =
                ResourcesCompat.getFont(context, R.font.st_heiti_sc_light)

            val builder = SpannableStringBuilder()

            // Apply bold style to numeric text
            val start = builder.length
            // The progress is truncated to an integer, so 72.9 shows as 72; the bold span covers
            // exactly those digits.
            builder.append(progress.toInt().toString())
            builder.setSpan(
                StyleSpan(Typeface.BOLD),
                start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            builder.append(" $unit")

            // The medium typeface covers the digits and the light one covers the space and unit
            // that follow. SPAN_EXCLUSIVE_INCLUSIVE lets each span grow over text inserted at its
            // end.
            val numberSpan = CustomTypefaceSpan(typeFaceSp)
            builder.setSpan(
                numberSpan,
                0,
                progress.toInt().toString().length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            // Light typeface for the unit text
            val unitSpan = CustomTypefaceSpan(typeFaceLight)
            builder.setSpan(
                unitSpan,
                progress.toInt().toString().length,
                builder.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            this.binding.tvSeekValue.text = builder

            // Each frame moves the thumb, label, pointer and background.
            // SliderLevelAnimatorListener receives the type, this holder and the adapter for the
            // animation's lifecycle events.
            animation.addUpdateListener { valueAnimator ->
                updateThumbPosition(this, this@InsightActivityRVAdapter, valueAnimator)
            }
            animation.addListener(
                SliderLevelAnimatorListener(
                    type,
                    this,
                    this@InsightActivityRVAdapter
                )
            )

            val scaleAnimation = ScaleAnimation(
                0f, 1f, 0f, 1f,
                Animation.ABSOLUTE, 1f,
                Animation.RELATIVE_TO_SELF, 1f
            )
            scaleAnimation.duration = 500
            scaleAnimation.interpolator = AccelerateDecelerateInterpolator()
            // SliderChainAnimationListener receives the value animation and both color animators;
            // none of the three is started in this method.
            scaleAnimation.setAnimationListener(
                SliderChainAnimationListener(type, animation, animator, animator2)
            )

            this.binding.mainLayout.startAnimation(scaleAnimation)

        }

        /**
         * Used by the feedback-only card types. After the same 500 ms scale-in as the slider
         * cards, InitViewsAnimationListener receives the 1000 ms card color animator and the
         * fade-in loaded from R.anim.fade_in; neither is started here.
         */
        private fun initViews() {
            val animator = ValueAnimator.ofArgb(
                ContextCompat.getColor(context, R.color.insight_primary_30),
                ContextCompat.getColor(context, this.insightThemeColor)
            )
            animator.duration = 1000
            animator.interpolator = LinearInterpolator()
            animator.addUpdateListener { valueAnimator -> applyCardTints(this, valueAnimator) }
            val fadeInAnimation = AnimationUtils.loadAnimation(this.binding.tvFeedback.getContext(), R.anim.fade_in)
            val scaleAnimation = ScaleAnimation(
                0f, 1f, 0f, 1f,
                Animation.ABSOLUTE, 1f,
                Animation.RELATIVE_TO_SELF, 1f
            )
            scaleAnimation.duration = 500
            scaleAnimation.interpolator = AccelerateDecelerateInterpolator()
            scaleAnimation.setAnimationListener(InitViewsAnimationListener(animator, this, fadeInAnimation))
            binding.mainLayout.startAnimation(scaleAnimation)
        }

        /**
         * Per-frame listener for animateActivityProgress. It sets the bar to the animated integer
         * and rebuilds the label as that number plus the unit. It then places the label and
         * pointer over the thumb with the same formula as updateThumbPosition, without moving
         * seekValueBackground.
         */
        private fun updateSliderAnimation(
            holder: CareyL1ViewHolder,
            unit: String,
            typeFaceSp: Typeface?,
            typeFaceLight: Typeface?,
            adapter: InsightActivityRVAdapter,
            animation: ValueAnimator
        ) {
            val animatedValue = animation.animatedValue as Int
            holder.binding.seekBar.progress = animatedValue
            var seekBarWidth = holder.binding.seekBar.width
            var paddingLeft = holder.binding.seekBar.paddingLeft
            var paddingRight = holder.binding.seekBar.paddingRight
            val trackWidth = seekBarWidth - paddingLeft - paddingRight
            val builder = SpannableStringBuilder()

            // Apply bold style to numeric text
            val start = builder.length
            // Example: animatedValue 250 with unit kcal gives "250 kcal", with the first three
            // characters in bold medium type and " kcal" in the light typeface.
            builder.append(animatedValue.toString())
            builder.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                builder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            builder.append(" $unit")

            // Light typeface for the unit text
            builder.setSpan(
                CustomTypefaceSpan(typeFaceSp),
                0,
                animatedValue.toString().length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            builder.setSpan(
                CustomTypefaceSpan(typeFaceLight),
                animatedValue.toString().length,
                builder.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            holder.binding.tvSeekValue.text = builder
            Log.e(
                "slide",
                " width " + holder.binding.seekBar.width + " padding left " + holder.binding.seekBar.paddingLeft + "padding right " + holder.binding.seekBar.paddingRight
            )
            val drawable = holder.binding.seekBar.thumb
            val bounds = drawable.bounds
            val centerX = bounds.exactCenterX()
            val scaleSize =
                centerX
            val additional = trackWidth / holder.binding.seekBar.max
            val x = holder.binding.seekBar.progress
            holder.binding.tvSeekValue.x =
                holder.binding.seekBar.left + holder.binding.seekBar.paddingLeft + scaleSize - adapter.context.scaleByDensity(8) - holder.binding.tvSeekValue.width / 2
            holder.binding.seekPointer.x =
                holder.binding.seekBar.left + holder.binding.seekBar.paddingLeft + scaleSize - adapter.context.scaleByDensity(8)

        }
    }
    /**
     * Single callback that delivers a ResultWrapper.
     */
    interface GetResultRapper {
        fun onResult(resultWrapper: ResultWrapper)
    }

    companion object {
        /** The image bubble's placeholder time is over (InsightItemConsumer 0). */
        @JvmStatic
        fun revealItem(holder: RecyclerView.ViewHolder, adapter: InsightActivityRVAdapter, position: Int) =
            adapter.revealReceivedImage(holder, position)

        /** The scatter chart's placeholder time is over (InsightItemConsumer 1). */
        @JvmStatic
        fun revealScatterChar(holder: RecyclerView.ViewHolder, adapter: InsightActivityRVAdapter, position: Int) =
            adapter.revealScatterChart(holder, position)

        /** The bar chart's placeholder time is over (InsightItemConsumer 2). */
        @JvmStatic
        fun revealBar(holder: RecyclerView.ViewHolder, adapter: InsightActivityRVAdapter, position: Int) =
            adapter.revealBarChart(holder, position)

        /** The line chart's placeholder time is over (InsightItemConsumer 3). */
        @JvmStatic
        fun revealLine(holder: RecyclerView.ViewHolder, adapter: InsightActivityRVAdapter, position: Int) =
            adapter.revealLineChart(holder, position)

        /** The message bubble's placeholder time is over (InsightItemConsumer, other actions). */
        @JvmStatic
        fun revealCareyMessage(holder: RecyclerView.ViewHolder, adapter: InsightActivityRVAdapter, position: Int) =
            adapter.revealReceiveMessage(holder, position)
    }
}
