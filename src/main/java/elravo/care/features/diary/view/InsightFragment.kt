/*
 * Builds the daily, weekly and monthly chart data for the diary insights list and feeds it back to
 * each chart row. Each row calls fetchChartData with a "Title" or "Title,Type" filter. That method
 * picks the diary log types, observes the view model's diary query for a date range, and passes
 * the entries to one collect method per title. The collect methods reduce the entries to one value
 * per local day and lay out one ListCharts per day from today backwards. They then roll the days
 * into weeks and, when the receiver asks, months, and updateUI hands the ChartsModel to the
 * receiver on the main thread. The list itself is set up through the companion callbacks in a
 * fixed chain: targets, then chart rows and adapter, then entry count, then default diary data
 * when the diary is empty.
 */
package elravo.care.features.diary.view

import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.home_insights.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Days
import elravo.care.R
import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.diary.data.DiaryEntityData
import elravo.care.features.diary.data.FoodItemWithLanguage
import elravo.care.features.onboarding.data.TargetData
import elravo.care.features.diary.network.DiaryConsolidatedResponse
import elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity
import elravo.care.features.diary.view.adapter.InsightsAdapter
import elravo.care.features.diary.view.calendar.model.ChartsModel
import elravo.care.features.diary.view.insightitem.GetChartData
import elravo.care.features.diary.view.insightitem.RecieveData
import elravo.care.utils.formatDateLocale
import elravo.care.utils.formatUtcIso
import elravo.care.utils.observeOnce
import elravo.care.utils.setGone
import elravo.care.widgets.graphWidget.chartdata.ChartBase
import elravo.care.widgets.graphWidget.chartdata.ChartBase.Dotchart
import elravo.care.widgets.graphWidget.chartdata.ListCharts
import elravo.care.widgets.verticalValuePicker.OnSnapPositionChangeListener
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone

/**
 * Fragment that owns the insights RecyclerView and is also the GetChartData source passed to
 * InsightsAdapter, so each row's data request arrives in fetchChartData and its finished model
 * leaves through that row's RecieveData.
 */
class InsightFragment :
    Hilt_InsightFragment<DiaryViewModel>(), GetChartData, OnSnapPositionChangeListener {
    /**
     * Prefix of every analytics debug event logged here, so each "started" event can be matched
     * with its "completed" event.
     */
    internal val TAG = "InsightFragment"
    /**
     * Scoped to the host activity, so other fragments of that activity share this view model
     * instance and its LiveData.
     */
    protected val viewModelObj: DiaryViewModel by activityViewModels()
    /**
     * Chart rows in display order, rebuilt in onTargetsLoaded. The same list object is passed to
     * InsightsAdapter, and onResume and onPause flip the animation flags on its models.
     */
    private var insightsCharts: MutableList<ChartsModel> = ArrayList()
    /**
     * Null until onTargetsLoaded builds it; setMinimumUpperLimit dereferences it with !!, so the
     * adapter must exist before the entry count or default diary data callbacks run.
     */
    private var insightsAdapter: InsightsAdapter? = null
    private var selectedPosition = 0
    /**
     * Layout manager state of insights_list, carried from onSaveInstanceState to
     * onViewStateRestored under the "list_state" key.
     */
    private var mListState: Parcelable? = null
    /**
     * Millis of the oldest logged entry, set through onOldestLogDateLoaded. A value of 0 means it
     * is not known, and the date ranges then start from the last log date alone.
     */
    private var oldestLogDate: Long = 0L
    /**
     * Created on first use; fetchChartData resets its time zone to the device default on every
     * call.
     */
    private val displayDateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    }
    /**
     * ISO UTC bounds of the diary query. Every fetchChartData call rewrites both before starting
     * its query, so the values always belong to the latest request.
     */
    private var defaultEndDate: String = ""
    private var defaultStartDate: String = ""
    /**
     * targetType to target, filled from the targets LiveData. Insertion order is kept, and a
     * repeated targetType overwrites the earlier value.
     */
    private var targetsMap: MutableMap<String, String> = LinkedHashMap()
    /**
     * Upper limits per key, parsed from the stored JSON in setMinimumUpperLimit; empty until that
     * runs with a non-blank string.
     */
    private var limitMap: Map<String, DiaryConsolidatedResponse.Data.YObject> =
        LinkedHashMap()
    /**
     * Titles already reported through saveChartValue, so each chart's view is tracked at most once
     * per fragment instance.
     */
    private val clevetapList = ArrayList<String>()

    /**
     * Splits the filter at commas: "Blood Sugar,Post" gives title "Blood Sugar" and type "Post",
     * while "Weight" gives title "Weight" and an empty type. Any parts after the second are
     * ignored.
     */
    override fun fetchChartData(filter: String, recieveData: RecieveData) {
        val filterValues = filter.split(",")
        var type = ""
        val title: String
        if (filterValues.size > 1) {
            title = filterValues[0]
            type = filterValues[1]
        } else {
            title = filter
        }
        // The range ends now and starts seven days before the last log date, or before the default
        // log date when none is stored. For example, a last log date three days ago gives a query
        // covering ten days.
        pref.getLastLogDate().orEmpty().ifEmpty {
            pref.getDefaultLogDate()
        }.let {
            val calendar = Calendar.getInstance()
            calendar.time = DateTime.parse(it).toDate()
            calendar.add(Calendar.DAY_OF_YEAR, -7)
            var startDate = calendar.time
            val endDate = Date()

            // Start from the oldest logged date when it is earlier than the diary date
            val oldestChartData = oldestLogDate
            // An oldestLogDate of 0 means the oldest date has not been loaded, and the seven-day
            // start is kept.
            if (oldestChartData != 0L) {
                val diaryDateMillis = DateTime.parse(it).toDate().time
                if (oldestChartData < diaryDateMillis) {
                    startDate = DateTime(oldestChartData).toDate()
                }
            }

            // Both bounds go into fields as well as into the query below, so a later call from
            // another row overwrites them.
            defaultStartDate = formatUtcIso(startDate)
            defaultEndDate = formatUtcIso(endDate)
        }
        val selectedDataTypes = mutableListOf<String>()
        displayDateFormat.timeZone = TimeZone.getDefault()
        // Maps the title to the diary log types to query. "Water" also asks for meal entries
        // because collectWaterData adds the water logged with each meal's food items. An unknown
        // title adds nothing and queries with an empty array.
        when (title) {
            "Weight" -> {
                selectedDataTypes.add("weight")
            }

            "Activity" -> {
                selectedDataTypes.add("activity")
            }

            "Blood Sugar" -> selectedDataTypes.add("blood_sugar")

            "Meal" -> selectedDataTypes.add("meal")

            "Steps" -> {
                selectedDataTypes.add("steps")
            }

            "Water" -> {
                selectedDataTypes.add("meal")
                selectedDataTypes.add("water")
            }

            "Peak Flow" -> selectedDataTypes.add("peak_flow")

            "Lab Reports" -> {
                selectedDataTypes.add("hba1c")
                selectedDataTypes.add("egfr")
                selectedDataTypes.add("urine_creatinine")
                selectedDataTypes.add("serum_uric_acid")
                selectedDataTypes.add("urine_uric_acid")
                selectedDataTypes.add("blood_urea")
                selectedDataTypes.add("urine_albumin")
                selectedDataTypes.add("haemoglobin")
                selectedDataTypes.add("bnp")
                selectedDataTypes.add("nt_pro_bnp")
                selectedDataTypes.add("ige")
                selectedDataTypes.add("feno_test")
                selectedDataTypes.add("pulse_oximetry")
                selectedDataTypes.add("cbc_rbc")
                selectedDataTypes.add("cbc_mch")
                selectedDataTypes.add("cbc_platelet_volume")
                selectedDataTypes.add("cbc_esr")
                selectedDataTypes.add("cbc_hematocrit")
                selectedDataTypes.add("cbc_wbc")
                selectedDataTypes.add("cbc_rdw")
                selectedDataTypes.add("cbc_wbc_differential")
                selectedDataTypes.add("cholesterol")
                selectedDataTypes.add("thyroid_function")
                selectedDataTypes.add("electrolytes")
                selectedDataTypes.add("coagulation_factor")
                selectedDataTypes.add("spirometry")
                selectedDataTypes.add("eosinophil_count")
                selectedDataTypes.add("urine_protein")
                selectedDataTypes.add("urine_glucose")
                selectedDataTypes.add("pappa")
                selectedDataTypes.add("inhibin_a")
                selectedDataTypes.add("estriol")
                selectedDataTypes.add("free_beta_hcg")
                selectedDataTypes.add("afp")
            }

            "Infusion Site" -> selectedDataTypes.add("infusion_site")

            "Blood Pressure" -> {
                selectedDataTypes.add("blood_pressure")
            }

            "Symptoms" -> selectedDataTypes.add("symptoms")
        }

        val selectedTypeArray = selectedDataTypes.toTypedArray()
        // Logged before the query is started; the matching "completed" event is logged on each
        // emission of the query, not once.
        ElravoAnalytics().logDebugEvent("$TAG: fetchDiaryFromDBWithFilter started")
        /* ----------------------- Fetch diary data ----------------------- */
        viewModelObj.getDiaryForTypes(
            defaultStartDate,
            defaultEndDate,
            selectedTypeArray
        )
            .observe(viewLifecycleOwner) { list ->
                try {
                    ElravoAnalytics().logDebugEvent("$TAG: fetchDiaryFromDBWithFilter completed")
                    ElravoAnalytics().logDebugEvent("$TAG: setDataAndFilter started")
                    // Each emission of the query launches a new coroutine on the fragment's
                    // lifecycle scope. The when has branches for six titles only; for any other
                    // title the coroutine ends without calling the receiver. Blood Sugar also gets
                    // the type split from the filter.
                    lifecycleScope.launch {
                        when (title) {
                            "Weight" -> collectWeightData(list, recieveData)
                            "Activity" -> collectActivityData(list, recieveData)
                            "Blood Sugar" -> collectBloodSugarData(list, recieveData, type)
                            "Blood Pressure" -> collectBPData(list, recieveData)
                            "Water" -> collectWaterData(list, recieveData)
                            "Meal" -> collectMealData(list, recieveData)
                        }
                    }
                } catch (e: Exception) {
                    e.fillInStackTrace()
                }
            }
    }

    /**
     * Keeps the latest weight per local day, in kilograms, and lays out one dot per day from today
     * backwards. The shared helpers then group the days into weeks and months. The list must not
     * be null.
     */
    suspend fun collectWeightData(
        it: List<DiaryConsolidatedEntity>?,
        recieveData: RecieveData
    ) {

        ElravoAnalytics().logDebugEvent("$TAG: collectWeightData started")

        // The key is the day string from formatDateLocale, so readings on the same local day
        // collide and only the newest by log_date is kept.
        val weighthsmap = HashMap<String, WeightObject>()
        weighthsmap.clear()

        for (weightdata in it!!) {

            val date = formatDateLocale(weightdata.log_date!!)

            if (weighthsmap.containsKey(date)) {
                val weightobject = weighthsmap[date]!!

                // Only a strictly newer reading replaces the kept one; two readings with the same
                // millis keep the first one seen.
                if (weightobject.dateinmillis < weightdata.log_date!!.time) {
                    var weight = weightdata.quantity!!.toDouble()

                    // Any unit containing "lbs" is multiplied by 0.454. For example, 150 lbs
                    // becomes 68.1, which is plotted as 68 after toInt. Other units are taken as
                    // they are.
                    if (weightdata.unit!!.contains("lbs")) {
                        weight = weightdata.quantity!!.toDouble() * 0.454
                    }

                    weighthsmap.put(
                        date,
                        WeightObject(
                            weight,
                            weightdata.log_date!!.time
                        )
                    )
                }

            } else {

                var weight = weightdata.quantity!!.toDouble()

                if (weightdata.unit!!.contains("lbs")) {
                    weight = weightdata.quantity!!.toDouble() * 0.454
                }

                weighthsmap.put(
                    date,
                    WeightObject(
                        weight,
                        weightdata.log_date!!.time
                    )
                )

            }

        }

        val weighthsmaps = weighthsmap
        val model = ChartsModel()
        model.yUpperbound = 0F

        val daylist = model.listCharts
        val weekList = model.weekListCharts
        val yearlist = model.yearListCharts

        val zero = 0

        // The number of days plotted depends on the last log date, not on the readings themselves,
        // so days without readings still get a zero entry.
        val lastdate = pref.getLastLogDate().let {

            if (it.isNullOrEmpty()) {
                pref.getDefaultLogDate()
            } else {
                it
            }
        }


        // diffMillis is negative for a past date, so daysInBetween is the number of whole days
        // since the last log date, truncated. For example, 3.5 days ago gives -302400000 /
        // 86400000 = -3, negated to 3, so dayCount is 3 + 9 = 12. Zero days gives 8, and a date
        // one day in the future gives -1 + 9 = 8.
        val diffMillis = DateTime.parse(lastdate).millis - Calendar.getInstance().timeInMillis
        val daysInBetween = -(diffMillis / (1000 * 60 * 60 * 24))
        Log.e("daysbetween", " days $daysInBetween")
        val dayCount = daysInBetween + if (daysInBetween == 0L) {
            8L
        } else {
            9L
        }


        // Index i counts days before today. cal is day i, cal2 is the day after it (i - 1) and
        // cal3 is the day before it (i + 1). They feed prevPosition and nextPosition, and the list
        // runs newest first.
        for (i in zero until dayCount.toInt()) {
            val cal = Calendar.getInstance()
            cal.add(Calendar.DATE, -i)
            val cal2 = Calendar.getInstance()
            cal2.add(Calendar.DATE, -(i - 1))

            val cal3 = Calendar.getInstance()
            cal3.add(Calendar.DATE, -(i + 1))

            val date = formatDateLocale(cal.time)
            val datep = formatDateLocale(cal2.time)
            val datef = formatDateLocale(cal3.time)
            val dotchart = 0

            val dotChart = ChartBase.Dotchart()
            val bartChart = ChartBase.BarChart()
            dotChart.adapterPosition = i
            // A day with a reading gets its kilogram value truncated to Int, along with its log
            // time and a logcount of 1. A day without one is plotted at 0, and the merge helpers
            // do not count 0 as a reading.
            if (weighthsmaps.containsKey(date)) {
                dotChart.verticalPosition = weighthsmaps[date]!!.weight.toInt()
                dotChart.currentDateTime = weighthsmaps[date]!!.dateinmillis
                dotChart.logcount = 1
                bartChart.verticalPositionBottom = dotchart
                bartChart.verticalPositionTop = weighthsmaps[date]!!.weight.toInt()
                bartChart.logcount = 1

            } else {
                dotChart.verticalPosition = dotchart
                bartChart.verticalPositionBottom = dotchart
                bartChart.verticalPositionTop = dotchart
            }


            // The newest day (i = 0) gets no prevPosition. The oldest day gets no nextPosition and
            // is marked isEnd instead.
            if (i > 0) {
                if (weighthsmaps.containsKey(datep)) {
                    dotChart.prevPosition = weighthsmaps[datep]!!.weight.toInt()
                } else {
                    dotChart.prevPosition = dotchart
                }
            }

            if (i < dayCount - 1) {
                if (weighthsmaps.containsKey(datef)) {
                    dotChart.nextPosition = weighthsmaps[datef]!!.weight.toInt()
                } else {
                    dotChart.nextPosition = dotchart
                }
            } else {
                dotChart.isEnd = true
            }
            dotChart.color = R.color.pink
            bartChart.color = R.color.pink

            // Adds to the entry already at index i when there is one. Otherwise a new day entry is
            // made, and it holds only the dot.
            if (daylist.size > i) {
                daylist[i].chartList.add(dotChart)
            } else {
                val charts = ListCharts()
                val week = DateTime.now()
                val day = DateTime.now().dayOfMonth
                val date1 = DateTime(cal.timeInMillis)
                charts.date = DateTime(date1)
                // The week key is the start of today minus whole weeks, so days 0 to 6 ago share
                // today's key and days 7 to 13 ago share the key one week back. For example, 9
                // days ago gives 9 / 7 = 1 week back.
                charts.week = week.minusWeeks(Days.daysBetween(date1, week).days / 7).withTimeAtStartOfDay()
                // Subtracting the day-of-month lands on the last day of the previous month, and
                // adding today's day-of-month moves forward again. With today being the 20th,
                // every day of one month gets that month's 20th as its key.
                charts.month = date1.minusDays(date1.dayOfMonth).plusDays(day).withTimeAtStartOfDay()
                charts.isAnimate = false
                charts.chartList.add(dotChart)
                daylist.add(charts)
            }
        }


        /* ----------------------- Calculate weekly chart data ----------------------- */
        groupChartsByWeekStart(daylist, weekList)

        // Calculate month chart data
        groupChartsByWeekEnd(
            daylist,
            yearlist,
            recieveData,
        )

        // Hands the finished model to this row's receiver and hides the shimmer.
        updateUI(recieveData, model)

        ElravoAnalytics().logDebugEvent("$TAG: collectWeightData completed")

    }

    /**
     * Sums the positive quantities of each local day and counts them. Zero or negative entries are
     * skipped entirely, so a day with only such entries stays out of the map and plots as 0. For
     * example, entries of 30, 0 and 45 on one day give 75 with a count of 2. The list must not be
     * null.
     */
    suspend fun collectActivityData(
        it: List<DiaryConsolidatedEntity>?,
        recieveData: RecieveData
    ) {

        ElravoAnalytics().logDebugEvent("$TAG: collectActivityData started")

        val count = HashMap<String, Int>()
        val activitymap = HashMap<String, Double>()
        activitymap.clear()
        for (waterdata in it!!) {

            val date = formatDateLocale(waterdata.log_date!!)

            if (activitymap.containsKey(date)) {
                var total = activitymap[date]!!
                if (waterdata.quantity!!.toDouble() > 0) {
                    total += waterdata.quantity!!.toDouble()
                    activitymap[date] = total
                    // count and activitymap gain a key together, so count[date] exists whenever
                    // the day is already in activitymap.
                    count[date] = count[date]!! + 1
                }

            } else {
                if (waterdata.quantity!!.toDouble() > 0) {
                    count[date] = 1
                    activitymap[date] = waterdata.quantity!!.toDouble()
                }

            }

        }

        // The shared builder plots the totals as bars and stores each day's count as the bar's
        // logcount.
        buildChartsFromMaps(activitymap, recieveData, count)

        ElravoAnalytics().logDebugEvent("$TAG: collectActivityData completed")

    }

    /**
     * Totals millilitres per local day. Plain water entries convert their own quantity. Entries
     * whose log_type contains "meal" add the water_log of each food item parsed from food_data,
     * and a meal without such items adds nothing. For example, two "glass" entries and one 300
     * "ml" entry give 800 with a count of 3.
     */
    suspend fun collectWaterData(
        it: List<DiaryConsolidatedEntity>,
        recieveData: RecieveData
    ) {

        ElravoAnalytics().logDebugEvent("$TAG: collectWaterData started")

        val watermap = HashMap<String, Double>()
        val count = HashMap<String, Int>()
        watermap.clear()

        for (waterdata in it) {
            val date = formatDateLocale(waterdata.log_date!!)

            if (watermap.containsKey(date)) {
                var total = watermap[date]!!

                // Each food item with a water_log adds to the total and to the day's count, so one
                // meal entry can raise the count by several.
                if (waterdata.log_type!!.contains("meal")) {

                    val foodItemsJson = waterdata.food_data

                    val foodItemsList: ArrayList<FoodItemWithLanguage> = foodItemsJson?.let {
                        val gson = Gson()
                        val type =
                            object : TypeToken<ArrayList<FoodItemWithLanguage>>() {}.type
                        // Null food_data gives an empty list, so such a meal leaves the total and
                        // the count unchanged.
                        gson.fromJson<ArrayList<FoodItemWithLanguage>>(it, type)!!
                    } ?: arrayListOf()

                    // Add the water logged with each food item
                    for (item in foodItemsList) {
                        item.water_log?.let {
                            val convertedquantity = convertToMl(it.quantity, it.unit)
                            total += convertedquantity
                            count[date] = count[date]!! + 1

                        }

                    }

                } else {

                    // The count rises even when convertToMl returns 0 for an unknown unit.
                    val convertedquantity =
                        convertToMl(waterdata.quantity!!.toDouble(), waterdata.unit)


                    count[date] = count[date]!! + 1
                    total += convertedquantity
                }
                // Written back after both branches, because total is a local copy of the stored
                // Double.
                watermap[date] = total

            } else {
                if (waterdata.log_type!!.contains("meal")) {
                    val foodItemsJson = waterdata.food_data

                    val foodItemsList: ArrayList<FoodItemWithLanguage> = foodItemsJson?.let {
                        val gson = Gson()
                        val type =
                            object : TypeToken<ArrayList<FoodItemWithLanguage>>() {}.type
                        gson.fromJson<ArrayList<FoodItemWithLanguage>>(it, type)!!
                    } ?: arrayListOf()

                    // Take the water logged with each food item
                    for (item in foodItemsList) {
                        item.water_log?.let {
                            val convertedquantity = convertToMl(it.quantity, it.unit)

                            // The day may still be missing before its first food item, hence the
                            // ?: defaults. Both maps get the key on the first water_log, which
                            // keeps them in step for the branch above.
                            watermap[date] = (watermap[date] ?: 0.0) + convertedquantity
                            count[date] = (count[date] ?: 0) + 1

                        }

                    }
                } else {

                    // The first plain water entry of a day sets the total and a count of 1.
                    val convertedquantity =
                        convertToMl(waterdata.quantity!!.toDouble(), waterdata.unit)

                    count[date] = 1
                    watermap[date] = convertedquantity
                }
            }

        }



        buildChartsFromMaps(watermap, recieveData, count)

        ElravoAnalytics().logDebugEvent("$TAG: collectWaterData completed")

    }

    /**
     * The unit is matched exactly, so a null unit or any other spelling converts to 0 ml. For
     * example, 1.5 "bottle" gives 1500 and 2 "glass" gives 500.
     */
    private fun convertToMl(value: Double, unit: String?): Double {
        // Conversion logic based on the unit
        return when (unit) {
            "ml" -> value // No conversion needed
            "glass" -> value * 250 // 1 glass = 250 ml
            "bottle" -> value * 1000 // 1 bottle = 1000 ml
            else -> 0.0 // Unknown or missing unit
        }
    }

    /**
     * Sums each entry's value per local day, with a null value taken as 0, and counts every entry,
     * including null ones. For example, values 400, null and 250 give 650 with a count of 3. The
     * list must not be null.
     */
    suspend fun collectMealData(
        it: List<DiaryConsolidatedEntity>?,
        recieveData: RecieveData
    ) {

        ElravoAnalytics().logDebugEvent("$TAG: collectMealData started")

        val count = HashMap<String, Int>()
        val mealmap = HashMap<String, Double>()
        mealmap.clear()
        for (mealdata in it!!) {
            val date = formatDateLocale(mealdata.log_date!!)

            if (mealmap.containsKey(date)) {
                var total = mealmap[date]!!
                total += mealdata.value?.toDouble() ?: 0.0
                mealmap[date] = total
                count[date] = count[date]!! + 1

            } else {
                count[date] = 1
                mealmap[date] = mealdata.value?.toDouble() ?: 0.0
            }
        }

        // The totals and counts share their keys, which buildChartsFromMaps relies on when it
        // reads the count with !!.
        buildChartsFromMaps(mealmap, recieveData, count)

        ElravoAnalytics().logDebugEvent("$TAG: collectMealData completed")

    }

    /**
     * Builds one BloodSugarObject per local day for the type split from the filter. "Fasting"
     * keeps the latest fasting reading of each day. "Post" keeps the latest post-meal reading for
     * each of breakfast, lunch and dinner. Any other type fills nothing. A unit containing
     * "mmol/L" is multiplied by 18, so 5.5 becomes 99.
     */
    suspend fun collectBloodSugarData(
        it: List<DiaryConsolidatedEntity>,
        recieveData: RecieveData,
        type: String
    ) {

        ElravoAnalytics().logDebugEvent("$TAG: collectBloodSugarData started")

        val bloodsugarMap = HashMap<String, BloodSugarObject>()
        bloodsugarMap.clear()

        for (bloodsugardata in it) {
            // The type is checked first, so meal_type is only dereferenced for Fasting;
            // lowercase() makes the match ignore case.
            if (type == "Fasting" && bloodsugardata.meal_type!!.lowercase() == "fasting") {
                val date = formatDateLocale(bloodsugardata.log_date!!)

                if (bloodsugarMap.containsKey(date)) {
                    val bloodsugarobject = bloodsugarMap[date]!!

                    // As with weight, only a strictly newer log_date replaces the day's reading.
                    if (bloodsugarobject.dateinmillis < bloodsugardata.log_date!!.time) {
                        var sugar = bloodsugardata.value!!.toDouble()

                        // Convert mmol/L to mg/dL
                        if (bloodsugardata.unit!!.contains("mmol/L")) {
                            sugar = bloodsugardata.value!!.toDouble() * 18
                        }

                        bloodsugarMap.put(
                            date,
                            BloodSugarObject(
                                sugar = sugar,
                                dateinmillis = bloodsugardata.log_date!!.time
                            )
                        )
                    }

                } else {

                    var sugar = bloodsugardata.value!!.toDouble()

                    // Convert mmol/L to mg/dL
                    if (bloodsugardata.unit!!.contains("mmol/L")) {
                        sugar = bloodsugardata.value!!.toDouble() * 18
                    }

                    bloodsugarMap.put(
                        date,
                        BloodSugarObject(
                            sugar = sugar,
                            dateinmillis = bloodsugardata.log_date!!.time
                        )
                    )
                }

            }

            // Post-meal entries are chosen by blood_sugar_log_type and then sorted by meal_type.
            // Each meal keeps its own timestamp, so the latest reading wins per meal rather than
            // per day.
            if (type == "Post" && bloodsugardata.blood_sugar_log_type!!.lowercase() == "post meal") {
                val date = formatDateLocale(bloodsugardata.log_date!!)

                if (bloodsugarMap.containsKey(date)) {

                    var sugar = bloodsugardata.value!!.toDouble()

                    // Convert mmol/L to mg/dL
                    if (bloodsugardata.unit!!.contains("mmol/L")) {
                        sugar = bloodsugardata.value!!.toDouble() * 18
                    }

                    val bloodsugarobject = bloodsugarMap[date]

                    Log.e("blood", "" + bloodsugardata.meal_type)
                    if (bloodsugardata.meal_type!!.lowercase() == "breakfast") {
                        // A meal not yet seen that day has the default timestamp 0, so any reading
                        // dated after the epoch replaces its 0.0 value.
                        if (bloodsugarMap[date]!!.bdateinmillis!! < bloodsugardata.log_date!!.time) {
                            // Keep the latest breakfast reading of the day
                            bloodsugarobject!!.breakfast = sugar
                            bloodsugarobject.bdateinmillis = bloodsugardata.log_date!!.time
                        }
                    }

                    if (bloodsugardata.meal_type!!.lowercase() == "lunch") {
                        if (bloodsugarMap[date]!!.ldateinmillis!! < bloodsugardata.log_date!!.time) {
                            // Keep the latest lunch reading of the day
                            bloodsugarobject!!.lunch = sugar
                            bloodsugarobject.ldateinmillis = bloodsugardata.log_date!!.time
                        }
                    }

                    if (bloodsugardata.meal_type!!.lowercase() == "dinner") {
                        if (bloodsugarMap[date]!!.didateinmillis!! < bloodsugardata.log_date!!.time) {
                            // Keep the latest dinner reading of the day
                            bloodsugarobject!!.dinner = sugar
                            bloodsugarobject.didateinmillis = bloodsugardata.log_date!!.time
                        }
                    }


                } else {

                    var sugar = bloodsugardata.value!!.toDouble()

                    // Convert mmol/L to mg/dL
                    if (bloodsugardata.unit!!.contains("mmol/L")) {
                        sugar = bloodsugardata.value!!.toDouble() * 18
                    }

                    // The first post-meal reading of a day creates the object with only that meal
                    // filled; the other two stay 0.0 until their own readings arrive. A meal_type
                    // other than these three creates nothing, and the day stays absent.
                    if (bloodsugardata.meal_type!!.lowercase() == "breakfast") {
                        bloodsugarMap.put(
                            date,
                            BloodSugarObject(
                                sugar = sugar,
                                dateinmillis = bloodsugardata.log_date!!.time,
                                bdateinmillis = bloodsugardata.log_date!!.time,
                                breakfast = sugar
                            )
                        )
                    }


                    if (bloodsugardata.meal_type!!.lowercase() == "lunch") {
                        bloodsugarMap.put(
                            date,
                            BloodSugarObject(
                                sugar = sugar,
                                dateinmillis = bloodsugardata.log_date!!.time,
                                ldateinmillis = bloodsugardata.log_date!!.time,
                                lunch = sugar
                            )
                        )
                    }

                    if (bloodsugardata.meal_type!!.lowercase() == "dinner") {
                        bloodsugarMap.put(
                            date,
                            BloodSugarObject(
                                sugar = sugar,
                                dateinmillis = bloodsugardata.log_date!!.time,
                                didateinmillis = bloodsugardata.log_date!!.time,
                                dinner = sugar
                            )
                        )
                    }
                }

            }
        }

        // Fasting plots one series and post-meal plots three, so each type has its own chart
        // builder.
        if (type == "Fasting") {
            collectBloodSugarFastingChartData(recieveData, bloodsugarMap)
        } else if (type == "Post") {
            collectBloodSugarPostMealChartData(bloodsugarMap, recieveData)
        }

        ElravoAnalytics().logDebugEvent("$TAG: collectBloodSugarData completed")

    }


    /**
     * Keeps the latest reading per local day, with values truncated to Int, and lays out a bar
     * from diastolic to systolic plus a heart-rate dot for each day. A missing heart_rate becomes
     * -1, which differs from the 0 used for days without a reading and fails the > 0 checks used
     * for counting.
     */
    suspend fun collectBPData(
        it: List<DiaryConsolidatedEntity>?,
        recieveData: RecieveData
    ) {

        ElravoAnalytics().logDebugEvent("$TAG: collectBPData started")

        val bloodsugarMap = HashMap<String, BPObject>()
        bloodsugarMap.clear()

        for (bpdatalist in it!!) {
            val date = formatDateLocale(bpdatalist.log_date!!)

            if (bloodsugarMap.containsKey(date)) {
                val bloodsugarobject = bloodsugarMap[date]!!

                // Only a strictly newer reading replaces the day's values.
                if (bloodsugarobject.dateinmillis < bpdatalist.log_date!!.time) {
                    val systolic = bpdatalist.systolic!!.toDouble().toInt()
                    val dystolic = bpdatalist.diastolic!!.toDouble().toInt()
                    val heart = bpdatalist.heart_rate?.toDouble()?.toInt() ?: -1

                    bloodsugarMap.put(
                        date,
                        BPObject(
                            systolic,
                            dystolic,
                            heart,
                            bpdatalist.log_date!!.time
                        )
                    )
                }

            } else {
                val systolic = bpdatalist.systolic!!.toDouble().toInt()
                val dystolic = bpdatalist.diastolic!!.toDouble().toInt()
                val heart = bpdatalist.heart_rate?.toDouble()?.toInt() ?: -1

                bloodsugarMap.put(
                    date,
                    BPObject(
                        systolic,
                        dystolic,
                        heart,
                        bpdatalist.log_date!!.time
                    )
                )
            }

        }

        val bloodsugarMaps = bloodsugarMap

        val model = ChartsModel()
        model.yUpperbound = 0F

        val dailylist = model.listCharts
        val weeklylist = model.weekListCharts
        val yearlylist = model.yearListCharts

        val lastdate = pref.getLastLogDate().let {

            if (it.isNullOrEmpty())
                pref.getDefaultLogDate()
            else
                it
        }

        val diffMillis = DateTime.parse(lastdate).millis - Calendar.getInstance().timeInMillis
        val daysInBetween = -(diffMillis / (1000 * 60 * 60 * 24))
        Log.e("daysbetween", " days $daysInBetween")
        val dayCount = daysInBetween + if (daysInBetween == 0L) {
            8L
        } else {
            9L
        }

        val zero = 0

        for (i in zero until dayCount.toInt()) {
            val cal = Calendar.getInstance()
            cal.add(Calendar.DATE, -i)
            val cal2 = Calendar.getInstance()
            cal2.add(Calendar.DATE, -(i - 1))

            val cal3 = Calendar.getInstance()
            cal3.add(Calendar.DATE, -(i + 1))
            val date = formatDateLocale(cal.time)
            val datep = formatDateLocale(cal2.time)
            val datef = formatDateLocale(cal3.time)

            val dotCharts = Dotchart()
            val bartCharts = ChartBase.BarChart()

            dotCharts.adapterPosition = i

            // systolic becomes the bar's top and diastolic its bottom, while the dot carries the
            // heart rate.
            if (bloodsugarMaps.containsKey(date)) {
                dotCharts.verticalPosition = bloodsugarMaps[date]!!.heart_rate
                bartCharts.verticalPositionBottom = bloodsugarMaps[date]!!.dystolic
                bartCharts.verticalPositionTop = bloodsugarMaps[date]!!.systolic
            } else {
                dotCharts.verticalPosition = zero
                bartCharts.verticalPositionBottom = zero
                bartCharts.verticalPositionTop = zero
            }


            // The newest day has no prevPosition; the oldest day is marked isEnd instead of
            // getting a nextPosition.
            if (i > 0) {
                if (bloodsugarMaps.containsKey(datep)) {
                    dotCharts.prevPosition = bloodsugarMaps[datep]!!.heart_rate
                } else {
                    dotCharts.prevPosition = zero
                }
            }

            if (i < dayCount - 1) {
                if (bloodsugarMaps.containsKey(datef)) {
                    dotCharts.nextPosition = bloodsugarMaps[datef]!!.heart_rate
                } else {
                    dotCharts.nextPosition = zero
                }
            } else {
                dotCharts.isEnd = true
            }
            dotCharts.color = R.color.pink
            bartCharts.color = R.color.pink

            // Each new day entry holds the bar at index 0 and the dot at index 1, and the weekly
            // loop below relies on those positions.
            if (dailylist.size > i) {
                dailylist[i].chartList.add(dotCharts)
            } else {
                val charts = ListCharts()
                val week = DateTime.now()
                val day = DateTime.now().dayOfMonth
                val date = DateTime(cal.getTimeInMillis())
                charts.date = DateTime(date)
                charts.week = week.minusWeeks(Days.daysBetween(date, week).days / 7).withTimeAtStartOfDay()
                charts.month = date.minusDays(date.dayOfMonth).plusDays(day).withTimeAtStartOfDay()
                charts.isAnimate = false
                charts.chartList.add(bartCharts)
                charts.chartList.add(dotCharts)
                dailylist.add(charts)
            }
        }


        /* ----------------------- Calculate weekly chart data ----------------------- */
        val weekMap = dailylist.groupBy { it.week }
        val weekAxis = HashMap<DateTime?, Boolean>()
        var weekCount = 0
        // Unlike the shared group helpers, this loop does not merge days. Every day's bar and dot
        // are copied into the week as separate elements with isMultiple set, so a full week holds
        // 14 elements in day order. count has one slot per element of the first day and counts
        // positive values per slot across the week.
        for ((weekStartDate, value) in weekMap) {
            val charts = ListCharts()
            charts.date = weekStartDate
            charts.weekBeforeDate = charts.date!!.minusDays(6)
            charts.count = IntArray(value[0].chartList.size)
            run {
                value.forEachIndexed { weekIndex, weeks ->
                    weeks.chartList.forEachIndexed { index, daily ->
                        when (daily) {
                            is Dotchart -> {
                                val dotCharts = Dotchart()

                                // For the dot, index is its slot within the day, which is 1. This
                                // reads element 1 of the newer week before it in the list, which
                                // is the dot of that week's first day.
                                if (weekCount > 0){
                                    dotCharts.prevPosition = ((weeklylist[weekCount - 1].chartList[index] as Dotchart).verticalPosition)
                                }

                                // Only the week's last element, its oldest day, is marked as the
                                // end.
                                dotCharts.isEnd = weekIndex >= value.size - 1
                                dotCharts.color = daily.color
                                dotCharts.isMultiple = true
                                dotCharts.verticalPosition = daily.verticalPosition
                                dotCharts.adapterPosition = weekIndex

                                if (dotCharts.verticalPosition > 0) {
                                    charts.count!![index]++
                                }

                                charts.chartList.add(dotCharts)
                            }

                            is ChartBase.BarChart -> {
                                val bartCharts = ChartBase.BarChart()
                                bartCharts.color = daily.color
                                bartCharts.isMultiple = true
                                bartCharts.verticalPositionTop = daily.verticalPositionTop
                                bartCharts.verticalPositionBottom = daily.verticalPositionBottom
                                bartCharts.adapterPosition = weekIndex

                                if (bartCharts.verticalPositionTop > 0) {
                                    charts.count!![index]++
                                }

                                charts.chartList.add(bartCharts)
                            }
                        }

                    }

                }
            }

            // weekAxis stores only the Boolean that add returns. groupBy keeps first-seen order,
            // so the weeks run newest first, like the days.
            weekAxis[weekStartDate] = weeklylist.add(charts)
            weekCount++
        }

        // Months go through the shared helper, which merges the bars and dots of each slot across
        // the month's days.
        groupChartsByWeekEnd(
            dailylist,
            yearlylist,
            recieveData,
        )

        updateUI(recieveData, model)

        ElravoAnalytics().logDebugEvent("$TAG: collectBPData completed")

    }

    /**
     * Lays out three dot series per day, breakfast, lunch and dinner, each with its own color and
     * shape, over the same day range as the other charts. Weeks copy each day's dots without
     * merging, while months average each series over its non-zero days.
     */
    fun collectBloodSugarPostMealChartData(
        bloodsugarMap: HashMap<String, BloodSugarObject>,
        recieveData: RecieveData
    ) {

        ElravoAnalytics().logDebugEvent("$TAG: collectBloodSugarPostMealChartData started")

        val model = ChartsModel()
        model.yUpperbound = 0F

        val dailylist = model.listCharts
        val weeklylist = model.weekListCharts
        val yearlylist = model.yearListCharts

        val lastdate = pref.getLastLogDate().let {

            if (it.isNullOrEmpty())
                pref.getDefaultLogDate()
            else
                pref.getLastLogDate()
        }

        val diffMillis = DateTime.parse(lastdate).millis - Calendar.getInstance().timeInMillis
        val daysInBetween = -(diffMillis / (1000 * 60 * 60 * 24))
        Log.e("daysbetween", " days $daysInBetween")
        val dayCount = daysInBetween + if (daysInBetween == 0L) {
            8L
        } else {
            9L
        }

        val zero = 0

        for (i in zero until dayCount.toInt()) {
            val cal = Calendar.getInstance()
            cal.add(Calendar.DATE, -i)
            val cal2 = Calendar.getInstance()
            cal2.add(Calendar.DATE, -(i - 1))

            val cal3 = Calendar.getInstance()
            cal3.add(Calendar.DATE, -(i + 1))

            val date = formatDateLocale(cal.time)
            val datep = formatDateLocale(cal2.time)
            val datef = formatDateLocale(cal3.time)

            val bartCharts = Dotchart()
            val dotCharts = Dotchart()
            val dotChartssys = Dotchart()

            bartCharts.adapterPosition = i

            // A day in the map always has all three meal values, with 0.0 for meals not logged.
            // Unlogged meals therefore plot at 0 and are left out of the monthly averages.
            if (bloodsugarMap.containsKey(date)) {
                val breakfast = bloodsugarMap[date]!!.breakfast!!
                bartCharts.verticalPosition = breakfast.toInt()

                val lunch = bloodsugarMap[date]!!.lunch!!
                dotCharts.verticalPosition = lunch.toInt()


                val dinner = bloodsugarMap[date]!!.dinner!!
                dotChartssys.verticalPosition = dinner.toInt()


            } else {
                bartCharts.verticalPosition = zero
                dotCharts.verticalPosition = zero
                dotChartssys.verticalPosition = zero
            }


            // prevPosition comes from the newer day and nextPosition from the older day,
            // separately for each series.
            if (i > 0) {
                if (bloodsugarMap.containsKey(datep)) {
                    val breakfast = bloodsugarMap[datep]!!.breakfast!!
                    bartCharts.prevPosition = breakfast.toInt()

                    val lunch = bloodsugarMap[datep]!!.lunch!!
                    dotCharts.prevPosition = lunch.toInt()

                    val dinner = bloodsugarMap[datep]!!.dinner!!
                    dotChartssys.prevPosition = dinner.toInt()
                } else {
                    bartCharts.prevPosition = zero
                    dotCharts.prevPosition = zero
                    dotChartssys.prevPosition = zero
                }
            }

            if (i < dayCount - 1) {
                if (bloodsugarMap.containsKey(datef)) {
                    val breakfast = bloodsugarMap[datef]!!.breakfast!!
                    bartCharts.nextPosition = breakfast.toInt()

                    val lunch = bloodsugarMap[datef]!!.lunch!!
                    dotCharts.nextPosition = lunch.toInt()

                    val dinner = bloodsugarMap[datef]!!.dinner!!
                    dotChartssys.nextPosition = dinner.toInt()
                } else {
                    bartCharts.nextPosition = zero
                    dotCharts.nextPosition = zero
                    dotChartssys.nextPosition = zero
                }
            } else {
                bartCharts.isEnd = true
                dotCharts.isEnd = true
                dotChartssys.isEnd = true
            }
            bartCharts.color = R.color.blain
            bartCharts.shape = 2

            dotCharts.color = R.color.dimpleinks
            dotCharts.shape = 1

            dotChartssys.color = R.color.navy
            dotChartssys.shape = 3

            // A new day entry holds breakfast, lunch and dinner at indices 0, 1 and 2. The weekly
            // and monthly loops use these indices as series slots.
            if (dailylist.size > i) {
                dailylist[i].chartList.add(bartCharts)
            } else {
                val charts = ListCharts()
                val week = DateTime.now()
                val day = DateTime.now().dayOfMonth
                val date = DateTime(cal.getTimeInMillis())
                charts.date = DateTime(date)
                charts.week = week.minusWeeks(Days.daysBetween(date, week).days / 7).withTimeAtStartOfDay()
                charts.month = date.minusDays(date.dayOfMonth).plusDays(day).withTimeAtStartOfDay()
                charts.isAnimate = false
                charts.chartList.add(bartCharts)
                charts.chartList.add(dotCharts)
                charts.chartList.add(dotChartssys)
                dailylist.add(charts)
            }


        }


        /* ----------------------- Calculate weekly chart data ----------------------- */
        val weekMap = dailylist.groupBy { it.week }
        val weekAxis = HashMap<DateTime?, Boolean>()
        var weekCount = 0
        // Each dot is copied into the week as its own element, keeping its color and shape.
        // prevPosition comes from the newer week's element at the same slot, which is that week's
        // first day of the same series, because days are appended three at a time.
        for ((weekStartDate, value) in weekMap) {
            val charts = ListCharts()
            charts.date = weekStartDate
            charts.weekBeforeDate = charts.date!!.minusDays(6)
            charts.count = IntArray(value[0].chartList.size)
            run {
                value.forEachIndexed { weekIndex, weeks ->
                    weeks.chartList.forEachIndexed { index, daily ->
                        when (daily) {
                            is Dotchart -> {
                                val dotCharts = Dotchart()
                                if (weekCount > 0) {
                                    dotCharts.prevPosition =
                                        (weeklylist[weekCount - 1].chartList[index] as Dotchart).verticalPosition
                                }
                                dotCharts.isEnd = weekIndex >= value.size - 1
                                dotCharts.color = daily.color
                                dotCharts.shape = daily.shape
                                dotCharts.verticalPosition = daily.verticalPosition
                                dotCharts.adapterPosition = weekIndex
                                if (dotCharts.verticalPosition > 0) {
                                    charts.count!![index]++
                                }
                                charts.chartList.add(dotCharts)
                            }

                            is ChartBase.BarChart -> {
                                mergeBarChart(charts, index, daily, weekIndex, value.size)
                            }
                        }

                    }

                }
            }

            weekAxis[weekStartDate] = weeklylist.add(charts)
            weekCount++
        }


        // Calculate month chart data, averaging the readings of each month
        if (recieveData.hasChartData()) {
            val monthMap = dailylist.groupBy { it.month }
            val monthAxis = HashMap<DateTime?, Boolean>()
            var monthCount = 0
            for ((monthDate, value) in monthMap) {
                val charts = ListCharts()
                charts.date = monthDate
                charts.count = IntArray(value[0].chartList.size)
                run {
                    value.forEachIndexed { monthIndex, dailyCharts ->
                        dailyCharts.chartList.forEachIndexed { index, daily ->
                            when (daily) {
                                is Dotchart -> {
                                    // The newest day of the month creates the slot, and each older
                                    // day adds its value; only positive days are counted. On the
                                    // month's last element the sum is divided by that count, so
                                    // 120, 0 and 150 give 270 / 2 = 135. The result becomes the
                                    // newer month's nextPosition.
                                    if (charts.chartList.size > index) {
                                        if (daily.verticalPosition > 0) {
                                            charts.count!![index]++
                                        }
                                        val merged = charts.chartList[index] as Dotchart
                                        merged.verticalPosition = merged.verticalPosition + daily.verticalPosition
                                        if (monthIndex == value.size - 1) {
                                            if (charts.count!![index] > 0) {
                                                merged.verticalPosition =
                                                    merged.verticalPosition / charts.count!![index]
                                            }
                                            // A month of a single day never reaches this branch,
                                            // so its value stays as created and the newer month
                                            // gets no nextPosition from it.
                                            if (monthCount > 0) {
                                                (yearlylist[monthCount - 1].chartList[index] as Dotchart).nextPosition =
                                                    merged.verticalPosition
                                            }
                                        }
                                    } else {
                                        val dotCharts = Dotchart()
                                        if (monthCount > 0) {
                                            dotCharts.prevPosition =
                                                (yearlylist[monthCount - 1].chartList[index] as Dotchart).verticalPosition
                                        }
                                        dotCharts.isEnd = monthIndex >= value.size - 1
                                        dotCharts.color = daily.color
                                        dotCharts.shape = daily.shape
                                        dotCharts.verticalPosition = daily.verticalPosition
                                        dotCharts.adapterPosition = monthIndex
                                        if (dotCharts.verticalPosition > 0) {
                                            charts.count!![index]++
                                        }
                                        charts.chartList.add(dotCharts)
                                    }
                                }

                                is ChartBase.BarChart -> {
                                    mergeBarChart(charts, index, daily, monthIndex, value.size)
                                }
                            }
                        }
                    }
                }

                // Months are added in first-seen order, newest first, so monthCount - 1 always
                // refers to the newer neighbour.
                monthAxis[monthDate] = yearlylist.add(charts)
                monthCount++
            }
        }

        updateUI(recieveData, model)

        ElravoAnalytics().logDebugEvent("$TAG: collectBloodSugarPostMealChartData completed")
    }

    /**
     * Lays out one dot per day with that day's latest fasting reading in mg/dL, truncated to Int.
     * Weeks copy the days as separate elements and months average the non-zero days, in the same
     * way as the post-meal builder but with a single slot.
     */
    private suspend fun collectBloodSugarFastingChartData(
        recieveData: RecieveData,
        bloodsugarfastingMap: HashMap<String, BloodSugarObject>
    ) {

        ElravoAnalytics().logDebugEvent("$TAG: collectBloodSugarFastingChartData started")

        val model = ChartsModel()
        model.yUpperbound = 0F

        val dailylist = model.listCharts
        val weeklylist = model.weekListCharts
        val yearlylist = model.yearListCharts

        val lastdate = pref.getLastLogDate().let {

            if (it.isNullOrEmpty())
                pref.getDefaultLogDate()
            else
                pref.getLastLogDate()
        }
        val diffMillis = DateTime.parse(lastdate).millis - Calendar.getInstance().timeInMillis
        val daysInBetween = -(diffMillis / (1000 * 60 * 60 * 24))
        Log.e("daysbetween", " days $daysInBetween")
        val dayCount = daysInBetween + if (daysInBetween == 0L) {
            8L
        } else {
            9L
        }

        val zero = 0

        for (i in zero until dayCount.toInt()) {
            val cal = Calendar.getInstance()
            cal.add(Calendar.DATE, -i)
            val cal2 = Calendar.getInstance()
            cal2.add(Calendar.DATE, -(i - 1))

            val cal3 = Calendar.getInstance()
            cal3.add(Calendar.DATE, -(i + 1))
            val date = formatDateLocale(cal.time)
            val datep = formatDateLocale(cal2.time)
            val datef = formatDateLocale(cal3.time)

            val bartCharts = Dotchart()

            bartCharts.adapterPosition = i

            // Days without a fasting reading plot at 0, and the weekly and monthly counts do not
            // include them.
            if (bloodsugarfastingMap.containsKey(date)) {
                val sys = bloodsugarfastingMap[date]!!.sugar
                bartCharts.verticalPosition = sys.toInt()

            } else {
                bartCharts.verticalPosition = zero
            }


            if (i > 0) {
                if (bloodsugarfastingMap.containsKey(datep)) {
                    val sys = bloodsugarfastingMap[datep]!!.sugar
                    bartCharts.prevPosition = sys.toInt()

                } else {
                    bartCharts.prevPosition = zero
                }
            }

            if (i < dayCount - 1) {
                if (bloodsugarfastingMap.containsKey(datef)) {
                    val sys = bloodsugarfastingMap[datef]!!.sugar
                    bartCharts.nextPosition = sys.toInt()

                } else {
                    bartCharts.nextPosition = zero
                }
            } else {
                bartCharts.isEnd = true
            }
            bartCharts.color = R.color.pink

            if (dailylist.size > i) {
                dailylist[i].chartList.add(bartCharts)
            } else {
                val charts = ListCharts()
                val week = DateTime.now()
                val day = DateTime.now().dayOfMonth
                val date = DateTime(cal.getTimeInMillis())
                charts.date = DateTime(date)
                charts.week = week.minusWeeks(Days.daysBetween(date, week).days / 7).withTimeAtStartOfDay()
                charts.month = date.minusDays(date.dayOfMonth).plusDays(day).withTimeAtStartOfDay()
                charts.isAnimate = false
                charts.chartList.add(bartCharts)
                dailylist.add(charts)
            }
        }


        /* ----------------------- Calculate weekly chart data ----------------------- */
        val weekMap = dailylist.groupBy { it.week }
        val weekAxis = HashMap<DateTime?, Boolean>()
        var weekCount = 0
        for ((weekStartDate, value) in weekMap) {
            val charts = ListCharts()
            charts.date = weekStartDate
            charts.weekBeforeDate = charts.date!!.minusDays(6)
            charts.count = IntArray(value[0].chartList.size)
            run {
                value.forEachIndexed { weekIndex, weeks ->
                    weeks.chartList.forEachIndexed { index, daily ->
                        when (daily) {
                            is Dotchart -> {
                                val dotCharts = Dotchart()
                                if (weekCount > 0) {
                                    dotCharts.prevPosition =
                                        (weeklylist[weekCount - 1].chartList[index] as Dotchart).verticalPosition
                                }
                                dotCharts.isEnd = weekIndex >= value.size - 1
                                dotCharts.color = daily.color
                                // Week copies are flagged isMultiple, unlike the month entries
                                // built below.
                                dotCharts.isMultiple = true
                                dotCharts.enableOnly()
                                dotCharts.verticalPosition = daily.verticalPosition
                                dotCharts.adapterPosition = weekIndex
                                if (dotCharts.verticalPosition > 0) {
                                    charts.count!![index]++
                                }
                                charts.chartList.add(dotCharts)
                            }

                            is ChartBase.BarChart -> {
                                mergeBarChart(charts, index, daily, weekIndex, value.size)
                            }
                        }

                    }

                }
            }

            weekAxis[weekStartDate] = weeklylist.add(charts)
            weekCount++
        }


        // Calculate month chart data, averaging the readings of each month
        if (recieveData.hasChartData()) {
            val monthMap = dailylist.groupBy { it.month }
            val monthAxis = HashMap<DateTime?, Boolean>()
            var monthCount = 0
            for ((monthDate, value) in monthMap) {
                val charts = ListCharts()
                charts.date = monthDate
                charts.count = IntArray(value[0].chartList.size)
                run {
                    value.forEachIndexed { monthIndex, dailyCharts ->
                        dailyCharts.chartList.forEachIndexed { index, daily ->
                            when (daily) {
                                is Dotchart -> {
                                    // Same averaging as the post-meal months, with the single
                                    // series at index 0. For example, readings of 90 and 110 and
                                    // one empty day give 200 / 2 = 100.
                                    if (charts.chartList.size > index) {
                                        if (daily.verticalPosition > 0) {
                                            charts.count!![index]++
                                        }
                                        val merged = charts.chartList[index] as Dotchart
                                        merged.verticalPosition = merged.verticalPosition + daily.verticalPosition
                                        if (monthIndex == value.size - 1) {
                                            if (charts.count!![index] > 0) {
                                                merged.verticalPosition =
                                                    merged.verticalPosition / charts.count!![index]
                                            }
                                            if (monthCount > 0) {
                                                (yearlylist[monthCount - 1].chartList[index] as Dotchart).nextPosition =
                                                    merged.verticalPosition
                                            }
                                        }
                                    } else {
                                        val dotCharts = Dotchart()
                                        if (monthCount > 0) {
                                            dotCharts.prevPosition =
                                                (yearlylist[monthCount - 1].chartList[index] as Dotchart).verticalPosition
                                        }
                                        dotCharts.isEnd = monthIndex >= value.size - 1
                                        dotCharts.color = daily.color
                                        dotCharts.verticalPosition = daily.verticalPosition
                                        dotCharts.adapterPosition = monthIndex
                                        if (dotCharts.verticalPosition > 0) {
                                            charts.count!![index]++
                                        }
                                        charts.chartList.add(dotCharts)
                                    }
                                }

                                is ChartBase.BarChart -> {
                                    mergeBarChart(charts, index, daily, monthIndex, value.size)
                                }
                            }
                        }
                    }
                }

                monthAxis[monthDate] = yearlylist.add(charts)
                monthCount++
            }
        }

        updateUI(recieveData, model)

        ElravoAnalytics().logDebugEvent("$TAG: collectBloodSugarFastingChartData completed")

    }

    /**
     * Shared by the activity, water and meal collectors. It takes a total per day and an entry
     * count per day, both keyed by formatDateLocale strings, and lays out one bar per day. It then
     * groups weeks and months through the helpers. Totals are truncated to Int, so 1250.7 plots as
     * 1250.
     */
    fun buildChartsFromMaps(
        map: HashMap<String, Double>,
        recieveData: RecieveData,
        count: HashMap<String, Int>,
    ) {
        val model = ChartsModel()
        model.yUpperbound = 0F
        val dailylist = model.listCharts
        val weeklylist = model.weekListCharts
        val yearlylist = model.yearListCharts
        val zero = 0.toDouble()
        // Unlike the other builders, the day range reaches back to the oldest log date when that
        // date is earlier than the last log date. For example, an oldest log 40 days ago gives 40
        // + 9 = 49 day entries.
        val lastdate = pref.getLastLogDate().let {
            if (it.isNullOrEmpty()) pref.getDefaultLogDate() else it
        }.let { defaultDate ->
            val diaryDate = defaultDate.let {
                val oldestChartData = oldestLogDate
                if (oldestChartData != 0L) {
                    val diaryDateMillis = it.let { DateTime.parse(it).toDate().time }
                    if (oldestChartData < diaryDateMillis) {
                        formatUtcIso(DateTime(oldestChartData).toDate())
                    } else it
                } else it
            }
            diaryDate
        }


        val diffMillis = DateTime.parse(lastdate).millis - Calendar.getInstance().timeInMillis
        val daysInBetween = -(diffMillis / (1000 * 60 * 60 * 24))
        Log.e("daysbetween", " days $daysInBetween")
        val dayCount = daysInBetween + if (daysInBetween == 0L) {
            8L
        } else {
            9L
        }


        // Walks from today backwards, as in collectWeightData, with the newer and older neighbour
        // days used for the dot's links.
        for (i in zero.toInt() until dayCount.toInt()) {
            val cal = Calendar.getInstance()
            cal.add(Calendar.DATE, -i)
            val cal2 = Calendar.getInstance()
            cal2.add(Calendar.DATE, -(i - 1))
            val cal3 = Calendar.getInstance()
            cal3.add(Calendar.DATE, -(i + 1))
            val date = formatDateLocale(cal.time)
            val datep = formatDateLocale(cal2.time)
            val datef = formatDateLocale(cal3.time)
            val dotchart = zero
            val bartCharts = ChartBase.BarChart()
            val dotCharts = Dotchart()
            dotCharts.adapterPosition = i
            // The count is read with !! for every day in map, so the caller must give both maps
            // the same keys, as the three collectors do.
            if (map.containsKey(date)) {
                dotCharts.verticalPosition = map[date]!!.toInt()
                bartCharts.verticalPositionTop = map[date]!!.toInt()
                bartCharts.verticalPositionBottom = dotchart.toInt()
                bartCharts.logcount = count[date]!!
            } else {
                bartCharts.verticalPositionTop = dotchart.toInt()
                bartCharts.verticalPositionBottom = dotchart.toInt()
                dotCharts.verticalPosition = dotchart.toInt()
            }
            if (i > 0) {
                if (map.containsKey(datep)) {
                    dotCharts.prevPosition = map[datep]!!.toInt()
                } else {
                    dotCharts.prevPosition = dotchart.toInt()
                }
            }
            if (i < dayCount - 1) {
                if (map.containsKey(datef)) {
                    dotCharts.nextPosition = map[datef]!!.toInt()
                } else {
                    dotCharts.nextPosition = dotchart.toInt()
                }
            } else {
                dotCharts.isEnd = true
            }
            dotCharts.color = R.color.pink
            bartCharts.color = R.color.pink

            // A new day entry holds only the bar, whose logcount carries the number of logs for
            // that day. The dot is added only when an entry for index i already exists.
            if (dailylist.size > i) {
                dailylist[i].chartList.add(dotCharts)
            } else {
                val charts = ListCharts()
                val week = DateTime.now()
                val day = DateTime.now().dayOfMonth
                val date1 = DateTime(cal.timeInMillis)
                charts.date = DateTime(date1)
                charts.week =
                    week.minusWeeks(Days.daysBetween(date1, week).days / 7).withTimeAtStartOfDay()
                charts.month = date1.minusDays(date1.dayOfMonth).plusDays(day).withTimeAtStartOfDay()
                charts.isAnimate = false
                charts.chartList.add(bartCharts)
                dailylist.add(charts)
            }
        }



        /* ----------------------- Calculate weekly chart data ----------------------- */
        groupChartsByWeekStart(dailylist,weeklylist)


        // The month entries are built only when the receiver's hasChartData returns true.
        groupChartsByWeekEnd(dailylist,yearlylist,recieveData)

        updateUI(recieveData, model)
    }

    /**
     * Builds the month entries, and only when the receiver reports hasChartData; otherwise
     * yearlylist is left as it was. Days are grouped by their month key in first-seen order,
     * newest first. Each slot goes through mergeDotChart or mergeBarChart, with monthIndex giving
     * the day's place within its month.
     */
    private fun groupChartsByWeekEnd(
        dailylist: List<ListCharts>,
        yearlylist: MutableList<ListCharts>,
        recieveData: RecieveData,
    ) {
        if (recieveData.hasChartData()){
            val monthMap = dailylist.groupBy { it.month }
            val monthAxis = HashMap<DateTime?, Boolean>()
            var monthCount = 0
            for ((monthDate, value) in monthMap) {
                val charts = ListCharts()
                charts.date = monthDate
                charts.count = IntArray(value[0].chartList.size)
                run {
                    value.forEachIndexed { monthIndex, dailyCharts ->
                        run {
                            dailyCharts.chartList.forEachIndexed { index, daily ->
                                when (daily) {
                                    is Dotchart -> {
                                        mergeDotChart(
                                            charts,
                                            index,
                                            daily,
                                            monthIndex,
                                            value.size,
                                            monthCount,
                                            yearlylist,
                                        )
                                    }

                                    is ChartBase.BarChart -> {
                                        mergeBarChart(charts, index, daily, monthIndex, value.size)
                                    }
                                }

                            }

                        }
                    }

                }

                // monthCount must rise after the add, because mergeDotChart reads yearlylist at
                // monthCount - 1 for the newer neighbour.
                monthAxis[monthDate] = yearlylist.add(charts)
                monthCount++
            }

        }

    }

    /**
     * Builds one entry per seven-day window, keyed by the week value set on each day. date is the
     * window's newest day and weekBeforeDate, six days earlier, is its oldest. Each slot of the
     * days goes through mergeDotChart or mergeBarChart, with weekCount telling mergeDotChart which
     * earlier week to link.
     */
    private fun groupChartsByWeekStart(
        dailylist: List<ListCharts>,
        weeklylist: MutableList<ListCharts>,
    ) {
        val weekMap = dailylist.groupBy { it.week }
        val weekAxis = HashMap<DateTime?, Boolean>()
        var weekCount = 0
        for ((weekStartDate, value) in weekMap) {
            val charts = ListCharts()
            charts.date = weekStartDate
            charts.weekBeforeDate = charts.date!!.minusDays(6)
            charts.count = IntArray(value[0].chartList.size)
            run {
                value.forEachIndexed { weekIndex, dailyCharts ->
                    run {
                        dailyCharts.chartList.forEachIndexed { index, daily ->
                            when (daily) {
                                is Dotchart -> {
                                    mergeDotChart(
                                        charts,
                                        index,
                                        daily,
                                        weekIndex,
                                        value.size,
                                        weekCount,
                                        weeklylist
                                    )
                                }

                                is ChartBase.BarChart -> {
                                    mergeBarChart(charts, index, daily, weekIndex, value.size)
                                }
                            }

                        }

                    }
                }

            }

            weekAxis[weekStartDate] = weeklylist.add(charts)
            weekCount++
        }
    }

    /**
     * Merges one day's bar into the group's bar at the same slot. The group's first element, its
     * newest day, copies the bar, and each later day adds its top, bottom and logcount. On the
     * last element, top and bottom are divided by the number of days with a positive top. For
     * example, tops 0, 100 and 200 sum to 300 with a count of 2, giving 150. logcount stays a
     * plain sum.
     */
    private fun mergeBarChart(
        props: ListCharts,
        index: Int,
        daily: ChartBase.BarChart,
        monthIndex: Int,
        list: Int,
    ) {
        if (props.chartList.size > index) {
            (props.chartList[index] as ChartBase.BarChart).let {
                it.verticalPositionTop = it.verticalPositionTop + daily.verticalPositionTop
                it
            }
            (props.chartList[index] as ChartBase.BarChart).let {
                it.verticalPositionBottom = it.verticalPositionBottom + daily.verticalPositionBottom
                it
            }
            (props.chartList[index] as ChartBase.BarChart).let {
                it.logcount = it.logcount + daily.logcount
                it
            }
            // Bottoms are divided by the same count, which counts only positive tops.
            if (daily.verticalPositionTop > 0) {
                props.count!![index]++
            }
            // When no day in the group has a positive top, the sums are left undivided. A one-day
            // group never reaches this point, because its only element takes the copy branch.
            if (monthIndex == list - 1) {
                if (props.count!![index] > 0) {
                    (props.chartList[index] as ChartBase.BarChart).let {
                        it.verticalPositionTop =
                            (props.chartList[index] as ChartBase.BarChart).verticalPositionTop / props.count!![index]
                        it
                    }
                    (props.chartList[index] as ChartBase.BarChart).let {
                        it.verticalPositionBottom =
                            (props.chartList[index] as ChartBase.BarChart).verticalPositionBottom / props.count!![index]
                        it
                    }
                }
            }
        } else {
            val charts = ChartBase.BarChart()
            charts.color = daily.color
            charts.verticalPositionTop = daily.verticalPositionTop
            charts.verticalPositionBottom = daily.verticalPositionBottom
            charts.logcount = daily.logcount
            if (charts.verticalPositionTop > 0) {
                props.count!![index]++
            }
            props.chartList.add(charts)
        }
    }

    /**
     * Merges one day's dot into the group's dot at the same slot. Later days change the group's
     * dot only when their value is positive, and logcount is overwritten by that day's value
     * rather than summed. yearlylist is the list of finished groups, used to link the newer
     * neighbour group to this one.
     */
    private fun mergeDotChart(
        props: ListCharts,
        index: Int,
        daily: Dotchart,
        monthIndex: Int,
        list: Int,
        monthCount: Int,
        yearlylist: MutableList<ListCharts>,
    ) {
        if (props.chartList.size > index) {
            if (daily.verticalPosition > 0) {
                props.count!![index]++
                (props.chartList[index] as Dotchart).let {
                    it.logcount = daily.logcount
                    it
                }
                // The stored currentDateTime is the time of the reading kept so far. Only a
                // positive reading newer than it replaces the value, so the latest one is kept.
                if ((props.chartList[index] as Dotchart).currentDateTime < daily.currentDateTime) {
                    (props.chartList[index] as Dotchart).let {
                        it.verticalPosition = daily.verticalPosition
                        it.currentDateTime = daily.currentDateTime
                        it
                    }
                }
            }
            // On the group's last element, the newer group's nextPosition is set to this group's
            // final value. An index of 0 means there is no newer group to link.
            if (monthIndex == list - 1) {
                if (monthCount > 0) {
                    (yearlylist[monthCount - 1].chartList[index] as Dotchart).let {
                        it.nextPosition = (props.chartList[index] as Dotchart).verticalPosition
                        it
                    }
                }
            }
        } else {
            // The first day to reach a slot creates its dot and takes prevPosition from the newer
            // group. Prev links are therefore set when a group starts and next links when it is
            // finished.
            val dotCharts = Dotchart()
            if (monthCount > 0) {
                dotCharts.prevPosition =
                    (yearlylist[monthCount - 1].chartList[index] as Dotchart).verticalPosition
            }
            // For the newest day, monthIndex is 0, so isEnd is true here only in a one-day group.
            dotCharts.isEnd = monthIndex >= list - 1
            dotCharts.currentDateTime = daily.currentDateTime
            dotCharts.color = daily.color
            dotCharts.logcount = daily.logcount
            dotCharts.verticalPosition = daily.verticalPosition
            dotCharts.adapterPosition = monthIndex
            if (dotCharts.verticalPosition > 0) {
                props.count!![index]++
            }
            props.chartList.add(dotCharts)
        }
    }

    /**
     * Reads the stored limit JSON and, when it is not blank, replaces limitMap and passes it to
     * the adapter. insightsAdapter must already exist, which the callback chain ensures by
     * building it before the entry count is observed. A null or blank JSON leaves both unchanged.
     */
    fun setMinimumUpperLimit() {
        pref.getUpperLimitJson()?.let {
            if (it.trim().isNotEmpty()) {
                val limitMapType =
                    object : TypeToken<Map<String, DiaryConsolidatedResponse.Data.YObject>>() {}.type
                limitMap = Gson().fromJson(it, limitMapType)
                insightsAdapter!!.setLimitMap(limitMap)
            }
        }
    }

    /**
     * Posts to the main dispatcher, so the receiver and hideShimmer run on the main thread
     * whichever thread the collector used. It runs once per finished chart, and each call hides
     * the shimmer again.
     */
    fun updateUI(recieveData: RecieveData, model: ChartsModel) {
        ElravoAnalytics().logDebugEvent("$TAG: updateUI started")
        CoroutineScope(Dispatchers.Main).launch {
            recieveData.onChartDataReceived(model)
            hideShimmer()
        }
    }

    /**
     * Marks every row as animating and needing data and asks the adapter, once it exists, to
     * rebind that row. It then reports the first two rows as viewed; trackChartView skips titles
     * already reported.
     */
    override fun onResume() {
        super.onResume()

        val size: Int = insightsCharts.size

        for (i in 0..<size) {
            insightsCharts[i].isAnimating = true
            insightsCharts[i].isGetData = true

            if (insightsAdapter != null)
                insightsAdapter!!.notifyItemChanged(i)
        }

        if (insightsCharts.size > 0) {
            trackChartView(0)
        }

        if (insightsCharts.size > 1) {
            trackChartView(1)
        }
        // A new observer is registered on every resume.
        viewModelObj.getPassiveActivityTotal().observe(viewLifecycleOwner, InsightFragmentObserver(this, 0))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Takes the live layout manager state when the list exists and otherwise keeps the last
        // saved one, so the state also survives a save made while the view is gone.
        mListState = insights_list?.layoutManager?.onSaveInstanceState() ?: mListState
        outState.putParcelable("list_state", mListState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A saved bundle takes priority over the field. The state is applied only when
        // insights_list and its layout manager exist.
        if (savedInstanceState != null) {
            mListState = savedInstanceState.getParcelable("list_state")
        }
        if (mListState != null) {
            insights_list?.layoutManager?.onRestoreInstanceState(mListState)
        }
    }

    /**
     * Positions outside the chart list are ignored, including the -1 that LinearLayoutManager
     * returns when nothing is visible.
     */
    internal fun trackChartView(i: Int) {
        if (
            i in insightsCharts.indices
        ) {
            // Reports the view with the "daily" filter, once per title.
            if (!clevetapList.contains(insightsCharts[i].title)) {
                saveChartValue(
                    insightsCharts[i].title,
                    "daily"
                )

                clevetapList.add(insightsCharts[i].title)
            }
        }
    }

    /**
     * Stops the row animations while the fragment is paused; onResume turns them back on.
     */
    override fun onPause() {
        super.onPause()

        for (model in insightsCharts) {
            model.isAnimating = false
        }

    }


    /**
     * Forwards to the view model with "main" as the third argument.
     */
    override fun saveChartValue(
        title: String,
        filter: String,
    ) {
        viewModelObj.trackInsightsViewed(title, filter, "main")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Starts the setup chain, which ends with the adapter attached and the shimmer hidden.
        viewModelObj.getTargets().observe(viewLifecycleOwner, InsightFragmentObserver(this, 1))

        insights_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int,
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // Record the charts that became visible once scrolling settles
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // With a layout manager that is not a LinearLayoutManager, the listener
                    // returns without tracking anything.
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                    trackChartView(layoutManager.findFirstVisibleItemPosition())
                    trackChartView(layoutManager.findLastVisibleItemPosition())
                }
            }

        })

        ElravoAnalytics().logDebugEvent("$TAG: onViewCreated")

    }



    companion object {
        /** The oldest log date, which the date ranges start from (InsightFragmentObserver 0). */
        @JvmStatic
        fun onOldestLogDateLoaded(fragment: InsightFragment, oldestDate: Long?) = with(fragment) {
            // A null date resets the value to 0, which turns off the oldest-date widening in
            // fetchChartData and buildChartsFromMaps.
            oldestLogDate = oldestDate ?: 0L
        }

        /** The targets arrived: the chart list and its adapter are built anew (InsightFragmentObserver 1). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onTargetsLoaded(fragment: InsightFragment, targetList: List<*>?) = with(fragment) {
            // The cast is unchecked, and each element is used as TargetData when the map is
            // filled. targetsMap is not cleared here, so a target type missing from a later list
            // keeps its old value.
            val targets = targetList as List<TargetData>?
            targets?.forEach {
                targetsMap[it.targetType] = it.target
            }
            ElravoAnalytics().logDebugEvent("$TAG: setAdapter started")
            val list = viewModelObj.getDiaryConditions()
            // The rows are cleared and rebuilt in the order of the diary conditions; conditions
            // with other titles get no row.
            insightsCharts.clear()

            for (entity in list) {
                when (entity.title) {
                    "Weight" -> insightsCharts.add(
                        ChartsModel(
                            "Weight",
                            5,
                            true
                        )
                    )

                    "Activity" -> insightsCharts.add(
                        ChartsModel(
                            "Activity",
                            4,
                            true
                        )
                    )

                    "Blood Sugar" -> {
                        // Blood Sugar gets two rows whose titles carry the type after a comma.
                        // fetchChartData splits that title to choose the fasting or the post-meal
                        // builder.
                        insightsCharts.add(
                            ChartsModel(
                                "Blood Sugar,Fasting",
                                2,
                                false
                            )
                        )

                        insightsCharts.add(
                            ChartsModel(
                                "Blood Sugar,Post",
                                3,
                                false
                            )
                        )


                    }

                    "Meal" -> insightsCharts.add(
                        ChartsModel(
                            "Meal",
                            1,
                            false
                        )
                    )

                    "Water" -> insightsCharts.add(
                        ChartsModel(
                            "Water",
                            6,
                            false
                        )
                    )

                    "Blood Pressure" -> insightsCharts.add(
                        ChartsModel(
                            "Blood Pressure",
                            7,
                            false
                        )
                    )
                }
            }

            // Adapter setup
            insightsAdapter = InsightsAdapter(
                insightsCharts,
                lifecycleScope,
                fragment,
                targetsMap,
                limitMap
            )

            // The list stays hidden until hideShimmer runs after the entry count or the default
            // diary data arrives.
            insights_list.visibility = View.GONE
            ElravoAnalytics().logDebugEvent("$TAG: fetchDiaryFromDB started")

            // Removing this owner's earlier observers first stops repeated target emissions from
            // stacking up entry-count observers.
            viewModelObj.getEntryCount().removeObservers(viewLifecycleOwner)
            viewModelObj.getEntryCount().observe(viewLifecycleOwner, InsightFragmentObserver(fragment, 2))

            ElravoAnalytics().logDebugEvent("$TAG: setAdapter completed")
        }

        /** The number of diary entries (InsightFragmentObserver 2). */
        @JvmStatic
        fun onFetchCompleted(fragment: InsightFragment, entryCount: Long) = with(fragment) {
            // isAdded skips the view work when the callback arrives after the fragment has been
            // detached, but the completion event is still logged.
            if (isAdded) {
                // Runs before the adapter is attached, so the limits are already set on it.
                setMinimumUpperLimit()
                if (entryCount > 0L) {
                    insights_list.adapter = insightsAdapter
                    hideShimmer()
                } else {
                    // With no entries, the default diary data is fetched once, and
                    // onDiaryEntityLoaded attaches the adapter.
                    DiaryViewModel.getDefaultDiaryData(viewModelObj)
                        .observeOnce(viewLifecycleOwner) { diaryData -> onDiaryEntityLoaded(this, diaryData) }
                }

            }
            ElravoAnalytics().logDebugEvent("$TAG: fetchDiaryFromDB completed")
        }

        /** The default diary data, fetched when there were no entries (InsightFragmentObserver 3). */
        @JvmStatic
        fun onDiaryEntityLoaded(fragment: InsightFragment, diaryData: DiaryEntityData) = with(fragment) {
            if (isAdded) {
                // The shimmer is hidden even when loading failed. The adapter is attached only on
                // success, and only when none is attached yet.
                hideShimmer()
                if (diaryData.isSuccess) {
                    setMinimumUpperLimit()
                    if (insights_list.adapter == null) {
                        insights_list.adapter = insightsAdapter
                    }
                }
            }
        }
    }

    /**
     * One day's kept blood pressure reading. dateinmillis is the log time used to keep the latest
     * one, and heart_rate is -1 when it was not logged.
     */
    data class BPObject(
        var systolic: Int,
        var dystolic: Int,
        var heart_rate: Int,
        var dateinmillis: Long,
    )

    /**
     * sugar and dateinmillis hold the fasting reading. breakfast, lunch and dinner hold the
     * post-meal readings, timed by bdateinmillis, ldateinmillis and didateinmillis. Their defaults
     * of 0 let the first reading of each meal replace them.
     */
    data class BloodSugarObject(
        var sugar: Double,
        var dateinmillis: Long,
        var bdateinmillis: Long? = 0,
        var ldateinmillis: Long? = 0,
        var didateinmillis: Long? = 0,
        var breakfast: Double? = 0.0,
        var lunch: Double? = 0.0,
        var dinner: Double? = 0.0,
    )

    /**
     * The day's kept weight in kilograms, with its log time used to keep the latest reading.
     */
    data class WeightObject(
        var weight: Double,
        var dateinmillis: Long,
    )

    /**
     * Launched on lifecycleScope, so it does not run if the fragment's lifecycle is destroyed
     * before the coroutine starts.
     */
    internal fun hideShimmer() {
        lifecycleScope.launch {
            insights_list.visibility = View.VISIBLE
            shimmer_insight_in_parent.setGone()
        }
    }

    override fun getLayoutId() = R.layout.home_insights

    /**
     * Only logs the position; nothing else reacts to snap changes here.
     */
    override fun onSnapPositionChanged(position: Int,key:String) {
        Log.e("notifiyPosition", "" + position)
    }
}
